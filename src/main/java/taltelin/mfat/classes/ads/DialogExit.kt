/*
 * Asks the user to confirm leaving the app, with a native ad inside the dialog, and reports the
 * answer through DialogExitResult. If no ad can be bound, the dialog is never shown and the
 * callback fires at once with true, so the caller exits directly. No reports false; Yes and back
 * both report true; each path dismisses before calling back.
 */
package taltelin.mfat.classes.ads

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView

import com.appodeal.ads.nativead.NativeAdViewContentStream

import taltelin.mfat.R

class DialogExit constructor(context: Activity, r:DialogExitResult) {
    init {
        val dialog: Dialog = object : Dialog(context) {
            // Back press dismisses the dialog and reports an exit, as the Yes button does.
            override fun onBackPressed() {
                dismiss()
                r.result(true)
            }
        }
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_exit_app)


        val deaAds: NativeAdViewContentStream = dialog.findViewById(R.id.deaAds);
        // Binding the ad decides both the view's visibility and whether the dialog appears at all.
        val hasads: Boolean = AdsMain.showNativeAdsExit(context, deaAds)
        deaAds.visibility = if(hasads) View.VISIBLE else View.GONE
        dialog.findViewById<TextView>(R.id.deaNo).setOnClickListener {dialog.dismiss(); r.result(false);}
        dialog.findViewById<TextView>(R.id.deaYes).setOnClickListener {dialog.dismiss();r.result(true)}
        // Window styling applies only when the dialog is shown: a transparent background, the
        // DialogPoint animation and full width with wrapped height.
        if(hasads) {
            if (dialog.window != null) {
                dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog.window!!.attributes.windowAnimations = R.style.DialogPoint
                dialog.window!!.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            }
            dialog.show()
        }else{
            r.result(true)
        }
    }
    interface DialogExitResult{
        fun result(shouldExit:Boolean)
    }
}
