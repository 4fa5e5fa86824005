/*
 * Drives the arrange game through Robolectric: a direct check of frameQues.correctness, then
 * levels 2, 4 and 5 played by tapping the six inputs in ranked order, then the
 * minimised-then-replay path. ranked sorts input indices by the numbers a level exposes in passit,
 * and place turns that ranking into taps, ascending or descending by the level's toggle. The
 * streak and result checks rely on the fresh progress AppTest sets before each test.
 */
package com.lab.brainposture.mathzzled;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.Comparator;

/** The arrange game: frameQues's judge, levels 2, 4 and 5, and their results. */
public class ArrangeTest extends AppTest {
    /**
     * Input ids in index order, so each index returned by ranked maps straight to a view here.
     */
    static final int[] INPUTS = {R.id.ip1, R.id.ip2, R.id.ip3, R.id.ip4, R.id.ip5, R.id.ip6};



    /** The inputs holding the numbers from the smallest up. */
    static Integer[] ranked(int[] numbers) {
        Integer[] idx = {0, 1, 2, 3, 4, 5};
        // Sorting boxed indices by the number each one points at gives the ranking: for numbers
        // {30, 10, 20, 60, 50, 40}, idx becomes {1, 2, 0, 5, 4, 3}.
        Arrays.sort(idx, Comparator.comparingInt(i -> numbers[i]));
        return idx;
    }

    /** Places the numbers in order, from the smallest when up, else from the largest. */
    static void place(Activity game, int[] numbers, boolean up) {
        Integer[] idx = ranked(numbers);
        for (int k = 0; k < 6; k++) {
            // When up is false the ranking is read from its end, so the input with the largest
            // number is tapped first.
            Screens.tap(game, INPUTS[idx[up ? k : 5 - k]]);
        }
    }

    @Test
    public void frameQuesJudgesByTheArrowAndTheOrderArray() {
        frameQues frame = new frameQues();
        int[] inOrder = {1, 2, 3};
        // With the identity order {1, 2, 3}, direction 1 is expected to accept ascending values
        // and 0 descending ones. With order {2, 1, 3} the values are judged by those ranks, so {5,
        // 3, 8} passes and the sorted {3, 5, 8} fails.
        assertEquals(1, frame.correctness(new int[]{3, 5, 8}, inOrder, 3, 1));
        assertEquals(0, frame.correctness(new int[]{3, 5, 8}, inOrder, 3, 0));
        assertEquals(1, frame.correctness(new int[]{8, 5, 3}, inOrder, 3, 0));
        assertEquals(1, frame.correctness(new int[]{5, 3, 8}, new int[]{2, 1, 3}, 3, 1));
        assertEquals(0, frame.correctness(new int[]{3, 5, 8}, new int[]{2, 1, 3}, 3, 1));
    }

    @Test
    public void level2ScoresARightOrderAndEndsOnTheThirdMiss() {
        // Stores a higher best under the level's preferences name before the game opens, so the
        // results should show 7 rather than this run's 1.
        Screens.app().getSharedPreferences("arrange_level2", 0).edit().putInt("highscore", 7).commit();
        arrange_level2 game = Screens.open(arrange_level2.class);
        // toggle == 1 is taken as the ascending direction; the negated form below places each
        // later round backwards, giving a miss each time.
        place(game, game.passit, game.toggle == 1);
        assertEquals("1", Screens.text(game, R.id.score));
        place(game, game.passit, game.toggle != 1);
        assertEquals(0.3f, Screens.alpha(game, R.id.indi3), 0);
        place(game, game.passit, game.toggle != 1);
        // After two misses no screen has been started yet; the third miss below is what opens the
        // results.
        assertEquals(null, Screens.started());
        place(game, game.passit, game.toggle != 1);

        score_disp_all result = Screens.open(Screens.started());
        assertEquals("1", Screens.text(result, R.id.score));
        assertEquals("7", Screens.text(result, R.id.highscore));
        assertEquals(1, highshare.ref_count);
        Screens.tap(result, R.id.next);
        Screens.assertStarted(arrange_level4.class);
        // The level menu is expected to show the stored best, 7, because the run's single point
        // did not beat it.
        assertEquals("7", Screens.text(Screens.open(arrange_levels.class), R.id.sco2));
    }

    @Test
    public void level4HidesTheNumbersThenScoresARightOrder() {
        arrange_level4 game = Screens.open(arrange_level4.class);
        // The inputs are expected to become enabled only once the numbers are hidden, which may
        // take up to 8 s of real time here.
        Screens.waitFor(() -> game.findViewById(R.id.ip1).isEnabled(), 8000);
        assertEquals("", Screens.text(game, R.id.ip1));
        place(game, game.passit, game.toggle == 1);
        assertEquals("1", Screens.text(game, R.id.score));
        assertEquals("CORRCT TRY", Screens.text(game, R.id.status_try));
    }

    @Test
    public void level5ScoresNumbersPlacedByTheSlotRanks() {
        arrange_level5 game = Screens.open(arrange_level5.class);
        Screens.waitFor(() -> game.findViewById(R.id.ip1).isEnabled(), 8000);
        Integer[] idx = ranked(game.passit);
        for (int slot = 0; slot < 6; slot++) {
            // game.order[slot] is a 1-based rank, so slot k receives the input holding the number
            // of that rank; an order starting {3, 1, ...} taps the third-smallest number first.
            Screens.tap(game, INPUTS[idx[game.order[slot] - 1]]);
        }
        assertEquals("1", Screens.text(game, R.id.score));
    }

    @Test
    public void aStoppedLevelOpensMinimisedWhoseReplayReopensIt() {
        ActivityController<arrange_level5> stopped = Robolectric.buildActivity(arrange_level5.class).setup();
        // Stopped with neither back set nor a result shown, the level is expected to start
        // minimised, which Screens.started then returns.
        stopped.pause().stop();
        minimised pause = Screens.open(Screens.started());
        Screens.tap(pause, R.id.replayit);
        Screens.assertStarted(arrange_level5.class);
    }
}
