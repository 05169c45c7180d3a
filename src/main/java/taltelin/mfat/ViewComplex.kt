/*
 * Shows one training program, chosen by the "CID" intent extra (default 1), as a header of counts
 * and a list of its workouts read from the tcomplextrain table. onCreate opens the database and
 * adds the list footer once, and each onStart rebuilds the Complex and reruns the query so changes
 * made in other screens appear. Tapping a row makes it the active workout, and tapping the footer
 * adds a workout or opens the next built-in program. Long-pressing a row opens it for editing, and
 * leaving the screen saves the active choice through Complex.saveData.
 */
package taltelin.mfat

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.AdapterView.OnItemClickListener
import android.widget.AdapterView.OnItemLongClickListener
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import taltelin.mfat.TrainStart.Companion.startEditModeWithStart
import taltelin.mfat.classes.money.Money.Companion.isProEnabled
import taltelin.mfat.classes.money.Money.Companion.isWorkoutLocked
import taltelin.mfat.classes.program.Complex
import taltelin.mfat.classes.program.Complex.getName
import taltelin.mfat.classes.program.Complex.isCreated
import taltelin.mfat.classes.program.ComplexInfo.programBG
import taltelin.mfat.classes.program.ComplexInfo.programIcon
import taltelin.mfat.classes.program.DialogViewProgram
import taltelin.mfat.classes.program.DialogViewProgram.DialogViewProgramResult
import taltelin.mfat.classes.program.ProgramWorkoutsListAdapter
import taltelin.mfat.databinding.ActivityViewComplexBinding
import taltelin.mfat.db.PDBHelper
import taltelin.mfat.helpers.LocaleHelper
import taltelin.mfat.helpers.Utils
import java.util.Locale

/**
 * The cursor comes from sqlDB, which comes from helper; onDestroy closes them in that order, so
 * they stay open for as long as the screen exists.
 */
