/*
 * Runs one level of an arithmetic puzzle. Each question shows a target number and two operators,
 * and the player taps three of five number buttons to fill the slots so that the expression, with
 * times and divide before plus and minus, gives the target. framquestion draws the numbers,
 * computes the target, shuffles the buttons and rewires every listener; filling the third slot
 * calls correctness, which scores the answer and then starts the next question. A timer_start task
 * per question counts down on a background thread, and the volatile dummy flag tells it whether
 * the question was already answered. Misses and timeouts take lives from finish, dim the indicator
 * buttons and at zero open score_display, while the best score is kept under "high3" in the
 * activity's preferences and copied, with up to three review lines, into sharescore, score3Tracker
 * and scoreTracker.
 */
package com.lab.brainposture.mathzzled;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.Random;

public class level3 extends Activity{
    /**
     * After randomize these three operand fields hold whatever values were shuffled onto b1, b2
     * and b3, not the operands in expression order; finalans holds the partial result inside
     * correctness.
     */
    int firstOperand, secondOperand, firstOperator, secondOperator, thirdOperand, finalans;
    Button ind1, ind2, ind3;
    /**
     * Decoy values from 0 to 4 until randomize overwrites them with the values shown on b5 and b4.
     */
    int rand1, rand2;
    private SharedPreferences msharedpref3;
    /**
     * A single Random held in a final array; every draw in this class goes through rand[0].
     */
    final Random rand[]= {new Random()};
    /**
     * Result the player must reach, shown in textView7.
     */
    int targetValue=0;
    /**
     * Operator codes of the current question: prevOp is the first operator (0 plus, 1 times, 2
     * minus) and prevOp2 the second (0 plus, 1 times, 2 minus, 3 divide). While framquestion picks
     * numbers, prevOp2 still holds the previous question's value.
     */
    int prevOp, prevOp2 = 0;
    TextView timerr;
    /**
     * flagN is true once button bN has been placed in a slot this question, so a second tap on it
     * is ignored until its slot is cleared.
     */
    boolean flag5, flag1, flag2, flag3, flag4;
    /**
     * 1 after a correct answer, -1 after a miss or timeout; picks the score colour.
     */
    int succ = 0;
    highshare sharescore = new highshare();
    score3 score3Tracker = new score3();
    score scoreTracker = new score();
    /**
     * Shuffle buffer for randomize; indices 0 to 4 end up as the values of b1, b2, b3, b5 and b4
     * in that order.
     */
    int[] arr = new int[5];
    /**
     * Lives left; each miss or timeout takes one and 0 ends the level.
     */
    int finish = 3;
    /**
     * Review lines for the first three misses, filled in order; later misses are not recorded.
     */
    String show1 = "", show2 = "", show3 = "";
    /**
     * Set by correctness: 1 when finalans holds ans[0] op1 ans[1], 2 when it holds ans[1] op2
     * ans[2].
     */
    int checked = 0;
    /**
     * Shared with the timer's background thread, hence volatile: 1 means the current question was
     * answered or the screen is leaving, 0 means the timer may keep ticking and time out.
     */
    volatile int dummy = 0;
    /**
     * set is the current streak of correct answers, score_2 the running score, high the best score
     * read from preferences in onCreate.
     */
    int set = 0, score_2 = 0, high = 0;
    /**
     * Code of the button (1 to 5, matching b1 to b5) that filled each of the three answer slots, 0
     * while the slot is empty.
     */
    int[] butpos = new int[3];
    /**
     * Values placed in slots 0, 1 and 2; correctness reads only these three.
     */
    final int[] ans = new int[4];
    /**
     * pas[0] is the index of the next slot a button tap tries to fill.
     */
    final int[] pas = {0};
    /**
     * Targets belonging to show1, show2 and show3; 0 for a timeout entry.
     */
    int k1, k2, k3;

