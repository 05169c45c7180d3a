/*
 * Shows a bottom sheet where the user picks one of four chart types and stores the choice in
 * shared preferences. Each radio button's index, 0 to 3, is the saved value. A click writes that
 * value, closes the sheet and then calls the caller's callback. The sheet opens fully expanded.
 */
package taltelin.mfat.helpers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import taltelin.mfat.R;
import taltelin.mfat.databinding.DialogConfigurateChartsBinding;

public class DialogConfigurateCharts {
    public static void init(Context context, DialogConfigurateChartsResult dialogResult){
        DialogConfigurateChartsBinding dialogConfigurateChartsBinding = DialogConfigurateChartsBinding.inflate(LayoutInflater.from(context), null, false);
        BottomSheetDialog dialog = new BottomSheetDialog(context, R.style.BottomSheet);
        int previousChartType = getChartType(context);
        RadioButton[] radioButtons = new RadioButton[]{
                dialogConfigurateChartsBinding.dssType1
                ,dialogConfigurateChartsBinding.dssType2
                ,dialogConfigurateChartsBinding.dssType3
                ,dialogConfigurateChartsBinding.dssType4,
        };
        for (int zz=0; zz<=radioButtons.length - 1; zz++){
            // A per-iteration copy is needed because the lambda can only capture an effectively
            // final variable.
            int chartType = zz;
            radioButtons[zz].setOnClickListener(v -> {
                setChartType(context, chartType);
                dialog.dismiss();
                // The value was written with apply, which updates the in-memory preferences at
                // once, so a getChartType call inside the callback already sees the new type.
                dialogResult.result();
            });
            // Checks the saved type's button. A stored value outside 0–3 leaves every button
            // unchecked.
            radioButtons[zz].setChecked(previousChartType == zz);
        }
        dialogConfigurateChartsBinding.dssCancel.setOnClickListener(v -> {
            dialog.dismiss();
        });
        dialog.setOnShowListener((dialogInterface) -> {
            View bottomSheetInternal = dialog.findViewById(R.id.design_bottom_sheet);
            if (bottomSheetInternal != null) {
                BottomSheetBehavior bs = BottomSheetBehavior.from(bottomSheetInternal);
                bs.setState(BottomSheetBehavior.STATE_EXPANDED);
                // With the collapsed state skipped, dragging down dismisses the sheet instead of
                // leaving it half open.
                bs.setSkipCollapsed(true);
            }
        });
        dialog.setContentView(dialogConfigurateChartsBinding.getRoot());
        dialog.show();
    }

    public interface DialogConfigurateChartsResult{
        void result();
    }
    public static int getChartType(Context context){
        // Returns 0, the first type, when nothing has been saved yet.
        return context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).getInt("getChartType", 0);
    }

    public static void setChartType(Context context, int newchatType){
        context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).edit().putInt("getChartType", newchatType).apply();
    }

}
