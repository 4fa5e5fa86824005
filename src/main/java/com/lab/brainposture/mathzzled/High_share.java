/*
 * Works as a pass-through screen that saves game progress and then moves on. On creation it opens
 * the activity's private preferences and, while high.once_flag is set, loads every stored
 * statistic, badge flag, counter and the three 20-slot score histories into the highshare object
 * high. It then runs the statistics routines and writes those values back. Per-level best scores
 * are merged so that the file and high both end up holding the larger value. Finally it starts a
 * follow-on screen chosen by forswitch.level, and it finishes itself as soon as it is paused, so
 * it does not stay on the back stack.
 */
package com.lab.brainposture.mathzzled;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;

/**
 * Every persisted value passes through high; the int and float fields below are working copies
 * taken from it around each statistics call.
 */
public class High_share extends ActionBarActivity {
	/**
	 * Receives the stored "counter" value in onCreate, or 0 when that key has never been written;
	 * nothing else in this class reads it.
	 */
	int counte_for_level = 0;
	/**
	 * Per-group working copies for the conc, ref and mem groups: the f-prefixed sum and the pass
	 * value, copied from high before each statistics call and written to preferences after it.
	 */
	int fconc_sum, pass, fref_sum, ref_pass, fmem_sum, mem_pass;
    /**
     * Float results for the conc group, copied from high.stat_final; defaults to 0 when "stats_it"
     * is absent.
     */
    float stats_it;
	float ref_stats_it;
	float mem_stats_it;
	/**
	 * Source and destination of every persisted value in onCreate; the load block fills it and
	 * every write reads from it.
	 */
	highshare high = new highshare();
	/**
	 * Only its level field is read, at the end of onCreate, to pick the next screen.
	 */
	score forswitch = new score();
	/**
	 * Stays null until onCreate assigns it, so no method may touch it before onCreate runs.
	 */
	SharedPreferences highscore;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		 
		// getPreferences opens this activity's own private preferences file, named after the
		// class, so every key below is shared only with code that opens the same file. Renaming
		// the class starts from an empty file, where every read returns its default.
		highscore =getPreferences(MODE_PRIVATE);
	
		 // A fresh instance per onCreate; its concentrate, reflex, memory and consistency methods
		 // are the only calls into it here.
		 statistics stats=new statistics();
		 SharedPreferences.Editor editor = highscore.edit();
			editor.putInt("counter", high.count_here);
		 // Falls back to 0 when the file has no "counter" entry.
		 counte_for_level = highscore.getInt("counter", 0);
		
