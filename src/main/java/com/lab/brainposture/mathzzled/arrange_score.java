/*
 * Holds static high, scored and level fields; minimised reads level to replay arrange level 2, 4
 * or 5.
 */
package com.lab.brainposture.mathzzled;

public class arrange_score {
    static int high=0,scored,level;
}
