package taltelin.mfat

import android.app.Activity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import taltelin.mfat.classes.MParameters
import taltelin.mfat.classes.measure.Converter
import taltelin.mfat.classes.measure.MData
import taltelin.mfat.db.PDBHelper

/**
 * The model layer: the database seed, unit conversion and the BMI and body-fat bands.
 */
@RunWith(RobolectricTestRunner::class)
class ModelTest {
    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).get()

    private fun count(table: String): Int {
        val db = PDBHelper(activity).readableDatabase
        db.rawQuery("select count(*) from $table", null).use { c ->
            c.moveToFirst()
            return c.getInt(0)
        }
    }

    @Test
    fun freshInstallSeedsTheDatabaseOnce() {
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
        assertEquals(178, Converter.getCM(false, 70))
        assertEquals(170, Converter.getCM(true, 170))
        MParameters.setUnit(activity, false)
        val imperial = Converter(activity)
        assertEquals("154.3", imperial.getValWe(70f, false))
        assertEquals("5'10''", imperial.getValLen(180, false))
        MParameters.setUnit(activity, true)
        assertEquals("70.0", Converter(activity).getValWe(70f, false))
    }

    @Test
    fun bmiAndFatBandsAtTheirEdges() {
        val data = MData(activity)
        data.height = 180
        for ((weight, band) in listOf(59.9f to 0, 60f to 1, 77.7f to 1, 77.8f to 2, 97.3f to 3, 130f to 5)) {
            data.weight = weight
            assertEquals("BMI band of $weight kg", band, data.bmiRange)
        }
        data.sex = true
        data.bedra = 95
        for ((waist, band) in listOf(80 to 1, 86 to 2, 90 to 3, 102 to 4)) {
            data.talia = waist
            assertEquals("male fat band at waist $waist", band, data.fatRange)
        }
        data.sex = false
        data.height = 165
        for ((waist, band) in listOf(64 to 1, 68 to 2, 74 to 3)) {
            data.talia = waist
            assertEquals("female fat band at waist $waist", band, data.fatRange)
        }
    }
}