			// Guards the whole load and clears the flag inside, so a later pass that sees
			// once_flag false skips reloading and keeps whatever high already holds.
			if (high.once_flag == true) {
				high.game_count = (highscore.getInt("game_count", 0));
				high.once_flag = false;
				high.tag_no = (highscore.getInt("tagno", 0));
				
				
				// Some keys differ from their field names, such as "lured" for kick_start and
				// "sherlock" for shere_flag; the writes further down use the same keys, so a
				// rename must change both places together.
				high.kick_start = highscore.getBoolean("lured", false);
				high.amateur = highscore.getBoolean("amateur", false);
				high.gunner = highscore.getBoolean("gunner", false);
				high.slogger = highscore.getBoolean("slogger", false);
				high.sprinter = highscore.getBoolean("sprinter", false);
				high.wolverine = highscore.getBoolean("wolverine", false);
				high.mathjunkie = highscore.getBoolean("mathjunkie", false);
				high.jurassic = highscore.getBoolean("jurassic", false);
				high.captain = highscore.getBoolean("captain", false);
				high.shere_flag = highscore.getBoolean("sherlock", false);
				high.furious = highscore.getBoolean("furious", false);
				high.flash = highscore.getBoolean("flash", false);
				high.juggler = highscore.getBoolean("juggler", false);
				high.terminator = highscore.getBoolean("terminator", false);
				high.untamed = highscore.getBoolean("untamed", false);
				high.nash = highscore.getBoolean("nash", false);
				high.fibonacci = highscore.getBoolean("fibonacci", false);
				high.master = highscore.getBoolean("master", false);
				high.expert = highscore.getBoolean("expert", false);
				high.grandmaster = highscore.getBoolean("grandmaster", false);
				high.conc_sum = (highscore.getInt("conc_sum", 0));
				high.conc_count = (highscore.getInt("conc_count", 0));
				high.fconc_sum = (highscore.getInt("fconc_sum",0));
				// The pass keys default to 10, while the sums and stats default to 0. On an empty
				// file this gives pass 10, fconc_sum 0 and stat_final 0.0, and the same defaults
				// apply to ref_pass_it and mem_pass_it.
				high.pass = (highscore.getInt("pass_it", 10));
                high.stat_final= (highscore.getFloat("stats_it", 0));
                high.ref_sum = (highscore.getInt("ref_sum", 0));
				high.ref_count = (highscore.getInt("ref_count", 0));
				high.fref_sum = (highscore.getInt("fref_sum",0));
				high.ref_pass = (highscore.getInt("ref_pass_it", 10));
                high.ref_stat_final= (highscore.getFloat("ref_stats_it", 0));
                high.mem_sum = (highscore.getInt("mem_sum", 0));
				high.mem_count = (highscore.getInt("mem_count", 0));
				high.fmem_sum = (highscore.getInt("fmem_sum",0));
				high.mem_pass = (highscore.getInt("mem_pass_it", 10));
                high.mem_stat_final= (highscore.getFloat("mem_stats_it", 0));
				high.consi_stat = (highscore.getFloat("consti_stats", 0));
				
				// Keys are one-based while indices are zero-based, so "conc5" fills
				// conc_stats_store[4]. Each array needs at least 20 slots, or this block throws
				// ArrayIndexOutOfBoundsException.
				high.conc_stats_store[0] = (highscore.getInt("conc1", 0));
				high.conc_stats_store[1] = (highscore.getInt("conc2", 0));
				high.conc_stats_store[2] = (highscore.getInt("conc3", 0));
				high.conc_stats_store[3] = (highscore.getInt("conc4", 0));
				high.conc_stats_store[4] = (highscore.getInt("conc5", 0));
				high.conc_stats_store[5] = (highscore.getInt("conc6", 0));
				high.conc_stats_store[6] = (highscore.getInt("conc7", 0));
				high.conc_stats_store[7] = (highscore.getInt("conc8", 0));
				high.conc_stats_store[8] = (highscore.getInt("conc9", 0));
				high.conc_stats_store[9] = (highscore.getInt("conc10", 0));
				high.conc_stats_store[10] = (highscore.getInt("conc11", 0));
				high.conc_stats_store[11] = (highscore.getInt("conc12", 0));
				high.conc_stats_store[12] = (highscore.getInt("conc13", 0));
				high.conc_stats_store[13] = (highscore.getInt("conc14", 0));
				high.conc_stats_store[14] = (highscore.getInt("conc15", 0));
				high.conc_stats_store[15] = (highscore.getInt("conc16", 0));
				high.conc_stats_store[16] = (highscore.getInt("conc17", 0));
				high.conc_stats_store[17] = (highscore.getInt("conc18", 0));
				high.conc_stats_store[18] = (highscore.getInt("conc19", 0));
				high.conc_stats_store[19] = (highscore.getInt("conc20", 0));
				
				

				// Same one-based key mapping as the conc block: "ref1" through "ref20" fill
				// indices 0 through 19.
				high.ref_stats_store[0] = (highscore.getInt("ref1", 0));
				high.ref_stats_store[1] = (highscore.getInt("ref2", 0));
				high.ref_stats_store[2] = (highscore.getInt("ref3", 0));
				high.ref_stats_store[3] = (highscore.getInt("ref4", 0));
				high.ref_stats_store[4] = (highscore.getInt("ref5", 0));
				high.ref_stats_store[5] = (highscore.getInt("ref6", 0));
				high.ref_stats_store[6] = (highscore.getInt("ref7", 0));
				high.ref_stats_store[7] = (highscore.getInt("ref8", 0));
				high.ref_stats_store[8] = (highscore.getInt("ref9", 0));
				high.ref_stats_store[9] = (highscore.getInt("ref10", 0));
				high.ref_stats_store[10] = (highscore.getInt("ref11", 0));
				high.ref_stats_store[11] = (highscore.getInt("ref12", 0));
				high.ref_stats_store[12] = (highscore.getInt("ref13", 0));
				high.ref_stats_store[13] = (highscore.getInt("ref14", 0));
				high.ref_stats_store[14] = (highscore.getInt("ref15", 0));
				high.ref_stats_store[15] = (highscore.getInt("ref16", 0));
				high.ref_stats_store[16] = (highscore.getInt("ref17", 0));
				high.ref_stats_store[17] = (highscore.getInt("ref18", 0));
				high.ref_stats_store[18] = (highscore.getInt("ref19", 0));
				high.ref_stats_store[19] = (highscore.getInt("ref20", 0));
				 
				

				// Same mapping again: "mem1" through "mem20" fill indices 0 through 19.
				high.mem_stats_store[0] = (highscore.getInt("mem1", 0));
				high.mem_stats_store[1] = (highscore.getInt("mem2", 0));
				high.mem_stats_store[2] = (highscore.getInt("mem3", 0));
				high.mem_stats_store[3] = (highscore.getInt("mem4", 0));
				high.mem_stats_store[4] = (highscore.getInt("mem5", 0));
				high.mem_stats_store[5] = (highscore.getInt("mem6", 0));
				high.mem_stats_store[6] = (highscore.getInt("mem7", 0));
				high.mem_stats_store[7] = (highscore.getInt("mem8", 0));
				high.mem_stats_store[8] = (highscore.getInt("mem9", 0));
				high.mem_stats_store[9] = (highscore.getInt("mem10", 0));
				high.mem_stats_store[10] = (highscore.getInt("mem11", 0));
				high.mem_stats_store[11] = (highscore.getInt("mem12", 0));
				high.mem_stats_store[12] = (highscore.getInt("mem13", 0));
				high.mem_stats_store[13] = (highscore.getInt("mem14", 0));
				high.mem_stats_store[14] = (highscore.getInt("mem15", 0));
				high.mem_stats_store[15] = (highscore.getInt("mem16", 0));
				high.mem_stats_store[16] = (highscore.getInt("mem17", 0));
				high.mem_stats_store[17] = (highscore.getInt("mem18", 0));
				high.mem_stats_store[18] = (highscore.getInt("mem19", 0));
				high.mem_stats_store[19] = (highscore.getInt("mem20", 0));
                 // Runs only inside the guard and only after all three arrays are filled, so it
                 // sees the stored histories rather than defaults.
                 stats.consistency( high.conc_stats_store, high.ref_stats_store, high.mem_stats_store);

			}
		
		
		
		
			 
