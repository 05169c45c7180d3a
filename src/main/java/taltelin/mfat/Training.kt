/*
 * Runs one timed workout screen: a five-second lead-in, then a chain of steps (prepare, work,
 * other side, switch side, rest, finish) for each exercise that MTrain supplies. All timing runs
 * as Runnables on one main-thread Handler. countDown ticks every 50 ms during the lead-in and then
 * calls startWorkout. After that, timerRunnable keeps the total elapsed seconds every 1 s, and
 * timerStep ticks every 100 ms inside the current step. When a step's time runs out, timerStep
 * calls startStep, which moves MTrain on, sets the screen and sounds for the new step, and posts
 * timerStep again. Pausing removes the pending Runnables and resuming posts them again, while the
 * pause time kept in pa and pab is subtracted from the elapsed times.
 */
package taltelin.mfat

import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import com.bumptech.glide.Glide
import java.util.Locale
import androidx.appcompat.app.AppCompatActivity
import taltelin.mfat.classes.MSettings
import taltelin.mfat.classes.ads.Ads
import taltelin.mfat.classes.exercises.ExerciseData
import taltelin.mfat.classes.exercises.MActivity
import taltelin.mfat.classes.money.FALogEvent
import taltelin.mfat.classes.training.DialogExerciseInfo
import taltelin.mfat.classes.training.DialogExitTrain
import taltelin.mfat.classes.training.DialogTrainSettings
import taltelin.mfat.classes.training.MTrain
import taltelin.mfat.classes.training.MTrain.Steps
import taltelin.mfat.classes.training.PauseActivity
import taltelin.mfat.classes.training.Sounds
import taltelin.mfat.classes.training.TTS3
import taltelin.mfat.classes.training.VideoPlayer
import taltelin.mfat.databinding.ActivityTrainingBinding
import taltelin.mfat.helpers.LocaleHelper
import taltelin.mfat.helpers.Utils

