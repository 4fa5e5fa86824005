/*
 * Plays a splash animation of 28 drawable frames as the background of a full-page layout, then
 * opens `Mainpage`. `onCreate` builds the frame id array and starts the `start_anim` task. Its
 * background loop sleeps, advances the shared `count`, and publishes progress. `onProgressUpdate`,
 * on the UI thread, shows the frame at `count`, and `onPostExecute` starts `Mainpage` once the
 * loop ends.
 */
package com.lab.brainposture.mathzzled;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.widget.LinearLayout;

public class startup_final extends Activity {

    int images[];
    start_anim startAnim;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_startup_final);


        // Frame order is playback order. The 28 here must match the hard-coded 28 in the loop and
        // in the `onProgressUpdate` check.
        images = new int[]{   R.drawable.startup0026,
                R.drawable.startup0027,
                R.drawable.startup0028,
                R.drawable.startup0029,
                R.drawable.startup0030,
                R.drawable.startup0031,
                R.drawable.startup0032,
                R.drawable.startup0033,
                R.drawable.startup0034,
                R.drawable.startup0035,
                R.drawable.startup0036,
                R.drawable.startup0037,
                R.drawable.startup0038,
                R.drawable.startup0039,
                R.drawable.startup0040,
                R.drawable.startup0041,
                R.drawable.startup0042,
                R.drawable.startup0043,
                R.drawable.startup0044,
                R.drawable.startup0045,
                R.drawable.startup0046,
                R.drawable.startup0047,
                R.drawable.startup0048,
                R.drawable.startup0049,
                R.drawable.startup0050,
                R.drawable.startup0051,
                R.drawable.startup0052,
                R.drawable.startup0053};

        startAnim = new start_anim();
        startAnim.execute(null,null,null);

    }

    @Override
    protected void onPause() {

        super.onPause();
        // Cancelling the animation task keeps its onPostExecute from opening Mainpage after the
        // splash has been left.
        startAnim.cancel(false);
        finish();

    }

    public class start_anim extends AsyncTask<Void,Void,Void>
    {
        /**
         * This field initializer runs when the task is constructed in `onCreate`, after
         * `setContentView`, so the layout view exists.
         */
        LinearLayout full_image = (LinearLayout)findViewById(R.id.fullpage2);

        /**
         * Starts at -1 so the first increment gives index 0.
         */
        int count = -1;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);

            // All 28 frames, indices 0 to 27, pass this check.
            if(count<28)
            {
                Drawable draw = getResources().getDrawable(images[count]);
                // `setBackground` needs API 16; on older devices no frame is drawn, but the timing
                // and the move to `Mainpage` still happen.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                {
                    full_image.setBackground(draw);
                }

            }
        }

        @Override
        protected Void doInBackground(Void... voids) {

            // Each frame takes about 127 ms (50 + 77), so the whole splash runs roughly 3.6
            // seconds.
            for(int k =0 ;k<28;k++)
            {

                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // Incremented before `publishProgress` so the update reads the new frame index.
                count++;
                publishProgress(null);

                try {
                    Thread.sleep(77);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // The application context is used because this runs inside the task rather than the
            // activity itself.
            Intent go_main = new Intent(getApplicationContext(),Mainpage.class);
            startActivity(go_main);
        }
    }
}
