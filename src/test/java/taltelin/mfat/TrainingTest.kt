/*
 * Robolectric tests cover the exercise catalogue and its pager, the start screen, the sort screen
 * and the player Training with its step model MTrain. They also check the rows a finished workout
 * saves in tdcomplex and the locks on program days. Static helpers start each screen from host, a
 * bare activity that also serves as the context, and the resulting intent is opened with
 * open(next(...)). Time passes through seconds(), which moves the main looper's clock. Pro comes
 * only through withPro(), and unpaid() clears it after every test.
 */
package taltelin.mfat

import android.app.Activity
import android.app.AlarmManager
import android.content.DialogInterface
import android.content.Intent
import android.media.SoundPool
import android.speech.tts.TextToSpeech
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.adapty.Adapty
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowTextToSpeech
import taltelin.mfat.classes.exercises.ExerciseData
import taltelin.mfat.classes.money.Money
import taltelin.mfat.classes.program.Complex
import taltelin.mfat.classes.sorting.ExerciseDataList
import taltelin.mfat.classes.sorting.SortExercisesListAdapter
import taltelin.mfat.classes.sorting.SwipeAndDragHelper
import taltelin.mfat.classes.training.MTrain
import taltelin.mfat.classes.training.MTrain.Steps
import taltelin.mfat.classes.training.Sounds
import taltelin.mfat.classes.training.Sounds.Step
import taltelin.mfat.classes.training.Workout
import taltelin.mfat.classes.workout.ComplexTrain
import taltelin.mfat.helpers.ShowSpinner2
import taltelin.mfat.helpers.Utils
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * The exercise catalogue, starting, editing and running a workout, and what a finished workout
 * saves. The app's own classes are instrumented, so the workout player's clock
 * (System.currentTimeMillis) follows the main looper's.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["taltelin.mfat"])
class TrainingTest {
    /**
     * A plain activity that starts the static helpers' intents and serves as the context for
     * names, preferences and the database.
     */
    private val host: Activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @After
    fun unpaid() {
        // The premium id is set through the class, so it is cleared here to keep each test unpaid.
        Adapty.testPremiumProductId = null
    }

    /**
     * Moves the looper's clock s seconds and runs what falls due; the player counts time with it.
     */
    private fun seconds(s: Long) = ShadowLooper.idleMainLooper(s * 1000, TimeUnit.MILLISECONDS)

    /**
     * Runs the query on the app's database through host, each row as its column strings.
     */
    private fun rows(sql: String) = rows(host, sql)

    /**
     * The exercise's display name, by id.
     */
    private fun name(id: Int) = ExerciseData.getName(host, id)

    /** Pro comes only from the billing stand-in's test switch, read by MainActivity as the app does. */
    private fun withPro() {
        // Building MainActivity is what makes the app read the premium id, as the check below
        // shows.
        Adapty.testPremiumProductId = "taltelin.mfat.sub1.12"
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // Empties host's started queue, so a later next(host) returns the intent of the helper
        // called after this.
        shadowOf(host).clearNextStartedActivities()
        assertTrue(Money.isProEnabled(host))
    }

    @Test
    fun catalogueShowsExercisesLocksPaidOnesAndStartsACustomWorkout() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.selectExercises()
        idle()
        val screen = (main.supportFragmentManager.findFragmentById(R.id.mainFrame) as Activitys).requireView()
        val list = screen.findViewById<ListView>(R.id.faList)
        val start = screen.findViewById<View>(R.id.faStart)
        // The catalogue holds 100 exercises; list position 4 is exercise 5, because ids start at
        // 1.
        assertEquals(100, list.adapter.count)
        val row = list.adapter.getView(4, null, list)
        assertEquals(name(5), row.findViewById<TextView>(R.id.loaName).text.toString())

