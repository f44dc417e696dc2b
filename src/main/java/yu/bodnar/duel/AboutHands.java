/*
 * Pages through the hands for one element count, showing one hand's name, an image and a list of
 * text lines at a time. NewInstance stores the count under "elements". onCreateView reads it back,
 * asks Hand.getList for the entries, and shows page 0 through setContent. Back and Next change the
 * shared Step index with wrap-around, and each change redraws the page through setContent. Exit
 * queues a pop of the whole back stack and a replace with a new AboutGame.
 */
package yu.bodnar.duel;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.io.IOException;
import java.io.InputStream;

public class AboutHands extends Fragment {
    View bossview;

    /**
     * Exit returns to the AboutGame menu, Back and Next page through the entries, and Name shows
     * the current hand's name.
     */
    TextView Exit, Back, Next, Name;
    ImageView Arm;
    ScrollView Scroll;
    LinearLayout About;

    /**
     * CountElements is the count taken from the arguments; List comes from Hand.getList for that
     * count; Step is the index into List of the page on screen.
     */
    int CountElements;
    int[] List;
    int Step;

    /**
     * Use this factory instead of the constructor: onCreateView reads "elements" from the
     * arguments and needs them to be present.
     */
    public static AboutHands NewInstance(int value) {
        AboutHands fragment = new AboutHands();
        Bundle args = new Bundle();
        args.putInt("elements", value);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        bossview = inflater.inflate(R.layout.about_hands, container, false);

        // size is final so the anonymous listeners can capture it, and their wrap-around limits
        // are based on it.
        final int size = getArguments().getInt("elements");
        CountElements = size;
        // Each entry of List is passed back to Hand to get a name, an asset filename and the text
        // lines for one page.
        List = Hand.getList(CountElements);
        Step = 0;


        Name = bossview.findViewById(R.id.name);
        Scroll = bossview.findViewById(R.id.scroll);
        Arm = bossview.findViewById(R.id.image);
        About = bossview.findViewById(R.id.about);

        // The views above must be looked up before this call, since setContent writes into Name,
        // Arm, Scroll and About.
        setContent(Step);

        Exit = bossview.findViewById(R.id.btn_exit);
        Exit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                String YourText = getString(R.string.btn_exit);
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    Exit.setTextColor(getResources().getColor(R.color.orangered));
                    Exit.setPaintFlags(Exit.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                    Exit.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 26);
                    // Exit uses "X " and " X" as its pressed markers, not arrows; otherwise it
                    // follows the same styling as the other buttons.
                    Exit.setText("X " + YourText + " X");
                }
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    Exit.setTextColor(getResources().getColor(R.color.black));
                    Exit.setPaintFlags(Exit.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
                    Exit.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 25);
                    Exit.setText(YourText);
                    if (event.getAction() == MotionEvent.ACTION_CANCEL) return false; // a cancelled gesture only restores the look
                    GoToExit();
                }
                return false;
            }
        });

        Back = bossview.findViewById(R.id.btn_back);
        Back.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                String YourText = getString(R.string.btn_back);
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    Back.setTextColor(getResources().getColor(R.color.orangered));
                    Back.setPaintFlags(Back.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                    Back.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 26);
                    Back.setText("< " + YourText);
                }
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    Back.setTextColor(getResources().getColor(R.color.black));
                    Back.setPaintFlags(Back.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
                    Back.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 25);
                    Back.setText(YourText);
                    if (event.getAction() == MotionEvent.ACTION_CANCEL) return false;

                    // Steps backward with wrap-around: with size 3, Step 0 becomes -1 and then 2,
                    // so Back on the first page shows the last.
                    Step--;
                    if(Step < 0) Step = size - 1;
                    setContent(Step);
                }
                return false;
            }
        });

        Next = bossview.findViewById(R.id.btn_next);
        Next.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                String YourText = getString(R.string.btn_next);
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    Next.setTextColor(getResources().getColor(R.color.orangered));
                    Next.setPaintFlags(Next.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                    Next.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 26);
                    Next.setText(YourText + " >");
                }
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    Next.setTextColor(getResources().getColor(R.color.black));
                    Next.setPaintFlags(Next.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
                    Next.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 25);
                    Next.setText(YourText);
                    if (event.getAction() == MotionEvent.ACTION_CANCEL) return false;

                    // Steps forward with wrap-around: with size 3, Step 2 becomes 3, which equals
                    // size, so it resets to 0.
                    Step++;
                    if(Step == size) Step = 0;
                    setContent(Step);
                }
                return false;
            }
        });

        return bossview;
    }

    /**
     * Opens the named file from the app's assets and decodes it into a Drawable. If opening throws
     * IOException, the stack trace is printed and null is returned, and setImageDrawable then
     * leaves the image empty.
     */
    public Drawable getImage(String filename) {
        InputStream inputStream = null;
        Drawable drawable = null;
        try {
            inputStream = getActivity().getAssets().open(filename);
            drawable = Drawable.createFromStream(inputStream, null);
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return drawable;
    }

    /**
     * Redraws the whole page for the given index; the index must lie within List.
     */
    public void setContent(int step){
        Name.setText(Hand.getName(List[step],getContext(), CountElements));
        Arm.setImageDrawable(getImage(Hand.getNameFile(List[step])));
        // Scrolls back to the top so a new page does not open at the scroll position of the
        // previous one.
        Scroll.fullScroll(View.FOCUS_UP);

        String[] list = Hand.getStrLoseList(List[step], getContext(), CountElements);

        // The old lines are removed first; otherwise each page change would append its lines below
        // the previous page's.
        About.removeAllViews();

        // One centered TextView per string, at size 25 in the default sp unit, added to About in
        // list order.
        for(String str : list){
            TextView line = new TextView(getContext());
            line.setGravity(Gravity.CENTER);
            line.setTextSize(25);
            line.setText(str);
            About.addView(line);
        }
    }

    /**
     * Goes back to the count menu the same way AboutGame navigates: it clears the back stack, then
     * replaces fullscreen_content and records that one transaction.
     */
    public void GoToExit(){
        AboutGame fragment = new AboutGame();

        FragmentManager fm = getActivity().getSupportFragmentManager();
        fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        fm.beginTransaction()
                .replace(R.id.fullscreen_content, fragment, null)
                .addToBackStack(null)
                .commit();
    }

}
