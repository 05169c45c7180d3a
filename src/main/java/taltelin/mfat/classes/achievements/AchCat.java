/*
 * Gives a category's name from a one-based id, returning "?" for any id outside the resource
 * array's range.
 */
package taltelin.mfat.classes.achievements;

import android.content.Context;

import taltelin.mfat.R;

public class AchCat {
    public static String getName(Context context, int c_id){
        if (c_id >= 1 && c_id <= context.getResources().getStringArray(R.array.acvCategory).length)
            return context.getResources().getStringArray(R.array.acvCategory)[c_id-1];
        else return "?";
    }
}
