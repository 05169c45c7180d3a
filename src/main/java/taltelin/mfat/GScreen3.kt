/*
 * Shows four goal cards that the user can toggle on and off in any combination. The ids 1 to 4 of
 * the selected cards are kept in list in the order they were tapped. After every tap they are
 * written to the "myprefs" shared preferences under the key "getGoals" as a space-separated
 * string. list is rebuilt from that string each time the view is created, and setSelection redraws
 * one card from whether its id is in list.
 */
package taltelin.mfat

import android.content.Context.MODE_PRIVATE
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import taltelin.mfat.databinding.FragmentGScreen3Binding

class GScreen3 : Fragment() {

    private var _binding: FragmentGScreen3Binding? = null
    private val binding get() = _binding!!
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
    /**
     * Ids of the selected goal cards, in tap order. It is refilled from preferences in
     * onViewCreated and toggled by addList on each tap.
     */
    var list:MutableList<Int> = mutableListOf()
    companion object {
        fun init(): GScreen3 {
            return GScreen3()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentGScreen3Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        list = getListS()
        // Each card is drawn from the loaded ids before any listener is set, so restored goals
        // appear selected.
        setSelection(list.contains(1), binding.fs6T1, binding.fs6T1t, binding.fs6T1i2)
        setSelection(list.contains(2), binding.fs6T2, binding.fs6T2t, binding.fs6T2i2)
        setSelection(list.contains(3), binding.fs6T3, binding.fs6T3t, binding.fs6T3i2)
        setSelection(list.contains(4), binding.fs6T4, binding.fs6T4t, binding.fs6T4i2)

        // Each tap toggles the id, redraws that card and saves the whole list right away.
        binding.fs6T1.setOnClickListener { addList(1)
            setSelection(list.contains(1), binding.fs6T1, binding.fs6T1t, binding.fs6T1i2)
            setListS()
        }
        binding.fs6T2.setOnClickListener { addList(2)
            setSelection(list.contains(2), binding.fs6T2, binding.fs6T2t, binding.fs6T2i2)
            setListS()
        }
        binding.fs6T3.setOnClickListener { addList(3)
            setSelection(list.contains(3), binding.fs6T3, binding.fs6T3t, binding.fs6T3i2)
            setListS()
        }
        binding.fs6T4.setOnClickListener { addList(4)
            setSelection(list.contains(4), binding.fs6T4, binding.fs6T4t, binding.fs6T4i2)
            setListS()
        }

    }
    /**
     * Toggles v. On a MutableList<Int>, remove(v) removes the element equal to v, not the item at
     * index v.
     */
    private fun addList(v: Int){
        if(!list.contains(v))list.add(v) else list.remove(v)
    }

    private fun getListS(): MutableList<Int> {
        return mutableListOf<Int>().apply {
            with(getGoals()) {
                // The empty check is needed because splitting an empty string gives one empty
                // piece, which toInt cannot parse.
                if (this.isNotEmpty())
                    this.split(" ").forEach { add(it.toInt()) }
            }
        }
    }

    private fun setListS() {
        // For example, list [3, 1] is stored as "3 1". An empty list stores an empty string, which
        // getListS reads back as no goals.
        var goals = ""
        list.forEach {
            if (goals.isNotEmpty()) goals += " "
            goals += it
        }
        setGoals(goals)
    }

    /**
     * s chooses the selected or plain card background, white or Subhead text colour, and the
     * filled or empty check icon.
     */
    fun setSelection(s: Boolean, bg: ConstraintLayout, text: TextView, img2: ImageView) {
        bg.background = ContextCompat.getDrawable(
            requireContext(),
            if (s) R.drawable.card_bg_selected else R.drawable.card_bg
        )
        text.setTextColor(ContextCompat.getColor(requireContext(), if (s) R.color.white else R.color.Subhead))
        img2.setImageResource(if (s) R.drawable.ic_gcheck else R.drawable.ic_gcheck0)
    }
    private fun getGoals(): String {
        return requireContext().getSharedPreferences("myprefs", MODE_PRIVATE)
            .getString("getGoals","")?:""
    }
    private fun setGoals(g: String) {
        requireContext().getSharedPreferences("myprefs", MODE_PRIVATE).edit()
            .putString("getGoals", g).apply()
    }
}
