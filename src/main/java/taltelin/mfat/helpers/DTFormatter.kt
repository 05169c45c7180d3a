package taltelin.mfat.helpers

import android.content.Context
import android.text.format.DateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Dates and times as the user reads them, in the device's language and order.
 */
class DTFormatter {
    companion object {
        private fun format(skeleton: String, c: Calendar): String {
            // The skeleton fixes only which fields appear; the locale decides their order and
            // separators, for example "23 Oct" or "Oct 23".
            val pattern = DateFormat.getBestDateTimePattern(Locale.getDefault(), skeleton)
            return DateFormat.format(pattern, c).toString()
        }

        /** Day and month, e.g. "23 Oct". */
        fun getDM(c: Calendar): String = format("dMMM", c)

        /** Day, month, year and time, e.g. "23 Oct 2018, 23:22". */
        fun getDMT(c: Calendar): String = format("dMMMyyyy", c) + ", " + getT(c)

        /** Time of day, e.g. "23:22". */
        fun getT(c: Calendar): String = String.format(Locale.US, "%02d:%02d", c[Calendar.HOUR_OF_DAY], c[Calendar.MINUTE])

        /** Month and year, e.g. "October 2018". */
        fun getMY(c: Calendar): String = Utils.UppercaseFirstLetter(format("LLLLyyyy", c))

        /** Day, month and year, e.g. "23 Oct 2018". */
        fun getDMY(c: Calendar): String = format("dMMMyyyy", c)

        /**
         * This reads the user's 24-hour setting; getT ignores it and always prints 24-hour time.
         */
        fun is24(context: Context): Boolean = DateFormat.is24HourFormat(context)
    }
}
