/*
 * Shows the about screen from its layout; it keeps no state and handles no input.
 */
package com.lab.brainposture.mathzzled;

import android.app.Activity;
import android.os.Bundle;

public class about_next extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_next);
    }
}
