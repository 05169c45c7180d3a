/*
 * Shows one achievement in a dialog with its name, description, icon and medal, choosing a
 * completed or pending look from the date Ach.completedDate returns. The first init builds its own
 * Dialog and records the achievement through Ach.setLastAch. On the same layout, it dims a pending
 * achievement's icon and medal with alpha and a zero-saturation filter. The second init fills a
 * Dialog the caller supplies and hands pending achievements to initNull, which uses a separate
 * layout with a blurred grayscale icon. Every variant dismisses on OK and then calls the optional
 * Resultant.
 */
package taltelin.mfat.classes.achievements;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.request.RequestOptions;

import java.util.Locale;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.GrayscaleTransformation;

import taltelin.mfat.R;
import taltelin.mfat.helpers.DTFormatter;
import taltelin.mfat.helpers.Utils;

public class AchViewer {

    /**
     * Callback run after the OK button has dismissed the dialog.
     */
    public interface Resultant{
        void result();
    }

    /**
     * text is the progress line shown only for pending achievements. It must not be null because
     * it is compared with equals, and an empty string hides the comment view.
     */
    public static void init(Activity activity, int aid, String text,Resultant resultant){
        Dialog d = new Dialog(activity);

        Ach.setLastAch(activity, aid);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(R.layout.dialog_ach_view);
        TextView name = d.findViewById(R.id.davName);
        name.setText(Ach.getName(activity, aid));
        TextView descr = d.findViewById(R.id.davDescr);
        descr.setText(Ach.getDescr(activity, aid));
        ImageView iconImg = d.findViewById(R.id.davIcon);
        Glide.with(activity).load(Ach.getIcon(activity, aid)).into(iconImg);
        String completeDate = Ach.completedDate(activity, aid);
        ImageView medal = d.findViewById(R.id.davMedal);
        Glide.with(activity).load(R.drawable.medal_yes).into(medal);

        // A null or empty date means the achievement is not completed.
        if (completeDate != null && !completeDate.equals("")){
            d.findViewById(R.id.davComment).setVisibility(View.GONE);
            d.findViewById(R.id.davCompleted).setVisibility(View.VISIBLE);
            TextView completed = d.findViewById(R.id.davCompleted);
            // Shows the date as formatted by DTFormatter.getDM, after parsing with
            // Utils.getCalendar.
            completed.setText(String.format("%s %s.", activity.getString(R.string.achComment), DTFormatter.Companion.getDM(Utils.getCalendar(completeDate))));
        }else{
            d.findViewById(R.id.aLine1).setVisibility(View.INVISIBLE);
            d.findViewById(R.id.aLine2).setVisibility(View.INVISIBLE);
            d.findViewById(R.id.aLine0).setVisibility(View.GONE);
            d.findViewById(R.id.davCompleted).setVisibility(View.GONE);
            if (text.equals("")) d.findViewById(R.id.davComment).setVisibility(View.GONE);
            else {
                d.findViewById(R.id.davComment).setVisibility(View.VISIBLE);
                TextView comment = d.findViewById(R.id.davComment);
                comment.setText(String.format(Locale.US, "%s: %s", activity.getString(R.string.achComment), text));
            }
            d.findViewById(R.id.davIcon).setAlpha(0.2f);
            d.findViewById(R.id.davMedal).setAlpha(0.2f);
            // Saturation 0 makes the icon and medal grayscale, on top of the 20% alpha set above.
            ColorMatrix matrix = new ColorMatrix();
            matrix.setSaturation(0);
            ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
            ((ImageView)d.findViewById(R.id.davIcon)).setColorFilter(filter);
            ((ImageView)d.findViewById(R.id.davMedal)).setColorFilter(filter);
        }

        // The dialog is dismissed before the callback runs, so the callback sees it already
        // closed.
        d.findViewById(R.id.davOk).setOnClickListener(view -> {
            d.dismiss();
            if (resultant != null) resultant.result();
        });
        // getWindow can return null, and then styling is skipped. The width comes from
        // Utils.getDialogWidth with 94 as its argument.
        if (d.getWindow()!= null) {
            d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            d.getWindow().getAttributes().windowAnimations = R.style.DialogPoint;
            d.getWindow().setLayout(Utils.getDialogWidth(activity, 94), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        d.show();
    }

    /**
     * requestWindowFeature must run before setContentView, so the passed Dialog must not already
     * have content. The completed branch mirrors the first init but does not call Ach.setLastAch.
     */
    public static void init(Dialog d, Activity activity, int aid, String text,Resultant resultant){

        String completeDate = Ach.completedDate(activity, aid);
        if (completeDate != null && !completeDate.equals("")){
            d.requestWindowFeature(Window.FEATURE_NO_TITLE);
            d.setContentView(R.layout.dialog_ach_view);
            ImageView medal = d.findViewById(R.id.davMedal);
            Glide.with(activity).load(R.drawable.medal_yes).into(medal);
            TextView name = d.findViewById(R.id.davName);
            name.setText(Ach.getName(activity, aid));
            TextView descr = d.findViewById(R.id.davDescr);
            descr.setText(Ach.getDescr(activity, aid));
            ImageView iconImg = d.findViewById(R.id.davIcon);
            Glide.with(activity).load(Ach.getIcon(activity, aid)).into(iconImg);
            d.findViewById(R.id.davComment).setVisibility(View.GONE);
            d.findViewById(R.id.davCompleted).setVisibility(View.VISIBLE);
            TextView completed = d.findViewById(R.id.davCompleted);
            completed.setText(String.format("%s %s.", activity.getString(R.string.achComment), DTFormatter.Companion.getDM(Utils.getCalendar(completeDate))));
            d.findViewById(R.id.davOk).setOnClickListener(view -> {
                d.dismiss();
                if (resultant != null) resultant.result();
            });
            if (d.getWindow()!= null) {
                d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                d.getWindow().getAttributes().windowAnimations = R.style.DialogPoint;
                d.getWindow().setLayout(Utils.getDialogWidth(activity, 94), ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            d.show();
        }else initNull(d, activity, aid, text, resultant);

    }

    private static void initNull(Dialog d, Activity activity, int aid, String text,Resultant resultant){
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(R.layout.dialog_ach_view_null);
        TextView name = d.findViewById(R.id.davnName);
        name.setText(Ach.getName(activity, aid));
        TextView descr = d.findViewById(R.id.davnDescr);
        descr.setText(Ach.getDescr(activity, aid));
        ImageView iconImg = d.findViewById(R.id.davnIcon);
        // The icon is set directly first, then replaced below when Glide delivers the blurred
        // version.
        iconImg.setImageResource(Ach.getIcon(activity, aid));
        ImageView medal = d.findViewById(R.id.davnMedal);
        Glide.with(activity).load(R.drawable.medal_no).into(medal);
        if (text.equals("")) d.findViewById(R.id.davnComment).setVisibility(View.GONE);
        else {
            d.findViewById(R.id.davnComment).setVisibility(View.VISIBLE);
            TextView comment = d.findViewById(R.id.davnComment);
            comment.setText(String.format(Locale.US, "%s: %s", activity.getString(R.string.achComment), text));
        }
        // BlurTransformation takes radius 14 and sampling 1, and grayscale is then applied to the
        // blurred bitmap.
        MultiTransformation multiTransformation = new MultiTransformation(new BlurTransformation(14, 1), new GrayscaleTransformation());
        Glide.with(activity).load(Ach.getIcon(activity, aid))
                .apply(RequestOptions.bitmapTransform(multiTransformation))
                .into((ImageView) d.findViewById(R.id.davnIcon));
        d.findViewById(R.id.davnOk).setOnClickListener(view -> {
            d.dismiss();
            if (resultant != null) resultant.result();
        });
        if (d.getWindow()!= null) {
            d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            d.getWindow().getAttributes().windowAnimations = R.style.DialogPoint;
            d.getWindow().setLayout(Utils.getDialogWidth(activity, 94), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        d.show();
    }
}
