/*
 * Shows the result of a finished find-it or arrange round and adds that round's score to the
 * running totals kept on highshare. onCreate picks the game family from scor.level, with 999 for
 * find-it and 99 for arrange, and picks the sub-level from the matching score holder. It copies
 * that holder's score and high score, and adds weighted amounts to the concentration, reflex,
 * memory and overall sums and counts. It then passes stored totals to statistics and shows both
 * numbers. The prev, next and retry buttons map the same family and sub-level to another screen,
 * and the activity finishes itself once stopped.
 */
package com.lab.brainposture.mathzzled;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class score_disp_all extends Activity {

    /**
     * scor.level decides the game family here in onCreate and again in onBackPressed, and the
     * other holders supply each sub-level's level, score and high score.
     */
    score scor = new score();
    score2 sco2 = new score2();
    score3 score3 = new score3();
    score4 score4 = new score4();
    arrange_score arr_score = new arrange_score();
    arrange_score3 arr_score3 = new arrange_score3();
    arrange_score2 arr_score2 = new arrange_score2();
    arrange_score4 arr_score4 = new arrange_score4();
    arrange_score5 arr_score5 = new arrange_score5();
    find_score1 find_score1_2 = new find_score1();
    find_score2 find_score2_2 = new find_score2();
    find_score3 find_score3_2 = new find_score3();
    statistics stats = new statistics();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_disp_all);

        scor.disp = true;
        int finalLevel;
        // Both stay 0, and are shown as 0, when the level matches no case below.
        int scores=0;
        int highscore=0;
        final Button prev = (Button) findViewById(R.id.prev);
        final Button next = (Button) findViewById(R.id.next);
        Button retry = (Button) findViewById(R.id.retry);
        finalLevel = scor.level;

        switch (finalLevel) {

            // 999 marks a find-it round. The sub-level always comes from find_score1_2.level, even
            // when the scores are then taken from the level 2 or level 3 holder.
            case 999:
                /*case of find it*/
                switch (find_score1_2.level) {
                    case 1:
                        highscore = find_score1_2.highs;
                        scores = find_score1_2.scored;

                        // Level 1 adds the full score to the concentration, overall and memory
                        // sums but only a third of it to reflex, by integer division: a score of
                        // 31 adds 10 to ref_sum.
                        highshare.conc_count++;
                        highshare.conc_sum = highshare.conc_sum + scores;
                        highshare.score_sum = highshare.score_sum + scores;
                        highshare.ref_sum = highshare.ref_sum + scores /3;
                        highshare.ref_count++;
                        highshare.mem_count++;
                        highshare.mem_sum= highshare.mem_sum + scores ;

                        break;

                    case 2:
                        highscore = find_score2_2.highs;
                        scores = find_score2_2.scored;

                        highshare.conc_count++;
                        highshare.conc_sum = highshare.conc_sum + scores;
                        highshare.score_sum = highshare.score_sum + scores;

                        highshare.ref_count++;
                        highshare.ref_sum = highshare.ref_sum + scores;

                        highshare.mem_count++;
                        // The weight of 1.2 turns the sum into a double before the cast truncates
                        // it. With mem_sum 10, a score of 25 gives 10 + 30.0, stored as 40, and a
                        // score of 7 gives 10 + 8.4, stored as 18.
                        highshare.mem_sum = (int) (highshare.mem_sum + scores * 1.2);

                        break;

                    case 3:
                        highscore = find_score3_2.highs;
                        scores = find_score3_2.scored;

                        highshare.conc_count++;
                        highshare.conc_sum = highshare.conc_sum + scores ;

                        highshare.ref_count++;
                        highshare.score_sum = highshare.score_sum + scores ;
                        highshare.ref_sum = highshare.ref_sum + scores;

                        highshare.mem_count++;
                        // Level 3 weighs memory by 2.4, so a score of 25 adds 60.
                        highshare.mem_sum = (int) (highshare.mem_sum + scores * 2.4);

                        break;

                }

                /*case of find it ends*/

                break;

            // 99 marks an arrange round. The sub-level comes from arr_score.level and selects
            // which of the five arrange holders supplies the scores.
            case 99:
                /*case of arrange level*/

                switch (arr_score.level) {
                    case 1:
                        highscore = arr_score.high;
                        scores = arr_score.scored;

                        highshare.conc_count++;
                        // Level 1 scales down by integer division. A score of 10 adds 3 to
                        // concentration, 5 to reflex and 2 to memory, but the full 10 to
                        // score_sum.
                        highshare.conc_sum = highshare.conc_sum + scores / 3;
                        highshare.score_sum = highshare.score_sum + scores;
                        highshare.ref_sum = highshare.ref_sum + scores / 2;
                        highshare.ref_count++;
                        highshare.mem_count++;
                        highshare.mem_sum=highshare.mem_sum+scores/5;

                        break;

                    case 2:

                        highscore = arr_score2.high;
                        scores = arr_score2.scored;

                        highshare.conc_count++;
                        // Dividing by 1.5 yields a double, and the cast applies after the old sum
                        // is added. With conc_sum 4, a score of 10 gives 4 + 6.67, stored as 10.
                        highshare.conc_sum = (int) (highshare.conc_sum + scores / 1.5);
                        highshare.score_sum = highshare.score_sum + scores;
                        highshare.ref_sum = highshare.ref_sum + scores;
                        highshare.ref_count++;
                        highshare.mem_count++;
                        highshare.mem_sum= highshare.mem_sum+ scores/5;

                        break;

                    case 3:

                        highscore = arr_score3.high;
                        scores = arr_score3.scored;

                        highshare.conc_count++;
                        highshare.conc_sum = highshare.conc_sum + scores ;
                        highshare.score_sum = highshare.score_sum + scores;
                        highshare.ref_sum = highshare.ref_sum + scores;
                        highshare.ref_count++;
                        highshare.mem_count++;
                        // Levels 1 to 3 give memory only a fifth of the score, while level 4 adds
                        // it whole and level 5 adds 1.3 times it.
                        highshare.mem_sum=highshare.mem_sum+scores/5;
                        break;

                    case 4:
                        highscore = arr_score4.high;
                        scores = arr_score4.scored;

                        highshare.conc_count++;
                        highshare.conc_sum = highshare.conc_sum + scores ;
                        highshare.score_sum = highshare.score_sum + scores;
                        highshare.ref_sum = highshare.ref_sum + scores;
                        highshare.ref_count++;
                        highshare.mem_count++;
                        highshare.mem_sum= highshare.mem_sum+ scores;
                        break;

                    case 5:

                        highscore = arr_score5.high;
                        scores = arr_score5.scored;

                        highshare.conc_count++;
                        highshare.conc_sum = highshare.conc_sum + scores;
                        highshare.score_sum = highshare.score_sum + scores;
                        highshare.ref_sum = highshare.ref_sum + scores;
                        highshare.ref_count++;
                        highshare.mem_count++;
                        // A score of 20 adds 26 to memory, and any fraction is dropped by the cast
                        // after the addition.
                        highshare.mem_sum= (int) (highshare.mem_sum+ scores*1.3);
                        break;


                }

                /*case of arrange level ends*/

                break;
        }

        /*storing values for statistics*/
        stats.concentrate(highshare.fconc_sum,highshare.pass,highshare.stat_final);
        // The statistics calls run on every visit, whichever branch ran above. They receive the
        // f-prefixed sums and the pass and final-stat values, not the sums just updated.
        stats.reflex(highshare.fref_sum, highshare.ref_pass, highshare.ref_stat_final);
        stats.memory(highshare.fmem_sum, highshare.mem_pass, highshare.mem_stat_final);
        stats.consistency(highshare.conc_stats_store, highshare.ref_stats_store, highshare.mem_stats_store);
        /*display scores*/
        TextView scoreview = (TextView) findViewById(R.id.score);
        // Shows the raw score of the round, not the weighted amounts added to the sums.
        scoreview.setText(Integer.toString(scores));
        TextView highscoreview= (TextView) findViewById(R.id.highscore);
        highscoreview.setText(Integer.toString(highscore));

        // Anonymous listeners may only capture final or effectively final locals, hence a final
        // copy for each listener.
        final int finalLevel1 = finalLevel;
        // prev goes to the screen before the current level. Find-it 1 leads to find_levels, and 2
        // and 3 lead to Findit and Findit2. Arrange 1 and 2 lead to arrange_levels, 3 and 4 to
        // arrange_level2, and 5 to arrange_level4.
        prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dimming to 0.7 alpha is the only tap feedback and is never undone here.
                prev.setAlpha(0.7f);
                // The sub-level is read when the button is tapped, not when the screen was built.
                switch(finalLevel1){
                    case 999:
                        /*case of find it*/
                        switch (find_score1_2.level) {
                            case 1:
                                startActivity(new Intent(getApplicationContext(), find_levels.class));

                                break;

                            case 2:

                                startActivity(new Intent(getApplicationContext(), Findit.class));
                                break;

                            case 3:
                                startActivity(new Intent(getApplicationContext(), Findit2.class));
                                break;

                        }
                        break;
                    case 99:
                        /*case of arrange level*/
                        switch (arr_score.level) {
                            case 1:
                                startActivity(new Intent(getApplicationContext(), arrange_levels.class));

                                break;

                            case 2:

                                startActivity(new Intent(getApplicationContext(), arrange_levels.class));
                                break;

                            case 3:
                                startActivity(new Intent(getApplicationContext(), arrange_level2.class));
                                break;

                            case 4:

                                startActivity(new Intent(getApplicationContext(), arrange_level2.class));
                                break;

                            case 5:

                                startActivity(new Intent(getApplicationContext(), arrange_level4.class));
                                break;

                        }
                        break;

                }
            }

        });
        final int finalLevel2 = finalLevel;
        // next: find-it 1 goes to Findit2, 2 to Find_level3 and 3 back to find_levels. Arrange 1
        // and 5 go to arrange_levels, 2 and 3 to arrange_level4, and 4 to arrange_level5.
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                next.setAlpha(0.7f);
                switch(finalLevel2){
                    case 999:
                /*case of find it*/
                        switch (find_score1_2.level) {
                            case 1:
                                startActivity(new Intent(getApplicationContext(), Findit2.class));

                                break;

                            case 2:

                                startActivity(new Intent(getApplicationContext(), Find_level3.class));
                                break;

                            case 3:

                                startActivity(new Intent(getApplicationContext(), find_levels.class));
                                break;

                        }

                        break;
                    case 99:
                        switch (arr_score.level) {
                            case 1:
                                startActivity(new Intent(getApplicationContext(), arrange_levels.class));

                                break;

                            case 2:

                                startActivity(new Intent(getApplicationContext(), arrange_level4.class));
                                break;

                            case 3:
                                startActivity(new Intent(getApplicationContext(), arrange_level4.class));
                                break;

                            case 4:

                                startActivity(new Intent(getApplicationContext(), arrange_level5.class));
                                break;

                            case 5:

                                startActivity(new Intent(getApplicationContext(), arrange_levels.class));
                                break;

                        }
                }
            }

        });

        final int finalLevel3 = finalLevel;
        // retry reopens a round: find-it levels 1 to 3 map to Findit, Findit2 and Find_level3.
        // Arrange levels 1 and 3 have no case, so for them the tap only dims the button.
        retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retry.setAlpha(0.7f);
                switch(finalLevel3){
                    case 999:
                        /*case of find it*/
                        switch(find_score1_2.level){
                            case 1:
                                startActivity(new Intent(getApplicationContext(), Findit.class));

                                break;

                            case 2:

                                startActivity(new Intent(getApplicationContext(), Findit2.class));
                                break;

                            case 3:

                                startActivity(new Intent(getApplicationContext(), Find_level3.class));

                                break;
                        }
                        break;
                    case 99:
                        /*case of arrange it*/
                        switch(arr_score.level){
                            case 2:
                                startActivity(new Intent(getApplicationContext(), arrange_level2.class));

                                break;

                            case 4:
                                startActivity(new Intent(getApplicationContext(), arrange_level4.class));
                                break;

                            case 5:
                                startActivity(new Intent(getApplicationContext(), arrange_level5.class));
                                break;


                        }
                        break;
                }
            }

        });

    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Finishing once hidden means this screen never resumes. Each new visit builds a new
        // instance and runs the tally in onCreate once more.
        finish();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes a plain Activity, and the lines after it then open a menu
        // chosen by scor.level.
        super.onBackPressed();
        finish();
        if (scor.level == 99) {
            Intent arr_levels = new Intent(this, arrange_levels.class);
            startActivity(arr_levels);
        }
        else if (scor.level != 999 && scor.level != 9999){
            Intent levels = new Intent(this, Levels.class);
            startActivity(levels);
        }

}

}
