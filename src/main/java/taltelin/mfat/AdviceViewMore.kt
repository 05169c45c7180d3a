/*
 * Shows the fixed "more" page that AdviceHolder places after the last unlocked advice entry; it
 * only inflates its layout and holds the binding until the view is destroyed.
 */
package taltelin.mfat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import taltelin.mfat.databinding.FragmentAdviceViewMoreBinding

class AdviceViewMore : Fragment() {
    private var _binding: FragmentAdviceViewMoreBinding? = null
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                                                 savedInstanceState: Bundle?): View {
        _binding = FragmentAdviceViewMoreBinding.inflate(inflater, container, false)
        return binding.root
    }
    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!
    companion object {
        fun init(): AdviceViewMore {
            return AdviceViewMore()
        }
    }
}
