/*
 * Robolectric tests for measurements and the screens that show them. They cover AddMeasure's
 * pickers, toolbar save and delete, camera capture and gallery copy; History's measurement and
 * workout pages; the photo album; the statistics page reached from the drawer; and the values
 * MData derives. Rows are written straight into tmeasures and tdcomplex through PDBHelper, screens
 * are built over them, and results are checked both on the views and by reading tmeasures back.
 * Rows store -1 for a size that was not entered and "" for no photo.
 */
package taltelin.mfat

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.app.TimePickerDialog
import android.content.ContentValues
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.GridView
import android.widget.LinearLayout
import android.widget.ImageView
import android.widget.ListView
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.github.mikephil.charting.charts.LineChart
import com.google.android.material.navigation.NavigationView
import com.shawnlin.numberpicker.NumberPicker
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import taltelin.mfat.classes.MParameters
import taltelin.mfat.classes.measure.MData
import taltelin.mfat.db.PDBHelper
import taltelin.mfat.helpers.DialogConfigurateCharts
import taltelin.mfat.helpers.Utils

/**
 * Measurements: adding one (dialogs, date, photo), editing and deleting it, History's two tabs,
 * the photo album and the statistics screen, each driven through the app's own screens.
 */
@RunWith(RobolectricTestRunner::class)
class MeasurementsTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Runs before every test; clear() on the reflected static map drops every cached root at once.
     */
    @Before
    fun forgetFileProviderRoots() {
        // FileProvider keeps the folders it resolved in a static map; each Robolectric test has
        // its own folders, so an earlier test's roots must not be reused.
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }
            .let { (it.get(null) as HashMap<*, *>).clear() }
    }

    private fun dialog(): Dialog = ShadowDialog.getLatestDialog()

    /**
     * By default talia, bedra and gryd are -1 and photo is ""; returns the new _id, which the edit
     * intents pass as MEASURE_ID.
     */
    private fun insertMeasure(weight: String, date: String, talia: Int = -1, photo: String = ""): Int {
        val cv = ContentValues()
        cv.put("weight", weight); cv.put("mdate", date); cv.put("talia", talia)
        cv.put("bedra", -1); cv.put("gryd", -1); cv.put("photo", photo)
        // use closes the helper after the insert; insert returns the row id as a Long, which is
        // narrowed to Int.
        PDBHelper(context).use { return it.writableDatabase.insert("tmeasures", null, cv).toInt() }
    }

    /**
     * Program and exercise columns get fixed values; only seconds, kcal and date vary between
     * tests.
     */
    private fun insertWorkout(seconds: Int, kcal: Int, date: String) = PDBHelper(context).use {
        it.writableDatabase.execSQL(
            "insert into tdcomplex (ldoing, lcalory, mdate, c_id, actids) values (?, ?, ?, 1, '1 2 3')",
            arrayOf<Any>(seconds, kcal, date)
        )
    }

    private fun rows(): List<Map<String, String?>> = PDBHelper(context).use { helper ->
        helper.readableDatabase.rawQuery("select * from tmeasures order by _id", null).use { c ->
            val out = ArrayList<Map<String, String?>>()
            // Every column is read as a string, so numbers compare as text: a talia of 80 reads
            // "80".
            while (c.moveToNext()) out.add(c.columnNames.associateWith { c.getString(c.getColumnIndexOrThrow(it)) })
            out
        }
    }

    /** Taps an item of AddMeasure's toolbar menu. */
    private fun menuClick(activity: AddMeasure, id: Int) {
        idle()
        // performIdentifierAction returns false when no item has that id, so the assert catches a
        // missing menu entry.
        assertTrue(activity.binding.aamToolbar.menu.performIdentifierAction(id, 0))
        idle()
    }

    private fun confirm() {
        (dialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    private fun startedClass(activity: Activity) = shadowOf(activity).nextStartedActivity.component!!.className

    /** The page History's navigation host shows. */
    private fun page(history: History): Fragment {
        val host = history.supportFragmentManager.findFragmentById(R.id.ahFragments) as NavHostFragment
        // The primary navigation fragment of the host's child manager is the page currently shown.
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    @Test
    fun addMeasurementStoresWhatTheDialogsSetInTheChosenUnit() {
        // false selects pounds and inches on screen, while the table still stores kilograms and
        // centimetres.
        MParameters.setUnit(context, false)
        val activity = Robolectric.buildActivity(AddMeasure::class.java).setup().get()
        assertEquals(context.getString(R.string.nav_measurement), activity.title)
        activity.binding.amDate.performClick()
        (dialog() as DatePickerDialog).apply {
            // DatePicker months start at 0, so 2 is March.
            updateDate(2024, 2, 5)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        idle()
        (dialog() as TimePickerDialog).apply {
            updateTime(7, 30)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        idle()
        activity.binding.amWeight.performClick()
        dialog().findViewById<NumberPicker>(R.id.wNum1).value = 165
        dialog().findViewById<NumberPicker>(R.id.wNum2).value = 0
        dialog().findViewById<View>(R.id.wSet).performClick()
        assertEquals("165.0 lb", activity.binding.amWeight.text.toString())
        activity.binding.amWaist.performClick()
        // the waist picker offers inches, opening on its 60 cm default
        assertEquals(23, dialog().findViewById<NumberPicker>(R.id.smNum).value)
        // 32 in is 81.28 cm.
        dialog().findViewById<NumberPicker>(R.id.smNum).value = 32
        dialog().findViewById<View>(R.id.smSet).performClick()
        assertEquals("32 in", activity.binding.amWaist.text.toString())
        menuClick(activity, R.id.menu_doneclick)

        val row = rows().single()
        // 165 * 0.4536 = 74.84 kg; the 0.05 delta absorbs rounding.
        assertEquals(74.8, row["weight"]!!.toDouble(), 0.05) // 165 lb in kg
        assertEquals("82", row["talia"]) // 32 in, rounded up to whole cm
        assertEquals("-1", row["bedra"])
        assertEquals("-1", row["gryd"])
        assertEquals("2024-03-05 07:30", row["mdate"])
        assertTrue(activity.isFinishing)
    }

    @Test
    fun saveWithoutWeightShowsItsMessageAndStoresNothing() {
        val activity = Robolectric.buildActivity(AddMeasure::class.java).setup().get()
        idle()
        // A new measurement has no delete entry in the menu.
        assertFalse(activity.binding.aamToolbar.menu.findItem(R.id.menu_delete).isVisible)
        menuClick(activity, R.id.menu_doneclick)
        // Saving without a weight only toasts amWeightND: nothing is inserted and the screen stays
        // open.
        assertEquals(context.getString(R.string.amWeightND), ShadowToast.getTextOfLatestToast())
        assertEquals(0, rows().size)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun editThenDeleteMeasurement() {
        val id = insertMeasure("70.0", "2024-03-01 08:00", 80)
        val intent = Intent(context, AddMeasure::class.java).putExtra(AddMeasure.MEASURE_ID, id)
        var activity = Robolectric.buildActivity(AddMeasure::class.java, intent).setup().get()
        // Passing MEASURE_ID switches the title to edit and preloads the row's values.
        assertEquals(context.getString(R.string.edit), activity.title)
        assertEquals("70.0 kg", activity.binding.amWeight.text.toString())
        assertEquals("80 cm", activity.binding.amWaist.text.toString())
        activity.binding.amWeight.performClick()
        // The picker opens on the whole part of the stored 70.0.
        assertEquals(70, dialog().findViewById<NumberPicker>(R.id.wNum1).value)
        dialog().findViewById<NumberPicker>(R.id.wNum1).value = 68
        dialog().findViewById<View>(R.id.wSet).performClick()
        menuClick(activity, R.id.menu_doneclick)
        // Editing updates the same row: one row remains, and talia and mdate are unchanged.
        val row = rows().single()
        assertEquals("68.0", row["weight"])
        assertEquals("80", row["talia"])
        assertEquals("2024-03-01 08:00", row["mdate"])

        // A fresh screen for the same row, so the delete runs on an unmodified load.
        activity = Robolectric.buildActivity(AddMeasure::class.java, intent).setup().get()
        menuClick(activity, R.id.menu_delete)
        confirm()
        assertEquals(0, rows().size)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun photoFromTheCameraAfterItsPermission() {
        // Registers a camera activity so that an ACTION_IMAGE_CAPTURE intent resolves.
        val camera = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "cam"; name = "Cam" } }
        shadowOf(context.packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera)
        val activity = Robolectric.buildActivity(AddMeasure::class.java).setup().get()
        assertEquals(View.VISIBLE, activity.binding.amPhotoNoL.visibility)
        activity.binding.amPhotoNoL.performClick()
        dialog().findViewById<View>(R.id.dpaCamera).performClick()
        idle()
        // the app explains first, then asks the system
        confirm()
        // Robolectric records the request; granting it in the shadow and calling
        // onRequestPermissionsResult by hand plays the system's answer.
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions.single())
        shadowOf(context).grantPermissions(Manifest.permission.CAMERA)
        activity.onRequestPermissionsResult(
            request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED)
        )
        // Once granted, the screen starts the capture for a result, and receiveResult returns
        // RESULT_OK with no data.
        val shot = shadowOf(activity).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.action)
        shadowOf(activity).receiveResult(shot.intent, Activity.RESULT_OK, null)
        idle()
        assertEquals(View.VISIBLE, activity.binding.amPhotoYesL.visibility)
        activity.binding.amWeight.performClick()
        // Set without changing the picker stores its default, which reads back as 70.0.
        dialog().findViewById<View>(R.id.wSet).performClick()
        menuClick(activity, R.id.menu_doneclick)
        val row = rows().single()
        assertEquals("70.0", row["weight"])
        // The stored photo path names a file that exists after saving.
        assertTrue(File(row["photo"]!!).exists())

        // a denied permission only tells why nothing happens
        val again = Robolectric.buildActivity(AddMeasure::class.java).setup().get()
        // A fresh screen answers a denial for that request code with the rejection toast.
        again.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals(context.getString(R.string.permissionCameraRejected), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun photoFromTheGalleryIsCopiedAndCanBeRemoved() {
        // Three bytes, so the copy's length can be checked.
        val picked = File(context.cacheDir, "picked.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val activity = Robolectric.buildActivity(AddMeasure::class.java).setup().get()
        activity.binding.amPhotoNoL.performClick()
        dialog().findViewById<View>(R.id.dpaGallery).performClick()
        idle()
        val pick = shadowOf(activity).nextStartedActivityForResult
        // ACTION_PICK_IMAGES is the system photo picker.
        assertEquals(MediaStore.ACTION_PICK_IMAGES, pick.intent.action)
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        idle()
        assertEquals(View.VISIBLE, activity.binding.amPhotoYesL.visibility)
        // The measure's photo path holds a 3-byte file, so the content was copied to a file rather
        // than the uri kept.
        assertEquals(3L, File(activity.measure.photo).length())

        activity.binding.amPhotoYesL.performClick()
        // Delete in the photo sheet empties the path and switches back to the no-photo layout.
        dialog().findViewById<View>(R.id.dpaDelete).performClick()
        assertEquals("", activity.measure.photo)
        assertEquals(View.VISIBLE, activity.binding.amPhotoNoL.visibility)
    }

    @Test
    fun historyListsMeasurementsAndOpensOneToEdit() {
        val launcher = Robolectric.buildActivity(Activity::class.java).setup().get()
        // History.start with 0 asks for the measurement page; the captured intent is reused for
        // both builds.
        History.start(launcher, 0)
        val intent = shadowOf(launcher).nextStartedActivity
        var history = Robolectric.buildActivity(History::class.java, intent).setup().get()
        idle()
        var view = page(history).requireView()
        // With no rows the empty-state block shows, and its add button opens AddMeasure without
        // MEASURE_ID.
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.fwlND).visibility)
        view.findViewById<View>(R.id.fwlNDAdd).performClick()
        assertFalse(shadowOf(history).nextStartedActivity.hasExtra(AddMeasure.MEASURE_ID))

        insertMeasure("70.0", "2024-03-01 08:00")
        val newest = insertMeasure("71.0", "2024-04-01 08:00", 80)
        // Rebuilt so the page queries the newly inserted rows.
        history = Robolectric.buildActivity(History::class.java, intent).setup().get()
        idle()
        assertTrue(page(history) is WeightList)
        view = page(history).requireView()
        val list = view.findViewById<ListView>(R.id.fwlList)
        assertEquals(View.GONE, view.findViewById<View>(R.id.fwlND).visibility)
        assertEquals(3, list.adapter.count) // two rows and the footer
        // Row 0 is the newest by date.
        val row = list.adapter.getView(0, null, list)
        assertEquals("71.0 kg", row.findViewById<TextView>(R.id.listweight).text.toString())
        assertEquals("80 cm", row.findViewById<TextView>(R.id.lwWaist).text.toString())
        val footer = list.adapter.getView(2, null, list)
        assertEquals("Measurements: 2.", footer.findViewById<TextView>(R.id.lfData).text.toString())
        // An item click opens AddMeasure with that row's _id as MEASURE_ID.
        list.performItemClick(row, 0, 0)
        val edit = shadowOf(history).nextStartedActivity
        assertEquals(AddMeasure::class.java.name, edit.component!!.className)
        assertEquals(newest, edit.getIntExtra(AddMeasure.MEASURE_ID, 0))
    }

    @Test
    fun historyPageOneListsDoneWorkouts() {
        // ACTIVE_PAGE 1 opens the workout page and selects hnav2 in the bottom menu.
        val intent = Intent(context, History::class.java).putExtra("ACTIVE_PAGE", 1)
        val empty = Robolectric.buildActivity(History::class.java, intent).setup().get()
        idle()
        assertTrue(page(empty) is SportList)
        assertEquals(R.id.hnav2, empty.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.ahMenu).selectedItemId)
        // The empty page's start button opens TrainStart.
        page(empty).requireView().findViewById<View>(R.id.fslNDStart).performClick()
        assertEquals(TrainStart::class.java.name, startedClass(empty))

        insertWorkout(600, 50, "2024-03-01 08:00")
        // The controller is kept so its lifecycle can be stepped later.
        val shown = Robolectric.buildActivity(History::class.java, intent).setup()
        val history = shown.get()
        idle()
        val view = page(history).requireView()
        assertEquals(View.GONE, view.findViewById<View>(R.id.fslND).visibility)
        val list = view.findViewById<ListView>(R.id.fslList)
        assertEquals(1, list.adapter.count)
        list.performItemClick(list.adapter.getView(0, null, list), 0, 0)
        assertEquals(ViewTrainDone::class.java.name, startedClass(history))
        // coming back runs the query again and closes the cursor before it
        val before = (page(history) as SportList).cursor!!
        // Stepping the kept controller through pause, stop, start and resume is what triggers the
        // new query.
        shown.pause().stop().start().resume()
        assertTrue(before.isClosed)
    }

    @Test
    fun photoAlbumComparesFirstAndLastPhotoAndListsThemAll() {
        val f1 = File(context.filesDir, "a.jpg").apply { writeBytes(byteArrayOf(1)) }
        val f2 = File(context.filesDir, "b.jpg").apply { writeBytes(byteArrayOf(1)) }
        val first = insertMeasure("80.0", "2024-01-01 08:00", photo = f1.path)
        insertMeasure("75.0", "2024-02-01 08:00")
        insertMeasure("74.0", "2024-02-15 08:00", photo = File(context.filesDir, "gone.jpg").path)
        // Only the first and last photo files exist on disk; the third row's path names no file
        // and the second row has no photo.
        val last = insertMeasure("70.0", "2024-03-01 08:00", photo = f2.path)
        val gallery = Robolectric.buildActivity(PhotoGallery::class.java).setup().get()
        idle()
        // The compare page pairs the oldest photo row (80.0) with the newest (70.0).
        val compare = gallery.compare!!.requireView()
        assertEquals("80.0 kg", compare.findViewById<TextView>(R.id.pgcBeforeWeight).text.toString())
        assertEquals("70.0 kg", compare.findViewById<TextView>(R.id.pgcAfterWeight).text.toString())
        assertEquals(View.VISIBLE, compare.findViewById<View>(R.id.fpgcI2).visibility)
        compare.findViewById<View>(R.id.fpgcI1).performClick()
        assertEquals(first, shadowOf(gallery).nextStartedActivity.getIntExtra(AddMeasure.MEASURE_ID, 0))

        // menu_pa_style switches to the grid and stores getPgMode as true in myprefs.
        shadowOf(gallery).clickMenuItem(R.id.menu_pa_style)
        idle()
        assertTrue(context.getSharedPreferences("myprefs", 0).getBoolean("getPgMode", false))
        val grid = gallery.list!!.requireView().findViewById<GridView>(R.id.fpglList)
        assertEquals(2, grid.adapter.count) // the missing file is left out
        // The grid's first cell is the newest photo.
        val cell = grid.adapter.getView(0, null, grid)
        assertEquals("70.0 kg", cell.findViewById<TextView>(R.id.lpgWeight).text.toString())
        grid.performItemClick(cell, 0, 0)
        assertEquals(last, shadowOf(gallery).nextStartedActivity.getIntExtra(AddMeasure.MEASURE_ID, 0))
        // The add item opens AddMeasure without MEASURE_ID.
        shadowOf(gallery).clickMenuItem(R.id.menu_pa_add)
        assertFalse(shadowOf(gallery).nextStartedActivity.hasExtra(AddMeasure.MEASURE_ID))
    }

    @Test
    fun photoAlbumWithoutPhotosOffersToAddOne() {
        insertMeasure("80.0", "2024-01-01 08:00")
        val gallery = Robolectric.buildActivity(PhotoGallery::class.java).setup().get()
        idle()
        val compare = gallery.compare!!.requireView()
        // With a single row and no photo, the pair layout is hidden and its button opens
        // AddMeasure instead.
        assertEquals(View.GONE, compare.findViewById<View>(R.id.fpgcPhotosL).visibility)
        compare.findViewById<View>(R.id.fpgcPhotosNoButton).performClick()
        assertEquals(AddMeasure::class.java.name, startedClass(gallery))
    }

    @Test
    fun statisticsShowsTotalsAndChartsForTheChosenPeriod() {
        val now = Utils.getCalendar("")
        val today = Utils.getDateLine(now, "--")
        // Two measurements and one workout fall on today and the rest on older days, so the 30-day
        // default keeps only today's values and the all-data setting adds the rest.
        insertMeasure("80.0", "2016-06-01 08:00", 90)
        insertMeasure("78.0", today, 88)
        insertMeasure("77.0", "2016-07-01 08:00")
        insertWorkout(3725, 120, today)
        insertWorkout(100, 30, "2016-06-01 08:00")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val nav = main.findViewById<NavigationView>(R.id.nav_view)
        main.onNavigationItemSelected(nav.menu.findItem(R.id.nav_stat))
        idle()
        assertEquals(context.getString(R.string.menu_statistics), main.title)
        val root = main.findViewById<View>(R.id.fsData).rootView
        // Totals count every workout regardless of the period: 2 workouts, 3725 + 100 = 3825 s,
        // which is 1:03:45, and 120 + 30 = 150 kcal.
        assertEquals("2", root.findViewById<TextView>(R.id.stWorkouts).text.toString())
        assertEquals("1:03:45", root.findViewById<TextView>(R.id.stTime).text.toString())
        assertEquals("150.0", root.findViewById<TextView>(R.id.stCalories).text.toString())
        val workouts = root.findViewById<LineChart>(R.id.stChart1)
        val weight = root.findViewById<LineChart>(R.id.stChart3)
        val sizes = root.findViewById<LineChart>(R.id.stChart4)
        // the last 30 days by default
        assertEquals(listOf(3725f), workouts.data.dataSets.single().entries.map { it.y })
        // The chart formatter writes minutes and seconds without hours: 3725 s is 62 min 5 s.
        assertEquals("62:05", workouts.data.valueFormatter.getFormattedValue(3725f))
        // Only today's 78.0 falls within the 30 days.
        assertEquals(listOf(78f), weight.data.dataSets.single().entries.map { it.y })
        assertEquals(68f, weight.axisLeft.axisMinimum) // 10 below and above the readings
        assertEquals(88f, weight.axisLeft.axisMaximum)
        // The sizes chart holds today's talia, 88.
        assertEquals(listOf(88f), sizes.data.dataSets.single().entries.map { it.y })

        root.findViewById<View>(R.id.fsChartsSettings).performClick()
        // dssType4 stores chart type 3.
        dialog().findViewById<View>(R.id.dssType4).performClick() // all the data
        idle()
        assertEquals(3, DialogConfigurateCharts.getChartType(context))
        // Entries follow date order, not insertion order: 80, then 77, then today's 78.
        assertEquals(listOf(80f, 77f, 78f), weight.data.dataSets.single().entries.map { it.y })
        assertEquals(listOf(100f, 3725f), workouts.data.dataSets.single().entries.map { it.y })
        // Only the talia line appears, since every row has -1 for the other sizes; its label
        // carries the unit.
        assertEquals("${context.getString(R.string.waist)}, cm", sizes.data.dataSets.single().label)
        root.findViewById<View>(R.id.fsChartsSettings).performClick()
        // Reopened, the dialog shows the stored choice as checked.
        assertTrue(dialog().findViewById<RadioButton>(R.id.dssType4).isChecked)
    }

    @Test
    fun statisticsWithoutDataShowsPlaceholdersThatOpenTheAddScreens() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        main.onNavigationItemSelected(main.findViewById<NavigationView>(R.id.nav_view).menu.findItem(R.id.nav_stat))
        idle()
        val root = main.findViewById<View>(R.id.fsData).rootView
        // With no rows the totals read zero and the time reads 0:00:00.
        assertEquals("0", root.findViewById<TextView>(R.id.stWorkouts).text.toString())
        assertEquals("0:00:00", root.findViewById<TextView>(R.id.stTime).text.toString())
        assertEquals(View.GONE, root.findViewById<View>(R.id.stChart3).visibility)
        val weightL = root.findViewById<LinearLayout>(R.id.stChart3L)
        // A child tagged "nd" is the placeholder shown instead of the hidden chart.
        assertTrue((0 until weightL.childCount).any { weightL.getChildAt(it).tag == "nd" })
        // The weight placeholder opens AddMeasure and the workouts placeholder opens TrainStart.
        weightL.performClick()
        assertEquals(AddMeasure::class.java.name, startedClass(main))
        root.findViewById<View>(R.id.stChart1L).performClick()
        assertEquals(TrainStart::class.java.name, startedClass(main))
    }

    @Test
    fun measurementsListMarksMonthsAndWeightChanges() {
        // Inserted out of order; the list shows them newest first as 70, 72, 71, 71, two rows in
        // each of two months.
        insertMeasure("70.0", "2024-04-02 08:00")
        insertMeasure("72.0", "2024-04-01 08:00")
        insertMeasure("71.0", "2024-03-20 08:00")
        insertMeasure("71.0", "2024-03-10 08:00")
        val history = Robolectric.buildActivity(History::class.java).setup().get()
        idle()
        val list = page(history).requireView().findViewById<ListView>(R.id.fwlList)
        val views = (0 until 4).map { list.adapter.getView(it, null, list) }
        // a month heading above the newest row of each month
        assertEquals(listOf(View.VISIBLE, View.GONE, View.VISIBLE, View.GONE),
            views.map { it.findViewById<View>(R.id.lwSeparator).visibility })
        // Each arrow compares a row with the next older one: 70 below 72 gets ic_bottom, 72 above
        // 71 gets ic_arrow_up, and the equal 71 and the oldest row get the weight icon.
        assertEquals(listOf(R.drawable.ic_bottom, R.drawable.ic_arrow_up, R.drawable.weight, R.drawable.weight),
            views.map { shadowOf(it.findViewById<ImageView>(R.id.listWeightArrow).drawable).createdFromResId })
        // no chest, waist or hips: their row is hidden
        assertEquals(View.GONE, views[0].findViewById<View>(R.id.lwMeasurementsL).visibility)
    }

    @Test
    fun mDataTakesTheNewestOfEachValueAndTheHighestStart() {
        // Weight comes from the newest row (88), talia from the newest row that has one (100).
        insertMeasure("90.0", "2024-01-01 08:00", 100)
        insertMeasure("85.0", "2024-02-01 08:00")
        insertMeasure("88.0", "2024-03-01 08:00")
        var data = MData(context)
        assertEquals(88f, data.weight)
        assertEquals(100, data.talia) // the newer rows hold -1 for "not entered"
        assertTrue(data.hasWeight && data.hasTalia && !data.hasBedra)
        // The start is the highest weight recorded: 90, out of 90, 85 and 88.
        assertEquals(90f, data.startingWeight)
        // A newer 95 becomes the current weight and raises the start to 95.
        insertMeasure("95.0", "2024-04-01 08:00")
        data = MData(context)
        assertEquals(95f, data.startingWeight) // never below the current weight
    }
}
