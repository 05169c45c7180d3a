/*
 * Shows a bottom sheet with three choices for the LS setting and highlights the one MParameters
 * currently holds. A tap stores that choice, calls Result and closes the sheet. Cancel closes it
 * without saving or calling back. All the work happens in the constructor: it colours the options,
 * attaches the listeners, then opens the sheet fully.
 */
package taltelin.mfat.classes

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import taltelin.mfat.R
import taltelin.mfat.databinding.DialogLsBinding

class DialogLS {
    constructor(activity: Activity, result:Result) {
        val binding = DialogLsBinding.inflate(LayoutInflater.from(activity), null, false)
        val dialog = BottomSheetDialog(activity, R.style.BottomSheet)
        // At most one option is highlighted, and none is highlighted when the stored value is
        // outside 1–3.
        setTvSelected(activity, binding.dls1, MParameters.getLS(activity) == 1)
        setTvSelected(activity, binding.dls2, MParameters.getLS(activity) == 2)
        setTvSelected(activity, binding.dls3, MParameters.getLS(activity) == 3)
        // The value is saved before result.result() runs, so the callback already reads the new
        // choice.
        binding.dls1.setOnClickListener { MParameters.setLS(activity, 1); result.result(); dialog.dismiss() }
        binding.dls2.setOnClickListener { MParameters.setLS(activity, 2); result.result(); dialog.dismiss() }
        binding.dls3.setOnClickListener { MParameters.setLS(activity, 3); result.result(); dialog.dismiss() }
        binding.dlsCancel.setOnClickListener {  dialog.dismiss() }
        // The sheet container only exists once the dialog is shown, so the behaviour is set in the
        // show listener; the !! throws if the container id is missing. With skipCollapsed,
        // dragging down hides the sheet instead of leaving it at peek height.
        dialog.setOnShowListener {
            val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet)
            val behavior = BottomSheetBehavior.from(bottomSheet!!)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.skipCollapsed = true
        }
        dialog.setContentView(binding.root)
        dialog.show()
    }
    /**
     * The selected option gets white text on the accent colour; the others get white2 text on a
     * transparent background.
     */
    private fun setTvSelected(context: Context, tvSelected: TextView, isSelected: Boolean){
        tvSelected.setTextColor(ContextCompat.getColor(context, if(isSelected) R.color.white else R.color.white2))
        tvSelected.setBackgroundColor(ContextCompat.getColor(context, if(isSelected) R.color.colorAccent else android.R.color.transparent))
    }
    interface Result{
        fun result();
    }
}
