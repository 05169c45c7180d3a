/*
 * Shows the achievements screen: it reads every row of the tach table once into maps and hands
 * them to a list adapter. onViewCreated opens the database through PDBHelper, and fillData builds
 * the per-achievement map and per-category totals and earned counts before the adapter is created,
 * so the order of those two calls matters. A tap on an item opens a single detail dialog that gets
 * its comment text from an AchVerifier sharing the same open database. The cursor, database and
 * helper stay open until onDestroy, which closes them and ignores any error.
 */
package taltelin.mfat

import android.annotation.SuppressLint
import android.app.Dialog
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import taltelin.mfat.classes.achievements.Ach
import taltelin.mfat.classes.achievements.AchVerifier
import taltelin.mfat.classes.achievements.AchViewer
import taltelin.mfat.classes.achievements.AchievementsListAdapter
import taltelin.mfat.databinding.FragmentAchievementsListBinding
import taltelin.mfat.db.PDBHelper

class AchievementsList : Fragment() {
    private var _binding: FragmentAchievementsListBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    var c: Cursor? = null
    var helper: PDBHelper? = null
    var sqlDB: SQLiteDatabase? = null
    var achievementsListAdapter: AchievementsListAdapter? = null
    var achCatData: HashMap<Int, Int>? = null
    var achCatDataTotal: HashMap<Int, Int>? = null
    var achData: HashMap<Int, Ach>? = null
    var achVerifier: AchVerifier? = null
    var dAch: Dialog? = null

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the adapter's data along with the view, while the database stays open for a later
        // view.
        if (achievementsListAdapter != null)
            achievementsListAdapter!!.clear()
        _binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAchievementsListBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("Range")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().setTitle(R.string.nav_achievements)
        // Reuses the helper if the fragment instance outlives a previous view, instead of opening
        // a second one.
        helper = helper ?: PDBHelper(requireContext())
        sqlDB = helper!!.readableDatabase
        fillData()
        achievementsListAdapter = AchievementsListAdapter(
            activity, achCatData, achCatDataTotal, achData
        ) { position -> viewAch(position) }
        binding.aList.adapter = achievementsListAdapter
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            if (c != null) c!!.close()
            if (sqlDB != null) sqlDB!!.close()
            if (helper != null) helper!!.close()
        } catch (e: Exception) {
        }
    }

    @SuppressLint("Range")
    fun fillData() {
        achCatData = HashMap()
        achCatDataTotal = HashMap()
        achData = HashMap()
        c = sqlDB!!.rawQuery("select * from tach", null)
        if (c != null) {
            if (c!!.count > 0) {
                c!!.moveToFirst()
                while (!c!!.isAfterLast) {
                    achData!![c!!.getInt(c!!.getColumnIndex("aid"))] =
                        Ach(c!!.getInt(c!!.getColumnIndex("aid")),
                            c!!.getString(c!!.getColumnIndex("mdate")))
                    // Turns the stored 1-based type into a 0-based category key, so mtype 3 counts
                    // under key 2.
                    val type: Int = c!!.getInt(c!!.getColumnIndex("mtype")) - 1
                    // Seeds both maps with zero so every category that has any achievement appears
                    // in both, even when none is earned.
                    if (!achCatData!!.containsKey(type)) achCatData!![type] = 0
                    if (!achCatDataTotal!!.containsKey(type)) achCatDataTotal!![type] = 0
                    achCatDataTotal!![type] = achCatDataTotal!![type]!! + 1
                    // only achievements with a date count as earned
                    if (c!!.getString(c!!.getColumnIndex("mdate")) != null)
                        if (c!!.getString(c!!.getColumnIndex("mdate")) != "")
                            achCatData!![type] = achCatData!![type]!! + 1
                    c!!.moveToNext()
                }
            }
        }
        if (c != null) c!!.close()
        // Built after the data load and keeps using sqlDB, so the database must not be closed
        // before onDestroy.
        achVerifier = AchVerifier(requireActivity(), sqlDB)
    }

    private fun viewAch(achId: Int) {
        // Ignores further taps while a dialog is showing; the close callback below resets dAch so
        // the next tap works.
        if (dAch != null && dAch!!.isShowing) return
        dAch = Dialog(requireActivity())
        // The value the adapter passes to its click callback is used as the achievement id.
        AchViewer.init(dAch, activity, achId, achVerifier!!.getAchComment(achId)) { dAch = null }
    }

}
