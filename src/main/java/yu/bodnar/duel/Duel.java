package yu.bodnar.duel;

import android.graphics.Color;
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

import java.io.IOException;
import java.io.InputStream;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Two-player round screen. Each player holds their image to cycle through a shuffled hand list and
 * releases it to lock a pick. Once both have picked, the round is scored. A hand value of 0 means
 * "no pick yet", so hand values from Hand must be above 0.
 */
public class Duel extends Fragment {

    View bossview;

    int TotalSize;

    Timer mix1, mix2;

    Button Exit, Player1, Player2;
    TextView Indicator1,Indicator2,Score1,Score2;
    FrameLayout frame1,frame2;
    ImageView img1,img2;

    int choice1, choice2, Choice; //choice1, choice2 - current positions in the shuffled hands of player [1] and [2]

    int variations1[];//2 arrays emulate hand picture - variations1 - player[1]
    int variations2[];

    int variant1,variant2; //choice image variant [1] and [2]

    Timer timer,timer2;

    int start1,start2;

    boolean is_exit;

    Runnable toStart; // the move to Start that getExit schedules

    /**
     * Passes the count in the arguments bundle so it survives when the framework re-creates the
     * fragment. Creating a Duel without this method leaves getArguments() null and onCreateView
     * fails.
     */
    public static Duel NewInstance(int elements){
        Duel duel = new Duel();
        Bundle bundle = new Bundle();
        bundle.putInt("elements", elements);
        duel.setArguments(bundle);
        return duel;
    }

    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        bossview = inflater.inflate(R.layout.duel, container, false);

        TotalSize = getArguments().getInt("elements");//get the number of elements from the arguments

        // Each player gets an independent shuffle, so the same index shows different hands on the
        // two sides.
        variations1 = getRandomArray(TotalSize);//get 2 arrays (for 2 player)
        variations2 = getRandomArray(TotalSize);

        is_exit=false;//indicator exit from game - not selected
        Exit = bossview.findViewById(R.id.exit);//init exit button

        Exit.setOnClickListener(new View.OnClickListener()//click on exit
        {
            public void onClick(View arg0)
            {
                getExit();//go to get exit procedure
            }
        });

        img1 = bossview.findViewById(R.id.image1);//init img buttons
        img2 = bossview.findViewById(R.id.image2);

        // The tick increments before reading, so starting at TotalSize makes the first shown index
        // 0. For example, with 5 elements the first tick gives 5, which wraps to 0.
        choice1 = TotalSize; //define start variables for 2 players, the timers wrap TotalSize to 0 on the first tick
        choice2 = TotalSize;
        variant1 = 0; //first start - 0
        variant2 = 0;

        img1.setImageDrawable(getImage(Hand.getNameFile(0)));//set start images for both players
        img2.setImageDrawable(getImage(Hand.getNameFile(0)));


        //init indicator textviews
        Indicator1 = bossview.findViewById(R.id.indicator1);
        Indicator2 = bossview.findViewById(R.id.indicator2);
        //init scores textviews
        Score1 = bossview.findViewById(R.id.score1);
        Score2 = bossview.findViewById(R.id.score2);

        Indicator1.setTextColor(Color.GREEN);// define and set color of indicators
        Indicator2.setTextColor(Color.GREEN);
        Indicator1.setTextColor(getResources().getColor(R.color.ind_empty));
        Indicator2.setTextColor(getResources().getColor(R.color.ind_empty));
        Indicator1.setText(getIndicatorStr(5));// set default text of indicators
        Indicator2.setText(getIndicatorStr(5));

        frame1 = bossview.findViewById(R.id.frame_p1);
        frame2 = bossview.findViewById(R.id.frame_p2);

