/*
 * Pages through the exercises of a Workout, one ExerciseViewer per exercise, and hands the
 * workout's exercise string back as the result when it closes. One of three companion starters
 * fills the intent: startView and startViewAll open the screen read-only, while startResult opens
 * it for a result with time editing enabled. onCreate builds the Workout from the saved state or
 * the intent and sets canModifyTime before it attaches the Tabs adapter, which reads both when it
 * creates pages. setExerciseTime and getExerciseTime read and change workout.exerTimes by page
 * position.
 */
package taltelin.mfat

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import taltelin.mfat.classes.exercises.ExerciseData
import taltelin.mfat.classes.training.Workout
import taltelin.mfat.databinding.ActivitySwipeViewOfExercisesBinding
import taltelin.mfat.helpers.LocaleHelper
import taltelin.mfat.helpers.MUtils2
import taltelin.mfat.helpers.Utils

class SwipeViewOfExercises : AppCompatActivity() {
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase))
    }

    /**
     * Fragments are built on demand from the position; with BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
     * only the visible page reaches the resumed state.
     */
    inner class Tabs(fm: FragmentManager) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getCount(): Int {
            return workout.exerIds.size
        }

        override fun getItem(position: Int): Fragment {
            return if (canModifyTime) {
                ExerciseViewer.init(getCurrentExerciseIdByPosition(position), position)
            } else {
                ExerciseViewer.init(getCurrentExerciseIdByPosition(position))
            }
        }

        /**
         * POSITION_NONE makes the pager rebuild every page whenever the adapter reports a change,
         * instead of reusing existing fragments.
         */
        override fun getItemPosition(`object`: Any): Int {
            return POSITION_NONE
        }
    }

    private lateinit var binding: ActivitySwipeViewOfExercisesBinding
    lateinit var workout: Workout
    var activeSlider = 0
    var count = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySwipeViewOfExercisesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.aswToolbar)
        if (supportActionBar != null) supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        title = if (intent.extras != null) intent.extras!!.getString(TITLE, "") else ""
        // After a recreation the saved list keeps the times edited on this screen.
        workout =
            Workout(this, savedInstanceState?.getString(EXERCISES_LIST) ?: intent.extras?.getString(EXERCISES_LIST, "") ?: "")
        // An empty list closes the screen at once; finish still runs and returns the empty
        // exercise string as the result.
        if (workout.exerIds.size == 0) {
            finish()
        } else {
            canModifyTime = if (intent.extras != null) intent.extras!!.getBoolean(isCanModifyTime) else false
            count = workout.exerIds.size
            activeSlider = if (intent.extras != null) intent.extras!!.getInt(EXERCISE_SELECTION) else 0
            binding.svPager.setClipToPadding(false)
            binding.svPager.setPageTransformer(false, MUtils2.pageTransformer())
            binding.svPager.setAdapter(Tabs(supportFragmentManager))
            // Page 0 is already the default, and an out-of-range index is ignored: with 5
            // exercises, an index of 7 leaves the pager on page 0.
            if (activeSlider > 0 && activeSlider <= count - 1) {
                binding.svPager.setCurrentItem(activeSlider)
            }
        }
    }

    private fun getCurrentExerciseIdByPosition(position: Int): Int {
        // An out-of-range position falls back to exercise id 1 instead of throwing.
        return if (position < 0 || position >= workout.exerIds.size) 1 else workout.exerIds[position]
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Every exit, whether toolbar home, back or an empty list, goes through here, so the caller
     * always receives RESULT_OK with the current exercise string. The closing animation mirrors
     * the one the starters use.
     */
    override fun finish() {
        val intent = Intent()
        intent.putExtra(EXERCISES_LIST, workout.exercies)
        setResult(RESULT_OK, intent)
        super.finish()
        overridePendingTransition(R.anim.from_left_new, R.anim.right_out_new)
    }

    override fun onBackPressed() {
        finish()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(EXERCISES_LIST, workout.exercies)
    }

    fun setExerciseTime(position: Int, timeNew: Int) {
        // Out-of-range positions and times below 10 are ignored silently: setExerciseTime(2, 5)
        // changes nothing, while setExerciseTime(2, 30) stores 30.
        if (position < 0 || position >= workout.exerTimes.size || timeNew < 10) {
            return
        }
        workout.exerTimes[position] = timeNew
    }

    fun getExerciseTime(position: Int): Int {
        // A return of -1 signals an out-of-range position.
        return if (position < 0 || position >= workout.exerTimes.size) {
            -1
        } else workout.exerTimes[position]
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // No menu items are inflated; returning true keeps the empty menu enabled.
        return true
    }

    companion object {
        private const val VIEW_ALL = "VIEW_ALL"
        const val EXERCISES_LIST = "EXERCISES_LIST"
        /**
         * Request code that startResult passes to startActivityForResult.
         */
        const val RESULT_CODE = 432
        private const val EXERCISE_SELECTION = "EXERCISE_SELECTION"
        private const val TITLE = "TITLE"
        private const val isCanModifyTime = "isCanModifyTime"
        fun startView(activity: Activity, exercisesList: String?, index: Int, title: String?) {
            val intent = Intent(activity, SwipeViewOfExercises::class.java)
            intent.putExtra(EXERCISES_LIST, exercisesList)
            intent.putExtra(EXERCISE_SELECTION, index)
            intent.putExtra(TITLE, title)
            intent.putExtra(isCanModifyTime, false)
            activity.startActivity(intent)
            activity.overridePendingTransition(R.anim.from_right_new, R.anim.left_out_new)
        }

        /**
         * This is the only starter that enables time editing and asks for a result.
         */
        fun startResult(activity: Activity, exercisesList: String?, index: Int, title: String?) {
            val intent = Intent(activity, SwipeViewOfExercises::class.java)
            intent.putExtra(EXERCISES_LIST, exercisesList)
            intent.putExtra(EXERCISE_SELECTION, index)
            intent.putExtra(TITLE, title)
            intent.putExtra(isCanModifyTime, true)
            activity.startActivityForResult(intent, RESULT_CODE)
            activity.overridePendingTransition(R.anim.from_right_new, R.anim.left_out_new)
        }

        fun startViewAll(activity: Activity, index: Int) {
            val intent = Intent(activity, SwipeViewOfExercises::class.java)
            // Lists every exercise from ExerciseData in sorted order, joined with spaces.
            intent.putExtra(EXERCISES_LIST, Utils.getStringFromList(ExerciseData.getSortedExercises(), " "))
            intent.putExtra(EXERCISE_SELECTION, index)
            intent.putExtra(VIEW_ALL, true)
            intent.putExtra(TITLE, activity.getString(R.string.menu_exercises))
            intent.putExtra(isCanModifyTime, false)
            activity.startActivity(intent)
            activity.overridePendingTransition(R.anim.from_right_new, R.anim.left_out_new)
        }
    }

    /**
     * Set in onCreate before the adapter is attached, so getItem sees the final value.
     */
    private var canModifyTime = false
}
