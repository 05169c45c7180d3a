/*
 * Shows the history of completed workouts as a list read from SQLite, or an empty panel with a
 * start button when there are none. The view binding lives from onCreateView to onDestroyView,
 * while the helper, database and cursor live until onDestroy. onViewCreated opens the database
 * before onStart calls updateData, which needs sqlDB to be open.
 */
package taltelin.mfat

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import taltelin.mfat.classes.workout.WorkoutsListAdapter
import taltelin.mfat.databinding.FragmentSportListBinding
import taltelin.mfat.db.PDBHelper

class SportList : Fragment() {

    companion object { @JvmStatic fun init(): SportList { return SportList() } }

    private var _binding: FragmentSportListBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    var cursor: Cursor? = null
    var helper: PDBHelper? = null
    var sqlDB: SQLiteDatabase? = null

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentSportListBinding.inflate(inflater, container, false)
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The helper and readable database stay open until onDestroy, which closes them after the
        // cursor; a recreated view keeps the same helper.
        helper = helper ?: PDBHelper(requireContext())
        sqlDB = helper!!.readableDatabase
    }

    /**
     * Called from onStart, so every return to the fragment runs the query again and replaces the
     * previous cursor, closed here, with a new one.
     */
    fun updateData(){
        cursor?.close()
        // The left outer join keeps every tdcomplex row even without a matching training. The case
        // expressions fill a missing level or cday with 0, and take act_ids from the joined row
        // when actids is null. Rows come newest mdate first.
        cursor = sqlDB!!.rawQuery(
            "select t1._id as _id, mdate, " +
                    "ldoing, case when actids is null then act_ids else actids end as actids, c_id as ctid, case when level is null then 0 else level end as level, " +
                    " case when cday is null then 0 else cday end as cday, name, lcalory, ccid from tdcomplex t1 " +
                    "left outer join (select t1._id as _id, ccid, level, cday, act_ids, name from tcomplextrain t1 " +
                    "left join tcomplex t2 on t1.ccid = t2.cid) t2 on t1.c_id = t2._id order by mdate desc", null)
        binding.fslList.adapter = WorkoutsListAdapter(requireContext(), cursor)
        // Exactly one of the list and the empty panel is visible; a null cursor counts as
        // non-empty, so the list is shown.
        binding.fslList.visibility = if(cursor != null && cursor!!.count == 0){View.GONE}else{View.VISIBLE}
        binding.fslND.visibility = if(cursor != null && cursor!!.count == 0){View.VISIBLE}else{View.GONE}
        binding.fslList.setOnItemClickListener { parent, view, position, id ->
            if(view.findViewById<View>(R.id.lsDate) != null){
                // The row's lsDate view carries the workout id as its tag; rows without that view
                // ignore the click.
                ViewTrainDone.start(requireActivity(), view.findViewById<View>(R.id.lsDate).getTag() as Int)
            }
        }
        // The start button is wired only when there are no rows, the only case in which its panel
        // is visible.
        if(cursor != null && cursor!!.count == 0){
            binding.fslNDStart.setOnClickListener { TrainStart.startNextWorkout(requireActivity()) }
        }
    }

    override fun onStart() {
        super.onStart()
        updateData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closed in the reverse order of opening: cursor, then database, then helper.
        cursor?.close()
        sqlDB?.close()
        helper?.close()
    }

}
