/*
 * Decides which achievements have just been earned and writes their completion dates back to the
 * tach table. Construction runs prepareData, which caches a day streak, a count of distinct
 * exercises, per-complex completion counts and total minutes, read from the database and from
 * shared preferences. verifyGet then loads every achievement row, runs checkAch only on rows
 * without a date, stamps the ones that pass and closes the database. The static helpers store
 * one-off events as boolean flags, and accumulated exercise ids as a list, in the "myprefs"
 * preferences, which checkAch and prepareData read later. getAchComment formats the same cached
 * counters as progress text.
 */
package taltelin.mfat.classes.achievements;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import taltelin.mfat.db.PDBHelper;
import taltelin.mfat.helpers.Utils;

public class AchVerifier {
    PDBHelper helper;
    /**
     * Shared by every query method; each one assigns it and closes it before the next query runs,
     * so the queries must not overlap.
     */
    Cursor cursor;
    private int helperDaysAfterMaxCount = 0;
    private int exercisesDoneInFact = 0;
    /**
     * Days counted per complex, indexed by ccid minus one; a ccid with no rows leaves its slot at
     * 0.
     */
    private int[] complexesResults = {0, 0, 0};
    /**
     * Targets compared with complexesResults at the same index by achievements 19 to 21 and shown
     * by getAchComment.
     */
    private int[] complexesTotal = {21, 14, 21};
    private int totalMinutes = 0;
    /**
     * Ids that passed checkAch in the current run; initCheck creates it fresh.
     */
    private ArrayList<Integer> justCompleted;
    private Activity activity;
    SQLiteDatabase sdb;

    /**
     * Opens its own helper and writable database, and clearData later closes both, so verifyGet
     * owns this connection from start to end.
     */
    private AchVerifier(Activity activity) {
        this.activity = activity;
        helper = new PDBHelper(activity);
        sdb = helper.getWritableDatabase();
        prepareData();
    }

    /**
     * Reuses the caller's database and leaves helper unset. The caller keeps the connection open.
     * After construction, the cached counters are ready for getAchComment.
     */
    public AchVerifier(Activity activity, SQLiteDatabase sdb) {
        this.activity = activity;
        this.sdb = sdb;
        prepareData();
        try {
            if (cursor != null) cursor.close();
        } catch (Exception ignored) {
        }
    }

    /**
     * Order matters: initCheck fills justCompleted, setCompleted writes dates for those ids, and
     * only then does clearData close the connection. The list holds only ids that passed in this
     * call, because ids already dated in tach are skipped.
     */
    public static ArrayList<Integer> verifyGet(Activity activity) {
        AchVerifier achVerifier = new AchVerifier(activity);
        achVerifier.initCheck();
        achVerifier.setCompleted();
        achVerifier.clearData();
        return achVerifier.justCompleted;
    }

    /**
     * Nothing in this class clears the flag, so once recorded, the event keeps its achievement
     * eligible on every later check.
     */
    public static void AchHapenned(Context context, int achId) {
        SharedPreferences sp = context.getSharedPreferences("myprefs", Context.MODE_PRIVATE);
        sp.edit().putBoolean("AchHapenned" + achId, true).apply();
    }

    /**
     * Buckets the hour of the given time: 4-7 gives 9, 8-11 gives 10, 12-17 gives 11, 18-23 gives
     * 12, and 0-3 falls through to 13. For example, 02:30 flags 13. Achievement 14 needs all five
     * flags.
     */
    public static void setCheckAch9_13(Context context, String time) {
        Calendar calendar = Utils.getCalendarTime(time);
        int h = calendar.get(Calendar.HOUR_OF_DAY);
        if (h >= 4 && h < 8) AchHapenned(context, 9);
        else if (h >= 8 && h < 12) AchHapenned(context, 10);
        else if (h >= 12 && h < 18) AchHapenned(context, 11);
        else if (h >= 18) AchHapenned(context, 12);
        else AchHapenned(context, 13);

    }