		 // Java passes these ints and the float by value, so concentrate cannot change fconc_sum,
		 // pass or stats_it here. The three commits below store exactly the values copied from
		 // high.
		 fconc_sum=high.fconc_sum;
		 pass=high.pass;
		 stats_it=high.stat_final;
		stats.concentrate(fconc_sum, pass, stats_it);
		

		 		// Each edit() call opens its own editor, and each commit() writes to disk
		 		// synchronously, so this group makes three separate writes. The keys must match
		 		// the reads in the load block.
		 		highscore.edit().putInt("fconc_sum",fconc_sum).commit();
				highscore.edit().putInt("pass_it",pass).commit();
		        highscore.edit().putFloat("stats_it",stats_it).commit();
		        // Puts the copies back into high, so high and the file agree for the conc group.
		        high.stat_final=stats_it;
			    high.fconc_sum=fconc_sum;
			    high.pass=pass;
		
		 // Same copy, call and write-back pattern as the conc group, using the ref fields and
		 // keys.
		 fref_sum=high.fref_sum;
		 ref_pass=high.ref_pass;
		 ref_stats_it=high.ref_stat_final;
		 stats.reflex(fref_sum, ref_pass, ref_stats_it);
			    
	
			    highscore.edit().putInt("fref_sum",fref_sum).commit();
			    highscore.edit().putInt("ref_pass_it",ref_pass).commit();
			    highscore.edit().putFloat("ref_stats_it",ref_stats_it).commit();
			    high.ref_stat_final=ref_stats_it;
			    high.fref_sum=fref_sum;
			    high.ref_pass=ref_pass;
			    
