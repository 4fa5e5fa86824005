/*
 * Plays match levels 1, 3 and 4 by tapping tiles into slots, checking scoring, lives, the
 * score_display results and the minimised path. Dice replaces a level's Random so level 1's
 * question can be fixed exactly, while levels 3 and 4 keep seeded Randoms and reframe until solve
 * finds a triple that hits the target. solve reads the operators and tile numbers from the screen
 * and evaluates them with ordinary precedence.
 */
package com.lab.brainposture.mathzzled;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Random;

/** The match game: levels 1, 3 and 4 and their result screen. */
public class MatchTest extends AppTest {
    /**
     * Tile ids in index order; answer and solve address tiles by these indices, 0 to 4.
     */
    static final int[] TILES = {R.id.button, R.id.button2, R.id.button3, R.id.button4, R.id.button5};

    /** Hands out the given numbers in turn, over and over. */
    static final class Dice extends Random {
        final int[] rolls;
        int next;

        Dice(int... rolls) {
            this.rolls = rolls;
        }

        @Override
        public int nextInt(int bound) {
            // The bound is ignored: each call returns the next roll and wraps after the last, so a
            // short sequence repeats from its start.
            return rolls[next++ % rolls.length];
        }
    }



    /**
     * Taps the given tiles by index, in the order given.
     */
    static void answer(Activity game, int... tiles) {
        for (int t : tiles) {
            Screens.tap(game, TILES[t]);
        }
    }

    @Test
    public void level1ScoresStreaksAndListsTheMissesOnItsResults() {
        level1 game = Screens.open(level1.class);
        // 3 + 4 * 2 with 14 and 18 beside it, the tiles in that order
        game.random[0] = new Dice(3, 4, 0, 14, 18, 1, 2, 0, 1, 2, 3, 4);
        game.prevent = 1;
        game.framquestion();
        // 11 is 3 + 4 * 2 with the multiplication done first, shown as the target.
        assertEquals("11", Screens.text(game, R.id.textView7));
        answer(game, 0, 1, 2);
        assertEquals("1", Screens.text(game, R.id.textView6));
        answer(game, 0, 1, 2);
        answer(game, 0, 1, 3);
        assertEquals(0.3f, Screens.alpha(game, R.id.indi3), 0);
        answer(game, 0, 1, 2);
        // After right, right, wrong, right, the score is expected to read 5.
        assertEquals("5", Screens.text(game, R.id.textView6));
        answer(game, 4, 1, 2);
        assertEquals(null, Screens.started());
        answer(game, 2, 1, 0);
        assertEquals(0.3f, Screens.alpha(game, R.id.indi1), 0);

        score_display result = Screens.open(Screens.started());
        assertEquals("5", Screens.text(result, R.id.score));
        assertEquals("5", Screens.text(result, R.id.highscore));
        // The results are expected to list each wrong expression beside the target, 11.
        assertEquals(" 3 + 4 * 18", Screens.text(result, R.id.show1st));
        assertEquals("11", Screens.text(result, R.id.final1));
        assertEquals(" 14 + 4 * 2", Screens.text(result, R.id.show2nd));
        assertEquals(" 2 + 4 * 3", Screens.text(result, R.id.show3rd));
        // The shared counters are expected to show one finished game with a score of 5.
        assertEquals(1, highshare.conc_count);
        assertEquals(1, highshare.conc_sum);
        assertEquals(1, highshare.mem_sum);
        assertEquals(1, highshare.ref_sum);
        assertEquals(5, highshare.score_sum);
        // Each results button is expected to start a screen: prev the level list, next level3, and
        // retry level1 again.
        Screens.tap(result, R.id.prev);
        Screens.assertStarted(Levels.class);
        Screens.tap(result, R.id.next);
        Screens.assertStarted(level3.class);
        Screens.tap(result, R.id.retry);
        Screens.assertStarted(level1.class);
    }

    /**
     * Any operator other than +, - and / counts as multiplication, so both X and * work; / is
     * integer division.
     */
    static int apply(int a, String op, int b) {
        switch (op) {
            case "+": return a + b;
            case "-": return a - b;
            case "/": return a / b;
            default: return a * b;
        }
    }

    static boolean first(String op) {
        // True for the operators that bind tighter than + and -.
        return op.equals("X") || op.equals("*") || op.equals("/");
    }

