/*
 * Lets the user choose between two options, each shown as a text view and an image view, saves the
 * choice through MParameters.setSex and then asks the host Greetings activity to move on. The
 * stored value is read once when the view is created, to draw the starting highlight. After that,
 * every tap runs setView before nextPage, so the value is saved before the page changes.
 */
package taltelin.mfat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import taltelin.mfat.classes.MParameters
import taltelin.mfat.databinding.FragmentGscreen1Binding

class GScreen1 : Fragment() {

    private var _binding: FragmentGscreen1Binding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws,
     * because _binding is null there.
     */
    private val binding get() = _binding!!
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
    companion object {
        fun init(): GScreen1 {
            return GScreen1()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentGscreen1Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setView(MParameters.getSex(requireContext()))
        binding.fs1Male.setOnClickListener { setView(true); nextPage()  }
        binding.fs1MaleI.setOnClickListener { setView(true); nextPage() }
        binding.fs1Female.setOnClickListener { setView(false); nextPage() }
        binding.fs1FemaleI.setOnClickListener { setView(false); nextPage()  }
    }

    /**
     * Moves on only when the host activity is Greetings; in any other host a tap only saves and
     * redraws the choice.
     */
    private fun nextPage(){
        if(requireActivity() is Greetings)
            (requireActivity() as Greetings).next()
    }

    /**
     * true highlights the fs1Male pair and false the fs1Female pair. The chosen text gets selected
     * state and white colour, its icon full opacity and the other icon 0.4. The value is written
     * back even on the first call from onViewCreated.
     */
    private fun setView(sex: Boolean){
        MParameters.setSex(requireContext(), sex)
        binding.fs1Male.isSelected = sex
        binding.fs1Female.isSelected = !sex
        binding.fs1MaleI.alpha = if(sex) 1f else 0.4f
        binding.fs1FemaleI.alpha = if(sex) 0.4f else 1f
        binding.fs1Male.setTextColor(ContextCompat.getColor(requireContext(), if(sex)R.color.white else R.color.Body))
        binding.fs1Female.setTextColor(ContextCompat.getColor(requireContext(), if(sex)R.color.Body else R.color.white))

    }

}
