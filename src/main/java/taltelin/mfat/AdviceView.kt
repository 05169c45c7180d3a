/*
 * Displays one advice entry whose index and "new" flag arrive in the argument bundle built by
 * init. The binding exists only between onCreateView and onDestroyView, and onViewCreated fills
 * the number, title, description and badge from AdviceData using those arguments.
 */
package taltelin.mfat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import taltelin.mfat.classes.AdviceData
import taltelin.mfat.databinding.FragmentAdviceViewBinding
import java.util.Locale

class AdviceView : Fragment() {
    private var _binding: FragmentAdviceViewBinding? = null
    /**
     * Throws if read while no view exists, because _binding is null outside the view's lifetime.
     */
    private val binding get() = _binding!!
    var adviceId = 0
    var isNew = false
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                                                 savedInstanceState: Bundle?): View {
        _binding = FragmentAdviceViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val arg = arguments
        // Without arguments, the layout keeps its default texts and the fields stay 0 and false.
        if (arg != null){
            isNew = arg.getBoolean(isNewE, false)
            adviceId = arg.getInt(adviceIdE, 0)
            binding.avNew.visibility = if (isNew) View.VISIBLE else View.GONE
            // The number is shown one-based: adviceId 0 appears as the label followed by "1.", and
            // Locale.US keeps the digits Western.
            binding.avNumber.text = String.format(Locale.US,"%s %d.", getString(R.string.adviceNumber), adviceId + 1)
            binding.avText.text = AdviceData.getDescription(requireContext(), adviceId)
            binding.avTitle.text = AdviceData.getName(requireContext(), adviceId)
        }
    }

    companion object {
        private const val adviceIdE = "adviceId"
        private const val isNewE = "isNew"
        /**
         * Passing the values as arguments rather than setting fields lets them survive when the
         * pager recreates the fragment from saved state.
         */
        fun init(adviceId: Int, isNew: Boolean): AdviceView {
            val args = Bundle()
            args.putInt(adviceIdE, adviceId)
            args.putBoolean(isNewE, isNew)
            val f = AdviceView()
            f.arguments = args
            return f
        }
    }
}
