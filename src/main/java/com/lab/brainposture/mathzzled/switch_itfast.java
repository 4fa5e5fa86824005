/*
 * Runs a timed quiz round in which each question shows a number from 2 to 96 and a letter on two
 * faces, one cyan and one orange, and the player answers with the left or right button.
 * frameQuestion draws the question and starts a score_timer. A click listener judges the answer
 * into succ_flag and sets condit to 1, the timer's background loop scores it and sets condit to 2,
 * and its progress update then frames the next question. score, succ_flag, condit and prevent are
 * volatile because the UI thread and the timer thread both use them. The round ends on the fifth
 * mistake or when a timer loop runs out, and the high score is saved to the activity's preferences
 * before the score screen opens.
 */
package com.lab.brainposture.mathzzled;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.AsyncTask;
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

public class switch_itfast extends Activity {

    /**
     * Returns false as soon as some i from 2 up to a-1 divides a, else true; for 9 it stops at
     * i=3. Any a of 2 or less skips the loop and gives true, including 0, 1 and negatives. The
     * final return sits after the loop despite its indentation.
     */
    public boolean prime_is(int a)
    {
        for(int i=2;i<a;i++)
            if(a%i==0)
                return false;
            return true;
    }

    /**
     * Life markers; each mistake dims one to 0.3 alpha, from h5 back to h1.
     */
    Button h1,h2,h3,h4,h5;
    Button left_but,right_but,vert_column,vert_column_l;
    TextView ques_face,ques_face2,score_view;
    Animation column_rise;
    /**
     * Marks the cases a click handler settled itself: in the left handler true means the answer
     * was right, in the right handler true means it was wrong.
     */
    boolean set_flag;
    Random for_char;
    String alphabates;
    char choose_char;
    /**
     * char_rand runs 0 to 19 (0 to 9 vowels, 10 to 19 consonants), num_rand 2 to 96, and pos_rand
     * and col_rand 0 or 1.
     */
    int char_rand,num_rand,pos_rand,col_rand,num_back;
    /**
     * Written by the timer thread when it scores and read by the UI thread for display and saving.
     */
    volatile int score=0;
    /**
     * Mistakes made so far in this round; the fifth ends it.
     */
    int chance_count=0;
    volatile boolean succ_flag;
    SharedPreferences share_switch;
    score_switched score_switched_2;
    highshare scoreshare;
    /**
     * Set on the fifth mistake or in onPause; it makes the timer loop stop and keeps onPostExecute
     * from opening the score screen.
     */
    volatile boolean prevent=false;
    /**
     * 1 from a button press until the next timer tick scores the answer and sets 2; the progress
     * update that sees 2 frames a new question.
     */
    volatile int condit=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_switch_itfast);
        share_switch=getPreferences(MODE_PRIVATE);
        score_switched_2=new score_switched();
        // Counts one more game each time the activity is created.
        scoreshare.game_count++;
        Display display=getWindowManager().getDefaultDisplay();
        Point size=new Point();
        display.getSize(size);
        float screen_height=size.y;
        DisplayMetrics metrics  = getApplicationContext().getResources().getDisplayMetrics();
        int densityDpi = metrics.densityDpi;
        Toast.makeText(this, Float.toString(densityDpi), Toast.LENGTH_SHORT).show();
        h1=(Button)findViewById(R.id.hi1);  h2=(Button)findViewById(R.id.hi2);  h3=(Button)findViewById(R.id.hi3);h4=(Button)findViewById(R.id.hi4);
        h5=(Button)findViewById(R.id.hi5);
        ques_face=(TextView)findViewById(R.id.ques_face);  ques_face2=(TextView)findViewById(R.id.ques_face2); score_view=(TextView)findViewById(R.id.score_view);
        left_but=(Button)findViewById(R.id.left_but); right_but=(Button)findViewById(R.id.right_but);
        vert_column=(Button)findViewById(R.id.ver_colun); vert_column_l=(Button)findViewById(R.id.ver_column);
        Typeface font_style=Typeface.createFromAsset(getAssets(), "fonts/funkie.ttf");
        ques_face.setTypeface(font_style);ques_face2.setTypeface(font_style);
        for_char=new Random();
        // Twenty characters; frameQuestion draws char_rand from all of them with nextInt(20).
        alphabates="AEIOUAEIOUMNZXPTLKDS";
        left_but.setTypeface(font_style); right_but.setTypeface(font_style);
        left_but.setTextColor(getResources().getColor(R.color.green_text));
        right_but.setTextColor(getResources().getColor(R.color.red_text));
        // The column grows from zero height to -(h*30)*320/(1280*dpi) times its height, and the
        // negative factor makes it grow upward from its top edge. A 1280 px tall screen at 320 dpi
        // gives -(1280*30)*320/(1280*320) = -30.
        column_rise=new ScaleAnimation(1.0f, 1.0f, 0.0f, -(screen_height*30f)*320f/(1280f*densityDpi));
        // 37 s is close to the 400 ticks of about 90 ms (about 36 s) that one score_timer runs, so
        // the column tops out about when the round ends.
        column_rise.setDuration(37000);
        column_rise.setFillAfter(true);
        vert_column.setAnimation(column_rise);
        vert_column_l.setAnimation(column_rise);

        // Draws the first question and starts the first timer before any click listener exists.
        frameQuestion();
        left_but.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                set_flag=false;
                // Only the combinations where the number sits on the cyan face are judged by the
                // number. col 0/pos 0 and col 1/pos 1 both put it on the cyan face. Left is right
                // unless num_rand is odd and char_rand is at least 10, a consonant.
                switch(col_rand)
                {
                    // col_rand 0 makes ques_face cyan, and pos_rand 0 puts the number there.
                    case 0:
                        switch(pos_rand)
                        {
                            case 0:
                                if((num_rand%2!=0)&&char_rand>=10)
                                    succ_flag=false;
                                else
                                {
                                    succ_flag=true;
                                    set_flag=true;
                                }
                                break;
                            // The number is on the orange face, so set_flag stays false and left
                            // is a mistake.
                            case 1:
                                break;
                            default:break;
                        }
                        break;
                    case 1:
                        switch (pos_rand)
                        {
                            case 0:
                                succ_flag=false;
                                break;
                            case 1:
                                if((char_rand>=10)&&(num_rand%2!=0))
                                {
                                    succ_flag=false;
                                }
                                else
                                {
                                    succ_flag=true;
                                    set_flag=true;
                                }
                                break;
                            default:break;
                        }
                        break;

                    default:break;
                }
                // Every case that left set_flag false is a mistake and costs a life.
                if(!set_flag)
                {
                    succ_flag=false;
                    //5 chances are there for mistakes in any of the questions
                    chance_count++;
                    // The first mistake dims h5 and the fifth dims h1 and ends the round; higher
                    // counts match no case.
                    switch(chance_count)
                    {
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
                            prevent=true;
                            // Stores the score only if it beats the stored high score, which reads
                            // as 0 before any is saved.
                            if(share_switch.getInt("highscore",0)<score)
                            {
                                SharedPreferences.Editor editor = share_switch.edit();
                                editor.putInt("highscore",score);
                                editor.commit();
                            }
                            // Hands the high score, this round's score and level 1 to the fields
                            // the score screen reads.
                            scoreshare.switch_level1_high=score_switched.highscore=share_switch.getInt("highscore",0);
                            score_switched.score1=score;
                            score_switched.level=1;
                            scoreshare.cnt=false;
                            startActivity(new Intent(getApplicationContext(),score_disp_switch.class));
                            finish();
                            break;
                        default:break;
                    }
                }

                // Tells the timer an answer was given, once succ_flag holds its verdict.
                condit=1;
            }
        });

        right_but.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                set_flag=false;
                // Right is the correct answer when the number is not on the cyan face. It is also
                // correct when the number is on the cyan face, odd, and char_rand is at least 10,
                // a consonant.
                switch(col_rand)
                {
                    case 0:
                        switch(pos_rand)
                        {
                            case 0:
                                // An odd number with a consonant makes right correct; any other
                                // combination here is a mistake.
                                if((num_rand%2!=0)&&char_rand>=10)
                                    succ_flag=true;
                                else
                                    set_flag=true;
                                break;
                            case 1:
                                break;
                            default:break;
                        }
                        break;
                    case 1:
                        switch (pos_rand)
                        {
                            case 0:
                                // This false is overwritten below: set_flag stays false, so right
                                // counts as correct.
                                succ_flag=false;
                                break;
                            case 1:
                                if((char_rand>=10)&&(num_rand%2!=0))
                                {
                                    succ_flag=true;
                                }
                                else
                                {
                                    set_flag=true;
                                }
                                break;
                            default:break;
                        }
                        break;

                    default:break;
                }
                // Here set_flag false means right was correct and true means a mistake, the
                // inverse of the left handler.
                if(!set_flag)
                    succ_flag=true;
                else
                {
                    //5 chances are there for mistakes in any of the questions
                    chance_count++;
                    switch(chance_count)
                    {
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
                            prevent=true;
                            if(share_switch.getInt("highscore",0)<score)
                            {
                                SharedPreferences.Editor editor = share_switch.edit();
                                editor.putInt("highscore",score);
                                editor.commit();
                            }
                            scoreshare.switch_level1_high=score_switched.highscore=share_switch.getInt("highscore",0);
                            score_switched.score1=score;
                            score_switched.level=1;
                            scoreshare.cnt=false;
                            startActivity(new Intent(getApplicationContext(),score_disp_switch.class));
                            finish();
                            break;
                        default:break;
                    }
                }
                // Set only after succ_flag is settled, so the timer never scores a half-judged
                // answer.
                condit=1;
            }

        });

    }    //end of onCreate

    /**
     * Scores each answer and counts down what a correct answer is worth. temp starts at 400 and
     * each progress update subtracts 20, so an answer seen after three ticks is worth 340. limited
     * counts the ticks since the question appeared.
     */
    public class score_timer extends AsyncTask<Void,Void,Void>{
        volatile int temp = 400,limited=0;
        @Override
        protected void onPreExecute() {
            temp=400;
        }
        @Override
        protected Void doInBackground(Void... params) {
            int i;
            // 400 ticks of at least 90 ms each, about 36 s, bound how long this loop runs.
            for (i = 0; i < 400; i++)
            {
                if(!prevent)
                {
                    limited++;
                    // An answer within 20 ticks is scored: a correct one adds temp and resets
                    // limited, and a wrong one adds nothing. Either way condit 2 hands the
                    // question back to the UI thread.
                    if (limited<20&&condit==1)
                    {
                        if(succ_flag)
                        {
                            score = score + temp;
                            limited=0;
                        }
                        condit=2;
                    }
                    else if (limited>=20&&condit==0)
                        temp=20;
                    else if(condit==1)
                    {
                        // An answer after 20 ticks scores nothing but still moves on to the next
                        // question; while no answer comes, temp is set back to 20 on each tick.
                        condit=2;
                    }
                    try {
                        Thread.sleep(90);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                else
                {
                    // Ends the loop after this pass; publishProgress still runs once more.
                    i=400;
                }
                // Each tick runs onProgressUpdate on the UI thread.
                publishProgress(null);
            }
            return null;

        }
        @Override
        protected void onProgressUpdate(Void... values) {
            // Lowers the worth of a pending answer by 20 on every tick, even after the round has
            // stopped.
            temp = temp - 20;
            if(!prevent) {
                // Resets the per-question state and shows the next question once the loop has
                // scored an answer.
                if (condit == 2) {
                    temp = 400;
                    condit = 0;
                    limited = 0;
                    succ_flag = false;
                    // Shows the settled score; between answers the view shows score plus the
                    // current worth instead.
                    score_view.setText(Integer.toString(score));
                    frameQuestion();
                }
                else
                score_view.setText(Integer.toString(score + temp));
            }
        }
        /**
         * Runs when the loop ends. Unless a fifth mistake or a pause stopped the round, it saves
         * the high score and opens the score screen just as the fifth mistake does, and it
         * finishes the activity in either case.
         */
        @Override
        protected void onPostExecute(Void result) {

            if(!prevent) {
                if (share_switch.getInt("highscore", 0) < score) {
                    SharedPreferences.Editor editor = share_switch.edit();
                    editor.putInt("highscore", score);
                    editor.commit();
                }
                scoreshare.switch_level1_high= score_switched.highscore=share_switch.getInt("highscore", 0);
                score_switched.score1 = score;
                score_switched.level = 1;
                scoreshare.cnt=false;
                startActivity(new Intent(getApplicationContext(), score_disp_switch.class));
            }
            finish();
        }
    }

    /**
     * Waits 10 s in the background, then opens the games screen from the UI thread.
     */
    public class time_whole extends AsyncTask<Void,Void,Void>{

        @Override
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
            publishProgress(null);
            return null;
        }
        @Override
        protected void onProgressUpdate(Void... values) {
            startActivity(new Intent(getApplicationContext(),games.class));
            super.onProgressUpdate(values);
        }
    }

    /**
     * Starts a fresh score_timer, then draws a letter index, a number, the face that gets the
     * number and the face that is cyan. The click handlers read these fields, so they must be set
     * before the next click.
     */
    public void frameQuestion()
    {
        score_timer score_timers=new score_timer();
        score_timers.execute(null,null,null);
        int ver_but_height;
        ver_but_height=vert_column.getHeight();

        char_rand=for_char.nextInt(20);

        choose_char=alphabates.charAt(char_rand);
        // nextInt(95) gives 0 to 94, so the number runs from 2 to 96.
        num_rand=for_char.nextInt(95)+2;
        pos_rand=for_char.nextInt(2);
        num_back=for_char.nextInt(6);
        // pos_rand 0 puts the number on ques_face and 1 puts it on ques_face2.
        if(pos_rand==0)
        {
            ques_face.setText(Integer.toString(num_rand));
            ques_face2.setText(Character.toString(choose_char));
        }
        else
        {
            ques_face2.setText(Integer.toString(num_rand));
            ques_face.setText(Character.toString(choose_char));
        }
        // frame which face has which colour
        col_rand=for_char.nextInt(2);
        switch (col_rand)
        {
            // col_rand 0 makes ques_face cyan and 1 makes ques_face2 cyan; together with pos_rand
            // this decides whether the number is on the cyan face.
            case 0:ques_face.setTextColor(Color.CYAN);
                ques_face2.setTextColor(getResources().getColor(R.color.orange));break;
            case 1:ques_face.setTextColor(getResources().getColor(R.color.orange));
                ques_face2.setTextColor(Color.CYAN);
                break;
            default:break;
        }

    }



    @Override
    protected void onPause() {
        // Stops the timer loop, so its onPostExecute finishes the activity without opening the
        // score screen.
        prevent=true;
        super.onPause();
    }
}