        // a tap opens the pager at that exercise: name, one bullet line per sentence, muscles, level
        list.performItemClick(row, 4, 4)
        val pager = open<SwipeViewOfExercises>(next(main))
        idle()
        assertEquals(4, pager.findViewById<ViewPager>(R.id.svPager).currentItem)
        val page = pager.supportFragmentManager.fragments.first { it.isResumed }.requireView()
        assertEquals(name(5), page.findViewById<TextView>(R.id.aName).text.toString())
        // The description shows one line per ". "-separated sentence of the stored text.
        val sentences = ExerciseData.getDescr(host, 5).split(". ").size
        assertEquals(sentences, page.findViewById<TextView>(R.id.aDescr).text.lines().size)
        // In the muscles text each ". " becomes ";" and a line break.
        assertEquals(ExerciseData.getMuscles(host, 5).replace(". ", ";\n"), page.findViewById<TextView>(R.id.aMuscles).text.toString())
        // The difficulty image's drawable level carries getMHard's value.
        assertEquals(ExerciseData.getMHard(host, 5), page.findViewById<android.widget.ImageView>(R.id.aHard).drawable.level)

        // exercise 61 is paid: without pro a tap opens the pro screen and its tick does nothing
        list.performItemClick(list.adapter.getView(60, null, list), 60, 60)
        assertEquals(Money2::class.java.name, next(main).component!!.className)
        list.adapter.getView(60, null, list).findViewById<View>(R.id.loaChb).performClick()
        assertEquals(View.GONE, start.visibility)

        // ticking two shows Start and the count; Start opens a custom workout of them
        list.adapter.getView(0, null, list).findViewById<View>(R.id.loaChb).performClick()
        list.adapter.getView(5, null, list).findViewById<View>(R.id.loaChb).performClick()
        assertEquals(View.VISIBLE, start.visibility)
        // The title appends the number of ticked exercises, here 2.
        assertEquals("${host.getString(R.string.menu_exercises)} (2)", main.title)
        start.performClick()
        val custom = next(main)
        assertEquals(TrainStart::class.java.name, custom.component!!.className)
        // Positions 0 and 5 hold exercises 1 and 6, passed on as their ids joined by a space.
        assertEquals("1 6", custom.getStringExtra(TrainStart.EXERCISES))

