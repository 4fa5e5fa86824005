package com.lab.brainposture.mathzzled;

/**
 * Instructions screen for arrange level 4.
 */
public class instr_arrange2 extends instr_level1 {
    {
        layout = R.layout.activity_instr_arrange2;
    }
}
