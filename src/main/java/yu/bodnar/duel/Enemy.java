/*
 * Runs a round-based hand game in which the player faces a computer opponent shown as an enemy
 * picture, with scores, lives and levels. A touch-down on the player's image starts a 300 ms timer
 * that cycles both images through shuffled hand orderings. A touch-up freezes the player's pick
 * and calls getWinner, which draws the computer's hand, colours the frames, updates scores and
 * lives, and calls toBegin. toBegin and the one-second timeBegin countdown then reset the round,
 * advance through nextLevel, or end the game through getExit. Timer tasks hand their work to the
 * UI thread, so the shared fields are changed from UI callbacks.
 */
package yu.bodnar.duel;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.io.IOException;
import java.io.InputStream;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class Enemy extends Fragment {
    /**
     * Root of the inflated layout; every view lookup in onCreateView goes through it.
     */
    View bossview;
    /**
     * A variant of 0 means no pick is pending. The touch listener only starts or finishes a round
     * while variant1 is 0. choice1 is the index the cycling timer last showed.
     */
    int variant1, variant2, choice1, choice2;
    ImageView img1, img2;
    ImageView life1, life2;
    Button Exit;
    TextView Level, Score1, Score2, Life1, Life2;
    Button Player1, Player2;
    FrameLayout frame1, frame2;
    /**
     * start1 is cleared on touch-down and set once the pick is taken, so a stray touch-up without
     * a new press cannot score a second time.
     */
    int start1, start2;
    /**
     * timer drives the picture cycling and begin drives the countdown after each round; getExit
     * cancels both.
     */
    Timer timer, mix1, mix2, begin, timer2;
    /**
     * Number of hands in play. It starts at 3, nextLevel grows it through 5, 7, 9, 11, 15, 25 and
     * 101, and it also sets the shuffled array sizes and the starting lives.
     */
    int TotalSize;
    /**
     * Shuffled orderings the cycling timer shows at a shared index; getWinner also draws the
     * computer's hand from variations2.
     */
    int[] variations1, variations2;
    /**
     * Counts the one-second ticks of begin; the round resets on the third.
     */
    int goStart;
    /**
     * Set by getExit. It stops touch-downs from starting rounds and tells onResume to post the
     * move to Start again.
     */
    boolean is_exit;
    int level;
    /**
     * enemies is the shuffled pool of enemy numbers still in play, shrunk by ExcludeEnemy; enemy
     * is the one on screen.
     */
    int[] enemies;
    int enemy;
    /**
     * Lives of the player and the enemy side. In timeBegin, life_count1 reaching 0 ends the game
     * and life_count2 reaching 0 levels up.
     */
    int life_count1, life_count2;
    Runnable toStart; // the move to Start that getExit schedules

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        bossview = inflater.inflate(R.layout.enemy, container, false);

        level = 1;
        TotalSize =3;
        // All three arrays come from the same shuffle of Hand.getList(3), so enemy numbers range
        // over the same values as the hands.
        variations1 = getRandomArray(TotalSize);
        variations2 = getRandomArray(TotalSize);
        enemies = getRandomArray(TotalSize);

        //----- initialize
        life1 = bossview.findViewById(R.id.life1);
        life1.setImageDrawable(getImage("enemy/Life.png"));
        life2 = bossview.findViewById(R.id.life2);
        life2.setImageDrawable(getImage("enemy/Life.png"));

        Life1 = bossview.findViewById(R.id.life_count1);
        Life2 = bossview.findViewById(R.id.life_count2);
        // Both sides start with as many lives as there are hands, so 3 at the first level.
        life_count1 = life_count2 = TotalSize;
        Life1.setText("" + life_count1); // "" - string
        Life2.setText("" + life_count2); // "" - string

        is_exit = false;
        Exit = bossview.findViewById(R.id.exit);
        Exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getExit();
            }
        });
        img1 = bossview.findViewById(R.id.image1);
        img2 = bossview.findViewById(R.id.image2);
        // choice1 starts at TotalSize, so the first tick's increment takes it to 4, which is at
        // least 3 and wraps to 0; the first picture shown is index 0.
        choice1 = choice2 = TotalSize;
        variant1 = 0;
        variant2 = 0;
        img1.setImageDrawable(getImage(Hand.getNameFile(variant1)));
        // getRandom(1, length) is inclusive, and subtracting 1 turns it into a valid index; for a
        // pool of 3 this gives index 0, 1 or 2.
        enemy = enemies[getRandom(1, enemies.length) - 1];
        img2.setImageDrawable(getImage(getEnemyNameFile(enemy)));


        Level = bossview.findViewById(R.id.level);
        Score1 = bossview.findViewById(R.id.score1);
        Score2 = bossview.findViewById(R.id.score2);

        Level.setTextColor(getResources().getColor(R.color.ind_infinite));
        frame1 = bossview.findViewById(R.id.frame_p1);
        frame2 = bossview.findViewById(R.id.frame_p2);
