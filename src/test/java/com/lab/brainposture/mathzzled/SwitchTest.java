/*
 * Plays the switch game's levels by writing the random fields each level reads, through the show
 * helpers, then tapping a side button. Each answer is judged by the life hearts' alpha: a full 1
 * means it was right, and 0.3 marks a lost life. Hearts dim from hi5 down to hi1, and the fifth
 * loss starts the result screen, whose buttons lead to the next level, the level menu or a retry.
 */
package com.lab.brainposture.mathzzled;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The switch game: its three levels' left/right rules, the game's end and its results. */
public class SwitchTest extends AppTest {

    /** Shows a number and a letter: pos 0 puts the number on the first face, col 0 makes that face cyan. */
    static void show(switch_itfast game, int col, int pos, int number, int letter) {
        // Set after the screen opens and before the tap, so the tap judges these values instead of
        // random ones.
        game.col_rand = col;
        game.pos_rand = pos;
        game.num_rand = number;
        game.char_rand = letter;
    }

    @Test
    public void level1JudgesTheFacesAndTheFifthMissOpensResults() {
        switch_itfast game = Screens.open(switch_itfast.class);
        show(game, 0, 0, 8, 12);
        Screens.tap(game, R.id.left_but);
        show(game, 0, 1, 8, 12);
        Screens.tap(game, R.id.right_but);
        show(game, 1, 1, 9, 12);
        Screens.tap(game, R.id.right_but);
        // All three answers above were right, so the first heart is still full.
        assertEquals(1f, Screens.alpha(game, R.id.hi5), 0);
        int[] hearts = {R.id.hi5, R.id.hi4, R.id.hi3, R.id.hi2, R.id.hi1};
        for (int miss = 0; miss < 5; miss++) {
            assertEquals(null, Screens.started());
            show(game, 0, 1, 8, 12);
            Screens.tap(game, R.id.left_but);
            assertEquals(0.3f, Screens.alpha(game, hearts[miss]), 0);
        }
        Screens.assertStarted(score_disp_switch.class);
        assertEquals(1, score_switched.level);

        // Opened directly with chosen scores. The miss run is expected to have added one
        // concentration result with sum 2 and a memory sum of 2.
        score_switched.score1 = 250;
        score_switched.highscore = 400;
        score_disp_switch result = Screens.open(score_disp_switch.class);
        assertEquals("250", Screens.text(result, R.id.score));
        assertEquals("400", Screens.text(result, R.id.highscore));
        assertEquals(1, highshare.conc_count);
        assertEquals(2, highshare.conc_sum);
        assertEquals(2, highshare.mem_sum);
        Screens.tap(result, R.id.next);
        Screens.assertStarted(switch_it2.class);
        Screens.tap(result, R.id.prev);
        Screens.assertStarted(switch_levels.class);
        Screens.tap(result, R.id.retry);
        Screens.assertStarted(switch_itfast.class);
    }

    @Test
    public void level2AnswersYesForAPrimeOrAVowelOnTheCyanFace() {
        switch_it2 game = Screens.open(switch_it2.class);
        show(game, 0, 7, 6);
        Screens.tap(game, R.id.left_but);
        assertEquals(1f, Screens.alpha(game, R.id.hi5), 0);
        show(game, 0, 8, 6);
        Screens.tap(game, R.id.left_but);
        assertEquals(0.3f, Screens.alpha(game, R.id.hi5), 0);
        // After one lost life the next heart is hi4, and it stays full only if this right-side
        // answer is judged correct.
        show(game, 1, 8, 1);
        Screens.tap(game, R.id.right_but);
        assertEquals(1f, Screens.alpha(game, R.id.hi4), 0);
    }

    /** Shows the number and the letter on the cyan first face; an even yesSide puts YES on the left. */
    static void show(switch_it2 game, int yesSide, int number, int letter) {
        game.col_rand = 0;
        game.pos_rand = 0;
        game.but_switch = yesSide;
        game.num_rand = number;
        game.char_rand = letter;
    }

    /** Shows the number 8 and the letter on the cyan first face. */
    static void show(switch_it3 game, int letter) {
        game.col_rand = 0;
        game.pos_rand = 0;
        game.num_rand = 8;
        game.char_rand = letter;
    }

    @Test
    public void level3AfterTheFlashAnswersLeftForALetterItShowed() {
        switch_flash_no flash = Screens.open(switch_flash_no.class);
        Screens.tap(flash, R.id.play);
        switch_it3 game = Screens.open(Screens.started());
        // The flash screen leaves the letters it showed in share_this, and the first of them must
        // be answered left.
        String shown = score_switched.share_this;
        show(game, game.alphabates.indexOf(shown.charAt(0)));
        Screens.tap(game, R.id.left_but);
        assertEquals(1f, Screens.alpha(game, R.id.hi5), 0);
        // Finds the first letter of alphabates that the flash did not show. This needs at least
        // one unshown letter, or charAt runs past the end.
        int unseen = 0;
        while (shown.indexOf(game.alphabates.charAt(unseen)) >= 0) {
            unseen++;
        }
        show(game, unseen);
        Screens.tap(game, R.id.left_but);
        assertEquals(0.3f, Screens.alpha(game, R.id.hi5), 0);
    }
}
