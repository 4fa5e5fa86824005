/*
 * Holds static score, level and share-text fields under one class.
 */
package com.lab.brainposture.mathzzled;

public class score_switched {

    static int highscore;
    static int score1;
    static int score2;
    static int score3;
    static String share_this;
    static int level;

}
