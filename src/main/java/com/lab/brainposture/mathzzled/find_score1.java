/*
 * Holds static highs, scored and level fields; minimised reads level, 1 to 3, to replay a find
 * level.
 */
package com.lab.brainposture.mathzzled;

public class find_score1 {
    static int highs,scored,level;
}