//----- startup
        img1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Rounds start only while the game is running and no pick is pending. Between
                // rounds img1 is disabled, and a disabled view does not call its touch listener.
                if ((motionEvent.getAction() == MotionEvent.ACTION_DOWN)
                        && (!is_exit) && (variant1 == 0)) {
                    start1 = 0;
                    if (timer != null) timer.cancel(); // a cancelled gesture leaves the last cycle running
                    timer = new Timer();
                    // Delay 0 makes the first tick run at once, then one every 300 ms until
                    // getWinner or getExit cancels it.
                    timer.schedule(tik(), 0, 300);
                    frame1.setBackgroundColor(getResources().getColor(R.color.GoldenSand));
                    frame2.setBackgroundColor(getResources().getColor(R.color.GoldenSand));
                }
                // This needs start1 to be 0, which only a touch-down sets, so each press yields at
                // most one pick.
                if (motionEvent.getAction() == MotionEvent.ACTION_UP && variant1 == 0 && start1 == 0) {
                    start1 = 1;
                    // The pick is whatever picture the cycling timer showed last, read from the
                    // same index the tick used. Before the first tick choice1 is still TotalSize,
                    // which wraps to index 0, the hand that tick shows.
                    variant1 = variations1[choice1 % TotalSize];
                    getWinner();
                }

                return false;
            }
        });

        return bossview;
    }