        img1.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent me) {

                // A new round can only start when not exiting and this player has no locked pick.
                // start1 = 0 arms the matching ACTION_UP below.
                if(me.getAction()==MotionEvent.ACTION_DOWN){if (!is_exit && variant1==0){
                    start1=0;
                    if (timer != null) timer.cancel(); // a cancelled gesture leaves the last cycle running
                    timer = new Timer();
                    // Fires immediately and then every 300 ms, advancing choice1 each time.
                    timer.schedule(tik(),0, 300);
                    frame1.setBackgroundColor(getResources().getColor(R.color.GoldenSand));
                    frame2.setBackgroundColor(getResources().getColor(R.color.GoldenSand));
                    Indicator1.setTextColor(getResources().getColor(R.color.ind_infinite));
                    Indicator1.setText(getIndicatorStr(0));
                    // "∞" means the other player's cycle is already running and "●" that their pick
                    // is locked, so their indicator is left alone.
                    if (Indicator2.getText().equals("*") || Indicator2.getText().equals("∞") || Indicator2.getText().equals("●")){
                        //other player is already choosing or has chosen - not set indicator
                    }else {
                        Indicator2.setTextColor(getResources().getColor(R.color.ind_empty));
                        Indicator2.setText(getIndicatorStr(5));
                    }
                }}
                if (me.getAction()==MotionEvent.ACTION_UP){
                    // start1 lets a press lock only one pick. A second release without a new
                    // qualifying press is ignored.
                    if (variant1==0 & start1==0) {
                                start1 =1;
                                // Locks whichever hand the cycle is currently showing. Before the
                                // first tick choice1 is still TotalSize, which wraps to index 0,
                                // the hand that tick shows.
                                variant1 = variations1[choice1 % TotalSize]; //choice1 - player's random for choice
                                Indicator1.setTextColor(getResources().getColor(R.color.ind_check));
                                Indicator1.setText(getIndicatorStr(1));

                                // This only scores if player 2 has already locked a pick.
                                // Otherwise it does nothing, and player 2's release will score the
                                // round.
                                getWinner();//determination of winner
                         }
                   }
                return false;
            }
        });

        img2.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent me) {

                if(me.getAction()==MotionEvent.ACTION_DOWN){
                    // Same sequence as player 1, using timer2, choice2 and variations2.
                    if (!is_exit && variant2==0){ //after running 'check' - block this button
                    start2=0;
                    if (timer2 != null) timer2.cancel();
                    timer2 = new Timer();
                    timer2.schedule(tik2(),0, 300);
                    frame1.setBackgroundColor(getResources().getColor(R.color.GoldenSand));
                    frame2.setBackgroundColor(getResources().getColor(R.color.GoldenSand));
                    Indicator2.setTextColor(getResources().getColor(R.color.ind_infinite));
                    Indicator2.setText(getIndicatorStr(0));
                        if (Indicator1.getText().equals("*") || Indicator1.getText().equals("∞") || Indicator1.getText().equals("●")){
                            //other player is already choosing or has chosen - not set indicator
                        }else {
                            Indicator1.setTextColor(getResources().getColor(R.color.ind_empty));
                            Indicator1.setText(getIndicatorStr(5));
                        }
                   }
                }
                if (me.getAction()==MotionEvent.ACTION_UP){
                    if (variant2==0 & start2==0) {
                                        start2 =1;
                                        variant2 = variations2[choice2 % TotalSize]; //choice2 - player's random for choice
                                        Indicator2.setTextColor(getResources().getColor(R.color.ind_check));
                                        Indicator2.setText(getIndicatorStr(1));
                                        // Same body as getWinner(), reached from player 2's
                                        // release.
                                        getWinner1();//determination of winner
                                }
                }
                return false;
            }
        });

        return bossview;
    } //end onCreateView

    /**
     * Returns null if the asset cannot be opened, which leaves the view without an image.
     */
    public Drawable getImage(String nameFile) {
        InputStream ims = null;
        Drawable drawable = null;
        try {

            ims = getActivity().getAssets().open(nameFile);
            // load image as Drawable
            drawable = Drawable.createFromStream(ims, null);
            ims.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return drawable;
    }

    /**
     * Runs on the Timer thread, so view updates are posted to the UI thread. If getActivity() is
     * null because the fragment is detached, the exception is caught and this timer stops.
     */
    public TimerTask tik() {
        return new TimerTask() {
            @Override
            public void run() {
                try{

                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            choice1++;

                            if (choice1>=TotalSize){choice1=0;}
                            // While either pick is missing, only this player's image cycles. Once
                            // both are locked, both sides show the locked hands.
                            if (variant1==0 || variant2==0){
                                img1.setImageDrawable(getImage(Hand.getNameFile(variations1[choice1]))); //get 'numbers' hand
                            }else{
                                img1.setImageDrawable(getImage(Hand.getNameFile(variant1))); //get stable hand
                                img2.setImageDrawable(getImage(Hand.getNameFile(variant2)));
                            }

                        }});
                }
                catch(Exception ex){
                    timer.cancel();
                }
            }
        };
    }
    /**
     * Mirror of tik() for player 2.
     */
    public TimerTask tik2() {
        return new TimerTask() {
            @Override
            public void run() {
                try{
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            choice2++;
                            if (choice2>=TotalSize){choice2=0;}

                            if (variant2==0 || variant1==0){ //not both players have chosen yet

                            img2.setImageDrawable(getImage(Hand.getNameFile(variations2[choice2]))); //get 'numbers' hand
                         }else{
                            img1.setImageDrawable(getImage(Hand.getNameFile(variant1))); //get stable hand
                            img2.setImageDrawable(getImage(Hand.getNameFile(variant2)));
                         }
                        }});
                }
                catch(Exception ex){timer2.cancel();}
            }
        };
    }

    /**
     * Both bounds are inclusive. For example, getRandom(1, 3) gives nextInt(3) + 1, which is one
     * of 1, 2 or 3.
     */
    public int getRandom(int min, int max){
        return new Random().nextInt((max - min) + 1) + min;
    }
    /**
     * Fisher–Yates shuffle of Hand.getList(elements), done in place. elements must equal the list
     * length. With elements of 1 or less, the list is returned unshuffled.
     */
    public int [] getRandomArray(int elements){
        int listN[] = Hand.getList(elements);//create list for shuffling
        Random rng = new Random();
        int t,i,tmp=0;
        for (i=elements - 1; i > 0; i--)
        {
            // t is in 0..i, so position i may keep its own value. For example, with elements = 3,
            // i = 2 draws t from 0..2 and i = 1 draws t from 0..1.
            t = rng.nextInt(i + 1);
            tmp = listN[t];
            listN[t] = listN[i];
            listN[i] = tmp;
        }


        return  listN;
    }

    /**
     * Scores the round once both picks are locked. Both timers exist here, because each pick
     * required its player's press.
     */
    public void getWinner(){
        if(variant1>0 && variant2>0){ //to be sure - winner is not determined already
        timer.cancel();
        timer2.cancel();

            if (variant1==variant2){
                img1.setImageDrawable(getImage(Hand.getNameFile(variant1))); //get stable hand
                img2.setImageDrawable(getImage(Hand.getNameFile(variant2)));
                frame1.setBackgroundColor(getResources().getColor(R.color.lightBlue));
                frame2.setBackgroundColor(getResources().getColor(R.color.lightBlue));
                setIndicators(1);
            }else{
                // Player 1 scores when variant2 is in the list Hand.getArrayLose returns for
                // variant1. If neither hand appears in the other's list, nobody scores and the
                // indicators are unchanged.
                if(inArray(Hand.getArrayLose(variant1,TotalSize),variant2)){ //which hand defeat player' hand
                    //first player winner
                    img1.setImageDrawable(getImage(Hand.getNameFile(variant1))); //get stable hand
                    img2.setImageDrawable(getImage(Hand.getNameFile(variant2)));
                    // The score text must parse as an integer, or this throws.
                    int newPoint = Integer.parseInt(Score1.getText().toString())+1; //get last point of score1
                    frame1.setBackgroundColor(getResources().getColor(R.color.lightGreen));
                    frame2.setBackgroundColor(getResources().getColor(R.color.lightRed));
                    Score1.setText(""+newPoint);
                    setIndicators(2);
                }else{
                   if(inArray(Hand.getArrayLose(variant2,TotalSize),variant1)){
                        //second player winner
                        img1.setImageDrawable(getImage(Hand.getNameFile(variant1))); //get stable hand
                        img2.setImageDrawable(getImage(Hand.getNameFile(variant2)));
                        int newPoint = Integer.parseInt(Score2.getText().toString())+1; //get last point if score2
                        frame2.setBackgroundColor(getResources().getColor(R.color.lightGreen));
                        frame1.setBackgroundColor(getResources().getColor(R.color.lightRed));
                        Score2.setText(""+newPoint);
                       setIndicators(3);
                    }
                }
            }
        // Runs for every outcome, so the picks are always cleared for the next round.
        setScore();
        }


    }


    /**
     * Same body as getWinner().
     */
    public void getWinner1(){
        if(variant1>0 && variant2>0){ //to be sure - winner is not determined already
            timer.cancel();
            timer2.cancel();

            if (variant1==variant2){
                img1.setImageDrawable(getImage(Hand.getNameFile(variant1))); //get stable hand
                img2.setImageDrawable(getImage(Hand.getNameFile(variant2)));
                frame1.setBackgroundColor(getResources().getColor(R.color.lightBlue));
                frame2.setBackgroundColor(getResources().getColor(R.color.lightBlue));
                setIndicators(1);
            }else{
                if(inArray(Hand.getArrayLose(variant1,TotalSize),variant2)){ //which hand defeat player' hand
                    //first player winner
                    img1.setImageDrawable(getImage(Hand.getNameFile(variant1))); //get stable hand
                    img2.setImageDrawable(getImage(Hand.getNameFile(variant2)));
                    int newPoint = Integer.parseInt(Score1.getText().toString())+1; //get last point of score1
                    frame1.setBackgroundColor(getResources().getColor(R.color.lightGreen));
                    frame2.setBackgroundColor(getResources().getColor(R.color.lightRed));
                    Score1.setText(""+newPoint);
                    setIndicators(2);
                }else{
                    if(inArray(Hand.getArrayLose(variant2,TotalSize),variant1)){
                        //second player winner
                        img1.setImageDrawable(getImage(Hand.getNameFile(variant1))); //get stable hand
                        img2.setImageDrawable(getImage(Hand.getNameFile(variant2)));
                        int newPoint = Integer.parseInt(Score2.getText().toString())+1; //get last point if score2
                        frame2.setBackgroundColor(getResources().getColor(R.color.lightGreen));
                        frame1.setBackgroundColor(getResources().getColor(R.color.lightRed));
                        Score2.setText(""+newPoint);
                        setIndicators(3);
                    }
                }
            }
            setScore();

        }


    }



    /**
     * Linear search. An empty array gives false.
     */
    public boolean inArray(int[] listArray, int is_inarray) {
      for (int i = 0; i < listArray.length; i++) {
           if (listArray[i] == is_inarray) {
              return true;
            }
       }
       return false;
       }

    /**
     * Concatenates the arrays and shows the result in a long Toast. For example, {1,2} and {3}
     * give {1,2,3}, shown as "is: 1, 2, 3, ".
     */
    public int [] arrayMerge(int[] array1, int[] array2){
        int c1 = array1.length; //length of array1
        int c2= array2.length+array1.length;
        int [] array3 = new int [c2];
        int i,j,ii=0;
        for(i=0; i<c1; i++){
            array3[i]=array1[i]; //set array1 elements
            ii++;
        }
        for(j=0; ii<c2; j++){
            array3[ii]=array2[j]; //set array2 elements
            ii++;
        }
        String str ="";
        for (int k=0; k<c2;k++){
            str+=array3[k]+", ";
        }
        Toast.makeText(getContext(), "is: "+str, Toast.LENGTH_LONG).show();
        return array3;
    }


    /**
     * After 10 ms, re-shows the locked hands and resets both picks to 0. The reset is what allows
     * the next ACTION_DOWN to start a new round.
     */
    public void setScore(){
        //show last hands and reset choices
           new Handler().postDelayed(new Runnable() {
               public void run() {
                   img1.setImageDrawable(getImage(Hand.getNameFile(variant1))); //get last hands
                   img2.setImageDrawable(getImage(Hand.getNameFile(variant2)));
                   variant1 = 0;
                   variant2 = 0;
               }
           }, 10);//end handler
    }

    public void getStart(){
        //set start state
        setIndicators(0);
        frame1.setBackgroundColor(getResources().getColor(R.color.GoldenSand));
        frame2.setBackgroundColor(getResources().getColor(R.color.GoldenSand));
        img1.setImageDrawable(getImage(Hand.getNameFile(0)));
        img2.setImageDrawable(getImage(Hand.getNameFile(0)));
    }

    /**
     * Case 0 clears the text only. The colors keep their last values.
     */
    public void setIndicators(int variant){//set indicator state depend of variant: 0-clear, 1-draw, 2-player 1 won, 3-player 2 won
        switch(variant){
            case 0:
                Indicator1.setText("");
                Indicator2.setText("");
            break;
            case 1: //draw
                Indicator1.setText(getIndicatorStr(2));
                Indicator2.setText(getIndicatorStr(2));
                Indicator1.setTextColor(getResources().getColor(R.color.ind_o));
                Indicator2.setTextColor(getResources().getColor(R.color.ind_o));
            break;
            case 2://case one hand won
                Indicator1.setText(getIndicatorStr(3));//v
                Indicator2.setText(getIndicatorStr(4));//x
                Indicator1.setTextColor(getResources().getColor(R.color.ind_v));
                Indicator2.setTextColor(getResources().getColor(R.color.ind_x));
            break;case 3:
                Indicator1.setText(getIndicatorStr(4));//x
                Indicator2.setText(getIndicatorStr(3));//v
                Indicator1.setTextColor(getResources().getColor(R.color.ind_x));
                Indicator2.setTextColor(getResources().getColor(R.color.ind_v));
                break;
        }
    }

    public void getExit(){
        //finish indicators
        Indicator1.setText("");
        Indicator2.setText("");
        //Stop timers
        try{
            timer.cancel();
        }catch (Exception err){

        }
        try{
            timer2.cancel();
        }catch (Exception err){

        }
        //set player winner
        img1.setClickable(false);
        img2.setClickable(false);
        // Both scores must be integer text.
        int winner1 = Integer.parseInt(Score1.getText().toString());
        int winner2 = Integer.parseInt(Score2.getText().toString());

            if (winner1==winner2){ //draw
                frame1.setBackgroundColor(getResources().getColor(R.color.lightBlue));
                frame2.setBackgroundColor(getResources().getColor(R.color.lightBlue));
                img1.setImageDrawable(getImage(Hand.getNameFile(0))); //set start images
                img2.setImageDrawable(getImage(Hand.getNameFile(0)));
            }else{
                if(winner1>winner2){//player
                    frame1.setBackgroundColor(getResources().getColor(R.color.lightGreen));
                    frame2.setBackgroundColor(getResources().getColor(R.color.lightRed));
                    img1.setImageDrawable(getImage(Hand.getNameFile(105))); //set victory
                    img2.setImageDrawable(getImage(Hand.getNameFile(106)));
                }else{
                    frame1.setBackgroundColor(getResources().getColor(R.color.lightRed));
                    frame2.setBackgroundColor(getResources().getColor(R.color.lightGreen));
                    img2.setImageDrawable(getImage(Hand.getNameFile(105))); //set victory
                    img1.setImageDrawable(getImage(Hand.getNameFile(106)));
                    }
                }
            Exit.setVisibility(View.INVISIBLE);
            // Blocks new rounds, because both ACTION_DOWN handlers check is_exit.
            is_exit =true;

        //going to Start on Handler
        new Handler().postDelayed(toStart = new Runnable() {
            public void run() {
                // A screen that is gone or in the background can't change fragments; onResume
                // schedules this again when the screen is shown.
                if (!isResumed()) return;
                Fragment fragment = new Start(); // initialize fragment with this class
                FragmentManager fm = getActivity().getSupportFragmentManager(); // fm to deal with fragment transactions
                // Clears the whole back stack first, so the finished duel is not reachable with
                // Back.
                fm. popBackStack(null,FragmentManager.POP_BACK_STACK_INCLUSIVE);
                fm.beginTransaction().replace(R.id.fullscreen_content, fragment, null).addToBackStack(null).commit(); // initiate the transition
            }
        }, 2500);//end handler


    }

    @Override
    public void onResume() {
        super.onResume();
        if (is_exit) new Handler().postDelayed(toStart, 2500); // the move to Start skipped while away
    }

    /**
     * Codes 2 and 5 give the same glyph. Callers tell them apart by color: ind_o for a draw,
     * ind_empty for idle. An unknown code gives "".
     */
    public String getIndicatorStr(int variant){ //get correct string of indicators by selected code, write to indicators.
        String str = "";
        switch(variant){
            case 0: //to indicator set is progress
                str = "∞";// "infinity"
            break;
            case 1:
                str = "●";// "black circle"
                break;
            case 2:
                str = "○";// "white circle"
            break;
            case 3:
                str = "V";
                break;
            case 4:
                str = "X";
                break;
            case 5:
                str = "○";// "white circle"
                break;
        }
        return str;
    }


}//end class