    /**
     * Three tiles, none 0, that make the target (or miss it) with the shown operators; the powered
     * one, 2 or more, raised.
     */
    static int[] solve(Activity game, int target, int powpos, int exponent, boolean right) {
        String op1 = Screens.text(game, R.id.textView2), op2 = Screens.text(game, R.id.textView5);
        int[] v = new int[5];
        for (int i = 0; i < 5; i++) {
            v[i] = Integer.parseInt(Screens.text(game, TILES[i]));
        }
        for (int i = 0; i < 5; i++)
            for (int j = 0; j < 5; j++)
                for (int k = 0; k < 5; k++) {
                    // The three positions must be distinct and no tile may be 0; since a divisor
                    // is always one nonzero value, / never divides by zero.
                    if (i == j || j == k || i == k || v[i] == 0 || v[j] == 0 || v[k] == 0)
                        continue;
                    int[] x = {v[i], v[j], v[k]};
                    // A powpos of -1 means no power; otherwise that value must be at least 2
                    // before it is raised to exponent, so 3 with exponent 2 becomes 9.
                    if (powpos >= 0 && x[powpos] < 2)
                        continue;
                    if (powpos >= 0)
                        x[powpos] = (int) Math.pow(x[powpos], exponent);
                    // If only the second operator binds tighter, it is applied first, so 2 + 3 * 4
                    // = 14. Otherwise the evaluation runs left to right, so 2 * 3 + 4 = 10 and 8 /
                    // 2 * 3 = 12.
                    int r = first(op2) && !first(op1) ? apply(x[0], op1, apply(x[1], op2, x[2]))
                            : apply(apply(x[0], op1, x[1]), op2, x[2]);
                    // When right is false, the search instead returns the first triple that misses
                    // the target.
                    if ((r == target) == right)
                        return new int[]{i, j, k};
                }
        // null tells the callers' loops to frame another question.
        return null;
    }

    @Test
    public void level3ScoresARightAnswerAndDimsALifeForAWrongOne() {
        level3 game = Screens.open(level3.class);
        // Seeding makes the loop stop after the same number of questions on every run; dummy is
        // set to 1 before each framquestion call.
        game.rand[0] = new Random(7);
        int[] right;
        do {
            game.dummy = 1;
            game.framquestion();
        } while ((right = solve(game, game.targetValue, -1, 0, true)) == null);
        answer(game, right);
        assertEquals(1, game.score_2);
        // A wrong triple is expected to leave the score at 1 and dim indi3.
        answer(game, solve(game, game.targetValue, -1, 0, false));
        assertEquals(1, game.score_2);
        assertEquals(0.3f, Screens.alpha(game, R.id.indi3), 0);
    }

    @Test
    public void level4NeedsTheRightPowerToo() {
        level4 game = Screens.open(level4.class);
        game.random[0] = new Random(3);
        game.rand[0] = new Random(3);
        int[] right;
        do {
            game.prevent = 1;
            game.framquestion();
        } while ((right = solve(game, game.answer, game.powpos, game.exponent, true)) == null);
        answer(game, right);
        // The right tiles with power pop2 chosen are expected to be judged wrong, dimming indi3
        // with score_2 still 0.
        Screens.tap(game, R.id.pop2);
        assertEquals(0.3f, Screens.alpha(game, R.id.indi3), 0);
        assertEquals(0, game.score_2);
        do {
            game.prevent = 1;
            game.framquestion();
        } while ((right = solve(game, game.answer, game.powpos, game.exponent, true)) == null);
        // Choosing pop1 before placing the right tiles is expected to score.
        Screens.tap(game, R.id.pop1);
        answer(game, right);
        assertEquals(1, game.score_2);
    }

    @Test
    public void aLevelStoppedWithoutBackOpensMinimisedWhoseReplayReopensIt() {
        ActivityController<level3> stopped = Robolectric.buildActivity(level3.class).setup();
        // Stopped without back, the level is expected to start minimised, whose replayit button
        // restarts level3.
        stopped.pause().stop();
        minimised pause = Screens.open(Screens.started());
        Screens.tap(pause, R.id.replayit);
        Screens.assertStarted(level3.class);

        ActivityController<level1> left = Robolectric.buildActivity(level1.class).setup();
        // With onBackPressed called before the stop, the expected next screen is Levels, not
        // minimised.
        left.get().onBackPressed();
        left.pause().stop();
        Screens.assertStarted(Levels.class);
    }
}
