package com.lab.brainposture.mathzzled;

/**
 * Find level 2: nine tiles, their numbers shown for 2 seconds.
 */
public class Findit2 extends Findit {
	{
		level = 2;
		tiles = 9;
		show_time = 2000;
	}
}
