/*
 * Saves an interrupted training session to the "myprefs" SharedPreferences and reads it back. The
 * values saved are the ready, work and rest times, complex ID, list ID, position, elapsed seconds
 * and total time. A "hasstate" flag marks whether a saved session is available. saveState writes
 * every field and sets the flag, and the constructor reloads the fields. nullState clears only the
 * flag. showDialog asks the user to resume, which starts Training with the RESTORE extra, or to
 * discard, which clears the flag.
 */
package taltelin.mfat.classes.training;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.Window;

import taltelin.mfat.R;
import taltelin.mfat.Training;
import taltelin.mfat.helpers.Utils;

public class State {
    /**
     * Intent extra key that showDialog sets to true so Training knows it should resume from the
     * saved state.
     */
    public static final String RESTORE = "restoreMe";

    private Context context;
    public String listID = "";
    public int currentAct, workSeconds;
    public int readyT, restT, doT, complexID = -1;
    public int totalTime;
    /**
     * Not read by anything shown here. It is only loaded and saved again so its stored value
     * survives each save.
     */
    private int states;

    /**
     * Loads the saved values at once, so a new State holds the last saved session, or the defaults
     * if nothing was ever saved.
     */
    public State(Context context) {
        this.context = context;
        restoreState();
    }
    /**
     * Returns false when no session was ever saved or after nullState, because "hasstate" then
     * reads as missing or false.
     */
    public static Boolean hasState(Context context){
        return context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).getBoolean("hasstate", false);
    }
    /**
     * Clears only the flag. The old values stay in the prefs and a later State constructor still
     * loads them, so callers should check hasState before using them.
     */
    public static void nullState(Context context){
        SharedPreferences prefs = context.getSharedPreferences("myprefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("hasstate", false);
        // apply() writes asynchronously, but later reads of the same SharedPreferences in this
        // process already see the new value.
        editor.apply();
    }

    public static void showDialog(Activity activity){
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_continue_workout);
        // Continue closes the dialog and starts Training with RESTORE set, leaving the saved
        // values for Training to read.
        dialog.findViewById(R.id.dcwContinue).setOnClickListener(v -> {
            dialog.dismiss();
            Intent intent = new Intent(activity, Training.class);
            intent.putExtra(RESTORE, true);
            activity.startActivity(intent);
        });
        // Cancel discards the saved session by clearing the flag, so hasState turns false.
        dialog.findViewById(R.id.dcwCancel).setOnClickListener(v -> {
            dialog.dismiss();
            State.nullState(activity);
        });
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogPoint;
            dialog.getWindow().setLayout(Utils.getDialogWidth(activity, 90), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }
    /**
     * The defaults are used for any missing key: ready 5, work 30 and rest 5. complexID defaults
     * to -1, the value startCustomWorkout passes to mean no complex. Position, totals and the list
     * ID default to 0 and empty.
     */
    private void restoreState() {
        SharedPreferences prefs = context.getSharedPreferences("myprefs", Context.MODE_PRIVATE);
        restT = prefs.getInt("restT", 5);
        doT = prefs.getInt("doT", 30);
        readyT = prefs.getInt("readyT", 5);

        complexID = prefs.getInt("complexID", -1);
        states = prefs.getInt("states", 0);
        listID = prefs.getString("listID", "");

        totalTime = prefs.getInt("totalTime", 0);
        currentAct = prefs.getInt("currentAct", 0);
        workSeconds = prefs.getInt("workSeconds", 0);
    }

    /**
     * Writes every field and the true flag in one editor, so a single apply() stores the values
     * and marks them available together.
     */
    void saveState() {
        SharedPreferences prefs = context.getSharedPreferences("myprefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("listID", listID);
        editor.putInt("workSeconds", workSeconds);

        editor.putInt("restT", restT);
        editor.putInt("doT", doT);
        editor.putInt("readyT", readyT);
        editor.putInt("states", states);
        editor.putInt("complexID", complexID);

        editor.putInt("totalTime", totalTime);
        editor.putInt("currentAct", currentAct);
        editor.putBoolean("hasstate", true);
        editor.apply();
    }
}
