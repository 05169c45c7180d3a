package taltelin.mfat.helpers

import android.app.Activity
import taltelin.mfat.classes.money.Money
import taltelin.mfat.classes.program.Complex
import taltelin.mfat.classes.workout.ComplexTrain
import taltelin.mfat.db.PDBHelper

/**
 * The programs of the home carousel: every program that is not deleted, by cid, and a last
 * placeholder entry for the "create program" card.
 */
class MainSliderClass(private val activity: Activity) {
    class ComplexData(val id: Int, val name: String, val total: Int, val completed: Int, val activeDay: Int)

    val complexesData = ArrayList<ComplexData>()

    /**
     * Without pro, once the active workout of the active program is done and no free workout
     * follows it (the program stays on it), the card offering to repeat or to get pro is shown.
     */
    var needShowProBar = false

    init {
        calcCOmplexes()
    }

    fun calcCOmplexes() {
        complexesData.clear()
        val helper = PDBHelper(activity)
        val db = helper.readableDatabase
        val ids = ArrayList<Int>()
        // Deleted rows carry 1. In SQL, NULL != '1' is not true, so the explicit null check is
        // what keeps rows whose flag is unset.
        db.rawQuery("select cid from tcomplex where deleted is null or deleted != ? order by cid", arrayOf("1")).use { c ->
            while (c.moveToNext()) ids.add(c.getInt(0))
        }
        val active = Complex.getActiveComplex(activity)
        needShowProBar = false
        for (cid in ids) {
            val complex = Complex(activity, cid)
            val train = ComplexTrain(activity, complex.activeTrain)
            complexesData.add(
                ComplexData(cid, complex.name, complex.trainCnt, complex.trainCntDone, Complex.getFinalDay(train.level, train.cday))
            )
            if (cid == active && !Money.isProEnabled(activity)) {
                db.rawQuery("select _id, cdonet from tcomplextrain where ccid = ? order by level, cday", arrayOf(cid.toString())).use { c ->
                    while (c.moveToNext()) {
                        // Rows come in level then cday order, so the row after the active one is
                        // the workout that follows it.
                        if (c.getInt(0) != complex.activeTrain) continue
                        val done = c.getInt(1) > 0
                        // moveToNext() both advances the cursor and tells whether a row exists.
                        // The bar shows when the active workout is done and it is either the last
                        // row or the next one is locked.
                        needShowProBar = done && (!c.moveToNext() || Money.isWorkoutLocked(false, c.getInt(0)))
                        break
                    }
                }
            }
        }
        // Closed only after the loop, because the pro-bar query above reuses db.
        db.close()
        helper.close()
        // The create card is always added last, even with no programs, so the list is never empty.
        complexesData.add(ComplexData(-1, "", 0, 0, 0))
    }

    fun getActiveCOmplexPos(): Int {
        val active = Complex.getActiveComplex(activity)
        // An active id that is not in the list gives -1, which is taken as the first position.
        return complexesData.indexOfFirst { it.id == active }.coerceAtLeast(0)
    }
}
