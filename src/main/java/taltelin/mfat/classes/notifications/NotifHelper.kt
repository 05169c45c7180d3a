/*
 * Gives the PendingIntent flags used by alarms and notification taps: update-current, plus
 * immutable from API 23 on.
 */
package taltelin.mfat.classes.notifications

import android.app.PendingIntent
import android.os.Build

class NotifHelper {
    companion object{
        fun getPendingIntentFlags():Int{
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            else
                PendingIntent.FLAG_UPDATE_CURRENT
        }
    }
}
