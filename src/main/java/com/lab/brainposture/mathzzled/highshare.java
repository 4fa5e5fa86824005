/*
 * Holds static, process-wide state shared by the game screens: best scores per game and level,
 * statistics totals, sharing text, achievement and intro flags. The fields reset to these initial
 * values whenever the process starts again. highscores copies the match highs to preferences, but
 * the other fields are kept only in memory as far as shown here.
 */
package com.lab.brainposture.mathzzled;

public class highshare{

//************* Match variables **************************
    static int level1_high = 0;
    static int level2_high = 0;
    static int level3_high = 0;
    static int level4_high = 0;
    static int level5_high = 0;
    //***************** Switch variables*******************************
    static int switch_level1_high=0;
    static int switch_level2_high=0;
    static int switch_level3_high=0;
    //************* Arrange variables*****************8
    static int arr_level1_high = 0;//doesn't exist
    static int arr_level2_high = 0;
    static int arr_level3_high = 0;//doesn't exist
    static int arr_level4_high = 0;
    static int arr_level5_high = 0;

   //********** Find variables************
    static int find_level1_high=0;
    static int find_level2_high=0;
    static int find_level3_high=0;
    static int find_level4_high=0;
    static int find_level5_high=0;



//Stats
    static int game_count=0;
    static int score_sum=0;

//For sharing
    static String for_shere="A";

    //flag
    static boolean shere_flag=false;
//Controller
    //Whether all are played
    static boolean hit_all1=false;//level1
    static boolean hit_all2=false;//level2
    static boolean hit_all3=false;//level3
    static int  tag_no=0; //helps in updating the current game the user is working on

//ACHIEVEMENTS
    //Reaction
    static String first,second,third;
    static boolean startup=false,kick_start=false;
    static boolean amateur=false,gunner=false,slogger=false,sprinter=false,wolverine=false,mathjunkie=false;
    static boolean jurassic=false,captain=false,furious=false,flash=false;
    static boolean juggler=false,terminator=false,untamed=false,nash=false,fibonacci=false,master=false,grandmaster=false,expert=false;
//Whether High_share has already been launched
    static boolean cnt=false;
//Statistics screens
    static int count_here;

//statistics

    static int[] conc_stats_store =new int[20];
    static int[] ref_stats_store =new int[20];
    static int[] mem_stats_store =new int[20];

    /**
     * Float totals for the statistics screens, starting at zero.
     */
    static float stat_final=0f;
    static float ref_stat_final=0f;
    static float mem_stat_final=0f;

    static  float consi_stat=0f;


static int conc_sum=0;
    static int conc_count=0;
    static int consi_count=0;
    static int refl_count=0;

    static  int fconc_sum=0,pass=0;

    static int ref_pass=0;
    static  int fref_sum=0;

    static int ref_count=0;
    static  int ref_sum=0,mem_pass=0;

    static  int fmem_sum=0;

    static int mem_count=0;
    static int mem_sum=0;


//Intro screens
    static boolean once_flag=true,once_again_mainpage=true;

//Names of all levels
    static int match_lev1=0,match_lev2=0,match_lev3=0,match_lev4=0;
    static int arr_lev1=0,arr_lev2=0,arr_lev3=0,arr_lev4=0,arr_lev5=0;
    static int find_lev1=0,find_lev2=0,find_level3=0;
}
