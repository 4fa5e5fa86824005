/*
 * Shows the result of a switch round, adds a scaled score to the shared highshare totals and
 * offers next, prev and retry navigation. onCreate reads the level from a score_switched holder.
 * It adds that level's score, divided by a fixed factor, to the concentration, reflex, memory and
 * overall sums, then shows the raw score and the high score. The three listeners route by the same
 * level, and the activity finishes as soon as it is paused.
 */
package com.lab.brainposture.mathzzled;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class score_disp_switch extends Activity {

    /**
     * Set in onCreate before any listener can use it, and the listeners read its level at tap
     * time.
     */
    score_switched score_switched_2;
    TextView score;
    TextView highscore;

    Button nxt;
    Button prv;
    Button rpl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_disp_switch);
        score_switched_2 = new score_switched();

        score = (TextView) findViewById(R.id.score);
        highscore = (TextView) findViewById(R.id.highscore);
        nxt = (Button) findViewById(R.id.next);
        prv = (Button) findViewById(R.id.prev);
        rpl = (Button) findViewById(R.id.retry);

        // A level other than 1 to 3 changes no totals and leaves both TextViews as the layout set
        // them.
        switch (score_switched_2.level) {

            // Each level divides its score by its own factor (100, 80 or 70) using integer
            // division, and adds that same quotient to all four sums. A level 1 score of 250 adds
            // 2, and a level 3 score of 69 adds nothing, though the counts still rise.
            case 1:
                highshare.conc_count++;
                highshare.conc_sum = highshare.conc_sum + score_switched_2.score1/100;
                highshare.score_sum = highshare.score_sum+ score_switched_2.score1/100;
                highshare.ref_sum = highshare.ref_sum + score_switched_2.score1/100;
                highshare.mem_count++;
                highshare.ref_count++;
                highshare.mem_sum= highshare.mem_sum+ score_switched_2.score1/100;
                // The text shows the raw score, not the scaled amount.
                score.setText(Integer.toString(score_switched_2.score1));
                highscore.setText(Integer.toString(score_switched_2.highscore));
                break;
            case 2:
                highshare.conc_count++;
                highshare.conc_sum = highshare.conc_sum + score_switched_2.score2/80;
                highshare.score_sum = highshare.score_sum+ score_switched_2.score2/80;
                highshare.ref_sum = highshare.ref_sum + score_switched_2.score2/80;
                highshare.mem_count++;
                highshare.ref_count++;
                highshare.mem_sum= highshare.mem_sum+ score_switched_2.score2/80;
                score.setText(Integer.toString(score_switched_2.score2));
                highscore.setText(Integer.toString(score_switched_2.highscore));
                break;
            case 3:
                highshare.conc_count++;
                highshare.conc_sum = highshare.conc_sum + score_switched_2.score3/70;
                highshare.score_sum = highshare.score_sum+ score_switched_2.score3/70;
                highshare.ref_sum = highshare.ref_sum + score_switched_2.score3/70;
                highshare.mem_count++;
                highshare.ref_count++;
                highshare.mem_sum= highshare.mem_sum+ score_switched_2.score3/70;
                score.setText(Integer.toString(score_switched_2.score3));
                highscore.setText(Integer.toString(score_switched_2.highscore));
                break;
        }

        // Retry maps levels 1 to 3 to switch_itfast, switch_it2 and switch_flash_no. Next steps
        // forward along that order and prev steps back, with switch_levels past either end.
        nxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (score_switched_2.level) {

                    case 1:
                        startActivity(new Intent(getApplicationContext(), switch_it2.class));
                    break;
                case 2:
                    startActivity(new Intent(getApplicationContext(), switch_flash_no.class));
                    break;
                case 3:
                    startActivity(new Intent(getApplicationContext(), switch_levels.class));
                    break;
                }
            }

        });
        prv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (score_switched_2.level) {
                    case 1:
                        startActivity(new Intent(getApplicationContext(), switch_levels.class));
                        break;
                    case 2:
                        startActivity(new Intent(getApplicationContext(), switch_itfast.class));
                        break;
                    case 3:
                        startActivity(new Intent(getApplicationContext(), switch_it2.class));
                        break;
                }
            }

        });
        rpl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (score_switched_2.level) {
                    case 1:
                        startActivity(new Intent(getApplicationContext(),switch_itfast.class));
                        break;
                    case 2:
                        startActivity(new Intent(getApplicationContext(),switch_it2.class));
                        break;
                    case 3:
                        startActivity(new Intent(getApplicationContext(),switch_flash_no.class));
                        break;
                }
            }

        });

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // super.onBackPressed already finishes this screen, so the level menu is started in its
        // place.
        startActivity(new Intent(getApplicationContext(), switch_levels.class));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Finishing on pause ends this screen as soon as any button opens another, so going back
        // from there cannot return here.
        finish();
    }

    @Override
    protected void onStop() {
        super.onStop();
        finish();
    }
}
