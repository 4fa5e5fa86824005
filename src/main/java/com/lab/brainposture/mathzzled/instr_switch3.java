package com.lab.brainposture.mathzzled;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

/**
 * Instructions screen; close finishes it and returns to whichever screen launched it.
 */
public class instr_switch3 extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instr_switch3);
        Button yes_butt=(Button)findViewById(R.id.yes_but);
        Button no_butt=(Button)findViewById(R.id.no_but);
        // createFromAsset throws if fonts/funkie.ttf is missing from assets.
        Typeface font_style = Typeface.createFromAsset(getAssets(), "fonts/funkie.ttf");
        yes_butt.setTypeface(font_style);
        no_butt.setTypeface(font_style);

        Button close=(Button)findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
                                         @Override
                                         public void onClick(View v) {
            finish();
                                         }
                                     }
        );
    }

}
