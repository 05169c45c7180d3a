/*
 * Shows one program card in a slider. init packs the program's id, completed count, total, active
 * day and name into the fragment arguments, and onViewCreated reads them back to fill the icon,
 * background, day label, difficulty image, percent text and progress bar. The binding exists only
 * between onCreateView and onDestroyView, so all view work happens in onViewCreated. Clicks are
 * routed by state: total 0, complex 3 without Money.isProEnabled, the complex that Complex reports
 * as active, or any other. After Complex.setActiveComplex makes a program active, the parent Home2
 * is asked to refresh through updatePrograms.
 */
package taltelin.mfat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import java.util.Locale
import taltelin.mfat.classes.money.Money
import taltelin.mfat.classes.program.Complex
import taltelin.mfat.classes.program.ComplexAdd
import taltelin.mfat.classes.program.ComplexInfo
import taltelin.mfat.classes.program.DialogViewProgram
import taltelin.mfat.databinding.FragmentMainSliderBinding

class MainSlider : Fragment() {
    private var _binding: FragmentMainSliderBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding: FragmentMainSliderBinding get() = _binding!!
    /**
     * Defaults for when no arguments bundle is set; onViewCreated overwrites them from the bundle
     * that init writes.
     */
    private var complexID = 1
    private var total = 1
    private var completed = 0
    private var activeDay = 1
    /**
     * True when complexID equals Complex.getActiveComplex; it decides whether the view button is
     * shown and what the start button says and does.
     */
    private var isComplexActive = false
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMainSliderBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bundle: Bundle? = arguments
        if (bundle != null) {
            // These fallbacks apply only when a key is missing. init always writes every key, with
            // -1 for a null id and 0 for null counts.
            total = bundle.getInt(totalE, 1)
            val name = bundle.getString(nameE, "")
            complexID = bundle.getInt(complexIDE, 1)
            completed = bundle.getInt(Companion.completed, 1)
            activeDay = bundle.getInt(activeDayE, 0)
            // Day 0, which init writes for a null activeDay, is shown as day 1.
            if (activeDay == 0) activeDay = 1
            val pro = Money.isProEnabled(requireContext())
            isComplexActive = complexID == Complex.getActiveComplex(requireContext())
            binding.fhName.text = name
            Glide.with(this).load(ComplexInfo.programIcon(complexID)).into(binding.fhIcon)
            binding.fhProgramL.background = ContextCompat.getDrawable(requireContext(), ComplexInfo.programBG(complexID))
            binding.fhNameA.text = String.format(Locale.US, "%s: %d", getString(R.string.day), activeDay)
            // Ids above 3 share the level-1 difficulty image and text, while ids up to 3 use their
            // own id as the level. For example, id 5 gives pic 1 and id 2 gives pic 2.
            val pic = if (complexID > 3) 1 else complexID
            binding.fhDays.text = total.toString()
            binding.fhHard.setImageLevel(pic)
            binding.fhHardT.text = ComplexInfo.programHardType(context, pic)
            // Completed as a percent of total, with a total of 0 replaced by 1 so the division is
            // defined. For example, 7 of 20 gives 35, and 1 of 3 gives 33.3, which toInt truncates
            // to 33.
            val completedPercent = (100.0f * completed / if (total == 0) 1 else total).toInt()
            binding.fhProgressT.text = String.format(Locale.US, "%d%%", completedPercent)
            binding.fhProgress.max = total
            binding.fhProgress.progress = completed
            binding.fhProgramView.visibility = if (isComplexActive) View.VISIBLE else View.GONE
            // The labels are applied in order, and the last match wins. For example, complex 3
            // without pro and total 0 first gets sta_create, then ends up showing getProgram.
            binding.fhProgramStart.text = if (isComplexActive) getString(R.string.start) else getString(R.string.startProgram)
            if (total == 0) binding.fhProgramStart.text = getString(R.string.sta_create)
            if (complexID == 3 && !pro) {
                binding.fhProgramEdit.visibility = View.VISIBLE
                binding.fhProgramEdit.setImageResource(R.drawable.ic_lock)
                binding.fhProgramStart.text = getString(R.string.getProgram)
            }
            binding.fhProgramView.setOnClickListener { ViewComplex.start(requireActivity(), complexID) }
            // If Complex.isCreated is false, the program dialog opens and its result makes this
            // program active. Otherwise complex 3 without pro opens Money2, and any other program
            // opens ComplexAdd's name dialog.
            binding.fhProgramEdit.setOnClickListener {
                if (!Complex.isCreated(complexID)) {
                    DialogViewProgram(requireActivity(), complexID, false, object : DialogViewProgram.DialogViewProgramResult {
                        override fun result() {
                            Complex.setActiveComplex(requireContext(), complexID)
                            binding.fhProgramStart.text = getString(R.string.start)
                            // The parent is refreshed only while this fragment is attached and has
                            // a parent, and the cast expects that parent to be Home2.
                            if (!isDetached && parentFragment != null) (parentFragment as Home2?)!!.updatePrograms()
                        }
                    })
                } else
                    if (complexID == 3 && !pro) {
                    Money2.start(requireActivity())
                } else {
                    ComplexAdd.createNameDialog(requireActivity(), complexID, object : ComplexAdd.ComplexUpdate {
                        override fun update() {
                            if (!isDetached && parentFragment != null) (parentFragment as Home2?)?.updatePrograms()
                        }
                    })
                }
            }
            // A total of 0 is checked first, so even a locked complex 3 with no days opens the
            // program view. Next comes the locked case, then an active program starts its next
            // workout, and otherwise the program is made active and its label switches to start.
            binding.fhProgramStart.setOnClickListener {
                if (total == 0) {
                    ViewComplex.start(requireActivity(), complexID)
                } else if (complexID == 3 && !pro) {
                    Money2.start(requireActivity())
                } else {
                    if (isComplexActive) {
                        TrainStart.startNextWorkout(requireActivity())
                    } else {
                        // set active
                        Complex.setActiveComplex(requireContext(), complexID)
                        binding.fhProgramStart.text = getString(R.string.start)
                        if (!isDetached && parentFragment != null) (parentFragment as Home2).updatePrograms()
                    }
                }
            }
            binding.fhProgramL.setOnClickListener { ViewComplex.start(requireActivity(), complexID) }
        }
    }

    companion object {
        private const val totalE = "totalE"
        private const val nameE = "nameE"
        private const val complexIDE = "complexIDE"
        private const val activeDayE = "activeDayE"
        private const val completed = "completed"
        /**
         * Null inputs become -1 for the id, 0 for the day, completed and total, and an empty
         * string for the name.
         */
        fun init(complexID: Int?, completedN: Int?, total: Int?, activeDay: Int?, name: String?): MainSlider {
            val bundle = Bundle()
            bundle.putInt(complexIDE, complexID
                    ?: -1)
            bundle.putInt(activeDayE, activeDay ?: 0)
            bundle.putInt(Companion.completed, completedN ?: 0)
            bundle.putString(nameE, name ?: "")
            bundle.putInt(totalE, total ?: 0)
            val slider = MainSlider()
            slider.arguments = bundle
            return slider
        }
    }
}
