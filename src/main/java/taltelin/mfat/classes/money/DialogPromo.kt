/*
 * Shows a bottom sheet where a promo code is typed, and reports premium to the Resultant only when
 * checkCode accepts the text. A rejected code leaves the dialog open with no callback. The check
 * runs from the keyboard's done action or from the continue button, and checkCode can also be
 * called on its own through the companion.
 */
package taltelin.mfat.classes.money

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import java.util.Calendar
import kotlin.math.abs

import taltelin.mfat.R
import taltelin.mfat.databinding.DialogPromoBinding
import taltelin.mfat.helpers.Utils

class DialogPromo(val context: Context, resultant: Resultant) {

    companion object{
        // valid code: "MFA" + (day + 23) + (month + 46), accepted within a week of that date
        fun checkCode(code:String):Boolean{
            if (code.length!=7) return false
            val calendar = Utils.getCalendar("")
            val step = code.substring(0,3)
            // Characters 3–4 and 5–6 are read as numbers, and text that does not parse falls back
            // to 1 before the offsets are taken off.
            var day = code.substring(3, 5).toIntOrNull()?:1
            day-=23
            var month = code.substring(5, 7).toIntOrNull()?:1
            val calendarFromcode = Utils.getCalendar("")
            // Only month and day are replaced on the second calendar, so every other field stays
            // as Utils.getCalendar gives it; a day field of 30, for example, gives day 7.
            calendarFromcode.set(Calendar.MONTH,month-46)
            calendarFromcode.set(Calendar.DAY_OF_MONTH,day)
            val diff = (calendar.timeInMillis - calendarFromcode.timeInMillis)/1000
            // diff is in seconds, and 7*24*60*60 is 604800 seconds, one week either side.
            return abs(diff.toInt())<7*24*60*60 && step=="MFA"
        }
    }

    fun interface Resultant {
        fun result(hasPremium:Boolean)
    }

    init {
        val binding = DialogPromoBinding.inflate(LayoutInflater.from(context), null, false)
        val dialog = BottomSheetDialog(context, R.style.BottomSheet)
        // The listener returns true for every action, so the event is consumed and the keyboard is
        // hidden even when the action is not done or the code fails.
        binding.dpCode.setOnEditorActionListener{view, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    val text = binding.dpCode.text.toString()
                    if (checkCode(text)){
                        resultant.result(true)
                        dialog.dismiss()
                    }
                }
            hideKeyboard(binding.dpCode)
            true
        }
        binding.dpContinue.setOnClickListener {
            val text = binding.dpCode.text.toString()
            if (checkCode(text)){
                resultant.result(true)
                dialog.dismiss()
            }
        }

        dialog.setOnShowListener {
            val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet)
            val behavior =
                    BottomSheetBehavior.from(bottomSheet!!)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.skipCollapsed = true
        }
        dialog.setContentView(binding.root)
        dialog.show()
    }

    fun hideKeyboard(v: View) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(v.applicationWindowToken, 0)
        v.clearFocus()
    }
}
