/*
 * Models a training program as a tcomplex row, with its workouts as tcomplextrain rows linked by
 * ccid. The constructor loads the row and uses localized name and description for built-in ids. It
 * picks a first workout when none is active and counts all workouts and the finished ones. Static
 * helpers read or write the same tables directly, and each opens and closes its own PDBHelper
 * connection. The chosen program lives in shared preferences under "activecomplex". setCTrainDone
 * marks a workout done, then moves the program's activetrain to the next workout in level and day
 * order.
 */
package taltelin.mfat.classes.program;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import taltelin.mfat.R;
import taltelin.mfat.classes.exercises.ExerciseData;
import taltelin.mfat.classes.money.Money;
import taltelin.mfat.classes.training.Workout;
import taltelin.mfat.db.PDBHelper;
import taltelin.mfat.helpers.Utils;

public class Complex {
    /**
     * Ids 1 through this value are built-in programs whose texts come from the cname and cdescr
     * arrays. Higher ids are user-made.
     */
    public static int PROGRAMS_COUNT = 3;
    public int cid;
    public String name = "";
    String descr;
    public int hard = 0;
    /**
     * Id of the tcomplextrain row to do next. -1 means no row is stored.
     */
    public int activeTrain = -1;
    public int trainCnt = 0, trainCntDone = 0;
    private Context cont;
    int deleted = 0;
    int avgTime = 0;
    /**
     * The tcomplex _id of the loaded row. It stays -1 when no row matched, which makes save
     * insert, and saveData matches rows by it.
     */
    private int pk_id = -1;
    public Complex(Context cont, Integer complex) {
        cid=complex;
        this.cont = cont;
        PDBHelper mDBHelper = new PDBHelper(this.cont);
        SQLiteDatabase db = mDBHelper.getReadableDatabase();
        // When no row matches, the fields keep their defaults and pk_id stays -1.
        Cursor cursor = db.rawQuery("select * from tcomplex where cid = "+complex, null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            this.name = cursor.getString(cursor.getColumnIndex("name"));
            this.pk_id = cursor.getInt(cursor.getColumnIndex("_id"));
            this.deleted = cursor.getInt(cursor.getColumnIndex("deleted"));
            this.hard = cursor.getInt(cursor.getColumnIndex("hard"));
            this.activeTrain = cursor.getInt(cursor.getColumnIndex("activetrain"));
        }
        if (cursor != null) {
            cursor.close();
        }
        // For a built-in id the stored name is replaced by the localized one. For example, cid 2
        // takes cname[1], whatever the row holds.
        if (complex <= PROGRAMS_COUNT) this.name = getName(cont, complex); //re-set name if complex=default
        this.descr = getDescr(cont, complex);
        // Falls back to the program's first workout by level, then day. This choice lives only in
        // memory and is not written back.
        if (this.activeTrain == -1) {
            Cursor cursor1 = db.rawQuery("select _id as id from tcomplextrain where ccid = "+this.cid+" order by level asc, cday asc limit 1", null);
            if (cursor1 != null && cursor1.getCount() > 0) {
                cursor1.moveToFirst();
                this.activeTrain = cursor1.getInt(cursor1.getColumnIndex("id"));
            }
            if (cursor1 != null) {
                cursor1.close();
            }
        }
        // cnt
        Cursor cursor1 = db.rawQuery("select count(*) as trainCnt,    sum(case when cdonet > 0 then 1 else 0 end) as trainCntDone from tcomplextrain where ccid = "+this.cid, null);
        // trainCnt counts every workout of the program, and trainCntDone counts those whose cdonet
        // is above zero.
        if (cursor1!=null && cursor1.getCount() > 0) {
            cursor1.moveToFirst();
            this.trainCnt = cursor1.getInt(cursor1.getColumnIndex("trainCnt"));
            this.trainCntDone = cursor1.getInt(cursor1.getColumnIndex("trainCntDone"));
        }
        if (this.name==null || this.name.equals("")) {
            // A program with id 4 and an empty name takes the fourth entry of both the name and
            // description arrays.
            if (cid==4) {//get new name
                this.name = cont.getResources().getStringArray(R.array.cname)[3];
                this.descr = cont.getResources().getStringArray(R.array.cdescr)[3];
            }
        }
        if (cursor1 != null) {
            cursor1.close();
        }
        db.close();
        mDBHelper.close();
    }
    /**
     * Without pro, a workout may be added only while the program has fewer than five. With four
     * workouts one more is allowed; with five none is.
     */
    public boolean canCreateWorkout() {
        return Money.Companion.isProEnabled(cont) ||
                trainCnt < 5;
    }