			    // Same pattern for the mem group, using the mem_pass_it and mem_stats_it keys.
			    fmem_sum=high.fmem_sum;
				 mem_pass=high.mem_pass;
				 mem_stats_it=high.mem_stat_final;
				 stats.memory(fmem_sum, mem_pass, mem_stats_it);
				    
		
				    highscore.edit().putInt("fmem_sum",fmem_sum).commit();
				    highscore.edit().putInt("mem_pass_it",mem_pass).commit();
				    highscore.edit().putFloat("mem_stats_it",mem_stats_it).commit();
				    high.mem_stat_final=mem_stats_it;
				    high.fmem_sum=fmem_sum;
				    high.mem_pass=mem_pass;
		
		// All 60 history slots are written on every pass, whether or not they were loaded this
		// time, each index going to the key numbered one above it.
		highscore.edit().putInt("conc1",high.conc_stats_store[0]).commit();
		highscore.edit().putInt("conc2",high.conc_stats_store[1]).commit();
		highscore.edit().putInt("conc3",high.conc_stats_store[2]).commit();
		highscore.edit().putInt("conc4",high.conc_stats_store[3]).commit();
		highscore.edit().putInt("conc5",high.conc_stats_store[4]).commit();
		highscore.edit().putInt("conc6",high.conc_stats_store[5]).commit();
		highscore.edit().putInt("conc7",high.conc_stats_store[6]).commit();
		highscore.edit().putInt("conc8",high.conc_stats_store[7]).commit();
		highscore.edit().putInt("conc9",high.conc_stats_store[8]).commit();
		highscore.edit().putInt("conc10",high.conc_stats_store[9]).commit();
		highscore.edit().putInt("conc11",high.conc_stats_store[10]).commit();
		highscore.edit().putInt("conc12",high.conc_stats_store[11]).commit();
		highscore.edit().putInt("conc13",high.conc_stats_store[12]).commit();
		highscore.edit().putInt("conc14",high.conc_stats_store[13]).commit();
		highscore.edit().putInt("conc15",high.conc_stats_store[14]).commit();
		highscore.edit().putInt("conc16",high.conc_stats_store[15]).commit();
		highscore.edit().putInt("conc17",high.conc_stats_store[16]).commit();
		highscore.edit().putInt("conc18",high.conc_stats_store[17]).commit();
		highscore.edit().putInt("conc19",high.conc_stats_store[18]).commit();
		highscore.edit().putInt("conc20",high.conc_stats_store[19]).commit();
		//for reflex
		highscore.edit().putInt("ref1",high.ref_stats_store[0]).commit();
		highscore.edit().putInt("ref2",high.ref_stats_store[1]).commit();
		highscore.edit().putInt("ref3",high.ref_stats_store[2]).commit();
		highscore.edit().putInt("ref4",high.ref_stats_store[3]).commit();
		highscore.edit().putInt("ref5",high.ref_stats_store[4]).commit();
		highscore.edit().putInt("ref6",high.ref_stats_store[5]).commit();
		highscore.edit().putInt("ref7",high.ref_stats_store[6]).commit();
		highscore.edit().putInt("ref8",high.ref_stats_store[7]).commit();
		highscore.edit().putInt("ref9",high.ref_stats_store[8]).commit();
		highscore.edit().putInt("ref10",high.ref_stats_store[9]).commit();
		highscore.edit().putInt("ref11",high.ref_stats_store[10]).commit();
		highscore.edit().putInt("ref12",high.ref_stats_store[11]).commit();
		highscore.edit().putInt("ref13",high.ref_stats_store[12]).commit();
		highscore.edit().putInt("ref14",high.ref_stats_store[13]).commit();
		highscore.edit().putInt("ref15",high.ref_stats_store[14]).commit();
		highscore.edit().putInt("ref16",high.ref_stats_store[15]).commit();
		highscore.edit().putInt("ref17",high.ref_stats_store[16]).commit();
		highscore.edit().putInt("ref18",high.ref_stats_store[17]).commit();
		highscore.edit().putInt("ref19",high.ref_stats_store[18]).commit();
		highscore.edit().putInt("ref20",high.ref_stats_store[19]).commit();
	    //for memory
		highscore.edit().putInt("mem1",high.mem_stats_store[0]).commit();
		highscore.edit().putInt("mem2",high.mem_stats_store[1]).commit();
		highscore.edit().putInt("mem3",high.mem_stats_store[2]).commit();
		highscore.edit().putInt("mem4",high.mem_stats_store[3]).commit();
		highscore.edit().putInt("mem5",high.mem_stats_store[4]).commit();
		highscore.edit().putInt("mem6",high.mem_stats_store[5]).commit();
		highscore.edit().putInt("mem7",high.mem_stats_store[6]).commit();
		highscore.edit().putInt("mem8",high.mem_stats_store[7]).commit();
		highscore.edit().putInt("mem9",high.mem_stats_store[8]).commit();
		highscore.edit().putInt("mem10",high.mem_stats_store[9]).commit();
		highscore.edit().putInt("mem11",high.mem_stats_store[10]).commit();
		highscore.edit().putInt("mem12",high.mem_stats_store[11]).commit();
		highscore.edit().putInt("mem13",high.mem_stats_store[12]).commit();
		highscore.edit().putInt("mem14",high.mem_stats_store[13]).commit();
		highscore.edit().putInt("mem15",high.mem_stats_store[14]).commit();
		highscore.edit().putInt("mem16",high.mem_stats_store[15]).commit();
		highscore.edit().putInt("mem17",high.mem_stats_store[16]).commit();
		highscore.edit().putInt("mem18",high.mem_stats_store[17]).commit();
		highscore.edit().putInt("mem19",high.mem_stats_store[18]).commit();
		highscore.edit().putInt("mem20",high.mem_stats_store[19]).commit();
	    // Stores whatever consi_stat holds after the earlier consistency call, or the loaded value
	    // when that call was skipped.
	    highscore.edit().putFloat("consti_stats",high.consi_stat).commit();
	    // Written before the read-back below, so high.tag_no afterwards equals what the file now
	    // holds.
	    highscore.edit().putInt("tagno", high.tag_no).commit();
	    high.tag_no = (highscore.getInt("tagno", 0));

