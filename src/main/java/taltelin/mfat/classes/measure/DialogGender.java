/*
 * Shows a two-option sex picker built on the shared dialog_units layout, with its title replaced
 * and its note line hidden. The option matching MParameters.getSex is highlighted. Tapping the
 * first option stores true and tapping the second stores false, then the dialog closes. Nothing is
 * reported back to the caller, so any screen showing the value must read MParameters again.
 */
package taltelin.mfat.classes.measure;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import taltelin.mfat.R;
import taltelin.mfat.classes.MParameters;
import taltelin.mfat.helpers.Utils;

public class DialogGender {
    /**
     * Selected options get white text on the accent background; unselected ones get white2 text on
     * a transparent background.
     */
    private static void setTvSelected(Context ctx, TextView tv, boolean selected) {
        tv.setTextColor(ContextCompat.getColor(ctx, selected ? R.color.white : R.color.white2));
        tv.setBackgroundColor(ContextCompat.getColor(ctx, selected ? R.color.colorAccent : android.R.color.transparent));
    }

    public static void init(Activity activity) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_units);
        ((TextView) dialog.findViewById(R.id.duTitle)).setText(R.string.fs1t3);
        // GONE rather than INVISIBLE, so the hidden note takes no space in the layout.
        dialog.findViewById(R.id.duComment).setVisibility(View.GONE);
        ((TextView) dialog.findViewById(R.id.dialogUnits1)).setText(R.string.fs1_male);
        ((TextView) dialog.findViewById(R.id.dialogUnits2)).setText(R.string.fs1_female);
        // The first option stands for getSex() == true. Passing the flag to one option and its
        // negation to the other highlights exactly one of them.
        setTvSelected(activity, dialog.findViewById(R.id.dialogUnits1), MParameters.getSex(activity));
        setTvSelected(activity, dialog.findViewById(R.id.dialogUnits2), !MParameters.getSex(activity));
        (dialog.findViewById(R.id.dialogUnits1)).setOnClickListener(v -> {
            MParameters.setSex(activity, true);
            dialog.dismiss();
        });
        (dialog.findViewById(R.id.dialogUnits2)).setOnClickListener(v -> {
            MParameters.setSex(activity, false);
            dialog.dismiss();
        });
        // Cancel closes the dialog without writing anything.
        dialog.findViewById(R.id.prefUnitsCancel).setOnClickListener(v -> dialog.dismiss());
        // If getWindow() returns null, styling is skipped but the dialog is still shown.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogPoint;
            dialog.getWindow().setLayout(Utils.getDialogWidth(activity, 80), WindowManager.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }
}
