/*
 * Pins specific edge cases across statistics, High_share, the match levels and the switch levels,
 * driving each screen or setting its fields directly. Several tests write package-visible fields
 * such as prevOp, ans, random and prevent, then call the level's question or judging method, so
 * they depend on those names and on the order in which the levels draw random numbers. Two tests
 * control timing: one parks the AsyncTask executor behind a latch, and the other sleeps so that
 * timer ticks are queued before a tap.
 */
package com.lab.brainposture.mathzzled;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

/** The mended faults of the first commit, each failing before its mend. */
public class FaultsTest extends AppTest {

    /**
     * A twenty-entry history of zeros in which only the newest slot, index 19, holds the given
     * value.
     */
    static int[] history(int newest) {
        int[] h = new int[20];
        h[19] = newest;
        return h;
    }

    @Test
    public void consistencyCountsTheNewestEntryAndNeverDividesByZero() {
        // A lone non-zero newest entry, large or small, is expected to give a consistency of 0
        // without the call throwing.
        new statistics().consistency(history(100), history(100), history(100));
        assertEquals(0f, highshare.consi_stat, 0.0001f);
        new statistics().consistency(history(1), history(1), history(1));
        assertEquals(0f, highshare.consi_stat, 0.0001f);
        int[] flat = new int[20];
        Arrays.fill(flat, 40);
        // Twenty equal entries in every history are expected to give exactly 1.
        new statistics().consistency(flat, flat, flat);
        assertEquals(1f, highshare.consi_stat, 0.0001f);
    }

    @Test
    public void highShareSavesReflexAndMemorySums() {
        highshare.once_flag = false;
        highshare.ref_sum = 31;
        highshare.ref_count = 4;
        highshare.mem_sum = 27;
        highshare.mem_count = 5;
        score.level = -1;
        // The sums and counts are set directly, and opening High_share is expected to write each
        // of them under its own key in the High_share preferences.
        Screens.open(High_share.class);
        android.content.SharedPreferences saved = Screens.app().getSharedPreferences("High_share", 0);
        assertEquals(31, saved.getInt("ref_sum", 0));
        assertEquals(4, saved.getInt("ref_count", 0));
        assertEquals(27, saved.getInt("mem_sum", 0));
        assertEquals(5, saved.getInt("mem_count", 0));
    }

    @Test
    public void level3ClearingAnEmptyThirdSlotFreesNoTile() {
        level3 game = Screens.open(level3.class);
        // A tile is tapped, then the fourth slot view, then the same tile again; the third slot
        // must still be empty afterwards.
        Screens.tap(game, R.id.button4);
        Screens.tap(game, R.id.textView4);
        Screens.tap(game, R.id.button4);
        assertEquals("", Screens.text(game, R.id.textView3));
    }

    @Test
    public void level3TakesZeroInTheThirdSlotUnlessItDivides() {
        level3 game = Screens.open(level3.class);
        game.prevOp = 2;
        game.prevOp2 = 0;
        game.targetValue = 4;
        game.ans[0] = 12;
        game.ans[1] = 8;
        game.ans[2] = 0;
        // With prevOp2 at 0, the 0 in the third slot is expected to count, giving score_2 1 with
        // finish at 3. Switching prevOp2 to 3 makes the same answers a miss, which takes finish to
        // 2.
        game.correctness();
        assertEquals(1, game.score_2);
        assertEquals(3, game.finish);
        game.prevOp2 = 3;
        game.correctness();
        assertEquals(2, game.finish);
    }

    @Test
    public void level4IgnoresATileWhileAllSlotsAreFullAndJudgesARefillOnceAPowerIsChosen() {
        level4 game = Screens.open(level4.class);
        // Once all three slots are filled, each tap on the first slot frees it for exactly one
        // refill. The second tile tapped each time finds every slot full, so it is expected to
        // stay undimmed while the slot shows tile 3's number.
        MatchTest.answer(game, 0, 1, 2);
        Screens.tap(game, R.id.textView);
        MatchTest.answer(game, 3, 4);
        assertEquals(1f, Screens.alpha(game, R.id.button5), 0);
        Screens.tap(game, R.id.textView);
        MatchTest.answer(game, 3, 0);
        assertEquals(1f, Screens.alpha(game, R.id.button), 0);
        assertEquals(Screens.text(game, R.id.button4), Screens.text(game, R.id.textView));

        game.random[0] = new java.util.Random(3);
        game.rand[0] = new java.util.Random(3);
        int[] right;
        do {
            game.prevent = 1;
            game.framquestion();
        } while ((right = MatchTest.solve(game, game.answer, game.powpos, game.exponent, true)) == null);
        // The right tiles fill the slots, then the first slot is cleared, power pop1 is chosen and
        // tile 0 is placed again; the refilled answer is expected to score.
        MatchTest.answer(game, right);
        Screens.tap(game, R.id.textView);
        Screens.tap(game, R.id.pop1);
        MatchTest.answer(game, right[0]);
        assertEquals(1, game.score_2);
    }

