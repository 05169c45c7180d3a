/*
 * Looks up an advice's title and text from two string-array resources, both indexed by the same
 * zero-based id.
 */
package taltelin.mfat.classes;

import android.content.Context;

import taltelin.mfat.R;

public class AdviceData {
    public static String getName(Context context, int a_id){
        return context.getResources().getStringArray(R.array.adviceName)[a_id];
    }
    public static String getDescription(Context context, int a_id){
        return context.getResources().getStringArray(R.array.adviceText)[a_id];
    }
}
