/*
 * Static highs and scored ints shared process-wide, both starting at zero.
 */
package com.lab.brainposture.mathzzled;

public class score3 {
    static int highs=0,scored=0;
}
