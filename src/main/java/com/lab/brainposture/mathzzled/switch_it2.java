/*
 * Runs a timed number-and-letter game: each question shows a number and a letter in two randomly
 * coloured tiles, and the player taps one of two YES/NO buttons whose sides swap at random. The
 * click handlers judge the tap into succ_flag, count wrong taps against five lives and set condit
 * to 1. A score_timer, started anew by every frameQuestion call, polls condit on a background
 * thread and adds the bonus still on offer; its progress callback on the UI thread resets the
 * shared state and frames the next question. The round ends on the fifth wrong tap, when a timer
 * runs out its ticks, or on pause; prevent then stops the loops, the best score is kept in
 * preferences under "highscore" and the score screen opens.
 */
package com.lab.brainposture.mathzzled;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Random;

public class switch_it2 extends Activity {

    /**
     * Only h1 to h5 are looked up in onCreate; they act as the lives and are dimmed to 0.3 alpha
     * from h5 down to h1 as wrong taps pile up.
     */
    Button h1, h2, h3, h4, h5, h6, h7, h8, h9, h10;
    Button vert_column;
    Button vert_column_l;
    /**
     * Written by the timer's background thread and read on the UI thread, hence volatile; it is
     * the total saved and reported when the round ends.
     */
    volatile int score = 0;
    String alphabates;
    char choose_char;
    Animation column_rise;
    /**
     * Wrong taps so far; the fifth ends the round.
     */
    int chance_count = 0;
    Button left_but;
    Button right_but;
    Random for_char;
    int char_rand;
    int num_rand;
    int pos_rand;
    Button first_img;
    Button second_img;
    TextView ques_face;
    TextView ques_face2;
    /**
     * Parity picks the button layout: even puts YES on the left, odd puts it on the right.
     */
    int but_switch = 0;
    TextView score_view;
    /**
     * 0 colours the left tile cyan and the right orange, 1 the reverse; combined with pos_rand
     * this decides whether the number is cyan.
     */
    int col_rand;
    /**
     * Reset on each tap; its meaning depends on the branch: where the tapped button reads YES,
     * true marks a correct tap, and where it reads NO, true marks a wrong one.
     */
    boolean set_flag;
    /**
     * Verdict the timer reads once condit is 1; only a true value adds to the score.
     */
    volatile boolean succ_flag;
    /**
     * Once true, timer loops exit on their next tick and their onPostExecute skips saving and
     * opening the score screen.
     */
    volatile boolean prevent = false;
    SharedPreferences share_switch;
    /**
     * Handshake between clicks and timer: 0 waiting for a tap, 1 tap judged, 2 tap handled by the
     * loop and waiting for the UI thread to frame the next question.
     */
    volatile int condit = 0;
    score_switched score_switched_2;
    highshare scoreshare;
    int num_back = 0;

    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_switch_it2);
        // The high score lives in preferences private to this activity, so it survives between
        // rounds.
        share_switch = getPreferences(Context.MODE_PRIVATE);
        score_switched_2 = new score_switched();
        scoreshare.game_count++;
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        float height = size.y;


        DisplayMetrics mdisp = getApplicationContext().getResources().getDisplayMetrics();
        float densityDpi = mdisp.densityDpi;
        Toast.makeText(this, Float.toString(densityDpi), Toast.LENGTH_SHORT).show();

        h1 = (Button) findViewById(R.id.hi1);
        h2 = (Button) findViewById(R.id.hi2);


        h3 = (Button) findViewById(R.id.hi3);
        h4 = (Button) findViewById(R.id.hi4);
        h5 = (Button) findViewById(R.id.hi5);


        first_img = (Button) findViewById(R.id.first_img);
        second_img = (Button) findViewById(R.id.second_img);

        ques_face = (TextView) findViewById(R.id.ques_face);
        ques_face2 = (TextView) findViewById(R.id.ques_face2);
        score_view = (TextView) findViewById(R.id.score_view);
        left_but = (Button) findViewById(R.id.left_but);
        right_but = (Button) findViewById(R.id.right_but);
        vert_column = (Button) findViewById(R.id.ver_colun);
        vert_column_l = (Button) findViewById(R.id.ver_column);


        //set font family
        Typeface myfont = Typeface.createFromAsset(getAssets(), "fonts/funkie.ttf");
        ques_face.setTypeface(myfont);
        ques_face2.setTypeface(myfont);

        for_char = new Random();
        alphabates = "AEIOUBCDFGHJKLMNPQRSTVWXYZAEIOU";

        left_but.setTypeface(myfont);
        right_but.setTypeface(myfont);

        // The Y scale goes from 0 to a negative factor, so the column grows upward from its top
        // edge; with height 1280 px at 320 dpi the factor is -(1280*30)*320/(1280*320) = -30, and
        // any screen with the same height-to-dpi ratio gets the same -30.
        column_rise = new ScaleAnimation(1.0f, 1.0f, 0.0f, -(height * 30)*320 / (1280 * densityDpi));

        // 37 s is close to one timer's full run of 300 ticks of 120 ms, so the column finishes
        // rising about when that loop ends.
        column_rise.setDuration(37000);
        column_rise.setFillAfter(true);
        vert_column.setAnimation(column_rise);
        vert_column_l.setAnimation(column_rise);

        // Frames the first question and starts the first timer before the buttons can be tapped.
        frameQuestion();


            // With but_switch even this button reads YES. YES is correct only when the number is
            // cyan (col_rand 0 with the number on the left, or col_rand 1 with it on the right)
            // and the number is prime or the letter is a vowel. For example, a cyan 9 beside K is
            // composite with a consonant, so YES is wrong.
            left_but.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    set_flag = false;

                    if (but_switch % 2 == 0) {
                        if (col_rand == 0) {
                            if (pos_rand == 0) {
                                if (!prime_is(num_rand) && char_rand >= 5 && char_rand <= 25) {
                                    succ_flag = false;
                                } else {
                                    succ_flag = true;
                                    set_flag = true;
                                }
                            }


                        } else {
                            // col_rand 1 with the number on the left makes the number orange, so
                            // YES is wrong whatever the values.
                            if (pos_rand == 0)
                                succ_flag = false;
                            else {
                                if (char_rand >= 5 && !prime_is(num_rand) && char_rand <= 25) {
                                    succ_flag = false;
                                } else {
                                    succ_flag = true;
                                    set_flag = true;
                                }

                            }
                        }


                        // No YES condition matched, so this costs a life; with col_rand 0 and the
                        // number on the right nothing above was set, which also lands here.
                        if (!set_flag) {
                            succ_flag = false;
                            chance_count++;


                            switch (chance_count) {
                                case 1:
                                    h5.setAlpha(0.3f);
                                    break;
                                case 2:
                                    h4.setAlpha(0.3f);
                                    break;
                                case 3:
                                    h3.setAlpha(0.3f);
                                    break;
                                case 4:
                                    h2.setAlpha(0.3f);
                                    break;
                                // Fifth wrong tap: the stored best is raised only if this score
                                // beats it, then the best and this score are handed on before the
                                // score screen opens.
                                case 5:
                                    h1.setAlpha(0.3f);
                                    prevent = true;
                                    if(share_switch.getInt("highscore",0)<score)
                                        share_switch.edit().putInt("highscore", score).commit();
                                    scoreshare.switch_level2_high = score_switched.highscore=share_switch.getInt("highscore",0);
                                    score_switched_2.score2 = score;
                                    score_switched_2.level = 2;
                                    scoreshare.cnt = false;
                                    startActivity(new Intent(getApplicationContext(), score_disp_switch.class));

                            }
                        }

                    } else {
                        // Here the button reads NO, the complement of the YES rule: correct when
                        // the number is orange, or when it is cyan, composite and beside a
                        // consonant. With col_rand 0 and the number on the right the tile is
                        // orange; nothing below sets set_flag, so the tap counts as correct.
                        if (col_rand == 0) {
                            if (pos_rand == 0) {
                                if (!prime_is(num_rand) && char_rand >= 5 && char_rand <= 25) {
                                    succ_flag = true;
                                } else
                                    set_flag = true;
                            }


                        } else {
                            if (pos_rand == 0)
                                succ_flag = false;
                            else {
                                if (char_rand >= 5 && !prime_is(num_rand) && char_rand <= 25) {
                                    succ_flag = true;
                                } else
                                    set_flag = true;

                            }
                        }


                        // set_flag stayed false, meaning no case for YES held, so this NO is
                        // correct.
                        if (!set_flag)
                            succ_flag = true;
                        else {

                            chance_count++;

                            switch (chance_count) {
                                case 1:
                                    h5.setAlpha(0.3f);
                                    break;
                                case 2:
                                    h4.setAlpha(0.3f);
                                    break;
                                case 3:
                                    h3.setAlpha(0.3f);
                                    break;
                                case 4:
                                    h2.setAlpha(0.3f);
                                    break;
                                case 5:
                                    h1.setAlpha(0.3f);
                                    prevent = true;
                                    if(share_switch.getInt("highscore",0)<score)
                                        share_switch.edit().putInt("highscore", score).commit();
                                    scoreshare.switch_level2_high = score_switched.highscore=share_switch.getInt("highscore",0);
                                    score_switched_2.score2 = score;
                                    score_switched_2.level = 2;
                                    scoreshare.cnt = false;
                                    startActivity(new Intent(getApplicationContext(), score_disp_switch.class));

                            }
                        }

                    }

                    // Tells the running score_timer that an answer came in, once succ_flag holds
                    // its verdict. The timer scores it and sets 2; the progress update that sees 2
                    // clears it and frames the next question.
                    condit = 1;
                }

            });

            // Mirrors the left handler with the sides swapped: for even but_switch this button
            // reads NO and uses the NO rule, for odd it reads YES and uses the YES rule.
            right_but.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    set_flag = false;


                    if (but_switch % 2 == 0) {
                        if (col_rand == 0) {
                            if (pos_rand == 0) {
                                if (!prime_is(num_rand) && char_rand >= 5 && char_rand <= 25) {
                                    succ_flag = true;
                                } else
                                    set_flag = true;
                            }


                        } else {
                            if (pos_rand == 0)
                                succ_flag = false;
                            else {
                                if (char_rand >= 5 && !prime_is(num_rand) && char_rand <= 25) {
                                    succ_flag = true;
                                } else
                                    set_flag = true;

                            }
                        }


                        if (!set_flag)
                            succ_flag = true;
                        else {

                            chance_count++;

                            switch (chance_count) {
                                case 1:
                                    h5.setAlpha(0.3f);
                                    break;
                                case 2:
                                    h4.setAlpha(0.3f);
                                    break;
                                case 3:
                                    h3.setAlpha(0.3f);
                                    break;
                                case 4:
                                    h2.setAlpha(0.3f);
                                    break;
                                case 5:
                                    h1.setAlpha(0.3f);
                                    prevent = true;
                                    if(share_switch.getInt("highscore",0)<score)
                                        share_switch.edit().putInt("highscore", score).commit();
                                    scoreshare.switch_level2_high = score_switched.highscore=share_switch.getInt("highscore",0);
                                    score_switched_2.score2 = score;
                                    score_switched_2.level = 2;
                                    scoreshare.cnt = false;
                                    startActivity(new Intent(getApplicationContext(), score_disp_switch.class));
                            }
                        }

                    } else {
                        if (col_rand == 0) {
                            if (pos_rand == 0) {
                                if (!prime_is(num_rand) && char_rand >= 5 && char_rand <= 25) {
                                    succ_flag = false;
                                } else {
                                    succ_flag = true;
                                    set_flag = true;
                                }
                            }


                        } else {
                            if (pos_rand == 0)
                                succ_flag = false;
                            else {
                                if (char_rand >= 5 && !prime_is(num_rand) && char_rand <= 25) {
                                    succ_flag = false;
                                } else {
                                    succ_flag = true;
                                    set_flag = true;
                                }

                            }
                        }


                        if (!set_flag) {
                            succ_flag = false;
                            chance_count++;


                            switch (chance_count) {
                                case 1:
                                    h5.setAlpha(0.3f);
                                    break;
                                case 2:
                                    h4.setAlpha(0.3f);
                                    break;
                                case 3:
                                    h3.setAlpha(0.3f);
                                    break;
                                case 4:
                                    h2.setAlpha(0.3f);
                                    break;
                                case 5:
                                    h1.setAlpha(0.3f);
                                    prevent = true;
                                    if(share_switch.getInt("highscore",0)<score)
                                        share_switch.edit().putInt("highscore", score).commit();
                                    scoreshare.switch_level2_high = score_switched.highscore=share_switch.getInt("highscore",0);
                                    score_switched_2.score2 = score;
                                    score_switched_2.level = 2;
                                    scoreshare.cnt = false;
                                    startActivity(new Intent(getApplicationContext(), score_disp_switch.class));

                            }
                        }

                    }

                    condit = 1;
                }

            });
    }

    /**
     * Trial division from 2 up to n-1, returning false at the first divisor; 2 has no candidates
     * and is prime, 9 fails at 3. Values below 2 would also return true, but frameQuestion only
     * draws 2 to 96.
     */
    public boolean prime_is(int n) {

        for (int i = 2; i < n; i++) {
            if (n % i == 0)
                return false;
        }

        return true;
    }

    /**
     * Each call starts another score_timer before drawing the new question; timers started for
     * earlier questions are not stopped here and still share score, condit, succ_flag and prevent.
     */
    public void frameQuestion() {
        score_timer score_timers = new score_timer();
        score_timers.execute(null, null, null);
        vert_column.getHeight();
        // Index 0 to 30 into alphabates; 0 to 4 and 26 to 30 are the vowels, 5 to 25 the 21
        // consonants, so 10 of the 31 draws give a vowel and the handlers' range 5 to 25 is the
        // consonant test.
        char_rand = for_char.nextInt(31);
        choose_char = alphabates.charAt(char_rand);
        // 2 to 96 inclusive.
        num_rand = 2 + for_char.nextInt(95);
        pos_rand = for_char.nextInt(3); //0: number on the left, otherwise on the right

        num_back = for_char.nextInt(6);


        // 0 to 98, so 50 of the 99 values are even and put YES on the left.
        but_switch = for_char.nextInt(99);

        if (pos_rand == 0) {
            ques_face.setText(Integer.toString(num_rand));
            ques_face2.setText(Character.toString(choose_char));
        } else {
            ques_face2.setText(Integer.toString(num_rand));
            ques_face.setText(Character.toString(choose_char));
        }

        col_rand = for_char.nextInt(2);

        switch (col_rand) {
            case 0:
                ques_face.setTextColor(Color.CYAN);
                ques_face2.setTextColor(getResources().getColor(R.color.orange));
                break;

            case 1:
                ques_face.setTextColor(getResources().getColor(R.color.orange));
                ques_face2.setTextColor(Color.CYAN);
                break;

        }


        if (but_switch % 2 == 0) {
            left_but.setText("YES");
            right_but.setText("NO");
            right_but.setTextColor(getResources().getColor(R.color.red_text));
            left_but.setTextColor(getResources().getColor(R.color.green_text));

        } else {
            left_but.setText("NO");
            right_but.setText("YES");
            left_but.setTextColor(getResources().getColor(R.color.red_text));
            right_but.setTextColor(getResources().getColor(R.color.green_text));

        }


        // setBackground is only available from API 16, so older devices keep the layout's
        // background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
            ques_face2.setBackground(getResources().getDrawable(R.drawable.round_6));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
            ques_face.setBackground(getResources().getDrawable(R.drawable.round_6));
    }


    /**
     * Sleeps 10 s on a background thread, then opens the games screen from the progress callback
     * on the UI thread.
     */
    public class time_whole extends AsyncTask<Void, Void, Void> {
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                Thread.sleep(10000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            publishProgress((Void) null);
            return null;
        }

        @Override
        protected void onProgressUpdate(Void... values) {
            startActivity(new Intent(getApplicationContext(), games.class));
            super.onProgressUpdate(values);
        }
    }

    /**
     * Polls the click handshake every 120 ms for up to 300 ticks, publishing progress each tick so
     * the UI thread can show the shrinking bonus or move on after a handled tap.
     */
    public class score_timer extends AsyncTask<Void, Void, Void> {

        /**
         * Bonus for a correct tap; each progress update takes 20 off, so after k ticks it is about
         * 400-20k, for example about 300 for a tap after 5 ticks.
         */
        volatile int temp = 400;
        /**
         * Ticks since the last correct tap; 20 of them (about 2.4 s) is the window in which a tap
         * can still score.
         */
        volatile int limited = 0;

        @Override
        protected void onPreExecute() {
            temp = 400;
        }


        @Override
        protected Void doInBackground(Void... params) {
            int i = 0;
            while (i < 300) {
                if (!prevent) {
                    limited++;

                    // A tap inside the window is scored only if judged correct, but either way
                    // condit becomes 2 so the UI thread frames the next question.
                    if (limited < 20 && condit == 1) {
                        if (succ_flag) {
                            score = score + temp;
                            limited = 0;

                        }
                        condit = 2;
                    } else if (limited >= 20 && condit == 0) {
                        temp = 20;
                    } else {

                        // A tap after the window is passed on without scoring.
                        if (condit == 1) {
                            condit = 2;
                        }
                    }


                    try {
                        Thread.sleep(120);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                } else
                    i = 1000;
                publishProgress((Void) null);
                i++;
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(Void... values) {
            // Runs on the UI thread. An answer the loop has scored (condit 2) is consumed here: the
            // bonus, tick count and succ_flag are reset before the next question is framed.
            // Otherwise the view shows the score plus the bonus still on offer.
            temp = temp - (20);
            if (!prevent) {
                if (condit == 2) {
                    temp = 400;
                    condit = 0;
                    limited = 0;
                    succ_flag = false;
                    score_view.setText(Integer.toString(score));
                    frameQuestion();
                } else
                    score_view.setText(Integer.toString(score + temp));
            }
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            if (!prevent) {
                if(share_switch.getInt("highscore",0)<score)
                    share_switch.edit().putInt("highscore", score).commit();
                scoreshare.switch_level2_high = score_switched.highscore=share_switch.getInt("highscore",0);
                score_switched_2.score2 = score;
                score_switched_2.level = 2;
                scoreshare.cnt = false;
                startActivity(new Intent(getApplicationContext(), score_disp_switch.class));

            }
            finish();
        }
    }

    @Override
    protected void onPause() {
        // Set before finishing so running timers stop and their onPostExecute neither saves nor
        // opens the score screen.
        prevent = true;
        finish();
        super.onPause();
    }
}
