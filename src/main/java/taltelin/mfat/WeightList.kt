/*
 * Lists saved weight measurements, newest first, and opens AddMeasure to edit a row or add a new
 * one. onViewCreated opens a readable database and wires the list, footer and add button. onStart
 * runs the query each time the fragment becomes visible, rebuilds the adapter and switches between
 * the list and the empty-state view. onDestroy closes the cursor, database and helper.
 */
package taltelin.mfat

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import java.util.Locale
import taltelin.mfat.classes.measure.MeasurementsListAdapter
import taltelin.mfat.databinding.FragmentWeightListBinding
import taltelin.mfat.db.PDBHelper

class WeightList : Fragment() {
    private var _binding: FragmentWeightListBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws,
     * because _binding is null.
     */
    private val binding get() = _binding!!
    var helper: PDBHelper? = null
    var sqlDB: SQLiteDatabase? = null
    var cursor: Cursor? = null
    private var measurementsListAdapter: MeasurementsListAdapter? = null
    private var footer: LinearLayout? = null
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentWeightListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An existing helper is kept when the view is created again, so a fragment that outlives
        // its view opens no second helper.
        helper = helper ?: PDBHelper(requireContext())
        sqlDB = helper!!.readableDatabase
        // The footer is attached once per view; setFooter only replaces its content.
        footer = LinearLayout(requireContext())
        binding.fwlList.addFooterView(footer)
        binding.fwlList.onItemClickListener = AdapterView.OnItemClickListener { _, v, _, _ ->
            // the footer row has no date view, so only measurement rows open the editor
            val dateView = v.findViewById<View>(R.id.listdate)
            // The date view's tag holds the row id, which AddMeasure receives; the add button
            // passes -1 instead.
            if (dateView != null) AddMeasure.start(requireActivity(), dateView.tag as Int)
        }
        binding.fwlNDAdd.setOnClickListener {
            AddMeasure.start(requireActivity(), -1)
        }
    }

    private fun updateData() {
        // The query runs again on every onStart, so returning from AddMeasure shows fresh rows.
        // The previous cursor is closed and replaced.
        cursor?.close()
        // Rows whose weight is empty or null are left out, so entries holding only other
        // measurements do not appear.
        cursor = sqlDB!!.rawQuery("select _id, weight, mdate, gryd, bedra, talia, photo from tmeasures where weight!=\"\" and weight is not null order by mdate desc", null)
        measurementsListAdapter = MeasurementsListAdapter(context, cursor)
        binding.fwlList.adapter = measurementsListAdapter
        // With zero rows the list is hidden and fwlND is shown; with any rows the list and the
        // count footer are shown.
        binding.fwlList.visibility = if (cursor != null && cursor!!.count == 0) View.GONE else View.VISIBLE
        if (cursor != null && cursor!!.count > 0) setFooter()
        binding.fwlND.visibility = if (cursor != null && cursor!!.count == 0) View.VISIBLE else View.GONE
    }

    private fun setFooter() {
        footer?.removeAllViews()
        val v = LayoutInflater.from(context).inflate(
                R.layout.list_foooter, footer, false)
        val lfData = v.findViewById<TextView>(R.id.lfData)
        // Locale.US fixes the number format; for example, 5 rows give the measurements label
        // followed by ": 5.".
        lfData.text = String.format(Locale.US, "%s: %d.", getString(R.string.measurements), cursor!!.count)
        footer?.addView(v)
    }

    override fun onStart() {
        super.onStart()
        updateData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Resources are released in reverse order of opening: cursor, then database, then helper.
        cursor?.close()
        sqlDB?.close()
        helper?.close()
    }
}
