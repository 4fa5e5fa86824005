/*
 * Awards achievement tags from a player's best scores. check() first grants tag 1 when
 * high.hit_all1 is set. It then runs a fixed series of rules over the twelve *_high scores in
 * scoreshare. Some rules fire when any one score reaches a threshold, others when the twelve
 * summed reach one, and the last two also need minimums on three particular scores. Each rule sets
 * its own boolean in high as it fires, so later calls skip it while that flag stays set, and
 * writes its tag number into high.tag_no.
 */
package com.lab.brainposture.mathzzled;

public class Tags {
    String tag_name;
    String shere_for = "sherezyx";
    int shere_flag = 0;
    /**
     * Holds the one-time flags and the shared tag number that check() reads and updates; it must
     * be set before check() runs, since every call dereferences it.
     */
    highshare high;
    /**
     * Source of the score fields the rules compare; check() only reads it and must find it set.
     */
    highshare scoreshare;
    int count_shere = 0;

    /**
     * Local result of check(); within a call only the tag 1 rule changes it, while every other
     * rule writes high.tag_no instead.
     */
    int tag_no = 0;

    /**
     * Returns the value high.tag_no held on entry, or 1 if the tag 1 rule fires now. A tag awarded
     * by any later rule therefore shows up in the return of the next call, which copies
     * high.tag_no first. Example: a call that fires tags 2 and 4 returns the earlier value, and
     * the following call returns 4 unless it fires tag 1.
     */
    int check() {
        tag_no = high.tag_no;
        // Tag 1 is tested before the score rules, so any rule below that fires in the same call
        // overwrites high.tag_no, though this call still returns 1.
        if (high.hit_all1 && !high.shere_flag) {

            high.shere_flag = true;

            high.tag_no = 1;
            tag_no = 1;
        }
        // Rules run in this order and each overwrites high.tag_no, so the last one that fires
        // wins. For example, level1_high of 240 with every other score 0 fires tags 2, 4 and 6 on
        // the first call and leaves 6. Each rule fires at most once, as its flag is set as it fires.
        if (scoreshare.level1_high < 50 && scoreshare.level2_high < 50
                && scoreshare.level3_high < 50 && scoreshare.level4_high < 50
                && scoreshare.arr_level1_high < 50
                && scoreshare.arr_level1_high < 50
                && scoreshare.arr_level2_high < 50
                && scoreshare.arr_level3_high < 50
                && scoreshare.arr_level4_high < 50
                && scoreshare.arr_level5_high < 50
                && scoreshare.find_level1_high < 50
                && scoreshare.find_level2_high < 50
                && scoreshare.find_level3_high < 50 || high.kick_start) {

        } else {
            // The else branch runs when any score reaches 50 while kick_start is still false. The
            // later per-score rules and their flags work the same way.
            high.kick_start = true;
            high.tag_no = 2;
        }
        // Sum rules add all twelve scores and fire once the total reaches the threshold: 250 here,
        // then 550, 750, 900, 1000 and 3500 below. Example: level1_high 200, level2_high 200 and
        // level3_high 160 total 560, so one call fires tags 2, 3, 4 and 5 in that order, leaving
        // 5. Tag 6 needs one score of 230 and tag 7 a total of 750.
        if (scoreshare.level1_high + scoreshare.level2_high
                + scoreshare.level3_high + scoreshare.level4_high
                + scoreshare.arr_level1_high
                + scoreshare.arr_level2_high + scoreshare.arr_level3_high
                + scoreshare.arr_level4_high + scoreshare.arr_level5_high
                + scoreshare.find_level1_high + scoreshare.find_level2_high
                + scoreshare.find_level3_high >= 250 && !high.amateur) {

            high.amateur = true;

            high.tag_no = 3;
        }
        // Since && binds tighter than ||, the empty branch is taken when every score is below 150
        // or high.gunner is already set, and tag 4 is awarded otherwise.
        if (scoreshare.level1_high < 150 && scoreshare.level2_high < 150
                && scoreshare.level3_high < 150 && scoreshare.level4_high < 150
                && scoreshare.arr_level1_high < 150
                && scoreshare.arr_level1_high < 150
                && scoreshare.arr_level2_high < 150
                && scoreshare.arr_level3_high < 150
                && scoreshare.arr_level4_high < 150
                && scoreshare.arr_level5_high < 150
                && scoreshare.find_level1_high < 150
                && scoreshare.find_level2_high < 150
                && scoreshare.find_level3_high < 150 || high.gunner) {
        } else {
            high.gunner = true;
            high.tag_no = 4;
        }
        if (scoreshare.level1_high + scoreshare.level2_high
                + scoreshare.level3_high + scoreshare.level4_high
                + scoreshare.arr_level1_high
                + scoreshare.arr_level2_high + scoreshare.arr_level3_high
                + scoreshare.arr_level4_high + scoreshare.arr_level5_high
                + scoreshare.find_level1_high + scoreshare.find_level2_high
                + scoreshare.find_level3_high >= 550 && !high.slogger) {

            high.slogger = true;

            high.tag_no = 5;
        }
        if (scoreshare.level1_high < 230 && scoreshare.level2_high < 230
                && scoreshare.level3_high < 230 && scoreshare.level4_high < 230
                && scoreshare.arr_level1_high < 230
                && scoreshare.arr_level1_high < 230
                && scoreshare.arr_level2_high < 230
                && scoreshare.arr_level3_high < 230
                && scoreshare.arr_level4_high < 230
                && scoreshare.arr_level5_high < 230
                && scoreshare.find_level1_high < 230
                && scoreshare.find_level2_high < 230
                && scoreshare.find_level3_high < 230 || high.sprinter) {
        } else {
            high.sprinter = true;
            high.tag_no = 6;
        }
        if (scoreshare.level1_high + scoreshare.level2_high
                + scoreshare.level3_high + scoreshare.level4_high
                + scoreshare.arr_level1_high
                + scoreshare.arr_level2_high + scoreshare.arr_level3_high
                + scoreshare.arr_level4_high + scoreshare.arr_level5_high
                + scoreshare.find_level1_high + scoreshare.find_level2_high
                + scoreshare.find_level3_high >= 750 && !high.wolverine) {

            high.wolverine = true;

            high.tag_no = 7;
        }
        if (scoreshare.level1_high < 330 && scoreshare.level2_high < 330
                && scoreshare.level3_high < 330 && scoreshare.level4_high < 330
                && scoreshare.arr_level1_high < 330
                && scoreshare.arr_level1_high < 330
                && scoreshare.arr_level2_high < 330
                && scoreshare.arr_level3_high < 330
                && scoreshare.arr_level4_high < 330
                && scoreshare.arr_level5_high < 330
                && scoreshare.find_level1_high < 330
                && scoreshare.find_level2_high < 330
                && scoreshare.find_level3_high < 330 || high.mathjunkie) {
        } else {
            high.mathjunkie = true;
            high.tag_no = 8;
        }
        if (scoreshare.level1_high + scoreshare.level2_high
                + scoreshare.level3_high + scoreshare.level4_high
                + scoreshare.arr_level1_high
                + scoreshare.arr_level2_high + scoreshare.arr_level3_high
                + scoreshare.arr_level4_high + scoreshare.arr_level5_high
                + scoreshare.find_level1_high + scoreshare.find_level2_high
                + scoreshare.find_level3_high >= 900 && !high.jurassic) {

            high.jurassic = true;

            high.tag_no = 9;
        }

        // Tags 10, 12 and 13 look only at level4_high, arr_level5_high and find_level3_high,
        // firing once any of the three reaches 100, 170 or 250. Example: find_level3_high 120 with
        // the other two below 100 awards tag 10 but not tag 12.
        if (scoreshare.level4_high < 100 && scoreshare.arr_level5_high < 100
                && scoreshare.find_level3_high < 100 || high.flash) {
        } else {
            high.flash = true;

            high.tag_no = 10;
        }
        if (scoreshare.level1_high + scoreshare.level2_high
                + scoreshare.level3_high + scoreshare.level4_high
                + scoreshare.arr_level1_high
                + scoreshare.arr_level2_high + scoreshare.arr_level3_high
                + scoreshare.arr_level4_high + scoreshare.arr_level5_high
                + scoreshare.find_level1_high + scoreshare.find_level2_high
                + scoreshare.find_level3_high >= 1000 && !high.juggler) {

            high.juggler = true;

            high.tag_no = 11;
        }
        if (scoreshare.level4_high < 170 && scoreshare.arr_level5_high < 170
                && scoreshare.find_level3_high < 170 || high.terminator) {
        } else {

            high.terminator = true;
            high.tag_no = 12;
        }
        if (scoreshare.level4_high < 250 && scoreshare.arr_level5_high < 250
                && scoreshare.find_level3_high < 250 || high.untamed) {
        } else {

            high.untamed = true;
            high.tag_no = 13;
        }
        // Tags 14 and 15 return to the twelve-score check at 450 and 600; a first call with one
        // score of 600 fires both, ending at 15 unless a later rule fires.
        if (scoreshare.level1_high < 450 && scoreshare.level2_high < 450
                && scoreshare.level3_high < 450 && scoreshare.level4_high < 450
                && scoreshare.arr_level1_high < 450
                && scoreshare.arr_level1_high < 450
                && scoreshare.arr_level2_high < 450
                && scoreshare.arr_level3_high < 450
                && scoreshare.arr_level4_high < 450
                && scoreshare.arr_level5_high < 450
                && scoreshare.find_level1_high < 450
                && scoreshare.find_level2_high < 450
                && scoreshare.find_level3_high < 450 || high.nash) {
        } else {

            high.nash = true;
            high.tag_no = 14;
        }
        if (scoreshare.level1_high < 600 && scoreshare.level2_high < 600
                && scoreshare.level3_high < 600 && scoreshare.level4_high < 600
                && scoreshare.arr_level1_high < 600
                && scoreshare.arr_level1_high < 600
                && scoreshare.arr_level2_high < 600
                && scoreshare.arr_level3_high < 600
                && scoreshare.arr_level4_high < 600
                && scoreshare.arr_level5_high < 600
                && scoreshare.find_level1_high < 600
                && scoreshare.find_level2_high < 600
                && scoreshare.find_level3_high < 600 || high.fibonacci) {

        } else {
            high.fibonacci = true;
            high.tag_no = 15;

        }
        // 3500 is the highest threshold that needs only the total.
        if (scoreshare.level1_high + scoreshare.level2_high
                + scoreshare.level3_high + scoreshare.level4_high
                + scoreshare.arr_level1_high
                + scoreshare.arr_level2_high + scoreshare.arr_level3_high
                + scoreshare.arr_level4_high + scoreshare.arr_level5_high
                + scoreshare.find_level1_high + scoreshare.find_level2_high
                + scoreshare.find_level3_high >= 3500 && !high.master) {

            high.master = true;

            high.tag_no = 16;
        }
        // Tag 17 needs a total of 4000 plus level4_high and find_level3_high of at least 350 and
        // arr_level5_high of at least 150. Its flag is set only when the inner test passes, so
        // reaching the total alone leaves the tag available. Example: a total of 4200 with
        // arr_level5_high 100 awards nothing until that score reaches 150.
        if (scoreshare.level1_high + scoreshare.level2_high
                + scoreshare.level3_high + scoreshare.level4_high
                + scoreshare.arr_level1_high
                + scoreshare.arr_level2_high + scoreshare.arr_level3_high
                + scoreshare.arr_level4_high + scoreshare.arr_level5_high
                + scoreshare.find_level1_high + scoreshare.find_level2_high
                + scoreshare.find_level3_high >= 4000) {
            if (scoreshare.level4_high >= 350
                    && scoreshare.arr_level5_high >= 150
                    && scoreshare.find_level3_high >= 350 && !high.expert) {

                high.expert = true;
                high.tag_no = 17;

            }
        }
        // Tag 18 needs a total of 6000 and all three scores at least 500, which also meets tag
        // 17's test. If tag 17 is still unset, both fire in one call and 18 is left.
        if (scoreshare.level1_high + scoreshare.level2_high
                + scoreshare.level3_high + scoreshare.level4_high
                + scoreshare.arr_level1_high
                + scoreshare.arr_level2_high + scoreshare.arr_level3_high
                + scoreshare.arr_level4_high + scoreshare.arr_level5_high
                + scoreshare.find_level1_high + scoreshare.find_level2_high
                + scoreshare.find_level3_high >= 6000) {
            if (scoreshare.level4_high >= 500
                    && scoreshare.arr_level5_high >= 500
                    && scoreshare.find_level3_high >= 500 && !high.grandmaster) {

                high.grandmaster = true;
                high.tag_no = 18;

            }
        }

        // This can differ from high.tag_no whenever a rule after the tag 1 test fired during this
        // call.
        return tag_no;
    }

    void assign_tag() {

    }
}
