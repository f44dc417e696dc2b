/*
 * Shows a menu where two players pick a duel size, and returns to the start menu on request.
 * onCreateView inflates the layout, finds nine TextView buttons and gives each a touch listener.
 * On press a listener shows a highlighted look; on release or cancel it restores the plain look.
 * Only a release then moves on: Exit calls GoToMenu, and each ElementsN button calls GoToDuel with
 * its own number (3, 5, 7, 9, 11, 15, 25 or 101). Both navigation methods clear the whole back
 * stack first, then replace the fullscreen container with the next fragment.
 */
package yu.bodnar.duel;

import android.annotation.SuppressLint;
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
 * All view fields stay null until onCreateView runs, and the listeners read them back when touch
 * events arrive.
 */
public class TwoPlayers extends Fragment {


    /**
     * Root of the inflated layout; every button below is looked up inside it, and it is the view
     * handed back to the fragment framework.
     */
    View bossview;

    // КНОПКИ
    TextView Exit;
    /**
     * Each ElementsN field matches the number its listener passes to GoToDuel, so a new size needs
     * a field, a layout id, a title string and a listener kept in step.
     */
    TextView Elements3;
    TextView Elements5;
    TextView Elements7;
    TextView Elements9;
    TextView Elements11;
    TextView Elements15;
    TextView Elements25;
    TextView Elements101;

