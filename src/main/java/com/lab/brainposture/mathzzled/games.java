/*
 * Runs the main game menu. Four buttons each start the level menu of one game: arrange opens
 * arrange_levels, match opens Levels, catchthem opens find_levels and switch_it opens
 * switch_levels. The activity keeps no state and does not finish itself, so the game menus open on
 * top of it and back returns here.
 */
package com.lab.brainposture.mathzzled;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class games extends Activity{


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_games);
        Button match = (Button) findViewById(R.id.match);
        Button catchthem = (Button) findViewById(R.id.catchthem);
        Button arrange = (Button) findViewById(R.id.arrange);
        Button switch_fast=(Button)findViewById(R.id.switch_it);
        // Uses the application context to start the menu, so the new activity is launched from
        // outside this activity's own context.
        arrange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getApplicationContext(), arrange_levels.class));
            }
            }
        );

        match.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getApplicationContext(), Levels.class));


            }
        }
        );
        // The button with id catchthem leads to the find game's menu, not a screen of the same
        // name.
        catchthem.setOnClickListener(new View.OnClickListener() {
                                           @Override
                                           public void onClick(View view) {
                                               startActivity(new Intent(getApplicationContext(), find_levels.class));
                                           }
                                       }
        );
        switch_fast.setOnClickListener(new View.OnClickListener() {
                                         @Override
                                         public void onClick(View view) {
                                             startActivity(new Intent(getApplicationContext(), switch_levels.class));
                                         }

      }
        );

        }
/**
 * Only defers to the default back handling, which finishes this menu.
 */
@Override
    public void onBackPressed() {
        super.onBackPressed();
    }


         }
