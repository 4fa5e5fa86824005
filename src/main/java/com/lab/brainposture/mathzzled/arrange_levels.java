/*
 * Runs the arrange game's level menu. It shows the best scores of levels 2, 4 and 5 from
 * highshare, and on a tap it opens that level or its help screen. It sets score.level to 99, which
 * minimised later reads to send a replay into the arrange game. The prevent field decides whether
 * the menu survives being covered: a level tap sets it to 0 so onPause finishes the menu, and a
 * help tap sets it to 1 so the menu stays under the help screen.
 */
package com.lab.brainposture.mathzzled;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

public class arrange_levels extends Activity implements View.OnClickListener {
/**
 * 0 means the menu is finished when paused or backed out of; 1 means it is kept while a help
 * screen is shown.
 */
int prevent=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_arrange_levels);
        ImageButton level2 = (ImageButton) findViewById(R.id.level2);
        ImageButton level4 = (ImageButton) findViewById(R.id.level4);
        ImageButton level5 = (ImageButton) findViewById(R.id.level5);
        Button help_simp = (Button) findViewById(R.id.help_simp);
        Button help_mod = (Button) findViewById(R.id.help_mod);
        Button help_hard = (Button) findViewById(R.id.help_hard);
        level2.setOnClickListener(this);
        level4.setOnClickListener(this);
        level5.setOnClickListener(this);
        help_simp.setOnClickListener(this);
        help_mod.setOnClickListener(this);
        help_hard.setOnClickListener(this);
        // minimised switches on 99 and then picks arrange_level2, 4 or 5 from arrange_score.level.
        score.level=99;

        // cnt is static and is also checked by find_levels, so whichever menu opens first starts
        // High_share, once per process.
        if(highshare.cnt==false)
        {
            highshare.cnt=true;
            Intent scoreupdate = new Intent(this, High_share.class);
            startActivity(scoreupdate);
        }
        TextView sco2 = (TextView) findViewById(R.id.sco2);
        TextView sco4 = (TextView) findViewById(R.id.sco4);
        TextView sco5 = (TextView) findViewById(R.id.sco5);

        // Scores are read only here; a level tap finishes the menu, so coming back re-creates it
        // and reads the current highs.
        sco2.setText(Integer.toString(highshare.arr_level2_high));
        sco4.setText(Integer.toString(highshare.arr_level4_high));
        sco5.setText(Integer.toString(highshare.arr_level5_high));

    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.level2:
                   // Reset to 0 even after an earlier help tap, so starting a level always lets
                   // onPause finish this menu.
                   prevent=0;
                startActivity(new Intent(getApplicationContext(), arrange_level2.class));
                break;
            case R.id.help_simp:
                // Keeps the menu alive under the help screen so closing help returns here.
                prevent=1;
                startActivity(new Intent(getApplicationContext(), instr_arrange.class));
                break;
            case R.id.level4:
                   prevent=0;
                startActivity(new Intent(getApplicationContext(), arrange_level4.class));
                break;
            case R.id.help_mod:
                   prevent=1;
                startActivity(new Intent(getApplicationContext(), instr_arrange2.class));
                break;
            case R.id.level5:
                   prevent=0;
                startActivity(new Intent(getApplicationContext(), arrange_level5.class));
                break;
            case R.id.help_hard:
                   prevent=1;
                startActivity(new Intent(getApplicationContext(), instr_arrange3.class));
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
        // onPause fires as soon as the started screen covers this one, which is where a level
        // start finishes the menu.
        if(prevent==0)
            finish();
    }
}
