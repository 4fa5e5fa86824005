/*
 * Merges the match game's five static best scores with the values stored in this activity's
 * private preferences under keys level1 to level5, so both end up holding the larger value. After
 * the merge it hands control to Levels and closes, without ever setting a layout.
 */
package com.lab.brainposture.mathzzled;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;

public class highscores extends ActionBarActivity {
    private SharedPreferences highscore;
    highshare high = new highshare();

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // getPreferences ties the file to this activity class, so these keys are not shared with
        // other screens' preferences.
        highscore = getPreferences(MODE_PRIVATE);
        // A stored value is overwritten only by a strictly larger static one. For example, static
        // 12 against stored 9 writes 12, while static 5 against stored 9 writes nothing.
        if(high.level1_high > highscore.getInt("level1",0))
        highscore.edit().putInt("level1",high.level1_high).commit();
        if(high.level2_high > highscore.getInt("level2",0))
        highscore.edit().putInt("level2",high.level2_high).commit();
        if(high.level3_high > highscore.getInt("level3",0))
        highscore.edit().putInt("level3",high.level3_high).commit();
        if(high.level4_high > highscore.getInt("level4",0))
        highscore.edit().putInt("level4",high.level4_high).commit();
        if(high.level5_high > highscore.getInt("level5",0))
        highscore.edit().putInt("level5",high.level5_high).commit();



        // Reloading from preferences copies the stored best back into memory, so in the
        // 5-against-9 case level1_high becomes 9.
        high.level1_high = highscore.getInt("level1", 0);
        high.level2_high = highscore.getInt("level2", 0);
        high.level3_high = highscore.getInt("level3", 0);
        high.level4_high = highscore.getInt("level4", 0);
        high.level5_high = highscore.getInt("level5", 0);

        // Starts Levels and finishes this screen, which has no layout of its own.
        Intent levels = new Intent(this, Levels.class);
        startActivity(levels);
        finish();

         }}
