/*
 * Turns four scores kept in the shared highshare object into on-screen percentages and animated
 * bars, and holds the math that updates those scores. onCreate reads stat_final, ref_stat_final,
 * mem_stat_final and consi_stat, cuts each to two decimals, shows it as text and grows a bar from
 * zero width. concentrate, reflex and memory follow one pattern: a baseline sum is captured for
 * the first ten rounds, and later rounds compare their average against it. Each clamps its result
 * at zero, stores it back with its baseline and pass counters, and pushes it into a 20-slot
 * history. consistency reads three such histories and writes consi_stat.
 */
package com.lab.brainposture.mathzzled;

import android.app.Activity;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.TextView;

public class statistics extends Activity implements Animation.AnimationListener{

    Button img,img2,img3,img4;
    /**
     * Reused: onCreate first holds the displayed concentration value here, then the bar's x scale;
     * concentrate reads it to choose between its below-70 and 70-or-more formulas.
     */
    float conc_stat;
    highshare stat_attr;
    TextView conc_status;
    Animation scaleit;
    Animation scaleit2;
    Animation scaleit3;
    Animation scaleit4;
    float ref_stat;
    float mem_stat,consi_stat;
    TextView ref_status,mem_status,consi_status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statistics);

        conc_status = (TextView) findViewById(R.id.conc_per);
        ref_status = (TextView) findViewById(R.id.ref_per);
        mem_status = (TextView) findViewById(R.id.mem_per);
        consi_status = (TextView) findViewById(R.id.cons_per);

        // Casting to int after multiplying by 100 truncates to two decimals: 45.678 becomes 4567,
        // then 45.67 on the next line.
        conc_stat = (int) (stat_attr.stat_final * 100);
        conc_stat = conc_stat / 100.0f;
        String tempind = Float.toString(conc_stat);

        conc_status.setText(tempind+" %");

        // Maps the percentage to an x scale of 3.31 per 100 points, so 45.67 gives about 1.51 and
        // the bar ends roughly one and a half times its layout width.
        conc_stat = (float) (conc_stat * 3.31 / 100);

        // Scales x from 0 to the computed value with y fixed at 1; fill-after keeps the bar at its
        // final width after the one-second run.
        scaleit = new ScaleAnimation(0,conc_stat,1,1);
        scaleit.setDuration(1000);
        scaleit.setFillAfter(true);

        img = (Button) findViewById(R.id.testheart);
        img.setAnimation(scaleit);

        ref_stat = (int) (stat_attr.ref_stat_final * 100);
        ref_stat = ref_stat / 100.0f;
        String tempind2 = Float.toString(ref_stat);

        ref_status.setText(tempind2+" %");

        ref_stat = (float) (ref_stat * 3.31 / 100);

        scaleit2 = new ScaleAnimation(0,ref_stat,1,1);
        scaleit2.setDuration(1000);
        scaleit2.setFillAfter(true);

        img2 = (Button) findViewById(R.id.testheart2);
        img2.setAnimation(scaleit2);

        mem_stat = (int) (stat_attr.mem_stat_final * 100);
        mem_stat = mem_stat / 100.0f;
        String tempind3 = Float.toString(mem_stat);

        mem_status.setText(tempind3+" %");

        mem_stat = (float) (mem_stat * 3.31 / 100);

        scaleit3 = new ScaleAnimation(0,mem_stat,1,1);
        scaleit3.setDuration(1000);
        scaleit3.setFillAfter(true);

        img3 = (Button) findViewById(R.id.testheart3);
        img3.setAnimation(scaleit3);

        // consi_stat is a fraction, not a percentage, so it is truncated to two decimals of the
        // fraction: 0.8567 gives 85, then 0.85.
        consi_stat = (int) (stat_attr.consi_stat*100);
        consi_stat = consi_stat/100;
        // Multiplied by 100 only for the text, so 0.85 shows as about 85 %.
        String tempind4 = Float.toString(100*consi_stat);

        consi_status.setText(tempind4+" %");

        // Without the /100 used for the other bars, since the value is already a fraction: 0.85
        // gives a scale of about 2.81.
        consi_stat = (float) (consi_stat*3.31);

        scaleit4 = new ScaleAnimation(0,consi_stat,1,1);
        scaleit4.setDuration(1000);
        scaleit4.setFillAfter(true);

        img4 = (Button) findViewById(R.id.testheart4);
        img4.setAnimation(scaleit4);
    }

    /**
     * Working values for the update methods: the sum since the baseline, its average per round,
     * and that average minus the baseline average.
     */
    float conc_fives, conc_favg, conc_diff;
    float ref_fives,ref_favg,ref_diff;
    float mem_fives,mem_favg,mem_diff;

    /**
     * Only the stat_attr writes below and the history shift outlive the call; the parameters are
     * copies, so the caller sees new values only through stat_attr.
     */
    public void concentrate(int fconc_sum, int pass, float stat_final){
      if(stat_attr.conc_count<=20){
          // For rounds up to ten the running sum becomes the baseline; no score changes, but the
          // current stat_final is still clamped, stored and appended to the history.
          if(stat_attr.conc_count<=10){
              fconc_sum = stat_attr.conc_sum;
          }
          else if(stat_attr.conc_count>10){
              conc_fives = stat_attr.conc_sum - fconc_sum;

              if(pass==10){
                  // Average of the rounds after the baseline, e.g. count 15, sum 6500, baseline
                  // 4000: 2500 over 5 rounds gives 500.
                  conc_favg = (conc_fives/(stat_attr.conc_count - pass));
              }
              else{
                  conc_favg = (conc_fives/(stat_attr.conc_count - 10));
              }

              // fconc_sum/pass is integer division, so a baseline of 4005 over 10 rounds counts as
              // 400; with the 500 above the difference is 100.
              conc_diff = conc_favg - (fconc_sum/pass);

              // A gain replaces the score outright: 100 with conc_stat under 70 gives 100/1000*70
              // = 7; a loss or zero is instead added to the existing score, scaled by 2000 or
              // 3200.
              if(conc_diff>0){
                  if(conc_stat < 70){
                      conc_stat = (conc_diff/1000)*70;
                      stat_final = conc_stat;
                  }
                  else{
                      conc_stat = (conc_diff/2500)*100;
                      stat_final = conc_stat;
                  }
              }
              else{
                  if(conc_stat < 70){
                    stat_final+=((conc_diff/2000)*70);
                  }
                  else{
                      stat_final+=((conc_diff/3200)*100);
                  }
              }
          }
      }
        else{
          // Past 20 rounds the pass count grows by 20, or jumps from 10 to 20, and the round
          // counter is set back to 9 so the next rounds rebuild the baseline.
          if(pass==10){
              pass = 20;
          }
          else{
              pass = pass+20;
          }
          stat_attr.conc_count = 9;
      }

        // A negative score from the additive branch is clamped to zero before it is stored.
        if(stat_final<0){
            stat_final = 0;
        }
        stat_attr.stat_final = stat_final;
        stat_attr.fconc_sum = fconc_sum;
        stat_attr.pass = pass;

      // shift the history left and append the newest score
      for(int l=0;l<19;l++){
          stat_attr.conc_stats_store[l] = stat_attr.conc_stats_store[l+1];
      }
        // Slot 19 always holds the newest score, truncated to int; the value that was in slot 0 is
        // lost.
        stat_attr.conc_stats_store[19] = (int)stat_final;

    }

    /**
     * Same flow as concentrate for the reflex score, with smaller gain divisors (500 and 1500), so
     * a rise of 100 under 70 gives 100/500*70 = 14.
     */
    public void reflex(int ref_sum, int ref_pass, float ref_final){
        if(stat_attr.ref_count<=20){
            if(stat_attr.ref_count<=10){
                ref_sum = stat_attr.ref_sum;
            }
            else if(stat_attr.ref_count>10){
                ref_fives = stat_attr.ref_sum - ref_sum;

                if(ref_pass==10){
                    ref_favg = (ref_fives/(stat_attr.ref_count - ref_pass));
                }
                else{
                    ref_favg = (ref_fives/(stat_attr.ref_count - 10));
                }

                // Integer division again: ref_sum/ref_pass drops the remainder before the
                // difference is taken.
                ref_diff = ref_favg - (ref_sum/ref_pass);

                if(ref_diff>0){
                    if(ref_stat < 70){
                        ref_stat = (ref_diff/500)*70;
                        ref_final = ref_stat;
                    }
                    else{
                        ref_stat = (ref_diff/1500)*100;
                        ref_final = ref_stat;
                    }
                }
                else{
                    if(ref_stat < 70){
                        // Losses use divisors 2000 and 3000, so a drop of 100 under 70 lowers the
                        // score by 3.5.
                        ref_final+=((ref_diff/2000)*70);
                    }
                    else{
                        ref_final+=((ref_diff/3000)*100);
                    }
                }
            }
        }
        else{
            if(ref_pass==10){
                ref_pass = 20;
            }
            else{
                ref_pass = ref_pass+20;
            }
            stat_attr.ref_count = 9;
        }

        if(ref_final<0){
            ref_final = 0;
        }
        stat_attr.ref_stat_final = ref_final;
        stat_attr.fref_sum = ref_sum;
        stat_attr.ref_pass = ref_pass;

        // Same 20-slot history shift as for concentration, newest at index 19.
        for(int l=0;l<19;l++){
            stat_attr.ref_stats_store[l] = stat_attr.ref_stats_store[l+1];
        }
        stat_attr.ref_stats_store[19] = (int)ref_final;

    }

    /**
     * Same flow and divisors as concentrate, applied to the memory counters and history.
     */
    public void memory(int fmem_sum, int mem_pass, float mem_final){
        if(stat_attr.mem_count<=20){
            if(stat_attr.mem_count<=10){
                fmem_sum = stat_attr.mem_sum;
            }
            else if(stat_attr.mem_count>10){
                mem_fives = stat_attr.mem_sum - fmem_sum;

                if(mem_pass==10){
                    mem_favg = (mem_fives/(stat_attr.mem_count - mem_pass));
                }
                else{
                    mem_favg = (mem_fives/(stat_attr.mem_count - 10));
                }

                mem_diff = mem_favg - (fmem_sum/mem_pass);

                if(mem_diff>0){
                    if(mem_stat < 70){
                        // A rise of 250 with mem_stat under 70 sets the score to 250/1000*70 =
                        // 17.5.
                        mem_stat = (mem_diff/1000)*70;
                        mem_final = mem_stat;
                    }
                    else{
                        mem_stat = (mem_diff/2500)*100;
                        mem_final = mem_stat;
                    }
                }
                else{
                    if(mem_stat < 70){
                        mem_final+=((mem_diff/2000)*70);
                    }
                    else{
                        mem_final+=((mem_diff/3200)*100);
                    }
                }
            }
        }
        else{
            if(mem_pass==10){
                mem_pass = 20;
            }
            else{
                mem_pass = mem_pass+20;
            }
            stat_attr.mem_count = 9;
        }

        if(mem_final<0){
            mem_final = 0;
        }
        stat_attr.mem_stat_final = mem_final;
        stat_attr.fmem_sum = fmem_sum;
        stat_attr.mem_pass = mem_pass;

        for(int l=0;l<19;l++){
            stat_attr.mem_stats_store[l] = stat_attr.mem_stats_store[l+1];
        }
        // Newest memory score goes to index 19 after the shift, truncated to int.
        stat_attr.mem_stats_store[19] = (int)mem_final;

    }

    // consistency is 1 minus the average normalized spread of the three score histories
    public void consistency(int concen[],int reflex[],int memory[]){
        // Lows start at 100 and highs at 0, so each array needs 20 entries, and the extremes found
        // assume scores within 0 to 100.
        int conc_low = 100;
        int ref_low = 100;
        int mem_low = 100;
        int conc_high = 0;
        int ref_high = 0;
        int mem_high = 0;
        float conc_diff = 0,ref_diff=0,mem_diff=0;
        float consi_conc_final,consi_ref_final,consi_mem_final;
        float consi_final;

       for(int j=0;j<20;j++){
           if(concen[j]<conc_low){
               conc_low = concen[j];
           }
           if(concen[j]>conc_high){
               conc_high = concen[j];
           }
           if(reflex[j]<ref_low){
               ref_low = reflex[j];
           }
           if(reflex[j]>ref_high){
               ref_high = reflex[j];
           }
           if(memory[j]<mem_low){
               mem_low = memory[j];
           }
           if(memory[j]>mem_high){
               mem_high = memory[j];
           }
       }

        // Midpoint of each history's range; the deviations below are measured from it rather than
        // from the mean.
        float conc_quar = (conc_high+conc_low)/2.0f;
        float ref_quar = (ref_high+ref_low)/2.0f;
        float mem_quar = (mem_high+mem_low)/2.0f;

       // Sums absolute distance from the midpoint: the else branch subtracts a non-positive
       // difference. Scores 40 and 60 with midpoint 50 each add 10.
       for(int w=0;w<20;w++){
           if(concen[w]>conc_quar){
               conc_diff+= concen[w]-conc_quar;
           }
           else{
               conc_diff-= (concen[w]-conc_quar);
           }
           if(reflex[w]>ref_quar){
               ref_diff+= reflex[w]-ref_quar;
           }
           else{
               ref_diff-= (reflex[w]-ref_quar);
           }
           if(memory[w]>mem_quar){
               mem_diff+= memory[w]-mem_quar;
           }
           else{
               mem_diff-= (memory[w]-mem_quar);
           }
       }

        // Stays 1 when every score is equal, so a flat history divides by 20 and adds no spread.
        float conc_for_div = 1;
        float ref_for_div = 1;
        float mem_for_div =  1;

        if(conc_high>conc_quar){
            // Half the range, at least 0.5: scores from 40 to 60 give a midpoint of 50 and a
            // divisor of 10.
            conc_for_div = conc_high-conc_quar;
        }
        if(ref_high>ref_quar){
            ref_for_div = ref_high-ref_quar;
        }
        if(mem_high>mem_quar){
            mem_for_div = mem_high-mem_quar;
        }

        // Mean distance as a share of the half-range, from 0 to 1; a history split evenly between
        // 40 and 60 gives 200/(10*20) = 1.
        consi_conc_final = conc_diff/(conc_for_div*20);
        consi_mem_final = mem_diff/(mem_for_div*20);
        consi_ref_final = ref_diff/(ref_for_div*20);

        consi_final = (consi_conc_final + consi_mem_final + consi_ref_final)/3.0f;
        // Steady histories give values near 1 and widely scattered ones near 0.
        stat_attr.consi_stat = 1 - consi_final;

    }


    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
