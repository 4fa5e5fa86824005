/*
 * Main menu that picks a title and picture for the current tag number, animates the menu buttons
 * and opens the game, about, achievement, statistics or store page when one is tapped. Before the
 * layout is set it writes -1 to score.level and, while highshare's cnt flag is false, sets it and
 * starts High_share once. onPause closes this screen only when highshare's once_again_mainpage
 * flag is set, clearing the flag first so it takes effect a single time. The inner start_anim task
 * steps through an image array on a timer and then opens a new instance of this screen.
 */
package com.lab.brainposture.mathzzled;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.common.api.GoogleApiClient;

public class Mainpage extends Activity {
    ImageButton tag_pic;
    private GoogleApiClient client;
    Animation shake_anim;
    /**
     * Title strings from the taggs array resource, indexed by the tag number.
     */
    String[] tagsit;
    /**
     * Drawable ids shown by start_anim; it reads entries 1 to 24, so the array needs at least 25
     * of them.
     */
    int[] images;
    highshare scoreshare;
    score forswitch;
    High_share for_tags;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // score.level is static, as Levels writes it through the class name, so this write needs
        // no score instance.
        forswitch.level=-1;

        if(!scoreshare.cnt){
            scoreshare.cnt=true;
            Intent scoreupdate=new Intent(this,High_share.class);
            startActivity(scoreupdate);
        }
        // The tag number must be a valid index into the taggs array, or the setText call below
        // throws.
        int tag_no= scoreshare.tag_no;
        tagsit=getResources().getStringArray(R.array.taggs);



        setContentView(R.layout.activity_mainpage);
        tag_pic=(ImageButton)findViewById(R.id.tag_pic);
        Button play=(Button)findViewById(R.id.play);
        Button rate=(Button)findViewById(R.id.rate);
        Button achive=(Button)findViewById(R.id.achive);
        Button about=(Button)findViewById(R.id.about);
        Button stats=(Button)findViewById(R.id.stats);
        TextView tags=(TextView)findViewById(R.id.tags);
        tags.setTypeface(Typeface.SERIF);
        tags.setText(tagsit[tag_no]);
        shake_anim=AnimationUtils.loadAnimation(this,R.anim.shake_anim);
        stats.setAnimation(shake_anim);
        // Numbers 0 to 19 each pick a picture, with 19 showing the same one as 0; any other number
        // leaves the button's layout image unchanged.
        switch (tag_no){
            case 0:
                tag_pic.setImageDrawable(getResources().getDrawable(R.drawable.novice));
                break;
            case 1:
                tag_pic.setImageDrawable(getResources().getDrawable(R.drawable.sherlock));
                break;
            case 2:
                tag_pic.setImageDrawable(getResources().getDrawable(R.drawable.kickstart));
                break;
            case 3:
                tag_pic.setImageDrawable(getResources().getDrawable(R.drawable.amateur));
                break;
            case 4:
                tag_pic.setImageDrawable(getResources().getDrawable(R.drawable.gunner));
                break;
            case 5:
                tag_pic.setImageDrawable(getResources().getDrawable(R.drawable.slogger));
                break;
            case 6:
                tag_pic.setImageDrawable(getResources().getDrawable(R.drawable.runner));
                break;
            case 7:
                tag_pic.setImageDrawable(getResources().getDrawable(R.drawable.wolverine));
                break;
            case 8:
                tag_pic.setImageDrawable(getResources().getDrawable(R.drawable.mathjunkie));
                break;
            case 9:
                tag_pic.setImageDrawable(getResources().getDrawable(R.drawable.jurassic));
                break;
            case 10:
                tag_pic.setImageDrawable(getResources().getDrawable(R.drawable.flash));
                break;
            case 11:
                tag_pic.setImageDrawable(getResources().getDrawable(R.drawable.juggler));
                break;
            case 12:
                tag_pic.setImageDrawable(getResources().getDrawable(R.drawable.terminator));
                break;
            case 13:
                tag_pic.setImageDrawable(getResources().getDrawable(R.drawable.untamed));
                break;
            case 14:
                tag_pic.setImageDrawable(getResources().getDrawable(R.drawable.nash));
                break;
            case 15:
                tag_pic.setImageDrawable(getResources().getDrawable(R.drawable.fibonacci));
                break;
            case 16:
                tag_pic.setImageDrawable(getResources().getDrawable(R.drawable.master));
                break;
            case 17:
                tag_pic.setImageDrawable(getResources().getDrawable(R.drawable.expert));
                break;
            case 18:
                tag_pic.setImageDrawable(getResources().getDrawable(R.mipmap.logo));
                break;
            case 19:
                tag_pic.setImageDrawable(getResources().getDrawable(R.drawable.novice));
                break;
        }
        // Each button gets its own animation resource, while stats keeps the shake animation
        // attached above.
        Animation anim=AnimationUtils.loadAnimation(this,R.anim.butani);
        Animation vibrate=AnimationUtils.loadAnimation(this,R.anim.vibrate);
        Animation vibrate2=AnimationUtils.loadAnimation(this,R.anim.vibrate2);
        Animation vibrate3=AnimationUtils.loadAnimation(this,R.anim.vibrate3);
        play.startAnimation(anim);
        rate.startAnimation(vibrate);
        achive.startAnimation(vibrate2);
        about.startAnimation(vibrate3);

        play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getApplicationContext(),games.class);
                startActivity(intent);
            }
        });
        about.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getApplicationContext(),about_next.class);
                startActivity(intent);
            }
        });
        achive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getApplicationContext(),achievement.class);
                startActivity(intent);
            }
        });
        stats.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getApplicationContext(),statistics.class);
                startActivity(intent);
            }
        });
        rate.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {

                // The market scheme opens the store app; if no app handles it, startActivity
                // throws ActivityNotFoundException and the web address of the same listing is
                // opened instead.
                try {
                    Uri uri= Uri.parse("market://details?id=" + getPackageName());
                    startActivity(new Intent(Intent.ACTION_VIEW, uri));
                } catch (ActivityNotFoundException anfe) {
                    Uri uri = Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName());
                    startActivity(new Intent(Intent.ACTION_VIEW, uri));
                }
            }
        });
        // The client is built with the App Indexing API, but onStart and onStop do not connect or
        // disconnect it.
        client = new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();
    }
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
    @Override
    protected void onPause() {
        // The flag is cleared before finish(), so only the first pause after it is set closes this
        // screen.
        if(scoreshare.once_again_mainpage) {
            scoreshare.once_again_mainpage=false;
            finish();
        }
        super.onPause();
    }

    /**
     * Inner class, so it can reach the activity's findViewById, resources and images array.
     */
    public class start_anim extends AsyncTask<Void,Void,Void>{
        /**
         * This field runs when the task is constructed, so the task must be created after
         * setContentView or the lookup finds no view.
         */
        ImageView full_image=(ImageView)findViewById(R.id.fullpage1);
        int count=0;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
        @Override
        protected Void doInBackground(Void... params) {

            // 24 steps of 600 ms, about 14.4 seconds in all, on a background thread.
            for(int i=0;i<24;i++){
                try {
                    Thread.sleep(600);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // count is raised before each publish, so the first frame shown is images[1] and
                // the last is images[24].
                count++;
                publishProgress();
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);
            Drawable draw = getResources().getDrawable(images[count]);
            // View.setBackground exists only from API 16, so on older devices the frames are
            // loaded but not shown.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                full_image.setBackground(draw);
            }
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Once all frames have run, a new Mainpage is started from the application context.
            Intent intent=new Intent(getApplicationContext(),Mainpage.class);
            startActivity(intent);
        }
    }
}
