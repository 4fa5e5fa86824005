/*
 * Runs the find game's level menu. It shows the best scores of find levels 1 to 3 from highshare
 * and opens a level or a help screen on tap. It sets score.level to 999 so minimised can replay a
 * find level chosen by find_score1.level. Like the arrange menu, it starts High_share only while
 * highshare.cnt is still false. The prevent field chooses whether the menu is finished on pause: 0
 * after a level tap, 1 after a help tap.
 */
package com.lab.brainposture.mathzzled;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

public class find_levels extends Activity implements View.OnClickListener {
/**
 * 0 lets onPause and onBackPressed finish the menu; 1 keeps it under a help screen.
 */
int  prevent=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_levels);
        // The layout reuses the arrange menu's ids, so find level 1 sits on R.id.level2, level 2
        // on R.id.level4 and level 3 on R.id.level5; onClick switches on those same ids.
        ImageButton level1 = (ImageButton) findViewById(R.id.level2);
        ImageButton level2 = (ImageButton) findViewById(R.id.level4);
        ImageButton level3 = (ImageButton) findViewById(R.id.level5);
        Button help_simp = (Button) findViewById(R.id.help_simp);
        Button help_mod = (Button) findViewById(R.id.help_mod);
        Button help_hard = (Button) findViewById(R.id.help_hard);
        level1.setOnClickListener(this);
        level2.setOnClickListener(this);
        level3.setOnClickListener(this);
        help_simp.setOnClickListener(this);
        help_mod.setOnClickListener(this);
        help_hard.setOnClickListener(this);

        // minimised switches on 999 and then reads find_score1.level, 1 to 3, to pick Findit,
        // Findit2 or Find_level3.
        score.level=999;
// cnt is shared with arrange_levels, so High_share is started by whichever menu opens first in the
// process.
if(highshare.cnt==false)
{
    highshare.cnt=true;
    Intent scoreupdate = new Intent(this, High_share.class);
    startActivity(scoreupdate);
}
        TextView sco1 = (TextView) findViewById(R.id.sco2);
        TextView sco2 = (TextView) findViewById(R.id.sco4);
        TextView sco3 = (TextView) findViewById(R.id.sco5);
        //Displaying scores
        sco1.setText(Integer.toString(highshare.find_level1_high));
        sco2.setText(Integer.toString(highshare.find_level2_high));
        sco3.setText(Integer.toString(highshare.find_level3_high));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Level buttons set prevent back to 0, so this menu is finished on pause even after a
            // help visit.
            case R.id.level2:
                prevent=0;
                startActivity(new Intent(getApplicationContext(), Findit.class));
                break;
            case R.id.help_simp:
                prevent=1;
                startActivity(new Intent(getApplicationContext(), instr_find.class));
                break;
            case R.id.level4:
                prevent=0;
                startActivity(new Intent(getApplicationContext(), Findit2.class));
                break;
            // Both the simple and moderate help buttons open instr_find; only the hard one has its
            // own screen.
            case R.id.help_mod:
                prevent=1;
                startActivity(new Intent(getApplicationContext(), instr_find.class));
                break;
            case R.id.level5:
                prevent=0;
                startActivity(new Intent(getApplicationContext(), Find_level3.class));
                break;
            case R.id.help_hard:
                prevent=1;
                startActivity(new Intent(getApplicationContext(), instr_find_hard.class));
                break;
        }
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if(prevent==0)
            finish();
    }
    @Override
    protected void onPause() {
        super.onPause();
        // onPause runs once a started screen covers the menu, so a level start finishes it here.
        if(prevent==0)
            finish();
    }
}
