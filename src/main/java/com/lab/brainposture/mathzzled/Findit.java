package com.lab.brainposture.mathzzled;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.Random;

/**
 * Find level 1, a memory game: the tiles show their numbers for a while, then hide them and show
 * a target, and the player taps the tile that held it. Findit2 and Find_level3 extend it and set
 * only what differs.
 */
public class Findit extends Activity implements View.OnClickListener {
	/**
	 * level is 1, 2 or 3; tiles is how many tiles are in play, show_time how long their numbers
	 * stay on show (ms), and picks how many tiles make up the target.
	 */
	int level = 1, tiles = 6, show_time = 3000, picks = 1;

	Button[] tile = new Button[9];
	Button indi1, indi2, indi3;
	TextView timer_show, target_show, score_2;

	int[] numbers = new int[9];
	int target;
	/**
	 * The first tile tapped when the target is the sum of two, or -1.
	 */
	int first = -1;
	boolean hidden = false;
	/**
	 * Counts the rounds; a timer acts only while its own round is the current one.
	 */
	volatile int round = 0;

	int scores = 0, finish = 0, scoreinc = 0, high;

	SharedPreferences scored;
	Random randomno = new Random();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_findit);

		// getPreferences keeps a file for this activity class alone, so each level keeps its own
		// best under "highscore".
		scored = getPreferences(MODE_PRIVATE);
		highshare.count_here = 0;
		highshare.game_count++;
		high = scored.getInt("highscore", 0);

		int[] ids = {R.id.tile1, R.id.tile2, R.id.tile3, R.id.tile4, R.id.tile5, R.id.tile6,
				R.id.tile7, R.id.tile8, R.id.tile9};
		for (int i = 0; i < 9; i++) {
			tile[i] = (Button) findViewById(ids[i]);
			tile[i].setOnClickListener(this);
			if (i >= tiles)
				tile[i].setVisibility(View.GONE);
		}
		indi1 = (Button) findViewById(R.id.indi1);
		indi2 = (Button) findViewById(R.id.indi2);
		indi3 = (Button) findViewById(R.id.indi3);
		timer_show = (TextView) findViewById(R.id.timer);
		target_show = (TextView) findViewById(R.id.target);
		score_2 = (TextView) findViewById(R.id.score);

		score.level = 999;
		find_score1.level = level;

		init();
	}

	/**
	 * Draws distinct numbers from 1 to 99 for the tiles and a target: one of them, or the sum of
	 * two of them.
	 */
	private void init() {
		int[] nums = new int[tiles];
		for (int i = 0; i < tiles; i++) {
			nums[i] = randomno.nextInt(99) + 1;
			for (int j = 0; j < i; j++) {
				if (nums[i] == nums[j]) {
					i--;
					break;
				}
			}
		}
		int a = randomno.nextInt(tiles);
		int b = (a + 1 + randomno.nextInt(tiles - 1)) % tiles;
		frame(nums, picks == 1 ? nums[a] : nums[a] + nums[b]);
	}

	/**
	 * Shows the numbers of a new round on the tiles and starts its timer, which hides them after
	 * show_time and then gives the player about 10 s.
	 */
	void frame(int[] nums, int target) {
		round++;
		this.target = target;
		first = -1;
		hidden = false;
		for (int i = 0; i < tiles; i++) {
			numbers[i] = nums[i];
			tile[i].setText(Integer.toString(nums[i]));
			tile[i].setAlpha(1.0f);
			tile[i].setEnabled(false);
		}
		target_show.setText("?");
		timer_show.setText("");
		new timer().execute();
	}

	void hide() {
		hidden = true;
		for (int i = 0; i < tiles; i++) {
			tile[i].setText("");
			tile[i].setEnabled(true);
		}
		target_show.setText(Integer.toString(target));
	}

	public void onClick(View v) {
		if (!hidden)
			return;
		for (int i = 0; i < tiles; i++) {
			if (tile[i] != v || i == first)
				continue;
			if (picks == 2 && first < 0) {
				first = i;
				tile[i].setAlpha(0.3f);
				return;
			}
			int found = picks == 2 ? numbers[first] + numbers[i] : numbers[i];
			if (found == target)
				right();
			else
				miss();
			return;
		}
	}

	/**
	 * scoreinc grows with each correct find in a row, and a miss resets it: three in a row add
	 * 1 + 2 + 3 = 6.
	 */
	void right() {
		scoreinc++;
		scores += scoreinc;
		score_2.setTextColor(Color.GREEN);
		score_2.setText(Integer.toString(scores));
		init();
	}

	/**
	 * A wrong tile or a time-out: the indicators are dimmed indi3, then indi2, then indi1, and the
	 * third miss saves the best and opens the score screen.
	 */
	void miss() {
		scoreinc = 0;
		score_2.setTextColor(Color.RED);
		finish++;
		if (finish == 1) {
			indi3.setAlpha(0.3f);
		} else if (finish == 2) {
			indi2.setAlpha(0.3f);
		} else {
			indi1.setAlpha(0.3f);
			round++;
			hidden = false;
			save();
			startActivity(new Intent(getApplicationContext(), score_disp_all.class));
			return;
		}
		init();
	}

	void save() {
		if (scores > high) {
			scored.edit().putInt("highscore", scores).commit();
		}
		int best = scored.getInt("highscore", 0);
		switch (level) {
			case 1:
				highshare.find_level1_high = find_score1.highs = best;
				find_score1.scored = scores;
				break;
			case 2:
				highshare.find_level2_high = find_score2.highs = best;
				find_score2.scored = scores;
				break;
			case 3:
				highshare.find_level3_high = find_score3.highs = best;
				find_score3.scored = scores;
				break;
		}
		highshare.cnt = false;
	}

	public void onBackPressed() {
		super.onBackPressed();
		save();
		// back is set before leaving so that onStop clears it instead of opening the minimised
		// screen.
		score.back = true;
		startActivity(new Intent(this, find_levels.class));
		finish();
	}

	protected void onStop() {
		super.onStop();
		round++;
		save();
		if (score.disp) {
			score.disp = false;
		} else if (score.back) {
			score.back = false;
		} else {
			startActivity(new Intent(this, minimised.class));
		}
		finish();
	}

	/**
	 * Sleeps in 100 ms steps: show_time / 100 steps with the numbers on show, then 100 steps of
	 * countdown, the last of which is a time-out. It stops as soon as its round is over.
	 */
	public class timer extends AsyncTask<Void, Integer, Void> {
		final int my_round = round;

		@Override
		protected Void doInBackground(Void... params) {
			for (int i = -show_time / 100; i < 100 && my_round == round; i++) {
				try {
					Thread.sleep(100);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				publishProgress(i);
			}
			return null;
		}

		@Override
		protected void onProgressUpdate(Integer... step) {
			if (my_round != round)
				return;
			int i = step[0];
			if (i == -1) {
				hide();
			} else if (i == 99) {
				miss();
			} else if (i >= 0) {
				timer_show.setTextColor(i >= 60 ? Color.RED : Color.CYAN);
				timer_show.setText(Float.toString((100 - i) / 10.0f));
			}
		}
	}
}
