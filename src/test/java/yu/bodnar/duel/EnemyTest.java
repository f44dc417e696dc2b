/*
 * Exercises the one-player Enemy screen, where only the player's picture is held and the computer
 * answers a shown opponent. open enters it from Start. round holds the player's picture and reads
 * both locked hands, pause waits out the disabled picture after a round, and setPicks fills both
 * pick arrays so that a chosen outcome is certain.
 */
package yu.bodnar.duel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class EnemyTest {
    private final Play play = new Play();
    private Enemy screen;

    private void open() {
        play.tap(R.id.one_player);
        screen = (Enemy) play.screen();
    }

    private int number(int id) {
        return Integer.parseInt(play.text(id));
    }

    /** Presses and releases the player's picture, and gives the hands of the round. */
    private int[] round() throws InterruptedException {
        // Both locked hands are read as soon as the player's picture is released.
        Play.hold(play.view(R.id.image1), () -> screen.choice1 < screen.TotalSize);
        int[] hands = {screen.variant1, screen.variant2};
        Play.idleFor(10);
        return hands;
    }

    /** Waits out the pause after a round, until the picture takes touches again. */
    private void pause() throws InterruptedException {
        View picture = play.view(R.id.image1);
        // The picture must be disabled straight after a round; waitFor then polls in real time
        // until it is enabled again.
        assertFalse(picture.isEnabled());
        Play.waitFor(picture::isEnabled);
    }

    /** Makes the computer pick the opponent's hand while the player holds the given one. */
    private void setPicks(int hand) {
        // With every entry the same, the locked hands no longer depend on when the cycle stops:
        // the player gets hand and the computer the current opponent, which the tests count as a
        // combo.
        Arrays.fill(screen.variations1, hand);
        Arrays.fill(screen.variations2, screen.enemy);
    }

    @Test
    public void roundsAreScoredByTheRulesAndANewOpponentShowsAfterThePause() throws Exception {
        open();
        assertEquals("Level: 1", play.text(R.id.level));
        for (int i = 0; i < 2; i++) {
            int opponent = screen.enemy;
            assertEquals(play.asset(screen.getEnemyNameFile(opponent)), play.picture(R.id.image2));
            int score1 = number(R.id.score1), score2 = number(R.id.score2);
            int lives1 = number(R.id.life_count1), lives2 = number(R.id.life_count2);

            int[] hands = round();
            // A combo is a round where the computer's hand equals the opponent shown; only then
            // does the loser of the round lose a life, while the winner scores either way.
            boolean combo = hands[1] == opponent;
            if (hands[0] == hands[1]) {
                assertEquals(play.color(R.color.lightBlue), play.background(R.id.frame_p1));
            } else if (Play.beats(hands[0], hands[1], 3)) {
                score1++;
                if (combo) lives2--;
                assertEquals(play.color(R.color.lightGreen), play.background(R.id.frame_p1));
            } else {
                score2++;
                if (combo) lives1--;
                assertEquals(play.color(R.color.lightRed), play.background(R.id.frame_p1));
            }
            assertEquals(score1, number(R.id.score1));
            assertEquals(score2, number(R.id.score2));
            assertEquals(lives1, number(R.id.life_count1));
            assertEquals(lives2, number(R.id.life_count2));

            pause();
            assertEquals(play.asset(screen.getEnemyNameFile(screen.enemy)), play.picture(R.id.image2));
        }
    }

    @Test
    public void beatingEveryLifeOfTheOpponentStartsTheNextLevel() throws Exception {
        open();
        for (int lives = 3; lives > 0; lives--) {
            int opponent = screen.enemy;
            int winner = 0;
            // In the 3-hand game a hand beats (3 - 1) / 2 = 1 other, so exactly one hand beats the
            // opponent and the loop finds it.
            for (int hand : Hand.getList(3)) if (Play.beats(hand, opponent, 3)) winner = hand;
            setPicks(winner);
            round();
            assertEquals(lives - 1, number(R.id.life_count2));
            // A beaten opponent must leave screen.enemies; the check is skipped on the third win,
            // which ends the level.
            if (lives > 1) assertFalse(Arrays.stream(screen.enemies).anyMatch(left -> left == opponent));
            pause();
        }
        // Winning the level moves to the 5-hand game: level 2, five lives a side and five entries
        // in the pick array.
        assertEquals("Level: 2", play.text(R.id.level));
        assertEquals(5, number(R.id.life_count1));
        assertEquals(5, number(R.id.life_count2));
        assertEquals(5, screen.variations1.length);
    }

    @Test
    public void losingTheLastLifeEndsTheGame() throws Exception {
        open();
        for (int lives = 3; lives > 0; lives--) {
            if (lives < 3) pause();
            // Entry 0 of getArrayLose is the only hand the opponent beats in the 3-hand game, so
            // the player loses a life each round; pause is only needed between rounds.
            setPicks(Hand.getArrayLose(screen.enemy, 3)[0]);
            round();
            assertEquals(lives - 1, number(R.id.life_count1));
        }
        // The toast comes from real-time work, so it is polled for; then the computer's side shows
        // the winner's picture and the player's side the loser's, and Start follows 2.5 seconds
        // later.
        Play.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("You lost your last life", ShadowToast.getTextOfLatestToast());
        assertEquals(play.asset(Hand.getNameFile(105)), play.picture(R.id.image2));
        assertEquals(play.asset(Hand.getNameFile(106)), play.picture(R.id.image1));

        Play.idleFor(2500);
        assertTrue(play.screen() instanceof Start);
    }

    @Test
    public void exitShowsTheResultAndReturnsToStart() throws Exception {
        open();
        play.view(R.id.exit).performClick();
        assertEquals(play.color(R.color.lightBlue), play.background(R.id.frame_p1));
        assertEquals(play.asset(Hand.getNameFile(0)), play.picture(R.id.image2));
        assertEquals(View.INVISIBLE, play.view(R.id.exit).getVisibility());

        Play.idleFor(2500);
        assertTrue(play.screen() instanceof Start);
    }

    @Test
    public void aTapBeforeTheFirstTickLocksTheFirstHandOfTheCycle() {
        open();
        play.tap(R.id.image1);
        assertEquals(screen.variations1[0], screen.variant1);
    }

    @Test
    public void goingBackDuringTheExitPauseLeavesStartShown() {
        open();
        play.view(R.id.exit).performClick();
        // Back is pressed while the exit delay is still pending; once it runs out Start must be
        // the screen shown.
        play.activity.getOnBackPressedDispatcher().onBackPressed();
        Play.idleFor(2500);
        assertTrue(play.screen() instanceof Start);
    }
}
