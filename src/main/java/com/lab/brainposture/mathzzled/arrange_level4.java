/*
 * Runs a memory round of six numbers that the player places into six answer slots, then scores
 * each completed arrangement. init draws six distinct numbers and shows them on disabled input
 * buttons; after a delay the timer task blanks and enables them, and onClick moves each tapped
 * number into the first empty slot and records it in check. Once six slots are filled,
 * frame.correctness judges check against order, no and toggle. A correct result adds a streak
 * bonus and starts a new round; the third wrong try, or the fifth counted slot clear, saves the
 * high score and opens score_disp_all. The time_between task hides the result banner after two
 * seconds and then restarts the timer, so each new round shows its numbers before they are hidden.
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
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Random;

public class arrange_level4 extends Activity implements View.OnClickListener {
    /**
     * Receives the drawn numbers and slot order in init and later judges the filled slots in
     * onClick.
     */
    frameQues frame = new frameQues();
    /**
     * Six distinct numbers drawn in each round; passit[i] is shown on input button i+1 and copied
     * into check when that button is tapped.
     */
    int [] passit = new int[6];
    /**
     * Count handed to both frame calls; it matches the six-element arrays used throughout.
     */
    int no = 6;
    /**
     * Slot cursor. An input tap scans forward from here for an empty slot, a slot clear resets it
     * to 0, and any value above 5 triggers the correctness check at the end of onClick.
     */
    int passes = 0;
    /**
     * position[k] holds the input button number (1..6) placed in slot k, or 99 while slot k is
     * empty.
     */
    int[] position = new int[6];
    /**
     * Always 1..6 after init; order[k] is the label written back into slot k when it is cleared,
     * and it is also passed to both frame calls.
     */
    int[] order = new int[6];
    /**
     * Running total shown in score_2 and compared with high before it is saved.
     */
    int scores = 0;
    /**
     * Number of wrong tries so far. Values 0 and 1 dim a life marker and start a new round; at 2
     * the next wrong result ends the game. A fifth counted slot clear also forces it to 2.
     */
    int finish = 0;
    /**
     * Streak bonus. It grows by one on each correct round and drops to 0 on a wrong one.
     */
    int scoreinc = 0;
    /**
     * Numbers in the order they were placed, with check[k] holding the value in slot k; this is
     * what correctness judges.
     */
    int[] check = new int[6];
    /**
     * Stored best score, read once in onCreate; a save happens only while scores is above this
     * value.
     */
    int high;
    SharedPreferences scored;
    highshare scoreload = new highshare();
    score scoreTracker = new score();
    /**
     * True only until init first starts the timer; later rounds start it through time_between, so
     * starting it again in init would run two timers.
     */
    boolean start_times = true;
    /**
     * Counts clears of slots that held a number. It is not reset in init, so the count carries
     * across rounds, and the fifth clear ends the game.
     */
    int indicator = 0;
    Random randomno = new Random();
    arrange_score4 arr_score = new arrange_score4();
    arrange_score arr_score_level = new arrange_score();

    /**
     * sho1..sho6 are the answer slots (index 0..5), inp1..inp6 are the number buttons, and
     * inddi1..inddi4 are dimmed one by one as indicator rises.
     */
    Button sho1,sho2,sho3,sho4,sho5,sho6,inp1,inp2,inp3,inp4,inp5,inp6,inddi1,inddi2,inddi3,inddi4,inddi5;
    /**
     * Life markers, dimmed on wrong tries in the order indi3, indi2, indi1.
     */
    Button indi1,indi2,indi3;
    TextView relax,breath,score_2,status_show;
    ImageView take_space;
    /**
     * Either 0 or 1. It picks the arrow image and is passed to correctness.
     */
    int toggle;

    //to AVOID MULTIPLE CLICKS
    boolean bb1=false,bb2=false,bb3=false,bb4=false,bb5=false,bb6=false,sb1=false,sb2=false,sb3=false,sb4=false,sb5=false,sb6=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_arrange_level4);

        // Activity-private preferences, so the "highscore" key here is kept apart from the keys of
        // other activities.
        scored = getPreferences(Context.MODE_PRIVATE);
        high = scored.getInt("highscore",0);

        this.sho1 = (Button)findViewById(R.id.sho1);
        // The highshare, score and arrange_score objects are created with this activity; these
        // lines only set fields on them.
        this.scoreload.count_here = 0;
        this.scoreload.game_count++;
        this.sho2 = (Button)findViewById(R.id.sho2);
        this.sho3 = (Button)findViewById(R.id.sho3);
        this.sho4 = (Button)findViewById(R.id.sho4);
        this.sho5 = (Button)findViewById(R.id.sho5);
        this.sho6 = (Button)findViewById(R.id.sho6);

        this.indi1 = (Button)findViewById(R.id.indi1);
        this.indi2 = (Button)findViewById(R.id.indi2);
        this.indi3 = (Button)findViewById(R.id.indi3);
        this.indi1.setAlpha(1.0f);
        this.indi2.setAlpha(1.0f);
        this.indi3.setAlpha(1.0f);
        this.scoreTracker.level = 99;
        this.arr_score_level.level = 4;

        this.breath = (TextView)findViewById(R.id.breath);
        this.relax = (TextView)findViewById(R.id.relax);
        this.status_show = (TextView)findViewById(R.id.status_try);
        this.take_space = (ImageView) findViewById(R.id.take_space);

        // Builds the first round. The status views are found above first because later rounds show
        // and hide them.
        this.init();
    }

    /**
     * Resets all per-round state and redraws the board. onClick calls it right after a correct try
     * and after the first two wrong tries, so every field a round depends on must be reset here
     * and not in onCreate.
     */
    private void init(){

        // The slot labels are 1..6 in every round.
        for(int i = 0;i < 6;i++)
            this.order[i] = i+1;

        // 99 marks every slot as empty. The scan in onClick stops only on 99.
        for(int i = 0;i < 6;i++)
            this.position[i] = 99;

        for(int i = 0;i < 6;i++){
            // The first draw is 0..79. A value equal to an earlier one is redrawn as 99 -
            // nextInt(80), that is from 20..99, and the comparison starts over from the first
            // value, so all six differ.
            this.passit[i] = this.randomno.nextInt(80);
            for(int j = 0;j < i;j++)
                while(this.passit[i] == this.passit[j]) {
                    this.passit[i] = 99-this.randomno.nextInt(80);
                    j = 0;
                }
        }

        // nextInt(53) gives 0..52, which holds 27 even and 26 odd values, so toggle is 0 with odds
        // 27 in 53 and 1 with odds 26 in 53.
        this.toggle = this.randomno.nextInt(53)%2;

        // Clears the guards so that each input can be placed once and each filled slot can add to
        // indicator once in the new round.
        this.bb6 = false;this.bb5 = false;this.bb4 = false;this.bb3 = false;this.bb2 = false;this.bb1 = false;
        this.sb6 = false;this.sb5 = false;this.sb4 = false;this.sb3 = false;this.sb2 = false;this.sb1 = false;

        this.passes = 0;

        // This local hides the int field toggle; the field still holds the 0 or 1 tested here.
        ImageView toggle = (ImageView) findViewById(R.id.toggle);
        if(this.toggle == 1)
            toggle.setImageDrawable(getResources().getDrawable(R.drawable.uparrow));
        else
            toggle.setImageDrawable(getResources().getDrawable(R.drawable.downarrow));

        this.inp1 = (Button)findViewById(R.id.ip1);
        this.inp2 = (Button)findViewById(R.id.ip2);
        this.inp3 = (Button)findViewById(R.id.ip3);
        this.inp4 = (Button)findViewById(R.id.ip4);
        this.inp5 = (Button)findViewById(R.id.ip5);
        this.inp6 = (Button)findViewById(R.id.ip6);

        this.score_2 = (TextView) findViewById(R.id.score);

        // Called after passit is drawn and before the numbers are written to the buttons, using
        // the same arrays that correctness later checks.
        this.frame.framequestion(this.passit,this.order,this.no);
        // The numbers stay readable for the 4 seconds of the timer task and are then blanked.
        this.inp1.setText(Integer.toString(this.passit[0]));
        this.inp2.setText(Integer.toString(this.passit[1]));
        this.inp3.setText(Integer.toString(this.passit[2]));
        this.inp4.setText(Integer.toString(this.passit[3]));
        this.inp5.setText(Integer.toString(this.passit[4]));
        this.inp6.setText(Integer.toString(this.passit[5]));

        // Slots start empty each round. A slot shows its order label again only after it is
        // cleared.
        this.sho1.setText("");
        this.sho2.setText("");
        this.sho3.setText("");
        this.sho4.setText("");
        this.sho5.setText("");
        this.sho6.setText("");

        this.inp1.setAlpha(1.0f);
        this.inp2.setAlpha(1.0f);
        this.inp3.setAlpha(1.0f);
        this.inp4.setAlpha(1.0f);
        this.inp5.setAlpha(1.0f);
        this.inp6.setAlpha(1.0f);

        // Inputs stay disabled while the numbers are shown, and timer.onPostExecute enables them.
        this.inp1.setEnabled(false);
        this.inp2.setEnabled(false);
        this.inp3.setEnabled(false);
        this.inp4.setEnabled(false);
        this.inp5.setEnabled(false);
        this.inp6.setEnabled(false);

        this.inddi1 = (Button) findViewById(R.id.inddi);
        this.inddi2 = (Button) findViewById(R.id.inddi1);
        this.inddi3 = (Button) findViewById(R.id.inddi2);
        this.inddi4 = (Button) findViewById(R.id.inddi3);
        this.inddi5 = (Button) findViewById(R.id.inddi4);

        // setOnClickListener replaces any earlier listener, so registering again in each round
        // does not double the click handling.
        this.inp1.setOnClickListener(this);
        this.inp2.setOnClickListener(this);
        this.inp3.setOnClickListener(this);
        this.inp4.setOnClickListener(this);
        this.inp5.setOnClickListener(this);
        this.inp6.setOnClickListener(this);
        this.sho1.setOnClickListener(this);
        this.sho2.setOnClickListener(this);
        this.sho3.setOnClickListener(this);
        this.sho4.setOnClickListener(this);
        this.sho5.setOnClickListener(this);
        this.sho6.setOnClickListener(this);

        // Only the first round starts the timer here. In later rounds time_between.onPostExecute
        // starts it.
        if(this.start_times){
            timer timeit = new timer();
            timeit.execute(null,null,null);
            this.start_times = false;
        }
    }

    /**
     * Routes every tap: slot buttons clear a placed number, input buttons place one, and after
     * either kind of tap the arrangement is judged once passes passes 5.
     */
    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.sho1:
                // Clearing slot 1 writes its order label back in small gray text, and the same
                // happens whether or not the slot held a number.
                this.sho1.setText(Integer.toString(this.order[0]));
                this.sho1.setTextSize(17);
                this.sho1.setTextColor(getResources().getColor(R.color.gray));
                // If slot 1 held input n, input n is shown at full alpha again and its guard is
                // cleared so it can be placed again. The cursor returns to 0 so the next placement
                // fills the lowest empty slot.
                switch(this.position[0]){
                    case 1: this.inp1.setAlpha(1.0f); this.position[0] = 99; this.passes = 0; this.bb1 = false; break;
                    case 2: this.inp2.setAlpha(1.0f); this.position[0] = 99; this.passes = 0; this.bb2 = false; break;
                    case 3: this.inp3.setAlpha(1.0f); this.position[0] = 99; this.passes = 0; this.bb3 = false; break;
                    case 4: this.inp4.setAlpha(1.0f); this.position[0] = 99; this.passes = 0; this.bb4 = false; break;
                    case 5: this.inp5.setAlpha(1.0f); this.position[0] = 99; this.passes = 0; this.bb5 = false; break;
                    case 6: this.inp6.setAlpha(1.0f); this.position[0] = 99; this.passes = 0; this.bb6 = false; break;
                }
                // Only a slot that held a number adds to indicator. Tapping an empty slot leaves
                // the count unchanged.
                if(this.sb1) {this.indicator = this.indicator+1;  this.sb1 = false;}
                // The switch runs on every slot tap. With values 1..4 it dims the matching mark
                // again, which changes nothing on screen.
                switch(this.indicator){
                    case 1: this.inddi1.setAlpha(0.3f); break;
                    case 2: this.inddi2.setAlpha(0.3f); break;
                    case 3: this.inddi3.setAlpha(0.3f); break;
                    case 4: this.inddi4.setAlpha(0.3f); break;
                    // The fifth counted clear sets passes to 6, so the check below runs at once.
                    // With finish at 2, a wrong result goes straight to the end-of-game branch.
                    case 5: this.passes = 6; this.finish = 2; break;
                }
                break;
            // Slot 2 (index 1) follows the same steps as slot 1, using position[1], sb2 and
            // order[1].
            case R.id.sho2:
                this.sho2.setText(Integer.toString(this.order[1]));
                this.sho2.setTextSize(17);
                this.sho2.setTextColor(getResources().getColor(R.color.gray));
                switch(this.position[1]){
                    case 1: this.inp1.setAlpha(1.0f); this.position[1] = 99; this.passes = 0; this.bb1 = false; break;
                    case 2: this.inp2.setAlpha(1.0f); this.position[1] = 99; this.passes = 0; this.bb2 = false; break;
                    case 3: this.inp3.setAlpha(1.0f); this.position[1] = 99; this.passes = 0; this.bb3 = false; break;
                    case 4: this.inp4.setAlpha(1.0f); this.position[1] = 99; this.passes = 0; this.bb4 = false; break;
                    case 5: this.inp5.setAlpha(1.0f); this.position[1] = 99; this.passes = 0; this.bb5 = false; break;
                    case 6: this.inp6.setAlpha(1.0f); this.position[1] = 99; this.passes = 0; this.bb6 = false; break;
                }
                if(this.sb2) {this.sb2 = false;this.indicator = this.indicator+1;}
                switch(this.indicator){
                    case 1: this.inddi1.setAlpha(0.3f); break;
                    case 2: this.inddi2.setAlpha(0.3f); break;
                    case 3: this.inddi3.setAlpha(0.3f); break;
                    case 4: this.inddi4.setAlpha(0.3f); break;
                    case 5: this.passes = 6; this.finish = 2; break;
                }
                break;
            // Slot 3 (index 2) repeats the same pattern with position[2] and sb3.
            case R.id.sho3:
                this.sho3.setText(Integer.toString(this.order[2]));
                this.sho3.setTextSize(17);
                this.sho3.setTextColor(getResources().getColor(R.color.gray));
                switch(this.position[2]){
                    case 1: this.inp1.setAlpha(1.0f); this.position[2] = 99; this.passes = 0; this.bb1 = false; break;
                    case 2: this.inp2.setAlpha(1.0f); this.position[2] = 99; this.passes = 0; this.bb2 = false; break;
                    case 3: this.inp3.setAlpha(1.0f); this.position[2] = 99; this.passes = 0; this.bb3 = false; break;
                    case 4: this.inp4.setAlpha(1.0f); this.position[2] = 99; this.passes = 0; this.bb4 = false; break;
                    case 5: this.inp5.setAlpha(1.0f); this.position[2] = 99; this.passes = 0; this.bb5 = false; break;
                    case 6: this.inp6.setAlpha(1.0f); this.position[2] = 99; this.passes = 0; this.bb6 = false; break;
                }
                if(this.sb3) {this.indicator = this.indicator+1;  this.sb3 = false;}
                switch(this.indicator){
                    case 1: this.inddi1.setAlpha(0.3f); break;
                    case 2: this.inddi2.setAlpha(0.3f); break;
                    case 3: this.inddi3.setAlpha(0.3f); break;
                    case 4: this.inddi4.setAlpha(0.3f); break;
                    case 5: this.passes = 6; this.finish = 2; break;
                }
                break;
            case R.id.sho4:
                this.sho4.setText(Integer.toString(this.order[3]));
                this.sho4.setTextSize(17);
                this.sho4.setTextColor(getResources().getColor(R.color.gray));
                switch(this.position[3]){
                    case 1: this.inp1.setAlpha(1.0f); this.position[3] = 99; this.passes = 0; this.bb1 = false; break;
                    case 2: this.inp2.setAlpha(1.0f); this.position[3] = 99; this.passes = 0; this.bb2 = false; break;
                    case 3: this.inp3.setAlpha(1.0f); this.position[3] = 99; this.passes = 0; this.bb3 = false; break;
                    case 4: this.inp4.setAlpha(1.0f); this.position[3] = 99; this.passes = 0; this.bb4 = false; break;
                    case 5: this.inp5.setAlpha(1.0f); this.position[3] = 99; this.passes = 0; this.bb5 = false; break;
                    case 6: this.inp6.setAlpha(1.0f); this.position[3] = 99; this.passes = 0; this.bb6 = false; break;
                }
                if(this.sb4) {this.indicator = this.indicator+1;  this.sb4 = false;}
                switch(this.indicator){
                    case 1: this.inddi1.setAlpha(0.3f); break;
                    case 2: this.inddi2.setAlpha(0.3f); break;
                    case 3: this.inddi3.setAlpha(0.3f); break;
                    case 4: this.inddi4.setAlpha(0.3f); break;
                    case 5: this.passes = 6; this.finish = 2; break;
                }
                break;
            case R.id.sho5:
                this.sho5.setText(Integer.toString(this.order[4]));
                this.sho5.setTextSize(17);
                this.sho5.setTextColor(getResources().getColor(R.color.gray));
                switch(this.position[4]){
                    case 1: this.inp1.setAlpha(1.0f); this.position[4] = 99; this.passes = 0; this.bb1 = false; break;
                    case 2: this.inp2.setAlpha(1.0f); this.position[4] = 99; this.passes = 0; this.bb2 = false; break;
                    case 3: this.inp3.setAlpha(1.0f); this.position[4] = 99; this.passes = 0; this.bb3 = false; break;
                    case 4: this.inp4.setAlpha(1.0f); this.position[4] = 99; this.passes = 0; this.bb4 = false; break;
                    case 5: this.inp5.setAlpha(1.0f); this.position[4] = 99; this.passes = 0; this.bb5 = false; break;
                    case 6: this.inp6.setAlpha(1.0f); this.position[4] = 99; this.passes = 0; this.bb6 = false; break;
                }
                if(this.sb5) {this.indicator = this.indicator+1;  this.sb5 = false;}
                switch(this.indicator){
                    case 1: this.inddi1.setAlpha(0.3f); break;
                    case 2: this.inddi2.setAlpha(0.3f); break;
                    case 3: this.inddi3.setAlpha(0.3f); break;
                    case 4: this.inddi4.setAlpha(0.3f); break;
                    case 5: this.passes = 6; this.finish = 2; break;
                }
                break;
            case R.id.sho6:
                this.sho6.setText(Integer.toString(this.order[5]));
                this.sho6.setTextSize(17);
                this.sho6.setTextColor(getResources().getColor(R.color.gray));
                switch(this.position[5]){
                    case 1: this.inp1.setAlpha(1.0f); this.position[5] = 99; this.passes = 0; this.bb1 = false; break;
                    case 2: this.inp2.setAlpha(1.0f); this.position[5] = 99; this.passes = 0; this.bb2 = false; break;
                    case 3: this.inp3.setAlpha(1.0f); this.position[5] = 99; this.passes = 0; this.bb3 = false; break;
                    case 4: this.inp4.setAlpha(1.0f); this.position[5] = 99; this.passes = 0; this.bb4 = false; break;
                    case 5: this.inp5.setAlpha(1.0f); this.position[5] = 99; this.passes = 0; this.bb5 = false; break;
                    case 6: this.inp6.setAlpha(1.0f); this.position[5] = 99; this.passes = 0; this.bb6 = false; break;
                }
                if(this.sb6) {this.indicator = this.indicator+1;  this.sb6 = false;}
                switch(this.indicator){
                    case 1: this.inddi1.setAlpha(0.3f); break;
                    case 2: this.inddi2.setAlpha(0.3f); break;
                    case 3: this.inddi3.setAlpha(0.3f); break;
                    case 4: this.inddi4.setAlpha(0.3f); break;
                    case 5: this.passes = 6; this.finish = 2; break;
                }
                break;
            // Places passit[0] into the first empty slot. bb1 blocks a second placement until that
            // slot is cleared.
            case R.id.ip1:
                if(!this.bb1){
                    // After a clear the cursor can sit below some filled slots, so this skips
                    // them. For example, with slots 0..4 filled and slot 2 then cleared, passes is
                    // 0 and the scan stops at 2; the next tap scans from 3 and stops at 5. A
                    // filled sixth slot has already triggered the check, and init has emptied
                    // every slot, so an empty slot is always found.
                    while(this.position[this.passes] != 99)
                        this.passes++;
                    // The dimmed input shows that it is used. The slot remembers it so that a
                    // clear can restore it.
                    this.inp1.setAlpha(0.3f);
                    this.position[this.passes] = 1;
                    this.bb1 = true;
                    // Each of the six branches writes the number into check[passes], shows it
                    // large and white in that slot, and sets that slot's sb flag. Exactly one
                    // branch matches.
                    if(this.passes == 0){
                        this.check[this.passes] = this.passit[0];
                        this.sho1.setText(Integer.toString(this.passit[0]));
                        this.sho1.setTextSize(30);
                        this.sho1.setTextColor(Color.WHITE);
                        this.sb1 = true;
                    }
                    if(this.passes == 1){
                        this.check[this.passes] = this.passit[0];
                        this.sho2.setText(Integer.toString(this.passit[0]));
                        this.sho2.setTextSize(30);
                        this.sho2.setTextColor(Color.WHITE);
                        this.sb2 = true;
                    }
                    if(this.passes == 2){
                        this.check[this.passes] = this.passit[0];
                        this.sho3.setTextSize(30);
                        this.sho3.setTextColor(Color.WHITE);
                        this.sho3.setText(Integer.toString(this.passit[0]));
                        this.sb3 = true;
                    }
                    if(this.passes == 3){
                        this.check[this.passes] = this.passit[0];
                        this.sho4.setTextSize(30);
                        this.sho4.setTextColor(Color.WHITE);
                        this.sho4.setText(Integer.toString(this.passit[0]));
                        this.sb4 = true;
                    }
                    if(this.passes == 4){
                        this.check[this.passes] = this.passit[0];
                        this.sho5.setTextSize(30);
                        this.sho5.setTextColor(Color.WHITE);
                        this.sho5.setText(Integer.toString(this.passit[0]));
                        this.sb5 = true;
                    }
                    if(this.passes == 5){
                        this.check[this.passes] = this.passit[0];
                        this.sho6.setTextSize(30);
                        this.sho6.setTextColor(Color.WHITE);
                        this.sho6.setText(Integer.toString(this.passit[0]));
                        this.sb6 = true;
                    }
                    // Moves past the slot just filled. Reaching 6 triggers the check below.
                    this.passes++;
                }
                break;
            // Input 2 places passit[1] by the same steps. Inputs 3 to 6 below follow with
            // passit[2] to passit[5].
            case R.id.ip2:
                if(!this.bb2){
                    while(this.position[this.passes] != 99)
                        this.passes++;
                    this.inp2.setAlpha(0.3f);
                    this.position[this.passes] = 2;
                    this.bb2 = true;
                    if(this.passes == 0){
                        this.check[this.passes] = this.passit[1];
                        this.sho1.setTextSize(30);
                        this.sho1.setTextColor(Color.WHITE);
                        this.sho1.setText(Integer.toString(this.passit[1]));
                        this.sb1 = true;
                    }
                    if(this.passes == 1){
                        this.check[this.passes] = this.passit[1];
                        this.sho2.setTextSize(30);
                        this.sho2.setTextColor(Color.WHITE);
                        this.sho2.setText(Integer.toString(this.passit[1]));
                        this.sb2 = true;
                    }
                    if(this.passes == 2){
                        this.check[this.passes] = this.passit[1];
                        this.sho3.setTextSize(30);
                        this.sho3.setTextColor(Color.WHITE);
                        this.sho3.setText(Integer.toString(this.passit[1]));
                        this.sb3 = true;
                    }
                    if(this.passes == 3){
                        this.check[this.passes] = this.passit[1];
                        this.sho4.setTextSize(30);
                        this.sho4.setTextColor(Color.WHITE);
                        this.sho4.setText(Integer.toString(this.passit[1]));
                        this.sb4 = true;
                    }
                    if(this.passes == 4){
                        this.check[this.passes] = this.passit[1];
                        this.sho5.setTextSize(30);
                        this.sho5.setTextColor(Color.WHITE);
                        this.sho5.setText(Integer.toString(this.passit[1]));
                        this.sb5 = true;
                    }
                    if(this.passes == 5){
                        this.check[this.passes] = this.passit[1];
                        this.sho6.setTextSize(30);
                        this.sho6.setTextColor(Color.WHITE);
                        this.sho6.setText(Integer.toString(this.passit[1]));
                        this.sb6 = true;
                    }
                    this.passes++;
                }
                break;
            case R.id.ip3:
                if(!this.bb3){
                    while(this.position[this.passes] != 99)
                        this.passes++;
                    this.inp3.setAlpha(0.3f);
                    this.position[this.passes] = 3;
                    this.bb3 = true;
                    if(this.passes == 0){
                        this.check[this.passes] = this.passit[2];
                        this.sho1.setTextSize(30);
                        this.sho1.setTextColor(Color.WHITE);
                        this.sho1.setText(Integer.toString(this.passit[2]));
                        this.sb1 = true;
                    }
                    if(this.passes == 1){
                        this.check[this.passes] = this.passit[2];
                        this.sho2.setTextSize(30);
                        this.sho2.setTextColor(Color.WHITE);
                        this.sho2.setText(Integer.toString(this.passit[2]));
                        this.sb2 = true;
                    }
                    if(this.passes == 2){
                        this.check[this.passes] = this.passit[2];
                        this.sho3.setTextSize(30);
                        this.sho3.setTextColor(Color.WHITE);
                        this.sho3.setText(Integer.toString(this.passit[2]));
                        this.sb3 = true;
                    }
                    if(this.passes == 3){
                        this.check[this.passes] = this.passit[2];
                        this.sho4.setTextSize(30);
                        this.sho4.setTextColor(Color.WHITE);
                        this.sho4.setText(Integer.toString(this.passit[2]));
                        this.sb4 = true;
                    }
                    if(this.passes == 4){
                        this.check[this.passes] = this.passit[2];
                        this.sho5.setTextSize(30);
                        this.sho5.setTextColor(Color.WHITE);
                        this.sho5.setText(Integer.toString(this.passit[2]));
                        this.sb5 = true;
                    }
                    if(this.passes == 5){
                        this.check[this.passes] = this.passit[2];
                        this.sho6.setTextSize(30);
                        this.sho6.setTextColor(Color.WHITE);
                        this.sho6.setText(Integer.toString(this.passit[2]));
                        this.sb6 = true;
                    }
                    this.passes++;
                }
                break;
            case R.id.ip4:
                if(!this.bb4){
                    while(this.position[this.passes] != 99)
                        this.passes++;
                    this.inp4.setAlpha(0.3f);
                    this.position[this.passes] = 4;
                    this.bb4 = true;
                    if(this.passes == 0){
                        this.check[this.passes] = this.passit[3];
                        this.sho1.setTextSize(30);
                        this.sho1.setTextColor(Color.WHITE);
                        this.sho1.setText(Integer.toString(this.passit[3]));
                        this.sb1 = true;
                    }
                    if(this.passes == 1){
                        this.check[this.passes] = this.passit[3];
                        this.sho2.setTextSize(30);
                        this.sho2.setTextColor(Color.WHITE);
                        this.sho2.setText(Integer.toString(this.passit[3]));
                        this.sb2 = true;
                    }
                    if(this.passes == 2){
                        this.check[this.passes] = this.passit[3];
                        this.sho3.setTextSize(30);
                        this.sho3.setTextColor(Color.WHITE);
                        this.sho3.setText(Integer.toString(this.passit[3]));
                        this.sb3 = true;
                    }
                    if(this.passes == 3){
                        this.check[this.passes] = this.passit[3];
                        this.sho4.setTextSize(30);
                        this.sho4.setTextColor(Color.WHITE);
                        this.sho4.setText(Integer.toString(this.passit[3]));
                        this.sb4 = true;
                    }
                    if(this.passes == 4){
                        this.check[this.passes] = this.passit[3];
                        this.sho5.setTextSize(30);
                        this.sho5.setTextColor(Color.WHITE);
                        this.sho5.setText(Integer.toString(this.passit[3]));
                        this.sb5 = true;
                    }
                    if(this.passes == 5){
                        this.check[this.passes] = this.passit[3];
                        this.sho6.setTextSize(30);
                        this.sho6.setTextColor(Color.WHITE);
                        this.sho6.setText(Integer.toString(this.passit[3]));
                        this.sb6 = true;
                    }
                    this.passes++;
                }
                break;
            case R.id.ip5:
                if(!this.bb5){
                    while(this.position[this.passes] != 99)
                        this.passes++;
                    this.inp5.setAlpha(0.3f);
                    this.position[this.passes] = 5;
                    this.bb5 = true;
                    if(this.passes == 0){
                        this.check[this.passes] = this.passit[4];
                        this.sho1.setTextSize(30);
                        this.sho1.setTextColor(Color.WHITE);
                        this.sho1.setText(Integer.toString(this.passit[4]));
                        this.sb1 = true;
                    }
                    if(this.passes == 1){
                        this.check[this.passes] = this.passit[4];
                        this.sho2.setTextSize(30);
                        this.sho2.setTextColor(Color.WHITE);
                        this.sho2.setText(Integer.toString(this.passit[4]));
                        this.sb2 = true;
                    }
                    if(this.passes == 2){
                        this.check[this.passes] = this.passit[4];
                        this.sho3.setTextSize(30);
                        this.sho3.setTextColor(Color.WHITE);
                        this.sho3.setText(Integer.toString(this.passit[4]));
                        this.sb3 = true;
                    }
                    if(this.passes == 3){
                        this.check[this.passes] = this.passit[4];
                        this.sho4.setTextSize(30);
                        this.sho4.setTextColor(Color.WHITE);
                        this.sho4.setText(Integer.toString(this.passit[4]));
                        this.sb4 = true;
                    }
                    if(this.passes == 4){
                        this.check[this.passes] = this.passit[4];
                        this.sho5.setTextSize(30);
                        this.sho5.setTextColor(Color.WHITE);
                        this.sho5.setText(Integer.toString(this.passit[4]));
                        this.sb5 = true;
                    }
                    if(this.passes == 5){
                        this.check[this.passes] = this.passit[4];
                        this.sho6.setTextSize(30);
                        this.sho6.setTextColor(Color.WHITE);
                        this.sho6.setText(Integer.toString(this.passit[4]));
                        this.sb6 = true;
                    }
                    this.passes++;
                }
                break;
            case R.id.ip6:
                if(!this.bb6){
                    while(this.position[this.passes] != 99)
                        this.passes++;
                    this.inp6.setAlpha(0.3f);
                    this.position[this.passes] = 6;
                    this.bb6 = true;
                    if(this.passes == 0){
                        this.check[this.passes] = this.passit[5];
                        this.sho1.setTextSize(30);
                        this.sho1.setTextColor(Color.WHITE);
                        this.sho1.setText(Integer.toString(this.passit[5]));
                        this.sb1 = true;
                    }
                    if(this.passes == 1){
                        this.check[this.passes] = this.passit[5];
                        this.sho2.setTextSize(30);
                        this.sho2.setTextColor(Color.WHITE);
                        this.sho2.setText(Integer.toString(this.passit[5]));
                        this.sb2 = true;
                    }
                    if(this.passes == 2){
                        this.check[this.passes] = this.passit[5];
                        this.sho3.setTextSize(30);
                        this.sho3.setTextColor(Color.WHITE);
                        this.sho3.setText(Integer.toString(this.passit[5]));
                        this.sb3 = true;
                    }
                    if(this.passes == 3){
                        this.check[this.passes] = this.passit[5];
                        this.sho4.setTextSize(30);
                        this.sho4.setTextColor(Color.WHITE);
                        this.sho4.setText(Integer.toString(this.passit[5]));
                        this.sb4 = true;
                    }
                    if(this.passes == 4){
                        this.check[this.passes] = this.passit[5];
                        this.sho5.setTextSize(30);
                        this.sho5.setTextColor(Color.WHITE);
                        this.sho5.setText(Integer.toString(this.passit[5]));
                        this.sb5 = true;
                    }
                    if(this.passes == 5){
                        this.check[this.passes] = this.passit[5];
                        this.sho6.setTextSize(30);
                        this.sho6.setTextColor(Color.WHITE);
                        this.sho6.setText(Integer.toString(this.passit[5]));
                        this.sb6 = true;
                    }
                    this.passes++;
                }
                break;
        }

        // A value above 5 means all six slots hold a number, or that a fifth counted clear forced
        // this check.
        if(this.passes > 5){
         // A return of 0 takes the wrong-try path, and any other value counts as correct.
         int ret = this.frame.correctness(this.check,this.order,this.no,this.toggle);
         if(ret == 0){
             // First wrong try: indi3 is dimmed, the streak ends, and a red banner is shown before
             // a fresh round.
             if(this.finish == 0){
                 this.score_2.setTextColor(Color.RED);
                 this.indi3.setAlpha(0.3f);
                 this.scoreinc = 0;

                 this.relax.setVisibility(View.VISIBLE);
                 this.breath.setVisibility(View.VISIBLE);
                 this.status_show.setText("WRONG TRY");
                 this.take_space.setImageDrawable(getResources().getDrawable(R.drawable.red_grad));
                 this.status_show.setTextColor(getResources().getColor(R.color.red_text));
                 this.take_space.setVisibility(View.VISIBLE);
                 this.status_show.setVisibility(View.VISIBLE);
                 // The task sleeps off the UI thread, so init below runs first. The new numbers
                 // appear disabled under the banner for 2 seconds and stay visible for 4 more
                 // before they are hidden.
                 time_between timeBetween = new time_between();
                 timeBetween.execute(null,null,null);

                 this.init();
             }
             else if(this.finish == 1){
                 this.score_2.setTextColor(Color.RED);
                 this.indi2.setAlpha(0.3f);
                 this.scoreinc = 0;

                 this.relax.setVisibility(View.VISIBLE);
                 this.breath.setVisibility(View.VISIBLE);
                 this.status_show.setText("WRONG TRY");
                 this.take_space.setImageDrawable(getResources().getDrawable(R.drawable.red_grad));
                 this.status_show.setTextColor(getResources().getColor(R.color.red_text));
                 this.take_space.setVisibility(View.VISIBLE);
                 this.status_show.setVisibility(View.VISIBLE);
                 time_between timeBetween = new time_between();
                 timeBetween.execute(null,null,null);

                 this.init();
             }
             else if(this.finish == 2){
                 this.score_2.setTextColor(Color.RED);
                 this.indi1.setAlpha(0.3f);

                 // commit writes synchronously. The value is kept only when it beats the best that
                 // was read in onCreate.
                 if(this.scores > this.high)
                     this.scored.edit().putInt("highscore",this.scores).commit();

                 // Reading the key back gives the larger of the old best and this score. With high
                 // 12 and scores 15, 15 is written and read back; with scores 9, 12 is read back.
                 this.scoreload.arr_level4_high = this.arr_score.high = this.scored.getInt("highscore",0);
                 this.arr_score.scored = this.scores;
                 this.scoreload.cnt = false;

                 // This local Intent hides the preferences field scored, which is not used again
                 // in this block.
                 Intent scored = new Intent(getApplicationContext(),score_disp_all.class);
                 startActivity(scored);
             }
             // Runs after every wrong try, so the next wrong try picks the next branch.
             this.finish++;
         }
         else {

             // The streak bonus grows before it is added. Three correct rounds in a row add 1, 2
             // and 3, so the total goes 1, 3, 6; a wrong try in between restarts the bonus at 1.
             this.scoreinc++;
             this.scores = this.scores + this.scoreinc;

             this.score_2.setTextColor(Color.GREEN);

             this.relax.setVisibility(View.VISIBLE);
             this.breath.setVisibility(View.VISIBLE);
             this.score_2.setTextColor(Color.GREEN);
             // score_2 is updated only here. A wrong try changes only its color.
             this.score_2.setText(Integer.toString(this.scores));

             this.take_space.setImageDrawable(getResources().getDrawable(R.drawable.blue_grad));

             this.status_show.setText("CORRCT TRY");
             this.status_show.setTextColor(getResources().getColor(R.color.green_text));
             this.take_space.setVisibility(View.VISIBLE);
             this.status_show.setVisibility(View.VISIBLE);
             // This uses the same banner timing as a wrong try. The task then restarts the timer
             // that hides the next round's numbers.
             time_between timeBetween = new time_between();
             timeBetween.execute(null,null,null);

             this.init();
         }
        }
    }

    /**
     * Saves the best score before leaving, then opens arrange_levels and closes this screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if(this.scores > this.high)
            this.scored.edit().putInt("highscore",this.scores).commit();

        this.scoreload.arr_level4_high = this.arr_score.high = this.scored.getInt("highscore",0);
        this.arr_score.scored = this.scores;
        this.scoreload.cnt = false;

        // The flag tells onStop that a back press caused the stop, so onStop does not open
        // minimised.
        this.scoreTracker.back = true;
        Intent move_levels = new Intent(this, arrange_levels.class);
        startActivity(move_levels);
        finish();
    }

    /**
     * Runs whenever the screen stops. It saves the best score again (repeating the write is
     * harmless), then either clears one pending flag or opens minimised, and it always finishes
     * this activity.
     */
    @Override
    protected void  onStop(){
        super.onStop();

        if(this.scores > this.high)
            this.scored.edit().putInt("highscore",this.scores).commit();

        this.scoreload.arr_level4_high = this.arr_score.high = this.scored.getInt("highscore",0);
        this.arr_score.scored = this.scores;
        this.scoreload.cnt = false;

        // Only one flag is consumed per stop. disp is checked first; back is set in onBackPressed.
        // When neither flag is set, leaving the screen by other means opens minimised.
        if(this.scoreTracker.disp)
           this.scoreTracker.disp=false;
        else if(this.scoreTracker.back)
            this.scoreTracker.back = false;
        else {
            Intent minimised = new Intent(this,minimised.class);
            startActivity(minimised);
        }
        // Finishing here means that any stop ends this game instance.
        finish();
    }

    /**
     * Waits 4 seconds off the UI thread and then enables the inputs and blanks their text, which
     * hides the numbers the player must recall.
     */
    class timer extends AsyncTask<Void,Void,Void>{

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                // Time the numbers stay visible. An interrupt only logs and ends the wait early.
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
         * Runs on the UI thread, so it may touch the buttons. Placing an input copies passit and
         * not the blanked button text, so the stored values stay intact.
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

    /**
     * Shows the result banner for 2 seconds, then hides it and starts a new timer for the round
     * that init has already drawn.
     */
    class time_between extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            try {
                Thread.sleep(2000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // Calls onProgressUpdate on the UI thread to hide the banner. The null argument is not
            // read there.
            publishProgress(null);
            return null;
        }

        @Override
        protected void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);
            // Hides all four views that the result branches in onClick made visible.
            status_show.setVisibility(View.GONE);
            take_space.setVisibility(View.GONE);
            relax.setVisibility(View.GONE);
            breath.setVisibility(View.GONE);
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Chains the 4-second timer after the 2-second banner, so inputs re-enable about 6
            // seconds after a result.
            timer timeit = new timer();
            timeit.execute(null,null,null);
        }
    }

}