class ViewComplex : AppCompatActivity() {
    var hasPro = false
    var helper: PDBHelper? = null
	var sqlDB: SQLiteDatabase? = null
    var cursor: Cursor? = null
    private lateinit var binding: ActivityViewComplexBinding
    private var programWorkoutsListAdapter: ProgramWorkoutsListAdapter? = null
    var complex: Complex? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityViewComplexBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.avcToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The Pro flag is read once here, but the long-press handler calls isProEnabled again and
        // so sees the current value.
        hasPro = isProEnabled(this)
        helper = PDBHelper(this)
        sqlDB = helper!!.readableDatabase
        // The footer is added only in onCreate, while the adapter is replaced on every onStart, so
        // the list never gets a second footer.
        addFooter()
        binding.avcNew.setOnClickListener { addNewWorkout() }
    }

    private fun addNewWorkout() {
        // A missing complex, a cid of -1 or a program that refuses a new workout all send the user
        // to the Money2 screen instead of creating one.
        if (complex == null || complex!!.cid == -1 || !complex!!.canCreateWorkout()) {
            Money2.start(this)
        } else {
            TrainSort.addWorkout(this, if (complex?.cid == null) 4 else complex!!.cid)
        }
    }

    private fun addFooter() {
        val extras = intent.extras
        // With no extras the cid is 1, the same default that updateUI uses when it builds the
        // Complex.
        val cid = if (extras != null) extras.getInt("CID") else 1
        val createdProgram = isCreated(cid)
        // A user-created program gets an "add workout" footer, built-in programs 1 and 2 get a
        // footer for program cid + 1, and every other program gets no footer.
        if (createdProgram) {
            val vFooter = LayoutInflater.from(this).inflate(R.layout.list_vc_trains_new, null, false)
            binding.avcList.addFooterView(vFooter)
        } else if (cid == 1 || cid == 2) {
            addNextProgram(LayoutInflater.from(this), cid)
        }
    }

    // Footer pointing to the next built-in program
    private fun addNextProgram(inflater: LayoutInflater, cid: Int) {
        val vFooter = inflater.inflate(R.layout.list_vc_trains_next, null, false)
        val nextName: TextView = vFooter.findViewById(R.id.lvtnName)
        nextName.text = getName(this, cid + 1)
        Glide.with(this).load(programIcon(cid + 1)).into(vFooter.findViewById<ImageView>(R.id.lvtnIcon))
        vFooter.findViewById<View>(R.id.lvtnParent).background = ContextCompat.getDrawable(this, programBG(cid + 1))
        binding.avcList.addFooterView(vFooter)
    }

    override fun onStart() {
        super.onStart()
        updateUI()
    }

    private fun setTopView() {
        binding.avcDays.text = complex!!.trainCnt.toString()
        // For example, 3 done of 12 workouts gives 3 * 100 / 12 = 25, shown as "25%". Locale.US
        // keeps the number in ASCII digits in every app language.
        binding.avcProgress.text = String.format(
            Locale.US, "%.0f%%",
            complex!!.trainCntDone * 100.0f / (if (complex!!.trainCnt == 0) 1 else complex!!.trainCnt)
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        if (cursor != null) {
            cursor!!.close()
        }
        if (sqlDB != null) {
            sqlDB!!.close()
        }
        if (helper != null) {
            helper!!.close()
        }
    }

    private fun updateList() {
        // A null activeTrain marks workout 1 as active in the adapter.
        programWorkoutsListAdapter?.active_workout = if (complex?.activeTrain == null) 1 else complex!!.activeTrain
        programWorkoutsListAdapter?.notifyDataSetChanged()
        binding.avcList.invalidate()
    }

    private fun setAdapter() {
        cursor?.close()
        // Rows are sorted by level and then by cday. The click handlers depend on this order,
        // because a list position is also a cursor position.
        cursor = sqlDB!!.rawQuery(
            "select _id, cday, hard, level, act_ids, trest, tready, tdo, cdonet, mdate, payed from tcomplextrain" +
                    " where ccid = " + (if (complex?.cid == null) 1 else complex!!.cid) + " order by level, cday", null
        )
        programWorkoutsListAdapter = ProgramWorkoutsListAdapter(this, cursor, complex!!.activeTrain)
        binding.avcList.adapter = programWorkoutsListAdapter
        binding.avcList.onItemClickListener = OnItemClickListener { _: AdapterView<*>?, _: View, position: Int, _: Long ->
            if (cursor!!.moveToPosition(position)) {
                val tid = cursor!!.getInt(cursor!!.getColumnIndex("_id"))
                // Locked workouts open the Money2 screen and leave the active workout unchanged.
                if (isWorkoutLocked(hasPro, tid)) {
                    Money2.start(this)
                } else {
                    // Tapping the workout that is already active does nothing. Any other tap shows
                    // a 1-based number, for example "… 3." for position 2, and saves at once.
                    if (complex == null || complex!!.activeTrain != tid) {
                        complex?.activeTrain = tid
                        Utils.toast(
                            this,
                            String.format(Locale.US, "%s %d.", getString(R.string.vc_choosedtr1), position + 1)
                        )
                        updateList()
                        complex?.saveData()
                    }
                }
            } else if (complex != null && isCreated(complex!!.cid)) {
                if (complex!!.canCreateWorkout()) {
                    addNewWorkout()
                } else {
                    Money2.start(this)
                }
            } else if (complex?.cid == 1 || complex?.cid == 2) {
                // The footer of built-in programs 1 and 2 opens the next one.
                start(this, complex!!.cid + 1)
            }
        }
        binding.avcList.onItemLongClickListener = OnItemLongClickListener { _: AdapterView<*>?, _: View?, position: Int, _: Long ->
            if (cursor!!.moveToPosition(position)) {
                if (cursor!!.moveToPosition(position)) {
                    // Editing is allowed only with Pro or in a user-created program. Returning
                    // true marks the long press as handled, so the normal click does not also
                    // fire.
                    if(isProEnabled(this) || (complex != null && isCreated(complex!!.cid))) {
                        startEditModeWithStart(this, cursor!!.getInt(cursor!!.getColumnIndex("_id")))
                        return@OnItemLongClickListener true
                    }
                }
            }
            false
        }
    }

    private fun updateUI() {
        // The Complex is rebuilt on each start so that its counts and active workout reflect edits
        // made in other activities.
        complex = Complex(
            this, if (intent.extras == null) 1 else intent.extras!!.getInt("CID")
        )
        title = complex!!.name
        // A program with no workouts shows the empty view and hides the list and the header, so no
        // query runs for it.
        if (complex!!.trainCnt == 0) {
            binding.avcNoTrain.visibility = View.VISIBLE
            binding.avcList.visibility = View.GONE
            binding.avcTopBar.visibility = View.GONE
        } else {
            binding.avcNoTrain.visibility = View.GONE
            binding.avcList.visibility = View.VISIBLE
            binding.avcTopBar.visibility = View.VISIBLE
            setTopView()
            setAdapter()
        }
    }

    override fun onStop() {
        super.onStop()
        // Saving here also keeps an active-workout choice whose immediate saveData in the click
        // handler did not persist.
        if (complex != null) {
            complex!!.saveData()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_view_complex, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        var result = true
        when (item.itemId) {
            android.R.id.home -> finish()
            // The info dialog's result callback closes this screen, for example after the dialog
            // has acted on the program.
            R.id.menu_view_complex_info -> DialogViewProgram(this, complex?.cid ?: 1, true, object: DialogViewProgramResult{
                override fun result() {
                    finish()
                }
            })
            else -> result = super.onOptionsItemSelected(item)
        }
        return result
    }



    override fun finish() {
        super.finish()
        // finish and onBackPressed both play the slide-back animation, the reverse of the slide-in
        // that start uses.
        overridePendingTransition(R.anim.from_left_new, R.anim.right_out_new)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.from_left_new, R.anim.right_out_new)
    }

    companion object {
        /**
         * This is the entry point that other screens use. The cid it stores under "CID" is the key
         * that addFooter and updateUI read back.
         */
        fun start(activity: Activity, cid: Int) {
            val intent = Intent(activity, ViewComplex::class.java)
            intent.putExtra("CID", cid)
            activity.startActivity(intent)
            activity.overridePendingTransition(R.anim.from_right_new, R.anim.left_out_new)
        }
    }

    override fun attachBaseContext(base: Context) {
        // The base context is wrapped by LocaleHelper, so resources load in the language that
        // helper selects.
        super.attachBaseContext(LocaleHelper.onAttach(base))
    }
}
