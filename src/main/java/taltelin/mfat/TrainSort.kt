/*
 * Lets the user order and edit the exercises of one workout, then either creates it or hands its
 * exercise string back to the caller. The companion launchers build the intent extras, and
 * onCreate reads them to pick a mode: isEDIT builds the Workout and its list, isCREATEMODE starts
 * with the extra exercises shown, and isEDITFULLMODE enables the eye toggle. updateUI rebuilds the
 * list and adapter from workout each time it runs. The adapter edits the shared exerciseData list,
 * and setTitleIfCreated writes that list back into workout before the title, the lower button and
 * the menu are refreshed. startTraining does a final write-back and then either creates the
 * workout or returns its exercises as the result.
 */
package taltelin.mfat

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.util.Locale
import taltelin.mfat.classes.MSettings
import taltelin.mfat.classes.program.Complex
import taltelin.mfat.classes.program.ComplexAdd
import taltelin.mfat.classes.sorting.ExerciseDataList
import taltelin.mfat.classes.sorting.SortExercisesListAdapter
import taltelin.mfat.classes.sorting.SwipeAndDragHelper
import taltelin.mfat.classes.training.Workout
import taltelin.mfat.classes.workout.ComplexTrainDelete
import taltelin.mfat.databinding.ActivityTrainSortBinding
import taltelin.mfat.helpers.LocaleHelper
import taltelin.mfat.helpers.Utils

class TrainSort : AppCompatActivity() {
    interface ClickResult {
        fun click()
    }

