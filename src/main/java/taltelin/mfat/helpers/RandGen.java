/*
 * Builds a random workout plan as text, one line per day, each line holding roundN distinct
 * exercise ids from 1 to exSize. Exercises are sorted into three lists by their stored level. A
 * fixed per-day pattern then picks which lists that day may draw from. A shared use counter limits
 * how often any id is drawn across all days.
 */
package taltelin.mfat.helpers;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Random;

import taltelin.mfat.classes.exercises.ExerciseData;

public class RandGen{

    public static String gen3(Context context, int roundN, int days, int exSize) {
        // The cap grows with the number of slots per exercise. For example, roundN 5, days 10 and
        // exSize 25 give 2 + 50/25 = 4. The check below rejects only counts above 4, so an id can
        // pass it five times.
        final int repeatLimit = 2 + (roundN * days / exSize);
        HashMap<Integer, Integer> uses =  new HashMap<>();
        for (int i = 1; i <= exSize; i++) uses.put(i, 0);
        ArrayList<Integer> hard = new ArrayList<>();
        ArrayList<Integer> normal = new ArrayList<>();
        ArrayList<Integer> easy = new ArrayList<>();
        // Each level goes in one list: level 1 in normal, 2 in hard and 3 in easy.
        for (int i = 1; i <= exSize; i++){
            switch (ExerciseData.getMHard(context, i)) {
                case 1:
                    normal.add(i);
                    break;
                case 2:
                    hard.add(i);
                    break;
                case 3:
                    easy.add(i);
                    break;
            }
        }
        // This pattern is indexed by day number, so more than 21 days throws
        // IndexOutOfBoundsException. A value of 1 allows normal or hard ids, 2 allows any id, and
        // 3 allows hard or easy ids.
        Integer[] roundComplexArr = {2,2,3,1,1,2,3,3,1,2,1,2,3,2,2,2,2,3,3,3,2};
        ArrayList<Integer> roundComplex = new ArrayList<>(Arrays.asList(roundComplexArr));
        Random random = new Random();
        String result = "";
        ArrayList<Integer> newRound;
        for (int roundCount = 0; roundCount < days; roundCount++){
            int rn = roundComplex.get(roundCount);
            newRound = new ArrayList<>();
            while (newRound.size() < roundN){
                int ne = generateNumber(random, 1, exSize);
                if (newRound.contains(ne)) continue;
                if (uses.get(ne)> repeatLimit) continue;

                if (rn == 1) {
                    if (normal.contains(ne) || hard.contains(ne)) newRound.add(ne);
                } else if (rn == 2){
                    newRound.add(ne);
                } else {
                    if (hard.contains(ne) || easy.contains(ne)) newRound.add(ne);
                }
                // Counts every draw that passed the checks above, including draws the day's level
                // filter rejected.
                uses.put(ne, uses.get(ne)+1);
            }
            for (int i = 0; i < newRound.size(); i++) {
                if (!result.equals("")) result +=" ";
                result += newRound.get(i);
            }
            result +="\n";
        }
        return result;
    }
    /**
     * The range includes both ends: min 1 and max 6 give 1 + nextInt(6), so 1 to 6.
     */
    private static int generateNumber(Random randomizer, int min, int max)  {
        return min + randomizer.nextInt((max - min) + 1);
    }

}
