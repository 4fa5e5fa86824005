package com.lab.brainposture.mathzzled;

/**
 * Instructions screen for find level 3.
 */
public class instr_find_hard extends instr_level1 {
    {
        layout = R.layout.activity_instr_find_hard;
    }
}
