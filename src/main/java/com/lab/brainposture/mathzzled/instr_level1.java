package com.lab.brainposture.mathzzled;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

/**
 * Instructions screen for the match levels; close finishes it and returns to whichever screen
 * launched it. The other games' help screens extend it and name only their own layout.
 */
public class instr_level1 extends Activity {
    int layout = R.layout.activity_instr_level1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layout);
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
