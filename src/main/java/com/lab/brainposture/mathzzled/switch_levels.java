/*
 * Shows the level list of the switch games with each level's high score, and opens a game or its
 * help screen on click. The prevent field records which kind of screen was opened last: after a
 * game (0) the list finishes itself, and after a help screen (1) it is kept so that back returns
 * here.
 */
package com.lab.brainposture.mathzzled;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

public class switch_levels extends Activity implements View.OnClickListener{

    /**
     * 0 after a game button or on resume, 1 after a help button.
     */
    int prevent=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_switch_levels);
        ImageButton level1=(ImageButton) findViewById(R.id.level1);
        ImageButton level2=(ImageButton) findViewById(R.id.level2);
        ImageButton level3=(ImageButton) findViewById(R.id.level3);
        Button help_simp=(Button)findViewById(R.id.help_simp);
        Button help_mod=(Button)findViewById(R.id.help_mod);
        Button help_hard=(Button)findViewById(R.id.help_hard);

        level1.setOnClickListener(this); level2.setOnClickListener(this); level3.setOnClickListener(this);
        help_simp.setOnClickListener(this); help_mod.setOnClickListener(this); help_hard.setOnClickListener(this);
        highshare scoreshare=new highshare();
        score level=new score();
        level.level=9999;
        // When cnt reads false, as the game screens set it when a round ends, High_share is
        // opened, and setting cnt to true keeps a later onCreate from opening it again.
        if(!scoreshare.cnt) {
            scoreshare.cnt = true;
            Intent scoreupdate = new Intent(this, High_share.class);
            startActivity(scoreupdate);
        }

        TextView sco1=(TextView)findViewById(R.id.sco1);
        TextView sco2=(TextView)findViewById(R.id.sco2);
        TextView sco3=(TextView)findViewById(R.id.sco3);
        sco1.setText(Integer.toString(scoreshare.switch_level1_high));
        sco2.setText(Integer.toString(scoreshare.switch_level2_high));
        sco3.setText(Integer.toString(scoreshare.switch_level3_high));


    }
    public void onClick(View v)
    {
        // Each button sets prevent before starting its screen, so onStop sees which kind was
        // opened.
        switch(v.getId())
        {
            case R.id.level1: prevent=0;
                startActivity(new Intent(getApplicationContext(),switch_itfast.class));
                break;
            case R.id.level2: prevent=0;
                startActivity(new Intent(getApplicationContext(),switch_it2.class));
                break;
            case R.id.level3: prevent=0;
                startActivity(new Intent(getApplicationContext(),switch_flash_no.class));
                break;
            case R.id.help_simp: prevent=1;
                startActivity(new Intent(getApplicationContext(),instr_switch1.class));
                break;
            case R.id.help_mod: prevent=1;
                startActivity(new Intent(getApplicationContext(),instr_switch2.class));
                break;
            case R.id.help_hard: prevent=1;
                startActivity(new Intent(getApplicationContext(),instr_switch3.class));
                break;
            default:break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Activity.onBackPressed already finishes the list, and finish is called again only when
        // prevent is 0.
        if(prevent==0)
            finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back from a help screen, so leaving the app finishes the list again.
        prevent=0;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Once a game is started the level list is finished. After a help screen it is kept so
        // back returns here. prevent is 0 whenever the list is shown, so leaving the app also
        // finishes it.
        if(prevent==0)
            finish();
    }
}
