/*
 * Computes and shows a body mass index from the weight and height held in MData, with values
 * formatted by Converter in its current unit. onViewCreated creates both helpers before filling
 * the fields and the result, because setData and setBmi read them. Tapping either field opens a
 * picker dialog instead of the keyboard. The dialog's result is written back into MData, the field
 * text is refreshed, and setBmi recalculates the index text, category and comment.
 */
package taltelin.mfat

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import taltelin.mfat.classes.measure.Converter
import taltelin.mfat.classes.measure.DialogL
import taltelin.mfat.classes.measure.DialogW
import taltelin.mfat.classes.measure.MData
import taltelin.mfat.databinding.FragmentCalcBmiBinding

class CalculatorBmi:Fragment() {
    private var _binding: FragmentCalcBmiBinding? = null
    /**
     * mData and conv are lateinit and assigned in onViewCreated, so any access before that throws.
     */
    lateinit var mData: MData
    lateinit var conv: Converter
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                                                 savedInstanceState: Bundle?): View {
        _binding = FragmentCalcBmiBinding.inflate(inflater, container, false)
        return binding.root
    }

    private val binding get() = _binding!!
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mData = MData(requireContext())
        conv = Converter(requireContext())
        setData()
        setBmi()
        binding.calcWeight.setOnClickListener{v -> DialogW(requireContext(), conv.unit, mData.weight,
                object : DialogW.Resultant {
                    override fun result(weight: Float) {
                        mData.weight=weight
                        binding.calcWeight.setText(conv.getValWe(mData.weight, true))
                        setBmi()
                    }
                }, getString(R.string.am_weight))
        }
        binding.calcHeight.setOnClickListener {v -> DialogL(requireContext(), conv.unit,mData.height, object : DialogL.Resultant{
            override fun result(length: Int) {
                mData.height=length
                binding.calcHeight.setText(conv.getValLen(mData.height, true))
                mData.setHeight()
                setBmi()
            }
        }, 0, getString(R.string.ap_height))}
    }
    private fun setData(){
        // TYPE_NULL keeps the soft keyboard from opening, so the click listeners' dialogs are the
        // only way to change the values.
        binding.calcWeight.inputType=InputType.TYPE_NULL
        binding.calcHeight.inputType=InputType.TYPE_NULL
        binding.calcWeight.setText(conv.getValWe(mData.weight, true))
        binding.calcHeight.setText(conv.getValLen(mData.height, true))
    }

    internal fun setBmi() {
        binding.bmi.setText(mData.bmi)
        val range = mData.bmiRange
        // A negative range hides the result block; otherwise range indexes three parallel arrays,
        // e.g. range 1 picks the second state, the second range text and the second description.
        if (range >= 0) {
            binding.bmiText1.setText(resources.getStringArray(R.array.bmiStates)[range])
            // bmiComment receives the index, the range text and the state description, in that
            // order.
            binding.bmiText2.text = String.format(getString(R.string.bmiComment), mData.bmi, resources.getStringArray(R.array.bmiRanges)[range], resources.getStringArray(R.array.bmiStatesDescr)[range])
            binding.bmiL.visibility=View.VISIBLE
            // The ideaIsVisible resource decides the final visibility, so where it is false the
            // block stays hidden even for a valid range.
            binding.bmiL.visibility= if (resources.getBoolean(R.bool.ideaIsVisible)) View.VISIBLE else View.GONE
        }
        else binding.bmiL.visibility=View.GONE
    }
    companion object {
        fun init(): CalculatorBmi {
            return CalculatorBmi()
        }
    }
}
