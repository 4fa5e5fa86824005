/*
 * Shows the end-of-round result screen. It picks which score class's static `scored` and `highs`
 * (or `high`) to read from `score.level`, and shows those two numbers alongside the three
 * `highshare` rank strings and `score.k1` to `score.k3`. For levels 1 to 4 it also adds the round
 * score into the running sums and counts kept as static fields on `highshare`, with a different
 * divisor per level. The arrange mode (level 99) only reads from `arrange_score` to
 * `arrange_score5`, chosen by `arrange_score.level`. It then hands `highshare` values to the
 * `statistics` methods and sets up prev, next and retry buttons whose targets depend on the level
 * captured at creation.
 */
package com.lab.brainposture.mathzzled;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class score_display extends Activity {


    score scor = new score();
    score2 sco2 = new score2();
    score3 score3_2 = new score3();
    score4 score4_2 = new score4();
    arrange_score arr_score = new arrange_score();
    arrange_score3 arr_score3 = new arrange_score3();
    arrange_score2 arr_score2 = new arrange_score2();
    arrange_score4 arr_score4 = new arrange_score4();
    arrange_score5 arr_score5 = new arrange_score5();
    statistics stats = new statistics();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_display);


        // Static flag on `score`, set each time this screen is created.
        score.disp = true;

        new highshare();
        // Both stay 0, and 0 is what gets displayed, when the level matches no case below, for
        // example 999.
        int scores = 0;
        int highscore = 0;

        final Button prev = (Button)findViewById(R.id.prev);
        final Button next = (Button)findViewById(R.id.next);
        final Button retry = (Button)findViewById(R.id.retry);

        TextView show1 = (TextView)findViewById(R.id.show1st);
        TextView show2 = (TextView)findViewById(R.id.show2nd);
        TextView show3 = (TextView)findViewById(R.id.show3rd);
        TextView fin1 = (TextView)findViewById(R.id.final1);
        TextView fin2 = (TextView)findViewById(R.id.final2);
        TextView fin3 = (TextView)findViewById(R.id.final3);

        // Copied into a final local so the anonymous click listeners can use it; they act on the
        // level as it was when the screen opened, even if `score.level` changes later.
        final int finalLevel = score.level;

        show1.setText(highshare.first);
        show2.setText(highshare.second);
        show3.setText(highshare.third);
        fin1.setText(Integer.toString(score.k1));
        fin2.setText(Integer.toString(score.k2));
        fin3.setText(Integer.toString(score.k3));

        switch(finalLevel)
        {
            case 1:
            {
                scores = score.scored;
                highscore = score.highs;

                highshare.conc_count++;
                // Level 1 spreads the score unevenly, with integer division. For example, scored
                // 31 adds 10 to `conc_sum`, 31 to `score_sum`, and 6 each to `mem_sum` and
                // `ref_sum`.
                highshare.conc_sum = highshare.conc_sum + scores/3;

                highshare.score_sum = highshare.score_sum + scores;

                highshare.mem_count++;
                highshare.mem_sum = highshare.mem_sum + scores/5;

                highshare.ref_count++;
                highshare.ref_sum = highshare.ref_sum + scores/5;
                break;
            }

            case 2:
            {
                scores = score2.scored;
                highscore = score2.highs;

                highshare.conc_count++;
                // Level 2 gives the full score to concentration and a quarter to memory and
                // reflex. For example, 18 adds 18, then 4 and 4.
                highshare.conc_sum = highshare.conc_sum + scores;

                highshare.score_sum = highshare.score_sum + scores;

                highshare.mem_count++;
                highshare.mem_sum = highshare.mem_sum + scores/4;

                highshare.ref_count++;
                highshare.ref_sum = highshare.ref_sum + scores/4;
                break;
            }

            case 3:
            {
                highscore = score3.highs;
                scores = score3.scored;

                // Level 3 updates only concentration and the total; the memory and reflex counts
                // are left unchanged.
                highshare.conc_count++;
                highshare.conc_sum = highshare.conc_sum + scores;

                highshare.score_sum = highshare.score_sum + scores;

                break;
            }

            case 4:
            {
                highscore = score4.highs;
                scores = score4.scored;

                // Level 4 gives the full score to concentration and reflex and a quarter to
                // memory. For example, 10 adds 10, 10 and 2.
                highshare.conc_count++;
                highshare.conc_sum = highshare.conc_sum + scores;

                highshare.score_sum = highshare.score_sum + scores;

                highshare.ref_count++;
                highshare.ref_sum = highshare.ref_sum + scores;

                highshare.mem_count++;
                highshare.mem_sum = highshare.mem_sum + scores/4;
                break;
            }

            case 99:
            {
                // In arrange mode no `highshare` totals are touched. An `arrange_score.level`
                // outside 1 to 5 leaves both values at 0.
                switch(arrange_score.level)
                {
                    case 1:
                    {
                        highscore = arrange_score.high;
                        scores = arrange_score.scored;
                        break;
                    }

                    case 2:
                    {
                        highscore = arrange_score2.high;
                        scores = arrange_score2.scored;
                        break;
                    }

                    case 3:
                    {
                        highscore = arrange_score3.high;
                        scores = arrange_score3.scored;
                        break;
                    }

                    case 4:
                    {
                        highscore = arrange_score4.high;
                        scores = arrange_score4.scored;
                        break;
                    }

                    case 5:
                    {
                        highscore = arrange_score5.high;
                        scores = arrange_score5.scored;
                        break;
                    }
                }
                break;
            }

            default:

        }

        // These calls receive the `f`-prefixed sums and the pass and stat fields of `highshare`,
        // not the `conc_sum`, `mem_sum` and `ref_sum` updated above.
        stats.concentrate((highshare.fconc_sum),(highshare.pass),(highshare.stat_final));
        stats.reflex(highshare.fref_sum,highshare.ref_pass,highshare.ref_stat_final);
        stats.memory(highshare.fmem_sum,highshare.mem_pass,highshare.mem_stat_final);
        stats.consistency(highshare.conc_stats_store, highshare.ref_stats_store, highshare.mem_stats_store);

        TextView scoreview = (TextView)findViewById(R.id.score);
        scoreview.setText(Integer.toString(scores));
        TextView highscoreview = (TextView)findViewById(R.id.highscore);
        highscoreview.setText(Integer.toString(highscore));

        // Level 1 goes back to `Levels`, 3 to `level1`, and 4 to `level3`. Other levels, including
        // 2 and 99, have no case, so the button only dims.
        prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dims the button as press feedback; the alpha is never restored on this screen.
                prev.setAlpha(0.7f);

                switch (finalLevel)
                {
                    case 1:
                    {
                        startActivity(new Intent(getApplicationContext(),Levels.class));
                        break;
                    }

                    case 3:
                    {
                        startActivity(new Intent(getApplicationContext(),level1.class));
                        break;
                    }

                    case 4:
                    {
                        startActivity(new Intent(getApplicationContext(),level3.class));
                        break;
                    }
                }
            }
        });

        // Level 1 advances to `level3`, 3 to `level4`, and 4 returns to `Levels`.
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                next.setAlpha(0.7f);

                switch (finalLevel)
                {
                    case 1:
                    {
                        startActivity(new Intent(getApplicationContext(),level3.class));
                        break;
                    }

                    case 3:
                    {
                        startActivity(new Intent(getApplicationContext(),level4.class));
                        break;
                    }

                    case 4:
                    {
                        startActivity(new Intent(getApplicationContext(),Levels.class));
                        break;
                    }
                }
            }
        });

        // Restarts the same level's activity for levels 1, 3 and 4.
        retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                retry.setAlpha(0.7f);

                switch (finalLevel)
                {
                    case 1:
                    {
                        startActivity(new Intent(getApplicationContext(),level1.class));
                        break;
                    }

                    case 3:
                    {
                        startActivity(new Intent(getApplicationContext(),level3.class));
                        break;
                    }

                    case 4:
                    {
                        startActivity(new Intent(getApplicationContext(),level4.class));
                        break;
                    }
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
        // Finishing when hidden keeps this screen off the back stack. Any later visit creates a
        // new instance, whose `onCreate` adds the round score into the `highshare` totals again.
        finish();
    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();
        finish();
        // Reads the current `score.level`, not `finalLevel`. Level 99 returns to `arrange_levels`,
        // 999 and 9999 open nothing further, and all other values open `Levels`.
        if(score.level == 99)
        {
            Intent arr_levels = new Intent(this, arrange_levels.class);
            startActivity(arr_levels);
        }
        else if(score.level == 999 || score.level == 9999);
        else {
            Intent levels = new Intent(this, Levels.class);
            startActivity(levels);
        }

    }

}
