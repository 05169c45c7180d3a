/*
 * Shows a calorie estimate built from the stored height, weight and birth date, scaled by a factor
 * chosen in a spinner. Stored values fill three read-only fields. Each field opens a picker whose
 * callback writes the new value to mData, refreshes that field and calls calCAL. The spinner's
 * listener sets _coeff and also calls calCAL, so every input path ends in the same recomputation.
 * mData and conv are created in onViewCreated and must exist before setData or any listener runs.
 */
package taltelin.mfat

import android.app.DatePickerDialog
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment
import java.util.Calendar
import java.util.Locale
import taltelin.mfat.classes.measure.Converter
import taltelin.mfat.classes.measure.DialogL
import taltelin.mfat.classes.measure.DialogW
import taltelin.mfat.classes.measure.MData
import taltelin.mfat.databinding.FragmentCalcEatBinding
import taltelin.mfat.helpers.DTFormatter
import taltelin.mfat.helpers.Utils

class CalculatorEat : Fragment() {
    private var _binding: FragmentCalcEatBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is cleared
     * there.
     */
    private val binding get() = _binding!!
    lateinit var mData: MData
    lateinit var conv: Converter
    /**
     * Factor applied to mData.cal. It stays 1 until the spinner reports a selection.
     */
    var _coeff = 1f
    override fun onDestroyView() {super.onDestroyView(); _binding = null}
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentCalcEatBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // TYPE_NULL keeps the soft keyboard from opening, so these fields change only through the
        // dialogs below.
        binding.calHeight.inputType = InputType.TYPE_NULL
        binding.calWeight.inputType = InputType.TYPE_NULL
        binding.calBD.inputType = InputType.TYPE_NULL
        mData = MData(context)
        conv = Converter(context)
        setData()

        setSpinner()
        binding.calBD.setOnClickListener {
            // The picker opens on the stored birth date. Its month is zero-based like Calendar's,
            // so the callback passes it straight back to calendar.set.
            val calendar = Utils.getCalendar(mData.bd)
            DatePickerDialog(requireContext(), { _, year, month, dayOfMonth ->
                calendar.set(year, month, dayOfMonth)
                // The date is stored before setBD and calCAL run, so the recomputation sees the
                // new value.
                mData.bd = Utils.getDateLine(calendar, "-")
                mData.setBD()
                binding.calBD.setText(DTFormatter.getDMY(calendar))
                calCAL()
            }, calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DATE]).show()
        }
        binding.calWeight.setOnClickListener {
            DialogW(
                requireContext(), conv.unit, mData.weight, object : DialogW.Resultant {
                    override fun result(weight: Float) {
                        mData.weight = weight
                        binding.calWeight.setText(conv.getValWe(mData.weight, true))
                        calCAL()
                    }
                }, getString(R.string.am_weight)
            )
        }
        binding.calHeight.setOnClickListener {
            DialogL(requireContext(), conv.unit, mData.height, object : DialogL.Resultant {
                override fun result(length: Int) {
                    // Assigned before the field text, setHeight and calCAL, all of which read
                    // mData.height.
                    mData.height = length
                    binding.calHeight.setText(conv.getValLen(mData.height, true))
                    mData.setHeight()
                    calCAL()
                }},0,getString(R.string.ap_height))
        }
    }


    private fun setData() {
        binding.calHeight.setText(conv.getValLen(mData.height, true))
        val bd = Utils.getCalendar(mData.bd)
        binding.calBD.setText(DTFormatter.getDMY(bd))
        binding.calWeight.setText(conv.getValWe(mData.weight, true))
    }

    private fun setSpinner() {
        val adapter = ArrayAdapter.createFromResource(
            requireContext(),
            R.array.str_cal,
            R.layout.spinner_tv
        )
        binding.spinnerFAT.adapter = adapter
        // Index 1 maps to 1.2 below, so that becomes the starting factor once the spinner reports
        // this selection to its listener.
        binding.spinnerFAT.setSelection(1)


        binding.spinnerFAT.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Positions 1 to 5 map to rising factors, and position 0 or any other falls back
                // to 1. For example, a mData.cal of 2000 at position 3 gives 2000 × 1.55 = 3100,
                // shown as "3100".
                _coeff = when (position) {
                    1 -> 1.2f
                    2 -> 1.375f
                    3 -> 1.55f
                    4 -> 1.725f
                    5 -> 1.9f
                    else -> 1f
                }
                calCAL()

            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    /**
     * Updates the output only when height is not -1, weight is positive and bd is non-empty.
     * Otherwise the previously shown text is left unchanged.
     */
    fun calCAL() {
        if (mData.height != -1
        && mData.weight > 0
        && mData.bd != "") {
            // "%.0f" rounds to a whole number, and Locale.US keeps the output from varying with
            // the device locale.
            binding.calcCAL.text = String.format(
                Locale.US,
                "%.0f",
                mData.cal * _coeff
            )
        }
    }

    companion object {
        @JvmStatic
        fun init(): CalculatorEat {
            return CalculatorEat()
        }
    }
}
