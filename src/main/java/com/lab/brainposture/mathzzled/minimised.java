/*
 * Shows a replay screen whose button restarts the level last chosen. The outer switch on
 * score.level picks the game: 1, 3 or 4 start a match level, 99 means the arrange game and 999 the
 * find game. For 99 and 999, the nested switch picks the level from arrange_score.level or
 * find_score1.level.
 */
package com.lab.brainposture.mathzzled;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class minimised extends Activity {
@Override
protected void onCreate(Bundle savedInstanceState) {
super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_minimised);

Button restart = (Button) findViewById(R.id.replayit);

        restart.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View v) {
        Intent back;
        // Any value without a case, including 0 or 2, starts nothing.
        switch(score.level){
case 1:
        back = new Intent(getApplicationContext(), level1.class);
        startActivity(back);
        break;

case 3:
        back = new Intent(getApplicationContext(), level3.class);
        startActivity(back);
        break;

case 4:
        back = new Intent(getApplicationContext(), level4.class);
        startActivity(back);
        break;

case 99:
// Only 2, 4 and 5 have cases here, matching the arrange levels that exist; other values fall
// through to the outer break.
switch(arrange_score.level){
case 2:
        startActivity(new Intent(getApplicationContext(), arrange_level2.class));
        break;
case 4:
        startActivity(new Intent(getApplicationContext(), arrange_level4.class));
        break;
case 5:
        startActivity(new Intent(getApplicationContext(), arrange_level5.class));
        break;
        }
        break;


case 999:

switch(find_score1.level) {
    case 1:
        startActivity(new Intent(getApplicationContext(), Findit.class));
        break;
    case 2:
        startActivity(new Intent(getApplicationContext(), Findit2.class));
        break;
    case 3:
        startActivity(new Intent(getApplicationContext(), Find_level3.class));
        break;
}
        break;

}
        }
        }
        );
        }

@Override
protected void onStop() {
super.onStop();
        // Finishing in onStop removes this screen once it is hidden, so back never returns to it
        // after a replay starts.
        finish();
        }
        }
