/*
 * Models one reminder row of table tnotif: name, time of day, repeat type and seven weekday flags.
 * The Activity constructor creates an unsaved reminder with nid -1 and every day selected, while
 * the (Context, nid) constructor loads an existing row. save writes the row and then reschedules
 * every reminder's alarms; delete cancels this reminder's alarms and removes its row. Static
 * helpers count rows, list ids and parse the weekday string.
 */
package taltelin.mfat.classes.notifications;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Calendar;

import taltelin.mfat.db.PDBHelper;
import taltelin.mfat.helpers.Utils;

public class NotificationClass {
    /**
     * -1 marks a reminder that is not yet saved: save inserts it and delete returns at once.
     */
    int nid = -1;
    public String name = "";
    public Calendar time;
    int repeatType = 1;
    private Context context;
    /**
     * Seven flags, Monday first at index 0.
     */
    ArrayList<Boolean> dof;
    /**
     * Stored form of dof: the digits 1 to 7 of the selected days.
     */
    private String dofString = "";
    NotificationClass(Activity context){
        this.context = context;
        time = Utils.getCalendarTime("");
        dof = fillDaysOfTheWeek(null);

    }
    NotificationClass(Context context, int nid){
        this.context = context;
        this.nid = nid;
        PDBHelper ph = new PDBHelper(context);
        SQLiteDatabase db = ph.getReadableDatabase();
        Cursor c = db.rawQuery("select * from tnotif where _id = "+nid, null);
        if(c!=null && c.getCount()>0){
            c.moveToFirst();
            name = c.getString(c.getColumnIndex("name"));
            repeatType = c.getInt(c.getColumnIndex("repeatType"));
            dofString = c.getString(c.getColumnIndex("dof"));
            // Only weekly reminders (type 2) use the stored day string; any other type gets all
            // seven flags set to true.
            dof = fillDaysOfTheWeek(repeatType == 2 ? dofString : null);
            time = Utils.getCalendarTime(c.getString(c.getColumnIndex("mtime")));
        } else {
            // If no row matches, defaults are used but nid keeps the value that was passed in.
            time = Utils.getCalendarTime("");
            dof = fillDaysOfTheWeek(null);
        }
        if(c!=null) c.close();
        db.close();
        ph.close();
    }
    public static boolean hasNotifications(Activity context){
        boolean res = false;
        PDBHelper ph = new PDBHelper(context);
        SQLiteDatabase db = ph.getReadableDatabase();
        Cursor c = db.rawQuery("select count(*) as cn from tnotif", null);
        if(c!=null && c.getCount()>0){
            c.moveToFirst();
            if(c.getInt(c.getColumnIndex("cn"))>0) res = true;
        }
        if(c!=null) c.close();
        db.close();
        ph.close();
        return res;
    }
    /**
     * Each flag is true if its digit appears anywhere in v; example: "135" selects Monday,
     * Wednesday and Friday. A null or empty v selects all seven days, so the list always has seven
     * entries.
     */
    static ArrayList<Boolean> fillDaysOfTheWeek(String v){
        ArrayList<Boolean> res = new ArrayList<Boolean>();
        if (v != null && !v.equals("")){
            res.add(v.contains("1"));
            res.add(v.contains("2"));
            res.add(v.contains("3"));
            res.add(v.contains("4"));
            res.add(v.contains("5"));
            res.add(v.contains("6"));
            res.add(v.contains("7"));
        } else for (int i = 0; i<7; ++i) res.add(true);
        return res;
    }
    public static ArrayList<Integer> getNotif(Context context){
        ArrayList<Integer> res = new ArrayList<Integer>();
        PDBHelper ph = new PDBHelper(context);
        SQLiteDatabase db = ph.getReadableDatabase();
        // SQLite's time() takes only the time of day, so ids come back ordered by clock time
        // whatever date mtime holds.
        Cursor c = db.rawQuery("select _id  from tnotif order by time(mtime) asc", null);
        if(c!=null && c.getCount()>0){
            c.moveToFirst();
            while (!c.isAfterLast()){
                res.add(c.getInt(c.getColumnIndex("_id")));
                c.moveToNext();
            }
        }
        if(c!=null) c.close();
        db.close();
        ph.close();
        return res;
    }
    /**
     * True if at least one day is selected; false for a null or empty list.
     */
    boolean checkDof(){
        if(dof!=null && dof.size()!=0){
            for(boolean curDay:dof) if(curDay) return true;
        }
        return false;
    }
    public void save(){
        if(repeatType == 2){
            dofString = "";
            // Inverse of fillDaysOfTheWeek: Monday, Wednesday and Friday selected give "135".
            // Non-weekly reminders store "".
            for(int i = 1; i<=7; ++i)
                if(dof.get(i-1)) dofString=dofString+i;
        } else dofString = "";
        PDBHelper ph = new PDBHelper(context);
        SQLiteDatabase db = ph.getReadableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("repeatType", repeatType);
        cv.put("name", name);
        cv.put("dof", dofString);
        cv.put("mtime", Utils.getDateLine(time, "--"));
        if (nid != -1) {
            db.update("tnotif", cv, "_id = " + nid, null);
            // Cancels this reminder's alarm block after the update; the full reschedule below arms
            // it again from the new values.
            deleteAlarm();
        } else {
            // The new row id is not read back, so nid on this object stays -1.
            db.insert("tnotif", null, cv);
        }
        db.close();
        ph.close();
        // Reschedules every stored reminder, including the one just written.
        NorificationsSetter.setAllNotificationsUpdated(context);
    }
    public void delete(){
        if(nid == -1) return;
        // The alarms are cancelled first because deleteAlarm needs only nid; the row is removed
        // afterwards and nothing is rescheduled.
        deleteAlarm();
        PDBHelper ph = new PDBHelper(context);
        SQLiteDatabase db = ph.getReadableDatabase();
        db.delete("tnotif", "_id = " + nid, null);
        db.close();
        ph.close();
    }
    private void deleteAlarm() {
        new NorificationsSetter(context).deleteNotificationAlarms(nid);
    }
}
