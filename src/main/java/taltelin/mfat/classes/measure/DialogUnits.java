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

/**
 * Single-choice dialog for the unit setting; the caller is told through DialogUnitsResult only
 * when an option is picked.
 */
public class DialogUnits {
    private static void setTvSelected(Context ctx, TextView tv, boolean selected) {
        tv.setTextColor(ContextCompat.getColor(ctx, selected ? R.color.white : R.color.Headline));
        tv.setBackgroundColor(ContextCompat.getColor(ctx, selected ? R.color.colorAccent : android.R.color.transparent));
    }

    /**
     * Called after a new unit has been saved, so the caller can refresh shown values.
     */
    public interface DialogUnitsResult {
        void result();
    }

    public static void init(Activity activity, DialogUnitsResult result) {
        Dialog ddd = new Dialog(activity);
        ddd.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ddd.setContentView(R.layout.dialog_units);
        // The first option stands for true from MParameters.getUnit and the second for false;
        // exactly one is highlighted.
        setTvSelected(activity, ddd.findViewById(R.id.dialogUnits1), MParameters.getUnit(activity));
        setTvSelected(activity, ddd.findViewById(R.id.dialogUnits2), !MParameters.getUnit(activity));
        (ddd.findViewById(R.id.dialogUnits1)).setOnClickListener(v -> {
            MParameters.setUnit(activity, true);
            // The result is run after the setting is saved, so the callback reads the new value.
            // Cancel closes without calling it.
            result.result();
            ddd.dismiss();
        });
        (ddd.findViewById(R.id.dialogUnits2)).setOnClickListener(v -> {
            MParameters.setUnit(activity, false);
            result.result();
            ddd.dismiss();
        });
        ddd.findViewById(R.id.prefUnitsCancel).setOnClickListener(view12 -> ddd.dismiss());
        // getWindow can be null, so window styling is applied only when it exists.
        if (ddd.getWindow()!=null)
        {
            ddd.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            ddd.getWindow().getAttributes().windowAnimations = R.style.DialogPoint;
            ddd.getWindow().setLayout(Utils.getDialogWidth(activity, 80), WindowManager.LayoutParams.WRAP_CONTENT);
        }
        ddd.show();
    }
}
