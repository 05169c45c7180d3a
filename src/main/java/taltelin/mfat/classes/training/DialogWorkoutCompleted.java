/*
 * Shows a summary dialog with no title that cannot be cancelled, shown when a workout ends. It
 * fills the dialog from an MTrain (next planned date, exercise count, elapsed seconds, consumed
 * calories) and loads its icons with Glide. It gives control back to the caller only through the
 * Result callback when the next button is pressed.
 */
package taltelin.mfat.classes.training;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.Locale;

import taltelin.mfat.R;
import taltelin.mfat.helpers.DataHelper;
import taltelin.mfat.helpers.TextViewOutline;
import taltelin.mfat.helpers.Utils;

public class DialogWorkoutCompleted {

    /**
     * Builds and shows the dialog in a single call and keeps no reference to it, so res.complete()
     * is how the caller learns the user has finished with it.
     */
    public static void init(Activity activity, MTrain mTrain, Result res) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_train_done);
        // Back presses and taps outside the dialog are ignored, so the next button is the only way
        // for the user to close it and reach the callback.
        dialog.setCancelable(false);
        Glide.with(activity).load(R.drawable.cup).into((ImageView) dialog.findViewById(R.id.dtdCup));
        Glide.with(activity).load(R.drawable.fs_time).into((ImageView) dialog.findViewById(R.id.dtdTimeIcon));
        Glide.with(activity).load(R.drawable.fs_workouts).into((ImageView) dialog.findViewById(R.id.dtdExercisesIcon));
        ((TextView) dialog.findViewById(R.id.dtdNextDate)).setText(String.format("%s %s", activity.getString(R.string.planworkout), mTrain.getNextWorkoutDate()));
        ((TextView) dialog.findViewById(R.id.dtdExercises)).setText(String.valueOf(mTrain.getCurrentExercise() + 1));
        ((TextView) dialog.findViewById(R.id.dtdTime)).setText(DataHelper.getTimeWrite(mTrain.seconds));
        ((TextViewOutline) dialog.findViewById(R.id.dtdCalories)).setText(String.format(Locale.US, "%.1f %s", mTrain.getConsumedCalories(), activity.getString(R.string.dtdCalories2)).toUpperCase());
        dialog.findViewById(R.id.dtdNext).setOnClickListener(view -> {
            // Dismisses before calling back, so the dialog is already closed when the caller
            // reacts to complete().
            dialog.dismiss();
            res.complete();
        });

        // getWindow() can be null, so the transparent background, animation style and 95-percent
        // width are applied only when a window exists.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogPoint;
            dialog.getWindow().setLayout(Utils.getDialogWidth(activity, 95), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }



    /**
     * Implemented by the caller and run once the user presses the next button on the summary.
     */
    public interface Result {
        void complete();
    }
}
