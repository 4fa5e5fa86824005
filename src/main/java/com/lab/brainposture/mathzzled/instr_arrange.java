package com.lab.brainposture.mathzzled;

/**
 * Instructions screen for arrange level 2.
 */
public class instr_arrange extends instr_level1 {
    {
        layout = R.layout.activity_instr_arrange;
    }
}
