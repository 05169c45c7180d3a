/*
 * Loads one row of tcomplextrain, a single workout day of a program, into public fields by primary
 * key, and writes part of it back. The constructor does the read. updateTimeIfCustom and setData
 * then change the fields in memory, and save persists only act_ids, tdo, tready, trest and hard,
 * so level, cday and ccid are never written. Changes made after construction are lost unless save
 * is called afterwards.
 */
package taltelin.mfat.classes.workout;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Locale;

import taltelin.mfat.R;
import taltelin.mfat.classes.MSettings;
import taltelin.mfat.classes.money.Money;
import taltelin.mfat.classes.program.Complex;
import taltelin.mfat.classes.training.Workout;
import taltelin.mfat.db.PDBHelper;
import taltelin.mfat.helpers.Utils;

public class ComplexTrain {
    public Integer level = 0;
    public Integer cday = 0;
    public Integer tdo = 0;
    public Integer trest = 0;
    public Integer tready = 0;
    /**
     * Stays -1 when no row matches pk_id, because the constructor only assigns fields inside the
     * found branch.
     */
    public int ccid = -1;
    public String line = "";
    public int hard = 1;
    public String exercises = "";
    public int pk_id;
    /**
     * Parsed from act_ids when the row exists, otherwise set to an empty list.
     */
    public ArrayList<Integer> lAct = null;
    private Context cont;
    public ComplexTrain(Context cont, int pk_id) {
        this.cont = cont;
        this.pk_id = pk_id;
        PDBHelper mDBHelper = new PDBHelper(cont);
        SQLiteDatabase mDB = mDBHelper.getReadableDatabase();
        Cursor c = mDB.rawQuery("select ccid, level, cday, cdonet, act_ids, mdate, tdo, trest, tready, hard,payed from tcomplextrain where _id = " + pk_id, null);
        if (c != null && c.getCount() > 0) {
            c.moveToFirst();
            this.ccid = c.getInt(c.getColumnIndex("ccid"));
            this.level = c.getInt(c.getColumnIndex("level"));
            this.hard = c.getInt(c.getColumnIndex("hard"));
            cday = c.getInt(c.getColumnIndex("cday"));
            tdo = c.getInt(c.getColumnIndex("tdo"));
            trest = c.getInt(c.getColumnIndex("trest"));
            tready = c.getInt(c.getColumnIndex("tready"));
            exercises = c.getString(c.getColumnIndex("act_ids"));
            // exercises keeps the raw act_ids text, while line and lAct hold the same text and its
            // parsed list.
            strToAct(c.getString(c.getColumnIndex("act_ids")));
        }else{
            lAct = new ArrayList<Integer>();
        }
        if (c != null) c.close();
        mDBHelper.close();
        mDB.close();
    }

    /**
     * Each of the three settings is checked on its own, so only the timings the user customised
     * replace the loaded values.
     */
    public void updateTimeIfCustom(){
        if(MSettings.isCustomReadyTime(cont)) this.tready = MSettings.getCustomReadyTime(cont);
        if(MSettings.isCustomWorkTime(cont)) this.tdo = MSettings.getCustomWorkTime(cont);
        if(MSettings.isCustomRestTime(cont)) this.trest = MSettings.getCustomRestTime(cont);
    }
    /**
     * Replaces exercises but not line or lAct, so those keep the loaded exercise list until the
     * object is reloaded.
     */
    public void setData(Workout w){
        this.hard = w.getHard();
        this.tdo = w.getTimeDo();
        this.tready = w.getTimePrepare();
        this.trest = w.getTimeRest();
        this.exercises = w.getExercies();
    }
    public void save(){
        PDBHelper mDBHelper = new PDBHelper(cont);
        SQLiteDatabase mDB = mDBHelper.getReadableDatabase();
        // Only the exercise string is passed as a bound argument; the integer fields are
        // concatenated into the SQL text.
        mDB.execSQL("update tcomplextrain set act_ids= ?, tdo = " + tdo + ", tready = " + tready + ", trest = " + trest + ", hard = " + hard + " where _id = " + pk_id, new Object[]{this.exercises});
        mDBHelper.close();
        mDB.close();
    }
    private void strToAct(String st) {
        line = st;
        this.lAct = Utils.getListFromString(line);
    }
    /**
     * With Pro enabled every day is editable; otherwise only days whose program passes isCreated.
     */
    public boolean canBeEdited(){
        if(Money.Companion.isProEnabled(cont))return true;
        return isCreated();
    }
    public String getShortName(){
        // Builds text such as "Day 5." from the day string resource and the day number that
        // Complex.getFinalDay computes from level and cday; Locale.US keeps the digits Latin.
        return String.format(Locale.US, "%s %d.", cont.getString(R.string.day), Complex.getFinalDay(level, cday));
    }
    public boolean isCreated(){
        // True only when ccid is greater than Complex.PROGRAMS_COUNT.
        return this.ccid > Complex.PROGRAMS_COUNT;
    }

}
