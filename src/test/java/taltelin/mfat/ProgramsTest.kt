/*
 * Drives the program screens through Robolectric against the app's own database and checks what a
 * user sees and what gets stored. Each test reads views and adapters directly, clicks them, and
 * then checks the next started intent or the rows in tcomplex and tcomplextrain. The first two
 * tests cover built-in programs: the day list, the lock on days that need pro, and the preview
 * dialog. The last two follow a program the user creates, fills, renames and deletes, and then the
 * limits on such programs. One AppCompatActivity serves as the Context for the static helpers and
 * as the starter whose intents are read back.
 */
package taltelin.mfat

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import taltelin.mfat.classes.program.Complex
import taltelin.mfat.classes.program.ComplexAdd
import taltelin.mfat.classes.program.ComplexInfo
import taltelin.mfat.classes.program.DialogViewProgram
import taltelin.mfat.classes.training.Workout
import taltelin.mfat.classes.workout.ComplexTrainDelete
import taltelin.mfat.helpers.Utils

/** Programs: viewing one and its days, previewing a built-in one, and a user's own program. */
@RunWith(RobolectricTestRunner::class)
class ProgramsTest {
    /**
     * JUnit makes a new instance for each test, so each test gets a fresh host. setup() takes it
     * through create, start and resume, so dialogs built on it can show.
     */
    private val host: Activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    /**
     * Binds the shared rows helper to the host, so queries read the same database the screens
     * write.
     */
    private fun rows(sql: String) = rows(host, sql)

    /**
     * Asks the adapter for a new row view with no convert view instead of reading the ListView's
     * children, so any position can be checked whichever rows the list has laid out.
     */
    private fun day(list: ListView, position: Int) = list.adapter.getView(position, null, list)

    /**
     * Compares backgrounds by the resource id their drawable was created from, which is the kind
     * of value ComplexInfo.programBG is compared against.
     */
    private fun background(view: View) = shadowOf(view.background).createdFromResId

    @Test
    fun programScreenListsDaysAndChoosesTheActiveOne() {
        // Marks one day done before the screen opens, so the progress figure and the done mark
        // have something to show.
        Complex.setCTrainDone(host, 1)
        val screen = open<ViewComplex>(Intent().putExtra("CID", 1))
        assertEquals("Beginner", screen.title)
        assertEquals("21", text(screen, R.id.avcDays))
        // 1 of 21 is 4.76%, so the screen rounds to the nearest percent; cutting off the fraction
        // would show 4%.
        assertEquals("5%", text(screen, R.id.avcProgress)) // 1 of 21 done
        val list = screen.findViewById<ListView>(R.id.avcList)
        assertEquals(21 + 1, list.adapter.count) // and the next program's footer
        assertEquals(View.VISIBLE, day(list, 0).findViewById<View>(R.id.lvcDone).visibility)
        // Index 2 is still free and index 10 is locked, so without pro the lock starts somewhere
        // between the third and the eleventh day.
        assertEquals(View.INVISIBLE, day(list, 2).findViewById<View>(R.id.lvcLocked).visibility)
        assertEquals(View.VISIBLE, day(list, 10).findViewById<View>(R.id.lvcLocked).visibility)
        val footer = day(list, 21)
        assertEquals("Non-stop", footer.findViewById<TextView>(R.id.lvtnName).text.toString())
        // The footer previews the next program and carries that program's background.
        assertEquals(ComplexInfo.programBG(2), background(footer.findViewById(R.id.lvtnParent)))
        // Clicking the footer opens the screen of program 2; the CID extra is the only thing
        // checked.
        list.performItemClick(footer, 21, 21)
        assertEquals(2, next(screen).getIntExtra("CID", 0))

        // a free day becomes the active one; a locked day opens the pro screen
        list.performItemClick(day(list, 2), 2, 2)
        // The toast names the day from 1, so position 2 is day 3.
        assertEquals("${host.getString(R.string.vc_choosedtr1)} 3.", ShadowToast.getTextOfLatestToast())
        // The same number from 1 is stored as the active day of program 1.
        assertEquals(3, Complex.GetActiveTrain(host, 1))
        list.performItemClick(day(list, 10), 10, 10)
        // A locked day starts the pro screen instead of changing the active day.
        assertEquals(Money2::class.java.name, next(screen).component!!.className)
        // built-in days are not edited without pro
        list.onItemLongClickListener.onItemLongClick(list, day(list, 2), 2, 2)
        // The long press on a free built-in day starts no activity.
        assertNull(shadowOf(screen).nextStartedActivity)

        // the info menu previews the program without its "view" button
        shadowOf(screen).clickMenuItem(R.id.menu_view_complex_info)
        val preview = ShadowDialog.getLatestDialog()
        // The preview is filled for the program on this screen.
        assertEquals("Beginner", preview.findViewById<TextView>(R.id.dvcName).text.toString())
        assertEquals(View.GONE, preview.findViewById<View>(R.id.dvcView).visibility)
        assertEquals(View.GONE, preview.findViewById<View>(R.id.dvcActive).visibility) // already active
    }

