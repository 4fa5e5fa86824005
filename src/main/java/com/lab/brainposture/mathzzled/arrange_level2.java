/*
 * Runs one timed level of a number-arranging game. Six random numbers appear on input buttons;
 * tapping one moves it into the next free answer slot, and tapping a filled slot gives its number
 * back. Once all six slots are full, frameQues judges them against the order array and the up/down
 * toggle: a correct round adds a growing streak bonus, while a wrong one or a timeout costs one of
 * three indicator lives. Each init call starts an AsyncTask countdown, and the volatile prevent
 * flag, shared by the UI thread and that task, mutes the old countdown when a round ends or the
 * screen stops. After the third lost life, and on back or stop, the score and stored best are
 * copied into static holders before another screen opens.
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

/**
 * Listener for all twelve game buttons; fields here survive across rounds, and init resets only
 * the per-round part.
 */
public class arrange_level2 extends Activity implements View.OnClickListener {
	Button inp1, inp2, inp3, inp4, inp5, inp6 ,sho1 ,sho2,sho3,sho4,sho5,sho6,indi1,indi2,indi3;
	TextView timer_show,score_2;
	
	frameQues frame = new frameQues();
	
	/**
	 * The six numbers of the current round; passit[k] belongs to input k+1.
	 */
	int[] passit = new int[6];
	int no = 6;
	int toggle,passes=0 ;
	/**
	 * bbN is true while input N sits in a slot, so a second tap on it is ignored; the count of
	 * true flags always equals the count of slots in position that are not 99.
	 */
	boolean bb1=false,bb2=false,bb3=false,bb4=false,bb5=false,bb6=false;
	/**
	 * Maps each slot to the input number (1 to 6) placed there, or to 99 when the slot is empty.
	 */
	int[] position = new int[6];
	/**
	 * Written by both the UI thread and the timer's background thread, hence volatile; 1 stops the
	 * current countdown from ticking, 0 lets it run.
	 */
	volatile int prevent = 0;
	/**
	 * Always 1 to 6 after init; handed to frameQues both when the question is built and when the
	 * answer is judged.
	 */
	int[] order = new int[6];
	
	/**
	 * finish counts lost lives, scoreinc is the current streak bonus, and high is the stored best
	 * read once in onCreate, so later saves compare against that value.
	 */
	int scores = 0, finish = 0, scoreinc = 0,high ;
	/**
	 * Maps each slot to the value placed in it; this is what frameQues checks once all six slots
	 * are full.
	 */
	int[] check = new int[6];
	
