/*
 * Runs one level of an arithmetic puzzle. Each round draws three operands, two operators and an
 * exponent placed on one operand, then shows the result. The player rebuilds the expression by
 * tapping five shuffled number tiles into three slots and picking one of three exponent choices
 * for the powered slot. framquestion builds each round and registers the click listeners, which
 * fill or clear slots through the shared pass, butpos and answers arrays. Once all slots and an
 * exponent are set, correctness re-evaluates the player's expression with the same precedence and
 * updates the streak score, lives and miss records. A timer_start task counts down alongside each
 * round, is stopped through the volatile prevent flag, and counts a timeout as a lost life; the
 * score and best score go to preferences under "high3" and to the tracker objects.
 */
package com.lab.brainposture.mathzzled;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.Random;

public class level4 extends Activity {
    /**
     * Countdown task of the current round; framquestion replaces it with a new one each round.
     */
    timer_start timerStart;
    /**
     * Both single-element arrays hold a generator. random draws the first and second operands, the
     * decoys, the first operator, the powered position, the narrowed operand ranges and the
     * shuffle; rand draws the second operator, the third operand and the three exponent choices.
     */
    final Random[] random = {new Random()};
    Random[] rand = {new Random()};
    TextView timer;
    /**
     * Target value of the current round. It is computed in framquestion before the tiles are
     * shuffled and compared in correctness against the player's expression.
     */
    int answer=0;
    /**
     * Operator symbols, set in correctness only to build the text of miss records.
     */
    String op1,op2;
    /**
     * Life indicators, dimmed in the order ind3, ind2, ind1 as finish falls from 3 to 0.
     */
    Button ind1,ind2,ind3;
    static int col;
    /**
     * Round values. Before randomize they hold roles: first, second and third operand, the true
     * exponent and two distinct wrong choices, and the decoys rand1 and rand2. After randomize
     * they only record which tile or choice button shows which value. op1Type is 0 for plus, 1 for
     * times and 2 for minus; op2Type uses the same codes and adds 3 for division.
     */
    int firstOperand,secondOperand,op1Type,rand1,rand2,thirdOperand,op2Type,exponent,option3Value,option2Value;
    /**
     * Copies of the operator codes that correctness reads; framquestion sets them from op1Type and
     * op2Type each round.
     */
    int lastOp1Type=0;
    int lastOp2Type=0;
    /**
     * Result of the latest judgement: 1 for a correct expression and -1 for a miss or timeout. It
     * picks the score colour.
     */
    int succ=0;
    /**
     * The five tile values in shuffled order, filled by randomize.
     */
    int[] arr = new int[5];
    /**
     * Expected answers stored with the first three misses, or 0 for a timeout. finish counts the
     * lives left, starting at 3, and reaching 0 opens the score screen.
     */
    int savedResult1,savedResult2,savedResult3,finish=3;
    /**
     * Set while the matching tile b1 to b5 sits in a slot, so the same tile cannot fill two slots;
     * framquestion resets all five at each round.
     */
    boolean button1Used=false,button2Used=false,button3Used=false,button4Used=false,button5Used=false;
    /**
     * Up to three miss records, filled in order. Each holds either the player's expression text or
     * "Time out!".
     */
    String show1 ="",show2="",show3="";
    /**
     * Objects that receive the score, the best score, the miss records and the exit flags from
     * this screen.
     */
    score4 score4Tracker = new score4();
   highshare sharescor = new highshare();
    score scoreTracker = new score();
    /**
     * Set to 1 on judgement, back press and stop, so the running timer task stops ticking and
     * cannot time out a round. The next task's first step sets it back to 0. It is volatile
     * because the task reads it on a background thread.
     */
    volatile int prevent=0;
    /**
     * checked is correctness's stage marker: 1 when finalans holds the first operand pair, 2 when
     * it holds the second pair. scoreinc is the current streak bonus and finalans the partial
     * result. powcom is 1 once an exponent choice has been picked this round.
     */
    int checked=0,scoreinc=0,finalans,powcom=0;
    /**
     * score_2 is the running score. highscore is the stored best, read once in onCreate.
     */
    int score_2,highscore=0;
    /**
     * Holds the placed tile value for each slot.
     */
    final int[] answers = new int[3];
    /**
     * Index of the next slot to fill, 0 to 2, or 3 when all three slots hold tiles.
     */
    final int[] pass =  {0};
    /**
     * powpos is the operand position, 0 to 2, that carries the exponent. powcli is the exponent
     * value the player picked, reset to 0 when an exponent slot is tapped.
     */
    int powpos,powcli;
    /**
     * Records which tile sits in each slot, coded 1..5 for b1, b2, b3, b4 and b5, so clearing a
     * slot can re-enable that tile. A 0 marks a slot as empty, both here and in the slot scans.
     */
    int[] butpos = new int[3];
    /**
     * Activity-private preferences that hold the best score under "high3".
     */
    private SharedPreferences msharedpref3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_level4);
        msharedpref3 = getPreferences(MODE_PRIVATE);
        timer = (TextView) findViewById(R.id.timer);
        ind1 = (Button) findViewById(R.id.indi1);
        ind2 = (Button) findViewById(R.id.indi2);
        ind3 = (Button) findViewById(R.id.indi3);
        // Resets the per-game counter on sharescor, adds one to its game count and loads the
        // stored best score. It then starts the first round, which also starts the countdown.
        sharescor.count_here =0;
        sharescor.game_count +=1;
        highscore=msharedpref3.getInt("high3",0);
        framquestion();
    }


    @Override
    public void onBackPressed() {
        // Stops the timer, saves the score if it beats the stored best, then publishes the best to
        // both trackers. Setting scoreTracker.back tells onStop that this exit came through the
        // back button, so onStop only clears the flag instead of opening the minimised screen.
        super.onBackPressed();
        finish();
        prevent=1;
        if(highscore<score_2)
        {
            msharedpref3.edit().putInt("high3",score_2).commit();
        }
        // Re-reads the stored value, so level4_high and highs get the saved best whether or not
        // this score replaced it.
        sharescor.level4_high = score4Tracker.highs=msharedpref3.getInt("high3",0);
        sharescor.cnt = false;
        scoreTracker.back = true;
        Intent levels = new Intent(this, Levels.class);
        startActivity(levels);
    }

    @Override
    protected void onStop() {
        // Every stop ends this game: the timer is stopped, the best score is saved and published,
        // and the activity is finished at the end.
        super.onStop();
        prevent=1;
        if(highscore<score_2)
        {
            msharedpref3.edit().putInt("high3",score_2).commit();
        }
        sharescor.level4_high = score4Tracker.highs=msharedpref3.getInt("high3",0);
        sharescor.cnt = false;
        // A set disp or back flag is consumed and nothing opens; back is set by onBackPressed.
        // When neither flag is set, the minimised screen is started.
        if(scoreTracker.disp==true)
            scoreTracker.disp = false;
        else if(scoreTracker.back==true)
            scoreTracker.back = false;
        else {
            Intent minimised1 = new Intent(this, minimised.class);
            startActivity(minimised1);
        }
        finish();
    }
    /**
     * Builds one round. It starts a countdown, clears all slot state, draws the operands,
     * operators and exponent, and computes the target with times and divide taken before plus and
     * minus. It then shuffles the values onto the tiles and registers new listeners on every tile,
     * slot and exponent button. The listeners capture this round's values, and each call replaces
     * the listeners of the previous round.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void framquestion()
    {
        // The new task does not run until the previous one returns. Callers either set prevent to
        // 1 first or call from the last tick, so that earlier task ends quickly.
        timerStart = new timer_start();
        timerStart.execute(null, null, null);
        timer.setTextColor(Color.GREEN);
        // Clears the exponent choice and the slot pointer so nothing placed in the previous round
        // counts.
        powcom=0;
        pass[0] =0;
        button5Used=false;
        button4Used=false;
        button3Used=false;
        button2Used=false;
        button1Used=false;

        for (int i=0;i<3;i++)
        {
            answers[i]=0;
            butpos[i]=0;
        }

        Button b1= (Button)findViewById(R.id.button);
        Button b2= (Button)findViewById(R.id.button2);
        Button b3= (Button)findViewById(R.id.button3);
        Button b4= (Button)findViewById(R.id.button4);
        Button b5= (Button)findViewById(R.id.button5);
        Button t1;
        t1= (Button)findViewById(R.id.textView);
        TextView t2;
        t2= (TextView)findViewById(R.id.textView2);
        Button t3;
        t3= (Button)findViewById(R.id.textView3);
        Button t4;
        t4 = (Button)findViewById(R.id.textView4);
        TextView scores;
        scores= (TextView)findViewById(R.id.textView6);
        Button pow1,pow2,pow3,pop1,pop2,pop3;
        pow1= (Button)findViewById(R.id.pow1);
        pow2= (Button)findViewById(R.id.pow2);
        pow3= (Button)findViewById(R.id.pow3);
        pop1= (Button)findViewById(R.id.pop1);
        pop2= (Button)findViewById(R.id.pop2);
        pop3= (Button)findViewById(R.id.pop3);
        TextView t6,t5;
        t6= (TextView)findViewById(R.id.textView7);
        t5 = (TextView) findViewById(R.id.textView5);

        // Default ranges: first and second operand 7 to 12, decoys 0 to 4, third operand 1 to 5,
        // exponent 0 to 3, and the two wrong exponent choices 0 to 6 and 0 to 8. The branches
        // below narrow the operands to suit the operators.
        firstOperand=12-random[0].nextInt(6);
        secondOperand=12-random[0].nextInt(6);
        op1Type=random[0].nextInt(3);
        rand1=random[0].nextInt(5);
        rand2=random[0].nextInt(5);
        op2Type=rand[0].nextInt(4);
        thirdOperand=rand[0].nextInt(5)+1;
        exponent=rand[0].nextInt(4);
        option2Value = rand[0].nextInt(7);
        option3Value=rand[0].nextInt(9);
        scoreTracker.level=4;
        sharescor.cnt = false;

        pow1.setBackground(getResources().getDrawable(R.drawable.match_level));
        pow2.setBackground(getResources().getDrawable(R.drawable.match_level));
        pow3.setBackground(getResources().getDrawable(R.drawable.match_level));

        // powpos still holds the previous round's position here, or 0 on the first round, because
        // it is drawn again only further down. The operand it names gets a small value, which the
        // later branches may overwrite.
        switch (powpos)
        {
            case 0: firstOperand=random[0].nextInt(5);break;
            case 1: secondOperand=random[0].nextInt(5);break;
            case 2: thirdOperand=random[0].nextInt(4)+1;break;
        }
        // An exponent of 1 becomes 2, so the true exponent is always 0, 2 or 3.
        if(exponent==1)
            exponent=2;
        // keep the three exponent choices distinct
        while(true)
        {
            // Redraws option2Value until it differs from both other choices. For example, with
            // exponent 2, option2Value 2 and option3Value 5, it redraws until option2Value is
            // neither 2 nor 5.
            if(exponent==option2Value || option2Value == option3Value )
                option2Value=rand[0].nextInt(7);
            else
                break;
        }
        // Only option3Value changes in this loop, and option2Value already differs from exponent,
        // so all three choices are distinct once it ends.
        while(true)
        {
            if(exponent==option3Value || option2Value == option3Value )
                option3Value=rand[0].nextInt(9);
            else
                break;
        }
        // Picks the operand that carries the exponent: 0 for the first, 1 for the second, 2 for
        // the third.
        powpos=random[0].nextInt(3);
        pass[0] =0;
        lastOp1Type=op1Type;
        lastOp2Type=op2Type;
        // With only plus and minus, the powered operand is small: 0 to 4 in first place, 0 to 6 in
        // second place, or 1 to 5 in third place. The other operands are large. For powpos 1, for
        // example, first is 24 to 30, second 0 to 6 and third 32 to 36, since 35 minus 0 to 4,
        // plus 1, spans 32 to 36.
        if((lastOp1Type==0&&lastOp2Type==0)||(lastOp1Type==2&&lastOp2Type==2)||(lastOp2Type==2&&lastOp1Type==0)||(lastOp2Type==0&&lastOp1Type==2))
        {
            switch (powpos)
            {
                case 0:
                    firstOperand=random[0].nextInt(5);secondOperand=30-random[0].nextInt(6);thirdOperand=35-random[0].nextInt(5)+1;break;
                case 1:
                    firstOperand=30-random[0].nextInt(7);secondOperand=random[0].nextInt(7);thirdOperand=35-random[0].nextInt(5)+1;break;
                case 2:
                    firstOperand=30-random[0].nextInt(7);secondOperand=30-random[0].nextInt(6);thirdOperand=random[0].nextInt(5)+1;break;
            }
        }
        // Any multiplication shrinks the powered operand to 0 to 2, or to 1 to 2 in third place.
        // With exponents of at most 3, a powered factor is then at most 8, for example 2 cubed
        // times 12 gives 96.
        if(op2Type==1||op1Type==1)
        {
            switch (powpos)
            {
                case 0:
                    firstOperand=random[0].nextInt(3);break;
                case 1:
                    secondOperand=random[0].nextInt(3);break;
                case 2:
                    thirdOperand=random[0].nextInt(2)+1;break;
            }

        }
        // Division moves the exponent from the third operand to the second: powpos 2 becomes 1, so
        // powpos is never 2 when op2Type is 3. The second operand is 1 to 3 times the third; third
        // 4 gives second 4, 8 or 12. The second operand, and any positive power of it, therefore
        // divides exactly by the third. The first operand is 24 to 30 here and 0 to 6 in the
        // powpos 0 branch.
        if(op2Type==3&&(powpos==2||powpos==1)) {
            powpos = 1;
            firstOperand = 30 - random[0].nextInt(7);
            thirdOperand = random[0].nextInt(4) + 1;
            secondOperand=(3-random[0].nextInt(3))*(thirdOperand);
        }
        else if(op2Type==3)
        {
            firstOperand = random[0].nextInt(7);
            thirdOperand = random[0].nextInt(4) + 1;
            secondOperand=(3-random[0].nextInt(3))*(thirdOperand);
        }
        // Keeps a zero base from getting exponent 0, which power evaluates as 1, by making the
        // exponent 2. For example, first 0 with exponent 0 at powpos 0 turns into 0 squared.
        switch (powpos)
        {
            case 0: if(firstOperand==0&&exponent==0) exponent=2;break;
            case 1: if(secondOperand==0&&exponent==0) exponent=2;break;
            case 2: if(thirdOperand==0&&exponent==0) exponent=2;break;
        }

        // Empties the three slots and the first operator label; the lines after restore full
        // opacity on every tile and exponent choice.
        t1.setText("");
        t2.setText("");
        t3.setText("");
        t4.setText("");

        b1.setAlpha(1.0f);
        b2.setAlpha(1.0f);
        b3.setAlpha(1.0f);
        b4.setAlpha(1.0f);
        b5.setAlpha(1.0f);
        pop1.setAlpha(1.0f);
        pop2.setAlpha(1.0f);
        pop3.setAlpha(1.0f);

        pow1.setText("");
        pow2.setText("");
        pow3.setText("");
        // temphere records which product or quotient answer already holds: 1 for the first pair
        // (first op1 second) and 2 for the second pair (second op2 third). The plus and minus
        // blocks then combine with it, so times and divide bind before plus and minus.
        int temphere=0;
        // Product of the first pair. The exponent applies to the operand powpos names, or to
        // neither when powpos is 2.
        if(op1Type==1)
        {
            t2.setText("X");
            if(powpos==0)
            {
                answer=power(firstOperand,exponent,0);
                answer*=secondOperand;
            }
            else if(powpos==1)
            {
                answer=power(secondOperand,exponent,0);
                answer*=firstOperand;
            }
            else if(powpos==2)
            {
                answer = (firstOperand*secondOperand);
            }
            temphere=1;
        }
        // Multiplication as the second operator. If the first pair is already a product, the third
        // operand, powered when powpos is 2, scales it from left to right. Otherwise answer starts
        // as second times third. For example, plus then times with first 9, second 8, third 2,
        // exponent 3 and powpos 2 gives 8 times 8, which is 64, here, and 73 after the plus below.
        if(op2Type==1)
        {
            t5.setText("X");
            if(powpos==2)
            {
                if(temphere==1)
                    answer*=power(thirdOperand,exponent,0);
                else
                {
                    answer=secondOperand*power(thirdOperand,exponent,0);
                    temphere=2;
                }
            }
            else if(powpos==1)
            {
                if(temphere==1)
                    answer*=thirdOperand;
                else
                {
                    answer= (power(secondOperand,exponent,0))*thirdOperand;
                    temphere=2;
                }
            }
            else
            {
                if(temphere==1)
                    answer*=thirdOperand;
                else
                {
                    answer= (secondOperand)*thirdOperand;
                    temphere=2;
                }
            }
        }
        // Division only occurs with powpos 0 or 1, so the else branch here is powpos 0, where
        // neither the second nor the third operand is powered. Java int division truncates, but
        // the multiples drawn above make it exact for positive exponents.
        if(op2Type==3)
        {
            t5.setText("/");
            if(powpos==1)
            {
                if(temphere==1)
                    answer/=thirdOperand;
                else
                {
                    answer= (power(secondOperand,exponent,0))/thirdOperand;
                    temphere=2;
                }
            }
            else
            {
                if(temphere==1)
                    answer/=thirdOperand;
                else
                {
                    answer= (secondOperand)/thirdOperand;
                    temphere=2;
                }
            }
        }


        // Plus as the first operator. If the second pair is already in answer, the first operand
        // is added to it, powered when powpos is 0. Otherwise answer becomes first plus second,
        // and the plus or minus block for the second operator applies the third operand.
        if(op1Type==0)
        {
            t2.setText("+");
            if(powpos==0)
            {
                if(temphere==2)
                    answer+=power(firstOperand,exponent,0);
                else
                    answer = (power(firstOperand,exponent,0)+secondOperand);
            }
            else if(powpos==1||powpos==2)
            {
                if(temphere==2)
                    answer+=firstOperand;
                else
                {
                    if (powpos==2)
                        answer = (firstOperand+secondOperand);
                    if(powpos==1)
                        answer = firstOperand+power(secondOperand,exponent,0);
                }
            }
            temphere=1;
        }
        // Minus as the first operator subtracts the finished second pair from the first operand.
        // For example, first 28, second 6, third 3, divide and exponent 2 at powpos 1 give 36 / 3
        // = 12 above, and 28 - 12 = 16 here.
        if(op1Type==2)
        {
            t2.setText("-");
            if(powpos==0)
            {
                if(temphere==2)
                    answer=(power(firstOperand,exponent,0)-answer);
                else
                    answer = power(firstOperand,exponent,0)-secondOperand;
            }
            else if(powpos==2)
            {
                if(temphere==2)
                    answer =firstOperand-answer;
                else
                    answer = firstOperand-secondOperand;
            }
            else
            {
                if(temphere==2)
                    answer = firstOperand-answer;
                else
                    answer = firstOperand-power(secondOperand,exponent,0);
            }
        }
        // Plus and minus as the second operator come last and apply to whatever answer holds, so
        // this order evaluates left to right. The third operand is powered only when powpos is 2.
        if(op2Type==0)
        {
            if(powpos==2)
                answer+=power(thirdOperand,exponent,0);
            else
                answer+=thirdOperand;
            t5.setText("+");
        }
        if(op2Type==2)
        {
            t5.setText("-");
            if(powpos==2)
                answer-=power(thirdOperand,exponent,0);
            else
                answer-=thirdOperand;
        }
        lastOp1Type = op1Type;
        lastOp2Type = op2Type;

        // The target is shown before randomize reorders the operand fields, so it matches the
        // drawn expression.
        t6.setText(Integer.toString(answer));
        // Only the exponent slot beside the powered operand keeps its background and can show a
        // value; the other two are made transparent and emptied.
        switch (powpos)
        {
            case 0: pow2.setBackgroundColor(Color.TRANSPARENT);pow3.setBackgroundColor(Color.TRANSPARENT);pow2.setText("");pow3.setText("");break;
            case 1: pow1.setBackgroundColor(Color.TRANSPARENT);pow3.setBackgroundColor(Color.TRANSPARENT);pow1.setText("");pow3.setText("");break;
            case 2: pow1.setBackgroundColor(Color.TRANSPARENT);pow2.setBackgroundColor(Color.TRANSPARENT);pow1.setText("");pow2.setText("");break;
        }
        // After this, the field names no longer match roles. firstOperand holds whatever value
        // landed on tile b1, and exponent holds the value on choice pop1. Only answer and powpos
        // stay tied to the drawn expression.
        randomize();
        // Tiles b1, b2 and b3 show the first three shuffled values; b5 and b4 show the last two.
        // pop1, pop2 and pop3 show exponent, option2Value and option3Value.
        b1.setText(Integer.toString(firstOperand));
        b2.setText(Integer.toString(secondOperand));
        b5.setText(Integer.toString(rand1));
        b4.setText(Integer.toString(rand2));
        b3.setText(Integer.toString(thirdOperand));
        pop1.setText(Integer.toString(exponent));
        pop3.setText(Integer.toString(option3Value));
        pop2.setText(Integer.toString(option2Value));

        // Tapping any exponent slot withdraws the picked exponent: powcli and powcom reset, every
        // slot's exponent text clears and all three choices return to full opacity. Placed tiles
        // and pass stay as they are.
        pow1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                powcli=0;
                powcom=0;
                pow1.setText("");pow2.setText("");pow3.setText("");
                pop1.setAlpha(1.0f);pop2.setAlpha(1.0f);pop3.setAlpha(1.0f);
            }
        });
        pow2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                powcli=0;powcom=0;
                pow1.setText("");pow2.setText("");pow3.setText("");
                pop1.setAlpha(1.0f);pop2.setAlpha(1.0f);pop3.setAlpha(1.0f);
            }
        });
        pow3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                powcli=0;powcom=0;
                pow1.setText("");pow2.setText("");pow3.setText("");
                pop1.setAlpha(1.0f);pop2.setAlpha(1.0f);pop3.setAlpha(1.0f);
            }
        });

        // Picking a choice dims it, restores the other two, records its value in powcli and shows
        // it in the slot beside operand powpos. A later pick replaces an earlier one. When the
        // tiles were placed first, this pick is what triggers judging.
        pop1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop1.setAlpha(0.3f);pop2.setAlpha(1.0f);pop3.setAlpha(1.0f);
                powcom=1;
                // Reads exponent at click time. Since randomize ran, it holds the value written on
                // pop1, which is not necessarily the true exponent.
                powcli=exponent;
                switch (powpos)
                {
                    case 0:pow1.setText(Integer.toString(exponent));break;
                    case 1:pow2.setText(Integer.toString(exponent));break;
                    case 2:pow3.setText(Integer.toString(exponent));break;
                }
               // A slot refilled after a clear leaves pass[0] short of the slots after it, so the
               // filled ones are skipped first; judging waits until all three are filled.
               while (pass[0] < 3 && butpos[pass[0]] != 0) pass[0]++;
               if(pass[0] ==3)
                {
                    correctness();
                    if(succ==1)
                        scores.setTextColor(Color.GREEN);
                    else
                        scores.setTextColor(Color.RED);
                    scores.setText(Integer.toString(score_2));
                    // prevent stops the running countdown before framquestion queues the next one,
                    // so the old task cannot time out the new round.
                    prevent=1;
                    framquestion();
                }

            }
        });
        // Same as pop1, with option2Value as the picked exponent.
        pop2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop2.setAlpha(0.3f);pop1.setAlpha(1.0f);pop3.setAlpha(1.0f);
                powcom=1;
                powcli=option2Value;
                switch (powpos)
                {
                    case 0:pow1.setText(Integer.toString(option2Value));break;
                    case 1:pow2.setText(Integer.toString(option2Value));break;
                    case 2:pow3.setText(Integer.toString(option2Value));break;
                }
                while (pass[0] < 3 && butpos[pass[0]] != 0) pass[0]++;
                if(pass[0] ==3)
                {
                    correctness();
                    if(succ==1)
                        scores.setTextColor(Color.GREEN);
                    else
                        scores.setTextColor(Color.RED);
                    scores.setText(Integer.toString(score_2));
                    prevent=1;
                    framquestion();
                }
            }
        });
        // Same as pop1, with option3Value as the picked exponent.
        pop3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop3.setAlpha(0.3f);pop1.setAlpha(1.0f);pop2.setAlpha(1.0f);
                powcli=option3Value;
                powcom=1;
                switch (powpos)
                {
                    case 0:pow1.setText(Integer.toString(option3Value));break;
                    case 1:pow2.setText(Integer.toString(option3Value));break;
                    case 2:pow3.setText(Integer.toString(option3Value));break;
                }
                while (pass[0] < 3 && butpos[pass[0]] != 0) pass[0]++;
                if(pass[0] ==3)
                {
                    correctness();
                    if(succ==1)
                        scores.setTextColor(Color.GREEN);
                    else
                        scores.setTextColor(Color.RED);
                    scores.setText(Integer.toString(score_2));
                    prevent=1;
                    framquestion();
                }
            }
        });
        // finalA, finalB and finalE capture the values shown on b1, b2 and b3 this round. The b4
        // and b5 listeners read rand2 and rand1 from the fields at click time, and those fields
        // keep the shown values until the next round.
        final int finalA = firstOperand;
        b1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // Each tile can sit in only one slot at a time. Its used flag is cleared when its
                // slot is tapped.
                // Skips slots that already hold a tile, so after a slot is cleared the next tile
                // fills the lowest empty slot. While all three are full, tiles are ignored.
                while (pass[0] < 3 && butpos[pass[0]] != 0) pass[0]++;
                // A tile goes in only when a slot is free and the tile is not already placed. It
                // stores its code in butpos and its value in answers at that slot, writes the
                // value into the matching slot view t1, t3 or t4, and advances pass.
                if(pass[0] <3&&!button1Used) {
                    button1Used = true;
                    b1.setAlpha(0.3f);
                    butpos[pass[0]] =1;
                    answers[pass[0]] = finalA;
                    if (pass[0] ==0) {
                        t1.setText(Integer.toString(finalA));
                        pass[0] ++;
                    }
                    else if (pass[0] ==1) {
                        t3.setText(Integer.toString(finalA));
                        pass[0] ++;
                    }
                    else if(pass[0] ==2){
                        t4.setText(Integer.toString(finalA));
                        pass[0] ++;
                    }
                    while (pass[0] < 3 && butpos[pass[0]] != 0) pass[0]++;
                    if(pass[0] ==3){
                        // All three slots full trigger judging only when a power is already chosen.
                        // Otherwise pass[0] stays 3 and further tiles are ignored until a power is
                        // picked or a slot is cleared.
                        if(powcom==1) {
                            correctness();
                            if(succ==1)
                                scores.setTextColor(Color.GREEN);
                            else
                                scores.setTextColor(Color.RED);
                            scores.setText(Integer.toString(score_2));
                            prevent=1;
                            framquestion();
                        }
                    }
                }
            }
        });
        final int finalB = secondOperand;
        // Same placement as b1, with code 2 and the value captured in finalB.
        b2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                while (pass[0] < 3 && butpos[pass[0]] != 0) pass[0]++;
                if(pass[0] <3&&!button2Used) {
                    button2Used=true;
                    b2.setAlpha(0.3f);
                    butpos[pass[0]] =2;
                    answers[pass[0]] = finalB;
                    if (pass[0] ==0) {
                        t1.setText(Integer.toString(finalB));
                        pass[0] ++;
                    }
                    else if (pass[0] ==1) {
                        t3.setText(Integer.toString(finalB));
                        pass[0] ++;
                    }
                    else if(pass[0] ==2){
                        t4.setText(Integer.toString(finalB));
                        pass[0] ++;
                    }
                    while (pass[0] < 3 && butpos[pass[0]] != 0) pass[0]++;
                    if(pass[0] ==3){
                        if(powcom==1) {
                            correctness();
                            if(succ==1)
                                scores.setTextColor(Color.GREEN);
                            else
                                scores.setTextColor(Color.RED);
                            scores.setText(Integer.toString(score_2));
                            prevent=1;
                            framquestion();
                        }
                    }
                }
            }
        });
        // Same placement with code 5 and the decoy value rand1.
        b5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                while (pass[0] < 3 && butpos[pass[0]] != 0) pass[0]++;
                if(pass[0] <3&&!button5Used) {
                    button5Used = true;
                    b5.setAlpha(0.3f);
                    butpos[pass[0]] =5;
                    answers[pass[0]] = rand1;
                    if (pass[0] ==0) {
                        t1.setText(Integer.toString(rand1));
                        pass[0] ++;
                    }
                    else if (pass[0] ==1) {
                        t3.setText(Integer.toString(rand1));
                        pass[0] ++;
                    }
                    else if(pass[0] ==2){
                        t4.setText(Integer.toString(rand1));
                        pass[0] ++;
                    }
                    while (pass[0] < 3 && butpos[pass[0]] != 0) pass[0]++;
                    if(pass[0] ==3){
                        if(powcom==1) {
                            correctness();
                            if(succ==1)
                                scores.setTextColor(Color.GREEN);
                            else
                                scores.setTextColor(Color.RED);
                            scores.setText(Integer.toString(score_2));
                            prevent=1;
                            framquestion();
                        }
                    }
                }

            }
        });

        final int finalE = thirdOperand;
        // Same placement with code 3 and the value captured in finalE.
        b3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                while (pass[0] < 3 && butpos[pass[0]] != 0) pass[0]++;
                if(pass[0] <3&& !button3Used) {
                    b3.setAlpha(0.3f);
                    button3Used=true;
                    butpos[pass[0]] =3;
                    answers[pass[0]] = finalE;
                    if (pass[0] ==0) {
                        t1.setText(Integer.toString(finalE));
                        pass[0] ++;
                    }
                    else if (pass[0] ==1) {
                        t3.setText(Integer.toString(finalE));
                        pass[0] ++;
                    }
                    else if(pass[0] ==2){
                        t4.setText(Integer.toString(finalE));
                        pass[0] ++;
                    }
                    while (pass[0] < 3 && butpos[pass[0]] != 0) pass[0]++;
                    if(pass[0] ==3){
                        if(powcom==1) {
                            correctness();
                            if(succ==1)
                                scores.setTextColor(Color.GREEN);
                            else
                                scores.setTextColor(Color.RED);
                            scores.setText(Integer.toString(score_2));
                            prevent=1;
                            framquestion();
                        }
                    }
                }
            }
        });
        // Same placement with code 4 and the decoy value rand2.
        b4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                while (pass[0] < 3 && butpos[pass[0]] != 0) pass[0]++;
                if(pass[0] <3&& !button4Used) {
                    b4.setAlpha(0.3f);
                    button4Used=true;
                    butpos[pass[0]] =4;
                    answers[pass[0]] = rand2;
                    if (pass[0] ==0) {
                        t1.setText(Integer.toString(rand2));
                        pass[0] ++;
                    }
                    else if (pass[0] ==1) {
                        t3.setText(Integer.toString(rand2));
                        pass[0] ++;
                    }
                    else if(pass[0] ==2){
                        t4.setText(Integer.toString(rand2));
                        pass[0] ++;
                    }
                    while (pass[0] < 3 && butpos[pass[0]] != 0) pass[0]++;
                    if(pass[0] ==3){
                        if(powcom==1) {
                            correctness();
                            // Here the score text is set on the same line as the red colour but
                            // outside the else, so it runs in both cases, as in the other
                            // listeners.
                            if(succ==1)
                                scores.setTextColor(Color.GREEN);
                            else
                                scores.setTextColor(Color.RED);scores.setText(Integer.toString(score_2));
                            prevent=1;
                            framquestion();
                        }
                    }
                }
            }
        });
        // Tapping a slot empties it. The code in butpos[0] names the tile, which is re-enabled and
        // restored to full opacity, and then the slot's value and code are zeroed. An empty slot
        // has code 0 and matches no case, so tapping it only resets pass.
        t1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                switch (butpos[0]) {
                    case 1:b1.setAlpha(1.0f);
                        button1Used=false;
                        break;
                    case 2:b2.setAlpha(1.0f);
                        button2Used=false;
                        break;
                    case 3:b3.setAlpha(1.0f);
                        button3Used=false;
                        break;
                    case 4:b4.setAlpha(1.0f);
                        button4Used=false;
                        break;
                    case 5:b5.setAlpha(1.0f);
                        button5Used=false;
                        break;
                }
                t1.setText("");
                answers[0] = 0;
                butpos[0]=0;
                // pass goes back to 0, so the next scan in a tile or choice listener finds the
                // lowest empty slot. For example, clearing t1 while t3 and t4 are full makes the
                // next tile fill t1, after which pass reaches 3.
                pass[0] = 0;
            }
        });
        // Same clearing for the middle slot, whose tile code is butpos[1]. pass is reset to 0
        // rather than 1, and the scan then skips slot 0 when it is full.
        t3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                switch (butpos[1])
                {
                    case 1:b1.setAlpha(1.0f);button1Used=false;break;
                    case 2:b2.setAlpha(1.0f);button2Used=false;break;
                    case 3:button3Used=false;b3.setAlpha(1.0f);break;
                    case 4:b4.setAlpha(1.0f);button4Used=false;break;
                    case 5:b5.setAlpha(1.0f);button5Used=false;break;
                }
                t3.setText("");
                answers[1]=0;
                butpos[1]=0;
                pass[0]=0;
            }
        });
        // Same clearing for the third slot, whose tile code is butpos[2].
        t4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                switch (butpos[2])
                {
                    case 1:b1.setAlpha(1.0f);button1Used=false;break;
                    case 2:b2.setAlpha(1.0f);button2Used=false;break;
                    case 3:button3Used=false;b3.setAlpha(1.0f);break;
                    case 4:b4.setAlpha(1.0f);button4Used=false;break;
                    case 5:b5.setAlpha(1.0f);button5Used=false;break;
                }
                t4.setText("");
                answers[2]=0;
                butpos[2]=0;
                pass[0] =0;
            }
        });
    }

    /**
     * Judges the player's expression, answers[0] op1 answers[1] op2 answers[2] with powcli applied
     * to slot powpos, against answer. It uses framquestion's precedence: a times or divide pair is
     * computed first into finalans, and the other operator finishes it, with checked carrying the
     * stage between blocks. Given that division never comes with powpos 2, every operator pair
     * reaches exactly one comparison or the zero-divisor miss. Afterwards it saves and publishes
     * the score, records and lives.
     */
    public void correctness(){
        // checked starts at 0 on every call, so a finalans left by an earlier call is never
        // treated as a stored pair.
        checked=0;
        if(lastOp1Type==0)
            op1="+";
        else if(lastOp1Type==1)
            op1="*";
        else if(lastOp1Type==2)
            op1="-";

        if(lastOp2Type==0)
            op2="+";
        else if(lastOp2Type==2)
            op2="-";
        else if(lastOp2Type==1)
            op2="*";
        else if(lastOp2Type==3)
            op2="/";

        // A zero tile in the third slot under division counts as a miss without any evaluation, so
        // finalans / answers[2] never runs with a zero divisor, which would throw
        // ArithmeticException. No miss record is stored on this path.
        if(answers[2]==0&&op2Type==3)
        {
            finish--;
            scoreinc=0;
            succ=-1;
        }
        else
        {
            // Times as the first operator is evaluated before anything else. finalans becomes the
            // first pair's product with powcli on the powered operand, and checked 1 tells the
            // second operator's block to finish it.
            if(lastOp1Type==1)
            {
                if(powpos==0)
                    finalans=answers[1]*power(answers[0],powcli,0);
                else if(powpos==1)
                    finalans=answers[0]*power(answers[1],powcli,0);
                else if(powpos==2)
                    finalans=answers[0]*answers[1];
                checked=1;
            }
            // Times as the second operator either finishes a first-pair product (checked 1) or,
            // after a plus or minus first operator, stores the second pair with checked 2 for the
            // first operator's block below.
            if(lastOp2Type==1)
            {
                if(powpos==1||powpos==0)
                {
                    if (checked == 1) {
                        // A correct answer raises the streak bonus and adds it to the score, so
                        // three correct rounds in a row add 1, 2 and 3, for 6. A miss resets the
                        // bonus, takes a life and stores the expression and target in the first
                        // empty record; every comparison below does the same.
                        if (answer == (finalans * answers[2]))
                        {
                            scoreinc++;
                            score_2+=scoreinc;
                            succ=1;
                        }
                        else
                        {
                            scoreinc=0;
                            succ=-1;
                            finish--;
                            if(show1=="")
                            {
                                show1=" "+answers[0]+" "+op1+" "+answers[1]+" "+op2+" "+answers[2];
                                savedResult1=answer;
                            }
                            else if(show2=="")
                            {
                                show2=" "+answers[0]+" "+op1+" "+answers[1]+" "+op2+" "+answers[2];
                                savedResult2=answer;
                            }
                            else if(show3=="")
                            {
                                show3=" "+answers[0]+" "+op1+" "+answers[1]+" "+op2+" "+answers[2];
                                savedResult3=answer;
                            }
                        }
                    }
                    else
                    {
                        if(powpos==1)
                            finalans=power(answers[1],powcli,0)*answers[2];
                        else if(powpos==0)
                            finalans=answers[1]*answers[2];
                        checked=2;
                    }
                }
                else if(powpos==2)
                {
                    if (checked == 1) {
                        // With powpos 2, the exponent sits on the third operand. For example,
                        // slots 3, 4 and 2 under times and times with exponent 3 give 12 times 8,
                        // which is 96.
                        if (answer == (finalans * (power(answers[2],powcli,0))))
                        {
                            scoreinc++;
                            score_2+=scoreinc;
                            succ=1;
                        }
                        else
                        {
                            scoreinc=0;
                            succ=-1;
                            finish--;
                            if(show1=="")
                            {
                                show1=" "+answers[0]+" "+op1+" "+answers[1]+" "+op2+" "+answers[2];
                                savedResult1=answer;
                            }
                            else if(show2=="")
                            {
                                show2=" "+answers[0]+" "+op1+" "+answers[1]+" "+op2+" "+answers[2];
                                savedResult2=answer;
                            }
                            else if(show3=="")
                            {
                                show3=" "+answers[0]+" "+op1+" "+answers[1]+" "+op2+" "+answers[2];
                                savedResult3=answer;
                            }
                        }
                    }
                    else
                    {
                        finalans=answers[1]*(power(answers[2],powcli,0));
                        checked=2;
                    }
                }
            }
            // Division is handled the same way for powpos 0 and 1, the only positions framquestion
            // allows with it. Java int division truncates here as in framquestion, so both sides
            // round alike.
            if(lastOp2Type==3&&(powpos==0||powpos==1))
            {
                if(checked==1)
                    if (answer == finalans / answers[2])
                    {
                        scoreinc++;score_2+=scoreinc;
                        succ=1;
                    }
                    else
                    {
                        scoreinc=0;
                        succ=-1;
                        finish--;
                        if(show1=="")
                        {
                            show1=" "+answers[0]+" "+op1+" "+answers[1]+" "+op2+" "+answers[2];
                            savedResult1=answer;
                        }
                        else if(show2=="")
                        {
                            show2=" "+answers[0]+" "+op1+" "+answers[1]+" "+op2+" "+answers[2];
                            savedResult2=answer;
                        }
                        else if(show3=="")
                        {
                            show3=" "+answers[0]+" "+op1+" "+answers[1]+" "+op2+" "+answers[2];
                            savedResult3=answer;
                        }
                    }
                else
                {
                    if(powpos==1)
                        finalans=(power(answers[1],powcli,0))/answers[2];
                    else if(powpos==0)
                        finalans=answers[1]/answers[2];
                    checked=2;
                }
            }
            // Plus as the first operator finishes a stored second pair (checked 2) by adding the
            // first operand, powered at powpos 0. Otherwise it stores the first sum with checked 1
            // for a plus or minus second operator.
            if (lastOp1Type==0) {
                if (powpos==0) {

                    if (checked == 2) {
                        if (answer == (finalans + (power(answers[0],powcli,0))))
                        {
                            scoreinc++;
                            score_2+=scoreinc;
                            succ=1;
                        }
                        else
                        {
                            scoreinc=0;
                            succ=-1;
                            finish--;
                            if(show1=="")
                            {
                                show1=" "+answers[0]+" "+op1+" "+answers[1]+" "+op2+" "+answers[2];
                                savedResult1=answer;
                            }
                            else if(show2=="")
                            {
                                show2=" "+answers[0]+" "+op1+" "+answers[1]+" "+op2+" "+answers[2];
                                savedResult2=answer;
                            }
                            else if(show3=="")
                            {
                                show3=" "+answers[0]+" "+op1+" "+answers[1]+" "+op2+" "+answers[2];
                                savedResult3=answer;
                            }

                        }
                    }
                    else
                     {
                         finalans=power(answers[0],powcli,0)+answers[1];
                         checked=1;
                     }
                }
                // This is a separate if rather than an else, but powpos 0 is handled above, so at
                // most one of the two runs.
                if((powpos==1||powpos==2))
                {
                    if (checked == 2) {
                        if (answer == (finalans + (answers[0])))
                        {
                            scoreinc++;
                            score_2+=scoreinc;
                            succ=1;
                        }
                        else
                        {
                            scoreinc=0;
                            succ=-1;
                            finish--;
                            if(show1=="")
                            {
                                show1=" "+answers[0]+" "+op1+" "+answers[1]+" "+op2+" "+answers[2];
                                savedResult1=answer;
                            }
                            else if(show2=="")
                            {
                                show2=" "+answers[0]+" "+op1+" "+answers[1]+" "+op2+" "+answers[2];
                                savedResult2=answer;
                            }
                            else if(show3=="")
                            {
                                show3=" "+answers[0]+" "+op1+" "+answers[1]+" "+op2+" "+answers[2];
                                savedResult3=answer;
                            }
                        }
                    }
                    else
                    {
                        if(powpos==1)
                            finalans=answers[0]+(power(answers[1],powcli,0));
                        else if(powpos==2)
                            finalans=answers[0]+answers[1];
                        checked=1;
                    }
                }

            }
            // Minus as the first operator mirrors plus: answers[0] minus the second pair when
            // checked is 2, or otherwise the first difference is stored. With slots 28, 6 and 3,
            // divide and exponent 2 at powpos 1, division stores 12 with checked 2, and 28 - 12 =
            // 16 here matches the target.
            if(lastOp1Type==2)
            {
                if(powpos==0)
                {
                    if (checked == 2) {
                        if (answer == ((power(answers[0],powcli,0))-finalans))
                        {
                            scoreinc++;
                            score_2+=scoreinc;
                            succ=1;
                        }
                        else
                        {
                            scoreinc=0;
                            succ=-1;
                            finish--;
                            if(show1=="")
                            {
                                show1=" "+answers[0]+" "+op1+" "+answers[1]+" "+op2+" "+answers[2];
                                savedResult1=answer;
                            }
                            else if(show2=="")
                            {
                                show2=" "+answers[0]+" "+op1+" "+answers[1]+" "+op2+" "+answers[2];
                                savedResult2=answer;
                            }
                            else if(show3=="")
                            {
                                show3=" "+answers[0]+" "+op1+" "+answers[1]+" "+op2+" "+answers[2];
                                savedResult3=answer;
                            }
                        }
                    }
                    else
                    {
                        finalans=power(answers[0],powcli,0)-answers[1];
                        checked=1;
                    }
                }
                else if(powpos==1||powpos==2)
                {
                    if (checked == 2) {
                        if (answer == (answers[0]-finalans))
                        {
                            scoreinc++;
                            score_2+=scoreinc;
                            succ=1;
                        }
                        else
                        {
                            scoreinc=0;
                            succ=-1;
                            finish--;
                            if(show1=="")
                            {
                                show1=" "+answers[0]+" "+op1+" "+answers[1]+" "+op2+" "+answers[2];
                                savedResult1=answer;
                            }
                            else if(show2=="")
                            {
                                show2=" "+answers[0]+" "+op1+" "+answers[1]+" "+op2+" "+answers[2];
                                savedResult2=answer;
                            }
                            else if(show3=="")
                            {
                                show3=" "+answers[0]+" "+op1+" "+answers[1]+" "+op2+" "+answers[2];
                                savedResult3=answer;
                            }

                        }

                    }
                    else
                    {
                        if(powpos==1)
                            finalans=answers[0]-(power(answers[1],powcli,0));
                        else if(powpos==2)
                            finalans=answers[0]-answers[1];
                        checked=1;
                    }
                }
            }
            // Plus as the second operator adds the third operand, powered at powpos 2, to the
            // first pair in finalans; every first operator block leaves checked at 1 before this
            // block runs.
            if((lastOp2Type==0))
            {
                if (powpos==1||powpos==0) {
                    if (checked == 1) {
                        if (answer == (finalans + answers[2]))
                        {
                            scoreinc++;
                            score_2+=scoreinc;
                            succ=1;
                        }
                        else
                        {
                            scoreinc=0;
                            succ=-1;
                            finish--;
                            if(show1=="")
                            {
                                show1=" "+answers[0]+" "+op1+" "+answers[1]+" "+op2+" "+answers[2];
                                savedResult1=answer;
                            }
                            else if(show2=="")
                            {
                                show2=" "+answers[0]+" "+op1+" "+answers[1]+" "+op2+" "+answers[2];
                                savedResult2=answer;
                            }
                            else if(show3=="")
                            {
                                show3=" "+answers[0]+" "+op1+" "+answers[1]+" "+op2+" "+answers[2];
                                savedResult3=answer;
                            }
                        }
                    }
                    else
                    {
                        if (powpos==1)
                            finalans=power(answers[1],powcli,0)+answers[2];
                        if(powpos==0)
                            finalans=answers[1]+answers[2];
                        checked=2;
                    }
                }
                if (powpos==2) {
                    if (checked == 1) {
                        if (answer == (finalans + ((power(answers[2],powcli,0)))))
                        {
                            scoreinc++;
                            score_2+=scoreinc;
                            succ=1;
                        }
                        else
                        {
                            scoreinc=0;
                            succ=-1;
                            finish--;
                            if(show1=="")
                            {
                                show1=" "+answers[0]+" "+op1+" "+answers[1]+" "+op2+" "+answers[2];
                                savedResult1=answer;
                            }
                            else if(show2=="")
                            {
                                show2=" "+answers[0]+" "+op1+" "+answers[1]+" "+op2+" "+answers[2];
                                savedResult2=answer;
                            }
                            else if(show3=="")
                            {
                                show3=" "+answers[0]+" "+op1+" "+answers[1]+" "+op2+" "+answers[2];
                                savedResult3=answer;
                            }
                        }
                    }
                    else
                    {
                        finalans=answers[1]+(power(answers[2],powcli,0));
                        checked=2;
                    }
                }

            }
            // Minus as the second operator compares without looking at checked, because every
            // first operator leaves the first pair in finalans. For example, slots 9, 2 and 3
            // under times and minus with exponent 2 at powpos 0 give 81 times 2, which is 162,
            // minus 3, which is 159.
            if(lastOp2Type==2)
            {
                if(powpos==2)
                {
                    if(answer==(finalans-(power(answers[2],powcli,0))))
                    {
                        scoreinc++;
                        score_2+=scoreinc;
                        succ=1;
                    }
                    else
                    {
                        scoreinc=0;
                        finish--;
                        succ=-1;
                        if(show1=="")
                        {
                            show1=" "+answers[0]+" "+op1+" "+answers[1]+" "+op2+" "+answers[2];
                            savedResult1=answer;
                        }
                        else if(show2=="")
                        {
                            show2=" "+answers[0]+" "+op1+" "+answers[1]+" "+op2+" "+answers[2];
                            savedResult2=answer;
                        }
                        else if(show3=="")
                        {
                            show3=" "+answers[0]+" "+op1+" "+answers[1]+" "+op2+" "+answers[2];
                            savedResult3=answer;
                        }
                    }
                }
                else if(powpos==0||powpos==1)
                {
                    if(answer==(finalans-answers[2]))
                    {
                        scoreinc++;
                        score_2+=scoreinc;
                        succ=1;
                    }
                    else
                    {
                        scoreinc=0;
                        finish--;
                        succ=-1;
                        if(show1=="")
                        {
                            show1=" "+answers[0]+" "+op1+" "+answers[1]+" "+op2+" "+answers[2];
                            savedResult1=answer;
                        }
                        else if(show2=="")
                        {
                            show2=" "+answers[0]+" "+op1+" "+answers[1]+" "+op2+" "+answers[2];
                            savedResult2=answer;
                        }
                        else if(show3=="")
                        {
                            show3=" "+answers[0]+" "+op1+" "+answers[1]+" "+op2+" "+answers[2];
                            savedResult3=answer;
                        }
                    }
                }
            }
        }
        // The score and best score are published after every judgement, including the zero-divisor
        // miss.
        score4Tracker.scored = score_2;
        // highscore is the value read in onCreate, so once it is beaten, every later judgement
        // writes again. commit writes synchronously on the UI thread.
        if(highscore<score_2)
        {
            msharedpref3.edit().putInt("high3",score_2).commit();
        }
        sharescor.level4_high = score4Tracker.highs=msharedpref3.getInt("high3",0);
        // The three records and their expected answers are copied on every call, so the trackers
        // always hold the latest set.
        sharescor.first=show1;
        sharescor.second=show2;
        sharescor.third=show3;
        scoreTracker.k1 = savedResult1;
        scoreTracker.k2 = savedResult2;
        scoreTracker.k3 = savedResult3;
        // Two lives left dims ind3, one dims ind2, and none dims ind1 and opens the score screen.
        // The callers still call framquestion afterwards, so a new round is drawn behind it.
        if(finish==2)
            ind3.setAlpha(0.3f);
        if(finish==1)
            ind2.setAlpha(0.3f);
        if(finish==0) {
            ind1.setAlpha(0.3f);
            Intent Last = new Intent(this, score_display.class);
            startActivity(Last);
        }
    }

    // shuffles the operand values and the exponent choices across their buttons
    public void randomize() {
        // 0 marks an empty place in both arrays, though a value may itself be 0. A zero value can
        // then be overwritten, but every nonzero value lands in its own place and the places left
        // over read 0, one for each zero value. The same values, with repeats, therefore survive
        // the shuffle. For example, first 0 at place 2 may be overwritten by second 25, and one of
        // the other places still reads 0.
        int[] arr2 = new int[3];
        arr2[0]=0;arr2[1]=0; arr2[2]=0;
        arr[0]=arr[1]=arr[2]=arr[3]=arr[4]=0;
        int count=0,posi=0,temp;
        // temp is drawn before the loop and redrawn only after a collision, so each next value
        // first tries the current temp.
        arr[random[0].nextInt(5)]=firstOperand;
        temp=random[0].nextInt(5);

        // Places second, third, rand1 and rand2 in that order; count and posi advance together,
        // one step per placement, and five places always leave room for four values.
        while(count<4)
        {
            if(arr[temp]==0)
            {
                if(posi==0)
                {
                    arr[temp]=secondOperand;
                    posi++;count++;
                }
                else if(posi==1)
                {
                    arr[temp]=thirdOperand;
                    posi++;count++;
                }
                else if(posi==2)
                {
                    arr[temp]=rand1;
                    posi++;count++;
                }
                else if(posi==3)
                {
                    arr[temp]=rand2;
                    posi++;count++;
                }
            }
            else
            {
                temp=random[0].nextInt(5);
            }
        }
        // The exponent and the two wrong choices are shuffled the same way into three places. At
        // most one of them is 0 because framquestion made them distinct.
        count=0;
        posi=0;
        temp=random[0].nextInt(3);
        arr2[temp]=exponent;
        while(count<2)
        {
            temp=random[0].nextInt(3);
            if(arr2[temp]==0)
            {
                if(posi==0)
                {
                    arr2[temp]=option3Value;
                    count++;posi++;
                }
                else if(posi==1)
                {
                    count++;posi++;
                    arr2[temp]=option2Value;
                }
            }
        }
        // Reads the shuffled values back: places 0 to 2 go to the tiles b1, b2 and b3, and places
        // 3 and 4 to rand1 and rand2, which b5 and b4 show.
        firstOperand=arr[0];
        secondOperand=arr[1];
        thirdOperand=arr[2];
        exponent=arr2[0];
        option3Value=arr2[1];
        option2Value=arr2[2];
        rand1=arr[3];
        rand2=arr[4];
    }

    /**
     * Returns num raised to raise by repeated multiplication; the temp argument is ignored and
     * reused as the accumulator. A raise of 0 or below gives 1, including 0 to the 0. Results
     * beyond int range wrap as Java int multiplication does, for example a tile of 30 with
     * exponent 8 in correctness.
     */
    public int power(int num,int raise,int temp)
    {
        temp=1;
        if(raise==0)
            return temp;
        else{
            for(;raise>0;raise--)
            {
                temp *= num;
            }
        }
        return temp;
    }

    /**
     * Background countdown of 99 ticks of 125 ms, about 12.4 seconds after a 100 ms start delay.
     * Each tick publishes to the UI thread, which updates the label and, on the last tick, times
     * the round out. Once prevent is 1, the rest of the loop passes without sleeping or
     * publishing, so a stopped task ends almost at once.
     */
    public class timer_start extends AsyncTask<Void, Void, Void> {
        /**
         * increm is the latest loop index, which onProgressUpdate reads for the label. count
         * becomes 1 only on the last tick, index 99.
         */
        int increm=0,count=0;

        @Override
        protected Void doInBackground(Void... params) {

            for (int i = 0; i < 100; i++) {
                increm = i;
                if (i == 0) {
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // The previous task has already ended by now, because tasks run one after
                    // another, so clearing the stop request here only re-enables this task's
                    // ticks. A stop of the screen during this pause is caught in onProgressUpdate.
                    prevent=0;
                }


                // Ticks run for indexes 1 to 99 and only while prevent is 0.
                if ( i<100 && i> 0&&prevent==0) {
                    try {
                        Thread.sleep(125);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    if (i == 99 ) {
                        count =1;
                    }
                    // No values are passed; the UI side reads increm and count from the task's
                    // fields.
                    publishProgress(null);
                }
            }

            return null;
        }

        @Override
        protected void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);

            // At index 70 the label reads 10.0 and turns red for the rest of the round;
            // framquestion sets it back to green.
            if(increm==70)
            {
                timer.setTextColor(Color.RED);
            }

            // The label shows (100 - increm) / 3, from 33.0 at the first tick down to about 0.33
            // at the last, stepping by a third per 125 ms tick rather than showing seconds.
            timer.setText(Float.toString((100-increm)/3.0f));
            // The finish>0 check stops a timeout after game over from taking another life. A
            // question answered during the last tick (prevent 1) or a screen already left is not
            // timed out.
            if (count==1&&finish>0&&prevent==0&&!isFinishing())
            {
                // A timeout costs a life and stores a "Time out!" record with expected answer 0,
                // like a miss. It sets scoreinc to 1 rather than 0, so a correct answer in the
                // next round adds 2.
                scoreinc=1;
                finish--;
                succ=-1;
                if(show1=="")
                {
                    show1="Time out!";
                    savedResult1=0;
                }
                else if(show2=="")
                {
                    show2="Time out!";
                    savedResult2=0;
                }
                else if(show3=="")
                {
                    show3="Time out!";
                    savedResult3=0;
                }
                // Repeats the end of correctness: publishes the score and best score, copies the
                // records and dims the life indicators.
                score4Tracker.scored = score_2;
                if(highscore< score_2)
                {
                    msharedpref3.edit().putInt("high3", score_2).commit();
                }
                sharescor.level4_high = score4Tracker.highs=msharedpref3.getInt("high3",0);
                sharescor.first=show1;
                sharescor.second=show2;
                sharescor.third=show3;
                scoreTracker.k1 = savedResult1;
                scoreTracker.k2 = savedResult2;
                scoreTracker.k3 = savedResult3;
                if(finish==2)
                    ind3.setAlpha(0.3f);
                if(finish==1)
                    ind2.setAlpha(0.3f);
                if(finish==0) {
                    ind1.setAlpha(0.3f);
                    Intent Last = new Intent(getApplicationContext(), score_display.class);
                    startActivity(Last);
                }
                // Starts the next round from the UI thread. Its new task waits behind this one,
                // which is on its final tick.
                framquestion();
            }
        }
    }
}
