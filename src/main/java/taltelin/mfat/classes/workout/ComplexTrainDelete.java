/*
 * Deletes a workout day from a program while keeping that program's activetrain pointer on an
 * existing row. canBeDeleted stops the active program from losing its last day. delete removes the
 * row first and then re-points activetrain, either keeping the current target or falling back to
 * the program's earliest remaining day.
 */
package taltelin.mfat.classes.workout;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import taltelin.mfat.classes.program.Complex;
import taltelin.mfat.db.PDBHelper;

public class ComplexTrainDelete {
    public static boolean canBeDeleted(Context cont, int trCounter){
        // Days of any program other than the active one can be removed without counting.
        if(Complex.getActiveComplex(cont) != trCounter) return true;
        int countPrograms = -1;
        PDBHelper mDBHelper = new PDBHelper(cont);
        SQLiteDatabase mDB = mDBHelper.getReadableDatabase();
        Cursor c = mDB.rawQuery("select count(*) as cn from tcomplextrain where ccid = " + trCounter, null);
        if (c != null && c.getCount() > 0) {
            c.moveToFirst();
            countPrograms = c.getInt(c.getColumnIndex("cn"));
        }
        if(c != null) c.close();
        mDB.close();
        mDBHelper.close();
        // countPrograms stays -1 if the count query returns no row, which gives false; for the
        // active program at least two days must exist, so its last one cannot be deleted.
        return countPrograms > 1;
    }
    public static void delete(Context cont, int ccid, int indexDel){
        PDBHelper mDBHelper = new PDBHelper(cont);
        SQLiteDatabase mDB = mDBHelper.getReadableDatabase();
        // The row is deleted before the replacement is chosen, so the fallback query cannot select
        // it.
        mDB.delete("tcomplextrain", "_id = " + indexDel, null);
        int curTrain = -1;
        Cursor c = mDB.rawQuery("select * from tcomplex where cid = " + ccid, null);
        if (c != null && c.getCount() > 0) {
            c.moveToFirst();
            curTrain = c.getInt(c.getColumnIndex("activetrain"));
        }
        if (c != null) c.close();
        c = mDB.rawQuery("select _id from tcomplextrain where _id = " + curTrain, null);
        // Falls back when the program row is missing, its activetrain points to no existing row,
        // or it points to the row just deleted; e.g. activetrain 12 with indexDel 12 picks the row
        // with the lowest level, then lowest cday.
        if (c == null || curTrain == -1 || c.getCount() == 0 || curTrain == indexDel) {
            if (c != null) c.close();
            c = mDB.rawQuery("select _id as id from tcomplextrain where ccid = " + ccid + " order by level asc, cday asc limit 1", null);
            if (c != null && c.getCount() > 0) {
                c.moveToFirst();
                curTrain = c.getInt(c.getColumnIndex("id"));
            }
        }
        if (c != null) c.close();
        // If the program has no rows left, curTrain keeps the value it had before the fallback
        // query.
        mDB.execSQL("update tcomplex set activetrain=" + curTrain + " where cid = " + ccid);
        mDB.close();
        mDBHelper.close();
    }
}
