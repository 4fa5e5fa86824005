/*
 * Runs a timed quiz round: each question shows a random letter and a random number in two text
 * views, one cyan and one orange, and the player answers with the left or right button.
 * frameQuestion draws a question and starts a score_timer task. A click judges the answer into
 * succ_flag and sets condit to 1, and the timer's ticks turn that into points and ask for the next
 * question. Five wrong answers, or a timer that runs all its ticks, store the best score in this
 * activity's preferences and the shared score holders, then open score_disp_switch. The prevent
 * flag, set on game over or in onPause, stops the timer loop.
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

public class switch_it3 extends Activity {
    /**
     * Added to on the timer's background thread and read on the UI thread.
     */
    volatile int score=0;
    /**
     * Count of wrong answers: values 1 to 5 each dim one heart, and 5 ends the game.
     */
    int chance_count=0;
    /**
     * Scratch verdict inside the click listeners; in the right-button listener true means the
     * answer was wrong.
     */
    boolean set_flag;
    /**
     * Once true, the timer loop exits at its next pass and its UI callbacks neither start a
     * question nor open the score screen.
     */
    volatile boolean prevent=false;
    score_switched score_switched_2;
    /**
     * Verdict of the last click, read by the timer loop while condit is 1.
     */
    volatile boolean succ_flag;
    /**
     * 0 makes ques_face cyan and 1 makes ques_face2 cyan; the other view is orange.
     */
    int col_rand;
    highshare scoreshare;
    String alphabates;
    /**
     * Handshake between clicks and the timer: 0 waiting, 1 answered, 2 scored and ready for the
     * next question.
     */
    volatile int condit=0;
    /**
     * num_rand is the shown number (2 to 96); char_rand is the shown letter's index in alphabates.
     */
    int num_rand,char_rand;
    TextView ques_face2;
    TextView ques_face;
    TextView score_view;
    char choose_char;
    /**
     * pos_rand 0 puts the number in ques_face; 1 or 2 put it in ques_face2.
     */
    int pos_rand,num_back=0;
    Random for_char;
    Button first_img,second_img;
    Button h1,h2,h3,h4,h5,h6,h7,h8,h9,h10;
    Button left_but,right_but;
    Button vert_column,vert_column_l;
    Animation column_rise;
    SharedPreferences share_switch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_switch_it3);
        share_switch = getPreferences(Activity.MODE_PRIVATE);
        score_switched_2 = new score_switched();
        // Adds one to game_count each time this screen is created.
        scoreshare.game_count++;
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        float height = size.y;
        DisplayMetrics dm = getApplicationContext().getResources().getDisplayMetrics();
        int den=dm.densityDpi;
        Toast.makeText(this, Float.toString(den), Toast.LENGTH_SHORT).show();
        h1=(Button)findViewById(R.id.hi1);
        h2=(Button)findViewById(R.id.hi2);
        h3=(Button)findViewById(R.id.hi3);
        h4=(Button)findViewById(R.id.hi4);
        h5=(Button)findViewById(R.id.hi5);
        first_img=(Button)findViewById(R.id.first_img);
        second_img=(Button)findViewById(R.id.second_img);
        ques_face=(TextView)findViewById(R.id.ques_face);
        ques_face2=(TextView)findViewById(R.id.ques_face2);
        score_view=(TextView)findViewById(R.id.score_view);
        left_but=(Button)findViewById(R.id.left_but);
        right_but=(Button)findViewById(R.id.right_but);
        vert_column=(Button)findViewById(R.id.ver_colun);
        vert_column_l=(Button)findViewById(R.id.ver_column);
        Toast.makeText(this, score_switched.share_this, Toast.LENGTH_SHORT).show();
        Typeface myfont = Typeface.createFromAsset(getAssets(), "fonts/funkie.ttf");
        ques_face.setTypeface(myfont);
        ques_face2.setTypeface(myfont);
        for_char=new Random();
        alphabates="ABCDEFGHIJKLMNOPQRSTUVWXYZ";
        // Scales the columns' height from 0 to a negative factor, so with the default top-left
        // pivot they grow mirrored above their top edge. The factor rises with screen height and
        // falls with density: a 1280-pixel-tall screen at 320 dpi gives -1280*30*320/(1280*320) =
        // -30.
        column_rise = new ScaleAnimation(1.0f,1.0f,0.0f,-height*30.0f*320.0f/(1280.0f*den));
        // 37 s is close to the timer's 400 ticks of 90 ms, about 36 s.
        column_rise.setDuration(37000);
        // Keeps the columns at their final height once the animation ends.
        column_rise.setFillAfter(true);
        vert_column.setAnimation(column_rise);
        vert_column_l.setAnimation(column_rise);
        // Shows the first question and starts the first timer.
        frameQuestion();

        // Left is correct only when the number is the cyan one and it is prime or the letter
        // occurs in score_switched.share_this; every other case counts as a miss.
        View.OnClickListener left_but_listen = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                {
                    // Example: col_rand 1 and pos_rand 2 put the number in cyan ques_face2. With
                    // num_rand 7, a prime, succ_flag becomes true. With 9 and a letter not in
                    // share_this, it becomes false.
                    switch (col_rand){
                        case 0:
                            set_flag=false;
                            // With col_rand 0 only pos_rand 0 can succeed; for 1 or 2 the number
                            // is orange and set_flag stays false.
                            switch(pos_rand){
                                case 0:
                                    if(prime_is(num_rand))set_flag=true;
                                    else{
                                        if(score_switched.share_this.contains(String.valueOf(alphabates.charAt(char_rand))))
                                            set_flag=true;
                                    }
                                    break;
                            }
                            if(set_flag)succ_flag=true;
                            else succ_flag=false;
                            break;
                        case 1:
                            switch(pos_rand){
                                // pos_rand 0 puts the number in orange ques_face, so left is wrong
                                // here.
                                case 0:
                                    succ_flag=false;
                                    break;
                                default:
                                    if(prime_is(num_rand))
                                        succ_flag=true;
                                    else if(score_switched.share_this.contains(String.valueOf(alphabates.charAt(char_rand))))
                                        succ_flag=true;
                                    else succ_flag=false;
                                    break;
                            }
                            break;
                    }
                    // each wrong answer dims one heart; the fifth ends the game
                    if(succ_flag==false){
                        chance_count++;
                        switch (chance_count){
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
                                // Setting prevent first makes the running timer skip its own
                                // end-of-game path, so the score screen is opened once.
                                prevent = true;
                                // The stored best under "highscore" is only replaced by a higher
                                // score; it reads as 0 when absent.
                                if (share_switch.getInt("highscore", 0) < score) {
                                    share_switch.edit().putInt("highscore", score).commit();
                                }
                                // Reads the stored best back, so both holders get the best score
                                // rather than this round's score.
                                scoreshare.switch_level3_high = score_switched.highscore = share_switch.getInt("highscore", 0);
                                score_switched_2.score3 = score;
                                score_switched_2.level = 3;
                                scoreshare.cnt = false;
                                startActivity(new Intent(getApplicationContext(), score_disp_switch.class));
                                finish();
                                break;
                        }
                    }

                    // This tells score_timer that an answer was given, once succ_flag holds its
                    // verdict. The timer scores it on its next tick and sets 2.
                    condit=1;
                }
            }
        };
        left_but.setOnClickListener(left_but_listen);
        // Right is correct exactly when left would be wrong: set_flag is raised only when the
        // number is cyan and it is prime or the letter is in share_this.
        View.OnClickListener right_but_listen = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                {
                    // Reset on each click because set_flag keeps its value between clicks of
                    // either button.
                    set_flag=false;
                    switch (col_rand){
                        case 0:
                            switch(pos_rand){
                                case 0:
                                    if(prime_is(num_rand)) set_flag=true;
                                    else if(score_switched.share_this.contains(String.valueOf(alphabates.charAt(char_rand))))
                                        set_flag=true;
                                    else succ_flag=true;
                                    break;
                            }
                            break;
                        case 1:
                            switch(pos_rand){
                                case 0:
                                    // set_flag stays false here, so the check below still counts
                                    // right as correct for this layout.
                                    succ_flag=false;
                                    break;
                                default:
                                    if(prime_is(num_rand))
                                        set_flag=true;
                                    else if(score_switched.share_this.contains(String.valueOf(alphabates.charAt(char_rand))))
                                        set_flag=true;
                                    else succ_flag=true;
                                    break;
                            }
                            break;
                    }
                    // set_flag marks a wrong answer for this button
                    if(!set_flag){
                        succ_flag=true;
                    }
                    else{
                        chance_count++;
                        switch (chance_count){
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
                                if (share_switch.getInt("highscore", 0) < score) {
                                    share_switch.edit().putInt("highscore", score).commit();
                                }
                                scoreshare.switch_level3_high = score_switched.highscore = share_switch.getInt("highscore", 0);
                                score_switched_2.score3 = score;
                                score_switched_2.level = 3;
                                scoreshare.cnt = false;
                                startActivity(new Intent(getApplicationContext(), score_disp_switch.class));
                                finish();
                                break;
                        }
                    }
                    // Set even on the fifth miss; prevent is already true then, so the timer does
                    // not act on it.
                    condit=1;
                }
            }
        };
        right_but.setOnClickListener(right_but_listen);
    }

    /**
     * Trial division by every i from 2 to number-1. Any number below 3 skips the loop and returns
     * true, so 2 counts as prime; frameQuestion only draws 2 to 96. Example: 91 returns false at
     * i=7, while 89 passes every divisor up to 88 and returns true.
     */
    public boolean prime_is(int number){
        for(int i=2;i<number;i++){
            if (number%i==0){
                return false;
            }
        }
        return true;
    }

    /**
     * Runs on the UI thread, from onCreate and from the timer's onProgressUpdate. Each call starts
     * a fresh score_timer, with its own 400-point offer and tick count, before drawing the next
     * question.
     */
    public void frameQuestion(){
        score_timer new_timer_thread=new score_timer();
        Void[] voids=new Void[3];
        new_timer_thread.execute(voids);

        vert_column.getHeight();
        char_rand=for_char.nextInt(26);
        choose_char=alphabates.charAt(char_rand);
        // nextInt(95) gives 0 to 94, so the number is 2 to 96.
        num_rand=for_char.nextInt(95)+2;
        // Values 1 and 2 give the same layout, so the number lands in ques_face2 two times in
        // three.
        pos_rand=for_char.nextInt(3);
        num_back=for_char.nextInt(6);
        switch(pos_rand){
            case 0: ques_face.setText(Integer.toString(num_rand));
                ques_face2.setText(Character.toString(choose_char));
                break;
            case 1: ques_face2.setText(Integer.toString(num_rand));
                ques_face.setText(Character.toString(choose_char));
                break;
            case 2: ques_face2.setText(Integer.toString(num_rand));
                ques_face.setText(Character.toString(choose_char));
                break;
        }
        col_rand=for_char.nextInt(2);
        switch(col_rand){
            case 0: ques_face.setTextColor(Color.CYAN);
                ques_face2.setTextColor(getResources().getColor(R.color.orange));
                break;
            case 1: ques_face.setTextColor(getResources().getColor(R.color.orange));
                ques_face2.setTextColor(Color.CYAN);
                break;
        }
    }


    @Override
    protected void onPause() {
        // Stops the timer loop; its onPostExecute then finishes this activity without saving a
        // score.
        prevent=true;
        super.onPause();
    }

    /**
     * Counts passes of about 90 ms, up to 400, in the background. onProgressUpdate on the UI
     * thread lowers the points on offer and moves on once an answer has been scored.
     */
    public class score_timer extends AsyncTask<Void,Void,Void>{
        /**
         * Points a correct answer earns now: 400 at the start of a question, cut by 20 on each UI
         * tick.
         */
        volatile int temp=400;
        /**
         * Passes since this timer started or last scored a correct answer.
         */
        volatile int limited=0;
        @Override
        protected void onPreExecute() {
            temp=400;
        }

        @Override
        protected Void doInBackground(Void... params) {
            // 400 passes of 90 ms give about 36 s before onPostExecute ends the round.
            for (int i = 0; i <400; i++) {
                if(!prevent){
                    limited++;
                    // An answer during the first 19 passes earns temp if correct. Example: after 5
                    // ticks temp has dropped by 5*20 to about 300, so about 300 is added.
                    if(limited<20&&condit==1){
                        if(succ_flag){
                            score+=temp;
                            limited=0;
                        }
                        condit=2;
                    }else if (limited>=20&&condit==0){
                        temp=20;
                    }else if(condit==1){
                        condit=2;
                    }
                    try {
                        Thread.sleep(90);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                else{
                    // Pushes i past 400 so the loop ends after this pass.
                    i=1000;
                }

                // Runs onProgressUpdate on the UI thread once per pass, including the last pass
                // after prevent is set.
                publishProgress(null);
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(Void... values) {
            temp-=20;
            if(!prevent){
                // condit is set to 1 by either button and to 2 once the loop has scored it. This
                // branch starts the next question, which starts a new score_timer.
                if(condit==2){
                    temp=400;
                    condit=0;
                    limited=0;
                    succ_flag=false;
                    score_view.setText(Integer.toString(score));
                    frameQuestion();
                }
                else
                    score_view.setText(Integer.toString(score+temp));
            }

        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Reached after the loop ends. Without prevent, the timer ran all its passes: the best
            // score is saved and the score screen is opened. The activity finishes in both cases.
            if (!prevent){
                if (share_switch.getInt("highscore",0)<score){
                    share_switch.edit().putInt("highscore",score).commit();
                }
                scoreshare.switch_level3_high= score_switched.highscore=share_switch.getInt("highscore",0);
                score_switched_2.score3=score;
                score_switched_2.level=3;
                scoreshare.cnt=false;
                startActivity(new Intent(getApplicationContext(),score_disp_switch.class));
            }
            finish();
        }
    }


    /**
     * Waits ten seconds in the background, then opens the games activity from the UI thread
     * through onProgressUpdate.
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
}
