/*
 * Exercises the two-player Duel screen of the 3-hand game as a player would, through Play's taps,
 * holds and looper waits. Every test starts with open, which walks from Start through the
 * two-player size list and keeps the Duel in duel. round locks one hand for each side, and expect
 * reads the scores, frame colours and indicator signs back from the views.
 */
package yu.bodnar.duel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DuelTest {
    private final Play play = new Play();
    private Duel duel;

    private void open() {
        play.tap(R.id.two_players);
        play.tap(R.id.btn_3_elements);
        duel = (Duel) play.screen();
    }

    /** Plays one round and gives the two hands that were locked. */
    private int[] round() throws InterruptedException {
        // Each side is held in real time until its condition holds, then released, the second only
        // after the first; both locked hands are read right after.
        Play.hold(play.view(R.id.image1), () -> duel.choice1 < duel.TotalSize);
        Play.hold(play.view(R.id.image2), () -> duel.choice2 < duel.TotalSize);
        int[] hands = {duel.variant1, duel.variant2};
        Play.idleFor(10);
        return hands;
    }

    private int score(int id) {
        return Integer.parseInt(play.text(id));
    }

    /**
     * Frame arguments are colour resource ids; play.color turns them into the values that the
     * ColorDrawable backgrounds hold.
     */
    private void expect(int score1, int score2, int frame1, int frame2, String sign1, String sign2) {
        assertEquals(score1, score(R.id.score1));
        assertEquals(score2, score(R.id.score2));
        assertEquals(play.color(frame1), play.background(R.id.frame_p1));
        assertEquals(play.color(frame2), play.background(R.id.frame_p2));
        assertEquals(sign1, play.text(R.id.indicator1));
        assertEquals(sign2, play.text(R.id.indicator2));
    }

    @Test
    public void roundsAreScoredByTheRulesAndTheScoresAddUp() throws Exception {
        open();
        boolean draw = false, first = false, second = false;
        // Rounds continue until a draw and a win for each side have all been seen, at most 200 of
        // them.
        for (int i = 0; i < 200 && !(draw && first && second); i++) {
            int score1 = score(R.id.score1), score2 = score(R.id.score2);
            int[] hands = round();
            if (hands[0] == hands[1]) {
                draw = true;
                expect(score1, score2, R.color.lightBlue, R.color.lightBlue, "○", "○");
            } else if (Play.beats(hands[0], hands[1], 3)) {
                first = true;
                expect(score1 + 1, score2, R.color.lightGreen, R.color.lightRed, "V", "X");
            } else {
                second = true;
                assertTrue(Play.beats(hands[1], hands[0], 3));
                expect(score1, score2 + 1, R.color.lightRed, R.color.lightGreen, "X", "V");
            }
        }
        assertTrue(draw && first && second);
    }

    @Test
    public void exitAfterEqualScoresShowsADrawBlocksNewRoundsAndReturnsToStart() throws Exception {
        open();
        // Exit comes straight after open, before any round, so the scores are still equal and the
        // result is a draw.
        play.view(R.id.exit).performClick();
        assertEquals(play.color(R.color.lightBlue), play.background(R.id.frame_p1));
        assertEquals(play.color(R.color.lightBlue), play.background(R.id.frame_p2));
        assertEquals(play.asset(Hand.getNameFile(0)), play.picture(R.id.image1));
        assertEquals(play.asset(Hand.getNameFile(0)), play.picture(R.id.image2));
        assertEquals(View.INVISIBLE, play.view(R.id.exit).getVisibility());

        Play.touch(play.view(R.id.image1), MotionEvent.ACTION_DOWN);
        assertEquals("", play.text(R.id.indicator1));

        Play.idleFor(2500);
        assertTrue(play.screen() instanceof Start);
    }

    @Test
    public void exitGivesTheWinnerPictureToTheSideWithMorePoints() throws Exception {
        open();
        // Rounds repeat until the scores differ, so that exit has a leader; 105 is the winner's
        // picture and 106 the loser's.
        for (int i = 0; i < 200 && score(R.id.score1) == score(R.id.score2); i++) round();
        boolean firstLeads = score(R.id.score1) > score(R.id.score2);
        play.view(R.id.exit).performClick();

        int winner = firstLeads ? R.id.image1 : R.id.image2, loser = firstLeads ? R.id.image2 : R.id.image1;
        assertEquals(play.asset(Hand.getNameFile(105)), play.picture(winner));
        assertEquals(play.asset(Hand.getNameFile(106)), play.picture(loser));
        assertEquals(play.color(R.color.lightGreen), play.background(firstLeads ? R.id.frame_p1 : R.id.frame_p2));
        assertEquals(play.color(R.color.lightRed), play.background(firstLeads ? R.id.frame_p2 : R.id.frame_p1));
    }

    @Test
    public void aTapBeforeTheFirstTickLocksTheFirstHandOfEachCycle() {
        open();
        // tap sends down and up with no looper idling between them, so no tick has run and each
        // side locks entry 0 of its variations array.
        play.tap(R.id.image1);
        play.tap(R.id.image2);
        assertEquals(duel.variations1[0], duel.variant1);
        assertEquals(duel.variations2[0], duel.variant2);
    }

    @Test
    public void exitWaitsWhileTheGameIsInTheBackgroundAndReturnsToStartOnceItIsBack() {
        open();
        play.view(R.id.exit).performClick();
        // While paused and stopped, the activity keeps Duel shown past the 2.5 second exit delay;
        // Start only follows once it is restarted and resumed.
        play.controller.pause().stop();
        Play.idleFor(2500);
        assertTrue(play.screen() instanceof Duel);

        play.controller.restart().resume();
        Play.idleFor(2500);
        assertTrue(play.screen() instanceof Start);
    }
}
