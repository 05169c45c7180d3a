/*
 * Sets up a workout before it runs. Depending on which extra the launching intent carries, it
 * builds a Workout from a custom exercise string, from the next day of the active program, or from
 * a saved program day opened for editing. The user then adjusts prepare, work and rest times,
 * circles and difficulty, and the activity either saves the result back through ComplexTrain or
 * hands it to MTrain.initWorkout. Every time-changing click updates workout, calls setTimes and
 * then setTimeData to redraw the screen. Exercise-list edits come back through onActivityResult
 * and are parsed into the same workout.
 */
package taltelin.mfat

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import taltelin.mfat.classes.exercises.ExerciseData
import taltelin.mfat.classes.money.Money
import taltelin.mfat.classes.program.Complex
import taltelin.mfat.classes.program.ComplexInfo
import taltelin.mfat.classes.training.MTrain
import taltelin.mfat.classes.training.Workout
import taltelin.mfat.classes.workout.ComplexTrain
import taltelin.mfat.classes.workout.ComplexTrainDelete
import taltelin.mfat.databinding.ActivityTrainStartBinding
import taltelin.mfat.helpers.LocaleHelper
import taltelin.mfat.helpers.ShowSpinner2
import taltelin.mfat.helpers.Utils
import java.util.Locale

class TrainStart: AppCompatActivity() {
    private lateinit var binding: ActivityTrainStartBinding
    /**
     * Assigned only inside the mode branches of onCreate; every click handler and setTimeData read
     * it afterwards.
     */
    lateinit var workout: Workout
    /**
     * Shown in stProgram and passed to ShowSpinner2 on each redraw.
     */
    var name = ""
    companion object {
        // Range "lower - upper"; the lower bound is lowered by one when both round to the same value
        fun getCalory(workout: Workout?): String {
            // Lower bound is 95% of the calories, and 50 is used when there is no workout.
            // Example: 100 gives "95 - 100". With 4, the value 3.8 and 4 both format as "4", so
            // the lower bound becomes 2.8 and the result is "3 - 4".
            val k = .95f
            val calories = if (workout != null) workout.calories else 50f
            val cal = calories * k
            val from = String.format(Locale.US, "%.0f", cal)
            val to = String.format(Locale.US, "%.0f", calories)
            return String.format(Locale.US, "%.0f - %.0f", if (from == to) cal - 1 else cal, calories)
        }

        /**
         * onCreate tests these mode keys with hasExtra, not by value, so putting one with false
         * would still select that mode. CID carries the id that ComplexTrain and
         * MTrain.initWorkout receive.
         */
        const val isEDITMODE = "isEDITMODE"
        const val isStartEnabled = "isStartEnabled"
        const val isCOMPLEX = "isCOMPLEX"
        const val isCUSTOM = "isCUSTOM"
        const val EXERCISES = "EXERCISES"
        const val CID = "CID"

        /**
         * Opens the editor for a saved day: the main button saves instead of starting, and the
         * warm-up row is hidden.
         */
        fun startEditMode(activity: Activity, complexID: Int) {
            val intent = Intent(activity, TrainStart::class.java)
            intent.putExtra(isEDITMODE, true)
            intent.putExtra(CID, complexID)
            activity.startActivity(intent)
            activity.overridePendingTransition(
                R.anim.from_right_new,
                R.anim.left_out_new
            )
        }

        /**
         * Same as startEditMode, but it also reveals stStartStart so the edited workout can be run
         * directly.
         */
        fun startEditModeWithStart(activity: Activity, complexID: Int) {
            val intent = Intent(activity, TrainStart::class.java)
            intent.putExtra(isEDITMODE, true)
            intent.putExtra(CID, complexID)
            intent.putExtra(isStartEnabled, true)
            activity.startActivity(intent)
            activity.overridePendingTransition(
                R.anim.from_right_new,
                R.anim.left_out_new
            )
        }
        /**
         * CID is -1 here, so MTrain.initWorkout receives -1 rather than the fallback of 1.
         */
        fun startCustomWorkout(activity: Activity, exercises: String?) {
            val intent = Intent(activity, TrainStart::class.java)
            intent.putExtra(isCUSTOM, true)
            intent.putExtra(EXERCISES, exercises)
            intent.putExtra(CID, -1)
            activity.startActivity(intent)
            activity.overridePendingTransition(
                R.anim.from_right_new,
                R.anim.left_out_new
            )
        }
        /**
         * Resolves the active complex, then the value of GetActiveTrain for it, and sends that
         * value as CID.
         */
        fun startNextWorkout(activity: Activity) {
            val complexID = Complex.getActiveComplex(activity)
            val day = Complex.GetActiveTrain(activity, complexID)
            startWorkout(activity, day)
        }
        private fun startWorkout(activity: Activity, complexID: Int) {
            val intent = Intent(activity, TrainStart::class.java)
            intent.putExtra(isCOMPLEX, true)
            intent.putExtra(CID, complexID)
            activity.startActivity(intent)
            activity.overridePendingTransition(
                R.anim.from_right_new,
                R.anim.left_out_new
            )
        }
    }

