/*
 * Runs the menu screen, whose three text entries each open another screen. onCreateView inflates
 * the layout, finds the entries and gives each a touch listener; ACTION_UP on an entry calls its
 * go method. Each go method empties the fragment back stack, then replaces the content container
 * with the chosen fragment in a transaction added to the back stack.
 */
package yu.bodnar.duel;

import android.graphics.Paint;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Menu screen. Each entry shows a pressed style on ACTION_DOWN, then restores it on ACTION_UP or
 * ACTION_CANCEL and navigates on ACTION_UP.
 */
public class Start extends Fragment {

    /**
     * Root of the inflated layout; the entries are looked up inside it, and onCreateView returns
     * it.
     */
    View bossview;
    TextView About,OnePlayer,TwoPlayers;



    @Override
    public View onCreateView (LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup container, @androidx.annotation.Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        bossview = inflater.inflate(R.layout.start, container, false);

        About = bossview.findViewById(R.id.about);
        OnePlayer = bossview.findViewById(R.id.one_player);
        TwoPlayers = bossview.findViewById(R.id.two_players);

        About.setOnTouchListener(new View.OnTouchListener(){
            public boolean onTouch(View v, MotionEvent me) {
                // Read on every event so that ACTION_UP and ACTION_CANCEL can put back the bare
                // label in place of the "> label <" form shown while pressed.
                String str = getString(R.string.m_about);
                if(me.getAction()==MotionEvent.ACTION_DOWN){
                    About.setTextColor(getResources().getColor(R.color.orangered));
                    About.setPaintFlags(About.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                    // The pressed size is 29 dip; the release branch sets it back to 28 dip, so
                    // both branches must be changed together.
                    About.setTextSize(TypedValue.COMPLEX_UNIT_DIP,29);
                    About.setText("> "+str+" <");
                }
                if (me.getAction()==MotionEvent.ACTION_UP || me.getAction()==MotionEvent.ACTION_CANCEL){
                    About.setTextColor(getResources().getColor(R.color.black));
                    // Clears the underline set on press; the text's other flags stay.
                    About.setPaintFlags(About.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
                    About.setTextSize(TypedValue.COMPLEX_UNIT_DIP,28);
                    About.setText(str);
                    if (me.getAction()==MotionEvent.ACTION_CANCEL) return false; // a cancelled gesture only restores the look
                    goAbout();
                }
                // Returning false leaves the event to the view's own handling rather than
                // consuming it here.
                return false;
            }
        });

        // Same press and release pattern as About, with its own label string and goOnePlayer as
        // the target.
        OnePlayer.setOnTouchListener(new View.OnTouchListener(){
            public boolean onTouch(View v, MotionEvent me) {
                String str = getString(R.string.m_one);
                if(me.getAction()==MotionEvent.ACTION_DOWN){
                    OnePlayer.setTextColor(getResources().getColor(R.color.orangered));
                    OnePlayer.setPaintFlags(OnePlayer.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                    OnePlayer.setTextSize(TypedValue.COMPLEX_UNIT_DIP,29);
                    OnePlayer.setText("> "+str+" <");
                }
                if (me.getAction()==MotionEvent.ACTION_UP || me.getAction()==MotionEvent.ACTION_CANCEL){
                    OnePlayer.setTextColor(getResources().getColor(R.color.black));
                    OnePlayer.setPaintFlags(OnePlayer.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
                    OnePlayer.setTextSize(TypedValue.COMPLEX_UNIT_DIP,28);
                    OnePlayer.setText(str);
                    // Without this return, a gesture taken over by a parent view would still open
                    // the one-player screen.
                    if (me.getAction()==MotionEvent.ACTION_CANCEL) return false;
                    goOnePlayer();
                }
                return false;
            }
        });

        // Same pattern again, ending in goTwoPlayers.
        TwoPlayers.setOnTouchListener(new View.OnTouchListener(){
            public boolean onTouch(View v, MotionEvent me) {
                String str = getString(R.string.m_two);
                if(me.getAction()==MotionEvent.ACTION_DOWN){
                    TwoPlayers.setTextColor(getResources().getColor(R.color.orangered));
                    TwoPlayers.setPaintFlags(TwoPlayers.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                    TwoPlayers.setTextSize(TypedValue.COMPLEX_UNIT_DIP,29);
                    TwoPlayers.setText("> "+str+" <");
                }
                if (me.getAction()==MotionEvent.ACTION_UP || me.getAction()==MotionEvent.ACTION_CANCEL){
                    TwoPlayers.setTextColor(getResources().getColor(R.color.black));
                    TwoPlayers.setPaintFlags(TwoPlayers.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
                    TwoPlayers.setTextSize(TypedValue.COMPLEX_UNIT_DIP,28);
                    TwoPlayers.setText(str);
                    if (me.getAction()==MotionEvent.ACTION_CANCEL) return false;
                    goTwoPlayers();
                }
                return false;
            }
        });

        return bossview;
    }

    private void goAbout(){
        Fragment fragment = new AboutGame(); // initialize fragment with this class
        FragmentManager fm = getActivity().getSupportFragmentManager(); // fm to deal with fragment transactions
        // POP_BACK_STACK_INCLUSIVE with a null name pops every entry, so after this the stack
        // holds only the transaction below. Both the pop and the commit are queued and run in that
        // order.
        fm. popBackStack(null,FragmentManager.POP_BACK_STACK_INCLUSIVE);
        // replace removes whatever fragment sits in fullscreen_content, and addToBackStack lets
        // Back undo this one replace.
        fm.beginTransaction().replace(R.id.fullscreen_content, fragment, null).addToBackStack(null).commit(); // initiate the transition
    }

    private void goOnePlayer(){
        // Opens the Enemy fragment, using the same clear-then-replace steps as goAbout.
        Fragment fragment = new Enemy(); // initialize fragment with this class
        FragmentManager fm = getActivity().getSupportFragmentManager(); // fm to deal with fragment transactions
        fm. popBackStack(null,FragmentManager.POP_BACK_STACK_INCLUSIVE);
        fm.beginTransaction().replace(R.id.fullscreen_content, fragment, null).addToBackStack(null).commit(); // initiate the transition
    }
    private void goTwoPlayers(){
        // Opens the TwoPlayers fragment the same way; this TwoPlayers is the fragment class, not
        // the TextView field of the same name.
        Fragment fragment = new TwoPlayers(); // initialize fragment with this class
        FragmentManager fm = getActivity().getSupportFragmentManager(); // fm to deal with fragment transactions
        fm. popBackStack(null,FragmentManager.POP_BACK_STACK_INCLUSIVE);
        fm.beginTransaction().replace(R.id.fullscreen_content, fragment, null).addToBackStack(null).commit(); // initiate the transition
    }





}//end of class
