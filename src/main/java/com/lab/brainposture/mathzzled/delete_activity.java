/*
 * Shows the activity_delete_activity layout and nothing else; it sets no listeners and keeps no
 * state.
 */
package com.lab.brainposture.mathzzled;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class delete_activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delete_activity);
    }

}