    /**
     * Loads the layout and the stored best score before the first question, so correctness can
     * compare every answer's score against it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_level3);
        timerr = (TextView) findViewById(R.id.timer);
        sharescore.count_here = 0;
        sharescore.game_count += 1;

        ind1 = findViewById(R.id.indi1);
        ind2 = findViewById(R.id.indi2);
        ind3 = findViewById(R.id.indi3);

        // getPreferences returns this activity's own private preferences file; a missing "high3"
        // key reads as 0.
        msharedpref3 = getPreferences(Context.MODE_PRIVATE);
        high = msharedpref3.getInt("high3", 0);

        framquestion();
    }

    /**
     * Saves the best score and sets scoreTracker.back so the onStop that follows does not also
     * open the minimised screen, then returns to Levels.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        // With dummy at 1 the running timer's loop stops sleeping and publishing ticks, so no
        // timeout fires while the screen is left.
        dummy = 1;

        // Writes only when this session beat the best read at start; commit writes synchronously
        // before the screen goes away.
        if(high<score_2){
            msharedpref3.edit().putInt("high3", score_2).commit();
        }
        // Reading back from preferences gives both copies the stored best even when nothing was
        // written.
        sharescore.level3_high = score3Tracker.highs = msharedpref3.getInt("high3", 0);
        scoreTracker.back = true;
        sharescore.cnt = false;
        startActivity(new Intent(level3.this, Levels.class));
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Leaving the screen ends the round: the best score is saved and the activity finishes. Unless
     * scoreTracker.disp or scoreTracker.back was set, the minimised screen opens. Whichever flag
     * was set is cleared, so it covers only this stop.
     */
    @Override
    protected void onStop() {
        super.onStop();
        // Stops the running timer's ticks, as in onBackPressed.
        dummy=1;
        if(high<score_2){
            msharedpref3.edit().putInt("high3", score_2).commit();
        }
        sharescore.level3_high = score3Tracker.highs = msharedpref3.getInt("high3", 0);
        sharescore.cnt = false;
        if(scoreTracker.disp){
            scoreTracker.disp =false;
        }
        else if (scoreTracker.back){
            scoreTracker.back =false;
        }
        else {
            startActivity(new Intent(level3.this, minimised.class));
        }
        finish();
    }

