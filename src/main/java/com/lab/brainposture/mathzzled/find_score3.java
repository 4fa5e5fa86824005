/*
 * Static highs and scored ints shared process-wide, both starting at zero.
 */
package com.lab.brainposture.mathzzled;

public class find_score3 {
    static int highs,scored;
}
