/*
 * Holds one row of the tmeasures table and reads, inserts, updates or deletes it. Each operation
 * opens its own PDBHelper and closes it before returning. A Measure built with only a context is
 * new and gets the current date, so save inserts it. One built with an id loads that row, and save
 * then updates it. Numeric fields start at -1 to mark a value the user did not enter, which the
 * MData queries skip.
 */
package taltelin.mfat.classes.measure;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import taltelin.mfat.db.PDBHelper;
import taltelin.mfat.helpers.Utils;

public class Measure {
    public float weight = -1;
    public Integer talia = -1;
    public Integer bedra = -1;
    public Integer gryd = -1;
    public String mDate = "";
    public String photo = "";
    private int measure_id = -1;
    private Context context;

    public Measure(Context context){
        this.context = context;
        mDate = Utils.getDateLine(Utils.getCalendarTime(""), "--");
    }
    /**
     * If no row has this id, the fields keep their defaults while measure_id is still set, so save
     * updates rather than inserts.
     */
    public Measure(Context context, int idWeight){
        this.context = context;
        measure_id = idWeight;
        PDBHelper myDbHelper = new PDBHelper(context);
        SQLiteDatabase mDb = myDbHelper.getReadableDatabase();
        Cursor c = mDb.rawQuery("select * from tmeasures where _id = "+ idWeight, null);
        if (c !=null) {
            if (c.getCount() > 0) {
                c.moveToFirst();
                gryd = Utils.getIntData(c.getString(c.getColumnIndex("gryd")));
                bedra = Utils.getIntData(c.getString(c.getColumnIndex("bedra")));
                talia =  Utils.getIntData(c.getString(c.getColumnIndex("talia")));
                weight =  Utils.getDoubleData(c.getString(c.getColumnIndex("weight")));
                mDate = c.getString(c.getColumnIndex("mdate"));
                photo = c.getString(c.getColumnIndex("photo"));
            }
        }
        if (c!=null)
            c.close();
        mDb.close();
        myDbHelper.close();
        // A NULL photo column reads as null and is normalised here to an empty string.
        if (photo == null)photo = "";
    }

    public void save(){
        PDBHelper myDbHelper = new PDBHelper(context);
        SQLiteDatabase mDb = myDbHelper.getReadableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("weight", weight);
        cv.put("talia", talia);
        cv.put("bedra", bedra);
        cv.put("gryd", gryd);
        cv.put("photo", photo);
        cv.put("mdate", mDate);
        if (measure_id==-1)
            mDb.insert("tmeasures", null, cv);
        else {
            mDb.update("tmeasures", cv, "_id = "+ measure_id, null);
        }
        mDb.close();
        myDbHelper.close();
    }

    /**
     * Only measures loaded by id can be deleted; for a new one this returns without touching the
     * table.
     */
    public void delete() {
        if (measure_id<0) return;
        PDBHelper myDbHelper = new PDBHelper(context);
        SQLiteDatabase mDb = myDbHelper.getReadableDatabase();
        mDb.delete("tmeasures", "_id = "+measure_id, null);
        mDb.close();
        myDbHelper.close();
    }
    /**
     * Removes every row of tmeasures.
     */
    public static void clearData(Context context){
        PDBHelper myDbHelper = new PDBHelper(context);
        SQLiteDatabase mDb = myDbHelper.getReadableDatabase();
        mDb.delete("tmeasures", null, null);
        mDb.close();
        myDbHelper.close();
    }

}