    /**
     * Builds and shows one question. Called from onCreate, after the third slot is filled and
     * after a timeout; each call starts a new timer and replaces every click listener, so the
     * listeners always capture the current question's values.
     */
    public void framquestion() {

        // The new task begins with a 100 ms sleep and then sets dummy back to 0, which rearms
        // timing for this question.
        timer_start t=new timer_start();
        t.execute(null,null,null);
        timerr.setTextColor(Color.GREEN);
        // Clearing the three slots and their tile records marks them empty for the scans in the
        // button listeners.
        for (int i = 0; i < 3; i++){
            ans[i] = 0;
            butpos[i] = 0;
        }
        flag5 = false;
        flag4= false;
        flag3 = false;
        flag2 = false;
        flag1 = false;      //initialise flags to false

        final Button b1 = findViewById(R.id.button);
        final Button b2 = findViewById(R.id.button2);
        final Button b3 = findViewById(R.id.button3);
        final Button b4 = findViewById(R.id.button4);
        final Button b5 = findViewById(R.id.button5);

        final Button t1 = findViewById(R.id.textView);
        final TextView t2 = this.<TextView>findViewById(R.id.textView2);
        final Button t3 = findViewById(R.id.textView3);
        final Button t4 = findViewById(R.id.textView4);
        final TextView p = this.<TextView>findViewById(R.id.textView6);
        final TextView k= this.<TextView>findViewById(R.id.textView7);
        final TextView l = this.<TextView>findViewById(R.id.textView5);

        // Default ranges: first and second operands 7 to 12, first operator 0 to 2, second
        // operator 0 to 3, third operand 0 to 5, decoys 0 to 4.
        firstOperand = 12 - rand[0].nextInt(6);
        secondOperand = 12 - rand[0].nextInt(6);
        firstOperator = rand[0].nextInt(3);
        rand1 = rand[0].nextInt(5);
        rand2 = rand[0].nextInt(5);
        secondOperator = rand[0].nextInt(4);
        thirdOperand = rand[0].nextInt(6);
        pas[0] = 0;

        // prevOp is set before the range check below, while prevOp2 still holds the last
        // question's second operator (0 on the first question).
        prevOp = firstOperator;
        sharescore.cnt = false;
        scoreTracker.level = 3;
        // When this first operator and the last second operator are both plus or minus, larger
        // numbers are drawn: 24 to 30, 25 to 30 and 31 to 35.
        if((prevOp==0 && prevOp2 == 0)|| (prevOp==2 && prevOp2==2) || (prevOp2==2 && prevOp==0) || (prevOp2 == 0 && prevOp ==2)){
            firstOperand = (30 - rand[0].nextInt(7));
            secondOperand = (30 - rand[0].nextInt(6));
            thirdOperand = (35 - rand[0].nextInt(5));
        }

        // For division the divisor is raised by 1 so it is at least 1, and the dividend becomes 0
        // to 3 times the divisor, so the quotient is exact; e.g. third 3 becomes 4 and second is
        // one of 0, 4, 8 or 12.
        if (secondOperator == 3){
            thirdOperand += 1;
            secondOperand = rand[0].nextInt(4) * thirdOperand;
        }

        t1.setText("");
        t2.setText("");
        t3.setText("");
        t4.setText("");
        b1.setAlpha(1);
        b2.setAlpha(1);
        b3.setAlpha(1);
        b4.setAlpha(1);
        b5.setAlpha(1);
        // temphere records which pair is already combined in targetValue: 1 for first times
        // second, 2 for second with third under times or divide. The blocks below apply times and
        // divide before plus and minus.
        int temphere = 0;

        if (firstOperator == 1) {
            t2.setText("X");
            targetValue = firstOperand * secondOperand;
            temphere = 1;
        }
        if (secondOperator == 1){
            l.setText("X");
            if (temphere == 1){
                targetValue *= thirdOperand;
            }
            else {
                targetValue = secondOperand * thirdOperand;
                temphere = 2;
            }
        }
        if (secondOperator == 3) {
            l.setText("/");
            if (temphere == 1){
                // Here the target is (first * second) / third, exact because second is a multiple
                // of third; e.g. 9 * 8 / 4 = 18.
                targetValue /= thirdOperand;
            }
            else {
                targetValue = secondOperand / thirdOperand;
                temphere = 2;
            }
        }
        // Plus on the left either adds the first operand to a product or quotient already held
        // (temphere 2) or starts from first plus second.
        if(firstOperator == 0){
            if(temphere == 2){
                targetValue += firstOperand;
            }
            else targetValue = firstOperand + secondOperand;
            t2.setText("+");
        }

        if (firstOperator == 2) {
            if (temphere == 2){
                // e.g. 10 - 6 * 3: temphere is 2 with target 18, giving 10 - 18 = -8.
                targetValue = firstOperand - targetValue;
            }
            else {
                targetValue = firstOperand - secondOperand;
            }
            t2.setText("-");
        }
        // A plus or minus second operator always comes after the first pair is in targetValue, so
        // the third operand is applied last.
        if(secondOperator==0){
            targetValue+=thirdOperand;
            l.setText("+");
        }
        if(secondOperator==2){
            l.setText("-");

            targetValue-=thirdOperand;
        }

        // Saved for correctness and for the next question's range check.
        prevOp = firstOperator;
        prevOp2 = secondOperator;

        k.setText(Integer.toString(targetValue));
        // randomize overwrites the operand and decoy fields with the shuffled values, so the texts
        // below show them in random button order.
        randomize();
        b1.setText(Integer.toString(firstOperand));
        b2.setText(Integer.toString(secondOperand));
        b5.setText(Integer.toString(rand1));
        b4.setText(Integer.toString(rand2));
        b3.setText(Integer.toString(thirdOperand));

        // Copied to a final local so the listener keeps this question's value for b1.
        final int finalA = firstOperand;

        // Each number button puts its value in the next empty slot, dims itself and, on the third
        // slot, scores the answer and starts the next question. The other four buttons differ only
        // in the value they place and the code stored in butpos.
        b1.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        if (flag1 == false) {
                            flag1 = true;

                            b1.setAlpha(0.3f);

                            // A slot counts as empty while no button is recorded in it. The scan
                            // moves past filled slots, so a cleared middle slot is filled first.
                            while (butpos[pas[0]] != 0) {
                                pas[0]++;
                            }        //skip to the next empty answer slot

                            butpos[pas[0]] = 1;        //used for button reset/ deletion when a particular button in top is clicked

                            ans[pas[0]] = finalA;        //stores in an array, for calculation of answer

                            // Slot 0 shows in textView, slot 1 in textView3 and slot 2 in
                            // textView4; textView2 and textView5 hold the operators between them.
                            if (pas[0] == 0) {
                                t1.setText(Integer.toString(finalA));
                                pas[0]++;
                            } else if (pas[0] == 1) {
                                t3.setText(Integer.toString(finalA));
                                pas[0]++;
                            } else if (pas[0] == 2) {
                                t4.setText(Integer.toString(finalA));
                                pas[0]++;
                                // correctness reads ans, prevOp and prevOp2 of this question, so
                                // it must run before framquestion replaces them.
                                correctness();
                                if (succ == 1) {
                                    p.setTextColor(Color.GREEN);
                                } else {
                                    p.setTextColor(Color.RED);
                                }
                                p.setText(Integer.toString(score_2));
                                // Marking the question answered keeps the still-running timer from
                                // timing it out before the new timer resets dummy.
                                dummy = 1;
                                framquestion();
                            }
                        }
                    }
                });

        final int finalB = secondOperand;

        b2.setOnClickListener(        //for 2nd button refer last comments of 1st button
                new View.OnClickListener() {
                    public void onClick(View v) {
                        if (flag2 == false) {
                            flag2 = true;
                            b2.setAlpha(0.3f);
                            while (butpos[pas[0]] != 0) {
                                pas[0]++;
                            }
                            butpos[pas[0]] = 2;
                            ans[pas[0]] = finalB;
                            if (pas[0] == 0) {
                                t1.setText(Integer.toString(finalB));
                                pas[0]++;
                            } else if (pas[0] == 1) {
                                t3.setText(Integer.toString(finalB));
                                pas[0]++;
                            } else if (pas[0] == 2) {
                                t4.setText(Integer.toString(finalB));
                                pas[0]++;
                                correctness();
                                if (succ == 1) {
                                    p.setTextColor(Color.GREEN);
                                } else {
                                    p.setTextColor(Color.RED);
                                }
                                p.setText(Integer.toString(score_2));
                                dummy = 1;
                                framquestion();
                            }
                        }
                    }
                });

        b5.setOnClickListener(        //for 5th button refer last comments of 1st button
                new View.OnClickListener() {
                    public void onClick(View v) {
                        if (flag5 == false) {
                            flag5 = true;
                            b5.setAlpha(0.3f);
                            while (butpos[pas[0]] != 0) {
                                pas[0]++;
                            }
                            // b5 carries rand1, which after randomize is the value from arr[3].
                            butpos[pas[0]] = 5;
                            ans[pas[0]] = rand1;
                            if (pas[0] == 0) {
                                t1.setText(Integer.toString(rand1));
                                pas[0]++;
                            } else if (pas[0] == 1) {
                                t3.setText(Integer.toString(rand1));
                                pas[0]++;
                            } else if (pas[0] == 2) {
                                t4.setText(Integer.toString(rand1));
                                pas[0]++;
                                correctness();
                                if (succ == 1) {
                                    p.setTextColor(Color.GREEN);
                                } else {
                                    p.setTextColor(Color.RED);
                                }
                                p.setText(Integer.toString(score_2));
                                dummy = 1;
                                framquestion();
                            }
                        }
                    }
                });

        final int finalE = thirdOperand;
        b3.setOnClickListener(        //for 3rd button refer last comments of 1st button
                new View.OnClickListener() {
                    public void onClick(View v) {
                        if (flag3 == false) {
                            b3.setAlpha(0.3f);
                            flag3 = true;
                            while (butpos[pas[0]] != 0) {
                                pas[0]++;
                            }
                            butpos[pas[0]] = 3;
                            ans[pas[0]] = finalE;
                            if (pas[0] == 0) {
                                t1.setText(Integer.toString(finalE));
                                pas[0]++;
                            } else if (pas[0] == 1) {
                                t3.setText(Integer.toString(finalE));
                                pas[0]++;
                            } else if (pas[0] == 2) {
                                t4.setText(Integer.toString(finalE));
                                pas[0]++;

                                correctness();
                                if (succ == 1) {
                                    p.setTextColor(Color.GREEN);
                                } else {
                                    p.setTextColor(Color.RED);
                                }
                                p.setText(Integer.toString(score_2));
                                dummy = 1;
                                framquestion();
                            }
                        }
                    }
                });

        b4.setOnClickListener(        //for 4th button refer last comments of 1st button
                new View.OnClickListener() {
                    public void onClick(View v) {
                        if (flag4 == false) {
                            b4.setAlpha(0.3f);
                            flag4 = true;
                            while (butpos[pas[0]] != 0) {
                                pas[0]++;
                            }
                            butpos[pas[0]] = 4;
                            // b4 carries rand2, the value from arr[4].
                            ans[pas[0]] = rand2;
                            if (pas[0] == 0) {
                                t1.setText(Integer.toString(rand2));
                                pas[0]++;
                            } else if (pas[0] == 1) {
                                t3.setText(Integer.toString(rand2));
                                pas[0]++;
                            } else if (pas[0] == 2) {
                                t4.setText(Integer.toString(rand2));
                                pas[0]++;
                                correctness();
                                if (succ == 1) {
                                    p.setTextColor(Color.GREEN);
                                } else {
                                    p.setTextColor(Color.RED);
                                }
                                p.setText(Integer.toString(score_2));
                                dummy = 1;
                                framquestion();
                            }
                        }
                    }
                });

        // Tapping a filled slot gives its button back: the code in butpos[0] chooses which button
        // is undimmed and unflagged. On an empty slot no case matches and only the clearing below
        // runs.
        t1.setOnClickListener(        //for text field refer last comments of 1st button
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        switch (butpos[0]) {
                            case 1:
                                b1.setAlpha(1);
                                flag1 = false;
                                break;
                            case 2:
                                b2.setAlpha(1);
                                flag2 = false;
                                break;
                            case 3:
                                b3.setAlpha(1);
                                flag3 = false;
                                break;
                            case 4:
                                b4.setAlpha(1);
                                flag4 = false;
                                break;
                            case 5:
                                b5.setAlpha(1);
                                flag5 = false;
                                break;
                        }
                        t1.setText("");
                        ans[0] = 0;
                        butpos[0] = 0;
                        // Restarting the scan at slot 0 lets the next tap fill the lowest empty
                        // slot, since the scan skips slots that are still filled.
                        pas[0] = 0;
                    }
                }
        );

        t3.setOnClickListener(        //for textfield refer last comments of 1st button
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Same as the first slot, for the middle slot shown in textView3.
                        switch (butpos[1]) {
                            case 1:
                                b1.setAlpha(1);
                                flag1 = false;
                                break;
                            case 2:
                                b2.setAlpha(1);
                                flag2 = false;
                                break;
                            case 3:
                                b3.setAlpha(1);
                                flag3 = false;
                                break;
                            case 4:
                                b4.setAlpha(1);
                                flag4 = false;
                                break;
                            case 5:
                                b5.setAlpha(1);
                                flag5 = false;
                                break;
                        }
                        t3.setText("");
                        ans[1] = 0;
                        butpos[1] = 0;
                        pas[0] = 0;
                    }
                }
        );

        t4.setOnClickListener(       //for textfield refer last comments of 1st button
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Same as the first slot, for the last slot shown in textView4.
                        switch (butpos[2]) {
                            case 1:
                                b1.setAlpha(1);
                                flag1 = false;
                                break;
                            case 2:
                                b2.setAlpha(1);
                                flag2 = false;
                                break;
                            case 3:
                                b3.setAlpha(1);
                                flag3 = false;
                                break;
                            case 4:
                                b4.setAlpha(1);
                                flag4 = false;
                                break;
                            case 5:
                                b5.setAlpha(1);
                                flag5 = false;
                                break;
                        }
                        t4.setText("");
                        ans[2] = 0;
                        butpos[2] = 0;
                        pas[0] = 0;
                    }
                }
        );

    }

    /**
     * Evaluates ans[0] op1 ans[1] op2 ans[2] with times and divide first, compares it with
     * targetValue, updates streak, score and lives, records a review line on a miss, saves the
     * best score and dims the lives. The operator blocks run in a fixed order: times and divide
     * store their pair in finalans, while plus and minus either store a pair or make the
     * comparison, so each operator pair leads to one comparison unless the divide-by-zero case
     * applies.
     */
    public void correctness() {
        checked = 0;
        // op1 and op2 are only the symbols written into review lines.
        String op1 = null;
        String op2 = null;
        if(prevOp==0){
            op1 = "+";
        }
        else if(prevOp==1){
            op1 ="*";
        }
        else if(prevOp==2){
            op1="-";
        }
        if(prevOp2==0){
            op2 = "+";
        }
        else if (prevOp2 ==2){
            op2 = "-";
        }
        else if(prevOp2==1){
            op2 = "*";
        }
        else if (prevOp2 == 3){
            op2 = "/";
        }
        // Dividing by a third number of 0 counts as a miss and records no review line.
        if (prevOp2 == 3 && ans[2] == 0)
        {
            finish--;
            set = 0;
            succ = -1;
        }
        else {

            // Times as first operator is evaluated first: finalans = ans[0] * ans[1] with checked
            // 1, so a later block combines ans[2] with it.
            if (prevOp == 1) {

                finalans = ans[0] * ans[1];
                checked = 1;
            }

            // Times as second operator either finishes (first pair already combined) or stores
            // ans[1] * ans[2] for the first operator's plus or minus block.
            if (prevOp2 == 1) {

                if (checked == 1) {
                    if( targetValue == finalans * ans[2]) {
                        // Streak scoring: set grows by 1 per correct answer and is added to the
                        // score, so three correct in a row give 1 + 2 + 3 = 6.
                        set++;
                        score_2 += set;
                        succ = 1;
                    }
                    else {
                        set = 0;
                        succ = -1;
                        finish--;
                        // The miss goes into the first empty review line together with its target.
                        if (show1 == "") {
                            show1 = " " + ans[0] + " " + op1 + " " + ans[1] + " " + op2 + " " + ans[2];
                            k1 = targetValue;
                        } else if (show2 == "") {
                            show2 = " " + ans[0] + " " + op1 + " " + ans[1] + " " + op2 + " " + ans[2];
                            k2 = targetValue;
                        } else if (show3 == "") {
                            show3 = " " + ans[0] + " " + op1 + " " + ans[1] + " " + op2 + " " + ans[2];
                            k3 = targetValue;
                        }
                    }

                } else {
                    finalans = ans[1] * ans[2];
                    checked = 2;
                }
            }

            if (prevOp2 == 3) {
                if (checked == 1) {
                    // Integer division: exact for the generated operands, but other choices are
                    // truncated, e.g. 7 * 3 / 4 gives 5.
                    if (targetValue == finalans / ans[2]) {
                        set++;
                        score_2 += set;
                        succ = 1;
                    }
                    else {
                        set = 0;
                        succ = -1;
                        finish--;
                        if (show1 == "") {
                            show1 = " " + ans[0] + " " + op1 + " " + ans[1] + " " + op2 + " " + ans[2];
                            k1 = targetValue;
                        } else if (show2 == "") {
                            show2 = " " + ans[0] + " " + op1 + " " + ans[1] + " " + op2 + " " + ans[2];
                            k2 = targetValue;
                        } else if (show3 == "") {
                            show3 = " " + ans[0] + " " + op1 + " " + ans[1] + " " + op2 + " " + ans[2];
                            k3 = targetValue;
                        }
                    }
                } else {
                    finalans = ans[1] / ans[2];
                    checked = 2;
                }

            }

            // With checked 2 the second pair is already in finalans, e.g. ans 9, 4, 2 under times
            // gives 9 + 8 = 17; otherwise ans[0] + ans[1] is stored for the second operator's
            // block.
            if (prevOp == 0) {
                if (checked == 2) {
                    if (targetValue == finalans + ans[0]) {
                        set++;
                        score_2 += set;
                        succ = 1;
                    }
                    else {
                        set = 0;
                        succ = -1;
                        finish--;
                        if (show1 == "") {
                            show1 = " " + ans[0] + " " + op1 + " " + ans[1] + " " + op2 + " " + ans[2];
                            k1 = targetValue;
                        } else if (show2 == "") {
                            show2 = " " + ans[0] + " " + op1 + " " + ans[1] + " " + op2 + " " + ans[2];
                            k2 = targetValue;
                        } else if (show3 == "") {
                            show3 = " " + ans[0] + " " + op1 + " " + ans[1] + " " + op2 + " " + ans[2];
                            k3 = targetValue;
                        }
                    }
                } else {
                    finalans = ans[0] + ans[1];
                    checked = 1;
                }
            }

            if (prevOp == 2) {
                if (checked == 2) {
                    // The first number minus the combined second pair, e.g. 10 - 6 * 3 = -8.
                    if (targetValue == ans[0] - finalans) {
                        set++;
                        score_2 += set;
                        succ = 1;
                    }
                    else {
                        set = 0;
                        succ = -1;
                        finish--;
                        if (show1 == "") {
                            show1 = " " + ans[0] + " " + op1 + " " + ans[1] + " " + op2 + " " + ans[2];
                            k1 = targetValue;
                        } else if (show2 == "") {
                            show2 = " " + ans[0] + " " + op1 + " " + ans[1] + " " + op2 + " " + ans[2];
                            k2 = targetValue;
                        } else if (show3 == "") {
                            show3 = " " + ans[0] + " " + op1 + " " + ans[1] + " " + op2 + " " + ans[2];
                            k3 = targetValue;
                        }
                    }
                } else {
                    finalans = ans[0] - ans[1];
                    checked = 1;
                }

            }

            // Plus as second operator runs last, so checked is already 1 from the first operator's
            // block and the comparison is made here.
            if (prevOp2 == 0) {
                if (checked == 1) {
                    if (targetValue == finalans + ans[2]){
                        set++;
                        score_2 += set;
                        succ = 1;
                    }
                    else {
                        set = 0;
                        succ = -1;
                        finish--;
                        if (show1 == "") {
                            show1 = " " + ans[0] + " " + op1 + " " + ans[1] + " " + op2 + " " + ans[2];
                            k1 = targetValue;
                        } else if (show2 == "") {
                            show2 = " " + ans[0] + " " + op1 + " " + ans[1] + " " + op2 + " " + ans[2];
                            k2 = targetValue;
                        } else if (show3 == "") {
                            show3 = " " + ans[0] + " " + op1 + " " + ans[1] + " " + op2 + " " + ans[2];
                            k3 = targetValue;
                        }
                    }
                } else {
                    finalans = ans[1] + ans[2];
                    checked = 2;
                }
            }

            if (prevOp2 == 2) {
                if (checked == 1) {
                    if (targetValue == finalans - ans[2]){
                        set++;
                        score_2 += set;
                        succ = 1;
                    }
                    else {
                        set = 0;
                        finish--;
                        succ = -1;
                        if (show1 == "") {
                            show1 = " " + ans[0] + " " + op1 + " " + ans[1] + " " + op2 + " " + ans[2];
                            k1 = targetValue;
                        } else if (show2 == "") {
                            show2 = " " + ans[0] + " " + op1 + " " + ans[1] + " " + op2 + " " + ans[2];
                            k2 = targetValue;
                        } else if (show3 == "") {
                            show3 = " " + ans[0] + " " + op1 + " " + ans[1] + " " + op2 + " " + ans[2];
                            k3 = targetValue;
                        }
                    }
                } else {
                    finalans = ans[1] - ans[2];
                    checked = 2;
                }
            }
        }

        // Score and best are saved after every answer, not only at the end, so leaving the screen
        // at any point keeps them.
        score3Tracker.scored = score_2;
        if (high < score_2) {

            msharedpref3.edit().putInt("high3", score_2).commit();
        }
        sharescore.level3_high = score3Tracker.highs = msharedpref3.getInt("high3", 0);

        // Review lines and their targets are copied out on every answer so they are current
        // however the level ends.
        sharescore.first = show1;
        sharescore.second = show2;
        sharescore.third = show3;
        scoreTracker.k1 = k1;
        scoreTracker.k2 = k2;
        scoreTracker.k3 = k3;

        // Lives indicators dim from ind3 to ind1 as finish drops from 2 to 0.
        if (finish == 2) {
            ind3.setAlpha(0.3f);
        }

        if (finish == 1) {
            ind2.setAlpha(0.3f);
        }

        if (finish == 0) {
            ind1.setAlpha(0.3f);
            Intent Last = new Intent(level3.this, score_display.class);
            startActivity(Last);
        }
    }

    // places the operands and the two decoy numbers on random button positions
    public void randomize(){
        // Every position starts at 0, which marks it free. firstOperand goes to a random index;
        // each later value goes to the current random index if it still holds 0, otherwise a new
        // index is drawn. posi selects which value is placed next and count stops the loop after
        // four placements.
        arr[4] = arr[3] = arr[2] = arr[1] = arr[0] = 0;
        int count = 0;
        int posi = 0;
        arr[rand[0].nextInt(5)] = firstOperand;
        int temp = rand[0].nextInt(5);
        while (count < 4){
            if (arr[temp] == 0){
                if (posi == 0){
                    arr[temp] = secondOperand;
                    posi++;
                    count++;
                }
                else if (posi == 1){
                    arr[temp] = thirdOperand;
                    posi++;
                    count++;
                }
                else if (posi == 2){
                    arr[temp] = rand1;
                    posi++;
                    count++;
                }
                else if (posi == 3) {
                    arr[temp] = rand2;
                    posi++;
                    count++;
                }
            }
            else {
                temp = rand[0].nextInt(5);
            }
        }
        // The shuffled values are written back, so arr indices 0 to 4 become the values of b1, b2,
        // b3, b5 and b4.
        firstOperand = arr[0];
        secondOperand = arr[1];
        thirdOperand = arr[2];
        rand1 = arr[3];
        rand2 = arr[4];
    }

    /**
     * Per-question countdown: the background loop sleeps about 100 ms per tick and publishes
     * progress, while onProgressUpdate on the UI thread shows the remaining time and handles the
     * timeout on the last tick. dummy, shared with the activity, silences a task whose question
     * was already answered.
     */
    public class timer_start extends AsyncTask<Void,Void,Void>
    {
        /**
         * ii copies the loop counter for onProgressUpdate; f becomes 1 on the final tick.
         */
        int t,ii;
        int f=0;
        @Override
        protected Void doInBackground(Void... arg0) {


            // Ticks 1 to 99 sleep and publish, so an unanswered question lasts about ten seconds.
            for(t=0;t<100;t++)        //to set timer duration
            {
                ii=t;
                // Tick 0 waits and then clears dummy, rearming the flag that the previous answer
                // set to 1.
                if (t == 0)
                {
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    dummy=0;
                }

                // Once dummy is 1 the remaining iterations do nothing and the loop runs out
                // without sleeping or publishing.
                if(t<100 && t>0 && dummy==0){
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    // f is set before the last publish so the update for tick 99 sees the timeout.
                    if(t==99){
                        f=1;
                    }
                    publishProgress(null);
                }

            }

            return null;
        }



        @Override
        protected void onProgressUpdate(Void... values) {

            super.onProgressUpdate(values);

            // Turns red at ii 60, when the display shows 10.0.
            if(ii==60){
                timerr.setTextColor(Color.RED);
            }
            // Counts down in quarters: ii 1 shows 24.75 and ii 99 shows 0.25.
            timerr.setText(Float.toString((100-ii)/4f));


            // A timeout counts like a miss, but set becomes 1 instead of 0, so the next correct
            // answer adds 2. Its review entry reads "Time out!" with target 0. The finish > 0
            // check keeps a timeout after the last life from costing another one. A question
            // answered during the last tick (dummy 1) or a screen already left is not timed out.
            if(f==1 && finish>0 && dummy==0 && !isFinishing())
            {
                set=1;

                finish--;
                succ = -1;
                if (show1 == "") {
                    show1 = "Time out!";
                    k1 = 0;
                } else if (show2 == "") {
                    show2 = "Time out!";
                    k2 = 0;
                } else if (show3 == "") {
                    show3 = "Time out!";
                    k3 = 0;
                }
                // Same saving and copying as at the end of correctness, since a timeout can also
                // end the level.
                score3Tracker.scored = score_2;

                if (high < score_2) {

                    msharedpref3.edit().putInt("high3", score_2).commit();
                }
                sharescore.level3_high = score3Tracker.highs = msharedpref3.getInt("high3", 0);

                sharescore.first = show1;
                sharescore.second = show2;
                sharescore.third = show3;
                scoreTracker.k1 = k1;
                scoreTracker.k2=k2;
                scoreTracker.k3=k3;

                if (finish == 2) {
                    ind3.setAlpha(0.3f);
                }

                if (finish == 1) {
                    ind2.setAlpha(0.3f);
                }

                if (finish == 0) {
                    ind1.setAlpha(0.3f);
                    Intent Last = new Intent(getApplicationContext() , score_display.class);
                    startActivity(Last);
                }
                // A timeout leaves dummy at 0, so the next question's timer runs normally.
                framquestion();
            }

        }

    }
}
