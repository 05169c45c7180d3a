/*
 * Loads one completed-workout record from tdcomplex and resolves its program name and day for
 * display. The constructor reads the record, follows c_id into a ComplexTrain to get cday and
 * ccid, then reads the program's stored name from tcomplex and passes it through Complex.getName.
 * hasData records whether the record was found; delete removes it by id.
 */
package taltelin.mfat.classes.workout;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.Calendar;
import java.util.Locale;

import taltelin.mfat.R;
import taltelin.mfat.classes.program.Complex;
import taltelin.mfat.db.PDBHelper;
import taltelin.mfat.helpers.Utils;

public class TrainDone {
    public Calendar date;
    public String actids;
    public int cid = -1;
    public int ldoing = 0;
    public int lcalory = 0;
    public int id;
    public String name = "";
    /**
     * -1 until a linked ComplexTrain supplies its cday.
     */
    private int day = -1;
    public boolean hasData = false;
    private Context context;

    public TrainDone(Context context, int id) {
        this.context = context;
        this.id = id;
        PDBHelper mDBHelper = new PDBHelper(context);
        SQLiteDatabase mDB = mDBHelper.getReadableDatabase();
        Cursor c = mDB.rawQuery("select * from tdcomplex where _id = " + id, null);
        if (c != null && c.getCount() > 0) {
            c.moveToFirst();
            this.ldoing = c.getInt(c.getColumnIndex("ldoing"));
            this.lcalory = c.getInt(c.getColumnIndex("lcalory"));
            this.date = Utils.getCalendarTime(c.getString(c.getColumnIndex("mdate")));
            this.cid = c.getInt(c.getColumnIndex("c_id"));
            this.actids = c.getString(c.getColumnIndex("actids"));
            hasData = true;
            // Closed here because the same variable is reused for the program-name query below.
            c.close();
            if (cid != -1) {
                // Opens its own database connection while mDB is still open.
                ComplexTrain ts = new ComplexTrain(context, cid);
                day = ts.cday;
                if (ts.ccid != -1) {
                    String name = "";
                    // If tcomplex has no matching row, name stays empty and Complex.getName
                    // receives the empty string.
                    c = mDB.rawQuery("select name from tcomplex where cid = " + ts.ccid, null);
                    if (c != null && c.getCount() > 0) {
                        c.moveToFirst();
                        name = c.getString(c.getColumnIndex("name"));
                    }
                    if (c != null) c.close();
                    this.name = Complex.getName(context, ts.ccid, name);
                }
            }
            mDB.close();
            mDBHelper.close();
        } else {
            // Without a record, date is still built (from an empty string) so it is not left null,
            // and hasData stays false.
            this.date = Utils.getCalendarTime("");
            if (c != null) c.close();
            mDB.close();
            mDBHelper.close();
        }
    }
    public String getComplexNameOnly(){
        // An empty name, meaning no program was resolved, shows the custom-program label.
        return this.name.equals("")?context.getString(R.string.customProgram):this.name;
    }
    public String getComplexDay(){
        // Uses the raw cday, e.g. "Day 4.", not the value from Complex.getFinalDay; no program
        // name gives an empty string.
        return this.name.equals("")?"":String.format(Locale.US, "%s %d.", context.getString(R.string.day),this.day);
    }


    public void delete() {
        PDBHelper mDBHelper = new PDBHelper(context);
        SQLiteDatabase mDB = mDBHelper.getReadableDatabase();
        mDB.delete("tdcomplex", "_id = " + id, null);
        mDB.close();
        mDBHelper.close();
    }
}
