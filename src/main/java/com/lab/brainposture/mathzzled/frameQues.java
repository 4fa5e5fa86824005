/*
 * Provides helpers for ordering puzzles. randomize shuffles the first no values of an array in
 * place, correctness checks whether the values laid out by their chosen positions run ascending or
 * descending, and check is a linear membership test.
 */
package com.lab.brainposture.mathzzled;

import java.util.Random;

public class frameQues
{
    Random random = new Random();
    /**
     * Only shuffles nums; order is not read here.
     */
    public void framequestion(int nums[], int order[], int no)
    {
        randomize(nums, no);
    }
    /**
     * Places nums[0] in a random slot of a scratch array, then draws each next value's slot again
     * and again until it hits one still holding 9999, and copies the result back. Needs no of at
     * least 1, since nextInt(0) throws, and values different from 9999, which marks an empty slot.
     */
    public void randomize(int nums[], int no)
    {
        int temp=random.nextInt(no);
        int temparray[]=new int[no];
        for (int i=0; i<no; i++)
            temparray[i]=9999;        //This could mean any random big number for comparison.
        temparray[temp]=nums[0];
        for (int i=1; i<no; i++)
        {
            temp=random.nextInt(no);
            while (temparray[temp] != 9999)
                temp=random.nextInt(no);    //Keep trying till get a new number.
            if (temparray[temp] == 9999)
                temparray[temp]=nums[i];
        }
        for (int i=0; i<no; i++)
            nums[i]=temparray[i];
    }
    /**
     * order[j] is the 1-based position given to check[j], so sorted lists the values by position.
     * For example, check {5,2,8} with order {2,1,3} gives sorted {2,5,8}, which passes for toggle
     * 1. Toggle 1 needs a non-decreasing run and toggle 0 a non-increasing one, and equal
     * neighbours pass either way. Any other toggle returns 1. A position missing from order leaves
     * that slot at 0, and if a position repeats, the last j wins.
     */
    public int correctness(int check[], int order[], int no, int toggle)
    {
        int sorted[]=new int[no];
        for (int i=0; i<no; i++)
        {
            for (int j=0; j<no; j++)
            {
                if (order[j]==i+1)
                    sorted[i]=check[j];
            }
        }
        if(toggle == 1)
        {
            for (int i = 0; i < no - 1; i++) {
                if (sorted[i] > sorted[i + 1])
                    return 0;
            }
        }
        else if(toggle==0)
        {
            for (int i = 0; i < no - 1; i++)
            {
                if (sorted[i] < sorted[i + 1])
                    return 0;
            }
        }
        return 1;
    }
    /**
     * Returns 1 if check appears among the first dim entries of coll, and 0 otherwise; dim must
     * not exceed coll's length.
     */
    public int check(int coll[], int check, int dim)
    {
        for (int i = 0; i < dim; i++)
        {
            if (coll[i] == check)
                return 1;
        }
        return 0;
    }
}
