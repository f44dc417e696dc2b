/*
 * Checks the hand circles through Hand and Play.beats alone, with no screen.
 */
package yu.bodnar.duel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import static yu.bodnar.duel.Play.beats;

import org.junit.Test;

public class HandTest {
    /**
     * The same sizes, in the same order, as the circles in Hand.
     */
    private static final int[] SIZES = {3, 5, 7, 9, 11, 15, 25, 101};

    @Test
    public void inEveryGameEachHandBeatsHalfTheOthersAndOfTwoHandsExactlyOneWins() {
        for (int count : SIZES) {
            int[] hands = Hand.getList(count);
            assertEquals(count, hands.length);
            for (int hand : hands) {
                assertEquals((count - 1) / 2, Hand.getArrayLose(hand, count).length);
                assertTrue(hand > 0 && hand < 105);
                for (int other : hands) {
                    // For any two different hands exactly one beats the other, and no hand beats
                    // itself.
                    if (other != hand) assertNotEquals(beats(hand, other, count), beats(other, hand, count));
                }
                assertFalse(beats(hand, hand, count));
            }
        }
    }

    @Test
    public void knownPairsFollowTheRules() {
        assertTrue(beats(1, 2, 3));
        assertTrue(beats(3, 1, 3));
        assertTrue(beats(5, 1, 5));
        assertTrue(beats(5, 2, 5));
        assertTrue(beats(1, 4, 5));
        // In the 101-hand circle, 1 sits at index 9, so it beats indices 10 to 59, holding 51 and
        // 35; 3 sits at index 60, so its fifty beaten hands wrap round to index 9, which is 1.
        assertTrue(beats(1, 51, 101));
        assertTrue(beats(1, 35, 101));
        assertTrue(beats(3, 1, 101));
    }

    @Test
    public void getListGivesANewArrayOnEveryCall() {
        int[] first = Hand.getList(5);
        // Changing a returned array must not reach the next caller's copy.
        first[0] = 0;
        assertNotSame(first, Hand.getList(5));
        assertEquals(1, Hand.getList(5)[0]);
    }
}
