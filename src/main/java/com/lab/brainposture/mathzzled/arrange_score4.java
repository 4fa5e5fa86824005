/*
 * Static high and scored ints shared process-wide, both starting at zero.
 */
package com.lab.brainposture.mathzzled;

public class arrange_score4 {
    static int high,scored;
}
