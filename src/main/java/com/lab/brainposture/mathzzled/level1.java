/*
 * Runs one level of an arithmetic puzzle. Each round shows a target value and two operators
 * between three empty slots, and the player fills the slots by tapping three of five number
 * buttons. framquestion builds a round and starts a timer_start task. The button handlers fill
 * slots through the shared pass, butpos and finals state, and filling the third slot calls
 * correctness and then framquestion for the next round. A wrong answer or a timeout costs one of
 * three lives held in finish and dims an indicator; losing the last life opens score_display.
 * After each check or timeout, the score, the high score and the missed expressions are copied
 * into score and sharescore.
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

import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.common.api.GoogleApiClient;

import java.util.Random;

public class level1 extends Activity {


    /**
     * operand1, operand2 and operand3 make up the correct expression, and rand1 and rand2 are
     * decoys. randomize reshuffles all five values among these fields, so after it runs the names
     * no longer say which value is which.
     */
    int operand1, operand2, operand3, rand1, rand2;
    timer_start time_start;
    TextView timer;
    final Random[] random = {new Random()};
    /**
     * Target shown to the player. It is computed from the operands before randomize moves them, so
     * it does not change when the values are shuffled.
     */
    int result = 0;
    score scoreState = new score();
    /**
     * Operator codes for the left and right operator: 0 is "+", 1 is "*", 2 is "-".
     */
    int op1Code = 0;
    int op2Code = 0;
    /**
     * Points the next correct answer adds. It grows by one with each correct answer in a row and
     * is set to 1 on a miss or a timeout.
     */
    int scoreinc = 0;
    /**
     * Written on the UI thread and read by the timer's background loop. A value of 1 stops the
     * current timer from ticking, and a new timer sets it back to 0 after its first 100 ms wait.
     */
    volatile int prevent = 0;
    int score_2;
    /**
     * 1 after a correct answer and -1 after a miss. The click handlers use it to colour the score
     * green or red.
     */
    int succ = 0;
    String operatorSymbol1, operatorSymbol2;
    /**
     * One flag per number button, b1 to b5. A flag is true while that button's value sits in a
     * slot, so a second tap on the button does nothing.
     */
    boolean buttonUsed1 = false, buttonUsed2 = false, buttonUsed3 = false, buttonUsed4 = false, buttonUsed5 = false;
    private SharedPreferences msharedpref;
    int highscore;
    /**
     * Number (1..5) of the button that filled each answer slot. 0 marks a slot as empty.
     */
    int[] butpos = new int[5];
    /**
     * Text of up to three missed rounds, filled in order; an empty string marks a record as
     * unused. shownResult1 to shownResult3 hold the matching target values.
     */
    String show1 = "", show2 = "", show3 = "";
    int op1Index, op2Index;
    /**
     * Working values of correctness. checked marks which pair finalans already holds, and finalans
     * holds the partial result.
     */
    int checked = 0, finalans;
    Button indicator1, indicator2, indicator3;
    /**
     * Lives left, starting at 3. correctness and the timeout path each take one per miss and dim
     * indicator3, indicator2 and then indicator1.
     */
    int finish = 3, shownResult1, shownResult2, shownResult3;
    highshare sharescore = new highshare();
    /**
     * Scratch array that randomize uses to place the five values.
     */
    int[] arr = new int[5];
    /**
     * Values in the three answer slots, left to right.
     */
    final int[] finals = new int[4];
    /**
     * Index of the slot the next pick tries first. It is 0 to 2 while slots remain and 3 after the
     * third slot is filled, until framquestion resets it.
     */
    final int[] pass = {0};
    private GoogleApiClient client;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_level1);

        indicator1 = (Button) findViewById(R.id.indi1);
        indicator2 = (Button) findViewById(R.id.indi2);
        indicator3 = (Button) findViewById(R.id.indi3);
        // Preferences private to this activity. The key "high" stores the best score reached on
        // this level.
        msharedpref = getPreferences(Context.MODE_PRIVATE);
        highscore = msharedpref.getInt("high", 0);
        sharescore.count_here = 0;
        sharescore.game_count++;
        // Appends "s" only once, however many games are started.
        if (!(sharescore.for_shere.contains("s"))) {
            sharescore.for_shere = sharescore.for_shere.concat("s");
        }
        timer = (TextView) findViewById(R.id.timer);

        // Starts the first round. Later rounds are started by the click handlers and by the
        // timer's timeout path.
        framquestion();


        client = new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes the activity. Setting score.back makes onStop skip opening
        // the minimised screen.
        super.onBackPressed();
        // highscore is the value read in onCreate, so the score is compared with the best stored
        // when the level was entered.
        if (highscore < score_2) {
            msharedpref.edit().putInt("high", score_2).commit();
        }
        sharescore.level1_high = score.highs = msharedpref.getInt("high", 0);
        score.back = true;
        Intent back = new Intent(level1.this, Levels.class);
        startActivity(back);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    public void framquestion() {
        // Each round gets a fresh timer task. The previous task stops ticking because prevent is
        // set to 1 before a click handler calls framquestion.
        time_start = new timer_start();
        time_start.execute(null, null, null);
        buttonUsed5 = false;
        buttonUsed4 = false;
        buttonUsed3 = false;
        buttonUsed2 = false;
        buttonUsed1 = false;
        // Empties the three answer slots. The click handlers treat a slot with no button recorded in
        // butpos as empty.
        for (int i = 0; i < 3; i++) {
            finals[i] = 0;
            butpos[i] = 0;
        }
        timer.setTextColor(Color.GREEN);
        sharescore.cnt = false;

        final Button b1 = (Button) findViewById(R.id.button);
        final Button b2 = (Button) findViewById(R.id.button2);
        final Button b3 = (Button) findViewById(R.id.button3);
        final Button b4 = (Button) findViewById(R.id.button4);
        final Button b5 = (Button) findViewById(R.id.button5);

        final Button t1 = (Button) findViewById(R.id.textView);
        final TextView t2 = (TextView) findViewById(R.id.textView2);
        final Button t3 = (Button) findViewById(R.id.textView3);
        final Button t4 = (Button) findViewById(R.id.textView4);
        final TextView t5 = (TextView) findViewById(R.id.textView5);
        final TextView scores = (TextView) findViewById(R.id.textView6);
        final TextView resulting = (TextView) findViewById(R.id.textView7);

        // Drawn ranges: operand1 0–4, operand2 0–5, operand3 0–6, rand1 0–14, rand2 0–18. Each
        // operator index is 0–2.
        operand1 = random[0].nextInt(5);
        operand2 = random[0].nextInt(6);
        op1Index = random[0].nextInt(3);
        rand1 = random[0].nextInt(15);
        rand2 = random[0].nextInt(19);
        op2Index = random[0].nextInt(3);
        operand3 = random[0].nextInt(7);
        pass[0] = 0;
        op1Code = op1Index;
        score.level = 1;
        t1.setText("");
        t2.setText("");
        t3.setText("");
        t4.setText("");
        b1.setAlpha(1.0f);
        b2.setAlpha(1.0f);
        b3.setAlpha(1.0f);
        b4.setAlpha(1.0f);
        b5.setAlpha(1.0f);
        // Records which pair was multiplied: 1 for the first two operands and 2 for the last two.
        // This lets the later + and - steps apply after the product. Example: op1 "-", op2 "*",
        // operands 4, 2, 3 gives 2*3=6 with temphere 2, then 4-6=-2.
        int temphere = 0;
        if (op1Index == 1) {
            t2.setText("*");
            result = operand1 * operand2;
            temphere = 1;
        }
        if (op2Index == 1) {
            t5.setText("*");
            if (temphere == 1) {
                result = result * operand3;
            } else {
                result = operand2 * operand3;
                temphere = 2;
            }
        }
        if (op1Index == 0) {
            if (temphere == 2) {
                result = result + operand1;
            } else {
                result = operand1 + operand2;
            }
            t2.setText("+");
        }
        if (op1Index == 2) {
            if (temphere == 2) {
                result = operand1 - result;
            } else {
                result = operand1 - operand2;
            }
            t2.setText("-");
        }
        if (op2Index == 0) {
            result = result + operand3;
            t5.setText("+");
        }
        if (op2Index == 2) {
            t5.setText("-");
            result = result - operand3;
        }
        // Shuffling happens after result is fixed, so the correct values can land on any button
        // while the target stays the same.
        randomize();


        b1.setText(Integer.toString(operand1));
        b2.setText(Integer.toString(operand2));
        b5.setText(Integer.toString(rand1));
        b4.setText(Integer.toString(rand2));
        b3.setText(Integer.toString(operand3));
        op1Code = op1Index;
        op2Code = op2Index;
        resulting.setText(Integer.toString(result));
        // Captured after the shuffle, so it is the value b1 actually shows.
        final int finalA1 = operand1;
        b1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (!buttonUsed1) {
                    buttonUsed1 = true;
                    b1.setAlpha(0.3f);
                    // Skips slots that already hold a value. If a slot tap has cleared an earlier
                    // slot, the next pick refills that slot first. A slot counts as filled while
                    // a button is recorded in it.
                    while (butpos[pass[0]] != 0) {
                        pass[0]++;
                    }
                    // Button codes 1 to 5 name b1 to b5. The slot-tap handlers use this code to
                    // find which button to release.
                    butpos[pass[0]] = 1;
                    finals[pass[0]] = finalA1;
                    if (pass[0] == 0) {
                        t1.setText(Integer.toString(finalA1));
                        pass[0] = pass[0] + 1;
                    } else if (pass[0] == 1) {
                        t3.setText(Integer.toString(finalA1));
                        pass[0] = pass[0] + 1;
                    } else if (pass[0] == 2) {
                        t4.setText(Integer.toString(finalA1));
                        pass[0] = pass[0] + 1;
                        // Third slot filled: the answer is scored, prevent stops this round's
                        // timer, and a new round is built. framquestion still runs when
                        // correctness has just opened score_display.
                        correctness();
                        if (succ == 1) {
                            scores.setTextColor(Color.GREEN);
                        } else {
                            scores.setTextColor(Color.RED);
                        }
                        scores.setText(Integer.toString(score_2));
                        prevent = 1;
                        framquestion();

                    }
                }
            }
        });

        final int finalA2 = operand2;
        b2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (!buttonUsed2) {
                    buttonUsed2 = true;
                    b2.setAlpha(0.3f);
                    while (butpos[pass[0]] != 0) {
                        pass[0]++;
                    }
                    butpos[pass[0]] = 2;
                    finals[pass[0]] = finalA2;
                    if (pass[0] == 0) {
                        t1.setText(Integer.toString(finalA2));
                        pass[0] = pass[0] + 1;
                    } else if (pass[0] == 1) {
                        t3.setText(Integer.toString(finalA2));
                        pass[0] = pass[0] + 1;
                    } else if (pass[0] == 2) {
                        t4.setText(Integer.toString(finalA2));
                        pass[0] = pass[0] + 1;
                        correctness();
                        if (succ == 1) {
                            scores.setTextColor(Color.GREEN);
                        } else {
                            scores.setTextColor(Color.RED);
                        }
                        scores.setText(Integer.toString(score_2));
                        prevent = 1;
                        framquestion();

                    }
                }
            }
        });

        // Reads the rand1 field at tap time instead of a captured copy. The field changes only in
        // the next framquestion, which also replaces this listener.
        b5.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (!buttonUsed5) {
                    buttonUsed5 = true;
                    b5.setAlpha(0.3f);
                    while (butpos[pass[0]] != 0) {
                        pass[0]++;
                    }
                    butpos[pass[0]] = 5;
                    finals[pass[0]] = rand1;
                    if (pass[0] == 0) {
                        t1.setText(Integer.toString(rand1));
                        pass[0] = pass[0] + 1;
                    } else if (pass[0] == 1) {
                        t3.setText(Integer.toString(rand1));
                        pass[0] = pass[0] + 1;
                    } else if (pass[0] == 2) {
                        t4.setText(Integer.toString(rand1));
                        pass[0] = pass[0] + 1;
                        correctness();
                        if (succ == 1) {
                            scores.setTextColor(Color.GREEN);
                        } else {
                            scores.setTextColor(Color.RED);
                        }
                        scores.setText(Integer.toString(score_2));
                        prevent = 1;
                        framquestion();
                    }
                }
            }
        });

        final int finalE = operand3;
        b3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (!buttonUsed3) {

                    b3.setAlpha(0.3f);
                    buttonUsed3 = true;
                    while (butpos[pass[0]] != 0) {
                        pass[0]++;
                    }
                    butpos[pass[0]] = 3;
                    finals[pass[0]] = finalE;
                    if (pass[0] == 0) {
                        t1.setText(Integer.toString(finalE));
                        pass[0] = pass[0] + 1;
                    } else if (pass[0] == 1) {
                        t3.setText(Integer.toString(finalE));
                        pass[0] = pass[0] + 1;
                    } else if (pass[0] == 2) {
                        t4.setText(Integer.toString(finalE));
                        pass[0] = pass[0] + 1;
                        correctness();
                        if (succ == 1) {
                            scores.setTextColor(Color.GREEN);
                        } else {
                            scores.setTextColor(Color.RED);
                        }
                        scores.setText(Integer.toString(score_2));
                        prevent = 1;
                        framquestion();
                    }
                }
            }
        });

        b4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (!buttonUsed4) {
                    b4.setAlpha(0.3f);
                    buttonUsed4 = true;
                    while (butpos[pass[0]] != 0) {
                        pass[0]++;
                    }
                    butpos[pass[0]] = 4;
                    finals[pass[0]] = rand2;
                    if (pass[0] == 0) {
                        t1.setText(Integer.toString(rand2));

                        pass[0] = pass[0] + 1;
                    } else if (pass[0] == 1) {
                        t3.setText(Integer.toString(rand2));
                        pass[0] = pass[0] + 1;
                    } else if (pass[0] == 2) {
                        t4.setText(Integer.toString(rand2));
                        pass[0] = pass[0] + 1;
                        correctness();
                        if (succ == 1) {
                            scores.setTextColor(Color.GREEN);
                        } else {
                            scores.setTextColor(Color.RED);
                        }
                        scores.setText(Integer.toString(score_2));
                        prevent = 1;
                        framquestion();
                    }
                }
            }
        });
        // Tapping slot 0 releases the button recorded there and empties the slot. On an already
        // empty slot, butpos is 0, no case matches, and only the clearing runs. pass goes back to
        // 0 so the next pick fills the leftmost empty slot. Example: with slots 0 and 1 filled,
        // tapping slot 0 makes the next pick fill slot 0. The pick after that skips slot 1 and
        // fills slot 2, which triggers the check.
        t1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                switch (butpos[0]) {
                    case 1:
                        b1.setAlpha(1.0f);
                        buttonUsed1 = false;
                        break;
                    case 2:
                        b2.setAlpha(1.0f);
                        buttonUsed2 = false;
                        break;
                    case 3:
                        b3.setAlpha(1.0f);
                        buttonUsed3 = false;
                        break;
                    case 4:
                        b4.setAlpha(1.0f);
                        buttonUsed4 = false;
                        break;
                    case 5:
                        b5.setAlpha(1.0f);
                        buttonUsed5 = false;
                        break;
                }
                t1.setText("");
                finals[0] = 0;
                butpos[0] = 0;
                pass[0] = 0;

            }
        });
        // Same as the slot 0 handler, for slot 1.
        t3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                switch (butpos[1]) {
                    case 1:
                        b1.setAlpha(1.0f);
                        buttonUsed1 = false;
                        break;
                    case 2:
                        b2.setAlpha(1.0f);
                        buttonUsed2 = false;
                        break;
                    case 3:
                        b3.setAlpha(1.0f);
                        buttonUsed3 = false;
                        break;
                    case 4:
                        b4.setAlpha(1.0f);
                        buttonUsed4 = false;
                        break;
                    case 5:
                        b5.setAlpha(1.0f);
                        buttonUsed5 = false;
                        break;
                }
                t3.setText("");
                finals[1] = 0;
                butpos[1] = 0;
                pass[0] = 0;
            }
        });
        // Same as the slot 0 handler, for slot 2.
        t4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                switch (butpos[2]) {
                    case 1:
                        b1.setAlpha(1.0f);
                        buttonUsed1 = false;
                        break;
                    case 2:
                        b2.setAlpha(1.0f);
                        buttonUsed2 = false;
                        break;
                    case 3:
                        b3.setAlpha(1.0f);
                        buttonUsed3 = false;
                        break;
                    case 4:
                        b4.setAlpha(1.0f);
                        buttonUsed4 = false;
                        break;
                    case 5:
                        b5.setAlpha(1.0f);
                        buttonUsed5 = false;
                        break;
                }
                t4.setText("");
                finals[2] = 0;
                butpos[2] = 0;
                pass[0] = 0;
            }
        });
    }

    /**
     * Evaluates the three slot values with the same precedence scheme framquestion used for the
     * target, with checked in place of temphere. Each pair of operator codes 0 to 2 reaches
     * exactly one comparison against result. A correct answer adds to the score; a wrong one costs
     * a life and is recorded.
     */
    public void correctness() {
        checked = 0;
        // The symbols are used only to build the text of a missed expression.
        if (op1Code == 0) {
            operatorSymbol1 = "+";
        } else if (op1Code == 1) {
            operatorSymbol1 = "*";
        } else if (op1Code == 2) {
            operatorSymbol1 = "-";
        }
        if (op2Code == 0) {
            operatorSymbol2 = "+";
        } else if (op2Code == 2) {
            operatorSymbol2 = "-";
        } else if (op2Code == 1) {
            operatorSymbol2 = "*";
        } else if (op2Code == 3) {
            operatorSymbol2 = "/";
        }
        // checked 1 means finalans holds finals[0] op finals[1]. checked 2 means the op2 block
        // already multiplied finals[1] by finals[2], so the op1 block applies its operator with
        // finals[0] on the left.
        if (op1Code == 1) {
            finalans = finals[0] * finals[1];
            checked = 1;
        }
        if (op2Code == 1) {
            if (checked == 1) {
                if (result == finalans * finals[2]) {
                    // Streak bonus. From scoreinc 0, three correct answers add 1, 2 and 3, for a
                    // score of 6. After a miss, the next correct answer adds 2.
                    scoreinc = scoreinc + 1;
                    score_2 = score_2 + scoreinc;
                    succ = 1;
                } else {
                    // Miss: the streak resets, one life is lost, and the answer as entered is
                    // saved with its target in the first unused record.
                    scoreinc = 1;
                    succ = -1;
                    finish--;
                    if (show1 == "") {
                        show1 = " " + finals[0] + " " + operatorSymbol1 + " " + finals[1] + " " + operatorSymbol2 + " " + finals[2];
                        shownResult1 = result;
                    } else if (show2 == "") {
                        show2 = " " + finals[0] + " " + operatorSymbol1 + " " + finals[1] + " " + operatorSymbol2 + " " + finals[2];
                        shownResult2 = result;
                    } else if (show3 == "") {
                        show3 = " " + finals[0] + " " + operatorSymbol1 + " " + finals[1] + " " + operatorSymbol2 + " " + finals[2];
                        shownResult3 = result;
                    }
                }
            } else {
                finalans = finals[1] * finals[2];
                checked = 2;
            }
        }

        if (op1Code == 0) {
            if (checked == 2) {
                if (result == finalans + finals[0]) {
                    scoreinc = scoreinc + 1;
                    score_2 = score_2 + scoreinc;
                    succ = 1;

                } else {
                    scoreinc = 1;
                    succ = -1;
                    finish--;
                    if (show1 == "") {
                        show1 = " " + finals[0] + " " + operatorSymbol1 + " " + finals[1] + " " + operatorSymbol2 + " " + finals[2];
                        shownResult1 = result;
                    } else if (show2 == "") {
                        show2 = " " + finals[0] + " " + operatorSymbol1 + " " + finals[1] + " " + operatorSymbol2 + " " + finals[2];
                        shownResult2 = result;
                    } else if (show3 == "") {
                        show3 = " " + finals[0] + " " + operatorSymbol1 + " " + finals[1] + " " + operatorSymbol2 + " " + finals[2];
                        shownResult3 = result;
                    }
                }

            } else {
                // No product came first, so the left pair is combined here and the op2 block
                // finishes the expression.
                finalans = finals[0] + finals[1];
                checked = 1;
            }
        }
        if (op1Code == 2) {
            if (checked == 2) {
                if (result == finals[0] - finalans) {
                    scoreinc = scoreinc + 1;
                    score_2 = score_2 + scoreinc;
                    succ = 1;

                } else {
                    scoreinc = 1;
                    succ = -1;
                    finish--;
                    if (show1 == "") {
                        show1 = " " + finals[0] + " " + operatorSymbol1 + " " + finals[1] + " " + operatorSymbol2 + " " + finals[2];
                        shownResult1 = result;

                    } else if (show2 == "") {
                        show2 = " " + finals[0] + " " + operatorSymbol1 + " " + finals[1] + " " + operatorSymbol2 + " " + finals[2];
                        shownResult2 = result;
                    } else if (show3 == "") {
                        show3 = " " + finals[0] + " " + operatorSymbol1 + " " + finals[1] + " " + operatorSymbol2 + " " + finals[2];
                        shownResult3 = result;
                    }
                }


            } else {
                finalans = finals[0] - finals[1];
                checked = 1;
            }
        }
        if (op2Code == 0) {
            if (checked == 1) {
                if (result == finalans + finals[2]) {
                    scoreinc = scoreinc + 1;
                    score_2 = score_2 + scoreinc;
                    succ = 1;
                } else {
                    scoreinc = 1;
                    succ = -1;
                    finish--;
                    if (show1 == "") {
                        show1 = " " + finals[0] + " " + operatorSymbol1 + " " + finals[1] + " " + operatorSymbol2 + " " + finals[2];
                        shownResult1 = result;
                    } else if (show2 == "") {
                        show2 = " " + finals[0] + " " + operatorSymbol1 + " " + finals[1] + " " + operatorSymbol2 + " " + finals[2];
                        shownResult2 = result;
                    } else if (show3 == "") {
                        show3 = " " + finals[0] + " " + operatorSymbol1 + " " + finals[1] + " " + operatorSymbol2 + " " + finals[2];
                        shownResult3 = result;
                    }
                }

            } else {
                finalans = finals[1] + finals[2];
                checked = 2;
            }
        }
        if (op2Code == 2) {
            if (checked == 1) {
                if (result == finalans - finals[2]) {
                    scoreinc = scoreinc + 1;
                    score_2 = score_2 + scoreinc;
                    succ = 1;
                } else {
                    scoreinc = 1;
                    succ = -1;
                    finish--;
                    if (show1 == "") {
                        show1 = " " + finals[0] + " " + operatorSymbol1 + " " + finals[1] + " " + operatorSymbol2 + " " + finals[2];
                        shownResult1 = result;
                    } else if (show2 == "") {
                        show2 = " " + finals[0] + " " + operatorSymbol1 + " " + finals[1] + " " + operatorSymbol2 + " " + finals[2];
                        shownResult2 = result;
                    } else if (show3 == "") {
                        show3 = " " + finals[0] + " " + operatorSymbol1 + " " + finals[1] + " " + operatorSymbol2 + " " + finals[2];
                        shownResult3 = result;
                    }
                }

            } else {
                finalans = finals[1] - finals[2];
                checked = 2;
            }
        }
        // Publishes the round's state for other screens, and stores the high score if the score
        // beats the value read at entry.
        score.scored = score_2;
        if (highscore < score_2) {
            msharedpref.edit().putInt("high", score_2).commit();
        }
        sharescore.level1_high = score.highs = msharedpref.getInt("high", 0);
        sharescore.first = show1;
        sharescore.second = show2;
        sharescore.third = show3;
        score.k1 = shownResult1;
        score.k2 = shownResult2;
        score.k3 = shownResult3;
        // Dims one indicator per life lost. At 0 lives, score_display is opened.
        if (finish == 2) {
            indicator3.setAlpha(0.3f);
        }
        if (finish == 1) {
            indicator2.setAlpha(0.3f);
        }
        if (finish == 0) {

            indicator1.setAlpha(0.3f);
            Intent Last = new Intent(this, score_display.class);
            startActivity(Last);
        }
    }

    /**
     * Runs the countdown for one round on a background thread. onProgressUpdate updates the timer
     * text on the UI thread and handles the timeout. count and increm are written by the loop and
     * read by onProgressUpdate.
     */
    public class timer_start extends AsyncTask<Void, Void, Void> {
        int count = 0;
        int increm = 0;

        @Override
        protected Void doInBackground(Void... voids) {
            // 100 iterations of about 100 ms each. Iteration 0 only waits and clears prevent;
            // iterations 1 to 99 publish a tick. Once prevent is 1, the remaining iterations skip
            // the sleep, so the task ends promptly.
            for (int i = 0; i < 100; i++) {
                increm = i;
                if (i == 0) {
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e1) {
                        e1.printStackTrace();
                    }
                    // Cleared after the first wait so this round's ticks can run. Any later value
                    // of 1 stops them.
                    prevent = 0;
                }
                if (i < 100 && i > 0 && prevent == 0) {
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e1) {
                        e1.printStackTrace();
                    }
                    // The last tick sets count, so the timeout in onProgressUpdate fires on that
                    // tick.
                    if (i == 99) {
                        count = 1;
                    }
                    publishProgress(null);
                }
            }
            return null;

        }

        @Override
        protected void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);
            // Turns red at increm 60, when the display reads 10.0.
            if (increm == 60) {
                timer.setTextColor(Color.RED);
            }
            // Shows (100 - increm) / 4: 24.75 at the first tick and 0.25 at the last.
            timer.setText(Float.toString((float) (100 - increm) / 4));
            // A timeout counts as a miss: the streak resets, one life is lost, and "Time out!" is
            // recorded with a target of 0. The finish > 0 check keeps lives from going below zero.
            // A question answered during the last tick (prevent 1) or a screen already left is
            // not timed out.
            if (count == 1 && finish > 0 && prevent == 0 && !isFinishing()) {
                scoreinc = 1;
                finish--;
                succ = -1;
                if (show1 == "") {
                    show1 = "Time out!";
                    shownResult1 = 0;
                } else if (show2 == "") {
                    show2 = "Time out!";
                    shownResult2 = 0;
                } else if (show3 == "") {
                    show3 = "Time out!";
                    shownResult3 = 0;
                }
                sharescore.first = show1;
                sharescore.second = show2;
                sharescore.third = show3;
                score.k1 = shownResult1;
                score.k2 = shownResult2;
                score.k3 = shownResult3;
                score.scored = score_2;
                if (highscore < score_2) {
                    msharedpref.edit().putInt("high", score_2).commit();
                }
                sharescore.level1_high = score.highs = msharedpref.getInt("high", 0);
                if (finish == 2) {
                    indicator3.setAlpha(0.3f);
                }
                if (finish == 1) {
                    indicator2.setAlpha(0.3f);
                }
                if (finish == 0) {
                    indicator1.setAlpha(0.3f);
                    Intent Last = new Intent(level1.this, score_display.class);
                    startActivity(Last);
                }
                // Builds the next round after a timeout. Its new timer starts counting once this
                // task has ended.
                framquestion();
            }


        }
    }

    // Places the five displayed numbers at random button positions
    public void randomize() {
        // operand1 goes to a random index first. Then operand2, operand3, rand1 and rand2 are
        // placed in that order, each at a random index that is redrawn until it lands on one still
        // holding 0. arr[0] to arr[4] are then read back into the fields shown on b1, b2, b3, b5
        // and b4.
        int count = 0, temp, posi = 0;
        arr[0] = arr[1] = arr[2] = arr[3] = arr[4] = 0;
        arr[random[0].nextInt(5)] = operand1;
        temp = random[0].nextInt(5);
        while (count < 4) {
            if (arr[temp] == 0) {
                if (posi == 0) {
                    arr[temp] = operand2;
                    posi++;
                    count++;
                } else if (posi == 1) {
                    arr[temp] = operand3;
                    posi++;
                    count++;
                } else if (posi == 2) {
                    arr[temp] = rand1;
                    posi++;
                    count++;

                } else if (posi == 3) {
                    arr[temp] = rand2;
                    posi++;
                    count++;
                }
            } else {
                temp = random[0].nextInt(5);
            }
        }
        operand1 = arr[0];
        operand2 = arr[1];
        operand3 = arr[2];
        rand1 = arr[3];
        rand2 = arr[4];
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();


        // Stops the current timer from ticking.
        prevent = 1;
        if (highscore < score_2) {
            msharedpref.edit().putInt("high", score_2).commit();
        }
        sharescore.level1_high = score.highs = msharedpref.getInt("high", 0);
        sharescore.cnt = false;
        // score.disp and score.back each skip the minimised screen once and are cleared. When
        // neither is set, the minimised activity is started.
        if (score.disp) {
            score.disp = false;
        } else if (score.back) {
            score.back = false;
        } else {
            Intent minimised1 = new Intent(this, minimised.class);
            startActivity(minimised1);
        }
        // The activity always finishes when stopped, so a return later builds a new level1.
        finish();
    }
}