    /**
     * Handed to every adapter that updateUI builds; when invoked it writes the list back into
     * workout and rebuilds the menu, so the title and eye icon track edits.
     */
    private var clickResult: ClickResult? = null
    private lateinit var binding: ActivityTrainSortBinding
    private var editFullMode = false
    /**
     * Built only when isEDIT is present; when it is null, counts fall back to 0.
     */
    var workout: Workout? = null
    /**
     * Shared with the adapter through setUserList, so edits made in the list are what
     * updateWorkout later copies into workout.
     */
    var exerciseData: ArrayList<ExerciseDataList>? = null
    /**
     * True while the list also shows the exercises that uppendList adds; the eye icon reflects
     * this flag.
     */
    private var visibleMe = false
    /**
     * Cleared by setTitleIfCreated when the workout has no exercises; it hides the eye item in
     * onPrepareOptionsMenu.
     */
    private var isVisibleEye = true

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(base))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTrainSortBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.astrToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // All three launchers set isEDIT, so this branch is the one that normally fills workout
        // and exerciseData; updateUI dereferences exerciseData.
        if (intent.hasExtra(isEDIT) && intent.extras != null) {
            workout = Workout(
                this,
                intent.extras!!
            )
            binding.astButtonL.visibility = View.VISIBLE
            binding.astButton.setText(R.string.save)
            exerciseData = ExerciseDataList.fillListFromMAct(workout, true)
        }
        if (intent.hasExtra(isCREATEMODE)) {
            visibleMe = true
        }
        if (intent.hasExtra(isEDITFULLMODE)) {
            editFullMode = true
            // Rebuilds the menu so the eye item's visibility picks up the new flag.
            invalidateOptionsMenu()
        }
        setDividers()
        binding.astButton.setOnClickListener { view: View? -> startTraining() }
        clickResult = object : ClickResult {
            override fun click() {
                setTitleIfCreated()
                invalidateOptionsMenu()
            }
        }
        updateUI(visibleMe)
    }

    private fun setDividers() {
        val dividerItemDecoration = DividerItemDecoration(
            this,
            DividerItemDecoration.VERTICAL
        )
        val drawable = ContextCompat.getDrawable(
            this,
            R.drawable.list_divider
        )
        if (drawable != null) {
            dividerItemDecoration.setDrawable(drawable)
        }
        binding.astRList.addItemDecoration(dividerItemDecoration)
        binding.astRList.layoutManager = LinearLayoutManager(this)
    }

    fun setTitleIfCreated() {
        ExerciseDataList.updateWorkout(workout, exerciseData)
        // Example: after updateWorkout, 5 exercises give the title "5/" followed by
        // Utils.getTimeWrite of workoutTime; 0 exercises give the create title and hide the lower
        // button.
        val cnt = workout?.exercisesCount ?: 0
        if (cnt == 0) {
            isVisibleEye = false
            title = getString(R.string.sta_create)
            binding.astButtonL.visibility = View.GONE
        } else {
            isVisibleEye = true
            title = String.format(
                Locale.US,
                "%d/%s",
                cnt,
                Utils.getTimeWrite(
                    workout?.workoutTime ?: 0
                )
            )
            binding.astButtonL.visibility =
                if (cnt <= 0) View.GONE else View.VISIBLE
        }
    }

    private fun updateUI(visible: Boolean) {
        // Shadowed as a var so the empty-workout case below can force the extended list for this
        // call.
        var visible = visible
        val exerIds = workout?.exerIds
        // an empty workout always shows the full exercise list
        if (exerIds != null && exerIds.size == 0 && !isVisibleEye) {
            isVisibleEye = true
            visibleMe = true
            visible = true
            invalidateOptionsMenu()
        }
        // The list is cleared and refilled in place rather than replaced, so any reference to it
        // stays valid.
        exerciseData!!.clear()
        exerciseData!!.addAll(ExerciseDataList.fillListFromMAct(workout, true))
        // Taken before uppendList runs, so it is the index of the workout's own last exercise:
        // with 3 exercises pos is 2, and with none it is -1, which is later clamped to 0.
        var pos = exerciseData!!.size - 1
        if (visible) {
            ExerciseDataList.uppendList(this, exerciseData)
        }
        // A new adapter is built on each call. When extras are missing, both ids default to 1. A
        // missing key in a present Bundle reads as 0.
        val sortExercisesListAdapter = SortExercisesListAdapter(
            this, clickResult,
            if (intent.extras != null) intent.extras!!.getInt(
                PROFRAM_ID
            ) else 1,
            if (intent.extras != null) intent.extras!!.getInt(
                COMPLEX_ID
            ) else 1
        )
        val swipeAndDragHelper = SwipeAndDragHelper(
            sortExercisesListAdapter
        )
        val mItemTouchHelper = ItemTouchHelper(
            swipeAndDragHelper
        )
        // The adapter gets the helper before the helper is attached, which lets list items start
        // drags through it.
        sortExercisesListAdapter.setTouchHelper(mItemTouchHelper)
        binding.astRList.adapter = sortExercisesListAdapter
        mItemTouchHelper.attachToRecyclerView(binding.astRList)
        sortExercisesListAdapter.setUserList(exerciseData)
        // Runs after the adapter is bound, so the title and button reflect the list that was just
        // loaded.
        setTitleIfCreated()
        if (visible) {
            if (pos < 0) pos = 0
            // Scrolls to the boundary between the workout's exercises and the appended ones, so
            // toggling the eye keeps the user near the end of their own list.
            binding.astRList.scrollToPosition(pos)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // Runs after onCreateOptionsMenu and has the final say: the eye item needs both full edit
        // mode and a non-empty workout.
        menu.findItem(R.id.menu_view_more).isVisible =
            editFullMode && isVisibleEye
        return true
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_sort_train, menu)
        // The && chain stops at the first false test, so Complex.isCreated and canBeDeleted run
        // only when the earlier checks pass. Each launcher shown here passes COMPLEX_ID -1, so a
        // workout opened through them never offers delete.
        val canBeDeleted = intent.hasExtra(PROFRAM_ID) &&
                Complex.isCreated(
                    if (intent.extras != null) intent.extras!!.getInt(
                        PROFRAM_ID
                    ) else 1
                ) &&
                intent.hasExtra(COMPLEX_ID) &&
                intent.extras != null &&
                intent.extras!!.getInt(
                    COMPLEX_ID
                ) != -1 &&
                ComplexTrainDelete.canBeDeleted(
                    this,
                    if (intent.extras != null) intent.extras!!.getInt(
                        PROFRAM_ID
                    ) else 1
                )
        menu.findItem(R.id.menu_sort_settings_delete).isVisible = canBeDeleted
        menu.findItem(R.id.menu_view_more).isVisible = editFullMode
        // The icon shows the action the next tap will take: eye2 while the extra exercises are
        // hidden, eye_no2 while they are shown.
        menu.findItem(R.id.menu_view_more).setIcon(
            if (!visibleMe) R.drawable.ic_action_eye2 else R.drawable.ic_action_eye_no2
        )
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }

            R.id.menu_sort_settings_delete -> {
                val mab = MaterialAlertDialogBuilder(this)
                mab.setTitle(R.string.trainDelete)
                mab.setPositiveButton(R.string.delete) { dialogInterface: DialogInterface, _: Int ->
                    dialogInterface.dismiss()
                    // Deletion runs only after the user confirms; the activity then closes without
                    // returning a result.
                    ComplexTrainDelete.delete(
                        this,
                        if (intent.extras != null) intent.extras!!.getInt(
                            PROFRAM_ID
                        ) else 1,
                        if (intent.extras != null) intent.extras!!.getInt(
                            COMPLEX_ID
                        ) else 1
                    )
                    finish()
                }
                mab.setNegativeButton(R.string.cancel) { dialogInterface: DialogInterface, _: Int -> dialogInterface.dismiss() }
                mab.show()
                true
            }

            R.id.menu_view_more -> {
                // The flag flips before the list is rebuilt, so updateUI and the icon both use the
                // new value.
                visibleMe = !visibleMe
                updateUI(visibleMe)
                item.setIcon(
                    if (!visibleMe) R.drawable.ic_action_eye2 else R.drawable.ic_action_eye_no2
                )
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun startTraining() {
        // The adapter's latest order is copied into workout before either branch reads it.
        ExerciseDataList.updateWorkout(workout, exerciseData)
        if (intent.hasExtra(isCREATEMODE)) {
            // Create mode also carries isEDIT from addWorkout; it returns here, so the isEDIT
            // branch and its finish() do not run as well.
            TrainStart.startEditMode(
                this, ComplexAdd.addNewWorkout(
                    this,
                    if (intent.extras != null) intent.extras!!.getInt(
                        PROFRAM_ID,
                        7
                    ) else 7, workout
                )
            )
            // Calls super.finish so the overridden finish and its slide-out transition are
            // skipped, because TrainStart is being opened instead.
            super.finish()
            return
        }
        if (intent.hasExtra(isEDIT)) {
            // Only the exercise string is returned; the times are not sent back.
            val returnIntent = Intent()
            returnIntent.putExtra(
                EXERCISES,
                workout?.exercies ?: ""
            )
            setResult(Activity.RESULT_OK, returnIntent)
            finish()
        }
    }

    /**
     * Every close that goes through this finish, including the home button, delete and edit save,
     * slides back left to mirror the opening animation.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.from_left_new, R.anim.right_out_new)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.from_left_new, R.anim.right_out_new)
    }

    companion object {
        /**
         * The name is used as written; the same key serves as the program id in every intent and
         * lookup here.
         */
        private const val PROFRAM_ID = "PROFRAM_ID"
        private const val COMPLEX_ID = "COMPLEX_ID"
        const val isEDIT = "isEDIT"
        const val isCREATEMODE = "isCREATEMODE"
        const val isEDITFULLMODE = "isEDITFULLMODE"
        const val EXERCISES = "EXERCISES"
        const val TIME_DO = "TIME_DO"
        const val TIME_PREPARE = "TIME_PREPARE"
        const val TIME_REST = "TIME_REST"
        /**
         * Request code used by the two edit launchers; the caller uses it to match the EXERCISES
         * result.
         */
        const val RESULT_CODE = 123

        /**
         * Opens a new, empty workout in create mode using the stored work, ready and rest times.
         * It is started without a result request, because create mode hands off to TrainStart
         * instead of returning.
         */
        fun addWorkout(activity: Activity, program_id: Int) {
            val intent = Intent(activity, TrainSort::class.java)
            intent.putExtra(isEDIT, true)
            intent.putExtra(isEDITFULLMODE, true)
            intent.putExtra(isCREATEMODE, true)
            intent.putExtra(EXERCISES, "")
            intent.putExtra(
                TIME_DO,
                MSettings.getCustomWorkTime(activity)
            )
            intent.putExtra(
                TIME_PREPARE,
                MSettings.getCustomReadyTime(activity)
            )
            intent.putExtra(
                TIME_REST,
                MSettings.getCustomRestTime(activity)
            )
            intent.putExtra(PROFRAM_ID, program_id)
            intent.putExtra(COMPLEX_ID, -1)
            activity.startActivity(intent)
            activity.overridePendingTransition(R.anim.from_right_new, R.anim.left_out_new)
        }

        /**
         * Opens an existing exercise string for editing and expects the EXERCISES result under
         * RESULT_CODE. Program and complex ids are -1, so delete stays hidden.
         */
        fun editWorkout(
            activity: Activity, exercises: String?, timePrepare: Int, timeDo: Int, timeRest: Int
        ) {
            val intent = Intent(activity, TrainSort::class.java)
            intent.putExtra(isEDIT, true)
            intent.putExtra(isEDITFULLMODE, true)
            intent.putExtra(EXERCISES, exercises)
            intent.putExtra(TIME_DO, timeDo)
            intent.putExtra(TIME_PREPARE, timePrepare)
            intent.putExtra(TIME_REST, timeRest)
            intent.putExtra(PROFRAM_ID, -1)
            intent.putExtra(COMPLEX_ID, -1)
            activity.startActivityForResult(intent, RESULT_CODE)
            activity.overridePendingTransition(R.anim.from_right_new, R.anim.left_out_new)
        }

        /**
         * Sets the same extras as editWorkout, including isEDITFULLMODE, so the activity behaves
         * the same whichever of the two is called.
         */
        fun editWorkoutFullMode(
            activity: Activity, exercises: String?, timePrepare: Int, timeDo: Int, timeRest: Int
        ) {
            val intent = Intent(activity, TrainSort::class.java)
            intent.putExtra(isEDIT, true)
            intent.putExtra(isEDITFULLMODE, true)
            intent.putExtra(EXERCISES, exercises)
            intent.putExtra(TIME_DO, timeDo)
            intent.putExtra(TIME_PREPARE, timePrepare)
            intent.putExtra(TIME_REST, timeRest)
            intent.putExtra(PROFRAM_ID, -1)
            intent.putExtra(COMPLEX_ID, -1)
            activity.startActivityForResult(intent, RESULT_CODE)
            activity.overridePendingTransition(R.anim.from_right_new, R.anim.left_out_new)
        }
    }
}