		// Stores a best score only when high's value is strictly greater. Because the read
		// defaults to 0, a score of 0 or below is never written to an empty slot. For example,
		// with 40 stored and 35 in high, nothing is written; with 50 in high, 50 replaces 40.
		if (high.level1_high > highscore.getInt("level1", 0)) {
				highscore.edit().putInt("level1", high.level1_high).commit();
			}
			if (high.level2_high > highscore.getInt("level2", 0)) {
				highscore.edit().putInt("level2", high.level2_high).commit();
			}
			if (high.level3_high > highscore.getInt("level3", 0)) {
				highscore.edit().putInt("level3", high.level3_high).commit();
			}
			if (high.level4_high > highscore.getInt("level4", 0)) {
				highscore.edit().putInt("level4", high.level4_high).commit();
			}
			if (high.level5_high > highscore.getInt("level5", 0)) {
				highscore.edit().putInt("level5", high.level5_high).commit();
			}
			// The arr group has five levels, like the plain group; find has five and switch has
			// three, each with its own key prefix.
			if (high.arr_level1_high > highscore.getInt("arr_level1", 0)) {
				highscore.edit().putInt("arr_level1", high.arr_level1_high).commit();
			}
			if (high.arr_level2_high > highscore.getInt("arr_level2", 0)) {
				highscore.edit().putInt("arr_level2", high.arr_level2_high).commit();
			}
			if (high.arr_level3_high > highscore.getInt("arr_level3", 0)) {
				highscore.edit().putInt("arr_level3", high.arr_level3_high).commit();
			}
			if (high.arr_level4_high > highscore.getInt("arr_level4", 0)) {
				highscore.edit().putInt("arr_level4", high.arr_level4_high).commit();
			}
			if (high.arr_level5_high > highscore.getInt("arr_level5", 0)) {
				highscore.edit().putInt("arr_level5", high.arr_level5_high).commit();
			}
			if (high.find_level1_high > highscore.getInt("find_level1", 0)) {
				highscore.edit().putInt("find_level1", high.find_level1_high).commit();
			}
			if (high.find_level2_high > highscore.getInt("find_level2", 0)) {
				highscore.edit().putInt("find_level2", high.find_level2_high).commit();
			}
			if (high.find_level3_high > highscore.getInt("find_level3", 0)) {
				highscore.edit().putInt("find_level3", high.find_level3_high).commit();
			}
			if (high.find_level4_high > highscore.getInt("find_level4", 0)) {
				highscore.edit().putInt("find_level4", high.find_level4_high).commit();
			}
			if (high.find_level5_high > highscore.getInt("find_level5", 0)) {
				highscore.edit().putInt("find_level5", high.find_level5_high).commit();
			}
			if (high.switch_level1_high > highscore.getInt("switch_level1", 0)) {
				highscore.edit().putInt("switch_level1", high.switch_level1_high).commit();
			}
			if (high.switch_level2_high > highscore.getInt("switch_level2", 0)) {
				highscore.edit().putInt("switch_level2", high.switch_level2_high).commit();
			}
			if (high.switch_level3_high > highscore.getInt("switch_level3", 0)) {
				highscore.edit().putInt("switch_level3", high.switch_level3_high).commit();
			}
			// Reloads every best score from the file. Following the example above,
			// high.level1_high becomes 40 when 35 was lower, so high ends up holding the larger of
			// the two values.
			high.level1_high = (highscore.getInt("level1", 0));
			high.level2_high = (highscore.getInt("level2", 0));
			high.level3_high = (highscore.getInt("level3", 0));
			high.level4_high = (highscore.getInt("level4", 0));
			high.level5_high = (highscore.getInt("level5", 0));
			high.arr_level1_high = highscore.getInt("arr_level1", 0);
			high.arr_level2_high = highscore.getInt("arr_level2", 0);
			high.arr_level3_high = highscore.getInt("arr_level3", 0);
			high.arr_level4_high = highscore.getInt("arr_level4", 0);
			high.arr_level5_high = highscore.getInt("arr_level5", 0);
			high.find_level1_high = highscore.getInt("find_level1", 0);
			high.find_level2_high = highscore.getInt("find_level2", 0);
			high.find_level3_high = highscore.getInt("find_level3", 0);
			high.find_level4_high = highscore.getInt("find_level4", 0);
			high.find_level5_high = highscore.getInt("find_level5", 0);
			high.switch_level1_high = highscore.getInt("switch_level1", 0);
			high.switch_level2_high = highscore.getInt("switch_level2", 0);
			high.switch_level3_high = highscore.getInt("switch_level3", 0);
			// These counters and flags are written without a comparison, so whatever high holds
			// replaces the stored value, even when it is lower or false.
			highscore.edit().putInt("game_count", high.game_count).commit();
			highscore.edit().putBoolean("lured", high.kick_start).commit();
			highscore.edit().putBoolean("amateur", high.amateur).commit();
			highscore.edit().putBoolean("gunner", high.gunner).commit();
			highscore.edit().putBoolean("slogger", high.slogger).commit();
			highscore.edit().putBoolean("sprinter", high.sprinter).commit();
			highscore.edit().putBoolean("wolverine", high.wolverine).commit();
			highscore.edit().putBoolean("sherlock", high.shere_flag).commit();
			highscore.edit().putBoolean("mathjunkie", high.mathjunkie).commit();
			highscore.edit().putBoolean("jurassic", high.jurassic).commit();
			highscore.edit().putBoolean("captain", high.captain).commit();
			highscore.edit().putBoolean("furious", high.furious).commit();
			highscore.edit().putBoolean("flash", high.flash).commit();
			highscore.edit().putBoolean("juggler", high.juggler).commit();
			highscore.edit().putBoolean("terminator", high.terminator).commit();
			highscore.edit().putBoolean("untamed", high.untamed).commit();
			highscore.edit().putBoolean("nash", high.nash).commit();
			highscore.edit().putBoolean("fibonacci", high.fibonacci).commit();
			highscore.edit().putBoolean("master", high.master).commit();
			highscore.edit().putBoolean("expert", high.expert).commit();
			highscore.edit().putBoolean("grandmaster", high.grandmaster).commit();
			// The plain sums and counts are written here, while the f-prefixed sums were written
			// next to their statistics calls above.
			highscore.edit().putInt("conc_sum", high.conc_sum).commit();
			highscore.edit().putInt("conc_count", high.conc_count).commit();
			highscore.edit().putInt("ref_sum", high.ref_sum).commit();
			highscore.edit().putInt("ref_count", high.ref_count).commit();
			highscore.edit().putInt("mem_sum", high.mem_sum).commit();
			highscore.edit().putInt("mem_count", high.mem_count).commit();
			
		
		
		 
		