    @Test
    public void level1KeepsAPlacedZeroInItsSlot() {
        level1 game = Screens.open(level1.class);
        // 0 + 4 * 2 with 14 and 18 beside it, the tiles in that order
        game.random[0] = new MatchTest.Dice(0, 4, 0, 14, 18, 1, 2, 0, 1, 2, 3, 4);
        game.prevent = 1;
        game.framquestion();
        // Using the layout in the comment above, tile 3 (14) goes into the second slot and is then
        // cleared, and tile 1 (4) takes its place. The 0 must still be in the first slot, and tile
        // 2 then completes 0 + 4 * 2 for a point.
        MatchTest.answer(game, 0, 3);
        Screens.tap(game, R.id.textView3);
        MatchTest.answer(game, 1);
        assertEquals("0", Screens.text(game, R.id.textView));
        assertEquals("4", Screens.text(game, R.id.textView3));
        MatchTest.answer(game, 2);
        assertEquals(1, game.score_2);
    }

    @Test
    public void level3TappingAnEmptySlotFreesNoTile() {
        level3 game = Screens.open(level3.class);
        // After all three slots are filled, tile 2 is tapped again and then the fourth slot view;
        // button3 must stay dimmed.
        MatchTest.answer(game, 0, 1, 2);
        MatchTest.answer(game, 2);
        Screens.tap(game, R.id.textView4);
        assertEquals(0.3f, Screens.alpha(game, R.id.button3), 0);
    }

    @Test
    public void level4LeftInItsTimersStartPauseTimesNothingOut() throws InterruptedException {
        java.util.concurrent.CountDownLatch held = new java.util.concurrent.CountDownLatch(1);
        java.util.concurrent.ExecutorService timers = java.util.concurrent.Executors.newSingleThreadExecutor();
        timers.execute(() -> {
            try {
                held.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
        // The only executor thread is busy waiting on the latch and AsyncTasks are routed to it,
        // so the level's first timer cannot run until after the activity is stopped.
        org.robolectric.shadows.ShadowPausedAsyncTask.overrideExecutor(timers);
        level4 game = org.robolectric.Robolectric.buildActivity(level4.class).setup().pause().stop().get();
        level4.timer_start first = game.timerStart;
        held.countDown();
        Screens.waitFor(() -> first.getStatus() == android.os.AsyncTask.Status.FINISHED, 15000);
        // Once the latch is released, that timer runs to FINISHED after the stop, and finish is
        // expected to remain 3.
        assertEquals(3, game.finish);
        timers.shutdownNow();
    }

    /** Each answer comes after two ticks were posted and before they are handled, as on a busy phone. */
    @Test
    public void switchLevelsScoreARightAnswerGivenBetweenTicks() throws InterruptedException {
        switch_itfast fast = Screens.open(switch_itfast.class);
        // Sleeping 200 ms of real time lets the background timer post ticks that the main looper
        // has not yet handled.
        Thread.sleep(200);
        SwitchTest.show(fast, 0, 0, 8, 12);
        Screens.tap(fast, R.id.left_but);
        Screens.waitFor(() -> fast.score > 0, 2000);
        fast.prevent = true; // as leaving it does, which ends its timer

        switch_it2 second = Screens.open(switch_it2.class);
        Thread.sleep(200);
        SwitchTest.show(second, 0, 7, 6);
        Screens.tap(second, R.id.left_but);
        Screens.waitFor(() -> second.score > 0, 2000);
        second.prevent = true;

        // The third level gets a known share_this string before it opens, and its shown letter is
        // then chosen by its position in alphabates.
        score_switched.share_this = "ABCDE";
        switch_it3 third = Screens.open(switch_it3.class);
        Thread.sleep(200);
        SwitchTest.show(third, third.alphabates.indexOf('A'));
        Screens.tap(third, R.id.left_but);
        Screens.waitFor(() -> third.score > 0, 2000);
    }

    @Test
    public void switchLevel1TakesUAsAVowel() {
        switch_itfast game = Screens.open(switch_itfast.class);
        // With 9 as the last value shown, a left tap leaves hi5 undimmed; with 10 the same tap
        // dims it to 0.3.
        SwitchTest.show(game, 0, 0, 7, 9);
        Screens.tap(game, R.id.left_but);
        assertEquals(1f, Screens.alpha(game, R.id.hi5), 0);
        SwitchTest.show(game, 0, 0, 7, 10);
        Screens.tap(game, R.id.left_but);
        assertEquals(0.3f, Screens.alpha(game, R.id.hi5), 0);
    }
}
