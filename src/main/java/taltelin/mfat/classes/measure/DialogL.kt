/*
 * Shows a bottom sheet with one number picker for a length. The picker is preloaded from the given
 * value or from a default for the type, and the set button hands the converted pick to the
 * Resultant and closes the sheet. All of this runs in init, so constructing the object is what
 * opens the dialog.
 */
package taltelin.mfat.classes.measure

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import taltelin.mfat.R
import taltelin.mfat.databinding.DialogLengthBinding

/**
 * type selects a row of la, so only 0 to 4 work; any other value throws when the bounds are read.
 */
class DialogL(context: Context, unit:Boolean, length:Int, resultant: Resultant, type:Int, title:String) {

    interface Resultant {
        fun result(length:Int)
    }

    init {
        // min, max and default length for each type
        val la = arrayOf(
                intArrayOf(60,250,170),
                intArrayOf(30,190,60),
                intArrayOf(30,190,90) ,
                intArrayOf(30,190,90),
                intArrayOf(10,80,40)
                )

        val binding = DialogLengthBinding.inflate(LayoutInflater.from(context), null, false)
        val dialog = BottomSheetDialog(context, R.style.BottomSheet)
        binding.smTitle.text = title
        binding.smType.text = context.resources.getString(if (unit) R.string.txt_sm else R.string.txt_ftin)
        binding.smNum.minValue = Converter.getLength(unit, la[type][0])
        binding.smNum.maxValue = Converter.getLength(unit, la[type][1])
        // A length of zero or less counts as unset, so the row's third entry is shown instead;
        // type 0, for example, starts from its stored 170 after Converter.getLength.
        binding.smNum.value = if (length<=0) Converter.getLength(unit, la[type][2]) else Converter.getLength(unit, length)
        binding.smSet.setOnClickListener {
            resultant.result(Converter.getCM(unit, binding.smNum.value))
            dialog.dismiss()
        }
        dialog.setOnShowListener {
            val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet)
            val behavior = BottomSheetBehavior.from(bottomSheet!!)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.skipCollapsed = true
        }
        dialog.setContentView(binding.root)
        dialog.show()
    }

}
