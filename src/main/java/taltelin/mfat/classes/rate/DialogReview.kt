/*
 * Shows a bottom sheet where the user types feedback and ticks four checkboxes, then hands the
 * combined text to an email app through sendEmail. The constructor builds and shows the dialog
 * immediately. The title and prefilled text replace the layout's defaults only when they are
 * non-empty.
 */
package taltelin.mfat.classes.rate

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import taltelin.mfat.R
import taltelin.mfat.databinding.DialogReviewtBinding

class DialogReview(
        val context: Context,
        showCheckBoxes: Boolean,
        listener: UpdateDialogReview?,
        textTitle: String = "",
        isSad: Boolean = false,
        commentData: String = "") {

    fun interface UpdateDialogReview {
        fun update()
    }

    init {
        val binding = DialogReviewtBinding.inflate(LayoutInflater.from(context), null, false)
        val dialog = BottomSheetDialog(context, R.style.BottomSheet)
        binding.drvCheckBoxes.visibility = if (!showCheckBoxes) View.GONE else View.VISIBLE
        if (textTitle != "") binding.drvTitle.text = textTitle
        if (commentData != "") binding.drvText.setText(commentData)
        binding.drvSend.setOnClickListener {
            // The message is the typed text, then the system info from PreRate, then one digit per
            // checkbox in order V1 to V4. With V1 and V3 ticked, the tail is " (1010)". The digits
            // are appended even when the checkbox section is hidden.
            var em = binding.drvText.text.toString() + PreRate.getSystemInfo(context)
            em += " ("
            em += if (binding.drvV1.isChecked) "1" else "0"
            em += if (binding.drvV2.isChecked) "1" else "0"
            em += if (binding.drvV3.isChecked) "1" else "0"
            em += if (binding.drvV4.isChecked) "1" else "0"
            em += ")"
            sendEmail(context, em)
            dialog.dismiss()
        }
        dialog.setOnShowListener { dialog1 ->
            val d = dialog1 as BottomSheetDialog
            val bottomSheet = d.findViewById<View>(R.id.design_bottom_sheet)
            val behaviour = BottomSheetBehavior.from(bottomSheet!!)
            behaviour.state = BottomSheetBehavior.STATE_EXPANDED
            behaviour.skipCollapsed = true
        }

        dialog.setContentView(binding.root)
        dialog.show()
    }

    companion object {
        fun sendEmail(context: Context, text: String) {
            val subject = context.getString(R.string.app_name)
            val emailAddress = context.getString(R.string.app_email)
            val receivers = arrayOf(emailAddress)
            // Each part is URI-encoded so that spaces, ampersands or question marks in the body
            // cannot break the mailto query.
            val uriText = "mailto:" + Uri.encode(emailAddress) +
                    "?subject=" + Uri.encode(subject) +
                    "&body=" + Uri.encode(text)
            val uri = Uri.parse(uriText)
            val sendIntent = Intent(Intent.ACTION_SEND)
            sendIntent.putExtra(Intent.EXTRA_EMAIL, receivers)
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
            sendIntent.putExtra(Intent.EXTRA_TEXT, text)
            // The ACTION_SENDTO selector with a mailto URI narrows the chooser to apps that handle
            // email, while the ACTION_SEND extras still carry the address, subject and body.
            sendIntent.selector = Intent(Intent.ACTION_SENDTO, uri)
            // If no app can handle the intent, the exception is swallowed and the user sees
            // nothing.
            try {
                context.startActivity(Intent.createChooser(sendIntent, context.getString(R.string.select)))
            } catch (ignored: ActivityNotFoundException) {
            }
        }
    }
}
