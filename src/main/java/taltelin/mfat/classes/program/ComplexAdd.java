/*
 * Creates and renames user programs and appends workouts to them. The naming dialogs are bottom
 * sheets opened fully expanded. Creating checks the free limit, inserts a tcomplex row with the
 * next cid, reports achievement 4 to AchVerifier and opens the program screen. Editing loads a
 * Complex and either saves a new name or marks it deleted, choosing another active program when
 * the deleted one was active. After a successful change each dialog calls ComplexUpdate.update so
 * the caller can refresh.
 */
package taltelin.mfat.classes.program;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import taltelin.mfat.Money2;
import taltelin.mfat.R;
import taltelin.mfat.ViewComplex;
import taltelin.mfat.classes.achievements.AchVerifier;
import taltelin.mfat.classes.money.Money;
import taltelin.mfat.classes.training.Workout;
import taltelin.mfat.databinding.DialogAddprBinding;
import taltelin.mfat.db.PDBHelper;
import taltelin.mfat.helpers.Utils;

public class ComplexAdd {

    /**
     * Count of non-deleted programs a free user may keep, compared in checkProOk.
     */
    private static int programsHave = 3;
    /**
     * Callback run after a dialog has changed the program list.
     */
    public interface ComplexUpdate {
        void update();
    }

