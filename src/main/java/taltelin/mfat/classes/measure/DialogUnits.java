/*
 * Shows a two-option unit picker on the dialog_units layout and highlights the choice
 * MParameters.getUnit holds. The first option stores true and the second stores false. Either tap
 * then calls the caller's callback and dismisses. Cancel does neither.
 */
package taltelin.mfat.classes.measure;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import taltelin.mfat.R;
import taltelin.mfat.classes.MParameters;
import taltelin.mfat.helpers.Utils;

public class DialogUnits {
    /**
     * Unselected text uses the Headline color here, not white2 as in the sex picker.
     */
    private static void setTvSelected(Context ctx, TextView tv, boolean selected) {
        tv.setTextColor(ContextCompat.getColor(ctx, selected ? R.color.white : R.color.Headline));
        tv.setBackgroundColor(ContextCompat.getColor(ctx, selected ? R.color.colorAccent : android.R.color.transparent));
    }

    public interface DialogUnitsResult {
        void result();
    }

    public static void init(Activity activity, DialogUnitsResult result) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_units);
        setTvSelected(activity, dialog.findViewById(R.id.dialogUnits1), MParameters.getUnit(activity));
        setTvSelected(activity, dialog.findViewById(R.id.dialogUnits2), !MParameters.getUnit(activity));
        (dialog.findViewById(R.id.dialogUnits1)).setOnClickListener(v -> {
            // The value is stored before result.result() runs, so the callback already reads the
            // new unit.
            MParameters.setUnit(activity, true);
            result.result();
            dialog.dismiss();
        });
        (dialog.findViewById(R.id.dialogUnits2)).setOnClickListener(v -> {
            MParameters.setUnit(activity, false);
            result.result();
            dialog.dismiss();
        });
        // Cancel skips the callback, so the caller is only notified when a unit is chosen.
        dialog.findViewById(R.id.prefUnitsCancel).setOnClickListener(v -> dialog.dismiss());
        if (dialog.getWindow()!=null)
        {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogPoint;
            dialog.getWindow().setLayout(Utils.getDialogWidth(activity, 80), WindowManager.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }
}
