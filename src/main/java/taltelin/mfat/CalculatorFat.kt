/*
 * Displays a body-fat percentage and a state summary from the stored height, waist and hip
 * lengths. onViewCreated builds mData and conv, fills three read-only fields, and wires each one
 * to a length dialog. Each dialog's callback stores the value in mData, refreshes the field and
 * calls setFat. setFat reads mData's result and range index, then either hides the summary block
 * or fills it from string arrays picked by that index and by mData.sex.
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
import taltelin.mfat.classes.measure.MData
import taltelin.mfat.databinding.FragmentCalcFatBinding

class CalculatorFat : Fragment() {
    private var _binding: FragmentCalcFatBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, since _binding is nulled when the view is
     * destroyed.
     */
    private val binding get() = _binding!!
    lateinit var mData: MData
    lateinit var conv: Converter

    override fun onDestroyView() {super.onDestroyView(); _binding = null}
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCalcFatBinding.inflate(inflater, container, false)
        return binding.root
    }

    companion object {
        @JvmStatic
        fun init(): CalculatorFat {
            return CalculatorFat()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come before the field texts and setFat below, which all read mData.
        mData = MData(requireContext())
        conv = Converter(requireContext())
        // Suppresses the soft keyboard so these values change only through the dialogs.
        binding.fatHeight.inputType = InputType.TYPE_NULL
        binding.fatTalia.inputType = InputType.TYPE_NULL
        binding.fatBedra.inputType = InputType.TYPE_NULL

        binding.fatHeight.setText(conv.getValLen(mData.height, true))
        binding.fatTalia.setText(conv.getValLen(mData.talia, true))
        binding.fatBedra.setText(conv.getValLen(mData.bedra, true))

        setFat()

        binding.fatHeight.setOnClickListener {
            // The third integer argument differs per field: 0 for height, 1 for waist, 2 for hips.
            DialogL(requireContext(), conv.unit, mData.height, object : DialogL.Resultant {
                override fun result(length: Int) {
                    mData.height = length
                    binding.fatHeight.setText(conv.getValLen(mData.height, true))
                    // Only the height callback calls setHeight after assigning. All three
                    // callbacks then call setFat so the result follows the new value.
                    mData.setHeight()
                    setFat()
                }}, 0, getString(R.string.ap_height))
        }
        binding.fatTalia.setOnClickListener {
            DialogL(requireContext(), conv.unit, mData.talia, object : DialogL.Resultant {
                override fun result(length: Int) {
                    mData.talia = length
                    binding.fatTalia.setText(conv.getValLen(mData.talia, true))
                    setFat()
                }},1,getString(R.string.waist))
        }
        binding.fatBedra.setOnClickListener {
            DialogL(requireContext(), conv.unit, mData.bedra, object : DialogL.Resultant {
                override fun result(length: Int) {
                    mData.bedra = length
                    binding.fatBedra.setText(conv.getValLen(mData.bedra, true))
                    setFat()
                }},2,getString(R.string.hips))
        }
    }

    internal fun setFat() {
        // Appends a literal percent sign, so a getFAT result of 21.5 shows as "21.5%".
        binding.fat.text = String.format("%s%%", mData.getFAT())
        val fatRange = mData.fatRange
        // A negative range index hides the whole summary block.
        if (fatRange < 0) binding.fatL.visibility = View.GONE
        else {
            binding.fatL.visibility = View.VISIBLE
            // fatRange indexes three arrays directly, so it must be below each array's length.
            binding.fatText1.text = resources.getStringArray(R.array.fatStates)[fatRange]
            binding.fatText2.text = String.format(
                getString(R.string.fatComment),
                mData.getFAT(),
                resources.getStringArray(if (mData.sex) R.array.fatRangesMale else R.array.fatRangesFemale)[fatRange],
                resources.getStringArray(R.array.fatStatesDescr)[fatRange])
            // Final visibility comes from the ideaIsVisible boolean resource, so when that is
            // false the block stays hidden even for a valid range.
            binding.fatL.visibility = if(!resources.getBoolean(R.bool.ideaIsVisible)) View.GONE else View.VISIBLE
        }
    }
}