class Training : AppCompatActivity() {
    /**
     * Stays null during the lead-in; startStep and onStart use null to tell the lead-in apart from
     * the workout. During REST it already holds the next exercise, for the preview.
     */
    private var exercise: MActivity? = null
    private lateinit var settings: MSettings
    lateinit var timerHandler: Handler
    lateinit var mt: MTrain
    lateinit var pa: PauseActivity
    /**
     * Only its deltaT is read here; timerRunnable subtracts it from the total time next to pa's.
     */
    lateinit var pab: PauseActivity
    lateinit var tts: TTS3
    lateinit var sounds: Sounds
    lateinit var ads: Ads
    private lateinit var videoPlayer: VideoPlayer
    /**
     * Wall-clock start of the lead-in in milliseconds; countDown measures its elapsed time from
     * here.
     */
    var countStart: Long = 0
    /**
     * Lead-in length in milliseconds; countDown compares its elapsed time against this value.
     */
    var countLeft = 5 * 1000
    private lateinit var binding: ActivityTrainingBinding

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase))
    }

    override fun onDestroy() {
        // Pending Runnables are removed before the activity goes, so no tick touches views after
        // destruction.
        clearData()
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTrainingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.hide()

        //chech orientation
        settings = MSettings(this)
        // Orientation value 2 selects landscape; every other value gives portrait.
        setRequestedOrientation(if (settings.orientation == 2) ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        //pause for all workout
        pa = PauseActivity()
        //pause for break to extend break when paused
        pab = PauseActivity()
        //init ads
        ads = Ads(this)
        //Init sounds
        sounds = Sounds(this)
        //Init tts
        tts = TTS3(this)
        tts.needCheckVolume = true
        tts.initTTS()
        //init Video player
        videoPlayer = VideoPlayer(binding.tVideo, this)
        videoPlayer.playStartVideo()
        //Init sounds
        sounds = Sounds(this)

        //train - main cycle
        mt = MTrain(this, intent)

        //Handler to track time
        timerHandler = Handler(Looper.getMainLooper())
        countDownTimer()
        /*Events*/
        binding.tExit.setOnClickListener { v: View? -> exitTraining() }
        binding.tVideoLayout.setOnClickListener { v: View? -> DialogExerciseInfo(this, exercise) }
        binding.tExerciseInfo.setOnClickListener { v: View?-> DialogExerciseInfo(this, exercise) }
        binding.tPause.setOnClickListener {v: View? ->
            if (pa.onPause) setStart() else setPause()
        }
        binding.tNext.setOnClickListener{v: View? ->
            timerHandler.removeCallbacks(timerStep)
            startStep()
        }
        binding.tSound.setOnClickListener {v: View? -> DialogTrainSettings(this, sounds, tts, null)}
    }

    /**
     * Zero hides the side label; 1 or 2 shows it as "side: n/2", with US digits.
     */
    private fun setSides(sides: Int) {
        if (sides == 0) {
            binding.tSides.visibility = View.GONE
        } else {
            binding.tSides.visibility = View.VISIBLE
            binding.tSides.text = String.format(
                Locale.US, "%s: %d/2",
                getString(R.string.side), sides
            )
        }
    }

    /**
     * Prepares the lead-in: hides the workout controls, shows the current total and the time left,
     * and starts countDown after 50 ms.
     */
    private fun countDownTimer() {
        binding.tTitle.visibility = View.INVISIBLE
        binding.tExit.visibility = View.INVISIBLE
        binding.tTimeOstalos.text = String.format(
            "%s/%s",
            Utils.getTimeWrite(mt.seconds),
            Utils.getTimeWrite(mt.getSecondsLeft(mt.getExerciseTimeLeft(0)))
        )
        setExercisesText()
        binding.tExerciseInfo.visibility = View.INVISIBLE
        binding.tNext.visibility = View.GONE
        binding.tPause.visibility = View.GONE
        countStart = System.currentTimeMillis()
        timerHandler.postDelayed(countDown, 50)
    }

    private fun startWorkout() {
        binding.tSound.visibility = View.VISIBLE
        binding.tTitle.visibility = View.VISIBLE
        binding.tExit.visibility = View.VISIBLE
        binding.tNext.visibility = View.VISIBLE
        binding.tPause.visibility = View.VISIBLE
        binding.tExerciseInfo.visibility = View.VISIBLE
        // timerRunnable measures the total workout time from this moment.
        mt.startTime = System.currentTimeMillis()
        startTrainingConnector()
        timerHandler.postDelayed(timerRunnable, 0)
    }

    private fun setTitle(title: String) {
        binding.tTitle.text = title
    }

    /**
     * Loads the exercise at mt.currentExercise and starts its cycle with that exercise's side
     * count, then runs its first step. It is called once from startWorkout and again from FINISH
     * for every later exercise.
     */
    private fun startTrainingConnector() {
        exercise = MActivity(this, mt.workout.exerIds[mt.currentExercise])
        setExercisesText()
        setTitle(exercise!!.name)
        mt.startExerciseCycle(exercise!!.sides)
        startStep()
    }

    private fun setExercisesText() {
        // With several rounds the text is "round: position/count". Example: normalExercisesCount 5
        // and currentExercise 7 give 7/5+1=2 and 7%5+1=3, so "2: 3/5". With one round the same
        // index would show "8/5".
        if (mt.workout.circles > 1) {
            binding.tTrFrom.text =
                String.format(
                    Locale.US,
                    "%d: %d/%d",
                    mt.currentExercise / mt.normalExercisesCount + 1,
                    mt.currentExercise % mt.normalExercisesCount + 1,
                    mt.normalExercisesCount
                )
        } else {
            binding.tTrFrom.text =
                String.format(
                    Locale.US,
                    "%d/%d",
                    mt.currentExercise + 1,
                    mt.normalExercisesCount
                )
        }
    }

    private fun startStep() {
        // Does nothing during the lead-in, when no exercise is loaded yet.
        if (exercise == null) return
        mt.nextStep()
        mt.countDownSpokenClear()
        mt.halfTimeSpoken = false
        // Pause time inside the previous step must not shorten the new step, because timerStep
        // subtracts deltaA.
        pa.deltaA = 0
        binding.tProgressView.value = 0
        when (mt.currentStep) {
            MTrain.Steps.PREPARE -> {
                binding.tStatus.setText(R.string.t_getready)
                showVideo()
                tts.setTextAndSpeak(exercise!!.name, exercise!!.descr, exercise!!.breath)
                sounds.playSound(Sounds.Step.prepare)
                // Any side count other than 1 is treated as two-sided and starts on side 1.
                setSides(if (exercise!!.sides != 1) 1 else 0)
                timerHandler.postDelayed(timerStep, 0)
            }
            Steps.DO -> {
                binding.tStatus.setText(R.string.t_doactivity)
                // DO shows the video and speaks the exercise only when the prepare time is zero.
                if (mt.workout.timePrepare == 0) {
                    showVideo()
                    tts.setTextAndSpeak(exercise!!.name, exercise!!.descr, exercise!!.breath)
                }
                sounds.playSound(Sounds.Step.work)
                setSides(if (exercise!!.sides != 1) 1 else 0)
                timerHandler.postDelayed(timerStep, 0)
            }
            Steps.DO_OTHER_SIDE -> {
                sounds.playSound(Sounds.Step.work)
                binding.tStatus.setText(R.string.t_otherleg)
                setSides(if (exercise!!.sides != 1) 2 else 0)
                timerHandler.postDelayed(timerStep, 0)
            }
            Steps.REST -> {
                binding.tStatus.setText(R.string.t_rest)
                sounds.playSound(Sounds.Step.rest)
                tts.rest()
                setSides(0)
                // Loads the next exercise during the break so that its video plays as a preview.
                // With no next exercise, the rest picture is shown instead.
                if (mt.hasNextActivity()) {
                    exercise = MActivity(this, mt.workout.exerIds[mt.nextExercise])
                    setTitle(getString(R.string.nextgo))
                    showVideo()
                } else {
                    showRest()
                }
                timerHandler.postDelayed(timerStep, 0)
            }
            Steps.SWITCH_SIDE -> {
                binding.tStatus.setText(R.string.tChangeSide)
                showVideo()
                sounds.playSound(Sounds.Step.otherSide)
                tts.changeSide()
                setSides(if (exercise!!.sides != 1) 2 else 0)
                timerHandler.postDelayed(timerStep, 0)
            }
            // FINISH posts no timerStep. It either ends the workout or moves to the next exercise,
            // and startTrainingConnector calls startStep again.
            Steps.FINISH -> {
                tts.stopSpeak()
                setSides(0)
                if (!mt.hasNextActivity()) {
                    finishWorkout(true, true)
                    finishDIalog()
                } else {
                    mt.moveToNextExercise()
                    startTrainingConnector()
                }
            }
            else -> {}
        }
    }

    override fun onStart() {
        super.onStart()
        // A lead-in stopped by leaving the screen starts over, unpaused, on return.
        if (exercise == null && pa.onPause) {
            // Resumes the lead-in from its start, because setPause removed countDown.
            pa.onPause = false
            binding.tPause.setImageResource(R.drawable.svg_pause)
            videoPlayer.play()
            countDownTimer()
        }
    }

    override fun onStop() {
        super.onStop()
        // Pauses a running workout whenever the screen is left, so no timer runs in the
        // background.
        if (!mt.trainFinished && !pa.onPause) setPause()
        tts.stopSpeak()
        // nullState is set by exitTraining, so resources are released when the screen stops after
        // an exit.
        if (mt.nullState) clearData()
    }

    /**
     * Posts both loops again with zero delay. setPause removed them, so exactly one of each runs
     * again.
     */
    private fun setStart() { //Set Play
        binding.tPause.setImageResource(R.drawable.svg_pause)
        pa.onPause = false
        pa.play()
        // Repeats the spoken intro only during PREPARE or DO, and only when an exercise is loaded.
        if ((mt.currentStep == Steps.PREPARE || mt.currentStep == Steps.DO) && exercise != null)
            tts.setTextAndSpeak(exercise!!.name, exercise!!.descr, exercise!!.breath)
        videoPlayer.play()
        timerHandler.postDelayed(timerStep, 0)
        timerHandler.postDelayed(timerRunnable, 0)
        binding.tNext.visibility = View.VISIBLE
    }

    private fun setPause() { //Set Pause
        binding.tPause.setImageResource(R.drawable.svg_play)
        pa.onPause = true
        pa.paused()
        tts.stopSpeak()
        videoPlayer.pause()
        timerHandler.removeCallbacks(timerStep)
        timerHandler.removeCallbacks(timerRunnable)
        // The lead-in stops too, so it cannot start the workout while paused; onStart runs it
        // again.
        timerHandler.removeCallbacks(countDown)
        binding.tNext.visibility = View.INVISIBLE
    }

    /**
     * Each removal has its own try, so an exception in one still lets the others and the releases
     * below run. clearData can run several times on the finish paths.
     */
    private fun clearData() {
        try {
            timerHandler.removeCallbacks(timerStep)
        } catch (ignored: Exception) {
        }
        try {
            timerHandler.removeCallbacks(timerRunnable)
        } catch (ignored: Exception) {
        }
        try { //Just in case
            timerHandler.removeCallbacks(countDown)
        } catch (ignored: Exception) {
        }
        tts.close()
        videoPlayer.releasePlayer()
    }

    /**
     * Shows the workout as complete. saveTrainig decides whether the result is stored and logged,
     * and isFull reports whether every exercise was reached.
     */
    private fun finishWorkout(saveTrainig: Boolean, isFull: Boolean) {
        clearData()
        binding.tProgressView.value = 100
        binding.tTimeOstalos.text = String.format(
            "%s / %s",
            Utils.getTimeWrite(mt.seconds),
            Utils.getTimeWrite(mt.seconds)
        )
        binding.tNext.visibility = View.GONE
        binding.tPause.visibility = View.GONE
        binding.tStatus.text = ""
        binding.tTitle.visibility = View.INVISIBLE
        binding.tExit.visibility = View.INVISIBLE
        if (saveTrainig) {
            mt.saveTraining()
            FALogEvent.logEventWCompl(
                this,
                mt.trainId,
                isFull,
                settings.orientation
            )
        }
    }

    /**
     * currentExercise + 1 is passed as the number of exercises reached.
     */
    private fun finishDIalog() {
        TrainCompleted.start(
            this, mt.trainId, mt.currentExercise + 1,
            mt.seconds, mt.consumedCalories, sounds.workoutUseSounds
        )
        finishAnim()
    }

    private fun finishAnim() {
        clearData()
        // Calls super.finish directly, which skips this class's finish override and its backward
        // animation, and uses the forward transition instead.
        super.finish()
        overridePendingTransition(R.anim.from_right_new, R.anim.left_out_new)
    }

    /**
     * A plain exit slides the screen back, with the reverse animation to finishAnim.
     */
    override fun finish() {
        clearData()
        super.finish()
        overridePendingTransition(R.anim.from_left_new, R.anim.right_out_new)
    }

    override fun onBackPressed() {
        exitTraining()
    }

    private fun exitTraining() {
        // With less than one second of work there is nothing to save, so the screen closes at
        // once. Otherwise a confirmation dialog saves the result as incomplete and opens the
        // completion screen.
        if (mt.workSeconds < 1) {
            mt.nullState = true
            finishWorkout(false, false)
            finish()
        } else {
            DialogExitTrain.init(this) {
                mt.nullState = true
                finishWorkout(true, false)
                finishDIalog()
            }
        }
    }

    private fun showVideo() {
        if (exercise == null) return
        // photosOther is used only while switching side on an exercise with sides == 2.
        val photos =
            if (mt.currentStep == Steps.SWITCH_SIDE) if (exercise!!.sides == 2) exercise!!.photosOther else exercise!!.photos
            else exercise!!.photos
        val videoType = exercise!!.videoType
        setSurfaceVisible(videoType)
        // Video types go to the player; any other type is loaded as an image with Glide.
        if (videoType == ExerciseData.VideoType.video) videoPlayer.showVideoV(photos)
        else Glide.with(this).load(photos).into(binding.tVideoPhoto)
    }

    private fun showRest() {
        setSurfaceVisible(ExerciseData.VideoType.photo)
        binding.tVideoPhoto.setImageResource(R.drawable.vdrest)
    }

    private fun setSurfaceVisible(videoType: ExerciseData.VideoType) {
        binding.tVideo.visibility =
            if (videoType == ExerciseData.VideoType.video) View.VISIBLE else View.GONE
        binding.tVideoPhoto.visibility =
            if (videoType == ExerciseData.VideoType.video) View.GONE else View.VISIBLE
    }

    private fun setTime(time: Int, from: Int) {
        binding.tTime.text = String.format(Locale.US, "%d''", time)
        binding.tTimeFrom.text = String.format(Locale.US, "/%d''", from)
    }

    private var timerRunnable: Runnable = object : Runnable {
        override fun run() {
            // Total seconds equal wall time since start, minus both pause totals, plus
            // restoredTime. Example: 125000 ms since start, pa.deltaT 20000, pab.deltaT 0 and
            // restoredTime 0 give 105.
            mt.seconds = ((System.currentTimeMillis() - mt.startTime - pa.deltaT - pab.deltaT) / 1000).toInt() + mt.restoredTime
            timerHandler.postDelayed(this, 1000)
        }
    }
    private var timerStep: Runnable = object : Runnable {
        override fun run() {
            // Milliseconds spent in the current step, not counting pauses inside it.
            val delta = System.currentTimeMillis() - mt.startStepTime - pa.deltaA
            val stepSeconds = (delta / 1000).toInt() //whole seconds elapsed in the step
            binding.tTimeOstalos.text = String.format(
                "%s/%s",
                Utils.getTimeWrite(mt.seconds),
                Utils.getTimeWrite(
                    mt.getSecondsLeft(mt.getExerciseTimeLeft(stepSeconds))
                )
            )
           binding.tCalory.text = String.format(Locale.US, "%.1f", mt.consumedCalories)
            //set progress
            binding.tProgressView.value = (delta.toFloat().toInt() / 10f / mt.stepLength).toInt()

            // Once the step's length is passed, no further tick is posted here; startStep begins
            // the next step and posts its own.
            if (delta > mt.stepLength * 1000) {
                timerHandler.removeCallbacks(this)
                startStep()
            } else {
                setTime(stepSeconds, mt.stepLength)
                // The half-time cue fires within a window from one second before to two seconds
                // after the midpoint, because ticks come every 100 ms and may skip the exact
                // second. Example: stepLength 30 speaks at stepSeconds 14 to 17, once per step.
                if (stepSeconds >= (mt.stepLength / 2f).toInt() - 1 && stepSeconds <= (mt.stepLength / 2f).toInt() + 2 && (mt.currentStep == Steps.DO || mt.currentStep == Steps.DO_OTHER_SIDE) && !mt.halfTimeSpoken) {
                    mt.halfTimeSpoken = true
                    tts.halfTime()
                }
                // && binds tighter than ||, so the stepLength > 5 limit applies only to REST. DO
                // and DO_OTHER_SIDE always count down, while a REST of 5 s or less stays silent.
                if (mt.currentStep == Steps.DO || mt.currentStep == Steps.DO_OTHER_SIDE || mt.currentStep == Steps.REST && mt.stepLength > 5) {
                    // Each number is spoken once per step, because startStep clears the flags.
                    // Example: with stepLength 30, "3" comes at stepSeconds 27, "2" at 28 and "1"
                    // at 29.
                    if (mt.stepLength - stepSeconds <= 3 && !mt.countdownSpoken[0]) {
                        mt.countdownSpoken[0] = true
                        tts.countdown("3")
                    }
                    if (mt.stepLength - stepSeconds <= 2 && !mt.countdownSpoken[1]) {
                        mt.countdownSpoken[1] = true
                        tts.countdown("2")
                    }
                    if (mt.stepLength - stepSeconds <= 1 && !mt.countdownSpoken[2]) {
                        mt.countdownSpoken[2] = true
                        tts.countdown("1")
                    }
                }
                // Work time grows by 0.1 s for each tick during work, and exitTraining checks it.
                if (mt.isWorkingNow) mt.workSeconds = mt.workSeconds + 0.1f
                timerHandler.postDelayed(this, 100)
            }
        }
    }

    private var countDown: Runnable = object : Runnable {
        override fun run() {
            // Elapsed lead-in time. Past countLeft it fills the progress bar, starts the workout
            // and stops this loop.
            val delta = System.currentTimeMillis() - countStart
            if (delta > countLeft) {
                binding.tProgressView.value = 100
                setTime(5, 5)
                startWorkout()
                timerHandler.removeCallbacks(this)
            } else {
                // Beeps only when a tick lands in the last 50 ms of a second, e.g. at delta 1960
                // but not at 2010.
                if (delta % 1000 >= 950 && delta <= 5000) {
                    sounds.playSound(Sounds.Step.countdown)
                }
                // Percentage of the lead-in done. Example: delta 2500 gives 50.
                binding.tProgressView.value = (delta / 5000f * 100).toInt()
                setTime((delta / 1000).toInt(), 5)
                timerHandler.postDelayed(this, 50)
            }
        }
    }

}
