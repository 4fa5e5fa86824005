/*
 * Checks that the High_share screen saves highshare's static progress to the "High_share"
 * preference file and reads it back, and that it picks the next menu from score.level. Also covers
 * the Tags title rules and the statistics methods that game results feed. Statistics tests call a
 * new statistics instance directly and read its results from highshare.
 */
package com.lab.brainposture.mathzzled;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import org.junit.Test;

/** Saved progress (High_share), titles (Tags) and the statistics rules that the results feed. */
public class ProgressTest extends AppTest {

    /**
     * Mode 0 is Context.MODE_PRIVATE.
     */
    static SharedPreferences saved() {
        return Screens.app().getSharedPreferences("High_share", 0);
    }

    @Test
    public void progressIsSavedAndLoadedBackInANewProcess() {
        highshare.tag_no = 5;
        highshare.kick_start = true;
        highshare.find_level2_high = 30;
        highshare.game_count = 7;
        highshare.mem_sum = 12;
        // Array slots are saved under one key per index, so slot 19 appears as conc19.
        highshare.conc_stats_store[19] = 44;
        score.level = 99;
        Screens.open(High_share.class);
        Screens.assertStarted(arrange_levels.class);
        assertEquals(44, saved().getInt("conc19", 0));

        // Zeroes every static highshare field, as a new process would start, so the values
        // asserted next can only come from the saved file.
        Screens.freshProgress();
        highshare.once_flag = true;
        score.level = 0;
        Screens.open(High_share.class);
        Screens.assertStarted(Levels.class);
        assertEquals(5, highshare.tag_no);
        assertTrue(highshare.kick_start);
        assertEquals(30, highshare.find_level2_high);
        assertEquals(7, highshare.game_count);
        assertEquals(12, highshare.mem_sum);
    }

    @Test
    public void aStoredHighIsOnlyRaised() {
        // A stored value above the in-memory one wins on load, and an in-memory value above the
        // stored one is written back. So 55 and 80 come in, while 70 replaces the stored 5.
        saved().edit().putInt("level1", 55).putInt("find_level5", 80).putInt("switch_level3", 5).commit();
        highshare.level1_high = 40;
        highshare.switch_level3_high = 70;
        score.level = 9999;
        Screens.open(High_share.class);
        Screens.assertStarted(switch_levels.class);
        assertEquals(55, highshare.level1_high);
        assertEquals(80, highshare.find_level5_high);
        assertEquals(70, highshare.switch_level3_high);
        assertEquals(70, saved().getInt("switch_level3", 0));
    }

    @Test
    public void scoreLevelPicksTheMenu() {
        // 999 picks the find menu and -1 the main menu. Elsewhere 0, 99 and 9999 pick the match,
        // arrange and switch menus.
        score.level = 999;
        Screens.open(High_share.class);
        Screens.assertStarted(find_levels.class);
        score.level = -1;
        Screens.open(High_share.class);
        Screens.assertStarted(Mainpage.class);
    }

    @Test
    public void titlesFollowTheHighs() {
        // Each check recomputes tag_no from the highs: all zero gives 0, and a level4 high of 100
        // gives 10. Adding level1 100 and level3 50 gives 3, and repeating the call keeps 3.
        Tags tags = new Tags();
        tags.check();
        assertEquals(0, highshare.tag_no);
        highshare.level4_high = 100;
        tags.check();
        assertEquals(10, highshare.tag_no);
        highshare.level1_high = 100;
        highshare.level3_high = 50;
        tags.check();
        assertEquals(3, highshare.tag_no);
        tags.check();
        assertEquals(3, highshare.tag_no);
    }

    @Test
    public void expertAndGrandMasterNeedTheirFloors() {
        // Every high meets its floor except one, so no title is set until level4 reaches 350 for
        // expert and arr_level5 reaches 500 for grand master.
        highshare.level1_high = 3651;
        highshare.level4_high = 349;
        highshare.arr_level5_high = 150;
        highshare.find_level3_high = 350;
        new Tags().check();
        assertTrue(!highshare.expert);
        highshare.level4_high = 350;
        new Tags().check();
        assertEquals(17, highshare.tag_no);
        highshare.level1_high = 5000;
        highshare.level4_high = 500;
        highshare.arr_level5_high = 499;
        highshare.find_level3_high = 500;
        new Tags().check();
        assertTrue(!highshare.grandmaster);
        highshare.arr_level5_high = 500;
        new Tags().check();
        assertEquals(18, highshare.tag_no);
    }

    @Test
    public void concentrationTakesABaselineThenComparesThenStartsOver() {
        statistics stats = new statistics();
        highshare.conc_count = 5;
        highshare.conc_sum = 123;
        // At a count of 5 the call only copies conc_sum into the baseline fconc_sum.
        stats.concentrate(0, 10, 0f);
        assertEquals(123, highshare.fconc_sum);

        highshare.conc_count = 12;
        highshare.conc_sum = 5600;
        stats.concentrate(5000, 10, 30f);
        assertEquals(23.0f, highshare.stat_final, 0.001f);
        assertEquals(23, highshare.conc_stats_store[19]);

        // The same count and sum, with 3 instead of 30 as the last argument, must give a final
        // value of 0.
        stats.concentrate(5000, 10, 3f);
        assertEquals(0f, highshare.stat_final, 0);

        // At count 21 the pass value becomes 20 and the count drops by 12, to 9.
        highshare.conc_count = 21;
        stats.concentrate(5000, 10, 3f);
        assertEquals(20, highshare.pass);
        assertEquals(9, highshare.conc_count);
    }

    @Test
    public void reflexAndMemoryFollowTheSameWindows() {
        statistics stats = new statistics();
        highshare.ref_count = 12;
        highshare.ref_sum = 5600;
        stats.reflex(5000, 10, 30f);
        assertEquals(23.0f, highshare.ref_stat_final, 0.001f);
        highshare.ref_count = 21;
        stats.reflex(0, 20, 0f);
        assertEquals(40, highshare.ref_pass);

        highshare.mem_count = 12;
        highshare.mem_sum = 6400;
        stats.memory(5000, 10, 0f);
        assertEquals(14.0f, highshare.mem_stat_final, 0.001f);
        highshare.mem_count = 3;
        highshare.mem_sum = 77;
        stats.memory(0, 10, 0f);
        assertEquals(77, highshare.fmem_sum);
    }
}
