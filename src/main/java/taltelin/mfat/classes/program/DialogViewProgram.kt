/*
 * Shows a bottom sheet describing one training program: name, description, icon, background,
 * difficulty level, average time and workout count. It also offers buttons to make the program
 * active and to open its full view. Everything happens in the constructor, so creating an instance
 * builds, wires and shows the dialog at once. The optional result callback fires only after a
 * program is made active.
 */
package taltelin.mfat.classes.program

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import java.util.Locale

import taltelin.mfat.Money2
import taltelin.mfat.R
import taltelin.mfat.ViewComplex
import taltelin.mfat.classes.money.Money
import taltelin.mfat.databinding.DialogViewComplexBinding
import taltelin.mfat.helpers.Utils

class DialogViewProgram (activity: Activity, program_id: Int, simple:Boolean, result: DialogViewProgramResult?){
    interface DialogViewProgramResult {fun result()}

    init {
        val context: Context = activity
        val complex = Complex(context, program_id)
        val binding = DialogViewComplexBinding.inflate(LayoutInflater.from(context), null, false)
        val dialog = BottomSheetDialog(context, R.style.BottomSheet)

        binding.dvcName.text = complex.name
        binding.dvcDescr.text = complex.descr

        Glide.with(activity).load(ComplexInfo.programIcon(complex.cid)).into(binding.dvcImage)
        binding.dvcBGView.setBackground(ContextCompat.getDrawable(context, ComplexInfo.programBG(program_id)))
        binding.dvcHard.setImageLevel(complex.hard)
        // Called before avgTime and trainCnt are read for the two labels below, so whatever it
        // computes is in place first.
        complex.getTrainTime()
        binding.dvcAvg.text = Utils.getTimeWrite(complex.avgTime)
        binding.dvcTotal.text = String.format(Locale.US, "%d", complex.trainCnt)
        // The activate button is hidden when this program is already the active one or when
        // trainCnt is 0.
        if (Complex.getActiveComplex(context) == program_id || complex.trainCnt == 0) binding.dvcActive.visibility =View.GONE

        // Program 3 requires the pro version
        val disabled = !Money.isProEnabled(context) && program_id == 3
        if (disabled){
            binding.dvcActive.setText(R.string.ac_getcomplex)
        }
        // A locked program starts Money2 instead. Otherwise the program is activated only if it
        // has trains; if it has none, a toast shows and the sheet stays open.
        binding.dvcActive.setOnClickListener {
            if (!disabled) {
                if (Complex.checkComplexHasTrains(context, complex.cid)) {
                    Complex.setActiveComplex(context, complex.cid)
                    result?.result()
                    dialog.dismiss()
                } else Utils.toast(context, activity.getString(R.string.checkComplexHasTrains))
            } else{
                Money2.start(activity)
            }
        }
        binding.dvcView.setOnClickListener {
            dialog.dismiss()
            ViewComplex.start(activity, program_id)
        }
        // Simple mode removes the button that leads to ViewComplex.
        if (simple) binding.dvcView.visibility = View.GONE
        // Opening fully expanded with skipCollapsed set means a downward drag hides the sheet
        // instead of stopping at peek height. The !! throws if the sheet view is not found.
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
}
