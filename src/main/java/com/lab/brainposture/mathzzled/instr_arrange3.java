package com.lab.brainposture.mathzzled;

/**
 * Instructions screen for arrange level 5.
 */
public class instr_arrange3 extends instr_level1 {
    {
        layout = R.layout.activity_instr_arrange3;
    }
}
