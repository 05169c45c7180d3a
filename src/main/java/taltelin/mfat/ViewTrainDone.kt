/*
 * Shows one completed training session, chosen by the id passed in the TRAIN_ID extra. The
 * companion start() puts that id in the intent and plays a slide-in transition. onCreate checks
 * the id, loads a TrainDone for it and lets setData fill the name, date, exercise count, calories,
 * duration and activity list. The toolbar's delete item asks for confirmation, then deletes the
 * record and closes the screen. Every path that closes the screen plays the reverse slide.
 */
package taltelin.mfat

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import taltelin.mfat.classes.training.Workout
import taltelin.mfat.classes.workout.TrainDone
import taltelin.mfat.databinding.ActivityViewTrainDoneBinding
import taltelin.mfat.helpers.DTFormatter
import taltelin.mfat.helpers.DataHelper
import taltelin.mfat.helpers.LocaleHelper
import taltelin.mfat.helpers.ShowSpinner2

class ViewTrainDone : AppCompatActivity() {
    private lateinit var binding: ActivityViewTrainDoneBinding
    private lateinit var trainDone: TrainDone
    /**
     * The base context goes through LocaleHelper.onAttach before the activity uses it, so
     * resources resolve in the locale that helper returns.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(base))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityViewTrainDoneBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.avtdToolbar)
        if (supportActionBar != null)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        setTitle(R.string.menu_history)

        // With the extra missing or set to -1 there is no session to show, so the activity
        // finishes and returns before the lateinit trainDone is assigned; setData is never reached
        // on this path.
        if (!intent.hasExtra(TRAIN_ID) || intent.extras?.getInt(TRAIN_ID) == -1) {
            finish()
            return
        }
        trainDone = TrainDone(this, intent.extras?.getInt(TRAIN_ID)?:-1)
        // An id that loads no record closes the screen the same way, so setData only runs with a
        // loaded session.
        if (!trainDone.hasData) {
            finish()
            return
        }
        setData()
    }

    private fun setData() {
        binding.vtdCompName.text = trainDone.name
        binding.vtdDate.text = DTFormatter.getDMT(trainDone.date)
        if (trainDone.hasData) {
            // One Workout built from the session's actids provides both the exercise count and the
            // items ShowSpinner2 renders, so both stay consistent.
            val workout = Workout(this, trainDone.actids)
            binding.vtdExer.text = workout.exercisesCount.toString()
            binding.vtdCalories.text = trainDone.lcalory.toString()
            binding.vtdLen.text = DataHelper.getTimeWrite(trainDone.ldoing)
            ShowSpinner2.show(
                this,
                binding.vtdViewActivitys,
                workout,
                trainDone.complexNameOnly
            )
        }

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_view_train, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
            R.id.menu_vtd_delete -> {
                val dialogBuilder = MaterialAlertDialogBuilder(this)
                dialogBuilder.setTitle(R.string.trainDelete)
                dialogBuilder.setPositiveButton(
                    R.string.ok
                ) { dialog, _ ->
                    dialog.dismiss()
                    // The record is deleted only after the user confirms, and finish follows at
                    // once, so the screen never keeps showing a removed session.
                    trainDone.delete()
                    finish()
                }.setNegativeButton(
                    R.string.cancel
                ) { dialog, _ -> dialog.dismiss() }
                dialogBuilder.show()
            }
            else -> return super.onOptionsItemSelected(item)
        }
        // Home and delete are reported as handled here; any other item id is passed on to the
        // superclass instead.
        return true
    }

    override fun finish() {
        super.finish()
        // Overriding finish means home, delete and the early exits in onCreate all use the exit
        // animation that mirrors the one start() plays on entry.
        overridePendingTransition(R.anim.from_left_new, R.anim.right_out_new)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.from_left_new, R.anim.right_out_new)
    }

    companion object {
        const val TRAIN_ID = "train_id"
        /**
         * Callers should open the screen through this method so the id is stored under TRAIN_ID,
         * where onCreate looks for it.
         */
        fun start(activity: Activity, train_id: Int) {
            val intent = Intent(activity, ViewTrainDone::class.java)
            intent.putExtra(TRAIN_ID, train_id)
            activity.startActivity(intent)
            activity.overridePendingTransition(R.anim.from_right_new, R.anim.left_out_new)
        }
    }
}
