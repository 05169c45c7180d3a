/*
 * Shows the setup dialog before a workout starts. It takes a list of exercise IDs and starting
 * work, ready and rest times. The user steps each time by five seconds and the number of circles
 * by one. After each change MTrain recalculates the estimated total time, which is animated, and
 * the calorie range, which is refreshed when work time or circles change. Two toggles gated on pro
 * access add the sort and razminka flags. The start button passes every value to
 * MTrain.initWorkout and launches the intent it returns. startCustomWorkout runs a list the user
 * picked with the custom timings. startNextWorkout runs the active program's next train, and any
 * custom timing that is enabled replaces the program's own.
 */
package taltelin.mfat.classes.workout;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import taltelin.mfat.R;
import taltelin.mfat.classes.MSettings;
import taltelin.mfat.classes.Money;
import taltelin.mfat.classes.program.Complex;
import taltelin.mfat.classes.program.ComplexInfo;
import taltelin.mfat.classes.training.MTrain;
import taltelin.mfat.helpers.DataHelper;
import taltelin.mfat.helpers.Utils;

public class DialogSetTrain {
    /**
     * Private. It is only called from the static start methods and only for its side effect of
     * showing the dialog. The object itself is discarded.
     */
    private DialogSetTrain(Activity activity, ArrayList<Integer> lAct, int complexID, int workTime, int readyTime, int restTime, String cName, int bg) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The background is made transparent before setContentView so that only the layout's own
        // drawn background shows.
        if (dialog.getWindow() != null)
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_set_train);
        final TextView tworktime = dialog.findViewById(R.id.stdTime),
                treadytime = dialog.findViewById(R.id.stdReady),
                trest = dialog.findViewById(R.id.stdRest),
                ttime = dialog.findViewById(R.id.dseLength),
                tacts = dialog.findViewById(R.id.dstActNum),
                tcircles = dialog.findViewById(R.id.dstCircles);

        // A final array, so the click lambdas can change the values. Index 0 is work seconds, 1 is
        // ready, 2 is rest and 3 is circles, which starts at 1.
        final int[] worktime = {
                workTime,
                readyTime,
                restTime,
                1};

        tworktime.setText(String.valueOf(worktime[0]));
        treadytime.setText(String.valueOf(worktime[1]));
        trest.setText(String.valueOf(worktime[2]));
        tcircles.setText(String.valueOf(worktime[3]));
        // bg picks the dialog background. startCustomWorkout passes -1, and ComplexInfo maps that
        // value.
        dialog.findViewById(R.id.dstBG).setBackground(ContextCompat.getDrawable(activity, ComplexInfo.programBGDialogSetTrain(bg)));
        ((TextView) dialog.findViewById(R.id.dseProgram)).setText(cName);

        // The total time shown depends on every exercise in lAct and on all four values, so each
        // handler below recalculates it for both the old and the new values.
        ttime.setText(DataHelper.getTimeWrite(MTrain.getTrainTime(activity, lAct,
                worktime[0], worktime[1], worktime[2], worktime[3])));

        ((ImageView) dialog.findViewById(R.id.dstHard)).setImageLevel(MTrain.getAvgHard(activity, lAct));
        ((TextView) dialog.findViewById(R.id.dseCalories)).setText(getTrainCalory(activity, lAct, worktime[0], worktime[3]));

        // The exercise count is fixed for the life of the dialog. Only the timings and circles can
        // change.
        tacts.setText(String.format(Locale.US, "%d", lAct.size()));

        // Update values
        dialog.findViewById(R.id.dstCirclesM).setOnClickListener(v -> {
            // Circles never drop below 1. The animation runs from the old count (worktime[3] + 1
            // after the decrement) to the new count. Calories depend only on work time and
            // circles, so only the circle and work handlers refresh them.
            if (worktime[3] > 1) {
                worktime[3]--;
                Utils.animateTime(ttime,
                        MTrain.getTrainTime(activity, lAct,
                                worktime[0], worktime[1], worktime[2], worktime[3] + 1),
                        MTrain.getTrainTime(activity, lAct,
                                worktime[0], worktime[1], worktime[2], worktime[3]));

                ((TextView) dialog.findViewById(R.id.dseCalories))
                        .setText(getTrainCalory(activity, lAct, worktime[0], worktime[3]));
            } else worktime[3] = 1;
            tcircles.setText(String.valueOf(worktime[3]));
        });
        dialog.findViewById(R.id.dstCirclesP).setOnClickListener(v -> {
            // Circles have no upper limit. Each press adds one more full round to both the time
            // and the calorie estimates.
            worktime[3]++;
            Utils.animateTime(ttime,
                    MTrain.getTrainTime(activity, lAct,
                            worktime[0], worktime[1], worktime[2], worktime[3] - 1),
                    MTrain.getTrainTime(activity, lAct,
                            worktime[0], worktime[1], worktime[2], worktime[3]));

            ((TextView) dialog.findViewById(R.id.dseCalories))
                    .setText(getTrainCalory(activity, lAct, worktime[0], worktime[3]));
            tcircles.setText(String.valueOf(worktime[3]));
        });

        dialog.findViewById(R.id.dstdom).setOnClickListener(v -> {
            // Work time has a floor of 10. From 15 or more it drops by 5 (for example 20 to 15).
            // From 11 to 14 it snaps to 10 (for example 13 to 10). At 10 or less nothing changes.
            if (worktime[0] >= 15) {
                worktime[0] -= 5;
                Utils.animateNumber(tworktime, worktime[0] + 5, worktime[0]);
                Utils.animateTime(ttime,
                        MTrain.getTrainTime(activity, lAct,
                                worktime[0] + 5, worktime[1], worktime[2], worktime[3]),
                        MTrain.getTrainTime(activity, lAct,
                                worktime[0], worktime[1], worktime[2], worktime[3]));

                ((TextView) dialog.findViewById(R.id.dseCalories)).setText(getTrainCalory(activity, lAct, worktime[0], worktime[3]));
            } else if (worktime[0] > 10) {
                // worktime[0] still holds the old value here, so the animation and calories use
                // the literal 10 as the target. The array is updated last.
                Utils.animateNumber(tworktime, worktime[0], 10);
                Utils.animateTime(ttime,
                        MTrain.getTrainTime(activity, lAct,
                                worktime[0], worktime[1], worktime[2], worktime[3]),
                        MTrain.getTrainTime(activity, lAct,
                                10, worktime[1], worktime[2], worktime[3]));
                ((TextView) dialog.findViewById(R.id.dseCalories)).setText(getTrainCalory(activity, lAct, 10, worktime[3]));
                worktime[0] = 10;
            }
        });
        dialog.findViewById(R.id.dstdop).setOnClickListener(v -> {
            // Work time has no upper limit. The animation starts from worktime[0] - 5, which is
            // the value before this press.
            worktime[0] += 5;
            Utils.animateNumber(tworktime, worktime[0] - 5, worktime[0]);
            Utils.animateTime(ttime,
                    MTrain.getTrainTime(activity, lAct,
                            worktime[0] - 5, worktime[1], worktime[2], worktime[3]),
                    MTrain.getTrainTime(activity, lAct,
                            worktime[0], worktime[1], worktime[2], worktime[3]));
            ((TextView) dialog.findViewById(R.id.dseCalories)).setText(getTrainCalory(activity, lAct, worktime[0], worktime[3]));
        });
        dialog.findViewById(R.id.dstreadym).setOnClickListener(v -> {
            // Ready time has a floor of 0. For example 7 becomes 2, and the next press snaps it to
            // 0. Ready time does not change the calories, so they are not refreshed.
            if (worktime[1] >= 5) {
                worktime[1] -= 5;
                Utils.animateNumber(treadytime, worktime[1] + 5, worktime[1]);
                Utils.animateTime(ttime,
                        MTrain.getTrainTime(activity, lAct,
                                worktime[0], worktime[1] + 5, worktime[2], worktime[3]),
                        MTrain.getTrainTime(activity, lAct,
                                worktime[0], worktime[1], worktime[2], worktime[3]));
            } else if (worktime[1] > 0) {
                // The old value is still in the array, so the target time is recalculated with a
                // literal 0 before the field is cleared.
                Utils.animateNumber(treadytime, worktime[1], 0);
                Utils.animateTime(ttime,
                        MTrain.getTrainTime(activity, lAct,
                                worktime[0], worktime[1], worktime[2], worktime[3]),
                        MTrain.getTrainTime(activity, lAct,
                                worktime[0], 0, worktime[2], worktime[3]));
                worktime[1] = 0;
            }
        });
        dialog.findViewById(R.id.dstreadyp).setOnClickListener(v -> {
            // Ready time has no upper limit. It only changes the total time.
            worktime[1] += 5;
            Utils.animateNumber(treadytime, worktime[1] - 5, worktime[1]);
            Utils.animateTime(ttime,
                    MTrain.getTrainTime(activity, lAct,
                            worktime[0], worktime[1] - 5, worktime[2], worktime[3]),
                    MTrain.getTrainTime(activity, lAct,
                            worktime[0], worktime[1], worktime[2], worktime[3]));
        });
        dialog.findViewById(R.id.dstrm).setOnClickListener(v -> {
            // Rest time follows the same rule as ready time: a 5-second step and a floor of 0,
            // with a value from 1 to 4 snapping to 0. Calories are not affected.
            if (worktime[2] >= 5) {
                worktime[2] -= 5;
                Utils.animateTime(ttime,
                        MTrain.getTrainTime(activity, lAct,
                                worktime[0], worktime[1], worktime[2] + 5, worktime[3]),
                        MTrain.getTrainTime(activity, lAct,
                                worktime[0], worktime[1], worktime[2], worktime[3]));
                Utils.animateNumber(trest, worktime[2] + 5, worktime[2]);
            } else if (worktime[2] > 0) {
                // The animation runs to 0 while worktime[2] still holds the old value, and the
                // field is zeroed afterwards.
                Utils.animateNumber(trest, worktime[2], 0);
                Utils.animateTime(ttime,
                        MTrain.getTrainTime(activity, lAct,
                                worktime[0], worktime[1], worktime[2], worktime[3]),
                        MTrain.getTrainTime(activity, lAct,
                                worktime[0], worktime[1], 0, worktime[3]));
                worktime[2] = 0;
            }
        });
        dialog.findViewById(R.id.dstrp).setOnClickListener(v -> {
            // Rest time has no upper limit. Only the total time is animated.
            worktime[2] += 5;
            Utils.animateNumber(trest, worktime[2] - 5, worktime[2]);
            Utils.animateTime(ttime,
                    MTrain.getTrainTime(activity, lAct,
                            worktime[0], worktime[1], worktime[2] - 5, worktime[3]),
                    MTrain.getTrainTime(activity, lAct,
                            worktime[0], worktime[1], worktime[2], worktime[3]));
        });

        // Both toggles start unselected on every opening. Without pro access, a press opens the
        // pro dialog instead of toggling.
        ImageView sortme = dialog.findViewById(R.id.dstSortMe);
        sortme.setSelected(false);
        sortme.setOnClickListener(v -> {
            if (Money.isProEnabled(activity))
                sortme.setSelected(!sortme.isSelected());
            else
                Money.showProDialogue(activity);
        });
        // The label toggles the same icon as the icon's own listener, so either tap flips one
        // shared selected state.
        dialog.findViewById(R.id.dstSortMeL).setOnClickListener(v -> {
            if (Money.isProEnabled(activity))
                sortme.setSelected(!sortme.isSelected());
            else
                Money.showProDialogue(activity);
        });
        ImageView razminka = dialog.findViewById(R.id.dstRazminka);
        razminka.setSelected(false);
        // Only the label has a listener for razminka. The icon only shows the state that this
        // listener sets.
        dialog.findViewById(R.id.dstRazminkaL).setOnClickListener(v -> {
            if (Money.isProEnabled(activity))
                razminka.setSelected(!razminka.isSelected());
            else
                Money.showProDialogue(activity);
        });

        dialog.findViewById(R.id.stdBOK).setOnClickListener(v -> {
            dialog.dismiss();
            // The argument order is rest, work, ready, circles, which differs from the array's
            // index order. The selected states are read at the moment of the tap.
            activity.startActivity(MTrain.initWorkout(activity, complexID, lAct, worktime[2], worktime[0], worktime[1], worktime[3], sortme.isSelected(), razminka.isSelected()));
            activity.overridePendingTransition(R.anim.from_right_new, R.anim.left_out_new);
        });

        // The width is 96 percent of what Utils.getDialogWidth gives, and the height wraps the
        // content.
        dialog.getWindow().setLayout(Utils.getDialogWidth(activity, 96), ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogPoint;
        dialog.show();
    }

    /**
     * Does nothing for a null or empty list. Otherwise it uses the custom timing settings, no
     * complex (-1), and -1 as the background key.
     */
    public static void startCustomWorkout(Activity activity, ArrayList<Integer> exercises){
        if (checkStart(exercises)) return;
        new DialogSetTrain(activity,
                exercises,
                -1, //No complex
                MSettings.getCustomWorkTime(activity),
                MSettings.getCustomReadyTime(activity),
                MSettings.getCustomRestTime(activity),
                activity.getString(R.string.customProgram),
                -1);
    }
    /**
     * Loads the program's exercises and default timings. Each of work, ready and rest is replaced
     * by its custom setting only when that setting is switched on.
     */
    private static void startProgramWorkout(Activity activity, int complexID){
        ComplexTrain workout = new ComplexTrain(activity, complexID);
        if (checkStart(workout.lAct)) return;
        new DialogSetTrain(activity,
                workout.lAct,
                complexID,
                MSettings.isCustomWorkTime(activity) ? MSettings.getCustomWorkTime(activity) : workout.tdo,
                MSettings.isCustomReadyTime(activity) ? MSettings.getCustomReadyTime(activity) : workout.tready,
                MSettings.isCustomRestTime(activity) ? MSettings.getCustomRestTime(activity) : workout.trest,
                workout.getSetTrainName(),
                Complex.getActiveComplex(activity));
    }
    /**
     * Finds the active complex, asks Complex for that complex's current train ID, and opens the
     * setup dialog for it.
     */
    public static void startNextWorkout(Activity activity){
        startProgramWorkout(activity, Complex.GetActiveTrain(activity, Complex.getActiveComplex(activity)));
    }
    /**
     * Returns true when there is nothing to train, and the start methods then return without
     * showing a dialog.
     */
    private static boolean checkStart(List<Integer> exercises){
        return exercises == null || exercises.size() == 0;
    }
    /**
     * Builds a calorie range whose lower bound is 95% of the total. For example, a total of 200
     * gives 190, shown as "190 - 200". If rounding would make both ends the same, the lower end
     * drops by one: a total of 4 gives 3.8, which rounds to "4", so it becomes 2.8 and shows "3 -
     * 4".
     */
    private String getTrainCalory(Context context, ArrayList<Integer> lAct, int worktime, int circles) {
        float total = MTrain.getTrainCalories(context, lAct, worktime, circles);
        float c1 = total * 0.95f;
        if (String.format(Locale.US, "%.0f", c1).equals(String.format(Locale.US, "%.0f", total))) {
            c1--;
        }
        return String.format(Locale.US, "%.0f - %.0f", c1, total);
    }
}
