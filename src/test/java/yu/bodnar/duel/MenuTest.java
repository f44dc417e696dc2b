/*
 * Checks the menu screens: Start's entries, the pressed look of an entry, the About size list with
 * its hand pages, and the two-player size list. Each test drives the game from Start through Play
 * taps and reads back what the views show.
 */
package yu.bodnar.duel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Paint;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    /**
     * Size buttons and their expected titles are parallel arrays, from the smallest game to the
     * largest.
     */
    private static final int[] SIZES = {R.id.btn_3_elements, R.id.btn_5_elements, R.id.btn_7_elements,
            R.id.btn_9_elements, R.id.btn_11_elements, R.id.btn_15_elements, R.id.btn_25_elements,
            R.id.btn_101_elements};
    private static final String[] SIZE_TITLES = {"3 hands", "5 hands", "7 hands", "9 hands", "11 hands",
            "15 hands", "25 hands", "101 hands"};

    private final Play play = new Play();

    private String[] sizeTitles() {
        String[] titles = new String[SIZES.length];
        for (int i = 0; i < SIZES.length; i++) titles[i] = play.text(SIZES[i]);
        return titles;
    }

    /**
     * On a hand page the R.id.about layout holds one TextView per line; the tests expect one line
     * per hand beaten.
     */
    private String[] lines() {
        LinearLayout about = play.view(R.id.about);
        String[] lines = new String[about.getChildCount()];
        for (int i = 0; i < lines.length; i++) lines[i] = ((TextView) about.getChildAt(i)).getText().toString();
        return lines;
    }

    @Test
    public void gameOpensOnStartWithItsThreeEntries() {
        assertTrue(play.screen() instanceof Start);
        assertEquals("About", play.text(R.id.about));
        assertEquals("One player", play.text(R.id.one_player));
        assertEquals("Two players", play.text(R.id.two_players));
    }

    @Test
    public void pressShowsThePressedLookAndReleaseRestoresTheRestingOne() {
        TextView about = play.view(R.id.about);
        // Text sizes are read in pixels, so the expected 29 and 28 are scaled by the screen
        // density.
        float dip = play.activity.getResources().getDisplayMetrics().density;

        // No looper idling follows the touch, so the pressed look must already be set while the
        // touch is handled.
        Play.touch(about, MotionEvent.ACTION_DOWN);
        assertEquals("> About <", about.getText().toString());
        assertEquals(play.color(R.color.orangered), about.getCurrentTextColor());
        assertTrue((about.getPaintFlags() & Paint.UNDERLINE_TEXT_FLAG) != 0);
        assertEquals(29 * dip, about.getTextSize(), 0.01);

        Play.touch(about, MotionEvent.ACTION_UP);
        assertEquals("About", about.getText().toString());
        assertEquals(play.color(R.color.black), about.getCurrentTextColor());
        assertEquals(0, about.getPaintFlags() & Paint.UNDERLINE_TEXT_FLAG);
        assertEquals(28 * dip, about.getTextSize(), 0.01);
    }

    @Test
    public void aboutListsTheGameSizesAndItsMenuEntryReturnsToStart() {
        play.tap(R.id.about);
        assertTrue(play.screen() instanceof AboutGame);
        assertArrayEquals(SIZE_TITLES, sizeTitles());

        play.tap(R.id.btn_exit);
        assertTrue(play.screen() instanceof Start);
    }

    @Test
    public void handPagesShowEachHandWithWhatItBeatsAndWrapAtBothEnds() throws Exception {
        play.tap(R.id.about);
        play.tap(R.id.btn_5_elements);
        assertTrue(play.screen() instanceof AboutHands);
        // The 5-hand circle is {1, 2, 4, 3, 5} and the pages follow it: Rock (1) beats Scissors
        // (2) and Lizard (4), and back from Rock wraps to Spock (5), which beats Rock and
        // Scissors.
        assertEquals("Rock", play.text(R.id.name));
        assertEquals(play.asset("hands/1.png"), play.picture(R.id.image));
        assertArrayEquals(new String[] {"Scissors", "Lizard"}, lines());

        play.tap(R.id.btn_back);
        assertEquals("Spock", play.text(R.id.name));
        assertEquals(play.asset("hands/5.png"), play.picture(R.id.image));
        assertArrayEquals(new String[] {"Rock", "Scissors"}, lines());

        // Next from the last page wraps to Rock, and next again reaches Scissors (2), which beats
        // Lizard (4) and Paper (3).
        play.tap(R.id.btn_next);
        assertEquals("Rock", play.text(R.id.name));
        play.tap(R.id.btn_next);
        assertEquals("Scissors", play.text(R.id.name));
        assertArrayEquals(new String[] {"Lizard", "Paper"}, lines());

        // A hand page's menu entry leads back to the About size list, not to Start.
        play.tap(R.id.btn_exit);
        assertTrue(play.screen() instanceof AboutGame);
    }

    @Test
    public void twoPlayersListsTheGameSizesAndItsMenuEntryReturnsToStart() {
        play.tap(R.id.two_players);
        assertTrue(play.screen() instanceof TwoPlayers);
        assertArrayEquals(SIZE_TITLES, sizeTitles());

        play.tap(R.id.btn_exit);
        assertTrue(play.screen() instanceof Start);
    }
}