    /**
     * Points activetrain at the workout with the lowest _id, which is not necessarily first in
     * level and day order. Done flags are left as they are.
     */
    public static void repeatProgram(Context cont, int cid) {
        PDBHelper mDBHelper = new PDBHelper(cont);
        SQLiteDatabase db = mDBHelper.getReadableDatabase();
        //set active to firstTrain
        Cursor cursor = db.rawQuery("select _id from tcomplextrain where ccid = "+cid+" order by _id asc limit 1", null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            ContentValues clrV = new ContentValues();
            clrV.put("activetrain", cursor.getInt(cursor.getColumnIndex("_id")));
            db.update("tcomplex", clrV, "cid = " + cid, null);
            clrV.clear();
        }
        if (cursor != null) {
            cursor.close();
        }
        db.close();
        mDBHelper.close();
    }

    /**
     * Resolves the same way as the constructor: the stored activetrain, else the first workout by
     * level then day, else -1 when the program has no workouts.
     */
    public static int GetActiveTrain(Context cont, int complex) {
        int currentComplex = complex;
        PDBHelper mDBHelper = new PDBHelper(cont);
        SQLiteDatabase db = mDBHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("select activeTrain from tcomplex where cid = "+currentComplex, null);
        int activeTrain = -1;
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            activeTrain = cursor.getInt(cursor.getColumnIndex("activetrain"));
        }
        if (activeTrain == -1) {
            // The first cursor is closed here because the variable is reused for the fallback
            // query.
            if (cursor != null) cursor.close();
            cursor = db.rawQuery("select _id from tcomplextrain where ccid = " + currentComplex + " order by level asc, cday asc limit 1", null);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                activeTrain = cursor.getInt(cursor.getColumnIndex("_id"));
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        db.close();
        mDBHelper.close();
        return activeTrain;
    }
    /**
     * Returns the localized name for built-in ids and def for any other id. The two-argument
     * overload returns "" instead.
     */
    public static String getName(Context cont, int complex, String def) {
        String s = "";
        if (complex >=1 && complex<=PROGRAMS_COUNT) s=cont.getResources().getStringArray(R.array.cname)[complex-1];
        else s = def;
        return s;
    }
    public static String getName(Context cont, int complex) {
        String s = "";
        if (complex >=1 && complex<=PROGRAMS_COUNT) s=cont.getResources().getStringArray(R.array.cname)[complex-1];
        return s;
    }
    /**
     * Every id outside the built-in range shares the same personal-program description.
     */
    private static String getDescr(Context cont, int complex) {
        String s = "";
        if (complex >=1 && complex<=PROGRAMS_COUNT) s=cont.getResources().getStringArray(R.array.cdescr)[complex-1];
        else s = cont.getString(R.string.complexPersonal);
        return s;
    }
    public static boolean isCreated(int complex) {
        return complex>PROGRAMS_COUNT;
    }