    /**
     * Keeps a running union of exercise ids under one preference key and skips duplicates, so
     * prepareData counts distinct ids. For example, saved [3, 5] plus new [5, 7] stores [3, 5, 7],
     * a count of 3.
     */
    public static void setCheckAch15_18(Context context, String ids) {
        SharedPreferences sp = context.getSharedPreferences("myprefs", Context.MODE_PRIVATE);
        String savedIds = sp.getString("setCheckAch15_18", "");
        ArrayList<Integer> list = Utils.getListFromString(savedIds);
        ArrayList<Integer> newIds = Utils.getListFromString(ids);
        for (Integer aInteger : newIds)
            if (!list.contains(aInteger)) list.add(aInteger);
        sp.edit().putString("setCheckAch15_18", Utils.getStringFromList(list, " ")).apply();
    }


    private void clearData() {
        try{ if (cursor != null) cursor.close(); }catch (Exception ignored){}
        // Closes the database and helper opened by the private constructor, after the cursor.
        sdb.close();
        helper.close();
    }

    private void initCheck() {
        justCompleted = new ArrayList<>();
        HashMap<Integer, Boolean> allachs = new HashMap<>();
        // Each row maps its aid to whether mdate holds a non-empty value. If an aid appears twice,
        // the last row's state wins.
        cursor = sdb.rawQuery("select * from tach", null);
        if (cursor != null)
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                Integer achid;
                boolean completed;
                while (!cursor.isAfterLast()) {
                    achid = cursor.getInt(cursor.getColumnIndex("aid"));
                    completed = !(cursor.getString(cursor.getColumnIndex("mdate")) == null || cursor.getString(cursor.getColumnIndex("mdate")).equals(""));
                    allachs.put(achid, completed);
                    cursor.moveToNext();
                }
            }
        if (cursor != null) cursor.close();

