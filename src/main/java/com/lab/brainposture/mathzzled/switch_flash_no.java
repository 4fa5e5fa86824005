/*
 * Shows five random letters on buttons, slides four of them out diagonally and then sends the user
 * to switch_it3. onCreate picks and shows the letters, stores them as a five-letter string in
 * score_switched.share_this, and starts both the slide animations and a background timer. The
 * timer sleeps 1.2 seconds and then 3 seconds, publishing progress after each so the UI thread
 * starts a jitter animation on the four moved buttons. When the timer ends it opens switch_it3
 * unless prevent was set first by the play button or by onPause, which keeps the screen from being
 * opened twice.
 */
package com.lab.brainposture.mathzzled;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.Button;

import java.util.Random;

public class switch_flash_no extends Activity {

    Button but1;
    Button but2;
    Button but3,but4,but5;
    Animation anim_ha;
    score_switched share_string;
    TranslateAnimation translate,translate2;
    /**
     * Set to 1 once navigation has happened or the activity is paused; checked in onPostExecute.
     */
    int prevent = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_switch_flash_no);

        but1 = (Button) findViewById(R.id.button6);
        but2 = (Button) findViewById(R.id.button7);
        but3 = (Button) findViewById(R.id.button8);
        but4 = (Button) findViewById(R.id.button9);
        but5 = (Button) findViewById(R.id.button10);

        Button play = (Button) findViewById(R.id.play);

        play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                prevent = 1;
                startActivity(new Intent(getApplicationContext(),switch_it3.class));
            }
        });


        anim_ha = AnimationUtils.loadAnimation(this,R.anim.anim_fade_dark);
        vibrate_it vib = new vibrate_it();
        vib.execute(null,null,null);

        String charact = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";

        Random char_chooser = new Random();

        // X and Y fall in A–J, W and Z in Q–Z, and V in K–P, so each pair of buttons shares a
        // letter band.
        int X = char_chooser.nextInt(10);
        int W = char_chooser.nextInt(10) + 16;
        int Y = char_chooser.nextInt(10);
        int Z = char_chooser.nextInt(10) + 16;
        int V = char_chooser.nextInt(6) + 10;

        // keep the paired letters distinct
        if(X==Y){
            // Since Y equals X, X becomes 5 when both are 0, and 0 otherwise, so the two always
            // differ.
            if(X==0){
                X = 5;
            }
            else{
                X = 0;
            }
        }
        if(W==Z){
            // Same rule for W and Z within 16–25: 19 when both are 16, else 16.
            if(W==16){
                W = 19;
            }
            else{
                W = 16;
            }
        }


        but1.setText(Character.toString(charact.charAt(X)));
        but2.setText(Character.toString(charact.charAt(W)));
        but3.setText(Character.toString(charact.charAt(Y)));
        but4.setText(Character.toString(charact.charAt(Z)));
        but5.setText(Character.toString(charact.charAt(V)));

        // Stored in order X, W, Y, Z, V, matching buttons 1, 2, 3, 4 and 5.
        String share_it = Character.toString(charact.charAt(X)) + Character.toString(charact.charAt(W))
                +Character.toString(charact.charAt(Y)) + Character.toString(charact.charAt(Z)) + Character.toString(charact.charAt(V));
        share_string.share_this = share_it;

        but1.setTypeface(Typeface.SERIF);
        but2.setTypeface(Typeface.SERIF);
        but3.setTypeface(Typeface.SERIF);
        but4.setTypeface(Typeface.SERIF);
        but5.setTypeface(Typeface.SERIF);
        // Each of the four corner buttons moves 220 pixels along both axes; but5 stays put.
        anim_it(but1, 0, 220, 0, 220);
        anim_it(but2, 0, 220 , 0, -220);
        anim_it(but3, 0, -220, 0, 220);
        anim_it(but4, 0, -220, 0, -220);

    }

    public void anim_it(Button t,float from_x,float to_x,float from_y,float to_y)
    {
        // The translate field is overwritten on each call; each button keeps its own animation
        // object.
        translate = new TranslateAnimation(from_x,to_x,from_y,to_y);
        translate.setDuration(1200);
        translate.setFillAfter(true);

        t.setAnimation(translate);
    }

    public class vibrate_it extends AsyncTask<Void,Void,Void>
    {
        int count = 0;

        @Override
        protected void onProgressUpdate(Void... values) {
            // Jitters between the slide end point (±220) and 10 pixels back toward the start,
            // reversing forever, so the button stays near where it landed.
            TranslateAnimation vib = new TranslateAnimation(220, 210, 220, 210);
            vib.setDuration(400);
            vib.setRepeatCount(Animation.INFINITE);
            vib.setRepeatMode(Animation.REVERSE);

            TranslateAnimation vib2 = new TranslateAnimation(220, 210, -220, -210);
            vib2.setDuration(400);
            vib2.setRepeatCount(Animation.INFINITE);
            vib2.setRepeatMode(Animation.REVERSE);

            TranslateAnimation vib3 = new TranslateAnimation(-220, -210, 220, 210);
            vib3.setDuration(400);
            vib3.setRepeatCount(Animation.INFINITE);
            vib3.setRepeatMode(Animation.REVERSE);

            TranslateAnimation vib4 = new TranslateAnimation(-220, -210, -220, -210);
            vib4.setDuration(400);
            vib4.setRepeatCount(Animation.INFINITE);
            vib4.setRepeatMode(Animation.REVERSE);

            // Starting a new animation replaces the one on the button; the second progress call
            // restarts the same jitter.
            but1.startAnimation(vib);
            but2.startAnimation(vib2);
            but3.startAnimation(vib3);
            but4.startAnimation(vib4);

            super.onProgressUpdate(values);
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

           // Skipped when play was tapped or the activity was paused, so switch_it3 is opened
           // once.
           if(prevent!=1) {
               startActivity(new Intent(getApplicationContext(), switch_it3.class));
           }
        }

        @Override
        protected Void doInBackground(Void... arg0) {


            try {
                // Matches the 1200 ms slide, so the jitter begins when the buttons arrive.
                Thread.sleep(1200);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
                // publishProgress runs onProgressUpdate on the UI thread, where the views can be
                // touched.
                publishProgress((Void[])null);

            try {
                Thread.sleep(3000);

            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            publishProgress((Void[])null);


            return null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing also blocks the automatic jump, so a backgrounded screen does not open
        // switch_it3 later.
        prevent = 1;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Leaving the screen ends it, so returning does not show the same letters again.
        finish();
    }
}
