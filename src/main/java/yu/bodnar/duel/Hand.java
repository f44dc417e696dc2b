package yu.bodnar.duel;

import android.content.Context;

/**
 * The hands and the rules of every game size. Hand ids above 0 are hands (1 to 104); 0 is the idle
 * picture, 105 the winner's and 106 the loser's. A game of N hands is a circle: each hand beats the
 * (N-1)/2 hands that follow it around the circle and loses to the others.
 */
public class Hand {

    // One circle a game size: 3, 5, 7, 9, 11, 15, 25 and 101 hands.
    private static final int[][] CIRCLES = {
            {1, 2, 3},
            {1, 2, 4, 3, 5},
            {1, 7, 2, 9, 3, 6, 8},
            {1, 7, 2, 10, 9, 3, 6, 8, 11},
            {1, 7, 2, 10, 12, 9, 3, 6, 8, 13, 11},
            {1, 7, 2, 15, 10, 17, 12, 9, 3, 6, 8, 16, 13, 14, 11},
            {1, 28, 7, 2, 27, 15, 26, 25, 24, 17, 23, 12, 9, 3, 22, 6, 21, 8, 20, 16, 13, 14, 19,
             18, 11},
            {18, 95, 84, 73, 43, 11, 66, 104, 92, 1, 51, 103, 28, 39, 7, 44, 89, 2, 76, 38, 27, 72,
             48, 41, 15, 34, 78, 102, 26, 64, 83, 81, 82, 77, 25, 30, 24, 63, 96, 40, 71, 32, 17,
             97, 53, 12, 42, 33, 57, 91, 23, 36, 47, 49, 69, 100, 9, 45, 37, 35, 3, 46, 29, 22, 59,
             56, 94, 6, 74, 60, 21, 50, 31, 85, 8, 98, 86, 99, 20, 80, 70, 88, 16, 52, 75, 58, 13,
             55, 101, 67, 87, 61, 54, 14, 68, 79, 65, 19, 90, 93, 62}
    };

    private static int[] getCircle(int count) {
        for (int[] circle : CIRCLES)
            if (circle.length == count) return circle;
        throw new IllegalArgumentException("No game of " + count + " hands");
    }

    /**
     * The game's hands in circle order, as a new array that the caller may shuffle.
     */
    public static int[] getList(int count) {
        return getCircle(count).clone();
    }

    /**
     * The hands that hand beats in a game of count hands.
     */
    public static int[] getArrayLose(int hand, int count) {
        int[] circle = getCircle(count);
        int at = 0;
        while (circle[at] != hand) at++;
        int[] lose = new int[(count - 1) / 2];
        for (int i = 0; i < lose.length; i++) lose[i] = circle[(at + 1 + i) % count];
        return lose;
    }

    /**
     * Asset path of the hand's picture, for 0 to 106.
     */
    public static String getNameFile(int hand) {
        return "hands/" + hand + ".png";
    }

    public static String getName(int hand, Context context, int count) {
        return context.getResources().getStringArray(R.array.hands)[hand - 1];
    }

    /**
     * One line for each hand that hand beats, naming it.
     */
    public static String[] getStrLoseList(int hand, Context context, int count) {
        int[] lose = getArrayLose(hand, count);
        String[] lines = new String[lose.length];
        for (int i = 0; i < lose.length; i++) lines[i] = getName(lose[i], context, count);
        return lines;
    }
}
