/*
 * Level-selection screen that shows the saved best scores for levels 1, 3 and 4 and opens the
 * chosen level or its instructions. On creation it reads a letter string and a counter from this
 * activity's preferences, sets score.level to 0 and, while highshare's cnt flag is false, sets it
 * and starts High_share once. Each level button adds its letter to the string the first time that
 * level is entered and records the level number in the counter. onPause turns counter value 1 into
 * the hit_all1 flag, runs the tag check, writes both values back and closes the screen unless the
 * instructions button was pressed last.
 */
package com.lab.brainposture.mathzzled;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

public class Levels extends Activity {
    highshare scoreshare = new highshare();
    /**
     * Gains one letter the first time each level is entered from here: A for level 1, B for level
     * 3 and C for level 4, so entering level 1 and then level 4 gives "AC".
     */
    String tester;
    SharedPreferences for_tags;
    Tags tagsit = new Tags();
    High_share tags_store;
    /**
     * Number (1, 3 or 4) of the level most recently entered for the first time; re-entering a
     * level leaves it unchanged, so after "AB" a second visit to level 1 keeps 3.
     */
    int count_for_shere;
    /**
     * Set to 1 only by the instructions button, so that onPause keeps this screen open behind the
     * instructions; each level button sets it back to 0.
     */
    int prevent=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_levels);
        // getPreferences is private to this activity, so "tester" and "anyval" stay its own.
        for_tags = getPreferences(MODE_PRIVATE);
        tester =for_tags.getString("tester","");
        count_for_shere=for_tags.getInt("anyval",0);
        score.level=0;
        // The flag is set before the activity starts, so later creations of this screen do not
        // open High_share again.
        if(!scoreshare.cnt){
            scoreshare.cnt=true;
            Intent scoreupdate=new Intent(this,High_share.class);
            startActivity(scoreupdate);
        }
        TextView sco1=(TextView)findViewById(R.id.sco1);
        TextView sco3=(TextView)findViewById(R.id.sco3);
        TextView sco4=(TextView)findViewById(R.id.sco4);
        sco1.setText(Integer.toString(scoreshare.level1_high));
        sco3.setText(Integer.toString(scoreshare.level3_high));
        sco4.setText(Integer.toString(scoreshare.level4_high));

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
    @Override
    protected void onPause() {
        super.onPause();
        if(count_for_shere==1)
            scoreshare.hit_all1=true;
        tagsit.check();
        for_tags.edit().putString("tester",tester).apply();
        for_tags.edit().putInt("anyval",count_for_shere).apply();
        // With prevent at 1 the screen stays in the back stack and is still there when the
        // instructions close.
        if(prevent==0)
            finish();
    }
    public void perform(View view){
        switch (view.getId()){
            case R.id.level4:
                prevent=0;
                if(!tester.contains("C")) {
                    tester=tester.concat("C");
                    count_for_shere=4;
                }
                // finish() only marks this activity to close; the lines after it still run and
                // start the level.
                finish();
                Intent lev4=new Intent(this,level4.class);
                startActivity(lev4);
                break;
            case R.id.simp:
                prevent=1;
                startActivity(new Intent(getApplicationContext(),instr_level1.class));
                break;
            case R.id.level1:
                prevent=0;
                if(!tester.contains("A")){
                    tester=tester.concat("A");
                    count_for_shere=1;
                }
                finish();
                Intent lev1=new Intent(this,level1.class);
                startActivity(lev1);
                break;
            case R.id.level3:
                prevent=0;
                if(!tester.contains("B")) {
                    tester=tester.concat("B");
                    count_for_shere=3;
                }
                finish();
                Intent lev3 = new Intent(this, level3.class);
                startActivity(lev3);
                break;
        }
    }
}
