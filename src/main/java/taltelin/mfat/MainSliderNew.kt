/*
 * Shows the empty slider page. Its create button opens ComplexAdd.createNameDialog without a
 * program id, and once the dialog reports an update, the parent Home2 is asked to refresh its
 * programs.
 */
package taltelin.mfat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import taltelin.mfat.classes.program.ComplexAdd
import taltelin.mfat.databinding.FragmentMainSliderNewBinding

class MainSliderNew : Fragment() {
    private var _binding: FragmentMainSliderNewBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding: FragmentMainSliderNewBinding get() = _binding!!
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMainSliderNewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.msnCreate.setOnClickListener {
            ComplexAdd.createNameDialog(requireActivity(), object : ComplexAdd.ComplexUpdate {
                override fun update() {
                    // The refresh runs only while this fragment is attached and has a parent, and
                    // the cast expects that parent to be Home2.
                    if (!isDetached && parentFragment != null) (parentFragment as Home2?)?.updatePrograms()
                }
            })
        }
    }

    companion object {
        /**
         * Takes no arguments, unlike MainSlider.init, because this page carries no program data.
         */
        fun init(): MainSliderNew {
            return MainSliderNew()
        }
    }
}
