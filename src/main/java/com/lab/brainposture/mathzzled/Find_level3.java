package com.lab.brainposture.mathzzled;

/**
 * Find level 3: nine tiles shown for 3 seconds, and the target is the sum of two of them; the
 * player taps both, in either order.
 */
public class Find_level3 extends Findit {
	{
		level = 3;
		tiles = 9;
		picks = 2;
	}
}
