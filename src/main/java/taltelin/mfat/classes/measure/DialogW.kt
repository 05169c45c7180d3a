/*
 * Shows a bottom sheet for a weight split over two pickers and preloads them from the given
 * weight, or from 70 when there is none. On the set button it joins the two pickers with
 * Utils.getDoubleFrom2Int and hands the result to the Resultant. When unit is false, the pickers
 * show the weight after Utils.getLB and the result goes back through Utils.getKG, so the caller's
 * input and output stay in the same unit either way.
 */
package taltelin.mfat.classes.measure

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import taltelin.mfat.R
import taltelin.mfat.databinding.DialogWeightBinding
import taltelin.mfat.helpers.Utils

class DialogW(context: Context, unit:Boolean, weight:Float, resultant: Resultant, title:String) {

    interface Resultant {
        fun result(weight:Float)
    }

    init {
        val binding = DialogWeightBinding.inflate(LayoutInflater.from(context), null, false)
        val dialog = BottomSheetDialog(context, R.style.BottomSheet)
        binding.wdTitle.text = title
        // The second picker holds a single digit from 0 to 9, the one that getDoubleFrom2Int joins
        // to wNum1.
        binding.wNum2.maxValue = 9
        binding.wNum2.minValue = 0
        if (unit){
            binding.wNum1.maxValue = 220
            binding.wNum1.minValue = 20
        } else {
            binding.wNum1.maxValue = 750
            binding.wNum1.minValue = 40
            binding.wVal.text = context.getString(R.string.txt_lb)
        }
        if (weight>0) {
            binding.wNum1.value = Utils.getKGOnly(if (unit) weight else Utils.getLB(weight)).toInt()
            binding.wNum2.value = Utils.getGOnly(if (!unit) Utils.getLB(weight) else weight).toInt()
        }
        else {
            // With no weight, the first picker starts at 70 in the caller's unit, converted for
            // display when unit is false, and the second picker starts at 0.
            binding.wNum1.value = Utils.getKGOnly(if (unit) 70f else Utils.getLB(70f)).toInt()
            binding.wNum2.value = 0
        }

        binding.wSet.setOnClickListener {
            resultant.result(if (unit) Utils.getDoubleFrom2Int(binding.wNum1.value, binding.wNum2.value)
            else Utils.getKG(Utils.getDoubleFrom2Int(binding.wNum1.value, binding.wNum2.value)))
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