        // in the pager that edits times, a longer time survives a recreation and is handed back
        SwipeViewOfExercises.startResult(host, "1:30 6:30", 0, "")
        val edit = Robolectric.buildActivity(SwipeViewOfExercises::class.java, next(host)).setup()
        idle()
        edit.get().supportFragmentManager.fragments.first { it.isResumed }.requireView().findViewById<View>(R.id.fevPlus).performClick()
        // Recreation keeps the edited time, so finishing after it still returns 1:35.
        edit.recreate()
        edit.get().finish()
        assertEquals("1:35 6:30", shadowOf(edit.get()).resultIntent.getStringExtra(SwipeViewOfExercises.EXERCISES_LIST))
    }

    @Test
    fun customWorkoutRunsToTheEndIsSavedAndShownAsCompleted() {
        ShadowTextToSpeech.addLanguageAvailability(Locale.getDefault())
        TrainStart.startCustomWorkout(host, "1 6") // 6 has two sides
        val start = open<TrainStart>(next(host))
        // the Settings times: prepare 10, work 30, rest 5; side two adds 30 + 5 s
        assertEquals("2", text(start, R.id.stActNum))
        assertEquals("02:05", text(start, R.id.stLength))
        assertEquals("16 - 17", text(start, R.id.stCalories))
        start.findViewById<View>(R.id.stStart).performClick()
        val training = open<Training>(next(start))
        // the speech engine reports ready
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).onInitListener.onInit(TextToSpeech.SUCCESS)
        // the beep is loaded: each step plays it at its own pitch
        val pool = Sounds::class.java.getDeclaredField("pool").apply { isAccessible = true }.get(training.sounds) as SoundPool
        shadowOf(pool).notifyResourceLoaded(R.raw.beep, true)

        val statuses = mutableSetOf<String>()
        val sides = mutableSetOf<String>()
        var ring = 0
        var done: Intent? = null
        // Up to 200 simulated seconds, one at a time, gathering each status, side label and the
        // highest ring value; the loop stops when Training starts its next screen.
        for (s in 1..200) {
            seconds(1)
            statuses += text(training, R.id.tStatus)
            if (training.findViewById<View>(R.id.tSides).visibility == View.VISIBLE) sides += text(training, R.id.tSides)
            ring = maxOf(ring, training.findViewById<taltelin.mfat.helpers.TrainProgress>(R.id.tProgressView).value)
            done = shadowOf(training).nextStartedActivity
            if (done != null) break
        }
        assertNotNull("the workout never finished", done)
        assertTrue(statuses.containsAll(listOf(R.string.t_getready, R.string.t_doactivity, R.string.t_rest, R.string.tChangeSide, R.string.t_otherleg).map { host.getString(it) }))
        assertEquals(setOf(1, 2).map { host.getString(R.string.side) + ": $it/2" }.toSet(), sides)
        assertTrue(ring > 50)
        // Countdown beeps are filtered out, leaving one beep per step at that step's rate, in
        // order.
        val beeps = shadowOf(pool).getResourcePlaybacks(R.raw.beep).map { it.rate }.filter { it != Step.countdown.rate }
        assertEquals(listOf(Step.prepare, Step.work, Step.rest, Step.prepare, Step.work, Step.otherSide, Step.work, Step.rest).map { it.rate }, beeps)
        val spoken = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).spokenTextList
        assertTrue(spoken.any { it.contains(name(6)) })
        assertTrue(training.isFinishing)

        // the saved row: seconds, kcal of the working seconds, "id:time" pairs, no program day
        val row = rows("select ldoing, lcalory, c_id, actids from tdcomplex").single()
        // The saved duration is in seconds, near the planned 125.
        assertTrue(row[0]!!.toInt() in 122..130)
        assertTrue(row[1]!!.toInt() in 1..17) // at most 90 working seconds
        // c_id -1 marks a workout that belongs to no program; actids keep each exercise with its
        // time.
        assertEquals(listOf("-1", "1:30 6:30"), row.subList(2, 4))
        // The ids of the exercises done are kept in setCheckAch15_18.
        assertEquals("1 6", host.getSharedPreferences("myprefs", 0).getString("setCheckAch15_18", ""))

        assertEquals(TrainCompleted::class.java.name, done!!.component!!.className)
        val completed = open<TrainCompleted>(done)
        assertEquals(Utils.getTimeWrite(row[0]!!.toInt()), text(completed, R.id.atdLength))
        assertEquals("2", text(completed, R.id.atdActNum))
        assertEquals(row[1], text(completed, R.id.atdCalories))
        assertTrue(text(completed, R.id.atdL1Comment).endsWith(host.getString(R.string.customProgram)))
        // the next-day reminder
        assertNotNull(host.getSharedPreferences("myprefs", 0).getString("setNotifyPlusDay", null))
        assertEquals(1, shadowOf(host.getSystemService(AlarmManager::class.java)).scheduledAlarms.size)
        completed.findViewById<View>(R.id.atdFinish).performClick()
        assertTrue(completed.isFinishing)
    }

    @Test
    fun nextProgramDaySkippedThroughMarksTheDayDoneAndShowsLater() {
        TrainStart.startNextWorkout(host)
        val start = open<TrainStart>(next(host))
        assertEquals("${host.getString(R.string.day)} 1.", text(start, R.id.stProgram))
        // Day 1 of program 1 has 12 exercises.
        assertEquals("12", text(start, R.id.stActNum))
        start.findViewById<View>(R.id.stStart).performClick()
        val training = open<Training>(next(start))
        // Six seconds in, the player shows the first exercise, number 10.
        seconds(6)
        assertEquals(name(10), text(training, R.id.tTitle))
        var taps = 0
        while (!training.isFinishing && taps < 100) {
            // Each Next skips the current step; the loop stops when the player finishes, or after
            // 100 taps.
            training.findViewById<View>(R.id.tNext).performClick()
            idle()
            taps++
        }
        // 12 × 3 + 2 × 2 = 40 taps.
        assertEquals(12 * 3 + 2 * 2, taps) // prepare, work, rest of each; switch and side two of 21 and 24
        val completed = open<TrainCompleted>(next(training))
        assertTrue(text(completed, R.id.atdL1Comment).endsWith("Beginner, ${host.getString(R.string.day)} 1."))

        // Day 1 is marked done in tcomplextrain and day 2 becomes active.
        assertEquals(listOf("1"), rows("select cdonet from tcomplextrain where _id = 1").single())
        assertEquals(2, Complex.GetActiveTrain(host, 1))
        val saved = rows("select _id, c_id, actids from tdcomplex").single()
        assertEquals("1", saved[1])
        // The saved actids hold the day's exercise list.
        assertEquals(ComplexTrain(host, 1).lAct, Utils.getListFromString(saved[2]))

        // ViewTrainDone shows it and deletes it
        ViewTrainDone.start(host, saved[0]!!.toInt())
        val view = open<ViewTrainDone>(next(host))
        assertEquals("Beginner", text(view, R.id.vtdCompName))
        assertEquals("12", text(view, R.id.vtdExer))
        shadowOf(view).clickMenuItem(R.id.menu_vtd_delete)
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(view.isFinishing)
        assertTrue(rows("select * from tdcomplex").isEmpty())
    }

    @Test
    fun pauseInfoSettingsAndExit() {
        // Program id -1 and no warm-up, the same form as a custom workout.
        val intent = MTrain.initWorkout(host, -1, Workout(host, "1 2"), false)
        // leaving during the lead-in saves nothing and asks nothing
        val early = open<Training>(intent)
        // An exit before any step starts saves nothing, asks nothing and starts no other screen.
        early.findViewById<View>(R.id.tExit).performClick()
        assertTrue(early.isFinishing)
        assertNull(shadowOf(early).nextStartedActivity)
        // leaving during the lead-in stops it; on return it runs again and the workout starts unpaused
        val away = Robolectric.buildActivity(Training::class.java, intent).setup()
        // Two seconds into the lead-in, the activity is paused and stopped for ten seconds.
        seconds(2)
        away.pause().stop()
        seconds(10)
        // While away the pause button stays hidden.
        assertEquals(View.GONE, away.get().findViewById<View>(R.id.tPause).visibility)
        away.start().resume()
        seconds(6)
        // After returning, six seconds bring the get-ready step, and the workout is not paused.
        assertEquals(host.getString(R.string.t_getready), text(away.get(), R.id.tStatus))
        assertFalse(away.get().pa.onPause)
        away.pause().stop().destroy()

        val training = open<Training>(intent)
        seconds(6)
        assertEquals(host.getString(R.string.t_getready), text(training, R.id.tStatus))
        training.findViewById<View>(R.id.tPause).performClick()
        val pausedAt = text(training, R.id.tTime)
        // While paused, 20 seconds pass with the time label unchanged.
        seconds(20)
        assertEquals(pausedAt, text(training, R.id.tTime))
        training.findViewById<View>(R.id.tPause).performClick()
        seconds(12)
        // After resuming, 12 seconds carry the player from get-ready into work.
        assertEquals(host.getString(R.string.t_doactivity), text(training, R.id.tStatus))

        training.findViewById<View>(R.id.tExerciseInfo).performClick()
        val info = ShadowDialog.getLatestDialog()
        assertEquals(name(1), info.findViewById<TextView>(R.id.deiTitle).text.toString())
        info.dismiss()

        // settings: beeps off and the exercise's description unspoken, kept for the next workout
        training.findViewById<View>(R.id.tSound).performClick()
        val settings = ShadowDialog.getLatestDialog() as AlertDialog
        // The first two boxes turn off beeps and speaking the exercise; the third, the helper
        // text, stays on.
        for (item in 0..1) {
            val box = settings.listView.adapter.getView(item, null, settings.listView)
            settings.listView.performItemClick(box, item, item.toLong())
        }
        settings.dismiss()
        val prefs = PreferenceManager.getDefaultSharedPreferences(host)
        assertFalse(prefs.getBoolean("workoutUseSounds", true))
        assertFalse(prefs.getBoolean("speakExercise", true))
        assertTrue(prefs.getBoolean("speakHelperText", true))

        // after some work Exit asks; Continue keeps going, Finish saves what was done
        training.findViewById<View>(R.id.tExit).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.detContinue).performClick()
        assertFalse(training.isFinishing)
        training.findViewById<View>(R.id.tExit).performClick()
        // Finish saves the work done so far: the one exercise and its 30 s.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.detFinish).performClick()
        assertTrue(training.isFinishing)
        val done = next(training)
        assertEquals(1, done.getIntExtra(TrainCompleted.EXERCISES, 0))
        // The sound-off setting is passed on to the completed screen.
        assertFalse(done.getBooleanExtra(TrainCompleted.hasSound, true))
        assertEquals(listOf("1:30"), rows("select actids from tdcomplex").single())
    }

    @Test
    fun startScreenStepsLocksAndWarmUp() {
        TrainStart.startNextWorkout(host)
        val start = open<TrainStart>(next(host))
        // 12 × 45 = 540 s, plus 2 × (30 + 5) = 70 s for the two-sided exercises, gives 610 s,
        // shown as 10:10.
        assertEquals("10:10", text(start, R.id.stLength)) // 12 x (5 + 30 + 10), and 21 and 24 have two sides
        repeat(2) { start.findViewById<View>(R.id.stPrepareMinus).performClick() }
        assertEquals("0", text(start, R.id.stPrepare))
        repeat(5) { start.findViewById<View>(R.id.stDoMinus).performClick() }
        assertEquals("10", text(start, R.id.stDo))
        start.findViewById<View>(R.id.stCirclesPlus).performClick()
        // One more circle shows as "12 x 2".
        assertEquals("12 x 2", text(start, R.id.stActNum))
        // without pro the warm-up and a built-in day's exercises lead to the pro screen
        start.findViewById<View>(R.id.atsWarmUpL).performClick()
        assertEquals(Money2::class.java.name, next(start).component!!.className)
        start.findViewById<View>(R.id.stEditExercises).performClick()
        assertEquals(Money2::class.java.name, next(start).component!!.className)
        start.findViewById<View>(R.id.stStart).performClick()
        val run = next(start)
        // The start intent carries the program id, the edited prepare and work times, the circles
        // and the warm-up choice.
        assertEquals(1, run.getIntExtra(MTrain.CID, 0))
        assertEquals(0, run.getIntExtra(MTrain.TREADY, -1))
        assertEquals(10, run.getIntExtra(MTrain.TDO, -1))
        assertEquals(2, run.getIntExtra(MTrain.CIRCLES, -1))
        assertFalse(run.getBooleanExtra(MTrain.HASWARMUP, true))

        withPro()
        TrainStart.startCustomWorkout(host, "3")
        val pro = open<TrainStart>(next(host))
        pro.findViewById<View>(R.id.atsWarmUpL).performClick()
        pro.findViewById<View>(R.id.stStart).performClick()
        val training = open<Training>(next(pro))
        seconds(6)
        // five warm-ups first, then the workout in one circle
        assertEquals("1/6", text(training, R.id.tTrFrom))
        assertTrue(training.mt.workout.exerIds.take(5).all { it in 101..115 })
        // Starting a workout with a warm-up sets AchHapenned6.
        assertTrue(host.getSharedPreferences("myprefs", 0).getBoolean("AchHapenned6", false))

        // the strip of exercises hides a zero time, and shows the time again in a reused row
        val strip = RecyclerView(host)
        // The list's first item has a time of 0, and its row hides the time; rebinding the same
        // holder to the second item shows it again.
        ShowSpinner2.show(host, strip, Workout(host, "1:0 2:30"), "")
        val row = strip.adapter!!.createViewHolder(strip, 0)
        for ((position, shown) in listOf(0 to View.GONE, 1 to View.VISIBLE)) {
            strip.adapter!!.bindViewHolder(row, position)
            assertEquals(shown, row.itemView.findViewById<View>(R.id.sspT1).visibility)
        }
    }

    /**
     * A fixed 1000 × 20000 layout after idling gives every row a holder for
     * findViewHolderForAdapterPosition.
     */
    private fun lay(list: RecyclerView) {
        idle()
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 20000)
    }

    @Test
    fun sortReordersSwipesAndRetimesTheExercises() {
        TrainStart.startCustomWorkout(host, "1 2 3")
        val start = open<TrainStart>(next(host))
        start.findViewById<View>(R.id.stEditExercises).performClick()
        val edit = shadowOf(start).nextStartedActivityForResult
        assertEquals(TrainSort.RESULT_CODE, edit.requestCode)
        val sort = open<TrainSort>(edit.intent)
        val list = sort.findViewById<RecyclerView>(R.id.astRList)
        lay(list)
        val adapter = list.adapter as SortExercisesListAdapter
        val helper = SwipeAndDragHelper(adapter)
        // Moving the first item to the end turns 1 2 3 into 2 3 1; the left swipe then removes 2,
        // leaving 3 1.
        helper.onMove(list, list.findViewHolderForAdapterPosition(0)!!, list.findViewHolderForAdapterPosition(2)!!)
        helper.onSwiped(list.findViewHolderForAdapterPosition(0)!!, ItemTouchHelper.LEFT)
        assertEquals("2/01:30", sort.title) // the title follows: 2 exercises, 2 x (30 + 10 + 5)
        // Plus on row 1, exercise 1, raises its time to 1:35.
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.ltsPlus).performClick()
        // the eye appends the rest of the free catalogue, unticked, keeping the new order
        shadowOf(sort).clickMenuItem(R.id.menu_view_more)
        // The list now holds 60 exercises; after the two kept ones, position 2 is exercise 2.
        assertEquals(60, list.adapter!!.itemCount)
        lay(list)
        list.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.ltsChecked).performClick()
        sort.findViewById<View>(R.id.astButton).performClick()
        val result = shadowOf(sort).resultIntent
        // The result lists only the ticked exercises, in the shown order, each with its time.
        assertEquals("3:30 1:35 2:30", result.getStringExtra(TrainSort.EXERCISES))
        shadowOf(start).receiveResult(edit.intent, Activity.RESULT_OK, result)
        assertEquals("3", text(start, R.id.stActNum))
        // The start screen takes the result as the new order and count.
        assertEquals(listOf(3, 1, 2), start.workout.exerIds)
    }

    @Test
    fun workoutTimesSidesAndCalories() {
        // The arguments are prepare 10, work 30, rest 5, 1 circle and the exercise list; exercise
        // 1 takes the default 30 and 6 its own 40.
        val w = Workout(host, 10, 30, 5, 1, "1 6:40")
        assertEquals(listOf(30, 40), w.exerTimes)
        assertTrue(w.hasDifferentTime)
        // 30 + (40 × 2 + 5) + (10 + 5) × 2 = 145 s.
        assertEquals(30 + (40 * 2 + 5) + (10 + 5) * 2, w.workoutTime)
        // Calories count only the working seconds and the side switch: 30 + 85 = 115.
        assertEquals((30 + 85) * MTrain.caloryBasis, w.calories, 0.001f)
        assertEquals("1:30 6:40", w.exercies)
        w.circles = 3
        // Three circles take 3 × 145 = 435 s.
        assertEquals(3 * 145, w.workoutTime)
        w.setTimes(true)
        // setTimes(true) sets every exercise back to the work time.
        assertEquals(listOf(30, 30), w.exerTimes)
        // one time for all: it becomes the work time
        val same = Workout(host, 0, 10, 0, 1, "3:20 4:20")
        assertFalse(same.hasDifferentTime)
        // When every exercise has the same time, that time (20) replaces the work time.
        assertEquals(20, same.timeDo)
        assertEquals("9 - 10", TrainStart.getCalory(Workout(host, 0, 56, 0, 1, "1")))
        // With no workout, a fixed range is shown.
        assertEquals("48 - 50", TrainStart.getCalory(null))
    }

    private fun steps(prepare: Int, rest: Int, exercises: String, circles: Int = 1): MTrain {
        val w = Workout(host, prepare, 30, rest, circles, exercises)
        return MTrain(host, MTrain.initWorkout(host, -1, w, false))
    }

    /**
     * Starts a cycle of sides and records each step with its length until FINISH, which is
     * recorded too.
     */
    private fun MTrain.cycle(sides: Int): List<Pair<Steps, Int>> {
        startExerciseCycle(sides)
        val seen = mutableListOf<Pair<Steps, Int>>()
        do {
            nextStep()
            seen += currentStep to stepLength
        } while (currentStep != Steps.FINISH)
        return seen
    }

    @Test
    fun workoutStepsSidesAndCircles() {
        val one = steps(10, 5, "1 6")
        assertEquals(listOf(Steps.PREPARE to 10, Steps.DO to 30, Steps.REST to 5, Steps.FINISH to 0), one.cycle(1))
        // Before any step, the seconds left equal the whole planned time.
        assertEquals(one.workout.workoutTime, one.getSecondsLeft(0))
        assertTrue(one.hasNextActivity())
        one.moveToNextExercise()
        assertEquals(
            listOf(Steps.PREPARE to 10, Steps.DO to 30, Steps.SWITCH_SIDE to 5, Steps.DO_OTHER_SIDE to 30, Steps.REST to 5, Steps.FINISH to 0),
            one.cycle(2)
        )
        assertFalse(one.hasNextActivity())
        // no prepare and no rest: straight to work and out
        assertEquals(listOf(Steps.DO to 30, Steps.FINISH to 0), steps(0, 0, "1").cycle(1))
        // circles repeat the list; one circle is what the counter shows
        val circles = steps(5, 5, "1 2", 3)
        assertEquals(listOf(1, 2, 1, 2, 1, 2), circles.workout.exerIds)
        // Circles repeat the ids, while the counter counts one circle.
        assertEquals(2, circles.normalExercisesCount)
        // the warm-up puts five of 101..115 first and runs the circles as one list
        val w = Workout(host, 5, 30, 5, 2, "1 2")
        val warm = MTrain(host, MTrain.initWorkout(host, -1, w, true))
        assertTrue(warm.workout.exerIds.take(5).all { it in 101..115 })
        assertEquals(listOf(1, 2, 1, 2), warm.workout.exerIds.drop(5))
        assertEquals(1, warm.workout.circles)
        // Five warm-ups and the four ids of two circles give 9, run as one circle.
        assertEquals(9, warm.normalExercisesCount)
        // a working second is worth caloryBasis kcal
        warm.workSeconds = 120f
        // 120 working seconds give 21.67 kcal, about 0.18 a second.
        assertEquals(21.67f, warm.consumedCalories, 0.01f)
    }

    @Test
    fun programDayAdvanceAndLocks() {
        // the next day becomes active; a locked next day (11 without pro) keeps the finished one
        Complex.setCTrainDone(host, 1)
        // Finishing day 1 makes day 2 active.
        assertEquals(2, Complex.GetActiveTrain(host, 1))
        Complex.setCTrainDone(host, 10)
        // Day 11 is locked without pro, so day 10 stays active.
        assertEquals(10, Complex.GetActiveTrain(host, 1))
        // Program 1 has 21 days, 2 of them now done.
        assertEquals(listOf("2", "21"), rows("select sum(cdonet), count(*) from tcomplextrain where ccid = 1").single())
        assertTrue(Money.isWorkoutLocked(false, 11))
        assertFalse(Money.isWorkoutLocked(false, 10))
        assertFalse(Money.isWorkoutLocked(false, 22)) // program 2's free week
        assertTrue(Money.isWorkoutLocked(false, 29))
        assertFalse(Money.isWorkoutLocked(false, 57)) // a day of the user's own program
        assertFalse(ExerciseData.isPayed(60))
        assertTrue(ExerciseData.isPayed(61))
        // Without pro a built-in day cannot be edited, and the free catalogue holds 60 exercises.
        assertFalse(ComplexTrain(host, 1).canBeEdited())
        val free = ArrayList<ExerciseDataList>()
        ExerciseDataList.uppendList(host, free)
        assertEquals(60, free.size)

        withPro()
        assertFalse(Money.isWorkoutLocked(true, 11))
        assertTrue(ComplexTrain(host, 1).canBeEdited())
        Complex.setCTrainDone(host, 10)
        // With pro, day 11 is open, so finishing day 10 moves on to it.
        assertEquals(11, Complex.GetActiveTrain(host, 1))
        // the last day stays active
        Complex.setCTrainDone(host, 21)
        assertEquals(21, Complex.GetActiveTrain(host, 1))
        val all = ArrayList<ExerciseDataList>()
        ExerciseDataList.uppendList(host, all)
        assertEquals(100, all.size)
    }
}
