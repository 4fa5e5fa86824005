/*
 * Plays the find game through find_levels and the three Findit variants, checking tile layout, the
 * hide step, streak scoring, the three-miss ending, per-level bests and the minimised path. round
 * calls frame and hide back to back, so a test can answer at once instead of waiting out
 * show_time. frame also bumps round, which stops the previous round's timer from acting.
 */
package com.lab.brainposture.mathzzled;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The find game: find_levels, its three levels, their results and replay. */
public class FindTest extends AppTest {

    /** Lays out a round and hides its numbers, as the round's timer does once show_time is over. */
    static void round(Findit game, int target, int... nums) {
        // frame starts a new timer that would only hide the tiles after show_time; calling hide
        // directly makes them tappable at once while that timer keeps counting.
        game.frame(nums, target);
        game.hide();
    }

    @Test
    public void level1FromFindLevelsFindsTheTileThatHeldTheTarget() {
        // The level2 button on find_levels is expected to open plain Findit, whose six tiles leave
        // tile7 GONE.
        Screens.tap(Screens.open(find_levels.class), R.id.level2);
        Findit game = Screens.open(Screens.started());
        assertEquals(Findit.class, game.getClass());
        assertEquals(View.GONE, game.findViewById(R.id.tile7).getVisibility());

        // This round replaces the one onCreate framed; its tiles stay disabled until the new timer
        // reaches step -1 after 3000 ms and calls hide.
        game.frame(new int[]{12, 40, 7, 33, 58, 21}, 33);
        assertEquals("33", Screens.text(game, R.id.tile4));
        assertFalse(game.findViewById(R.id.tile4).isEnabled());
        Screens.waitFor(() -> game.hidden, 5000);
        assertEquals("", Screens.text(game, R.id.tile4));
        assertEquals("33", Screens.text(game, R.id.target));
        // Tapping the tile that holds 33 is a first right answer, so scoreinc becomes 1 and scores
        // becomes 1.
        Screens.tap(game, R.id.tile4);
        assertEquals("1", Screens.text(game, R.id.score));

        round(game, 33, 12, 40, 7, 33, 58, 21);
        // tile1 holds 12, not 33, so miss runs once and only indi3 is dimmed.
        Screens.tap(game, R.id.tile1);
        assertEquals(0.3f, Screens.alpha(game, R.id.indi3), 0);
        assertEquals(1f, Screens.alpha(game, R.id.indi2), 0);
    }

    @Test
    public void streakThirdMissAndBestReachResultsAndMenu() {
        // Findit reads its best through getPreferences, whose file is named after the activity's
        // class, so seeding "Findit" sets the best to 2.
        Screens.app().getSharedPreferences("Findit", 0).edit().putInt("highscore", 2).commit();
        Findit game = Screens.open(Findit.class);
        int[] nums = {12, 40, 7, 33, 58, 21};
        // Right, right, miss, right: scoreinc goes 1, 2, back to 0, then 1, so the score reads 1,
        // 3, 3 and then 4.
        round(game, 40, nums);
        Screens.tap(game, R.id.tile2);
        round(game, 7, nums);
        Screens.tap(game, R.id.tile3);
        assertEquals("3", Screens.text(game, R.id.score));
        round(game, 7, nums);
        Screens.tap(game, R.id.tile1);
        round(game, 7, nums);
        Screens.tap(game, R.id.tile3);
        assertEquals("4", Screens.text(game, R.id.score));
        round(game, 7, nums);
        Screens.tap(game, R.id.tile1);
        assertEquals(null, Screens.started());
        round(game, 7, nums);
        Screens.tap(game, R.id.tile1);
        // The third miss dims indi1, saves 4 over the stored 2 and starts score_disp_all.
        assertEquals(0.3f, Screens.alpha(game, R.id.indi1), 0);

        score_disp_all result = Screens.open(Screens.started());
        assertEquals("4", Screens.text(result, R.id.score));
        assertEquals("4", Screens.text(result, R.id.highscore));
        assertEquals(4, Screens.app().getSharedPreferences("Findit", 0).getInt("highscore", 0));
        Screens.tap(result, R.id.retry);
        Screens.assertStarted(Findit.class);
        assertEquals("4", Screens.text(Screens.open(find_levels.class), R.id.sco2));
    }

    @Test
    public void aLowerScoreKeepsTheStoredBest() {
        Screens.app().getSharedPreferences("Findit2", 0).edit().putInt("highscore", 9).commit();
        ActivityController<Findit2> c = Robolectric.buildActivity(Findit2.class).setup();
        Findit2 game = c.get();
        assertEquals(View.VISIBLE, game.findViewById(R.id.tile9).getVisibility());
        // Findit2 shows all nine tiles, and its onCreate sets find_score1.level to its own level,
        // 2.
        assertEquals(2, find_score1.level);
        round(game, 5, 1, 2, 3, 4, 5, 6, 7, 8, 9);
        Screens.tap(game, R.id.tile5);
        score.back = true;
        // With back set, onStop clears the flag instead of starting minimised. save keeps the
        // stored 9 because 1 is not higher, yet it records 1 as this level's score.
        c.pause().stop();
        assertEquals(9, highshare.find_level2_high);
        assertEquals(1, find_score2.scored);
        assertEquals(null, Screens.started());
    }

    @Test
    public void level3ScoresWhenBothTilesOfTheSumAreTapped() {
        Screens.tap(Screens.open(find_levels.class), R.id.level5);
        Findit game = Screens.open(Screens.started());
        assertEquals(Find_level3.class, game.getClass());
        int[] nums = {12, 40, 7, 33, 58, 21, 90, 3, 64};
        // Target 45 is 33 + 12. The tap on tile4 only marks it, dimming it to 0.3 with the score
        // still 0, and the tap on tile1 completes the sum.
        round(game, 45, nums);
        Screens.tap(game, R.id.tile4);
        assertEquals("0", Screens.text(game, R.id.score));
        Screens.tap(game, R.id.tile1);
        assertEquals("1", Screens.text(game, R.id.score));
        round(game, 45, nums);
        // 12 + 40 = 52, which misses 45, so this pair costs one life.
        Screens.tap(game, R.id.tile1);
        Screens.tap(game, R.id.tile2);
        assertEquals(0.3f, Screens.alpha(game, R.id.indi3), 0);
    }

    @Test
    public void runningOutOfTimeIsAMiss() {
        Findit game = Screens.open(Findit2.class);
        // Findit2 shows its numbers for 2000 ms (20 steps), then counts 100 steps, and step 99
        // calls miss, so the first time-out comes about 12 s after opening.
        Screens.waitFor(() -> game.finish == 1, 15000);
        assertEquals(0.3f, Screens.alpha(game, R.id.indi3), 0);
        assertTrue(game.scoreinc == 0);
    }

    @Test
    public void stoppedLevelOpensMinimisedWhoseReplayReopensIt() {
        ActivityController<Find_level3> c = Robolectric.buildActivity(Find_level3.class).setup();
        // onStop finishes the level on every path; with neither disp nor back set, it also starts
        // minimised.
        c.pause().stop();
        assertTrue(c.get().isFinishing());
        minimised pause = Screens.open(Screens.started());
        Screens.tap(pause, R.id.replayit);
        Screens.assertStarted(Find_level3.class);
    }
}