//------ picture downloading
    public Drawable getImage(String filename) {
        Drawable draw = null;
        try {
//path to your image
            InputStream stream = getActivity().getAssets().open(filename);
//convert image from InputStream to Drawable
            draw = Drawable.createFromStream(stream, null);
            stream.close();
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return draw;
    }

// -------------------------------------------------------------------//
// Timer display settings                                         //
// ------------------------------------------------------------------//
    public TimerTask tik(){
        // Runs on the Timer's own thread and posts the picture change to the UI thread. If the
        // fragment is detached, getActivity() returns null, the call throws, and the catch stops
        // the timer.
        return new TimerTask() {
            @Override
            public void run() {
                try {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Moves choice1 forward and wraps it at TotalSize; both images use the
                            // same index, so they show variations1[i] and variations2[i] side by
                            // side.
                            choice1++;
                            if (choice1 >= TotalSize) choice1 = 0;
                            img1.setImageDrawable(getImage(Hand.getNameFile(variations1[choice1])));
                            img2.setImageDrawable(getImage(Hand.getNameFile(variations2[choice1])));
                        }
                    });
                } catch (Exception ex) {
                    timer.cancel();
                }
            }
        };
    }

    /**
     * Maps enemy numbers 1 to 104 to "enemy/<name>.png" asset paths. Any other number falls
     * through the switch and yields "enemy/.png".
     */
    public String getEnemyNameFile(int num) {
        String name="enemy/";
        switch (num){
            case  1:
                name += "DwayneDouglasJohnson"; break;
            case  2:
                name += "EdwardScissorhands"; break;
            case  3:
                name += "VladA4"; break;
            case  4:
                name += "Lizard"; break;
            case  5:
                name += "Spock"; break;
            case  6:
                name += "Diver"; break;
            case  7:
                name += "Prometheus"; break;
            case  8:
                name += "Aquaman"; break;
            case  9:
                name += "SpongebobSquarepants"; break;
            case 10:
                name += "VitruvianMan"; break;
            case 11:
                name += "AlCapone"; break;
            case 12:
                name += "Werewolf"; break;
            case 13:
                name += "Devil"; break;
            case 14:
                name += "Zeus"; break;
            case 15:
                name += "Snake"; break;
            case 16:
                name += "DaenerysTargaryen"; break;
            case 17:
                name += "Groot"; break;
            case 18:
                name += "Terrorist"; break;
            case 19:
                name += "Homer"; break;
            case 20:
                name += "Alien"; break;
            case 21:
                name += "Sumoist"; break;
            case 22:
                name += "NeilAldenArmstrong"; break;
            case 23:
                name += "DrCockroachPhD"; break;
            case 24:
                name += "Man"; break;
            case 25:
                name += "NormaJeaneMortenson"; break;
            case 26:
                name += "KingKong"; break;
            case 27:
                name += "TinMan"; break;
            case 28:
                name += "Ra"; break;
            case 29:
                name += "DanCooper"; break;
            case 30:
                name += "Baby"; break;
            case 31:
                name += "Octoberfest"; break;
            case 32:
                name += "Bicycle"; break;
            case 33:
                name += "Icarus"; break;
            case 34:
                name += "Bloods"; break;
            case 35:
                name += "AshWilliams"; break;
            case 36:
                name += "Megamind"; break;
            case 37:
                name += "Chef"; break;
            case 38:
                name += "MichaelScofield"; break;
            case 39:
                name += "Paparazzi"; break;
            case 40:
                name += "MichaelSchumacher"; break;
            case 41:
                name += "KingAndQueen"; break;
            case 42:
                name += "Catwoman"; break;
            case 43:
                name += "Rapper"; break;
            case 44:
                name += "Leatherface"; break;
            case 45:
                name += "Priest"; break;
            case 46:
                name += "Fart"; break;
            case 47:
                name += "Community"; break;
            case 48:
                name += "Hacker"; break;
            case 49:
                name += "Jesus"; break;
            case 50:
                name += "Graal"; break;
            case 51:
                name += "Death"; break;
            case 52:
                name += "Burglar"; break;
            case 53:
                name += "DaffyDuck"; break;
            case 54:
                name += "Electro"; break;
            case 55:
                name += "Fence"; break;
            case 56:
                name += "CharlesSpencer(Charlie)Chaplin"; break;
            case 57:
                name += "Nemo"; break;
            case 58:
                name += "Conquistador"; break;
            case 59:
                name += "Cow"; break;
            case 60:
                name += "UnclePecos"; break;
            case 61:
                name += "Aztec"; break;
            case 62:
                name += "HeliceLeonardoDaVinci"; break;
            case 63:
                name += "HomelessMan"; break;
            case 64:
                name += "KingRichardLionheart"; break;
            case 65:
                name += "DarthVader"; break;
            case 66:
                name += "JudgeDredd"; break;
            case 67:
                name += "AlbertEinstein"; break;
            case 68:
                name += "MedusaGorgon"; break;
            case 69:
                name += "Money"; break;
            case 70:
                name += "Climber"; break;
            case 71:
                name += "Drummer"; break;
            case 72:
                name += "Hippie"; break;
            case 73:
                name += "RichardBRiddick"; break;
            case 74:
                name += "DeathStar"; break;
            case 75:
                name += "MarshallBruceMathers"; break;
            case 76:
                name += "PlagueDoctor"; break;
            case 77:
                name += "Robocop"; break;
            case 78:
                name += "Porcupine"; break;
            case 79:
                name += "TonyStark"; break;
            case 80:
                name += "Prayer"; break;
            case 81:
                name += "Prince"; break;
            case 82:
                name += "PrincessDiana"; break;
            case 83:
                name += "FreddieMercury"; break;
            case 84:
                name += "Sandman"; break;
            case 85:
                name += "Rain"; break;
            case 86:
                name += "RainbowDash"; break;
            case 87:
                name += "Terminator"; break;
            case 88:
                name += "Satan"; break;
            case 89:
                name += "School"; break;
            case 90:
                name += "LaunchpadMcQuack"; break;
            case 91:
                name += "SpiderMan"; break;
            case 92:
                name += "KingArthur"; break;
            case 93:
                name += "TankMan"; break;
            case 94:
                name += "Boogerman"; break;
            case 95:
                name += "TornadoMan"; break;
            case 96:
                name += "TicketsPlease"; break;
            case 97:
                name += "Turnip"; break;
            case 98:
                name += "SimpsonsTV"; break;
            case 99:
                name += "MenInBlack"; break;
            case 100:
                name += "Morbius"; break;
            case 101:
                name += "VideoGame"; break;
            case 102:
                name += "Vulture"; break;
            case 103:
                name += "Mulan"; break;
            case 104:
                name += "Whiplash"; break;
        }
        name += ".png";
        return name;
    }

    /**
     * Inclusive at both ends: nextInt(Max-Min+1) gives 0 to Max-Min, so getRandom(0, 2) returns 0,
     * 1 or 2. If Max is Min-1 the bound is 0 and nextInt throws.
     */
    public int getRandom(int Min, int Max){
        return new Random().nextInt(Max-Min +1 ) +Min;
    }