    /**
     * The lint suppression is needed because the listeners react to raw touch events instead of
     * using click handling with performClick.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; container is passed only so the layout parameters resolve.
        bossview = inflater.inflate(R.layout.two_players, container, false);

        Exit = bossview.findViewById(R.id.btn_exit);
            Exit.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    // The plain label is read on every event, because it is used both to build the
                    // pressed label and to restore the label on release.
                    String txt = getString(R.string.btn_to_menu);

                    // Pressed look: orange-red, underlined, one dip larger and wrapped in markers,
                    // so a label X shows as "> X <".
                    if(event.getAction() == MotionEvent.ACTION_DOWN) {

                        Exit.setTextColor(getResources().getColor(R.color.orangered));
                        // OR sets only the underline bit and keeps every other paint flag already
                        // on the view.
                        Exit.setPaintFlags(Exit.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                        // The size goes from 25 to 26 dip while pressed; the release branch sets
                        // it back to exactly 25.
                        Exit.setTextSize(TypedValue.COMPLEX_UNIT_DIP,26);
                        Exit.setText("> " + txt + " <");
                    }

                    // UP and CANCEL share the restore steps, so the button never stays
                    // highlighted, whichever way the gesture ends.
                    if(event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                        Exit.setTextColor(getResources().getColor(R.color.black));
                        // AND with the complement clears only the underline bit set on press and
                        // leaves the other flags as they were.
                        Exit.setPaintFlags(Exit.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
                        Exit.setTextSize(TypedValue.COMPLEX_UNIT_DIP,25);
                        Exit.setText(txt);
                        if(event.getAction() == MotionEvent.ACTION_CANCEL) return false; // a cancelled gesture only restores the look

                        // Reached only on ACTION_UP, because the cancel check above returns first.
                        GoToMenu();
                    }

                    // Returning false leaves the event unconsumed, so the view's own onTouchEvent
                    // still receives it after this listener.
                    return false;
                }
            });

        // Same press and release pattern as Exit; a release starts a duel with 3 elements.
        Elements3 = bossview.findViewById(R.id.btn_3_elements);
            Elements3.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    String txt = getString(R.string.e_3_title);

                    if(event.getAction() == MotionEvent.ACTION_DOWN) {

                        Elements3.setTextColor(getResources().getColor(R.color.orangered));
                        Elements3.setPaintFlags(Elements3.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                        Elements3.setTextSize(TypedValue.COMPLEX_UNIT_DIP,26);
                        Elements3.setText("> " + txt + " <");
                    }

                    if(event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {

                        Elements3.setTextColor(getResources().getColor(R.color.black));
                        Elements3.setPaintFlags(Elements3.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
                        Elements3.setTextSize(TypedValue.COMPLEX_UNIT_DIP,25);
                        Elements3.setText(txt);
                        // A cancelled gesture restores the look without starting a duel.
                        if(event.getAction() == MotionEvent.ACTION_CANCEL) return false;

                        // Passes 3 to GoToDuel, which builds the duel fragment from this count.
                        GoToDuel(3);
                    }

                    return false;
                }
            });

        // Same pattern; a release starts a duel with 5 elements.
        Elements5 = bossview.findViewById(R.id.btn_5_elements);
            Elements5.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    String txt = getString(R.string.e_5_title);

                    if(event.getAction() == MotionEvent.ACTION_DOWN) {

                        Elements5.setTextColor(getResources().getColor(R.color.orangered));
                        Elements5.setPaintFlags(Elements5.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                        Elements5.setTextSize(TypedValue.COMPLEX_UNIT_DIP,26);
                        Elements5.setText("> " + txt + " <");
                    }

                    if(event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {

                        Elements5.setTextColor(getResources().getColor(R.color.black));
                        Elements5.setPaintFlags(Elements5.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
                        Elements5.setTextSize(TypedValue.COMPLEX_UNIT_DIP,25);
                        Elements5.setText(txt);
                        if(event.getAction() == MotionEvent.ACTION_CANCEL) return false;

                        GoToDuel(5);
                    }

                    return false;
                }
            });

        // Same pattern; a release starts a duel with 7 elements.
        Elements7 = bossview.findViewById(R.id.btn_7_elements);
            Elements7.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    String txt = getString(R.string.e_7_title);

                    if(event.getAction() == MotionEvent.ACTION_DOWN) {

                        Elements7.setTextColor(getResources().getColor(R.color.orangered));
                        Elements7.setPaintFlags(Elements7.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                        Elements7.setTextSize(TypedValue.COMPLEX_UNIT_DIP,26);
                        Elements7.setText("> " + txt + " <");
                    }

                    if(event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {

                        Elements7.setTextColor(getResources().getColor(R.color.black));
                        Elements7.setPaintFlags(Elements7.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
                        Elements7.setTextSize(TypedValue.COMPLEX_UNIT_DIP,25);
                        Elements7.setText(txt);
                        if(event.getAction() == MotionEvent.ACTION_CANCEL) return false;

                        GoToDuel(7);
                    }

                    return false;
                }
            });

        // Same pattern; a release starts a duel with 9 elements.
        Elements9 = bossview.findViewById(R.id.btn_9_elements);
            Elements9.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    String txt = getString(R.string.e_9_title);

                    if(event.getAction() == MotionEvent.ACTION_DOWN) {

                        Elements9.setTextColor(getResources().getColor(R.color.orangered));
                        Elements9.setPaintFlags(Elements9.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                        Elements9.setTextSize(TypedValue.COMPLEX_UNIT_DIP,26);
                        Elements9.setText("> " + txt + " <");
                    }

                    if(event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {

                        Elements9.setTextColor(getResources().getColor(R.color.black));
                        Elements9.setPaintFlags(Elements9.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
                        Elements9.setTextSize(TypedValue.COMPLEX_UNIT_DIP,25);
                        Elements9.setText(txt);
                        if(event.getAction() == MotionEvent.ACTION_CANCEL) return false;

                        GoToDuel(9);
                    }

                    return false;
                }
            });

        // Same pattern; a release starts a duel with 11 elements.
        Elements11 = bossview.findViewById(R.id.btn_11_elements);
            Elements11.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    String txt = getString(R.string.e_11_title);

                    if(event.getAction() == MotionEvent.ACTION_DOWN) {

                        Elements11.setTextColor(getResources().getColor(R.color.orangered));
                        Elements11.setPaintFlags(Elements11.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                        Elements11.setTextSize(TypedValue.COMPLEX_UNIT_DIP,26);
                        Elements11.setText("> " + txt + " <");
                    }

                    if(event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {

                        Elements11.setTextColor(getResources().getColor(R.color.black));
                        Elements11.setPaintFlags(Elements11.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
                        Elements11.setTextSize(TypedValue.COMPLEX_UNIT_DIP,25);
                        Elements11.setText(txt);
                        if(event.getAction() == MotionEvent.ACTION_CANCEL) return false;

                        GoToDuel(11);
                    }

                    return false;
                }
            });

        // Same pattern; a release starts a duel with 15 elements.
        Elements15 = bossview.findViewById(R.id.btn_15_elements);
            Elements15.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    String txt = getString(R.string.e_15_title);

                    if(event.getAction() == MotionEvent.ACTION_DOWN) {

                        Elements15.setTextColor(getResources().getColor(R.color.orangered));
                        Elements15.setPaintFlags(Elements15.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                        Elements15.setTextSize(TypedValue.COMPLEX_UNIT_DIP,26);
                        Elements15.setText("> " + txt + " <");
                    }

                    if(event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {

                        Elements15.setTextColor(getResources().getColor(R.color.black));
                        Elements15.setPaintFlags(Elements15.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
                        Elements15.setTextSize(TypedValue.COMPLEX_UNIT_DIP,25);
                        Elements15.setText(txt);
                        if(event.getAction() == MotionEvent.ACTION_CANCEL) return false;

                        GoToDuel(15);
                    }

                    return false;
                }
            });

        // Same pattern; a release starts a duel with 25 elements.
        Elements25 = bossview.findViewById(R.id.btn_25_elements);
            Elements25.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    String txt = getString(R.string.e_25_title);

                    if(event.getAction() == MotionEvent.ACTION_DOWN) {

                        Elements25.setTextColor(getResources().getColor(R.color.orangered));
                        Elements25.setPaintFlags(Elements25.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                        Elements25.setTextSize(TypedValue.COMPLEX_UNIT_DIP,26);
                        Elements25.setText("> " + txt + " <");
                    }

                    if(event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {

                        Elements25.setTextColor(getResources().getColor(R.color.black));
                        Elements25.setPaintFlags(Elements25.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
                        Elements25.setTextSize(TypedValue.COMPLEX_UNIT_DIP,25);
                        Elements25.setText(txt);
                        if(event.getAction() == MotionEvent.ACTION_CANCEL) return false;

                        GoToDuel(25);
                    }

                    return false;
                }
            });

        // Same pattern; a release starts a duel with 101 elements, the largest size offered.
        Elements101 = bossview.findViewById(R.id.btn_101_elements);
            Elements101.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    String txt = getString(R.string.e_101_title);

                    if(event.getAction() == MotionEvent.ACTION_DOWN) {

                        Elements101.setTextColor(getResources().getColor(R.color.orangered));
                        Elements101.setPaintFlags(Elements101.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                        Elements101.setTextSize(TypedValue.COMPLEX_UNIT_DIP,26);
                        Elements101.setText("> " + txt + " <");
                    }

                    if(event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {

                        Elements101.setTextColor(getResources().getColor(R.color.black));
                        Elements101.setPaintFlags(Elements101.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
                        Elements101.setTextSize(TypedValue.COMPLEX_UNIT_DIP,25);
                        Elements101.setText(txt);
                        if(event.getAction() == MotionEvent.ACTION_CANCEL) return false;

                        // Like the other buttons, 101 goes straight into GoToDuel, which passes it
                        // on unchanged to Duel.NewInstance.
                        GoToDuel(101);
                    }

                    return false;
                }
            });

        // The returned view becomes this fragment's view, which the fragment manager places in its
        // container.
        return bossview;
    }

    /**
     * Opens the duel screen for e elements: it builds the fragment, empties the back stack, then
     * swaps it into the fullscreen container. It is public, while GoToMenu is private, but the
     * shown code calls it only from the eight element listeners.
     */
    public void GoToDuel(int e) {

        // The duel fragment is built from e through Duel's factory method, so the count reaches it
        // without a constructor argument here.
        Fragment obj = Duel.NewInstance(e);

        // Navigation uses the activity's support fragment manager, because the fullscreen
        // container belongs to the activity, not to this fragment.
        FragmentManager fm = getActivity().getSupportFragmentManager();

        // A null name with the INCLUSIVE flag pops every back-stack entry. The pop is queued ahead
        // of the transaction below, so it runs first, and repeated trips between screens do not
        // pile up entries.
        fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);

        // replace takes this fragment out of the container and puts obj in. addToBackStack makes
        // this transaction the only entry left after the pop, so Back reverses just this one swap.
        fm.beginTransaction()
                .replace(
                        yu.bodnar.duel.R.id.fullscreen_content, obj, null)
                .addToBackStack(null)   // Add in the "back stack"
                .commit();

    }

    /**
     * Returns to the start menu with the same steps as GoToDuel: clear the back stack, replace the
     * fullscreen container, record a single entry. It is reached only from the Exit button's
     * release.
     */
    private void GoToMenu() {

        // A new Start fragment is created on each call, so the menu is rebuilt and does not reuse
        // an earlier instance.
        Fragment obj = new Start();

        FragmentManager fm = getActivity().getSupportFragmentManager();

        // Same full pop as in GoToDuel; it runs before the replace below, leaving only the menu
        // transaction on the stack.
        fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);

        fm.beginTransaction()
                .replace(
                        yu.bodnar.duel.R.id.fullscreen_content, obj, null)
                .addToBackStack(null)   // Add in the "back stack"
                .commit();
    }
}
