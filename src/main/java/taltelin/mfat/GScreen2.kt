/*
 * Edits the current weight with three pickers: fg2Unit picks the unit, and fg2Num1 and fg2Num2
 * hold two numbers that Utils.getDoubleFrom2Int joins into one value. The weight lives on the
 * Greetings activity. It is shown as is when getUnit is true and through Utils.getLB otherwise.
 * Picker input goes back through Utils.getKG when getUnit is false. Changing the unit saves it
 * through MParameters, then resets the range and redraws the stored weight in the new unit.
 */
package taltelin.mfat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import taltelin.mfat.classes.MParameters
import taltelin.mfat.databinding.FragmentGscreen2Binding
import taltelin.mfat.helpers.Utils

class GScreen2 : Fragment() {

    private var _binding: FragmentGscreen2Binding? = null
    private val binding get() = _binding!!

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentGscreen2Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val unit = MParameters.getUnit(requireContext())
        // A stored unit of true maps to index 0, the first displayed value txt_kg, and false maps
        // to 1, txt_lb. getUnit reads this back as value == 0.
        binding.fg2Unit.value = (if(unit) 1 else 0) xor 1
        binding.fg2Unit.displayedValues = arrayOf(getString(R.string.txt_kg), getString(R.string.txt_lb))
        // Borders must be set before the weight, because NumberPicker clamps a value to its
        // current min and max.
        setNumbBorders()
        setWeightValue()
        binding.fg2Unit.setOnValueChangedListener { picker, oldVal, newVal -> setUnit() }
        binding.fg2Num1.setOnValueChangedListener { picker, oldVal, newVal -> setWW() }
        binding.fg2Num2.setOnValueChangedListener { picker, oldVal, newVal -> setWW() }
    }
    private fun getUnit(): Boolean {
        return binding.fg2Unit.value == 0
    }
    /**
     * 80 is used when the chain yields null.
     */
    private fun getCurrentWeight(): Float =
        (requireActivity() as Greetings?)?.currentWeight ?: 80f
    private fun setCurrentWeight(w: Float): Unit =
        (requireActivity() as Greetings?)?.let {
            it.currentWeight = w
        }?:Unit

    private fun setWeightValue(){
        with(getCurrentWeight()){
            binding.fg2Num1.value = Utils.getKGOnly(
                if(getUnit()) this else Utils.getLB(this)
            ).toInt()
            binding.fg2Num2.value = Utils.getGOnly(
                if(!getUnit()) Utils.getLB(this) else this
            ).toInt()
        }
    }
    private fun setNumbBorders(){
        // Only fg2Num1 changes range: 20 to 220 when getUnit is true, 40 to 750 otherwise. fg2Num2
        // keeps the range from its layout.
        if(getUnit()) {binding.fg2Num1.maxValue = 220; binding.fg2Num1.minValue = 20}
        else {binding.fg2Num1.maxValue = 750; binding.fg2Num1.minValue = 40}
    }
    private fun setUnit(){
        MParameters.setUnit(requireContext(), this.getUnit())
        // Borders come before the value again, so a weight converted into the new unit is not
        // clamped to the old range.
        setNumbBorders(); setWeightValue()
    }
    /**
     * Runs on every change of either number picker, so the activity's weight follows each scroll
     * step.
     */
    private fun setWW(){
        with(Utils.getDoubleFrom2Int(binding.fg2Num1.value, binding.fg2Num2.value)){
            setCurrentWeight(
                if(!getUnit()) Utils.getKG(this) else this
            )
        }
    }
    companion object {
        fun init(): GScreen2 {
            return GScreen2()
        }
    }

}