//-------- Generation of the choices of the computer --------
    public int[] getRandomArray(int size) {
        int[] arr = Hand.getList(size);
        Random random = new Random();
        for(int i=size-1; i>0; i-- ){
            int index = random.nextInt(i+1);
            int tmp = arr[index];
            arr[index] = arr[i];
            arr[i] = tmp;
        }
        return arr;
    }
//-------- Determining the winner with a pair of antagonists --------
    public void getWinner() {
        // The computer's hand is a fresh random entry of variations2, picked independently of the
        // picture the timer last showed on its side.
        variant2 = variations2[getRandom(0, TotalSize-1)];
        // If either pick is 0, nothing is decided: the timer keeps cycling and toBegin is not
        // called.
        if (variant1 > 0 && variant2 > 0) {
            timer.cancel();
            // Equal picks are a draw: both frames turn blue and no score or life changes.
            if (variant1 == variant2) {
                img1.setImageDrawable(getImage(Hand.getNameFile(variant1)));
                img2.setImageDrawable(getImage(Hand.getNameFile(variant2)));
                frame1.setBackgroundColor(getResources().getColor(R.color.lightBlue));
                frame2.setBackgroundColor(getResources().getColor(R.color.lightBlue));
            } else if (inArray(Hand.getArrayLose(variant1,TotalSize), variant2)) {
                img1.setImageDrawable(getImage(Hand.getNameFile(variant1)));
                img2.setImageDrawable(getImage(Hand.getNameFile(variant2)));
                // The score lives only in the TextView text, so it is parsed, incremented and
                // written back; the text must hold an integer or parseInt throws.
                int s = Integer.parseInt(Score1.getText().toString()) + 1;
                frame1.setBackgroundColor(getResources().getColor(R.color.lightGreen));
                frame2.setBackgroundColor(getResources().getColor(R.color.lightRed));
                Score1.setText("" + s);
                // The enemy loses a life only when the computer's hand value equals the enemy
                // number. For example, with enemy 2 and a computer hand of 2, life_count2 drops
                // from 3 to 2 and enemy 2 leaves the pool.
                if (isCombo(variant2, enemy))
                { life_count2--;
                    Life2.setText("" + life_count2);
                    ExcludeEnemy(enemy);
                }
            } else if (inArray(Hand.getArrayLose(variant2,TotalSize), variant1)) {
                img1.setImageDrawable(getImage(Hand.getNameFile(variant1)));
                img2.setImageDrawable(getImage(Hand.getNameFile(variant2)));
                int s = Integer.parseInt(Score2.getText().toString()) + 1;
                frame2.setBackgroundColor(getResources().getColor(R.color.lightGreen));
                frame1.setBackgroundColor(getResources().getColor(R.color.lightRed));
                Score2.setText("" + s);
                // The player loses a life under the same equality test of the computer's hand
                // against the enemy number; the enemy is not removed here.
                if (isCombo(variant2, enemy))
                {
                    life_count1--;
                    Life1.setText("" + life_count1);
                }
            }
            toBegin();
        }
    }

    /**
     * Disables img1 so no round can start during the countdown. After 10 ms it redraws both picks,
     * clears them to 0, and starts begin with ticks at 0, 1000 and 2000 ms, so goStart reaches 3
     * about two seconds later.
     */
    public void toBegin() {
        img1.setEnabled(false);
        new Handler().postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        img1.setImageDrawable(getImage(Hand.getNameFile(variant1)));
                        img2.setImageDrawable(getImage(Hand.getNameFile(variant2)));
                        variant1 = 0;
                        variant2 = 0;
                        begin = new Timer();
                        goStart = 0;
                        begin.schedule(timeBegin(), 0, 1000);
                    }
                }, 10
        );
    }

    /**
     * Like tik, this hands each tick to the UI thread. The catch cancels begin when the fragment
     * is detached and getActivity() returns null.
     */
    public TimerTask timeBegin(){
        return new TimerTask() {
            @Override
            public void run() {
                try {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            goStart++;
                            if (goStart >= 3) {
                                // nextLevel resets both lives to the new size (except at 101,
                                // where it changes neither), so after a level-up the else branch
                                // below still runs and starts the next round. If life_count1 is 0,
                                // getExit is called and cancels begin itself.
                                if(life_count2 ==0) nextLevel();
                                if(life_count1 ==0) {
                                    Toast.makeText(getContext(), "You lost your last life", Toast.LENGTH_LONG).show();
                                    getExit();
                                }else {
                                    variant1 = 0;
                                    variant2 = 0;
                                    // A new enemy is drawn from the pool every round, so one that
                                    // has not been beaten can come back.
                                    enemy = enemies[getRandom(1, enemies.length) - 1];
                                    img1.setImageDrawable(getImage(Hand.getNameFile(variant1)));
                                    img2.setImageDrawable(getImage(getEnemyNameFile(enemy)));
                                    frame1.setBackgroundColor(getResources().getColor(R.color.GoldenSand));
                                    frame2.setBackgroundColor(getResources().getColor(R.color.GoldenSand));
                                    img1.setEnabled(true);
                                    // Cancelling here ends the countdown; img1 was re-enabled just
                                    // above, so the next touch-down can start a round.
                                    begin.cancel();
                                }
                            }
                        }
                    });
                } catch (Exception ex) {
                    begin.cancel();
                }
            }
        };
    }
