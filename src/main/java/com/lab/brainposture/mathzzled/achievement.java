/*
 * Achievements screen that lists one button per earned title and shows the games played and an
 * overall completion percentage. A NOVICE button is always added first; then each of eighteen
 * boolean flags read from highshare, checked in a fixed order, adds its own button and raises the
 * earned-title count. The percentage combines a games-played part worth up to 80 points with an
 * earned-title part worth up to 20 on a scale of 19, and is cut to two decimals before it is
 * shown.
 */
package com.lab.brainposture.mathzzled;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class achievement extends Activity {
     highshare tag;
    /**
     * completion_game ends as a percentage with two decimals; compl_tag_count counts earned flags
     * only, not the NOVICE button.
     */
    float completion_game=0,compl_tag_count=0;
    /**
     * t19 is the NOVICE button and t1 to t18 match the eighteen flags; a button whose flag is
     * false is created but never added.
     */
    Button t1,t2,t3,t4,t5,t6,t7,t8,t9,t10,t11,t12,t13,t14,t15,t16,t17,t18,t19;
    /**
     * Vertical list the earned buttons go into; their order on screen is the order of the checks
     * below.
     */
    LinearLayout lin_butt;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_achievement);
        lin_butt=(LinearLayout)findViewById(R.id.lin_but);
        TextView game_completion=(TextView)findViewById(R.id.completion);

        TextView game_count=(TextView)findViewById(R.id.game_count);
        t1=new Button(this);
        t2=new Button(this);
        t3=new Button(this);
        t4=new Button(this);
        t5=new Button(this);
        t6=new Button(this);
        t7=new Button(this);
        t8=new Button(this);
        t9=new Button(this);
        t10=new Button(this);
        t11=new Button(this);
        t12=new Button(this);
        t13=new Button(this);
        t14=new Button(this);
        t15=new Button(this);
        t16=new Button(this);
        t17=new Button(this);
        t18=new Button(this);
        t19=new Button(this);
        // NOVICE is added without a flag check and is not counted in compl_tag_count.
        t19.setText("NOVICE");
        // setBackground needs API 16, so older devices get a plain color from the gogo resource
        // instead of the drawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            t19.setBackground(getResources().getDrawable(R.drawable.achieve_butto));
        }
        else{
            t19.setBackgroundColor(getResources().getColor(R.color.gogo));
        }
        lin_butt.addView(t19);

        // Each earned flag repeats one pattern: count it, label its button, style it as NOVICE is
        // styled and append it to the list.
        if(tag.kick_start){
            compl_tag_count++;
            t1.setText("KICK STARTED");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                t1.setBackground(getResources().getDrawable(R.drawable.achieve_butto));
            }
            else{
                t1.setBackgroundColor(getResources().getColor(R.color.gogo));
            }
            lin_butt.addView(t1);
        }
        if(tag.amateur){
            compl_tag_count++;
            t2.setText("AMATEUR");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                t2.setBackground(getResources().getDrawable(R.drawable.achieve_butto));
            }
            else{
                t2.setBackgroundColor(getResources().getColor(R.color.gogo));
            }
            lin_butt.addView(t2);
        }

        // shere_flag is the field behind the SHERLOCK title.
        if(tag.shere_flag){
            compl_tag_count++;
            t3.setText("SHERLOCK");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                t3.setBackground(getResources().getDrawable(R.drawable.achieve_butto));
            }
            else{
                t3.setBackgroundColor(getResources().getColor(R.color.gogo));
            }
            lin_butt.addView(t3);
        }
        if(tag.gunner){
            compl_tag_count++;
            t4.setText("GUNNER");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                t4.setBackground(getResources().getDrawable(R.drawable.achieve_butto));
            }
            else{
                t4.setBackgroundColor(getResources().getColor(R.color.gogo));
            }
            lin_butt.addView(t4);
        }
        if(tag.slogger){
            compl_tag_count++;
            t5.setText("SLOGGER");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                t5.setBackground(getResources().getDrawable(R.drawable.achieve_butto));
            }
            else{
                t5.setBackgroundColor(getResources().getColor(R.color.gogo));
            }
            lin_butt.addView(t5);
        }
        // sprinter is the field behind the SPRINTER title.
        if(tag.sprinter){
            compl_tag_count++;
            t6.setText("SPRINTER");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                t6.setBackground(getResources().getDrawable(R.drawable.achieve_butto));
            }
            else{
                t6.setBackgroundColor(getResources().getColor(R.color.gogo));
            }
            lin_butt.addView(t6);
        }
        if(tag.wolverine){
            compl_tag_count++;
            t7.setText("WOLVERINE");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                t7.setBackground(getResources().getDrawable(R.drawable.achieve_butto));
            }
            else{
                t7.setBackgroundColor(getResources().getColor(R.color.gogo));
            }
            lin_butt.addView(t7);
        }
        // Button text may differ from the field name, as MATH JUNKIE here comes from mathjunkie.
        if(tag.mathjunkie){
            compl_tag_count++;
            t8.setText("MATH JUNKIE");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                t8.setBackground(getResources().getDrawable(R.drawable.achieve_butto));
            }
            else{
                t8.setBackgroundColor(getResources().getColor(R.color.gogo));
            }
            lin_butt.addView(t8);
        }
        if(tag.jurassic){
            compl_tag_count++;
            t9.setText("JURASSIC");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                t9.setBackground(getResources().getDrawable(R.drawable.achieve_butto));
            }
            else{
                t9.setBackgroundColor(getResources().getColor(R.color.gogo));
            }
            lin_butt.addView(t9);
        }
        // flash is shown as THE FLASH.
        if(tag.flash){
            compl_tag_count++;
            t10.setText("THE FLASH");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                t10.setBackground(getResources().getDrawable(R.drawable.achieve_butto));
            }
            else{
                t10.setBackgroundColor(getResources().getColor(R.color.gogo));
            }
            lin_butt.addView(t10);
        }
        if(tag.juggler){
            compl_tag_count++;
            t11.setText("JUGGLER");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                t11.setBackground(getResources().getDrawable(R.drawable.achieve_butto));
            }
            else{
                t11.setBackgroundColor(getResources().getColor(R.color.gogo));
            }
            lin_butt.addView(t11);
        }
        if(tag.terminator){
            compl_tag_count++;
            t12.setText("TERMINATOR");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                t12.setBackground(getResources().getDrawable(R.drawable.achieve_butto));
            }
            else{
                t12.setBackgroundColor(getResources().getColor(R.color.gogo));
            }
            lin_butt.addView(t12);
        }
        if(tag.untamed){
            compl_tag_count++;
            t13.setText("UNTAMED");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                t13.setBackground(getResources().getDrawable(R.drawable.achieve_butto));
            }
            else{
                t13.setBackgroundColor(getResources().getColor(R.color.gogo));
            }
            lin_butt.addView(t13);
        }
        if(tag.nash){
            compl_tag_count++;
            t14.setText("NASH");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                t14.setBackground(getResources().getDrawable(R.drawable.achieve_butto));
            }
            else{
                t14.setBackgroundColor(getResources().getColor(R.color.gogo));
            }
            lin_butt.addView(t14);
        }
        if(tag.fibonacci){
            compl_tag_count++;
            t15.setText("FIBONACCI");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                t15.setBackground(getResources().getDrawable(R.drawable.achieve_butto));
            }
            else{
                t15.setBackgroundColor(getResources().getColor(R.color.gogo));
            }
            lin_butt.addView(t15);
        }
        if(tag.master){
            compl_tag_count++;
            t16.setText("MASTER");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                t16.setBackground(getResources().getDrawable(R.drawable.achieve_butto));
            }
            else{
                t16.setBackgroundColor(getResources().getColor(R.color.gogo));
            }
            lin_butt.addView(t16);
        }
        if(tag.expert){
            compl_tag_count++;
            t17.setText("EXPERT");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                t17.setBackground(getResources().getDrawable(R.drawable.achieve_butto));
            }
            else{
                t17.setBackgroundColor(getResources().getColor(R.color.gogo));
            }
            lin_butt.addView(t17);
        }
        // grandmaster is the last of the eighteen counted flags, so compl_tag_count ranges from 0
        // to 18.
        if(tag.grandmaster){
            compl_tag_count++;
            t18.setText("GRAND MASTER");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                t18.setBackground(getResources().getDrawable(R.drawable.achieve_butto));
            }
            else{
                t18.setBackgroundColor(getResources().getColor(R.color.gogo));
            }
            lin_butt.addView(t18);
        }
        // The raw game count is shown as it is; the completion figure below is derived from it.
        game_count.setText(Integer.toString(tag.game_count));
        // Games give up to 70 points over the first 2000, then up to 10 more by 5000.
        if(tag.game_count<2000)
            completion_game=tag.game_count/2000f*70;
        else if(tag.game_count<5000)
            completion_game= 70 + (tag.game_count-2000)/3000f*10;
        else
            completion_game=80;
        // Each earned flag adds 20/19 points; for example 3500 games give 70 + 1500/3000*10 = 75,
        // and 5 flags add 5/19*20 ≈ 5.263, for about 80.263.
        completion_game=completion_game+(compl_tag_count/19)*20;
        // Scaling by 100, truncating to int and dividing back keeps two decimals without rounding,
        // so about 80.263 becomes 8026.3, then 8026, then 80.26.
        completion_game*=100;
        completion_game=(int)completion_game;
        completion_game=completion_game/100;
        // Float.toString prints the float form, so a whole value such as 35 shows as "35.0" and no
        // percent sign is added.
        game_completion.setText(Float.toString(completion_game));
    }
}
