/*
 * Shows a list backed by HomeListAdapter, with the view binding valid only between onCreateView
 * and onDestroyView. Each onStart builds a fresh adapter, so adapter is null until the first
 * start, and the two public refresh calls do nothing before then.
 */
package taltelin.mfat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import taltelin.mfat.databinding.FragmentHome2Binding
import taltelin.mfat.helpers.HomeListAdapter

class Home2 : Fragment() {

    private var _binding: FragmentHome2Binding? = null
    private val binding get() = _binding!!
    var adapter: HomeListAdapter? = null
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        _binding = FragmentHome2Binding.inflate(inflater, container, false)
        return binding.root
    }

    fun showAdsUpdate(){
        // Refreshes only position 3, and does nothing if no adapter exists yet.
        adapter?.notifyItemChanged(3)
    }
    override fun onStart() {
        super.onStart()
        updateUI()
    }

    private fun updateUI() {
        adapter = HomeListAdapter(requireActivity())
        binding.fh2List.adapter = adapter
    }
    fun updatePrograms(){
        adapter?.updatePrograms()
    }
}
