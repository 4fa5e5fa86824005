/*
 * Runs one memory-and-arrange level. Six distinct numbers are shown on six input buttons beside
 * six slot buttons labelled with a shuffled 1..6, and a few seconds later the inputs are blanked
 * so the player must tap them from memory into the slots. init builds each round, onClick fills or
 * clears slots and, once passes exceeds 5, hands check and order to frame.correctness to judge the
 * round, and the two AsyncTask classes chain the pauses: time_between hides the result overlay and
 * then starts timer, which enables and blanks the inputs. Per-round board state lives in position,
 * check and the bb/sb flags, while scores, scoreinc, finish and indicator carry across rounds
 * until a wrong result arrives with finish at 2. The best score is kept in this activity's
 * preferences under "highscore" and is written when the game ends, on back press and on stop.
 */
package com.lab.brainposture.mathzzled;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Random;

public class arrange_level5 extends Activity implements View.OnClickListener {

    /**
     * Question helper. framequestion receives the new numbers and order each round, and
     * correctness(check, order, no, toggle) returns 0 when the arrangement counts as wrong.
     */
    frameQues frame = new frameQues();
    /**
     * The six distinct numbers on inp1..inp6. passit[k] belongs to input k+1 and is the value
     * copied into a slot when that input is tapped.
     */
    int passit[] = new int[6];
    /**
     * no is the board size used by the shuffle and by both frame calls. passes is the slot index
     * where the next placement starts searching for an empty slot, and pushing it above 5 triggers
     * the check at the end of onClick.
     */
    int no = 6, passes = 0;
    /**
     * position[s] holds the input number 1..6 placed in slot s, or 99 when empty, and order holds
     * the shuffled labels 1..6. indicator counts removals of filled slots and is never reset by
     * init, so it spans the whole game. finish counts wrong results and picks which life to dim,
     * scoreinc is the current streak of correct rounds, and scores is the running total.
     */
    int position[] = new int[6], order[] = new int[6], indicator = 0, prevent_it = 0, scores = 0, finish = 0, scoreinc = 0;
    /**
     * check[s] is the passit value placed in slot s, the arrangement handed to correctness. init
     * seeds it with 6,5,4,3,2,1 before placements overwrite it.
     */
    int check[] = new int[6];
    highshare scoreload = new highshare();
    score scoreTracker = new score();
    Button inp1, inp2, inp3, inp4, inp5, inp6;
    Button sho1, sho2, sho3, sho4, sho5, sho6;
    Button inddi1, inddi2, inddi3, inddi4, inddi5;
    Button indi1, indi2, indi3;
    /**
     * relax, breath and status_show, together with take_space, form the result overlay that is
     * shown after each check and hidden again by time_between.
     */
    TextView score_2, breath, status_show, relax;
    ImageView take_space;
    Random randomno = new Random();
    /**
     * Only the first init starts timer. Later rounds get their countdown from
     * time_between.onPostExecute, so init never stacks a second one.
     */
    boolean start_times = true;
    arrange_score5 arr_score = new arrange_score5();
    arrange_score arr_score_level = new arrange_score();
    /**
     * high is the stored best, read once in onCreate and not refreshed after a save, so every save
     * point compares scores with this starting value. toggle is passed to correctness and is set
     * to 1 by init.
     */
    int high, toggle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_arrange_level5);

        // getPreferences is scoped to this activity, so "highscore" here is this level's best
        // only. It must be assigned before any click reaches the game-ending branch, which reads
        // and writes it.
        scored = getPreferences(MODE_PRIVATE);
        high = scored.getInt("highscore", 0);
        // game_count is incremented each time this activity is created.
        scoreload.game_count++;

        take_space = (ImageView) findViewById(R.id.take_space);
        sho1 = (Button) findViewById(R.id.sho1);
        sho2 = (Button) findViewById(R.id.sho2);
        sho3 = (Button) findViewById(R.id.sho3);
        sho4 = (Button) findViewById(R.id.sho4);
        sho5 = (Button) findViewById(R.id.sho5);
        sho6 = (Button) findViewById(R.id.sho6);
        indi1 = (Button) findViewById(R.id.indi1);
        indi2 = (Button) findViewById(R.id.indi2);
        indi3 = (Button) findViewById(R.id.indi3);
        status_show = (TextView) findViewById(R.id.status_try);
        breath = (TextView) findViewById(R.id.breath);
        relax = (TextView) findViewById(R.id.relax);

        scoreload.count_here = 0;

        // All three life markers start bright. The first wrong result dims indi3 and the second
        // dims indi2.
        indi1.setAlpha(1.0f);
        indi2.setAlpha(1.0f);
        indi3.setAlpha(1.0f);
        scoreTracker.level = 99;
        arr_score_level.level = 5;
        // init writes to the sho buttons and take_space-related views looked up above, so it must
        // run after them.
        init();
    }

    SharedPreferences scored;

    /**
     * Builds a fresh round. It shuffles order, draws six distinct numbers, clears the board state,
     * shows numbers on the inputs and labels on the slots, and disables the inputs until timer
     * releases them. It is called from onCreate and after every judged round except the
     * game-ending one, so it resets all per-round state but leaves scores, scoreinc, finish and
     * indicator alone.
     */
    private void init() {

        int temp;
        // The first value of order goes to a random index of temparray, and the loop below finds
        // free indices for the remaining five.
        temp = randomno.nextInt(no);
        int temparray[] = new int[no];
        // order is rebuilt as 1..6 every round before the shuffle, and check gets its seed values
        // in the same pass.
        for (int i = 0; i < 6; i++) {
            order[i] = i + 1;
            check[i] = 6 - i;
        }
        // shuffle the values of order into random free slots
        for (int i = 0; i < no; i++) {
            // 9999 marks a free index in temparray. No order value (1..6) can equal it.
            temparray[i] = 9999;
        }
        temparray[temp] = order[0];
        for (int i = 1; i < no; i++) {
            temp = randomno.nextInt(no);
            // Redraws until a free index turns up. With k values already placed this takes 6/(6-k)
            // draws on average, for example 6 draws for the last value when only one index is
            // left.
            while (temparray[temp] != 9999) {
                temp = randomno.nextInt(no);
            }
            if (temparray[temp] == 9999) {
                temparray[temp] = order[i];
            }
        }
        // Copied back, order is now a random permutation of 1..6, such as 4,1,6,2,5,3.
        for (int i = 0; i < no; i++) {
            order[i] = temparray[i];
        }
        // 99 marks every slot empty. The ip handlers search for this value and the sho handlers
        // restore it.
        for (int i = 0; i < 6; i++) {
            position[i] = 99;
        }
        for (int i = 0; i < 6; i++) {
            // The first draw is 0..79. A clash with an earlier value is redrawn as 99 -
            // nextInt(80), which is 20..99, so the shown numbers lie in 0..99. After a redraw the
            // comparison starts over from the first value, so all six differ.
            passit[i] = randomno.nextInt(80);
            for (int j = 0; j < i; j++) {
                while (passit[i] == passit[j]) {
                    passit[i] = 99 - randomno.nextInt(80);
                    j = 0;
                }
            }
        }
        toggle = 1;
        // Clearing both flag sets makes every input placeable again and makes every slot count as
        // empty, so tapping it won't count as a removal.
        bb6 = false;
        bb5 = false;
        bb4 = false;
        bb3 = false;
        bb2 = false;
        bb1 = false;
        sb6 = false;
        sb5 = false;
        sb4 = false;
        sb3 = false;
        sb2 = false;
        sb1 = false;
        // passes returns to 0 so the first placement of the round lands in slot 0.
        passes = 0;
        // The inputs, the removal markers and score_2 are looked up here rather than in onCreate,
        // so nothing may touch them before the first init has run.
        inp1 = (Button) findViewById(R.id.ip1);
        inp2 = (Button) findViewById(R.id.ip2);
        inp3 = (Button) findViewById(R.id.ip3);
        inp4 = (Button) findViewById(R.id.ip4);
        inp5 = (Button) findViewById(R.id.ip5);
        inp6 = (Button) findViewById(R.id.ip6);
        inddi1 = (Button) findViewById(R.id.inddi);
        inddi2 = (Button) findViewById(R.id.inddi1);
        inddi3 = (Button) findViewById(R.id.inddi2);
        inddi4 = (Button) findViewById(R.id.inddi3);
        inddi5 = (Button) findViewById(R.id.inddi4);
        score_2 = (TextView) findViewById(R.id.score);


        // frame receives the new numbers and order before they are displayed.
        frame.framequestion(passit, order, no);

        // The inputs show their numbers while disabled. timer later blanks them, so the player has
        // the countdown to memorise which number sits on which input.
        inp1.setText(Integer.toString(passit[0]));
        inp2.setText(Integer.toString(passit[1]));
        inp3.setText(Integer.toString(passit[2]));
        inp4.setText(Integer.toString(passit[3]));
        inp5.setText(Integer.toString(passit[4]));
        inp6.setText(Integer.toString(passit[5]));
        // Each slot shows its label from order in gray at size 23. This is the empty look that the
        // sho handlers restore when a slot is cleared.
        sho1.setText(Integer.toString(order[0]));
        sho2.setText(Integer.toString(order[1]));
        sho3.setText(Integer.toString(order[2]));
        sho4.setText(Integer.toString(order[3]));
        sho5.setText(Integer.toString(order[4]));
        sho6.setText(Integer.toString(order[5]));

        sho1.setTextColor(getResources().getColor(R.color.gray));
        sho2.setTextColor(getResources().getColor(R.color.gray));
        sho3.setTextColor(getResources().getColor(R.color.gray));
        sho4.setTextColor(getResources().getColor(R.color.gray));
        sho5.setTextColor(getResources().getColor(R.color.gray));
        sho6.setTextColor(getResources().getColor(R.color.gray));

        sho1.setTextSize(23);
        sho2.setTextSize(23);
        sho3.setTextSize(23);
        sho4.setTextSize(23);
        sho5.setTextSize(23);
        sho6.setTextSize(23);

        // Full alpha marks an input as not yet placed. Placing it dims it to 0.3, and clearing its
        // slot brightens it again.
        inp1.setAlpha(1.0f);
        inp2.setAlpha(1.0f);
        inp3.setAlpha(1.0f);
        inp4.setAlpha(1.0f);
        inp5.setAlpha(1.0f);
        inp6.setAlpha(1.0f);

        // The inputs stay disabled until timer.onPostExecute, so nothing can be placed while the
        // numbers are still visible.
        inp1.setEnabled(false);
        inp2.setEnabled(false);
        inp3.setEnabled(false);
        inp4.setEnabled(false);
        inp5.setEnabled(false);
        inp6.setEnabled(false);

        // Listeners are set again on every call. setOnClickListener replaces the previous
        // listener, so repeated rounds don't add extra callbacks.
        inp1.setOnClickListener(this);
        inp2.setOnClickListener(this);
        inp3.setOnClickListener(this);
        inp4.setOnClickListener(this);
        inp5.setOnClickListener(this);
        inp6.setOnClickListener(this);
        sho1.setOnClickListener(this);
        sho2.setOnClickListener(this);
        sho3.setOnClickListener(this);
        sho4.setOnClickListener(this);
        sho5.setOnClickListener(this);
        sho6.setOnClickListener(this);
        // After the first round start_times is false, so the countdown comes from time_between
        // instead of from here.
        if (start_times == true) {
            timer timeit = new timer();
            timeit.execute(null, null, null);
            start_times = false;
        }
    }

    /**
     * bbN is true while input N has been placed. It blocks a second placement of the same input
     * until its slot is cleared.
     */
    boolean bb1 = false, bb2 = false, bb3 = false, bb4 = false, bb5 = false, bb6 = false;
    /**
     * sbN is true while slot N holds a placed value. Clearing such a slot is what raises
     * indicator.
     */
    boolean sb1 = false, sb2 = false, sb3 = false, sb4 = false, sb5 = false, sb6 = false;

    /**
     * Handles both halves of the board. A slot tap (sho1..sho6) empties that slot and returns its
     * input, and an input tap (ip1..ip6) places that input's number in the first empty slot. After
     * either, the board is judged once passes exceeds 5. The six slot cases and the six input
     * cases differ only in their index.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sho1:
                // Restores the slot's empty look: its order label in gray at size 23.
                sho1.setText(Integer.toString(order[0]));
                sho1.setTextSize(23);
                sho1.setTextColor(getResources().getColor(R.color.gray));
                // position[0] names the input that filled slot 1, and that input is re-brightened
                // and unblocked. An empty slot holds 99, which matches no case, so tapping it only
                // resets the look.
                switch (position[0]) {
                    case 1:
                        inp1.setAlpha(1.0f);
                        position[0] = 99;
                        // passes returns to 0 so the next placement searches from slot 0 and finds
                        // this gap first.
                        passes = 0;
                        bb1 = false;
                        break;
                    case 2:
                        inp2.setAlpha(1.0f);
                        position[0] = 99;
                        passes = 0;
                        bb2 = false;
                        break;
                    case 3:
                        inp3.setAlpha(1.0f);
                        position[0] = 99;
                        passes = 0;
                        bb3 = false;
                        break;
                    case 4:
                        inp4.setAlpha(1.0f);
                        position[0] = 99;
                        passes = 0;
                        bb4 = false;
                        break;
                    case 5:
                        inp5.setAlpha(1.0f);
                        position[0] = 99;
                        passes = 0;
                        bb5 = false;
                        break;
                    case 6:
                        inp6.setAlpha(1.0f);
                        position[0] = 99;
                        passes = 0;
                        bb6 = false;
                        break;
                }
                // Only clearing a filled slot counts toward indicator. Tapping an already empty
                // slot leaves the count unchanged.
                if (sb1 == true) {
                    indicator++;
                    sb1 = false;
                }
                // This switch runs on every slot tap and re-dims the current marker even when
                // nothing was removed. Removals 1 to 4 dim inddi1..inddi4 in turn.
                switch (indicator) {
                    case 1:
                        inddi1.setAlpha(0.3f);
                        break;
                    case 2:
                        inddi2.setAlpha(0.3f);
                        break;
                    case 3:
                        inddi3.setAlpha(0.3f);
                        break;
                    case 4:
                        inddi4.setAlpha(0.3f);
                        break;
                    case 5:
                        // The fifth removal sets passes to 6 and finish to 2, forcing the check
                        // below. A result of 0 then takes the game-ending branch straight away.
                        passes = 6;
                        finish = 2;
                        break;
                }
                break;
            case R.id.sho2:
                // Slot 2 follows the same steps as slot 1, using position[1] and sb2.
                sho2.setText(Integer.toString(order[1]));
                sho2.setTextSize(23);
                sho2.setTextColor(getResources().getColor(R.color.gray));
                switch (position[1]) {
                    case 1:
                        inp1.setAlpha(1.0f);
                        position[1] = 99;
                        passes = 0;
                        bb1 = false;
                        break;
                    case 2:
                        inp2.setAlpha(1.0f);
                        position[1] = 99;
                        passes = 0;
                        bb2 = false;
                        break;
                    case 3:
                        inp3.setAlpha(1.0f);
                        position[1] = 99;
                        passes = 0;
                        bb3 = false;
                        break;
                    case 4:
                        inp4.setAlpha(1.0f);
                        position[1] = 99;
                        passes = 0;
                        bb4 = false;
                        break;
                    case 5:
                        inp5.setAlpha(1.0f);
                        position[1] = 99;
                        passes = 0;
                        bb5 = false;
                        break;
                    case 6:
                        inp6.setAlpha(1.0f);
                        position[1] = 99;
                        passes = 0;
                        bb6 = false;
                        break;
                }
                // Same removal count as slot 1: only a filled slot 2 raises indicator.
                if (sb2 == true) {
                    sb2 = false;
                    indicator++;
                }
                switch (indicator) {
                    case 1:
                        inddi1.setAlpha(0.3f);
                        break;
                    case 2:
                        inddi2.setAlpha(0.3f);
                        break;
                    case 3:
                        inddi3.setAlpha(0.3f);
                        break;
                    case 4:
                        inddi4.setAlpha(0.3f);
                        break;
                    case 5:
                        passes = 6;
                        finish = 2;
                        break;
                }
                break;
            case R.id.sho3:
                // Slot 3 follows the same steps, using position[2] and sb3.
                sho3.setText(Integer.toString(order[2]));
                sho3.setTextSize(23);
                sho3.setTextColor(getResources().getColor(R.color.gray));
                switch (position[2]) {
                    case 1:
                        inp1.setAlpha(1.0f);
                        position[2] = 99;
                        passes = 0;
                        bb1 = false;
                        break;
                    case 2:
                        inp2.setAlpha(1.0f);
                        position[2] = 99;
                        passes = 0;
                        bb2 = false;
                        break;
                    case 3:
                        inp3.setAlpha(1.0f);
                        position[2] = 99;
                        passes = 0;
                        bb3 = false;
                        break;
                    case 4:
                        inp4.setAlpha(1.0f);
                        position[2] = 99;
                        passes = 0;
                        bb4 = false;
                        break;
                    case 5:
                        inp5.setAlpha(1.0f);
                        position[2] = 99;
                        passes = 0;
                        bb5 = false;
                        break;
                    case 6:
                        inp6.setAlpha(1.0f);
                        position[2] = 99;
                        passes = 0;
                        bb6 = false;
                        break;
                }
                if (sb3 == true) {
                    indicator++;
                    sb3 = false;
                }
                switch (indicator) {
                    case 1:
                        inddi1.setAlpha(0.3f);
                        break;
                    case 2:
                        inddi2.setAlpha(0.3f);
                        break;
                    case 3:
                        inddi3.setAlpha(0.3f);
                        break;
                    case 4:
                        inddi4.setAlpha(0.3f);
                        break;
                    case 5:
                        passes = 6;
                        finish = 2;
                        break;
                }
                break;
            case R.id.sho4:
                // Slot 4 follows the same steps, using position[3] and sb4.
                sho4.setText(Integer.toString(order[3]));
                sho4.setTextSize(23);
                sho4.setTextColor(getResources().getColor(R.color.gray));
                switch (position[3]) {
                    case 1:
                        inp1.setAlpha(1.0f);
                        position[3] = 99;
                        passes = 0;
                        bb1 = false;
                        break;
                    case 2:
                        inp2.setAlpha(1.0f);
                        position[3] = 99;
                        passes = 0;
                        bb2 = false;
                        break;
                    case 3:
                        inp3.setAlpha(1.0f);
                        position[3] = 99;
                        passes = 0;
                        bb3 = false;
                        break;
                    case 4:
                        inp4.setAlpha(1.0f);
                        position[3] = 99;
                        passes = 0;
                        bb4 = false;
                        break;
                    case 5:
                        inp5.setAlpha(1.0f);
                        position[3] = 99;
                        passes = 0;
                        bb5 = false;
                        break;
                    case 6:
                        inp6.setAlpha(1.0f);
                        position[3] = 99;
                        passes = 0;
                        bb6 = false;
                        break;
                }
                if (sb4 == true) {
                    indicator++;
                    sb4 = false;
                }
                switch (indicator) {
                    case 1:
                        inddi1.setAlpha(0.3f);
                        break;
                    case 2:
                        inddi2.setAlpha(0.3f);
                        break;
                    case 3:
                        inddi3.setAlpha(0.3f);
                        break;
                    case 4:
                        inddi4.setAlpha(0.3f);
                        break;
                    case 5:
                        passes = 6;
                        finish = 2;
                        break;
                }
                break;
            case R.id.sho5:
                // Slot 5 follows the same steps, using position[4] and sb5.
                sho5.setText(Integer.toString(order[4]));
                sho5.setTextSize(23);
                sho5.setTextColor(getResources().getColor(R.color.gray));
                switch (position[4]) {
                    case 1:
                        inp1.setAlpha(1.0f);
                        position[4] = 99;
                        passes = 0;
                        bb1 = false;
                        break;
                    case 2:
                        inp2.setAlpha(1.0f);
                        position[4] = 99;
                        passes = 0;
                        bb2 = false;
                        break;
                    case 3:
                        inp3.setAlpha(1.0f);
                        position[4] = 99;
                        passes = 0;
                        bb3 = false;
                        break;
                    case 4:
                        inp4.setAlpha(1.0f);
                        position[4] = 99;
                        passes = 0;
                        bb4 = false;
                        break;
                    case 5:
                        inp5.setAlpha(1.0f);
                        position[4] = 99;
                        passes = 0;
                        bb5 = false;
                        break;
                    case 6:
                        inp6.setAlpha(1.0f);
                        position[4] = 99;
                        passes = 0;
                        bb6 = false;
                        break;
                }
                if (sb5 == true) {
                    indicator++;
                    sb5 = false;
                }
                switch (indicator) {
                    case 1:
                        inddi1.setAlpha(0.3f);
                        break;
                    case 2:
                        inddi2.setAlpha(0.3f);
                        break;
                    case 3:
                        inddi3.setAlpha(0.3f);
                        break;
                    case 4:
                        inddi4.setAlpha(0.3f);
                        break;
                    case 5:
                        passes = 6;
                        finish = 2;
                        break;
                }
                break;
            case R.id.sho6:
                // Slot 6 follows the same steps, using position[5] and sb6.
                sho6.setText(Integer.toString(order[5]));
                sho6.setTextSize(23);
                sho6.setTextColor(getResources().getColor(R.color.gray));
                switch (position[5]) {
                    case 1:
                        inp1.setAlpha(1.0f);
                        position[5] = 99;
                        passes = 0;
                        bb1 = false;
                        break;
                    case 2:
                        inp2.setAlpha(1.0f);
                        position[5] = 99;
                        passes = 0;
                        bb2 = false;
                        break;
                    case 3:
                        inp3.setAlpha(1.0f);
                        position[5] = 99;
                        passes = 0;
                        bb3 = false;
                        break;
                    case 4:
                        inp4.setAlpha(1.0f);
                        position[5] = 99;
                        passes = 0;
                        bb4 = false;
                        break;
                    case 5:
                        inp5.setAlpha(1.0f);
                        position[5] = 99;
                        passes = 0;
                        bb5 = false;
                        break;
                    case 6:
                        inp6.setAlpha(1.0f);
                        position[5] = 99;
                        passes = 0;
                        bb6 = false;
                        break;
                }
                if (sb6 == true) {
                    indicator++;
                    sb6 = false;
                }
                switch (indicator) {
                    case 1:
                        inddi1.setAlpha(0.3f);
                        break;
                    case 2:
                        inddi2.setAlpha(0.3f);
                        break;
                    case 3:
                        inddi3.setAlpha(0.3f);
                        break;
                    case 4:
                        inddi4.setAlpha(0.3f);
                        break;
                    case 5:
                        passes = 6;
                        finish = 2;
                        break;
                }
                break;
            case R.id.ip1:
                // Input 1 can be placed only while bb1 is false, so a second tap on a placed input
                // does nothing.
                if (bb1 == false) {
                    // Skips filled slots from passes onward. For example, with slots 0 and 1
                    // filled and passes at 0, the loop stops at 2, input 1 goes into slot 2, and
                    // passes ends at 3.
                    while (position[passes] != 99) {
                        passes++;
                    }
                    inp1.setAlpha(0.3f);
                    // Records which input owns the slot, so a later tap on that slot can return
                    // the input and clear bb1.
                    position[passes] = 1;
                    bb1 = true;
                    // At most one of these branches matches passes. It stores passit[0] in check
                    // for that slot, shows it on the slot in white at size 30, and sets the slot's
                    // sb flag.
                    if (passes == 0) {
                        check[passes] = passit[0];
                        sho1.setText(Integer.toString(passit[0]));
                        sho1.setTextSize(30);
                        sho1.setTextColor(Color.WHITE);
                        sb1 = true;
                    }
                    if (passes == 1) {
                        check[passes] = passit[0];
                        sho2.setText(Integer.toString(passit[0]));
                        sho2.setTextSize(30);
                        sho2.setTextColor(Color.WHITE);
                        sb2 = true;
                    }
                    if (passes == 2) {
                        check[passes] = passit[0];
                        sho3.setTextSize(30);
                        sho3.setTextColor(Color.WHITE);
                        sho3.setText(Integer.toString(passit[0]));
                        sb3 = true;
                    }
                    if (passes == 3) {
                        check[passes] = passit[0];
                        sho4.setTextSize(30);
                        sho4.setTextColor(Color.WHITE);
                        sho4.setText(Integer.toString(passit[0]));
                        sb4 = true;
                    }
                    if (passes == 4) {
                        check[passes] = passit[0];
                        sho5.setTextSize(30);
                        sho5.setTextColor(Color.WHITE);
                        sho5.setText(Integer.toString(passit[0]));
                        sb5 = true;
                    }
                    if (passes == 5) {
                        check[passes] = passit[0];
                        sho6.setTextSize(30);
                        sho6.setTextColor(Color.WHITE);
                        sho6.setText(Integer.toString(passit[0]));
                        sb6 = true;
                    }
                    // passes now points past the new slot. Reaching 6 sends the board to judging
                    // below.
                    passes++;
                }
                break;
            case R.id.ip2:
                // Input 2 follows the same steps with passit[1], position value 2 and bb2.
                if (bb2 == false) {
                    while (position[passes] != 99) {
                        passes++;
                    }
                    inp2.setAlpha(0.3f);
                    position[passes] = 2;
                    bb2 = true;
                    if (passes == 0) {
                        check[passes] = passit[1];
                        sho1.setTextSize(30);
                        sho1.setTextColor(Color.WHITE);
                        sho1.setText(Integer.toString(passit[1]));
                        sb1 = true;
                    }
                    if (passes == 1) {
                        check[passes] = passit[1];
                        sho2.setTextSize(30);
                        sho2.setTextColor(Color.WHITE);
                        sho2.setText(Integer.toString(passit[1]));
                        sb2 = true;
                    }
                    if (passes == 2) {
                        check[passes] = passit[1];
                        sho3.setTextSize(30);
                        sho3.setTextColor(Color.WHITE);
                        sho3.setText(Integer.toString(passit[1]));
                        sb3 = true;
                    }
                    if (passes == 3) {
                        check[passes] = passit[1];
                        sho4.setTextSize(30);
                        sho4.setTextColor(Color.WHITE);
                        sho4.setText(Integer.toString(passit[1]));
                        sb4 = true;
                    }
                    if (passes == 4) {
                        check[passes] = passit[1];
                        sho5.setTextSize(30);
                        sho5.setTextColor(Color.WHITE);
                        sho5.setText(Integer.toString(passit[1]));
                        sb5 = true;
                    }
                    if (passes == 5) {
                        check[passes] = passit[1];
                        sho6.setTextSize(30);
                        sho6.setTextColor(Color.WHITE);
                        sho6.setText(Integer.toString(passit[1]));
                        sb6 = true;
                    }
                    passes++;
                }
                break;
            case R.id.ip3:
                // Input 3 follows the same steps with passit[2], position value 3 and bb3.
                if (bb3 == false) {
                    while (position[passes] != 99) {
                        passes++;
                    }
                    inp3.setAlpha(0.3f);
                    position[passes] = 3;
                    bb3 = true;
                    if (passes == 0) {
                        check[passes] = passit[2];
                        sho1.setTextSize(30);
                        sho1.setTextColor(Color.WHITE);
                        sho1.setText(Integer.toString(passit[2]));
                        sb1 = true;
                    }
                    if (passes == 1) {
                        check[passes] = passit[2];
                        sho2.setTextSize(30);
                        sho2.setTextColor(Color.WHITE);
                        sho2.setText(Integer.toString(passit[2]));
                        sb2 = true;
                    }
                    if (passes == 2) {
                        check[passes] = passit[2];
                        sho3.setTextSize(30);
                        sho3.setTextColor(Color.WHITE);
                        sho3.setText(Integer.toString(passit[2]));
                        sb3 = true;
                    }
                    if (passes == 3) {
                        check[passes] = passit[2];
                        sho4.setTextSize(30);
                        sho4.setTextColor(Color.WHITE);
                        sho4.setText(Integer.toString(passit[2]));
                        sb4 = true;
                    }
                    if (passes == 4) {
                        check[passes] = passit[2];
                        sho5.setTextSize(30);
                        sho5.setTextColor(Color.WHITE);
                        sho5.setText(Integer.toString(passit[2]));
                        sb5 = true;
                    }
                    if (passes == 5) {
                        check[passes] = passit[2];
                        sho6.setTextSize(30);
                        sho6.setTextColor(Color.WHITE);
                        sho6.setText(Integer.toString(passit[2]));
                        sb6 = true;
                    }
                    passes++;
                }
                break;
            case R.id.ip4:
                // Input 4 follows the same steps with passit[3], position value 4 and bb4.
                if (bb4 == false) {
                    while (position[passes] != 99) {
                        passes++;
                    }
                    inp4.setAlpha(0.3f);
                    position[passes] = 4;
                    bb4 = true;
                    if (passes == 0) {
                        check[passes] = passit[3];
                        sho1.setTextSize(30);
                        sho1.setTextColor(Color.WHITE);
                        sho1.setText(Integer.toString(passit[3]));
                        sb1 = true;
                    }
                    if (passes == 1) {
                        check[passes] = passit[3];
                        sho2.setTextSize(30);
                        sho2.setTextColor(Color.WHITE);
                        sho2.setText(Integer.toString(passit[3]));
                        sb2 = true;
                    }
                    if (passes == 2) {
                        check[passes] = passit[3];
                        sho3.setTextSize(30);
                        sho3.setTextColor(Color.WHITE);
                        sho3.setText(Integer.toString(passit[3]));
                        sb3 = true;
                    }
                    if (passes == 3) {
                        check[passes] = passit[3];
                        sho4.setTextSize(30);
                        sho4.setTextColor(Color.WHITE);
                        sho4.setText(Integer.toString(passit[3]));
                        sb4 = true;
                    }
                    if (passes == 4) {
                        check[passes] = passit[3];
                        sho5.setTextSize(30);
                        sho5.setTextColor(Color.WHITE);
                        sho5.setText(Integer.toString(passit[3]));
                        sb5 = true;
                    }
                    if (passes == 5) {
                        check[passes] = passit[3];
                        sho6.setTextSize(30);
                        sho6.setTextColor(Color.WHITE);
                        sho6.setText(Integer.toString(passit[3]));
                        sb6 = true;
                    }
                    passes++;
                }
                break;
            case R.id.ip5:
                // Input 5 follows the same steps with passit[4], position value 5 and bb5.
                if (bb5 == false) {
                    while (position[passes] != 99) {
                        passes++;
                    }
                    inp5.setAlpha(0.3f);
                    position[passes] = 5;
                    bb5 = true;
                    if (passes == 0) {
                        check[passes] = passit[4];
                        sho1.setTextSize(30);
                        sho1.setTextColor(Color.WHITE);
                        sho1.setText(Integer.toString(passit[4]));
                        sb1 = true;
                    }
                    if (passes == 1) {
                        check[passes] = passit[4];
                        sho2.setTextSize(30);
                        sho2.setTextColor(Color.WHITE);
                        sho2.setText(Integer.toString(passit[4]));
                        sb2 = true;
                    }
                    if (passes == 2) {
                        check[passes] = passit[4];
                        sho3.setTextSize(30);
                        sho3.setTextColor(Color.WHITE);
                        sho3.setText(Integer.toString(passit[4]));
                        sb3 = true;
                    }
                    if (passes == 3) {
                        check[passes] = passit[4];
                        sho4.setTextSize(30);
                        sho4.setTextColor(Color.WHITE);
                        sho4.setText(Integer.toString(passit[4]));
                        sb4 = true;
                    }
                    if (passes == 4) {
                        check[passes] = passit[4];
                        sho5.setTextSize(30);
                        sho5.setTextColor(Color.WHITE);
                        sho5.setText(Integer.toString(passit[4]));
                        sb5 = true;
                    }
                    if (passes == 5) {
                        check[passes] = passit[4];
                        sho6.setTextSize(30);
                        sho6.setTextColor(Color.WHITE);
                        sho6.setText(Integer.toString(passit[4]));
                        sb6 = true;
                    }
                    passes++;
                }
                break;
            case R.id.ip6:
                // Input 6 follows the same steps with passit[5], position value 6 and bb6.
                if (bb6 == false) {
                    while (position[passes] != 99) {
                        passes++;
                    }
                    inp6.setAlpha(0.3f);
                    position[passes] = 6;
                    bb6 = true;
                    if (passes == 0) {
                        check[passes] = passit[5];
                        sho1.setTextSize(30);
                        sho1.setTextColor(Color.WHITE);
                        sho1.setText(Integer.toString(passit[5]));
                        sb1 = true;
                    }
                    if (passes == 1) {
                        check[passes] = passit[5];
                        sho2.setTextSize(30);
                        sho2.setTextColor(Color.WHITE);
                        sho2.setText(Integer.toString(passit[5]));
                        sb2 = true;
                    }
                    if (passes == 2) {
                        check[passes] = passit[5];
                        sho3.setTextSize(30);
                        sho3.setTextColor(Color.WHITE);
                        sho3.setText(Integer.toString(passit[5]));
                        sb3 = true;
                    }
                    if (passes == 3) {
                        check[passes] = passit[5];
                        sho4.setTextSize(30);
                        sho4.setTextColor(Color.WHITE);
                        sho4.setText(Integer.toString(passit[5]));
                        sb4 = true;
                    }
                    if (passes == 4) {
                        check[passes] = passit[5];
                        sho5.setTextSize(30);
                        sho5.setTextColor(Color.WHITE);
                        sho5.setText(Integer.toString(passit[5]));
                        sb5 = true;
                    }
                    if (passes == 5) {
                        check[passes] = passit[5];
                        sho6.setTextSize(30);
                        sho6.setTextColor(Color.WHITE);
                        sho6.setText(Integer.toString(passit[5]));
                        sb6 = true;
                    }
                    passes++;
                }
                break;
        }
        // passes exceeds 5 after six placements in a row, or after the fifth removal.
        if (passes > 5) {
            // toggle is always 1 here, since only init sets it. A return of 0 counts as wrong and
            // any other value as correct.
            int ret = frame.correctness(check, order, no, toggle);
            if (ret == 0) {
                // finish picks the outcome of a wrong result: 0 dims indi3, 1 dims indi2, and 2
                // ends the game. The finish++ below moves to the next outcome.
                if (finish == 0) {
                    score_2.setTextColor(Color.RED);
                    indi3.setAlpha(0.3f);
                    // A wrong result resets the streak, so the next correct round is worth 1
                    // again.
                    scoreinc = 0;
                    take_space.setImageDrawable(getResources().getDrawable(R.drawable.red_grad));
                    status_show.setText("WRONG TRY");
                    status_show.setTextColor(getResources().getColor(R.color.red_text));
                    relax.setVisibility(View.VISIBLE);
                    breath.setVisibility(View.VISIBLE);
                    take_space.setVisibility(View.VISIBLE);
                    status_show.setVisibility(View.VISIBLE);
                    // The overlay stays up for time_between's two seconds, after which timer
                    // starts the next countdown. init runs straight away, so the new board is
                    // built while the overlay is still showing.
                    time_between timeBetween = new time_between();
                    timeBetween.execute(null, null, null);
                    init();
                } else if (finish == 1) {
                    score_2.setTextColor(Color.RED);
                    indi2.setAlpha(0.3f);
                    scoreinc = 0;
                    relax.setVisibility(View.VISIBLE);
                    breath.setVisibility(View.VISIBLE);
                    status_show.setText("WRONG TRY");
                    take_space.setImageDrawable(getResources().getDrawable(R.drawable.red_grad));
                    status_show.setTextColor(getResources().getColor(R.color.red_text));
                    take_space.setVisibility(View.VISIBLE);
                    status_show.setVisibility(View.VISIBLE);
                    time_between timeBetween = new time_between();
                    timeBetween.execute(null, null, null);
                    init();
                } else if (finish == 2) {
                    score_2.setTextColor(Color.RED);
                    // Saves only an improvement on the starting best. For example, high 10 and
                    // scores 14 writes 14, while scores 8 leaves 10.
                    if (scores > high) {
                        scored.edit().putInt("highscore", scores).commit();
                    }
                    // Read back from preferences so arr_score.high and scoreload.arr_level5_high
                    // hold the stored best whether or not it was just written.
                    scoreload.arr_level5_high = arr_score.high = scored.getInt("highscore", 0);
                    arr_score.scored = scores;
                    scoreload.cnt = false;
                    // init isn't called on this path, so the finished board stays as it was while
                    // score_disp_all opens.
                    Intent info = new Intent(getApplicationContext(), score_disp_all.class);
                    startActivity(info);
                }
                // Runs after every wrong result, including the game-ending one.
                finish++;
            } else {
                // The streak grows before it is added. Three correct rounds in a row add 1, 2 and
                // 3 for 6 points, and a wrong round in between restarts at 1.
                scoreinc++;
                scores += scoreinc;
                relax.setVisibility(View.VISIBLE);
                breath.setVisibility(View.VISIBLE);
                score_2.setTextColor(Color.GREEN);
                // score_2 is rewritten only on a correct result. A wrong result just turns it red.
                score_2.setText(Integer.toString(scores));
                take_space.setImageDrawable(getResources().getDrawable(R.drawable.blue_grad));
                status_show.setText("CORRCT TRY");
                status_show.setTextColor(getResources().getColor(R.color.green_text));
                take_space.setVisibility(View.VISIBLE);
                status_show.setVisibility(View.VISIBLE);
                // Same pause-then-countdown chain as after a wrong result, with init building the
                // next board at once.
                time_between timeBetween = new time_between();
                timeBetween.execute(null, null, null);
                init();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The default onBackPressed finishes the activity, but the rest of this method still runs
        // in the same call.
        super.onBackPressed();
        // Same save rule as at game end, compared against the high read in onCreate.
        if (scores > high) {
            scored.edit().putInt("highscore", scores).commit();
        }
        scoreload.arr_level5_high = arr_score.high = scored.getInt("highscore", 0);
        arr_score.scored = scores;
        scoreload.cnt = false;
        // Set before onStop runs, so onStop treats this exit as planned and doesn't open
        // minimised.
        scoreTracker.back = true;
        // Returns to arrange_levels, and finish() closes this level explicitly.
        Intent levels = new Intent(this, arrange_levels.class);
        startActivity(levels);
        finish();
    }

    @Override
    protected void onStop() {
        // onStop runs whenever the activity leaves the screen, so it saves the best score as well.
        // A second write after onBackPressed stores the same value.
        super.onStop();
        if (scores > high) {
            scored.edit().putInt("highscore", scores).commit();
        }
        scoreload.arr_level5_high = arr_score.high = scored.getInt("highscore", 0);
        arr_score.scored = scores;
        scoreload.cnt = false;
        // disp or back marks a planned exit, and the flag is cleared so the next stop is judged
        // afresh. Any other stop opens minimised.
        if (scoreTracker.disp == true) {
            scoreTracker.disp = false;
        } else if (scoreTracker.back == true) {
            scoreTracker.back = false;
        } else {
            Intent minimised1 = new Intent(this, minimised.class);
            startActivity(minimised1);
        }
        // The activity is finished on every stop, so this level never resumes where it left off.
        finish();
    }

    // Shows the numbers for a while, then hides them and enables the inputs
    class timer extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
        }

        /**
         * Sleeps four seconds off the UI thread. An interrupt just ends the wait early.
         */
        @Override
        protected Void doInBackground(Void... voids) {
            try {
                Thread.sleep(4000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(Void... values) {
        }

        /**
         * Runs on the UI thread after the sleep. It enables the inputs and blanks their text, so
         * the player must tap them from memory.
         */
        @Override
        protected void onPostExecute(Void aVoid) {
            inp1.setEnabled(true);
            inp2.setEnabled(true);
            inp3.setEnabled(true);
            inp4.setEnabled(true);
            inp5.setEnabled(true);
            inp6.setEnabled(true);
            inp1.setText("");
            inp2.setText("");
            inp3.setText("");
            inp4.setText("");
            inp5.setText("");
            inp6.setText("");
        }
    }

    // Hides the result overlay after a pause, then starts the next round's timer
    class time_between extends AsyncTask<Void, Void, Void> {


        /**
         * Pauses two seconds, then publishProgress hands control to onProgressUpdate on the UI
         * thread. The null argument is never read.
         */
        @Override
        protected Void doInBackground(Void... voids) {
            try {
                Thread.sleep(2000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            publishProgress(null);
            return null;
        }

        /**
         * Hides the four overlay views that were made visible after the check.
         */
        @Override
        protected void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);
            status_show.setVisibility(View.GONE);
            take_space.setVisibility(View.GONE);
            relax.setVisibility(View.GONE);
            breath.setVisibility(View.GONE);
        }

        /**
         * Starts the next round's countdown. After the first round this is the only place timer is
         * started, so without it the inputs would stay disabled.
         */
        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            timer timeit = new timer();
            timeit.execute(null, null, null);
        }
    }

}