    /**
     * Stays null in custom mode. It is set only by the COMPLEX and EDITMODE branches, which is why
     * save and delete use safe calls.
     */
    private var ct: ComplexTrain? = null
    /**
     * Read once in onCreate; gates the warm-up toggle.
     */
    var hasPro = false
    /**
     * Toggled only by reverseWarmUp and passed to MTrain.initWorkout at start.
     */
    private var hasWarmUp = false
    override fun attachBaseContext(base: Context) {
        // Resources loaded later by this activity come from the context that LocaleHelper returns.
        super.attachBaseContext(LocaleHelper.onAttach(base))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features and flags are set before super.onCreate and setContentView, because
        // supportRequestWindowFeature must come before content is set. The layout then draws
        // behind a transparent status bar.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        supportRequestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT

        super.onCreate(savedInstanceState)
        binding = ActivityTrainStartBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.atsToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        hasPro = Money.isProEnabled(this)

        // The three mode checks are separate ifs, not else-ifs. If an intent carried several mode
        // keys, the later branch would overwrite workout and name.
        if(intent.hasExtra(isCUSTOM)){
            binding.atsWarmUpL.setVisibility(View.VISIBLE)
            // A missing EXERCISES extra becomes an empty exercise string.
            workout = Workout(this, intent.extras?.getString(EXERCISES, "") ?: "")
            name = getString(R.string.customProgram)

            binding.stHardWorkout.setImageResource(ExerciseData.getHardIcon(workout.hard))
            binding.stEditExercisesLock.setVisibility(View.GONE)
            setTitle("")
            binding.atsBg.setBackground(ContextCompat.getDrawable(this,ComplexInfo.programBG(-1)))
        }
        if(intent.hasExtra(isCOMPLEX)){
            binding.atsWarmUpL.setVisibility(View.VISIBLE)
            // getInt returns 0 when CID is absent, and 1 is used only when there are no extras at
            // all.
            val cid = intent.extras?.getInt(CID) ?: 1
            ct = ComplexTrain(this, cid)
            // Only this start path calls updateTimeIfCustom; the edit path uses the stored times
            // as they are.
            ct?.updateTimeIfCustom()
            // Times and exercises come from ct, and circles always start at 1.
            workout = Workout(
                this,
                ct!!.tready,
                ct!!.tdo,
                ct!!.trest,
                1,
                ct!!.exercises
            )
            workout.hard = ct!!.hard
            name = ct!!.shortName
            binding.stHardWorkout.setImageResource(ExerciseData.getHardIcon(workout.hard))
            // The lock is shown when the day cannot be edited, and canEditWorkoutPro stores the
            // same answer for the edit click handler.
            binding.stEditExercisesLock.setVisibility(if (ct!!.canBeEdited()) View.GONE else  View.VISIBLE)
            canEditWorkoutPro = ct!!.canBeEdited()
            setTitle("")
            binding.atsBg.setBackground(ContextCompat.getDrawable(this,ComplexInfo.programBG(ct!!.ccid)))
        }
        if(intent.hasExtra(isEDITMODE)){
            binding.atsWarmUpL.setVisibility(View.GONE)
            val cid = intent.extras?.getInt(CID) ?: 1
            ct = ComplexTrain(this, cid)

            workout = Workout(
                this,
                ct!!.tready,
                ct!!.tdo,
                ct!!.trest,
                1,
                ct!!.exercises
            )
            workout.hard = ct!!.hard
            name = ct!!.shortName
            // Edit mode reuses stStart as a Save button, shows the difficulty stepper, hides the
            // circles stepper and hides the read-only difficulty icon.
            binding.stStart.setText(getString(R.string.save))
            binding.stHardL.setVisibility(View.VISIBLE)
            binding.stCirclesL.setVisibility(View.GONE)

            binding.stHardWorkout.setVisibility(View.GONE)
            binding.stHard.setImageResource(ExerciseData.getHardIcon(workout.hard))
            setTitle(R.string.edit)
            binding.stEditExercisesLock.setVisibility(if(ct!!.canBeEdited()) View.GONE else View.VISIBLE)
            canEditWorkoutPro = ct!!.canBeEdited()
            binding.atsBg.setBackground(ContextCompat.getDrawable(this,ComplexInfo.programBG(ct!!.ccid)))
        }

        // Only startEditModeWithStart sets this extra.
        if(intent.hasExtra(isStartEnabled) && intent.extras?.getBoolean(isStartEnabled, false) == true){
            binding.stStartStart.setVisibility(View.VISIBLE)
        }

        binding.stProgram.setText(name)
        // First render of times, calories, counts and exercise images.
        setTimeData()

        if (!hasPro) {
            // Without pro only the icon changes; a click still reaches reverseWarmUp, which opens
            // Money2.
            binding.atsWarmUp.setImageResource(R.drawable.ic_lock)
        }

        binding.stEditExercises.setOnClickListener {
            // A locked day opens Money2 instead of the editor. Otherwise TrainSort receives the
            // current exercises and times, and its result returns under TrainSort.RESULT_CODE.
            if (!canEditWorkoutPro) {
                Money2.start(this@TrainStart)
                return@setOnClickListener
            } else if (intent.hasExtra(isEDITMODE)) {
                TrainSort.editWorkoutFullMode(
                    this@TrainStart,
                    workout.exercies,
                    workout.timePrepare,
                    workout.timeDo,
                    workout.timeRest
                )
            } else {
                TrainSort.editWorkout(
                    this@TrainStart,
                    workout.exercies,
                    workout.timePrepare,
                    workout.timeDo,
                    workout.timeRest
                )
            }
        }

        binding.stPrepareMinus.setOnClickListener(View.OnClickListener {
            // Floored at 0. For example, 3 becomes 0 and 7 becomes 2.
            workout.timePrepare = if (workout.timePrepare < 5) 0 else workout.timePrepare - 5
            // Only timeDo changes pass true to setTimes; prepare, rest and circles changes pass
            // false.
            workout.setTimes(false)
            setTimeData()
        })
        binding.stPreparePlus.setOnClickListener(View.OnClickListener {
            workout.timePrepare += 5
            workout.setTimes(false)
            setTimeData()
        })

        binding.stDoMinus.setOnClickListener(View.OnClickListener {
                // Never goes below 10: 14 and 15 both become 10, and 20 becomes 15.
                workout.timeDo = if (workout.timeDo < 15) 10 else workout.timeDo - 5
                workout.setTimes(true)
                setTimeData()
            })

        binding.stDoPlus.setOnClickListener(View.OnClickListener {
            workout.timeDo += 5
            workout.setTimes(true)
            setTimeData()
        })

        binding.stRestMinus.setOnClickListener(View.OnClickListener {
            workout.timeRest = if (workout.timeRest < 5) 0 else workout.timeRest - 5
            workout.setTimes(false)
            setTimeData()
        })
        binding.stRestPlus.setOnClickListener(View.OnClickListener {
            workout.timeRest += 5
            workout.setTimes(false)
            setTimeData()
        })

        binding.stHardMinus.setOnClickListener(View.OnClickListener {
            // Difficulty stays within 1..3. Only the icon is refreshed, because setTimeData shows
            // nothing that depends on hard.
            if (workout.hard > 1) workout.hard -= 1
            binding.stHard.setImageResource(ExerciseData.getHardIcon(workout.hard))
        })
        binding.stHardPlus.setOnClickListener(View.OnClickListener {
            if (workout.hard < 3) workout.hard += 1
            binding.stHard.setImageResource(ExerciseData.getHardIcon(workout.hard))
        })

        binding.stCirclesMinus.setOnClickListener(View.OnClickListener {
            // Circles never drop below 1; there is no upper limit on plus.
            workout.circles = if (workout.circles > 1) workout.circles - 1 else 1
            workout.setTimes(false)
            setTimeData()
        })
        binding.stCirclesPlus.setOnClickListener(View.OnClickListener {
            workout.circles = workout.circles + 1
            workout.setTimes(false)
            setTimeData()
        })

        binding.stStart.setOnClickListener {
            if(intent.hasExtra(isEDITMODE)) {
                // The edited workout is copied into ct and saved before the activity closes. In
                // custom mode ct is null, but that mode never sets isEDITMODE.
                ct?.setData(workout)
                ct?.save()
                overridePendingTransition(
                    R.anim.from_right_new,
                    R.anim.left_out_new
                )
                finish()
            } else {
                startActivity(
                    MTrain.initWorkout(
                        this,
                        intent.extras?.getInt(CID) ?: 1,
                        workout,
                        hasWarmUp
                    )
                )
                overridePendingTransition(R.anim.from_right_new, R.anim.left_out_new)
                // super.finish skips this class's finish override, so the backward transition is
                // not applied after the forward one.
                super.finish()
            }
        }
        // Starts the run with the current, possibly edited, workout without calling ct.save, so
        // edits made here are not stored.
        binding.stStartStart.setOnClickListener {
            startActivity(
                MTrain.initWorkout(
                    this,
                    intent.extras?.getInt(CID) ?: 1,
                    workout,
                    hasWarmUp
                )
            )
            overridePendingTransition(R.anim.from_right_new, R.anim.left_out_new)
            super.finish()
        }

        // Both the row and its icon toggle warm-up.
        binding.atsWarmUpL.setOnClickListener {
            reverseWarmUp()
        }
        binding.atsWarmUp.setOnClickListener {
            reverseWarmUp()
        }
    }
/**
 * Defaults to true, so custom workouts, which never set it, can always be edited.
 */
private var canEditWorkoutPro = true
    /**
     * Without pro the flag is forced back to false and Money2 is opened, so a warm-up is never
     * passed to MTrain without pro.
     */
    private fun reverseWarmUp() {
        if (hasPro) {
            hasWarmUp = !hasWarmUp
            binding.atsWarmUp.setImageResource(if (hasWarmUp) R.drawable.ic_check_yes else R.drawable.ic_check_no)
        } else {
            hasWarmUp = false
            Money2.start(this@TrainStart)
        }
    }

