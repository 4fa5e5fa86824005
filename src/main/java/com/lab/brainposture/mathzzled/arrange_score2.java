/*
 * Static high and scored ints shared process-wide, both starting at zero.
 */
package com.lab.brainposture.mathzzled;

public class arrange_score2 {
    static int high,scored;
}