	SharedPreferences scored ;
	highshare scoreload = new highshare();
	score scoreTracker = new score();
	Random randomno = new Random();
	arrange_score2 arr_score = new arrange_score2();
	arrange_score arrange_level=new arrange_score();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_arrange_level2);
		
	
		// getPreferences returns a preferences file private to this activity, so the "highscore"
		// key holds this level's own best.
		scored = getPreferences(MODE_PRIVATE);
		highshare.count_here=0;
		highshare.game_count++;
		high=scored.getInt("highscore", 0);
		
		sho1 = (Button) findViewById(R.id.sho1);
		sho2 = (Button) findViewById(R.id.sho2);
		sho3 = (Button) findViewById(R.id.sho3);		
		sho4 = (Button) findViewById(R.id.sho4);
		sho5 = (Button) findViewById(R.id.sho5);
		sho6 = (Button) findViewById(R.id.sho6);
		
		
		indi1 = (Button) findViewById(R.id.indi1);
		indi2 = (Button) findViewById(R.id.indi2);
		indi3 = (Button) findViewById(R.id.indi3);
		
		// The three indicators act as lives; each miss dims one, from indi3 down to indi1.
		indi1.setAlpha(1.0f);
		indi2.setAlpha(1.0f);
		indi3.setAlpha(1.0f);
		
		score.level=99;
		arrange_score.level=2;
		
		timer_show = (TextView) findViewById(R.id.timer);

		init();
	}
	/**
	 * Starts a fresh round with new numbers, a new direction, empty slots and a new countdown.
	 * Called from onCreate, after each judged round, and after a timeout on the first two lives.
	 */
	private void init() {
		int i,j;
	
		
		for (i = 0; i < 6; i++) {
			order[i] = i + 1;
		}
		
		// 99 marks an empty slot; the tap handlers scan for it to find where the next number goes.
		for(i = 0 ; i < 6 ; i++){
			position[i] = 99;
		}
		
		for(i = 0 ; i < 6 ; i++){
			
			passit[i] = randomno.nextInt(80);
			for(j = 0; j < i ; j++){
				while(passit[i] == passit[j]){
					// On a clash the value is redrawn as 99 - nextInt(80), so it lands in 20..99
					// instead of 0..79. For example, a draw of 5 becomes 94. The comparison then
					// starts over from the first value, so all six differ.
					passit[i] = 99 - randomno.nextInt(80);
					j = 0;
				}
			}
		}
		
		
		// Yields 0 or 1, so a draw of 52 gives 0 (down arrow) and 17 gives 1 (up arrow). The same
		// value goes to correctness, so the arrow shown and the rule judged always match.
		toggle=randomno.nextInt(53)%2;
		
		bb6=false;
		bb5=false;
		bb4=false;
		bb3=false;
		bb2=false;
		bb1=false;
		passes=0;
		ImageView toggle_pic=(ImageView)findViewById(R.id.toggle);
		if(toggle==1)
			toggle_pic.setImageDrawable(getResources().getDrawable(R.drawable.uparrow));
		else
			toggle_pic.setImageDrawable(getResources().getDrawable(R.drawable.downarrow));
		
		inp1=(Button)findViewById(R.id.ip1);
		inp2=(Button)findViewById(R.id.ip2);
		inp3=(Button)findViewById(R.id.ip3);
		inp4=(Button)findViewById(R.id.ip4);
		inp5=(Button)findViewById(R.id.ip5);
		inp6=(Button)findViewById(R.id.ip6);
		
		score_2=(TextView)findViewById(R.id.score);
		
		// Runs before the labels are set, so the inputs show passit as it stands after this call.
		frame.framequestion(passit, order,no);
		inp1.setText(Integer.toString(passit[0]));
		inp2.setText(Integer.toString(passit[1]));
		inp3.setText(Integer.toString(passit[2]));
		inp4.setText(Integer.toString(passit[3]));
		inp5.setText(Integer.toString(passit[4]));
		inp6.setText(Integer.toString(passit[5]));
		
	
		sho1.setText("");
		sho2.setText("");
		sho3.setText("");
		sho4.setText("");
		sho5.setText("");
		sho6.setText("");
		
		inp1.setAlpha(1.0f);
		inp2.setAlpha(1.0f);
		inp3.setAlpha(1.0f);
		inp4.setAlpha(1.0f);
		inp5.setAlpha(1.0f);
		inp6.setAlpha(1.0f);
		
		//setting listeners for all the buttons 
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
		
		// Each round needs its own task because an AsyncTask instance can be executed only once;
		// the previous task is muted through prevent rather than cancelled.
		timer Timer= new timer();
		
		Timer.execute(null,null,null);
	}
	
	/*EVENT HANDLER*/
	public void onClick(View v) {
		  
		// Slot buttons take a number out and input buttons put one in. The check at the bottom
		// runs after every click but acts only once passes is above 5, which a placement reaches
		// by filling the last free slot.
		switch(v.getId()){
		case R.id.sho1:
			sho1.setText("");
			// position[0] names the input whose number sits in this slot; that input is brightened
			// and unlocked, and the slot is marked empty. An empty slot (99) matches no case, so
			// only its blank label is cleared.
			switch(position[0]){
			case 1:inp1.setAlpha(1.0f);
			position[0]=99;
			// Resetting passes to 0 makes the next placement scan from the first slot, so this gap
			// is refilled before any later free slot.
			passes=0;
			bb1=false;
			break;
			case 2:inp2.setAlpha(1.0f);
			position[0]=99;
			passes=0;
			bb2=false;
			break;
			case 3:inp3.setAlpha(1.0f);
			position[0]=99;
			passes=0;
			bb3=false;
			break;
			case 4:inp4.setAlpha(1.0f);
			position[0]=99;
			passes=0;
			bb4=false;
			break;
			case 5:inp5.setAlpha(1.0f);
			position[0]=99;
			passes=0;
			bb5=false;
			break;
			case 6:inp6.setAlpha(1.0f);
			position[0]=99;
			passes=0;
			bb6=false;
			break;
			}
			break;
		
		case R.id.sho2:
			sho2.setText("");
			switch(position[1]){
			case 1:inp1.setAlpha(1.0f);
			position[1]=99;
			passes=0;
			bb1=false;
			break;
			case 2:inp2.setAlpha(1.0f);
			position[1]=99;
			passes=0;
			bb2=false;
			break;
			case 3:inp3.setAlpha(1.0f);
			position[1]=99;
			passes=0;
			bb3=false;
			break;
			case 4:inp4.setAlpha(1.0f);
			position[1]=99;
			passes=0;
			bb4=false;
			break;
			case 5:inp5.setAlpha(1.0f);
			position[1]=99;
			passes=0;
			bb5=false;
			break;
			case 6:inp6.setAlpha(1.0f);
			position[1]=99;
			passes=0;
			bb6=false;
			break;
			}
			break;
		
		case R.id.sho3:
			sho3.setText("");
			switch(position[2]){
			case 1:inp1.setAlpha(1.0f);
			position[2]=99;
			passes=0;
			bb1=false;
			break;
			case 2:inp2.setAlpha(1.0f);
			position[2]=99;
			passes=0;
			bb2=false;
			break;
			case 3:inp3.setAlpha(1.0f);
			position[2]=99;
			passes=0;
			bb3=false;
			break;
			case 4:inp4.setAlpha(1.0f);
			position[2]=99;
			passes=0;
			bb4=false;
			break;
			case 5:inp5.setAlpha(1.0f);
			position[2]=99;
			passes=0;
			bb5=false;
			break;
			case 6:inp6.setAlpha(1.0f);
			position[2]=99;
			passes=0;
			bb6=false;
			break;
			}
			break;
		
		case R.id.sho4:
			sho4.setText("");
			switch(position[3]){
			case 1:inp1.setAlpha(1.0f);
			position[3]=99;
			passes=0;
			bb1=false;
			break;
			case 2:inp2.setAlpha(1.0f);
			position[3]=99;
			passes=0;
			bb2=false;
			break;
			case 3:inp3.setAlpha(1.0f);
			position[3]=99;
			passes=0;
			bb3=false;
			break;
			case 4:inp4.setAlpha(1.0f);
			position[3]=99;
			passes=0;
			bb4=false;
			break;
			case 5:inp5.setAlpha(1.0f);
			position[3]=99;
			passes=0;
			bb5=false;
			break;
			case 6:inp6.setAlpha(1.0f);
			position[3]=99;
			passes=0;
			bb6=false;
			break;
			}
			break;
		case R.id.sho5:
			sho5.setText("");
			switch(position[4]){
			case 1:inp1.setAlpha(1.0f);
			position[4]=99;
			passes=0;
			bb1=false;
			break;
			case 2:inp2.setAlpha(1.0f);
			position[4]=99;
			passes=0;
			bb2=false;
			break;
			case 3:inp3.setAlpha(1.0f);
			position[4]=99;
			passes=0;
			bb3=false;
			break;
			case 4:inp4.setAlpha(1.0f);
			position[4]=99;
			passes=0;
			bb4=false;
			break;
			case 5:inp5.setAlpha(1.0f);
			position[4]=99;
			passes=0;
			bb5=false;
			break;
			case 6:inp6.setAlpha(1.0f);
			position[4]=99;
			passes=0;
			bb6=false;
			break;
			}
			break;
		case R.id.sho6:
			sho6.setText("");
			switch(position[5]){
			case 1:inp1.setAlpha(1.0f);
			position[5]=99;
			passes=0;
			bb1=false;
			break;
			case 2:inp2.setAlpha(1.0f);
			position[5]=99;
			passes=0;
			bb2=false;
			break;
			case 3:inp3.setAlpha(1.0f);
			position[5]=99;
			passes=0;
			bb3=false;
			break;
			case 4:inp4.setAlpha(1.0f);
			position[5]=99;
			passes=0;
			bb4=false;
			break;
			case 5:inp5.setAlpha(1.0f);
			position[5]=99;
			passes=0;
			bb5=false;
			break;
			case 6:inp6.setAlpha(1.0f);
			position[5]=99;
			passes=0;
			bb6=false;
			break;
			}
			break;
		case R.id.ip1:
			if(!bb1){
				// Every slot before passes is filled, because removals reset it to 0, and bb1
				// being false leaves at least one slot at 99, so the scan stops inside the array.
				// Example: with slot 1 freed, passes restarts at 0 and stops at 1.
				while(position[passes] != 99){
					passes++;
				}
				inp1.setAlpha(0.3f);
				position[passes] =1;
				bb1 = true;
				
				// Exactly one of these ifs matches; it picks the slot button that shows the value,
				// and check is written at the same index so the display and the judged data agree.
				if(passes == 0){
					check [passes] = passit[0];
					sho1.setText(Integer.toString(passit[0]));
				}
				if(passes == 1){
					check [passes] = passit[0];
					sho2.setText(Integer.toString(passit[0]));
				}
				if(passes == 2){
					check [passes] = passit[0];
					sho3.setText(Integer.toString(passit[0]));
				}
				if(passes == 3){
					check [passes] = passit[0];
					sho4.setText(Integer.toString(passit[0]));
				}
				if(passes == 4){
					check [passes] = passit[0];
					sho5.setText(Integer.toString(passit[0]));
				}
				if(passes == 5){
					check [passes] = passit[0];
					sho6.setText(Integer.toString(passit[0]));
				}
			
			
				// Moves past the slot just filled; a value of 6 means every slot is full and
				// triggers the check below.
				passes++;
				
			}
			
			
		
			
			break;
		case R.id.ip2:
			if(!bb2){
				while(position[passes] != 99){
					passes++;
				}
				inp2.setAlpha(0.3f);
			
				position[passes] =2;
				bb2 = true;
				
				if(passes == 0){
					check[passes] = passit[1];
					sho1.setText(Integer.toString(passit[1]));
				}
				if(passes == 1){
					check[passes] = passit[1];
					sho2.setText(Integer.toString(passit[1]));
				}
				if(passes == 2){
					check[passes] = passit[1];
					sho3.setText(Integer.toString(passit[1]));
				}
				if(passes == 3){
					check[passes] = passit[1];
					sho4.setText(Integer.toString(passit[1]));
				}
				if(passes == 4){
					check[passes] = passit[1];
					sho5.setText(Integer.toString(passit[1]));
				}
				if(passes == 5){
					check[passes] = passit[1];
					sho6.setText(Integer.toString(passit[1]));
				}
			
			
				passes++;
				
				
				
			}
			break;
		case R.id.ip3:
			if(!bb3){
				while(position[passes] != 99){
					passes++;
				}
				inp3.setAlpha(0.3f);
				position[passes] =3;
				bb3 = true;
				
				if(passes == 0){
					check [passes] = passit[2];
					sho1.setText(Integer.toString(passit[2]));
				}
				if(passes == 1){
					check [passes] = passit[2];
					sho2.setText(Integer.toString(passit[2]));
				}
				if(passes == 2){
					check [passes] = passit[2];
					sho3.setText(Integer.toString(passit[2]));
				}
				if(passes == 3){
					check [passes] = passit[2];
					sho4.setText(Integer.toString(passit[2]));
				}
				if(passes == 4){
					check [passes] = passit[2];
					sho5.setText(Integer.toString(passit[2]));
				}
				if(passes == 5){
					check [passes] = passit[2];
					sho6.setText(Integer.toString(passit[2]));
				}
			
			
				passes++;
				
			}
			break;
		case R.id.ip4:
			if(!bb4){
				while(position[passes] != 99){
					passes++;
				}
				inp4.setAlpha(0.3f);
				position[passes] =4;
				bb4 = true;
				
				if(passes == 0){
					check [passes] = passit[3];
					sho1.setText(Integer.toString(passit[3]));
				}
				if(passes == 1){
					check [passes] = passit[3];
					sho2.setText(Integer.toString(passit[3]));
				}
				if(passes == 2){
					check [passes] = passit[3];
					sho3.setText(Integer.toString(passit[3]));
				}
				if(passes == 3){
					check [passes] = passit[3];
					sho4.setText(Integer.toString(passit[3]));
				}
				if(passes == 4){
					check [passes] = passit[3];
					sho5.setText(Integer.toString(passit[3]));
				}
				if(passes == 5){
					check [passes] = passit[3];
					sho6.setText(Integer.toString(passit[3]));
				}
				
				
				passes++;
				
				
			}
			
			break;
		case R.id.ip5:
			if(!bb5){
				while(position[passes] != 99){
					passes++;
				}
				inp5.setAlpha(0.3f);
				position[passes] =5;
				bb5 = true;
				
				if(passes == 0){
					check [passes] = passit[4];
					sho1.setText(Integer.toString(passit[4]));
				}
				if(passes == 1){
					check [passes] = passit[4];
					sho2.setText(Integer.toString(passit[4]));
				}
				if(passes == 2){
					check [passes] = passit[4];
					sho3.setText(Integer.toString(passit[4]));
				}
				if(passes == 3){
					check [passes] = passit[4];
					sho4.setText(Integer.toString(passit[4]));
				}
				if(passes == 4){
					check [passes] = passit[4];
					sho5.setText(Integer.toString(passit[4]));
				}
				if(passes == 5){
					check [passes] = passit[4];
					sho6.setText(Integer.toString(passit[4]));
				}
			
			
				passes++;
				
			}
			break;
		case R.id.ip6:
		     if(!bb6){
				while(position[passes] != 99){
					passes++;
				}
				inp6.setAlpha(0.3f);
				position[passes] =6;
				bb6 = true;
				
				if(passes == 0){
					check[passes] = passit[5];
					sho1.setText(Integer.toString(passit[5]));
				}
				if(passes == 1){
					check[passes] = passit[5];
					sho2.setText(Integer.toString(passit[5]));
				}
				if(passes == 2){
					check [passes] = passit[5];
					sho3.setText(Integer.toString(passit[5]));
				}
				if(passes == 3){
					check [passes] = passit[5];
					sho4.setText(Integer.toString(passit[5]));
				}
				if(passes == 4){
					check [passes] = passit[5];
					sho5.setText(Integer.toString(passit[5]));
				}
				if(passes == 5){
					check [passes] = passit[5];
					sho6.setText(Integer.toString(passit[5]));
				}
			
			
				passes++;
			}
				break;
		
		}
		
		if(passes>5){
			
			// A result of 0 is handled as a wrong arrangement and any other value as correct.
			int ret = frame.correctness(check, order, no, toggle);
		
			// finish counts lives already lost: 0 dims indi3, 1 dims indi2, and 2 dims indi1 and
			// ends the game instead of starting a new round.
			if(ret==0){
				if(finish == 0){
					// Set before init so the old countdown stops drawing; the new task clears it
					// again after its first 100 ms sleep.
					prevent = 1;
					score_2.setTextColor(Color.RED);
					indi3.setAlpha(0.3f);
					scoreinc = 0;
					init();
				}
				else if(finish == 1){
					prevent = 1;
					score_2.setTextColor(Color.RED);
					indi2.setAlpha(0.3f);
					scoreinc = 0;
					init();
				}
				else if(finish == 2){
					prevent = 1;
					score_2.setTextColor(Color.RED);
					indi1.setAlpha(0.3f);
					// Only a better score overwrites the stored one; commit writes synchronously,
					// so the read on the next line sees the new value.
					if(scores>high){
						scored.edit().putInt("highscore", scores).commit();
					}
					highshare.arr_level2_high=arr_score.high=scored.getInt("highscore",0);
					arr_score.scored=scores;
					highshare.cnt=false;
				
					Intent showLevelScore = new Intent(getApplicationContext(), score_disp_all.class);
					startActivity(showLevelScore);
				}
				// Counts the life just lost; from finish 3 on, none of the branches above match.
				finish++;
				
			} 
			else{
				prevent = 1;
				// Each correct round in a row is worth one point more than the last, so three
				// straight wins add 1, 2 and 3 for 6 in total; a miss or timeout resets scoreinc
				// to 0.
				scoreinc++;
			
				scores+=scoreinc;
				score_2.setTextColor(Color.GREEN);
				score_2.setText(Integer.toString(scores));
				init();
			
			}
		}
		
				
	}
	
	
	/**
	 * Saves the best score as the game-over path does, then sets score.back so the onStop that
	 * follows opens nothing besides the levels screen.
	 */
	public void onBackPressed() {
		super.onBackPressed();
		if(scores>high){
			scored.edit().putInt("highscore", scores).commit();
		}
		highshare.arr_level2_high=arr_score.high=scored.getInt("highscore",0);
		arr_score.scored=scores;
		highshare.cnt=false;
		score.back=true;
		Intent levels = new Intent(this, arrange_levels.class);
		startActivity(levels);
		finish();
	}
	
	/**
	 * Runs whenever the screen leaves view: it stops the countdown, saves the best score and
	 * always finishes the activity, so a game left here does not resume.
	 */
	protected void onStop() {
		super.onStop();
		prevent = 1;
		if(scores>high){
			scored.edit().putInt("highscore", scores).commit();
		}
		highshare.arr_level2_high=arr_score.high=scored.getInt("highscore",0);
		arr_score.scored=scores;
		highshare.cnt=false;
	
		// If score.disp or score.back is set, that flag is consumed and nothing else opens;
		// otherwise the minimised screen is shown.
		if(score.disp){
			
			score.disp=false;
		}
		else if(score.back){
			
			score.back=false;
		}
		else {
			Intent minimised = new Intent(this , minimised.class);
			startActivity(minimised);
		}
		finish();
	}
	/**
	 * Counts down over 100 ticks of about 100 ms each, roughly ten seconds; every tick is
	 * published to the UI thread, which either redraws the clock or ends the round.
	 */
	public class timer extends AsyncTask <Void, Void, Void> {
		int count = 0,increm = 0;
	
		@Override
		protected Void doInBackground(Void... params) {
			
			// increm is set before any sleep, so each published tick reports its own index to the
			// UI thread.
			for(int i = 0 ; i < 100 ; i++){
				increm = i;
				if(i == 0){
					try {
						Thread.sleep(100);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					// The first tick always clears prevent, re-arming the countdown after the
					// ended round set it to 1.
					prevent = 0;
					
				}
				
				// Once prevent is 1, the remaining ticks skip their sleep, so the task runs out
				// quickly and onProgressUpdate drops its updates.
				if(i < 100 && i > 0 && prevent == 0){
					try {
						Thread.sleep(100);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					// count becomes 1 on the last tick only while prevent is still 0, which marks
					// a timeout.
					if(i == 99){
						count = 1;
					}
				}
				
				publishProgress(null);
				}
			
			return null;
		}

		@Override
		protected void onProgressUpdate(Void... values) {
			
			super.onProgressUpdate(values);
			
			// A screen already left takes no more ticks, even if this task cleared prevent after
			// the stop.
			if(prevent == 0 && !isFinishing()){
				// count stays 0 until the final tick, so every earlier tick only redraws the
				// clock.
				if(count == 0){
					// From tick 60 on, the clock turns red, at a displayed (100 - 60) / 4 = 10.0.
					if( increm >= 60){
						timer_show.setTextColor(Color.RED);
					}
					else{
						timer_show.setTextColor(Color.CYAN);
					}
					// Displays (100 - tick) / 4, counting down from 25.0 at tick 0 to 0.25 at tick
					// 99 in steps of 0.25.
					timer_show.setText(Float.toString((100-increm)/4.0f));
				}
				else{ //timer is over
					// A timeout costs a life through the same finish ladder as a wrong answer.
					if(finish == 0){
						score_2.setTextColor(Color.RED);
						indi3.setAlpha(0.3f);
						scoreinc = 0;
						init();
					}
					else if(finish == 1){
						score_2.setTextColor(Color.RED);
						indi2.setAlpha(0.3f);
						scoreinc = 0;
						init();
					}
					else if(finish == 2){
						score_2.setTextColor(Color.RED);
						indi1.setAlpha(0.3f);
						if(scores>high){
							scored.edit().putInt("highscore", scores).commit();
						}
						highshare.arr_level2_high=arr_score.high=scored.getInt("highscore",0);
						arr_score.scored=scores;
						highshare.cnt=false;
					
						Intent showLevelScore = new Intent(getApplicationContext(), score_disp_all.class);
						startActivity(showLevelScore);
					}
					finish++;
					
				}
			}
		}
	}
	
}