    /**
     * Returns the highest cid in tcomplex. PROGRAMS_COUNT + 1 is kept only when the query yields
     * no row.
     */
    public static int getLastCreatedId(Context cont) {
        PDBHelper mDBHelper = new PDBHelper(cont);
        SQLiteDatabase db = mDBHelper.getReadableDatabase();
        int res = Complex.PROGRAMS_COUNT + 1;
        Cursor cursor = db.rawQuery("select max(cid) as mn from tcomplex", null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            res = cursor.getInt(cursor.getColumnIndex("mn"));
        }
        if (cursor != null) {
            cursor.close();
        }
        db.close();
        mDBHelper.close();
        return res;
    }
    /**
     * Appends the workout at level 1, not done, with a day one past the program's highest cday. It
     * returns the largest _id among the program's workouts after the insert, read as the new
     * workout's id.
     */
    public static int addNewWorkout(Activity activity, int complex, Workout workout) {
        PDBHelper mDBHelper = new PDBHelper(activity);
        SQLiteDatabase db = mDBHelper.getReadableDatabase();
        int added = -1;
        int maxday = 1;
        Cursor cursor = db.rawQuery("select max(cday) as mx from tcomplextrain where ccid = "+complex, null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            // For example, existing days up to 4 give the new workout day 5.
            maxday = cursor.getInt(cursor.getColumnIndex("mx")) + 1;
        }
        if (cursor != null) {
            cursor.close();
        }
        ContentValues clrV = new ContentValues();
        clrV.put("ccid", complex);
        clrV.put("level", 1);
        clrV.put("cday", maxday);
        clrV.put("act_ids", workout.getExercies());
        clrV.put("tready", workout.getTimePrepare());
        clrV.put("tdo", workout.getTimeDo());
        clrV.put("trest", workout.getTimeRest());
        clrV.put("cdonet", 0);
        clrV.put("hard", workout.getHard());
        clrV.put("payed", 0);
        db.insert("tcomplextrain", null, clrV);

        cursor = db.rawQuery("select count(*) as cn, max(_id) as added_workout_id from tcomplextrain where ccid = "+complex, null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            added = cursor.getInt(cursor.getColumnIndex("added_workout_id"));
            int cnt = cursor.getInt(cursor.getColumnIndex("cn"));
            // Only a program's first workout becomes activetrain, so an existing pointer is never
            // moved here.
            if (cnt == 1) {
                //set active train
                ContentValues clrVa = new ContentValues();
                clrVa.put("activetrain", added);
                db.update("tcomplex", clrVa, "cid = " + complex, null);
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        db.close();
        mDBHelper.close();
        return added;
    }

    /**
     * Free users already past the program limit go to the purchase screen instead of the dialog.
     */
    public static void createNameDialog(Activity act, ComplexUpdate cu) {
        if (checkProOk(act)) {
            DialogAddprBinding binding = DialogAddprBinding.inflate(
                    LayoutInflater.from(act), null, false);
            BottomSheetDialog dc = new BottomSheetDialog(act, R.style.BottomSheet);
            binding.dapeok.setOnClickListener(v -> {
                // An empty name shows a toast and leaves the dialog open.
                if (binding.dapet1.getText().toString().equals("")) {
                    Utils.toast(act, act.getString(R.string.complexAddEmptyName));
                    return;
                }
                // The row is inserted before update runs, so the callback sees the new program.
                createActivitySayEdit(act, binding.dapet1.getText().toString());
                cu.update();
                dc.dismiss();
            });
            // Hidden because a program not yet created has nothing to delete.
            binding.dapeDelete.setVisibility(View.GONE);
            // Opens the sheet expanded and skips the collapsed state, so it never rests half-open.
            dc.setOnShowListener(dialog1 -> {
                FrameLayout bottomSheet = dc.findViewById(R.id.design_bottom_sheet);
                if (bottomSheet != null) {
                    BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
                    BottomSheetBehavior.from(bottomSheet).setSkipCollapsed(true);
                }
            });
            dc.setContentView(binding.getRoot());
            dc.show();
        } else {
            Money2.Companion.start(act);
        }
    }
    public static void createNameDialog(Activity act, int complexId, ComplexUpdate cu) {
        if(complexId==-1) return;
        Complex complex = new Complex(act, complexId);
        if (complex.cid==-1) return;
        DialogAddprBinding binding = DialogAddprBinding.inflate(
                LayoutInflater.from(act), null, false);
        BottomSheetDialog dc = new BottomSheetDialog(act, R.style.BottomSheet);
        binding.dapet1.setText(complex.name);
        binding.dapeTitle.setText(R.string.edit);
        // Delete is made visible only for user-created ids.
        if (canEditName(complexId)) binding.dapeDelete.setVisibility(View.VISIBLE);
        binding.dapeDelete.setOnClickListener(v->{
            MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(act);
            materialAlertDialogBuilder.setTitle(R.string.dapeDeleteT);
            materialAlertDialogBuilder.setPositiveButton(R.string.delete, (dialog, which) -> {
                dialog.dismiss();
                // Deletion is soft: the row stays and only its deleted flag is set.
                complex.deleted = 1;
                complex.save();
                int curActive = Complex.getActiveComplex(act);
                // If the deleted program was active, the lowest remaining program becomes active.
                if (curActive==complex.cid) Complex.setTopComplexToActive(act);
                cu.update();
                dc.dismiss();
            })
                    .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss())
                    .show();
        });
        binding.dapeok.setOnClickListener(v->{
            if (binding.dapet1.getText().toString().equals("")) {
                Utils.toast(act, act.getString(R.string.complexAddEmptyName));
                return;
            }
            // For a built-in id the new name is saved, but the Complex constructor replaces it
            // with the localized name on the next load.
            complex.name = binding.dapet1.getText().toString();
            complex.save();
            cu.update();
            dc.dismiss();
        });
        dc.setOnShowListener(dialog1 -> {
            FrameLayout bottomSheet = dc.findViewById(R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
                BottomSheetBehavior.from(bottomSheet).setSkipCollapsed(true);
            }
        });
        dc.setContentView(binding.getRoot());
        dc.show();
    }

    /**
     * Pro users always pass. Otherwise it counts non-deleted programs, built-ins included, and
     * allows creation while that count is at most programsHave. Three built-ins with none created
     * pass, but after one is created the count of 4 fails.
     */
    private static Boolean checkProOk(Activity act) {
        if (Money.Companion.isProEnabled(act)) return true;
        PDBHelper mDBHelper = new PDBHelper(act);
        SQLiteDatabase db = mDBHelper.getReadableDatabase();
        int cnt = programsHave;
        Cursor cursor = db.rawQuery("select count(*) as mn from tcomplex where deleted is null or deleted != "+1, null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            cnt = cursor.getInt(cursor.getColumnIndex("mn"));
        }
        if (cursor != null) {
            cursor.close();
        }
        db.close();
        mDBHelper.close();
        return cnt <= programsHave;
    }
    /**
     * The new cid is one past the current maximum, and 5 is used only when the query yields no
     * row. The program screen is then opened with that cid.
     */
    private static void createActivitySayEdit(Activity act, String s) {
        AchVerifier.AchHapenned(act, 4);
        PDBHelper mDBHelper = new PDBHelper(act);
        SQLiteDatabase db = mDBHelper.getReadableDatabase();
        int cid = 5;
        Cursor cursor = db.rawQuery("select max(cid) as mn from tcomplex", null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            cid = cursor.getInt(cursor.getColumnIndex("mn")) + 1;
        }
        if (cursor != null) {
            cursor.close();
        }
        // The name is bound as a parameter. activetrain starts at -1 until the first workout is
        // added.
        db.execSQL("insert into tcomplex (cid, name, hard, activetrain, payed, deleted) values(?, ?, 0, -1,0,0);", new Object[]{cid, s});
        db.close();
        mDBHelper.close();
        ViewComplex.Companion.start(act, cid);
    }


    /**
     * Only user-created ids may be renamed with the delete option.
     */
    public static boolean canEditName(int complexId) {
        return complexId > Complex.PROGRAMS_COUNT;
    }
}