    private fun setTimeData() {
        // The work-time stepper is hidden when hasDifferentTime is true.
        binding.stDoL.setVisibility(if(workout.hasDifferentTime) View.GONE else View.VISIBLE)
        binding.stLength.setText(Utils.getTimeWrite(workout.workoutTime))
        binding.stCalories.setText(getCalory(workout) )
        binding.stDo.setText(workout.timeDo.toString())
        binding.stPrepare.setText(workout.timePrepare.toString())
        binding.stRest.setText(workout.timeRest.toString())

        binding.stCircles.setText(workout.circles.toString())
        ShowSpinner2.showResult(this, binding.stExercisesImgs,  workout, name)
        // With 8 exercises and 3 circles this reads "8 x 3"; with 1 circle it reads just "8".
        if(workout.circles > 1) binding.stActNum.text = workout.exercisesCount.toString() + " x " + workout.circles
        else binding.stActNum.text = workout.exercisesCount.toString()
    }

    override fun finish() {
        // Applies the backward transition for the home button, delete and save paths that call
        // finish.
        super.finish()
        overridePendingTransition(R.anim.from_left_new
                , R.anim.right_out_new)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.from_left_new
            , R.anim.right_out_new)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results without data are ignored.
        if (data == null) return
        // The two request codes return the exercise list under different extra keys.
        if(requestCode == SwipeViewOfExercises.RESULT_CODE) {
            val exList = data.getStringExtra(SwipeViewOfExercises.EXERCISES_LIST)
            if (exList != null) {
                workout.parseExercises(exList)
                setTimeData()
            }
        }
        if (requestCode == TrainSort.RESULT_CODE) {
            val exList = data.getStringExtra(TrainSort.EXERCISES)
                if (exList != null) {
                    workout.parseExercises(exList)
                    setTimeData()
                }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_set_train, menu)
        // Delete is shown only when ct exists, reports isCreated and ComplexTrainDelete allows it.
        // ct!! is reached only after ct?.isCreated() returned true. In custom mode ct is null, so
        // the item is hidden.
        menu.findItem(R.id.menu_delete_workout)
            .setVisible(ct?.isCreated() == true && ComplexTrainDelete.canBeDeleted(this, ct!!.ccid))
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.getItemId() == android.R.id.home) {
            finish()
            return true
        }
        if (item.getItemId() == R.id.menu_delete_workout) {
            // The -1 fallbacks apply only if ct is null, which the menu visibility rule already
            // excludes. The screen closes after deleting.
            ComplexTrainDelete.delete(this, ct?.ccid ?: -1, ct?.pk_id ?: -1)
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

}
