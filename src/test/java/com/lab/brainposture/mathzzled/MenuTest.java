/*
 * Drives the menu screens through Screens: each test sets highshare's static progress fields,
 * opens a screen with Robolectric, taps buttons by view id and checks either a view's text or the
 * intent that Screens.started reports. Each read drains the started intents, so each assertStarted
 * checks only what the tap before it started.
 */
package com.lab.brainposture.mathzzled;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;

import org.junit.Test;

/** Main menu, game picker, level menus, help screens, achievements, statistics and highscores. */
public class MenuTest extends AppTest {

    @Test
    public void mainMenuShowsTheEarnedTitleAndOpensEachScreen() {
        // The title label is the entry at index tag_no of the taggs string array, so index 8 must
        // give this text.
        highshare.tag_no = 8;
        Mainpage menu = Screens.open(Mainpage.class);
        assertEquals("MATH JUNKIE", Screens.text(menu, R.id.tags));
        // Expects opening the menu to leave score.level at -1, the value that High_share maps back
        // to the main menu.
        assertEquals(-1, score.level);
        Screens.tap(menu, R.id.play);
        Screens.assertStarted(games.class);
        Screens.tap(menu, R.id.about);
        Screens.assertStarted(about_next.class);
        Screens.tap(menu, R.id.achive);
        Screens.assertStarted(achievement.class);
        Screens.tap(menu, R.id.stats);
        Screens.assertStarted(statistics.class);
        Screens.tap(menu, R.id.rate);
        // started() returns only the newest intent since the last read, so this is the store
        // intent from the rate tap.
        Intent rate = Screens.started();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.lab.brainposture.mathzzled", rate.getData().toString());
    }

    @Test
    public void theFirstMenuOfAProcessStartsHighShareOnce() {
        // freshProgress sets cnt true to keep High_share from starting. Clearing it mimics the
        // first menu of a process, and the second open must then start nothing.
        highshare.cnt = false;
        Screens.open(Mainpage.class);
        Screens.assertStarted(High_share.class);
        Screens.open(Mainpage.class);
        assertEquals(null, Screens.started());
    }

    @Test
    public void gamePickerOpensEachGamesMenu() {
        games picker = Screens.open(games.class);
        Screens.tap(picker, R.id.match);
        Screens.assertStarted(Levels.class);
        Screens.tap(picker, R.id.catchthem);
        Screens.assertStarted(find_levels.class);
        Screens.tap(picker, R.id.arrange);
        Screens.assertStarted(arrange_levels.class);
        Screens.tap(picker, R.id.switch_it);
        Screens.assertStarted(switch_levels.class);
    }

    /**
     * Opens the menu afresh for each entry, taps buttons[i] and expects opens[i]. opens needs at
     * least as many entries as buttons, and closeAll later shuts every screen opened here.
     */
    static void check(Class<? extends Activity> menu, int[] buttons, Class<?>... opens) {
        for (int i = 0; i < buttons.length; i++) {
            Screens.tap(Screens.open(menu), buttons[i]);
            Screens.assertStarted(opens[i]);
        }
    }

    @Test
    public void levelMenusShowHighsAndOpenLevelsAndHelp() {
        highshare.level1_high = 11;
        highshare.level4_high = 14;
        highshare.arr_level5_high = 25;
        highshare.switch_level2_high = 32;
        Levels match = Screens.open(Levels.class);
        assertEquals("11", Screens.text(match, R.id.sco1));
        assertEquals("14", Screens.text(match, R.id.sco4));
        assertEquals("25", Screens.text(Screens.open(arrange_levels.class), R.id.sco5));
        assertEquals("32", Screens.text(Screens.open(switch_levels.class), R.id.sco2));

        int[] levels = {R.id.level1, R.id.level3, R.id.level4, R.id.simp};
        check(Levels.class, levels, level1.class, level3.class, level4.class, instr_level1.class);
        // arrange_levels and find_levels use the same ids, so one array serves both. find_levels
        // sends both the simple and the moderate help buttons to instr_find.
        int[] menu = {R.id.level2, R.id.level4, R.id.level5, R.id.help_simp, R.id.help_mod, R.id.help_hard};
        check(arrange_levels.class, menu, arrange_level2.class, arrange_level4.class, arrange_level5.class,
                instr_arrange.class, instr_arrange2.class, instr_arrange3.class);
        check(find_levels.class, menu, Findit.class, Findit2.class, Find_level3.class,
                instr_find.class, instr_find.class, instr_find_hard.class);
        int[] switches = {R.id.level1, R.id.level2, R.id.level3, R.id.help_simp, R.id.help_mod, R.id.help_hard};
        check(switch_levels.class, switches, switch_itfast.class, switch_it2.class, switch_flash_no.class,
                instr_switch1.class, instr_switch2.class, instr_switch3.class);

        Activity help = Screens.open(instr_arrange3.class);
        Screens.tap(help, R.id.close);
        assertTrue(help.isFinishing());
    }

    @Test
    public void leavingTheMatchMenuAssignsTitles() {
        highshare.level1_high = 240;
        // Built directly rather than through Screens.open, so closeAll never sees this controller.
        // Pausing it must assign title 6 for a match high of 240.
        org.robolectric.Robolectric.buildActivity(Levels.class).setup().pause();
        assertEquals(6, highshare.tag_no);
    }

    @Test
    public void achievementsListEarnedTitlesGamesAndCompletion() {
        highshare.kick_start = true;
        highshare.nash = true;
        highshare.game_count = 1500;
        achievement screen = Screens.open(achievement.class);
        LinearLayout list = screen.findViewById(R.id.lin_but);
        // With these two flags set, the list must hold three buttons, the last one labelled NASH.
        assertEquals(3, list.getChildCount());
        assertEquals("NASH", ((android.widget.Button) list.getChildAt(2)).getText().toString());
        assertEquals("1500", Screens.text(screen, R.id.game_count));
        assertEquals("54.6", Screens.text(screen, R.id.completion));
    }

    @Test
    public void statisticsShowsTheFourPercentages() {
        // The expected strings cut the concentration value to two decimals without rounding
        // (42.567 gives 42.56). They show the consistency fraction as a whole percent with its
        // fraction dropped (0.8765 gives 87.0).
        highshare.stat_final = 42.567f;
        highshare.ref_stat_final = 10f;
        highshare.mem_stat_final = 5.5f;
        highshare.consi_stat = 0.8765f;
        statistics screen = Screens.open(statistics.class);
        assertEquals("42.56 %", Screens.text(screen, R.id.conc_per));
        assertEquals("10.0 %", Screens.text(screen, R.id.ref_per));
        assertEquals("5.5 %", Screens.text(screen, R.id.mem_per));
        assertEquals("87.0 %", Screens.text(screen, R.id.cons_per));
    }

    @Test
    public void highscoresKeepsTheLargerMatchHighsThenOpensLevels() {
        // In the highscores file, the stored 55 beats the in-memory 40 and is loaded. The
        // in-memory 70 beats the stored 5 and is written back, and then Levels opens.
        Screens.app().getSharedPreferences("highscores", 0).edit().putInt("level1", 55).putInt("level3", 5).commit();
        highshare.level1_high = 40;
        highshare.level3_high = 70;
        Screens.open(highscores.class);
        assertEquals(55, highshare.level1_high);
        assertEquals(70, highshare.level3_high);
        assertEquals(70, Screens.app().getSharedPreferences("highscores", 0).getInt("level3", 0));
        Screens.assertStarted(Levels.class);
    }
}
