/*
 * Robolectric tests drive the splash, the onboarding pager and MainActivity with its drawer and
 * home list through clicks, finger drags and looper time. They then check the views, the "myprefs"
 * preferences and rows read straight from the app's database. Time moves only through idle(),
 * which steps the main looper's clock, so every delay the app posts is advanced by hand. Started
 * activities are not launched; they are popped from the shadow's queue with started(). main()
 * empties that queue first, so each check sees only what the step under test opened.
 */
package taltelin.mfat

import android.app.Activity
import android.app.AlarmManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.text.Spanned
import android.text.style.URLSpan
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.adapty.Adapty
import com.google.android.material.navigation.NavigationView
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.shawnlin.numberpicker.NumberPicker
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import taltelin.mfat.classes.MParameters
import taltelin.mfat.classes.achievements.Ach
import taltelin.mfat.classes.achievements.AchVerifier
import taltelin.mfat.classes.measure.MData
import taltelin.mfat.classes.measure.Measure
import taltelin.mfat.classes.program.Complex
import taltelin.mfat.db.PDBHelper
import taltelin.mfat.helpers.MainProgress
import taltelin.mfat.helpers.Utils

/**
 * The start path (splash, onboarding) and the main screen with its drawer and home.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1400dp")
class StartTest {
    /**
     * The test application, used as the context for preferences, the database and strings.
     */
    private val app: Context = RuntimeEnvironment.getApplication()
    /**
     * The same preferences file the app writes; tests seed it before building a screen and read it
     * afterwards.
     */
    private val prefs = app.getSharedPreferences("myprefs", Context.MODE_PRIVATE)

    /**
     * Moves the main looper's clock forward by ms and runs every task that falls due by then; with
     * 0 it runs only what is already due.
     */
    private fun idle(ms: Long = 0) = ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS)
    /**
     * Pops one intent from the activity's started queue, so each call consumes it; null when
     * nothing was started.
     */
    private fun started(a: Activity): String? = shadowOf(a).nextStartedActivity?.component?.className

    /**
     * Opens a new PDBHelper on each call and closes the database through use. It reads column 0 of
     * the first row as a double, so the query must return at least one row.
     */
    private fun one(sql: String): Double = PDBHelper(app).readableDatabase.use { db ->
        db.rawQuery(sql, null).use { it.moveToFirst(); it.getDouble(0) }
    }
    /**
     * Truncates the single value, for count(*) queries.
     */
    private fun count(sql: String): Int = one(sql).toInt()

    /**
     * setup() runs create, start and resume, and idle() then lets posted start-up work run.
     */
    private fun main(): MainActivity {
        val a = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        // Each read of nextStartedActivity removes one intent, so this empty loop drains the queue
        // and later started() calls see only new starts.
        while (shadowOf(a).nextStartedActivity != null) Unit
        return a
    }

    @Test
    fun splashOpensOnboardingOnFirstStartThenTheMainScreen() {
        fun launch(): String? {
            val splash = Robolectric.buildActivity(SplashFragment::class.java).setup().get()
            // Per these asserts the splash delay ends between 900 and 1000 ms: nothing is started
            // at 900 ms, and 100 ms later the next screen is started and the splash is finishing.
            idle(900)
            assertNull(started(splash))
            idle(100)
            assertTrue(splash.isFinishing)
            return started(splash)
        }
        // The first launch goes to onboarding; the second, with nothing else changed, goes to the
        // main screen.
        assertEquals(Greetings::class.java.name, launch())
        assertEquals(MainActivity::class.java.name, launch())
        // an onboarding left unfinished comes back
        Greetings.setIsInGreetingsFlow(app, true)
        assertEquals(Greetings::class.java.name, launch())
        // leaving the splash within its delay opens nothing; coming back goes on
        val c = Robolectric.buildActivity(SplashFragment::class.java).setup()
        // Paused and stopped 500 ms into the delay; the 2000 ms that follow reach far past the
        // delay, yet nothing opens.
        idle(500)
        c.pause().stop()
        idle(2000)
        assertNull(started(c.get()))
        c.start().resume()
        // Once resumed, 960 ms is enough for the splash to open onboarding, which is still due
        // because the flow flag was set above.
        idle(960)
        assertEquals(Greetings::class.java.name, started(c.get()))
    }

    @Test
    fun onboardingSavesGoalAndFirstWeightAndOpensTheMainScreen() {
        val a = Robolectric.buildActivity(Greetings::class.java).setup().get()
        idle()
        val pager = a.findViewById<ViewPager>(R.id.pager)
        val next = a.findViewById<Button>(R.id.agButtonNext)
        // Clicks, then lets 700 ms pass so the pager's page turn ends before the next check.
        fun go(v: View) { v.performClick(); idle(700) }
        fun up(id: Int, rows: Int) = drag(a.findViewById(id), rows)
        assertTrue(Greetings.isInGreetingsFlow(app))
        // Choosing male turns to page 1 on its own and stores sex as true.
        go(a.findViewById(R.id.fs1Male))
        assertEquals(1, pager.currentItem)
        assertTrue(prefs.getBoolean("sex", false))
        // Two rows up on the current-weight wheel takes 80 kg to 82, the weight later read from
        // tmeasures.
        up(R.id.fg2Num1, 2)
        go(next)
        // Goal toggles do not turn the page; the ticked ones are stored in getGoals as their
        // numbers joined by a space.
        a.findViewById<View>(R.id.fs6T2).performClick()
        a.findViewById<View>(R.id.fs6T4).performClick()
        assertEquals("2 4", prefs.getString("getGoals", ""))
        go(next)
        assertEquals(3, pager.currentItem)
        // Two rows up on the goal wheel takes 75 kg to 77, which becomes the wish weight.
        up(R.id.fg4Num1, 2)
        go(next)
        // On the last page Next reads as Start, and the agreement text carries at least one link.
        assertEquals(getString(R.string.start), next.text.toString())
        val agreement = a.findViewById<TextView>(R.id.agAgrem)
        assertEquals(View.VISIBLE, agreement.visibility)
        assertTrue((agreement.text as Spanned).getSpans(0, agreement.length(), URLSpan::class.java).isNotEmpty())
        // The last page's title is only checked after 3100 ms have passed.
        idle(3100)
        assertEquals(getString(R.string.fs5T1), a.findViewById<TextView>(R.id.ag5Title).text.toString())
        // This click saves the goal and one measure, clears the flow flag, starts MainActivity and
        // finishes onboarding.
        next.performClick()
        assertEquals(77f, MData.getWishWeight(app), 0.01f)
        assertEquals(1, count("select count(*) from tmeasures"))
        assertEquals(82.0, one("select weight from tmeasures"), 0.01)
        assertFalse(Greetings.isInGreetingsFlow(app))
        assertEquals(MainActivity::class.java.name, started(a))
        assertTrue(a.isFinishing)
    }

    @Test
    fun onboardingInPoundsStoresKilograms() {
        // Resuming at page 1 opens the weight page directly, skipping the sex choice.
        prefs.edit().putInt("greetsetSliderPosition", 1).apply()
        val a = Robolectric.buildActivity(Greetings::class.java).setup().get()
        idle()
        val weight = a.findViewById<NumberPicker>(R.id.fg2Num1)
        // One row on the unit wheel switches to pounds, which getUnit reports as false.
        drag(a.findViewById(R.id.fg2Unit), 1)
        assertFalse(MParameters.getUnit(app))
        // 80 kg shown as 176.4 lb, within the pound range
        assertEquals(176, weight.value)
        assertEquals(750, weight.maxValue)
        // Four rows up moves the wheel from 176 to 180 lb.
        drag(weight, 4)
        // Each Next gets 700 ms to turn; two of them reach the goal page.
        repeat(2) { a.findViewById<View>(R.id.agButtonNext).performClick(); idle(700) }
        assertEquals(getString(R.string.txt_lb), a.findViewById<TextView>(R.id.fg4Meas).text.toString())
        // The 75 kg goal is shown in pounds: 75 × 2.2046 ≈ 165.3, so the wheel shows 165.
        assertEquals(165, a.findViewById<NumberPicker>(R.id.fg4Num1).value)
        a.findViewById<View>(R.id.agButtonNext).performClick()
        // The long wait lets the last page's delay pass before Start is clicked.
        idle(3800)
        a.findViewById<View>(R.id.agButtonNext).performClick()
        // 180.4 lb and the untouched 75 kg goal
        assertEquals(81.83, one("select weight from tmeasures"), 0.01)
        assertEquals(75f, MData.getWishWeight(app), 0.01f)
    }

    private fun getString(id: Int) = app.getString(id)

    /** Drags a number picker's wheel up by some rows with a finger, which raises its value. */
    private fun drag(p: NumberPicker, rows: Int) {
        // One wheel row is the view's height divided by the number of rows the wheel shows.
        val row = p.height / p.wheelItemCount.toFloat()
        val x = p.width / 2f
        // The finger starts 2 px above the bottom edge and moves up only.
        var y = p.height - 2f
        var t = SystemClock.uptimeMillis()
        fun touch(action: Int) {
            p.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0))
            t += 200
        }
        touch(MotionEvent.ACTION_DOWN)
        // The first move goes past the touch slop, so the picker treats the moves that follow as a
        // drag and not a tap.
        y -= ViewConfiguration.get(p.context).scaledTouchSlop + 1
        touch(MotionEvent.ACTION_MOVE)
        // Each row is covered in four equal moves, so the finger travels exactly rows rows in
        // total.
        repeat(rows * 4) { y -= row / 4; touch(MotionEvent.ACTION_MOVE) }
        // A one-second hold before lifting keeps the release velocity near zero, so no fling adds
        // rows beyond the drag.
        t += 1000
        touch(MotionEvent.ACTION_UP)
        // Lets the wheel settle on its row.
        idle(500)
    }

    @Test
    fun onboardingResumesAtTheFurthestPageReached() {
        // greetsetSliderPosition is the page that onboarding reopens at.
        prefs.edit().putInt("greetsetSliderPosition", 2).apply()
        var a = Robolectric.buildActivity(Greetings::class.java).setup().get()
        idle()
        assertEquals(2, a.findViewById<ViewPager>(R.id.pager).currentItem)
        // going back a page does not lower the resume point
        a.findViewById<ViewPager>(R.id.pager).currentItem = 1
        idle()
        assertEquals(2, prefs.getInt("greetsetSliderPosition", 0))
        // Page 4 is the last one: reopening there shows Start and the agreement, as a full run
        // does.
        prefs.edit().putInt("greetsetSliderPosition", 4).apply()
        a = Robolectric.buildActivity(Greetings::class.java).setup().get()
        idle()
        assertEquals(4, a.findViewById<ViewPager>(R.id.pager).currentItem)
        assertEquals(getString(R.string.start), a.findViewById<Button>(R.id.agButtonNext).text.toString())
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.agAgrem).visibility)

        // leaving while a page turns ends the turn, and Continue turns pages again on return
        prefs.edit().putInt("greetsetSliderPosition", 1).apply()
        val c = Robolectric.buildActivity(Greetings::class.java).setup()
        idle()
        val pager = c.get().findViewById<ViewPager>(R.id.pager)
        // Next starts a page turn, and the pause and stop come before that turn's 700 ms have
        // passed.
        c.get().findViewById<View>(R.id.agButtonNext).performClick()
        c.pause().stop()
        idle(700)
        // No fake drag is left running after the stop, so the interrupted turn has been ended.
        assertFalse(pager.isFakeDragging)
        c.start().resume()
        // at is read after the return, since the test does not fix where the interrupted turn left
        // the pager.
        val at = pager.currentItem
        c.get().findViewById<View>(R.id.agButtonNext).performClick()
        idle(700)
        assertEquals(at + 1, pager.currentItem)
    }

    @Test
    fun drawerItemsOpenTheirScreens() {
        val a = main()
        val nav = a.findViewById<NavigationView>(R.id.nav_view)
        // The pro item is visible, and the tips item follows the ideaIsVisible resource.
        assertTrue(nav.menu.findItem(R.id.nav_pro).isVisible)
        assertEquals(a.resources.getBoolean(R.bool.ideaIsVisible), nav.menu.findItem(R.id.nav_sovety).isVisible)
        for ((id, screen) in listOf(
            R.id.nav_notif to Notifications::class.java, R.id.nav_stat to Statistics::class.java,
            R.id.nav_act to Activitys::class.java, R.id.nav_achievements to AchievementsList::class.java,
            R.id.nav_settings to Settings::class.java, R.id.nav_main to Home2::class.java
        )) {
            // These items replace the fragment in mainFrame; idle() runs the transaction before
            // its type is checked.
            nav.menu.performIdentifierAction(id, 0)
            idle()
            assertTrue(screen.simpleName, screen.isInstance(a.supportFragmentManager.findFragmentById(R.id.mainFrame)))
        }
        for ((id, screen) in listOf(
            R.id.nav_measurement to AddMeasure::class.java, R.id.nav_pok to History::class.java,
            R.id.nav_pro to Money2::class.java, R.id.nav_sovety to AdviceHolder::class.java,
            R.id.nav_calc to Calculators::class.java
        )) {
            // These items start activities instead, so the intent can be read at once without an
            // idle.
            nav.menu.performIdentifierAction(id, 0)
            assertEquals(screen.name, started(a))
        }
    }

    @Test
    @Suppress("DEPRECATION")
    fun backClosesTheDrawerThenReturnsHomeThenExits() {
        val a = main()
        val drawer = a.findViewById<NavigationView>(R.id.nav_view).parent as DrawerLayout
        // Opened without animation, so the drawer is open at once.
        drawer.openDrawer(GravityCompat.START, false)
        assertTrue(drawer.isDrawerOpen(GravityCompat.START))
        a.onBackPressed()
        // the drawer slides shut over the next frames
        val decor = a.window.decorView
        val frame = Canvas(Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888))
        // Forty frames 16 ms apart (640 ms) give the close time to run; drawing each frame is what
        // steps the drawer's settling.
        repeat(40) { idle(16); decor.draw(frame) }
        assertFalse(drawer.isDrawerOpen(GravityCompat.START))
        // Closing the drawer leaves the home fragment in place.
        assertTrue(a.supportFragmentManager.findFragmentById(R.id.mainFrame) is Home2)
        a.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.nav_stat, 0)
        idle()
        // Back from Statistics swaps Home2 back in without finishing the activity.
        a.onBackPressed()
        idle()
        assertTrue(a.supportFragmentManager.findFragmentById(R.id.mainFrame) is Home2)
        assertFalse(a.isFinishing)
        // with no ad to show, DialogExit answers "exit" at once
        a.onBackPressed()
        assertTrue(a.isFinishing)
    }

    @Test
    fun startUpWorkAndAchievementsShownOneByOne() {
        // Two achievements are marked before start; the loop below expects their dialogs one at a
        // time, in id order.
        AchVerifier.AchHapenned(app, 1)
        AchVerifier.AchHapenned(app, 3)
        val a = main()
        // Start-up leaves 37 rows in tach, sets the first-start and advice-date preferences and
        // schedules 3 alarms.
        assertEquals(37, count("select count(*) from tach"))
        assertTrue(prefs.getBoolean("registerFirstAppStart", false))
        assertFalse(prefs.getString("lastOpenAdviceDate", "").isNullOrEmpty())
        assertFalse(prefs.getBoolean("pro_version_enabled", true))
        assertEquals(3, shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms.size)
        // the home's carousel is brought up to date as each one closes
        Complex.setActiveComplex(app, 2)
        for (aid in listOf(1, 3)) {
            // The loop always takes the latest dialog, so the second achievement's dialog must
            // appear only after the first is closed.
            val d = ShadowDialog.getLatestDialog()
            assertTrue(d.isShowing)
            assertEquals(Ach.getName(a, aid), d.findViewById<TextView>(R.id.davName).text.toString())
            d.findViewById<View>(R.id.davOk).performClick()
            idle()
            assertFalse(d.isShowing)
        }
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        // Row 0 of the home list holds the program carousel, whose card at position 1 belongs to
        // program 2.
        val programs = row(home(a), 0).findViewById<RecyclerView>(R.id.fhPrograms)
        assertEquals(View.VISIBLE, programs.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.fhProgramView).visibility)
    }

    /**
     * Idles so pending binds and layouts run before the rows are read.
     */
    private fun home(a: MainActivity): RecyclerView {
        val list = a.findViewById<RecyclerView>(R.id.fh2List)
        idle()
        return list
    }

    /**
     * The !! fails the test when the row at pos has no holder, which happens for rows that are not
     * laid out.
     */
    private fun row(list: RecyclerView, pos: Int): View = list.findViewHolderForAdapterPosition(pos)!!.itemView

    @Test
    fun homeShowsActiveProgramWeightMeasurementsAndTheWeek() {
        MData.setWishWeight(app, 75f)
        // The older, dated 90 kg measure is the starting weight; the newer 85 kg measure with an
        // 80 cm waist is the current one.
        Measure(app).apply { weight = 90f; mDate = "2020-01-01 10:00" }.save()
        Measure(app).apply { weight = 85f; talia = 80 }.save()
        val a = main()
        val list = home(a)
        val programs = row(list, 0)
        assertEquals(getString(R.string.start), programs.findViewById<TextView>(R.id.fhProgramStart).text.toString())
        assertEquals("Day: 1", programs.findViewById<TextView>(R.id.fhNameA).text.toString())
        // The active program is shown on day 1, not started and at 0%.
        assertEquals("0%", programs.findViewById<TextView>(R.id.fhProgressT).text.toString())
        assertEquals(View.GONE, row(list, 1).visibility)
        val weight = row(list, 2)
        assertEquals("85.0 kg", weight.findViewById<TextView>(R.id.fhCurrentWeight).text.toString())
        assertEquals("75.0 kg", weight.findViewById<TextView>(R.id.fhTargetWeight).text.toString())
        // From 90 toward 75, at 85: (90 − 85) / (90 − 75) = 5/15, shown as 33.
        assertEquals(33, weight.findViewById<MainProgress>(R.id.fhWeightProgress).value)
        assertEquals(View.GONE, row(list, 3).visibility)
        val params = row(list, 4)
        assertEquals("80 cm", params.findViewById<TextView>(R.id.fhWaist).text.toString())
        // With a waist on record, the no-data note is hidden.
        assertEquals(View.GONE, params.findViewById<View>(R.id.fhParametersDataNo).visibility)
    }

    @Test
    fun proCardWhenTheFreeWorkoutsOfTheProgramAreDone() {
        // With day 10 of program 1 done and no pro, the card in row 1 is shown.
        Complex.setCTrainDone(app, 10)
        val a = main()
        val list = home(a)
        assertEquals(View.VISIBLE, row(list, 1).visibility)
        row(list, 1).findViewById<View>(R.id.dcpNext).performClick()
        assertEquals(Money2::class.java.name, started(a))
        // Repeat makes day 1 active again and hides the card.
        row(list, 1).findViewById<View>(R.id.dcpRepeat).performClick()
        idle()
        assertEquals(1, Complex(app, 1).activeTrain)
        assertEquals(View.GONE, row(list, 1).visibility)
        // with pro the next workout is open, so there is no card
        Complex.setCTrainDone(app, 10)
        Adapty.testPremiumProductId = "taltelin.mfat.pro"
        // A new MainActivity reads the premium id that was just set.
        assertEquals(View.GONE, row(home(main()), 1).visibility)
    }

    @After
    fun unpaid() {
        Adapty.testPremiumProductId = null
    }

    @Test
    fun weekCalendarMarksTheDayOfADoneWorkout() {
        val db = PDBHelper(app).writableDatabase
        // A 300-second workout saved with today's date makes the week count 1 of 4 and marks
        // today's cell.
        db.execSQL("insert into tdcomplex (ldoing, mdate) values (?, ?)", arrayOf<Any>(300, Utils.getNowToDb()))
        db.close()
        val a = main()
        val cal = row(home(a), 5)
        assertEquals("1/4", cal.findViewById<TextView>(R.id.fsWorkoutsCount).text.toString())
        // the calendar's own cell for today is marked and opens the workout
        val today = views(cal).first { it.javaClass.simpleName == "DayView" &&
            it.javaClass.getMethod("getDate").apply { isAccessible = true }.invoke(it) == CalendarDay.today() }
        today.performClick()
        assertEquals(ViewTrainDone::class.java.name, started(a))
    }

    /**
     * Flattens the view tree depth first, with each view before its children.
     */
    private fun views(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    @Test
    fun homeButtonsOpenTheirScreens() {
        val a = main()
        val list = home(a)
        row(list, 0).findViewById<View>(R.id.fhProgramStart).performClick()
        assertEquals(TrainStart::class.java.name, started(a))
        row(list, 0).findViewById<View>(R.id.fhProgramView).performClick()
        assertEquals(ViewComplex::class.java.name, started(a))
        val programs = row(list, 0).findViewById<RecyclerView>(R.id.fhPrograms)
        // another program's start makes it the active one
        programs.scrollToPosition(1)
        idle()
        programs.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.fhProgramStart).performClick()
        idle()
        assertEquals(2, Complex.getActiveComplex(app))
        assertEquals(View.VISIBLE, programs.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.fhProgramView).visibility)
        row(list, 2).findViewById<View>(R.id.fhCurrentWeight).performClick()
        assertEquals(AddMeasure::class.java.name, started(a))
        row(list, 4).findViewById<View>(R.id.fhAddMeasurement).performClick()
        assertEquals(AddMeasure::class.java.name, started(a))
        row(list, 7).findViewById<View>(R.id.fhAlbum).performClick()
        assertEquals(PhotoGallery::class.java.name, started(a))
        // the goal through DialogW
        row(list, 2).findViewById<View>(R.id.fhTargetWeight).performClick()
        var d = ShadowDialog.getLatestDialog()
        d.findViewById<View>(R.id.wSet).performClick()
        idle()
        assertEquals(70f, MData.getWishWeight(app), 0.01f)
        assertEquals("70.0 kg", row(home(a), 2).findViewById<TextView>(R.id.fhTargetWeight).text.toString())
        // workouts a week
        row(list, 5).findViewById<View>(R.id.fsWorkoutsCountL).performClick()
        // dls3 sets the weekly target, and the count then reads 0/5.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dls3).performClick()
        idle()
        assertEquals("0/5", row(home(a), 5).findViewById<TextView>(R.id.fsWorkoutsCount).text.toString())
        // create a program from the carousel's last card
        programs.scrollToPosition(3)
        idle()
        // After the three built-in programs, position 3 is the create card.
        programs.findViewHolderForAdapterPosition(3)!!.itemView.findViewById<View>(R.id.msnCreate).performClick()
        d = ShadowDialog.getLatestDialog()
        d.findViewById<EditText>(R.id.dapet1).setText("Mine")
        d.findViewById<View>(R.id.dapeok).performClick()
        assertEquals(1, count("select count(*) from tcomplex where cid = 4"))
        assertEquals(ViewComplex::class.java.name, started(a))
        assertEquals(4 + 1, programs.adapter!!.itemCount) // the new program joins the carousel
        // Row 6's quick workout switches the main frame to Activitys.
        row(list, 6).findViewById<View>(R.id.mvFastWorkout).performClick()
        idle()
        assertTrue(a.supportFragmentManager.findFragmentById(R.id.mainFrame) is Activitys)
    }
}