			      // forswitch.level picks the next screen: 0 opens Levels, 99 arrange_levels, 999
			      // find_levels, 9999 switch_levels and -1 Mainpage.
			      if(forswitch.level==0){
			    	 
			    	  Intent levels = new Intent(this.getApplicationContext(),Levels.class);
			    	
					    startActivity(levels);
					
			   	      }
			      // The checks are separate ifs, but their values are distinct, so at most one
			      // screen starts. Any other level starts nothing, and this screen stays until it
			      // is paused.
			      if(forswitch.level==99){
			    	
				    	   Intent arr_levels = new Intent(this,arrange_levels.class);
				    	   
				    	    	   startActivity(arr_levels);
				    	
				    	 
			      }
			      if(forswitch.level==999){
			    	  Intent find_levels = new Intent(this.getApplicationContext(),find_levels.class);
			    	   startActivity(find_levels);
					
			     }
			      if(forswitch.level==9999){
			    	  Intent switch_levels = new Intent(this.getApplicationContext(),switch_levels.class);
			    	   startActivity(switch_levels);
					
			     }
		
			      if(forswitch.level==-1){
			    	  Intent mainpage = new Intent(this.getApplicationContext(),Mainpage.class);
					    startActivity(mainpage);
					
					 
			      }
			 
	}
	/**
	 * Finishing on every pause means that, once the screen started above covers this one, it is
	 * destroyed, and going back from that screen never returns here.
	 */
	protected void onPause(){
		super.onPause();
		finish();
		
		
		
	}

}
