/*
 * Shows the dialog asking whether to leave a training. The background picture, and for one setting
 * the text color, follow the stored sex setting; Finish dismisses and calls result.complete(),
 * Continue only dismisses. When a window exists it gets a transparent background and the
 * DialogPoint animation.
 */
package taltelin.mfat.classes.training;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;

import taltelin.mfat.R;
import taltelin.mfat.classes.MParameters;

public class DialogExitTrain {
    public interface Result{
        void complete();
    }
    public static void init(Activity activity, Result result) {
        final Dialog d = new Dialog(activity);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(R.layout.dialog_exit_train);
        // A true value selects the _m0 picture and white text; otherwise the _w0 picture with the
        // layout's own text color.
        boolean isMale = MParameters.getSex(activity);
        ImageView bg = d.findViewById(R.id.detBg);
        Glide.with(activity).load(isMale?R.drawable.exit_train_m0:R.drawable.exit_train_w0).into(bg);
        if(isMale) {
            TextView text = d.findViewById(R.id.detText);
            text.setTextColor(ContextCompat.getColor(activity, R.color.white));
        }
        d.findViewById(R.id.detFinish).setOnClickListener(view -> {d.dismiss(); result.complete();});
        d.findViewById(R.id.detContinue).setOnClickListener(view -> d.dismiss());
        // getWindow can return null, so the window styling is applied only when it exists.
        if(d.getWindow() != null) {
            d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            d.getWindow().getAttributes().windowAnimations = R.style.DialogPoint;
        }
        d.show();
    }
}