    /**
     * Activates the lowest cid not marked deleted, and a null deleted counts as kept. If every row
     * is deleted, the preference is left unchanged.
     */
    static void setTopComplexToActive(Context cont) {
        PDBHelper mDBHelper = new PDBHelper(cont);
        SQLiteDatabase db = mDBHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("select cid from tcomplex where deleted is null or deleted != "+1+" order by cid asc limit 1", null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            setActiveComplex(cont, cursor.getInt(cursor.getColumnIndex("cid")));
        }
        if (cursor != null) {
            cursor.close();
        }
        db.close();
        mDBHelper.close();
    }

    static boolean checkComplexHasTrains(Context cont, int cid) {
        PDBHelper mDBHelper = new PDBHelper(cont);
        SQLiteDatabase db = mDBHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("select count(*) as cnt from tcomplextrain where ccid = "+cid, null);
        boolean res = false;
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            if (cursor.getInt(cursor.getColumnIndex("cnt")) > 0) res = true;
        }
        if (cursor != null) {
            cursor.close();
        }
        db.close();
        mDBHelper.close();
        return res;
    }
    /**
     * Integer mean of the exercises' hardness, truncated. For example, 3, 4 and 4 give 11 / 3 = 3.
     * A null or empty id list returns 0 before dividing.
     */
    static Integer getAvgHard(Context cont, String actids) {
        ArrayList<Integer> arrayList = Utils.getListFromString(actids);
        if (arrayList==null || arrayList.size()==0) return 0;
        int avgH = 0;
        for (int i=0;i<arrayList.size();i++) {
            avgH += ExerciseData.getMHard(cont, arrayList.get(i));
        }
        avgH = avgH / arrayList.size();
        return avgH;
    }
    /**
     * Marks the workout done and stamps mdate with now. Only after this connection is closed does
     * it advance the program's pointer.
     */
    public static void setCTrainDone(Context cont, Integer ctrain) {
        PDBHelper mDBHelper = new PDBHelper(cont);
        SQLiteDatabase db = mDBHelper.getReadableDatabase();
        ContentValues clrV = new ContentValues();
        clrV.put("cdonet", 1);
        clrV.put("mdate", Utils.getNowToDb());
        db.update("tcomplextrain", clrV, "_id = "+ctrain, null);
        db.close();
        mDBHelper.close();
        updateActiveTrain(cont, ctrain);
    }
    /**
     * Finds the program that owns ctrain and walks its workouts in level then day order. It takes
     * the workout right after ctrain unless that one is locked. When ctrain is last, absent, or
     * followed by a locked workout, activetrain is set to ctrain itself. With order A, B, C,
     * finishing B selects C, and finishing C keeps C.
     */
    private static void updateActiveTrain(Context cont, Integer ctrain) {
        PDBHelper mDBHelper = new PDBHelper(cont);
        SQLiteDatabase db = mDBHelper.getReadableDatabase();
        int curTrain = -1;
        int complex = -1;
        Cursor cursor = db.rawQuery("select ccid from tcomplextrain where _id = "+ctrain, null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            complex = cursor.getInt(cursor.getColumnIndex("ccid"));
        }
        if (cursor != null) {
            cursor.close();
        }
        boolean isPro = Money.Companion.isProEnabled(cont);
        // Uses the same level-then-day order as the constructor's fallback, so "next" agrees with
        // "first".
        cursor = db.rawQuery("select _id, cdonet from tcomplextrain where ccid = "+complex+" order by level, cday", null);
        if (cursor != null && cursor.getCount() > 0) {
            boolean cur = false;
            cursor.moveToFirst();
            for (; !cursor.isAfterLast(); cursor.moveToNext()) {
                // only the workout right after the done one is taken, and only if it is not locked
                if (cur) {
                    curTrain = cursor.getInt(cursor.getColumnIndex("_id"));
                    if(Money.Companion.isWorkoutLocked(isPro, curTrain)) curTrain = -1;
                    break;
                }
                if (cursor.getInt(cursor.getColumnIndex("_id")) == ctrain) cur = true;
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        if (curTrain==-1) curTrain = ctrain;
        ContentValues clrV = new ContentValues();
        clrV.put("activetrain", curTrain);
        db.update("tcomplex", clrV, "cid = " + complex, null);
        db.close();
        mDBHelper.close();
    }

    /**
     * Converts level and day to an overall day at seven days per level. For example, level 2, day
     * 3 gives 7 + 3 = 10.
     */
    public static int getFinalDay(int currentLevel, int currentDay) {
        return (currentLevel-1)*7+currentDay;
    }

    /**
     * Returns 1, the first built-in program, when nothing has been stored yet.
     */
    public static int getActiveComplex(Context cont) {
        SharedPreferences sp = cont.getSharedPreferences("myprefs", Context.MODE_PRIVATE);
        return sp.getInt("activecomplex", 1);
    }

    public static void setActiveComplex(Context cont, Integer complexId) {
        SharedPreferences sp = cont.getSharedPreferences("myprefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("activecomplex", complexId);
        // apply makes the value visible to later reads at once and writes it to disk in the
        // background.
        editor.apply();
    }


    /**
     * Resets every workout of every program to not done with an empty mdate, and empties
     * tdcomplex. Programs and their activetrain pointers are kept.
     */
    public static void clearData(Context cont) {
        PDBHelper mDBHelper = new PDBHelper(cont);
        SQLiteDatabase db = mDBHelper.getReadableDatabase();

        ContentValues clrV = new ContentValues();
        clrV.clear();
        clrV.put("cdonet", 0);
        clrV.put("mdate", "");
        db.update("tcomplextrain", clrV, null, null);
        db.delete("tdcomplex", null, null);

        db.close();
        mDBHelper.close();
    }

    /**
     * Sets avgTime to the total getWorkoutTime of the program's workouts divided by trainCnt from
     * the constructor, using integer division. With trainCnt 0, avgTime stays 0.
     */
    void getTrainTime() {
        avgTime = 0;
        int allTime = 0;
        PDBHelper mDBHelper = new PDBHelper(this.cont);
        SQLiteDatabase db = mDBHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("select * from tcomplextrain where ccid = "+this.cid, null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                allTime += (new Workout(cont,
                                cursor.getInt(cursor.getColumnIndex("tready")),
                                cursor.getInt(cursor.getColumnIndex("tdo")),
                                cursor.getInt(cursor.getColumnIndex("trest")),
                                1,
                                cursor.getString(cursor.getColumnIndex("act_ids"))
                        )).getWorkoutTime();
                cursor.moveToNext();
            }
        }
        if (this.trainCnt>0) this.avgTime = allTime / this.trainCnt;
        if (cursor != null) {
            cursor.close();
        }
        db.close();
        mDBHelper.close();
    }
    /**
     * Writes only name and deleted. An insert here does not set cid explicitly; it keeps the new
     * row's _id, so a second save does not insert again.
     */
    public void save() {
        PDBHelper mDBHelper = new PDBHelper(this.cont);
        SQLiteDatabase db = mDBHelper.getReadableDatabase();
        ContentValues clrV = new ContentValues();
        clrV.put("name", this.name);
        clrV.put("deleted", this.deleted);
        if (pk_id==-1) {
            pk_id = (int) db.insert("tcomplex", null, clrV);
        } else {
            // An update matches by cid, while saveData matches by _id.
            db.update("tcomplex", clrV, "cid = " + this.cid, null);
        }
        db.close();
        mDBHelper.close();
    }

    /**
     * Persists only activetrain, for the row whose _id equals pk_id.
     */
    public void saveData() {
        PDBHelper mDBHelper = new PDBHelper(this.cont);
        SQLiteDatabase db = mDBHelper.getReadableDatabase();
        ContentValues clrV = new ContentValues();
        clrV.put("activetrain", this.activeTrain);
        db.update("tcomplex", clrV, "_id = " + this.pk_id, null);
        db.close();
        mDBHelper.close();
    }
}
