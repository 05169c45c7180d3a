/*
 * Rebuilds AlarmManager alarms for the reminders stored in table tnotif.
 * setAllNotificationsUpdated first cancels shown notifications and each stored reminder's alarms,
 * then reads every row and schedules it by repeatType: one inexact daily repeating alarm for type
 * 1, or one-shot alarms over the next seven days on the selected weekdays for type 2. Reminder nid
 * owns alarm ids ALRMS_ID_FIRST + nid*100 through +6. Each id serves as request code, action and
 * extra, so the cancel path can rebuild a matching PendingIntent.
 */
package taltelin.mfat.classes.notifications;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Calendar;

import taltelin.mfat.db.PDBHelper;
import taltelin.mfat.helpers.Utils;

public class NorificationsSetter {
    private Context context;

    NorificationsSetter(Context context){
        this.context = context;
    }

    /**
     * Example: nid 3 owns ids 2292 to 2298; blocks are 100 wide but only 7 ids are used.
     */
    static Integer ALRMS_ID_FIRST = 1992;

    public static void setAllNotificationsUpdated(Context context){
        deleteAllNotifications(context);
        PDBHelper ph = new PDBHelper(context);
        SQLiteDatabase db = ph.getReadableDatabase();
        // Rows whose repeatType is neither 1 nor 2 are read but get no alarm.
        Cursor c = db.rawQuery("select * from tnotif", null);
        if(c!=null && c.getCount()>0){
            c.moveToFirst();
            while (!c.isAfterLast()){
                setNotificationUpdated(context,
                        c.getInt(c.getColumnIndex("_id")),
                        Utils.getCalendarTime(c.getString(c.getColumnIndex("mtime"))),
                        c.getInt(c.getColumnIndex("repeatType")),
                        c.getString(c.getColumnIndex("dof"))
                );
                c.moveToNext();
            }
        }
        if(c!=null) c.close();
        db.close();
        ph.close();
    }
    private static void setNotificationUpdated(Context context, int nid, Calendar mtime, int repeatType, String dofString){
        ArrayList<Boolean> dof = NotificationClass.fillDaysOfTheWeek(dofString);
        NorificationsSetter norificationsSetter = new NorificationsSetter(context);
        Calendar curCalendarTime = Utils.getCalendarTime("");
        // The reference moves one minute ahead so that a reminder set for the current minute is
        // pushed to the next day rather than scheduled in the past.
        curCalendarTime.add(Calendar.MINUTE, 1);
        // Keeps the stored clock time but moves it onto the reference date. Example: reference
        // 10:00 becomes 10:01; a stored 09:30 becomes 09:30 tomorrow, while 10:30 stays today.
        mtime.set(curCalendarTime.get(Calendar.YEAR), curCalendarTime.get(Calendar.MONTH), curCalendarTime.get(Calendar.DATE));
        if(mtime.before(curCalendarTime)) mtime.add(Calendar.DATE, 1);
        if (repeatType==1) {
            int alarmId = NorificationsSetter.ALRMS_ID_FIRST + nid*100;
            norificationsSetter.deleteSingleAlarm(alarmId);
            norificationsSetter.setDailyAlarm(alarmId, mtime.getTimeInMillis());
        } else if (repeatType == 2) {
            // one alarm per day of the coming week, each with its own id
            for(int aId = NorificationsSetter.ALRMS_ID_FIRST + nid*100; aId<NorificationsSetter.ALRMS_ID_FIRST + nid*100+7; ++aId){
                // Slot aId is tied to a day offset, not to a weekday: if mtime starts on a
                // Wednesday, base+0 is Wednesday, base+1 Thursday, and so on. Days that are
                // switched off are skipped, leaving their slot unset.
                if (dof.get(norificationsSetter.getDayOfWeek(mtime)))  {
                    norificationsSetter.deleteSingleAlarm(aId);
                    norificationsSetter.setAlarm(aId,mtime.getTimeInMillis());
                }
                mtime.add(Calendar.DATE, 1);
            }
        }
    }
    private static void deleteAllNotifications(Context context){
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null)
            notificationManager.cancelAll();
        // Each stored reminder's alarms are broadcasts with their own id as request code and
        // action, so each id of its block is cancelled.
        NorificationsSetter norificationsSetter = new NorificationsSetter(context);
        for (int nid : NotificationClass.getNotif(context)) {
            norificationsSetter.deleteNotificationAlarms(nid);
        }
    }

    /**
     * Cancels every alarm of the block that notification nid owns.
     */
    void deleteNotificationAlarms(int nid) {
        // Cancels all seven ids, which covers the weekly scheme; a daily reminder only uses the
        // first id.
        for (int aId = ALRMS_ID_FIRST + nid * 100; aId < ALRMS_ID_FIRST + nid * 100 + 7; ++aId) {
            deleteSingleAlarm(aId);
        }
    }
    /**
     * Converts Calendar's Sunday-first constants to a Monday-first index 0 to 6, the order the dof
     * flags use.
     */
    private int getDayOfWeek(Calendar calendarTime) {
        switch (calendarTime.get(Calendar.DAY_OF_WEEK)){
            case Calendar.MONDAY: return 0;
            case Calendar.TUESDAY: return 1;
            case Calendar.WEDNESDAY: return 2;
            case Calendar.THURSDAY: return 3;
            case Calendar.FRIDAY: return 4;
            case Calendar.SATURDAY: return 5;
            case Calendar.SUNDAY: return 6;
            default: return -1;
        }
    }

    /**
     * One-shot alarm; nothing in this method re-arms it after it fires.
     */
    private void setAlarm(int aId, long timeInMillis) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, Reciever.class);
        intent.setAction(String.valueOf(aId));
        intent.putExtra("extra", aId);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, aId, intent, NotifHelper.Companion.getPendingIntentFlags());
        if (alarmManager != null) {
            alarmManager.set(AlarmManager.RTC_WAKEUP, timeInMillis, pendingIntent);
        }
    }

    private void setDailyAlarm(int aId, long timeInMillis) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, Reciever.class);
        intent.setAction(String.valueOf(aId));
        intent.putExtra("extra", aId);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, aId, intent, NotifHelper.Companion.getPendingIntentFlags());
        if (alarmManager != null) {
            // Inexact repeating: the system may shift each delivery to batch it with other alarms.
            alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, timeInMillis, AlarmManager.INTERVAL_DAY, pendingIntent);
        }
    }

    /**
     * Rebuilds the same component, action and request code used when scheduling, so the
     * PendingIntent matches the scheduled one and cancel removes it; extras play no part in that
     * match.
     */
    void deleteSingleAlarm(int aId) {
        Intent intent = new Intent(context, Reciever.class);
        intent.setAction(String.valueOf(aId));
        intent.putExtra("extra", aId);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, aId, intent, NotifHelper.Companion.getPendingIntentFlags());
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null) {
            alarmManager.cancel(pendingIntent);
        }
        // Also removes any shown notification whose id equals aId.
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.cancel(aId);
        }
    }
}
