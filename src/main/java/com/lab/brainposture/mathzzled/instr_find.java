package com.lab.brainposture.mathzzled;

/**
 * Instructions screen for find levels 1 and 2.
 */
public class instr_find extends instr_level1 {
    {
        layout = R.layout.activity_instr_find;
    }
}
