/*
 * Runs the model-layer checks under Robolectric, with one plain Activity as the Context for every
 * call. Database checks seed through PDBHelper and read row totals with a small raw-SQL count
 * helper. Conversion and band checks set the unit through MParameters, or set fields on MData,
 * before reading derived values. Backup and time-threshold checks share state through the
 * "myprefs" shared preferences file.
 */
package taltelin.mfat

import android.app.Activity
import android.os.Environment
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowEnvironment
import taltelin.mfat.classes.MParameters
import taltelin.mfat.classes.measure.Converter
import taltelin.mfat.classes.measure.MData
import taltelin.mfat.db.PDBHelper
import taltelin.mfat.db.Restorer
import taltelin.mfat.helpers.Utils

/**
 * The model layer: the database seed and its backup, unit conversion, the BMI and body-fat bands
 * and the helpers' numbers.
 */
@RunWith(RobolectricTestRunner::class)
class ModelTest {
    /**
     * Built but never started; the tests use it only as a Context.
     */
    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).get()

    /**
     * count(*) always returns exactly one row, so moveToFirst and column 0 read the total. use
     * closes the cursor even though the return leaves the block early.
     */
    private fun count(table: String): Int {
        val db = PDBHelper(activity).readableDatabase
        db.rawQuery("select count(*) from $table", null).use { c ->
            c.moveToFirst()
            return c.getInt(0)
        }
    }

    @Test
    fun freshInstallSeedsTheDatabaseOnce() {
        // The second call must not insert the seed again, so the counts below match a single
        // seeding.
        PDBHelper.update(activity)
        PDBHelper.update(activity)
        assertEquals(3, count("tcomplex"))
        assertEquals(56, count("tcomplextrain"))
        assertEquals(37, count("tach"))
    }

    @Test
    fun converterGoesBothWays() {
        // inches typed in come back as the same inches
        for (inches in 20..100) assertEquals(inches, Converter.getLength(false, Converter.getCM(false, inches)))
        // 70 inches times 2.54 is 177.8, and getCM gives 178, so it rounds rather than truncates.
        assertEquals(178, Converter.getCM(false, 70))
        // With true the value is taken as centimetres and passes through unchanged.
        assertEquals(170, Converter.getCM(true, 170))
        // The unit is read when a Converter is created, so each setUnit call comes before building
        // the Converter that should use it.
        MParameters.setUnit(activity, false)
        val imperial = Converter(activity)
        // 70 kg is about 154.32 lb, formatted with one decimal.
        assertEquals("154.3", imperial.getValWe(70f, false))
        // 180 cm is about 70.9 inches, shown as 5 feet 10 inches.
        assertEquals("5'10''", imperial.getValLen(180, false))
        MParameters.setUnit(activity, true)
        // In metric the weight comes back as 70 kg with one decimal.
        assertEquals("70.0", Converter(activity).getValWe(70f, false))
    }

    @Test
    fun bmiAndFatBandsAtTheirEdges() {
        val data = MData(activity)
        // At 1.8 m, BMI is weight / 3.24. So 59.9 kg gives 18.49 (band 0), 60 gives 18.52 (band
        // 1), 77.7 gives 23.98 and 77.8 gives 24.01 (band 2), 97.3 gives 30.03 (band 3) and 130
        // gives 40.1 (band 5).
        data.height = 180
        for ((weight, band) in listOf(59.9f to 0, 60f to 1, 77.7f to 1, 77.8f to 2, 97.3f to 3, 130f to 5)) {
            data.weight = weight
            assertEquals("BMI band of $weight kg", band, data.bmiRange)
        }
        // sex and bedra stay fixed, so each change of band follows from talia alone.
        data.sex = true
        data.bedra = 95
        for ((waist, band) in listOf(80 to 1, 86 to 2, 90 to 3, 102 to 4)) {
            data.talia = waist
            assertEquals("male fat band at waist $waist", band, data.fatRange)
        }
        data.sex = false
        // The female checks use height 165 with the same bedra of 95.
        data.height = 165
        for ((waist, band) in listOf(64 to 1, 68 to 2, 74 to 3)) {
            data.talia = waist
            assertEquals("female fat band at waist $waist", band, data.fatRange)
        }
    }

    @Test
    fun backupWithoutADatabaseFileReportsFailure() {
        // The database file is never created in this fresh app, so export must fail. getBoolean
        // defaults to true here, so the assertion only passes if the failure was written as false.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        assertFalse(Restorer.exportDatabase(activity))
        assertFalse(activity.getSharedPreferences("myprefs", 0).getBoolean("isLastCopySucceed", true))
    }

    @Test
    fun samplesStayInTheirRangeThresholdsCountDaysAndWeightsSplitWhole() {
        // Drawing 10 of the 10 numbers 0..9 without repetition must return each one once, and the
        // list comparison also fixes ascending order.
        assertEquals((0..9).toList(), Utils.sampleRandomNumbersWithoutRepetition(0, 10, 10).toList())
        // The extra minute keeps the stored time past two full days even though the format drops
        // seconds. So the two-day threshold is met and three days is not.
        val twoDaysAgo = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(Date(System.currentTimeMillis() - 2 * 86_400_000L - 60_000))
        activity.getSharedPreferences("myprefs", 0).edit().putString("since", twoDaysAgo).apply()
        assertTrue(Utils.timaPassedFromStart(activity, "since", Utils.TimaPassedFromStart.days, 2))
        assertFalse(Utils.timaPassedFromStart(activity, "since", Utils.TimaPassedFromStart.days, 3))
        // 72.96 kg shows as 73 and 0 tenths, 72.46 as 72 and 5
        assertEquals(listOf(73, 0, 72, 5), listOf(Utils.getKGOnly(72.96f), Utils.getGOnly(72.96f), Utils.getKGOnly(72.46f), Utils.getGOnly(72.46f)))
    }
}
