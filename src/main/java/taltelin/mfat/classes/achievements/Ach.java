/*
 * Describes achievements. An instance pairs an id with the date it was earned, and static helpers
 * fetch names, text and icons from resources, remember the last achievement, and read earned dates
 * from the tach table. Ids are one-based.
 */
package taltelin.mfat.classes.achievements;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import taltelin.mfat.R;
import taltelin.mfat.db.PDBHelper;

public class Ach {
    public final int id;
    public final String mdate;

    public Ach(int id, String mdate) {
        this.id = id;
        this.mdate = mdate;
    }
    public static String getName(Context context, int a_id){
        // There is no range check here, so an id outside 1 to the array length throws
        // ArrayIndexOutOfBoundsException.
        return context.getResources().getStringArray(R.array.acvNames)[a_id-1];
    }
    static String getDescr(Context context, int a_id){
        return context.getResources().getStringArray(R.array.acvText)[a_id-1];
    }
    public static Integer getIcon(Context context, int a_id){
        TypedArray iconsAch = context.getResources().obtainTypedArray(R.array.achIcons);
        Integer r;
        // Ids outside 1 to achCount fall back to the first icon; e.g. 0 and 38 both read index 0.
        if (a_id>=1 && a_id <= achCount)
            r = iconsAch.getResourceId(a_id-1, 0);
        else {
            r = iconsAch.getResourceId(0, 0);
        }
        iconsAch.recycle();
        return r;
    }
    /**
     * Does the same lookup as getIcon, but on an array the caller got from getIconsAll. The caller
     * must recycle that array itself.
     */
    public static Integer getIconFast(TypedArray iconsAch, int a_id){
        Integer r;
        if (a_id>=1 && a_id <= achCount)
            r = iconsAch.getResourceId(a_id-1, 0);
        else {
            r = iconsAch.getResourceId(0, 0);
        }
        return r;
    }
    public static TypedArray getIconsAll(Context context){
        return context.getResources().obtainTypedArray(R.array.achIcons);
    }

    public static final int achCount = 37;

    public static int getLastAch(Context context){
        return context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).getInt("getLastAch", -1);
    }
    public static void setLastAch(Context context, int ach_id){
        context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).edit().putInt("getLastAch", ach_id).apply();
    }
    /**
     * Returns the first matching row's date, or an empty string when the achievement has no row in
     * tach. The database is opened and closed on every call.
     */
    public static String completedDate(Context context, int a_id){
        String res = "";
        PDBHelper pdbHelper = new PDBHelper(context);
        SQLiteDatabase db = pdbHelper.getWritableDatabase();
        Cursor cursor;
        cursor = db.rawQuery("select mdate from tach where aid = " + a_id, null);
        if (cursor != null && cursor.getCount() > 0){
            cursor.moveToFirst();
            res = cursor.getString(cursor.getColumnIndex("mdate"));
        }
        if (cursor != null) {
            cursor.close();
        }
        db.close();
        pdbHelper.close();
        return res;
    }

}
