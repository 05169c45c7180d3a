/*
 * Edits the target weight held on the Greetings activity with two number pickers, in the unit
 * already stored in MParameters. Unlike GScreen2 it has no unit picker, only the fg4Meas label
 * taken from Converter.getSufW. The weight is shown as is when getUnit is true and through
 * Utils.getLB otherwise. Each picker change is joined by Utils.getDoubleFrom2Int and passed
 * through Utils.getKG when getUnit is false.
 */
package taltelin.mfat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import taltelin.mfat.classes.MParameters
import taltelin.mfat.classes.measure.Converter
import taltelin.mfat.databinding.FragmentGScreen4Binding
import taltelin.mfat.helpers.Utils

class GScreen4 : Fragment() {

    private var _binding: FragmentGScreen4Binding? = null
    private val binding get() = _binding!!
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
    companion object {
        fun init(): GScreen4 {
            return GScreen4()
        }
    }
    /**
     * Assigned in onViewCreated; reading it earlier throws, because it is lateinit.
     */
    lateinit var converter: Converter
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentGScreen4Binding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        converter = Converter(requireContext())

        binding.fg4Meas.text = converter.getSufW()
        // The range is set before the value, because NumberPicker clamps the value to its current
        // min and max.
        setNumbBorders()
        setWeightValue()
        binding.fg4Num1.setOnValueChangedListener { picker, oldVal, newVal -> setWW() }
        binding.fg4Num2.setOnValueChangedListener { picker, oldVal, newVal -> setWW() }
    }
    private fun getUnit(): Boolean {
        return MParameters.getUnit(requireContext())
    }

    private fun setWeightValue(){
        with(getWishWeight()){
            binding.fg4Num1.value = Utils.getKGOnly(
                if(getUnit()) this else Utils.getLB(this)
            ).toInt()
            binding.fg4Num2.value = Utils.getGOnly(
                if(!getUnit()) Utils.getLB(this) else this
            ).toInt()
        }
    }
    private fun setNumbBorders(){
        // Same bounds as for the current weight: 20 to 220 when getUnit is true, 40 to 750
        // otherwise, on fg4Num1 only.
        if(getUnit()) {binding.fg4Num1.maxValue = 220; binding.fg4Num1.minValue = 20}
        else {binding.fg4Num1.maxValue = 750; binding.fg4Num1.minValue = 40}
    }
    private fun setWW(){
        with(Utils.getDoubleFrom2Int(binding.fg4Num1.value, binding.fg4Num2.value)){
            setWishWeight(
                if(!getUnit()) Utils.getKG(this) else this
            )
        }
    }
    /**
     * 75 is used when the chain yields null.
     */
    private fun getWishWeight(): Float =
        (requireActivity() as Greetings?)?.wishWeight ?: 75f
    private fun setWishWeight(w: Float): Unit =
        (requireActivity() as Greetings?)?.let {
            it.wishWeight = w
        }?:Unit
}
