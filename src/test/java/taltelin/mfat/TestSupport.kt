package taltelin.mfat

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import taltelin.mfat.db.PDBHelper

/** Runs what is posted on the main looper now. */
fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** The next activity the given one started. */
fun next(from: Activity): Intent = shadowOf(from).nextStartedActivity

/** Starts an activity as the intent asks and brings it to the front. */
inline fun <reified T : Activity> open(intent: Intent): T =
    Robolectric.buildActivity(T::class.java, intent).setup().get()

/** The rows a query gives on the app's own database, each as its column values. */
fun rows(context: Context, sql: String): List<List<String?>> = PDBHelper(context).use { helper ->
    helper.readableDatabase.rawQuery(sql, null).use { c ->
        generateSequence { if (c.moveToNext()) (0 until c.columnCount).map(c::getString) else null }.toList()
    }
}

/**
 * Returns the shown text as a String. The id must be in the activity's current layout.
 */
fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()
