package com.lab.brainposture.mathzzled;

/**
 * level doubles as the family marker: 99 means arrange, 999 means find, and otherwise it is the
 * match level.
 */
public class score {
    static boolean disp=false;
    static boolean back=false; //Initially when back from pause

    static int level=0,scored=0,highs=0,k1=0,k2=0,k3=0;

}
