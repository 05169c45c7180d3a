/*
 * Drives the in-app rating flow and opens the app's store page. setAppFirstStartTime records a
 * start time, and rateToGP2 checks it: the star dialog appears only if two hours have passed and
 * the trigger flag set by setRateTriggerEnabled is on. Otherwise it writes show mode 2 and opens
 * the store directly. showIfNeed lets TimeSettings choose the first dialog (Never, Later or Rate).
 * Rate leads to the star dialog, whose button sends ratings of 4 or more to the store and lower
 * ones to DialogReview. Instances come only from init and hold the activity both strongly and
 * through a WeakReference used for dialogs and settings.
 */
package taltelin.mfat.classes.rate;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import java.lang.ref.WeakReference;

import taltelin.mfat.R;
import taltelin.mfat.classes.money.Money;
import taltelin.mfat.helpers.Utils;

public class PreRate {

    private Activity activity;
    private WeakReference<Context> cntxRef;
    private boolean showme = false;

    private PreRate() {
    }

    public static void setAppFirstStartTime(Context c) {
        // The start time is written only when Utils.isBooleanKey passes for this key. The stored
        // line is the value rateToGP2 measures elapsed hours from.
        if (Utils.isBooleanKey(c, "setAppFirstStartTimeGP")) {
            SharedPreferences prefs = c.getSharedPreferences("myprefs", Context.MODE_PRIVATE);
            prefs.edit().putString("setAppFirstStartTimeTime", Utils.getDateLine(Utils.getCalendarTime(""), "--")).apply();
        }
    }

    public static void rateToGP2(Activity activity) {
        // Both conditions must hold. If the flag was never set, the default is false and the store
        // opens immediately with show mode 2.
        if (Utils.timaPassedFromStart(activity, "setAppFirstStartTimeTime", Utils.TimaPassedFromStart.hours, 2) && isRateTriggerEnabled(activity)) {
            PreRate.init(activity, false).showPreStarsDialog();
        } else {
            TimeSettings.setShowMode(activity, 2);
            rateToGP(activity);
        }
    }

    public static boolean isRateTriggerEnabled(Context c) {
        return c.getSharedPreferences("myprefs", Context.MODE_PRIVATE).getBoolean("isRateTriggerEnabled1", false);
    }

    public static void showRateDialogIfNeed(Activity activity) {
        PreRate.init(activity, false).showIfNeed();
    }

    public static void setRateTriggerEnabled(Context c) {
        c.getSharedPreferences("myprefs", Context.MODE_PRIVATE).edit().putBoolean("isRateTriggerEnabled1", true).apply();
    }