    /**
     * Uses DialogViewProgram with no program screen open, so started intents are read from the
     * host.
     */
    @Test
    fun previewOfABuiltInProgramActivatesOrViewsIt() {
        // Counts calls of the result callback, which the activate button is expected to make once.
        var activated = 0
        DialogViewProgram(host, 2, false, object : DialogViewProgram.DialogViewProgramResult {
            override fun result() {
                activated++
            }
        })
        val preview = ShadowDialog.getLatestDialog()
        assertEquals("Non-stop", preview.findViewById<TextView>(R.id.dvcName).text.toString())
        assertEquals("14", preview.findViewById<TextView>(R.id.dvcTotal).text.toString())
        // Program 2's difficulty reaches the dialog as the level of the dvcHard drawable.
        assertEquals(2, preview.findViewById<android.widget.ImageView>(R.id.dvcHard).drawable.level)
        // Rebuilds the expected average from the database. Rows 22 to 35 are taken as the 14 days
        // that dvcTotal reports, and each becomes a Workout to get its time.
        val all = (22..35).sumOf { id ->
            val r = rows("select tready, tdo, trest, act_ids from tcomplextrain where _id = $id").single()
            // The !! calls fail the test if a day row has a null column.
            Workout(host, r[0]!!.toInt(), r[1]!!.toInt(), r[2]!!.toInt(), 1, r[3]!!).workoutTime
        }
        // The average uses integer division, so 14 days totalling 8410 would give 600 and the
        // remainder is dropped.
        assertEquals(Utils.getTimeWrite(all / 14), preview.findViewById<TextView>(R.id.dvcAvg).text.toString())
        assertEquals(ComplexInfo.programBG(2), background(preview.findViewById(R.id.dvcBGView)))
        // Activating makes program 2 active and calls the callback exactly once.
        preview.findViewById<View>(R.id.dvcActive).performClick()
        assertEquals(2, Complex.getActiveComplex(host))
        assertEquals(1, activated)

        // program 3 needs pro; "view" opens the program screen
        DialogViewProgram(host, 3, false, null)
        // Program 3 needs pro, so the activate button carries the purchase text instead.
        val locked = ShadowDialog.getLatestDialog()
        assertEquals(host.getString(R.string.ac_getcomplex), locked.findViewById<TextView>(R.id.dvcActive).text.toString())
        locked.findViewById<View>(R.id.dvcActive).performClick()
        // The click opens the pro screen and leaves program 2 active.
        assertEquals(Money2::class.java.name, next(host).component!!.className)
        assertEquals(2, Complex.getActiveComplex(host))
        // "View" still opens the program screen, with CID 3, even though the program is locked.
        locked.findViewById<View>(R.id.dvcView).performClick()
        val view = next(host)
        assertEquals(ViewComplex::class.java.name, view.component!!.className)
        assertEquals(3, view.getIntExtra("CID", 0))
    }