// ----------------- array controls ------------------
    public boolean inArray(int[] arr, int value) {
        for (int i = 0; i < arr.length; i++)
            if (arr[i] == value) return true;
        return false;
    }

    /**
     * Copies arr1 then arr2 into one array in order, with j tracking the next free slot; {1,2} and
     * {3} give {1,2,3}.
     */
    public int[] arrayMerge(int[] arr1, int[] arr2) {
        int lng = arr1.length + arr2.length;
        int[] mrg = new int[lng];
        int j, k;
        j = 0;
        for (k = 0; k < arr1.length; k++) {
            mrg[k] = arr1[k];
            j++;
        }
        k = 0;
        while (j < mrg.length) {
            mrg[j] = arr2[k];
            k++;
            j++;
        }
        return mrg;
    }

    /**
     * Each cancel sits in its own try because either timer is null until its first round, and the
     * resulting exception is ignored.
     */
    public void getExit() {
        try {
            timer.cancel();
        } catch (Exception e) {
        }
        try {
            begin.cancel();
        } catch (Exception e) {
        }
        img1.setClickable(false);
        img2.setClickable(false);
        int s1 = Integer.parseInt(Score1.getText().toString());
        int s2 = Integer.parseInt(Score2.getText().toString());
        // The final pictures go by the score totals: a tie shows image 0 on both sides, otherwise
        // the higher side gets image 105 and the other 106.
        if (s1 == s2) {
            frame1.setBackgroundColor(getResources().getColor(R.color.lightBlue));
            frame2.setBackgroundColor(getResources().getColor(R.color.lightBlue));
            img1.setImageDrawable(getImage(Hand.getNameFile(0)));
            img2.setImageDrawable(getImage(Hand.getNameFile(0)));
        } else if (s1 > s2) {
            frame1.setBackgroundColor(getResources().getColor(R.color.lightGreen));
            frame2.setBackgroundColor(getResources().getColor(R.color.lightRed));
            img1.setImageDrawable(getImage(Hand.getNameFile(105)));
            img2.setImageDrawable(getImage(Hand.getNameFile(106)));
        } else {
            frame1.setBackgroundColor(getResources().getColor(R.color.lightRed));
            frame2.setBackgroundColor(getResources().getColor(R.color.lightGreen));
            img2.setImageDrawable(getImage(Hand.getNameFile(105)));
            img1.setImageDrawable(getImage(Hand.getNameFile(106)));
        }

        // Hiding Exit and setting is_exit stops both the button and touch-downs from starting
        // anything more.
        Exit.setVisibility(View.INVISIBLE);
        is_exit = true;
        // The Runnable is kept in toStart so onResume can post it again; whenever is_exit is true,
        // toStart has been assigned as well.
        new Handler().postDelayed(
                toStart = new Runnable() {
                    @Override
                    public void run() {
                        // A screen that is gone or in the background can't change fragments;
                        // onResume schedules this again when the screen is shown.
                        if (!isResumed()) return;
                        Start newFragment = new Start();

                        FragmentManager fm = getActivity().getSupportFragmentManager();
                        // Popping with a null name and the inclusive flag empties the whole back
                        // stack before Start replaces the content.
                        fm.popBackStack (null,FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        FragmentTransaction transaction = fm.beginTransaction();
                        transaction.replace(R.id.fullscreen_content, newFragment,null)
                                .addToBackStack(null)
                                .commit();
                    }
                }, 2500 // 2.5's
        );
    }

    @Override
    public void onResume() {
        super.onResume();
        if (is_exit) new Handler().postDelayed(toStart, 2500); // the move to Start skipped while away
    }

    /**
     * Removes every entry equal to enemy and shrinks the array by one. It expects enemy to occur
     * exactly once in enemies. A single-entry pool is never emptied.
     */
    public void ExcludeEnemy (int enemy)
    {
        if(enemies.length>1) {
            // j counts kept entries; removing 2 from {4,2,7} gives {4,7}.
            int size = enemies.length - 1;
            int arr[] = new int[size];


            int j = 0;
            for (int i = 0; i < enemies.length; i++)
                if (enemies[i] != enemy) {
                    arr[j++] = enemies[i];
                }

            enemies = arr;
        }
    }

    /**
     * Raises the level label and steps TotalSize up its fixed ladder, resetting both lives to the
     * new size. At 101 it only shows the win toast and leaves size and lives unchanged.
     */
    public void nextLevel() {
        level++;
        Level.setText("Level: " + level);
        if (TotalSize == 3) {Toast.makeText(getContext(), "Level up...", Toast.LENGTH_LONG).show();TotalSize = 5; life_count2 = 5; life_count1 = 5;}
        else if (TotalSize == 5) {Toast.makeText(getContext(), "Level up...", Toast.LENGTH_LONG).show();TotalSize = 7; life_count2 = 7; life_count1 = 7;}
        else if (TotalSize == 7) {Toast.makeText(getContext(), "Level up...", Toast.LENGTH_LONG).show();TotalSize = 9; life_count2 = 9; life_count1 = 9;}
        else if (TotalSize == 9) {Toast.makeText(getContext(), "Level up...", Toast.LENGTH_LONG).show();TotalSize = 11; life_count2 = 11; life_count1 = 11;}
        else if (TotalSize == 11) {Toast.makeText(getContext(), "Level up...", Toast.LENGTH_LONG).show();TotalSize = 15; life_count2 = 15; life_count1 = 15;}
        else if (TotalSize == 15) {Toast.makeText(getContext(), "Level up...", Toast.LENGTH_LONG).show();TotalSize = 25; life_count2 = 25; life_count1 = 25;}
        else if (TotalSize == 25) {Toast.makeText(getContext(), "Level up...", Toast.LENGTH_LONG).show();TotalSize = 101; life_count2 = 101; life_count1 = 101;}
        else if (TotalSize == 101) {Toast.makeText(getContext(), "Yes, you win!", Toast.LENGTH_LONG).show();}
        // New shuffles at the new size replace the hands, and the enemy pool returns to full size.
        variations1 = getRandomArray(TotalSize);
        variations2 = getRandomArray(TotalSize);
        enemies = getRandomArray(TotalSize);

        Life1.setText("" + life_count1); // "" - string
        Life2.setText("" + life_count2); // "" - string
        // choice1 is reset as in onCreateView, so the next cycle opens on index 0 of the new
        // arrays.
        choice1 = choice2 = TotalSize;
        variant1 = 0;
        variant2 = 0;
        img1.setImageDrawable(getImage(Hand.getNameFile(variant1)));
        enemy = enemies[getRandom(1, enemies.length) - 1];
        img2.setImageDrawable(getImage(getEnemyNameFile(enemy)));

    }

    /**
     * Returns "++" for any num.
     */
    public static String getName(int num) {
        return "++";
    }

    /**
     * True only when the two numbers are equal.
     */
    boolean getPunch(int EnemyFist, int HandFist){
        return EnemyFist == HandFist;
    }

    /**
     * Same equality test as getPunch; getWinner passes the computer's hand and the enemy number.
     */
    boolean isCombo(int HandFist, int EnemyFist){
        return HandFist == EnemyFist;
    }

}