    public static void rateToGP(Context c) {
        String appPackageName = c.getPackageName();
        try {
            // Tries the store app's market scheme first and falls back to the web details page
            // when no activity handles that intent.
            c.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            c.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id="
                            + appPackageName)));
        }
    }

    /**
     * showme is unboxed into a boolean field, so a null argument throws NullPointerException here.
     */
    public static PreRate init(Activity activity, Boolean showme) {
        PreRate pr = new PreRate();
        pr.activity = activity;
        pr.cntxRef = new WeakReference<>(activity);
        pr.showme = showme;
        return pr;
    }

    /**
     * Builds a footer for a support email: blank lines, a separator, the info text, the package
     * name, then "Version" joined by "+" for pro or "-" otherwise to the version string, for
     * example "Version+" followed by the value of prefVersionS.
     */
    public static String getSystemInfo(Context contxt){
        String signEmail = Money.Companion.isProEnabled(contxt) ? "+" : "-";
        String finalStringEmail = "\n\n\n----------------------\n" + contxt.getString(R.string.infoEmail);
        finalStringEmail += "\nApp code: " + contxt.getPackageName();
        finalStringEmail += "\nVersion" + signEmail + contxt.getResources().getString(R.string.prefVersionS);
        return finalStringEmail;
    }

    public void showIfNeed() {
        // The TimeSettings check wins. showme only matters when it says no, and then skips
        // straight to the star dialog.
        if (TimeSettings.needShowPreRateDialog(cntxRef.get())) {
            showRateDialog();
        } else if (showme) {
            showPreStarsDialog();
        }
    }

    private void showRateDialog() {
        final Dialog dialog = new Dialog(cntxRef.get());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_rate);
        // Never writes show mode 2, the same value written after the star dialog's button. Later
        // only dismisses, leaving mode 1 from below in place.
        dialog.findViewById(R.id.drNever).setOnClickListener(v -> {
            TimeSettings.setShowMode(cntxRef.get(), 2);
            dialog.dismiss();
        });
        dialog.findViewById(R.id.drLater).setOnClickListener(v -> {
            dialog.dismiss();
        });
        dialog.findViewById(R.id.drRate).setOnClickListener(v -> {
            dialog.dismiss();
            showPreStarsDialog();
        });
        // Replaces the default window background with a transparent one so only the layout's own
        // drawing shows, then sets the animation style and the width from Utils.getDialogWidth.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogPoint;
            dialog.getWindow().setLayout(Utils.getDialogWidth(activity, 90), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
        // Recorded as soon as the dialog is shown, before any button is pressed, so closing it by
        // back or outside touch still counts as shown.
        TimeSettings.setShowMode(cntxRef.get(), 1);
        TimeSettings.saveLastShowTime(cntxRef.get());
    }


    private void showPreStarsDialog() {
        final Dialog dialog = new Dialog(cntxRef.get());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_rate2);
        RatingBar ratingBar = dialog.findViewById(R.id.dr2Rating);
        TextView dr2t1 = dialog.findViewById(R.id.dr2T1);
        TextView dr2t2 = dialog.findViewById(R.id.dr2T2);
        ImageView dr2Icon = dialog.findViewById(R.id.dr2Icon);
        ratingBar.setOnRatingBarChangeListener((ratingBar1, v, b) -> {
            // The float rating is truncated, so values below 1 match no case and leave the texts
            // and icon as they were. Ratings 4 and 5 share the same subtitle and icon and differ
            // only in the uppercased title.
            int value = (int) v;
            switch (value) {
                case 1:
                    dr2t1.setText(R.string.rate_1t);
                    dr2t2.setText(R.string.rate_1s);
                    dr2Icon.setImageResource(R.drawable.mood1);
                    break;
                case 2:
                    dr2t1.setText(R.string.rate_2t);
                    dr2t2.setText(R.string.rate_2s);
                    dr2Icon.setImageResource(R.drawable.mood1);
                    break;
                case 3:
                    dr2t1.setText(R.string.rate_3t);
                    dr2t2.setText(R.string.rate_3s);
                    dr2Icon.setImageResource(R.drawable.mood2);
                    break;
                case 4:
                    dr2t1.setText(activity.getString(R.string.rate_4t).toUpperCase());
                    dr2t2.setText(R.string.rate_4s);
                    dr2Icon.setImageResource(R.drawable.mood3);
                    break;
                case 5:
                    dr2t1.setText(activity.getString(R.string.rate_5t).toUpperCase());
                    dr2t2.setText(R.string.rate_4s);
                    dr2Icon.setImageResource(R.drawable.mood3);
                    break;
            }

        });
        dialog.findViewById(R.id.dr2Rate).setOnClickListener(v -> {
            // Mode 2 is written before branching, so both the store path and the review path end
            // the prompt state the same way.
            TimeSettings.setShowMode(cntxRef.get(), 2);
            dialog.dismiss();
            // Branches on the bar's progress, not on the value from the listener: 4 or more opens
            // the store, anything lower, including an untouched bar, opens DialogReview.
            if (ratingBar.getProgress() >= 4) {
                PreRate.rateToGP(cntxRef.get());
            } else {
                new DialogReview(cntxRef.get(), true, null, "", true,"");
            }
        });
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogPoint;
            dialog.getWindow().setLayout(Utils.getDialogWidth(activity, 90), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

}
