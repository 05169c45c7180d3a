/*
 * Robolectric tests for achievements. One test records two events, opens the achievements screen
 * from MainActivity's drawer, and checks the category grid and the dialogs for earned and
 * not-earned items. The other seeds the database with workout days, program days done, exercise
 * times and workout hours, then checks which ids AchVerifier.verifyGet stamps with today's date.
 * It also checks that a second call stamps nothing and what progress text getAchComment reports.
 */
package taltelin.mfat

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.ListView
import android.widget.TextView
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import taltelin.mfat.classes.achievements.AchVerifier
import taltelin.mfat.db.PDBHelper
import taltelin.mfat.helpers.DTFormatter
import taltelin.mfat.helpers.Utils
import java.util.Calendar

/**
 * The achievements grid, the achievement dialog and the rules AchVerifier.verifyGet applies.
 */
@RunWith(RobolectricTestRunner::class)
class AchievementsTest {
    /**
     * The most recently shown dialog, which is the one the last click opened.
     */
    private fun dialog() = ShadowDialog.getLatestDialog()
    /**
     * Today's date line, in the same form the stamped mdate column is compared with.
     */
    private fun today() = Utils.getDateLine(Utils.getCalendar(""), "-")

    /**
     * Reads one achievement's stamp; a null mdate, meaning not earned, becomes "" so it compares
     * as a string.
     */
    private fun mdate(context: Context, aid: Int): String =
        PDBHelper(context).readableDatabase.rawQuery("select mdate from tach where aid = ?", arrayOf("$aid")).use {
            it.moveToFirst(); it.getString(0) ?: ""
        }

    @Test
    fun gridShowsEarnedAndNotEarnedAndTheirDialogs() {
        // a goal was set and a measurement saved, both stamped
        val ctx = RuntimeEnvironment.getApplication()
        // setup() runs the activity through create, start and resume, so the drawer and its views
        // exist.
        val host = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        AchVerifier.AchHapenned(ctx, 1)
        AchVerifier.AchHapenned(ctx, 3)
        // verifyGet turns the recorded events into stamped achievements before the screen reads
        // them.
        AchVerifier.verifyGet(host)

        host.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.nav_achievements, 0)
        idle()
        val list = host.findViewById<ListView>(R.id.aList)
        // The grid adapter has one row per category, and 13 rows are expected.
        assertEquals(13, list.adapter.count)
        val first = list.adapter.getView(0, null, list)
        assertEquals(ctx.resources.getStringArray(R.array.acvCategory)[0], first.findViewById<TextView>(R.id.loaCatName).text.toString())
        // Two of the first category's six achievements (ids 1 and 3) are earned; earned medals
        // draw at full alpha and unearned ones at 0.2.
        assertEquals("2/6", first.findViewById<TextView>(R.id.loaCatProgress).text.toString())
        assertEquals(1f, first.findViewById<View>(R.id.lachMedal1).alpha)
        assertEquals(0.2f, first.findViewById<View>(R.id.lachMedal2).alpha)

        // an earned one shows its date
        first.findViewById<View>(R.id.lachL1).performClick()
        val earned = dialog()
        // The text uses DTFormatter.getDM of today because verifyGet stamped today's date.
        assertEquals("Completed ${DTFormatter.getDM(Utils.getCalendar(""))}.", earned.findViewById<TextView>(R.id.davCompleted).text.toString())
        earned.findViewById<View>(R.id.davOk).performClick()
        // one not earned shows its progress: row 2 opens the streaks, 3 days in a row first
        list.adapter.getView(2, null, list).findViewById<View>(R.id.lachL1).performClick()
        val notEarned = dialog()
        // Index 4 of acvNames is the first streak achievement; no workout days exist yet, so its
        // progress reads 0/3.
        assertEquals(ctx.resources.getStringArray(R.array.acvNames)[4], notEarned.findViewById<TextView>(R.id.davnName).text.toString())
        assertEquals("Completed: 0/3", notEarned.findViewById<TextView>(R.id.davnComment).text.toString())
    }

    @Test
    fun verifyGetAppliesEachRuleOnce() {
        // A plain Activity that is never set up is enough for database work.
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        PDBHelper.update(activity)
        val db = PDBHelper(activity).writableDatabase
        // seven training days in a row (up to yesterday) and three more earlier; 249 minutes in all
        for (d in 1..7) {
            val c = Calendar.getInstance().apply { add(Calendar.DATE, -d) }
            // The newest day (d == 1) gets 2999 seconds and the others 2000: 2999 + 6*2000 = 14999
            // s, which with the zero-length days floors to 249 minutes, one short of 250.
            db.execSQL("insert into tdcomplex (ldoing, mdate) values (?, ?)", arrayOf(if (d == 1) 2999 else 2000, Utils.getDateLine(c, "--")))
        }
        for (d in 20..22) {
            val c = Calendar.getInstance().apply { add(Calendar.DATE, -d) }
            // These three days lie well before the seven-day run, so they add training days
            // without extending the streak.
            db.execSQL("insert into tdcomplex (ldoing, mdate) values (0, ?)", arrayOf(Utils.getDateLine(c, "--")))
        }
        // program 1: 20 of 21 days done; program 2: 14 of 14
        db.execSQL("update tcomplextrain set cdonet = 1 where _id in (select _id from tcomplextrain where ccid = 1 limit 20)")
        // Program 1 is left one row short of complete (20/21 below), while all 14 rows of program
        // 2 are done.
        db.execSQL("update tcomplextrain set cdonet = 1 where _id in (select _id from tcomplextrain where ccid = 2 limit 14)")
        db.close()
        // 45 distinct exercises over two workouts, saved as "id:seconds"
        AchVerifier.setCheckAch15_18(activity, (1..40).joinToString(" ") { "$it:30" })
        // Ids 30..40 overlap the first workout, so the distinct ids are 1..45, counted as 45
        // toward 60.
        AchVerifier.setCheckAch15_18(activity, (30..45).joinToString(" ") { "$it:20" })
        // workouts at each time of day; the hour picks the flag
        for (time in listOf("05:00", "11:59", "12:00", "23:59", "03:59")) AchVerifier.setCheckAch9_13(activity, "2024-01-01 $time")
        // Recorded directly; getAchComment returns "" for 33, so it has no counted progress.
        AchVerifier.AchHapenned(activity, 33)

        val got = AchVerifier.verifyGet(activity)
        // verifyGet returns the newly earned ids, sorted so the order in which rules run does not
        // matter.
        assertEquals(listOf(5, 6, 9, 10, 11, 12, 13, 14, 15, 16, 17, 20, 27, 28, 33), got.sorted())
        for (aid in got) assertEquals(today(), mdate(activity, aid))
        // Aid 7 needs 14 days in a row; seven days give 7/14, so it stays unstamped.
        assertEquals("", mdate(activity, 7))
        // what is stamped is not earned again
        assertTrue(AchVerifier.verifyGet(activity).isEmpty())

        // Opens a new handle because the writable one above was closed.
        val progress = AchVerifier(activity, PDBHelper(activity).readableDatabase)
        assertEquals("7/14", progress.getAchComment(7))
        assertEquals("45/60", progress.getAchComment(18))
        assertEquals("20/21", progress.getAchComment(19))
        assertEquals("249/250", progress.getAchComment(29))
        assertEquals("", progress.getAchComment(33))
    }
}