        // Only undated achievements are checked, so earned ones are never re-added. Because a
        // HashMap drives the loop, justCompleted is not guaranteed to be in id order.
        for (Map.Entry<Integer, Boolean> pair : allachs.entrySet()) {
            if (!pair.getValue()) checkAch(pair.getKey());
        }
    }

    private void prepareData() {
        // Each step runs its own query on the shared cursor, one after another. All four counters
        // must be set before checkAch or getAchComment reads them.
        helperDaysAfterMaxCount = getDaysAfterMaxCount();
        SharedPreferences sp = activity.getSharedPreferences("myprefs", Context.MODE_PRIVATE);
        // Number of distinct ids stored by setCheckAch15_18.
        exercisesDoneInFact = Utils.getListFromString(sp.getString("setCheckAch15_18", "")).size();
        setComplexDoneCount();
        totalMinutes = getTotalMinutes();
    }


    private boolean isAchHapenned(int achid) {
        SharedPreferences sp = activity.getSharedPreferences("myprefs", Context.MODE_PRIVATE);
        return sp.getBoolean("AchHapenned" + achid, false);
    }

    private void setCompleted() {
        // One ContentValues is reused because every row gets the same date string, built by
        // Utils.getDateLine with '-' separators. Each id is matched against the _id column.
        ContentValues values = new ContentValues();
        String date = Utils.getDateLine(Utils.getCalendar(""), "-");
        for (int i = 0; i < justCompleted.size(); i++) {
            values.put("mdate", date);
            sdb.update("tach", values, "_id = " + justCompleted.get(i), null);
        }
    }

    private void checkAch(int achid) {

        // Ids 18 and 34 share the threshold of 60 distinct exercises.
        switch (achid) {
            case 1:
                if (isAchHapenned(1)) justCompleted.add(1);
                break;
            case 2:
                if (isAchHapenned(2)) justCompleted.add(2);
                break;
            case 3:
                if (isAchHapenned(3)) justCompleted.add(3);
                break;
            case 4:
                if (isAchHapenned(4)) justCompleted.add(4);
                break;
            case 5:
                // Streak thresholds are 3, 7, 14 and 30 days. For example, a streak of 7 passes
                // both 5 and 6 in the same run.
                if (helperDaysAfterMaxCount >= 3) justCompleted.add(5);
                break;
            case 6:
                if (helperDaysAfterMaxCount >= 7) justCompleted.add(6);
                break;
            case 7:
                if (helperDaysAfterMaxCount >= 14) justCompleted.add(7);
                break;
            case 8:
                if (helperDaysAfterMaxCount >= 30) justCompleted.add(8);
                break;
            case 9:
                if (isAchHapenned(9)) justCompleted.add(9);
                break;
            case 10:
                if (isAchHapenned(10)) justCompleted.add(10);
                break;
            case 11:
                if (isAchHapenned(11)) justCompleted.add(11);
                break;
            case 12:
                if (isAchHapenned(12)) justCompleted.add(12);
                break;
            case 13:
                if (isAchHapenned(13)) justCompleted.add(13);
                break;
            case 14:
                if (isAchHapenned(9) && isAchHapenned(10) && isAchHapenned(11) && isAchHapenned(12) && isAchHapenned(13))
                    justCompleted.add(14);
                break;
            case 15:
                if (exercisesDoneInFact >= 15) justCompleted.add(15);
                break;
            case 16:
                if (exercisesDoneInFact >= 30) justCompleted.add(16);
                break;
            case 17:
                if (exercisesDoneInFact >= 45) justCompleted.add(17);
                break;
            case 18:
                if (exercisesDoneInFact >= 60) justCompleted.add(18);
                break;
            case 19:
                if (complexesResults[0] >= complexesTotal[0]) justCompleted.add(19);
                break;
            case 20:
                if (complexesResults[1] >= complexesTotal[1]) justCompleted.add(20);
                break;
            case 21:
                if (complexesResults[2] >= complexesTotal[2]) justCompleted.add(21);
                break;
            case 22:
                if (isAchHapenned(22)) justCompleted.add(22);
                break;
            case 23:
                if (isAchHapenned(23)) justCompleted.add(23);
                break;
            case 24:
                if (isAchHapenned(24)) justCompleted.add(24);
                break;
            case 25:
                if (isAchHapenned(25)) justCompleted.add(25);
                break;
            case 26:
                if (isAchHapenned(26)) justCompleted.add(26);
                break;
            case 27:
                // Minute thresholds rise from 50 to 700, with 1000 under id 36. For example, a
                // total of 260 passes 27, 28 and 29 at once.
                if (totalMinutes >= 50) justCompleted.add(27);
                break;
            case 28:
                if (totalMinutes >= 100) justCompleted.add(28);
                break;
            case 29:
                if (totalMinutes >= 250) justCompleted.add(29);
                break;
            case 30:
                if (totalMinutes >= 500) justCompleted.add(30);
                break;
            case 31:
                if (totalMinutes >= 700) justCompleted.add(31);
                break;
            case 32:
                if (isAchHapenned(32)) justCompleted.add(32);
                break;
            case 33:
                if (isAchHapenned(33)) justCompleted.add(33);
                break;
            case 34:
                if (exercisesDoneInFact >= 60) justCompleted.add(34);
                break;
            case 35:
                if (exercisesDoneInFact >= 100) justCompleted.add(35);
                break;
            case 36:
                if (totalMinutes >= 1000) justCompleted.add(36);
                break;
            case 37:
                if (isAchHapenned(37)) justCompleted.add(37);
                break;
        }

    }

    /**
     * Returns current/target progress for counter-based ids; for example, 120 total minutes for id
     * 29 gives "120/250". Flag-based and unlisted ids get an empty string. Targets here repeat
     * those in checkAch, so changing one requires changing the other.
     */
    public String getAchComment(int achid) {
        switch (achid) {
            case 5:
                return String.format(Locale.US, "%d/3", helperDaysAfterMaxCount);
            case 6:
                return String.format(Locale.US, "%d/7", helperDaysAfterMaxCount);
            case 7:
                return String.format(Locale.US, "%d/14", helperDaysAfterMaxCount);
            case 8:
                return String.format(Locale.US, "%d/30", helperDaysAfterMaxCount);
            case 15:
                return String.format(Locale.US, "%d/15", exercisesDoneInFact);
            case 16:
                return String.format(Locale.US, "%d/30", exercisesDoneInFact);
            case 17:
                return String.format(Locale.US, "%d/45", exercisesDoneInFact);
            case 18:
                return String.format(Locale.US, "%d/60", exercisesDoneInFact);
            case 19:
                return String.format(Locale.US, "%d/%d", complexesResults[0], complexesTotal[0]);
            case 20:
                return String.format(Locale.US, "%d/%d", complexesResults[1], complexesTotal[1]);
            case 21:
                return String.format(Locale.US, "%d/%d", complexesResults[2], complexesTotal[2]);
            case 27:
                return String.format(Locale.US, "%d/50", totalMinutes);
            case 28:
                return String.format(Locale.US, "%d/100", totalMinutes);
            case 29:
                return String.format(Locale.US, "%d/250", totalMinutes);
            case 30:
                return String.format(Locale.US, "%d/500", totalMinutes);
            case 31:
                return String.format(Locale.US, "%d/700", totalMinutes);
            case 34:
                return String.format(Locale.US, "%d/60", exercisesDoneInFact);
            case 35:
                return String.format(Locale.US, "%d/100", exercisesDoneInFact);
            case 36:
                return String.format(Locale.US, "%d/1000", totalMinutes);
        }
        return "";
    }

    // Longest streak of consecutive training days
    private int getDaysAfterMaxCount() {
        // Dates come back distinct and sorted, so each row is compared with the previous date
        // advanced by one day. currentCount counts consecutive links rather than days, hence the
        // final + 1. For example, days 1, 2, 3, 5, 6 give runs of 2 and 1 links and return 3. A
        // single day returns 1, and no rows return 0.
        String sql = "select DISTINCT strftime('%Y-%m-%d',mdate) as m_date from tdcomplex order by m_date";
        cursor = sdb.rawQuery(sql, null);
        if (cursor != null)
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                Calendar c1 = Utils.getCalendar(cursor.getString(cursor.getColumnIndex("m_date")));
                Calendar c2;
                int maxCount = 0;
                int currentCount = 0;
                cursor.moveToNext();
                while (!cursor.isAfterLast()) {
                    c2 = Utils.getCalendar(cursor.getString(cursor.getColumnIndex("m_date")));
                    c1.add(Calendar.DATE, 1);
                    // A link counts only when Calendar.equals holds between this row's value and
                    // the advanced previous one.
                    if (c2.equals(c1)) currentCount++;
                    else {
                        if (currentCount > maxCount) maxCount = currentCount;
                        currentCount = 0;
                    }
                    // c1 becomes a separate copy of this row's date, so advancing it on the next
                    // pass leaves c2's object untouched.
                    c1 = (Calendar) c2.clone();
                    cursor.moveToNext();
                }
                cursor.close();
                if (currentCount > maxCount) maxCount = currentCount;
                return maxCount + 1;
            }
        if (cursor != null) cursor.close();
        return 0;
    }


    private void setComplexDoneCount() {
        // Counts, for each ccid from 1 to 3, the rows whose cdonet is positive. Ccids 1, 2 and 3
        // land at index 0, 1 and 2.
        String sql = "select ccid, sum(case when cdonet > 0 then 1 else 0 end) as totalDaysCompleted from tcomplextrain  where ccid <= 3 group by ccid";
        cursor = sdb.rawQuery(sql, null);
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    switch (cursor.getInt(cursor.getColumnIndex("ccid"))) {
                        case 1:
                            complexesResults[0] = cursor.getInt(cursor.getColumnIndex("totalDaysCompleted"));
                            break;
                        case 2:
                            complexesResults[1] = cursor.getInt(cursor.getColumnIndex("totalDaysCompleted"));
                            break;
                        case 3:
                            complexesResults[2] = cursor.getInt(cursor.getColumnIndex("totalDaysCompleted"));
                            break;
                    }
                    cursor.moveToNext();
                }
            }
        }
        if (cursor != null) cursor.close();
    }

    private int getTotalMinutes() {
        String sql = "select sum(ldoing) as stime from tdcomplex";
        cursor = sdb.rawQuery(sql, null);
        if (cursor != null)
            if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            int totalTime = cursor.getInt(cursor.getColumnIndex("stime"));
            cursor.close();
            // Integer division truncates, so a sum of 179 yields 2.
            return totalTime / 60;
        }
        if (cursor != null) cursor.close();
        return 0;
    }


}