    /**
     * Follows one user program from creation to deletion. In the fresh database the new program
     * gets cid 4.
     */
    @Test
    fun ownProgramIsCreatedFilledRenamedAndDeleted() {
        // Counts update callbacks: one each for create, rename and delete, so 3 by the end.
        var updates = 0
        ComplexAdd.createNameDialog(host) { updates++ }
        val naming = ShadowDialog.getLatestDialog()
        naming.findViewById<View>(R.id.dapeok).performClick()
        // An empty name only raises a toast; nothing is stored and the callback is not called.
        assertEquals(host.getString(R.string.complexAddEmptyName), ShadowToast.getTextOfLatestToast())
        naming.findViewById<EditText>(R.id.dapet1).setText("Mornings")
        naming.findViewById<View>(R.id.dapeok).performClick()
        assertEquals(1, updates)
        // All columns come back as strings; deleted starts at 0.
        assertEquals(listOf("4", "Mornings", "0"), rows("select cid, name, deleted from tcomplex where cid = 4").single())
        // Creating the program also starts its screen.
        val screen = open<ViewComplex>(next(host))
        assertEquals("Mornings", screen.title)
        // The avcNoTrain placeholder shows while the program has no days.
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.avcNoTrain).visibility)

        // a first day: pick two exercises in TrainSort, one a little longer
        screen.findViewById<View>(R.id.avcNew).performClick()
        // The new-day button of ViewComplex starts TrainSort.
        val sort = open<TrainSort>(next(screen))
        val list = sort.findViewById<RecyclerView>(R.id.astRList)
        // The list is measured and laid out by hand with a tall 20000-pixel height, because
        // findViewHolderForAdapterPosition returns null for rows not laid out and positions 2 and
        // 4 must have holders to click.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 20000)
        assertEquals(60, list.adapter!!.itemCount)
        // Position 4 is checked before position 2; the act_ids string below records the kept
        // exercises and their times.
        for (position in listOf(4, 2)) list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.ltsChecked).performClick()
        // The plus on the already checked row at position 4 lengthens that exercise alone.
        list.findViewHolderForAdapterPosition(4)!!.itemView.findViewById<View>(R.id.ltsPlus).performClick()
        sort.findViewById<View>(R.id.astButton).performClick()
        // single() also proves that confirming wrote exactly one day row for program 4.
        val dayRow = rows("select _id, act_ids, cday from tcomplextrain where ccid = 4").single()
        // The first day gets cday 1.
        assertEquals(listOf("3:30 5:35", "1"), dayRow.subList(1, 3))
        // The new day becomes the program's active day, stored by its row _id.
        assertEquals(dayRow[0], rows("select activetrain from tcomplex where cid = 4").single()[0])

        // TrainSort hands over to TrainStart in edit mode: longer preparation, harder, saved
        val edit = open<TrainStart>(next(sort))
        // In edit mode the start button reads Save.
        assertEquals(host.getString(R.string.save), text(edit, R.id.stStart))
        assertEquals(View.GONE, edit.findViewById<View>(R.id.stDoL).visibility) // the exercises keep their own times
        // The saved row below expects tready 15 and hard 2 after one plus on each.
        edit.findViewById<View>(R.id.stPreparePlus).performClick()
        edit.findViewById<View>(R.id.stHardPlus).performClick()
        edit.findViewById<View>(R.id.stStart).performClick()
        // Saving finishes TrainStart.
        assertTrue(edit.isFinishing)
        // act_ids is left as TrainSort wrote it.
        assertEquals(listOf("3:30 5:35", "15", "2"), rows("select act_ids, tready, hard from tcomplextrain where ccid = 4").single())

        // a long press on a day of one's own program opens it with Start; a second day can go
        ComplexAdd.addNewWorkout(host, 4, Workout(host, "7 8"))
        // Reopened so the list holds the day added just above.
        val again = open<ViewComplex>(Intent().putExtra("CID", 4))
        val days = again.findViewById<ListView>(R.id.avcList)
        assertEquals(2 + 1, days.adapter.count) // and the "new day" footer
        // A long press on position 1, the second day; on an own program this opens TrainStart.
        days.onItemLongClickListener.onItemLongClick(days, day(days, 1), 1, 1)
        val second = open<TrainStart>(next(again))
        // TrainStart shows its Start button for a day of an own program.
        assertEquals(View.VISIBLE, second.findViewById<View>(R.id.stStartStart).visibility)
        // Deleting from the menu removes only the second day's row.
        shadowOf(second).clickMenuItem(R.id.menu_delete_workout)
        assertEquals(listOf(dayRow[0]), rows("select _id from tcomplextrain where ccid = 4").map { it[0] })

        // rename, then delete: the active program falls back to the first one
        Complex.setActiveComplex(host, 4)
        // Passing the cid makes the dialog edit the existing program, filled in with its current
        // name.
        ComplexAdd.createNameDialog(host, 4) { updates++ }
        val rename = ShadowDialog.getLatestDialog()
        assertEquals("Mornings", rename.findViewById<EditText>(R.id.dapet1).text.toString())
        rename.findViewById<EditText>(R.id.dapet1).setText("Evenings")
        rename.findViewById<View>(R.id.dapeok).performClick()
        // The new name is read back through Complex.
        assertEquals("Evenings", Complex(host, 4).name)
        ComplexAdd.createNameDialog(host, 4) { updates++ }
        // The delete button sits in the name dialog and asks for confirmation in a separate
        // AlertDialog.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dapeDelete).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The alert's answer runs through the main looper, so the looper must run before the
        // checks.
        idle()
        assertEquals(3, updates)
        // Deleting only sets the deleted flag; the row stays.
        assertEquals("1", rows("select deleted from tcomplex where cid = 4").single()[0])
        assertEquals(1, Complex.getActiveComplex(host))
    }

    /**
     * Needs the fresh database with no own program yet, so the first create succeeds.
     */
    @Test
    fun ownProgramAndDayLimits() {
        // without pro: one own program, five days in it
        ComplexAdd.createNameDialog(host) {}
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.dapet1).setText("A")
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dapeok).performClick()
        // The first create queued the start of its ViewComplex. Clearing the queue lets the next
        // check see only the second attempt.
        shadowOf(host).clearNextStartedActivities()
        ComplexAdd.createNameDialog(host) {}
        // A second own program without pro leads to the pro screen.
        assertEquals(Money2::class.java.name, next(host).component!!.className)
        ComplexAdd.addNewWorkout(host, 4, Workout(host, "1"))
        // the active program keeps its last day
        Complex.setActiveComplex(host, 4)
        // With a single day in the active program, that day cannot be deleted.
        assertFalse(ComplexTrainDelete.canBeDeleted(host, 4))
        repeat(3) { ComplexAdd.addNewWorkout(host, 4, Workout(host, "1")) }
        // With four days, deleting is allowed.
        assertTrue(ComplexTrainDelete.canBeDeleted(host, 4))
        // Four days still allow one more; the fifth reaches the limit.
        assertTrue(Complex(host, 4).canCreateWorkout())
        ComplexAdd.addNewWorkout(host, 4, Workout(host, "1"))
        assertFalse(Complex(host, 4).canCreateWorkout())
        val screen = open<ViewComplex>(Intent().putExtra("CID", 4))
        screen.findViewById<View>(R.id.avcNew).performClick()
        // At the limit the new-day button opens the pro screen instead of TrainSort.
        assertEquals(Money2::class.java.name, next(screen).component!!.className)
        // days get the next numbers
        assertEquals((1..5).map { it.toString() }, rows("select cday from tcomplextrain where ccid = 4 order by _id").map { it[0] })
    }
}
