/*
 * Shows a menu of text buttons: one returns to the Start screen, and eight open AboutHands for the
 * counts 3, 5, 7, 9, 11, 15, 25 and 101. Every button gets its own anonymous touch listener with
 * the same pattern. On press the label turns orangered, gains an underline, grows from 25 to 26
 * dip and is wrapped in "> " and " <". On release or cancel the plain look comes back, and only a
 * release goes on to navigate. Both navigation methods first queue a pop of the whole back stack
 * and then queue a replace of the fullscreen_content container. As a result, the new screen
 * becomes the only back-stack entry.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * The buttons are kept as fields so the anonymous listeners can refer to them by name when they
 * restyle their own label.
 */
public class AboutGame extends Fragment {
    /**
     * Root of the inflated about_game layout; every button is looked up inside it, and
     * onCreateView returns it.
     */
    View bossview;

    /**
     * Exit leads back to the menu; each ElementsN button opens AboutHands with the count N written
     * in its name.
     */
    TextView Exit, Elements3, Elements5, Elements7, Elements9, Elements11, Elements15, Elements25, Elements101;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; attaching here as well would add it twice.
        bossview = inflater.inflate(R.layout.about_game, container, false);

        Exit = bossview.findViewById(R.id.btn_exit);
        // The listener reacts to the raw touch stream rather than a click, so it can show a
        // pressed style between down and up.
        Exit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The label is read from resources on every event, so the restore step always gets
                // the clean text back, not the decorated one shown while pressed.
                String YourText = getString(R.string.btn_to_menu);
                // Pressed look: colour, underline, one dip larger and arrows around the text, e.g.
                // a label "Menu" becomes "> Menu <".
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    Exit.setTextColor(getResources().getColor(R.color.orangered));
                    // The underline joins the text's own paint flags; release clears it again.
                    Exit.setPaintFlags(Exit.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                    // 26 dip pressed against 25 dip released; the two sizes must stay paired with
                    // the restore branch or the label drifts in size.
                    Exit.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 26);
                    Exit.setText("> " + YourText + " <");
                }
                // Release and cancel share the restore code, so a finger that slides off the
                // button still leaves it in its normal look.
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    Exit.setTextColor(getResources().getColor(R.color.black));
                    // AND with the inverted flag clears only the underline bit; any other paint
                    // flags the TextView had stay as they were.
                    Exit.setPaintFlags(Exit.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
                    Exit.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 25);
                    Exit.setText(YourText);
                    if (event.getAction() == MotionEvent.ACTION_CANCEL) return false; // a cancelled gesture only restores the look
                    // Navigation happens after the label is restored, while this fragment is still
                    // attached and getActivity can be reached.
                    GoToMenu();
                }
                // Returning false does not consume the event, so the view's own touch handling
                // still receives it after this listener.
                return false;
            }
        });

        // Same pressed/released pattern as Exit; a release opens the hand pages for 3 elements,
        // with the e_3_title string as label.
        Elements3 = bossview.findViewById(R.id.btn_3_elements);
        Elements3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                String YourText = getString(R.string.e_3_title);
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    Elements3.setTextColor(getResources().getColor(R.color.orangered));
                    Elements3.setPaintFlags(Elements3.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                    Elements3.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 26);
                    Elements3.setText("> " + YourText + " <");
                }
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    Elements3.setTextColor(getResources().getColor(R.color.black));
                    Elements3.setPaintFlags(Elements3.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
                    Elements3.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 25);
                    Elements3.setText(YourText);
                    if (event.getAction() == MotionEvent.ACTION_CANCEL) return false;
                    // The count reaches AboutHands through its arguments bundle, and that screen
                    // uses it to choose and page through its content.
                    GoToAboutHands(3);
                }
                return false;
            }
        });

        // Same pattern; a release opens the pages for 5 elements.
        Elements5 = bossview.findViewById(R.id.btn_5_elements);
        Elements5.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                String YourText = getString(R.string.e_5_title);
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    Elements5.setTextColor(getResources().getColor(R.color.orangered));
                    Elements5.setPaintFlags(Elements5.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                    Elements5.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 26);
                    Elements5.setText("> " + YourText + " <");
                }
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    Elements5.setTextColor(getResources().getColor(R.color.black));
                    Elements5.setPaintFlags(Elements5.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
                    Elements5.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 25);
                    Elements5.setText(YourText);
                    if (event.getAction() == MotionEvent.ACTION_CANCEL) return false;
                    GoToAboutHands(5);
                }
                return false;
            }
        });

        // Same pattern; a release opens the pages for 7 elements.
        Elements7 = bossview.findViewById(R.id.btn_7_elements);
        Elements7.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                String YourText = getString(R.string.e_7_title);
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    Elements7.setTextColor(getResources().getColor(R.color.orangered));
                    Elements7.setPaintFlags(Elements7.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                    Elements7.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 26);
                    Elements7.setText("> " + YourText + " <");
                }
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    Elements7.setTextColor(getResources().getColor(R.color.black));
                    Elements7.setPaintFlags(Elements7.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
                    Elements7.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 25);
                    Elements7.setText(YourText);
                    if (event.getAction() == MotionEvent.ACTION_CANCEL) return false;
                    GoToAboutHands(7);
                }
                return false;
            }
        });

        // Same pattern; a release opens the pages for 9 elements.
        Elements9 = bossview.findViewById(R.id.btn_9_elements);
        Elements9.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                String YourText = getString(R.string.e_9_title);
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    Elements9.setTextColor(getResources().getColor(R.color.orangered));
                    Elements9.setPaintFlags(Elements9.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                    Elements9.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 26);
                    Elements9.setText("> " + YourText + " <");
                }
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    Elements9.setTextColor(getResources().getColor(R.color.black));
                    Elements9.setPaintFlags(Elements9.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
                    Elements9.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 25);
                    Elements9.setText(YourText);
                    if (event.getAction() == MotionEvent.ACTION_CANCEL) return false;
                    GoToAboutHands(9);
                }
                return false;
            }
        });

        // Same pattern; a release opens the pages for 11 elements.
        Elements11 = bossview.findViewById(R.id.btn_11_elements);
        Elements11.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                String YourText = getString(R.string.e_11_title);
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    Elements11.setTextColor(getResources().getColor(R.color.orangered));
                    Elements11.setPaintFlags(Elements11.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                    Elements11.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 26);
                    Elements11.setText("> " + YourText + " <");
                }
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    Elements11.setTextColor(getResources().getColor(R.color.black));
                    Elements11.setPaintFlags(Elements11.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
                    Elements11.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 25);
                    Elements11.setText(YourText);
                    if (event.getAction() == MotionEvent.ACTION_CANCEL) return false;
                    GoToAboutHands(11);
                }
                return false;
            }
        });

        // Same pattern; a release opens the pages for 15 elements.
        Elements15 = bossview.findViewById(R.id.btn_15_elements);
        Elements15.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                String YourText = getString(R.string.e_15_title);
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    Elements15.setTextColor(getResources().getColor(R.color.orangered));
                    Elements15.setPaintFlags(Elements15.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                    Elements15.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 26);
                    Elements15.setText("> " + YourText + " <");
                }
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    Elements15.setTextColor(getResources().getColor(R.color.black));
                    Elements15.setPaintFlags(Elements15.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
                    Elements15.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 25);
                    Elements15.setText(YourText);
                    if (event.getAction() == MotionEvent.ACTION_CANCEL) return false;
                    GoToAboutHands(15);
                }
                return false;
            }
        });

        // Same pattern; a release opens the pages for 25 elements.
        Elements25 = bossview.findViewById(R.id.btn_25_elements);
        Elements25.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                String YourText = getString(R.string.e_25_title);
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    Elements25.setTextColor(getResources().getColor(R.color.orangered));
                    Elements25.setPaintFlags(Elements25.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                    Elements25.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 26);
                    Elements25.setText("> " + YourText + " <");
                }
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    Elements25.setTextColor(getResources().getColor(R.color.black));
                    Elements25.setPaintFlags(Elements25.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
                    Elements25.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 25);
                    Elements25.setText(YourText);
                    if (event.getAction() == MotionEvent.ACTION_CANCEL) return false;
                    GoToAboutHands(25);
                }
                return false;
            }
        });

        // Same pattern; a release opens the pages for 101 elements, the largest count this menu
        // offers.
        Elements101 = bossview.findViewById(R.id.btn_101_elements);
        Elements101.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                String YourText = getString(R.string.e_101_title);
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    Elements101.setTextColor(getResources().getColor(R.color.orangered));
                    Elements101.setPaintFlags(Elements101.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                    Elements101.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 26);
                    Elements101.setText("> " + YourText + " <");
                }
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    Elements101.setTextColor(getResources().getColor(R.color.black));
                    Elements101.setPaintFlags(Elements101.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
                    Elements101.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 25);
                    Elements101.setText(YourText);
                    if (event.getAction() == MotionEvent.ACTION_CANCEL) return false;
                    GoToAboutHands(101);
                }
                return false;
            }
        });


        // The returned view holds all nine buttons, each with its listener already attached.
        return bossview;
    }

    /**
     * Public so that any listener in this class can call it. The count is passed straight to
     * AboutHands.NewInstance, which stores it in the fragment's arguments; that keeps the value
     * across re-creation of the fragment.
     */
    public void GoToAboutHands(int count){
        // A fresh fragment is built on each call, so its page index always starts at the first
        // page.
        AboutHands fragment = AboutHands.NewInstance(count);

        FragmentManager fm = getActivity().getSupportFragmentManager();
        // With a null name and POP_BACK_STACK_INCLUSIVE, every back-stack entry is popped. The pop
        // is queued ahead of the commit below, so it runs first.
        fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        // Replace swaps out whatever fills fullscreen_content. Adding this single transaction to
        // the emptied stack leaves exactly one entry, so Back walks through at most one screen
        // instead of the whole browsing history.
        fm.beginTransaction()
                .replace(R.id.fullscreen_content, fragment, null)
                .addToBackStack(null)
                .commit();
    }

    /**
     * Mirrors GoToAboutHands but installs a new Start fragment and takes no argument; it is called
     * only from the Exit listener.
     */
    private void GoToMenu() {
        Start fragment = new Start();

        FragmentManager fm = getActivity().getSupportFragmentManager();
        // Clearing the stack first means returning to the menu does not leave the about screens
        // stacked beneath it.
        fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        fm.beginTransaction()
                .replace(R.id.fullscreen_content, fragment, null)
                .addToBackStack(null)
                .commit();
    }

}
