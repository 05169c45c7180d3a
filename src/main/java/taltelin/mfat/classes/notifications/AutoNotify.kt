/*
 * Schedules local reminder alarms: constructing the class, directly or through setNotify, runs the
 * init block, which can re-arm three come-back alarms and always re-syncs the plus-day alarm with
 * the date kept in the "myprefs" preferences. Each alarm goes through prepareAlarm, which cancels
 * any earlier alarm and any shown notification under the same id before setting a new one, so
 * repeated construction does not stack duplicates. The plus-day date and a counter live in shared
 * preferences. setNotifyPlusDay writes the date, and Reciever clears it and raises the counter
 * when the alarm fires. The counter caps how often the date can be set.
 */
package taltelin.mfat.classes.notifications

import android.app.AlarmManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import taltelin.mfat.helpers.Utils
import java.util.Calendar

class AutoNotify(private val context: Context, needUpdateAutoAlarms: Boolean = true) {
    companion object {
        const val NOTIFY_3 = 8989
        const val NOTIFY_7 = 8990
        const val NOTIFY_14 = 8991
        const val NOTIFY_PLuS_1 = 8987

        fun setNotify(context: Context, needUpdateAutoAlarms: Boolean = true) {
            AutoNotify(context, needUpdateAutoAlarms)
        }

        fun setNotifyPlusDay(context: Context) {
            // Scheduling is allowed only while the counter is 0, 1 or 2, so once three plus-day
            // notifications have fired, further calls do nothing.
            if (canShowNotifyPlusDayOnCount(context)) {
                val c = Utils.getCalendarTime("")
                c.add(Calendar.DAY_OF_MONTH, 1)
                context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).edit().putString("setNotifyPlusDay", Utils.getDateLine(c, "--")).apply()
                // Passing false re-arms only the plus-day alarm and leaves the come-back alarms as
                // they are.
                setNotify(context, false)
            }
        }

        fun addNotifyPlusDayCount(context: Context) {
            val p = context.getSharedPreferences("myprefs", Context.MODE_PRIVATE)
            val count = p.getInt("addNotifyPlusDayCount", 0)
            p.edit().putInt("addNotifyPlusDayCount", count + 1).apply()
        }

        private fun canShowNotifyPlusDayOnCount(context: Context): Boolean {
            return context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).getInt("addNotifyPlusDayCount", 0) <= 2
        }

        fun clearNotifyPlusDay(context: Context) {
            context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).edit().putString("setNotifyPlusDay", "").apply()
        }

        fun getNotifyPlusDay(context: Context): String {
            return context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).getString("setNotifyPlusDay", "") ?: ""
        }
    }

    /**
     * The PendingIntent must match the one in setAlarm by request code and action for cancel to
     * find it; also removes a notification already shown under the same id.
     */
    private fun deleteSingleAlarm(id: Int) {
        val intent = Intent(context, Reciever::class.java)
        intent.action = id.toString()
        val pendingIntent = PendingIntent.getBroadcast(context, id, intent, NotifHelper.getPendingIntentFlags())
        (context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager)?.cancel(pendingIntent)
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancel(id)
    }

    private fun setAlarm(id: Int, time: Long) {
        val manager = (context.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        val intent = Intent(context, Reciever::class.java)

        intent.action = id.toString()
        intent.putExtra("extra", id)

        val pendingIntent = PendingIntent.getBroadcast(context, id, intent, NotifHelper.getPendingIntentFlags())
        // The id is both the request code and the action, and it also travels as the "extra" that
        // Reciever reads back; RTC_WAKEUP takes wall-clock milliseconds and wakes the device.
        manager.set(AlarmManager.RTC_WAKEUP, time, pendingIntent)
    }

    private fun prepareAlarm(alarmId: Int, time: Long) {
        deleteSingleAlarm(alarmId)
        setAlarm(alarmId, time)
    }

    init {
        if (needUpdateAutoAlarms) {
            val c = Utils.getCalendarTime("")
            c[Calendar.HOUR_OF_DAY] = 20
            c[Calendar.MINUTE] = 1
            // The offsets add up from the base date: with base day D, the three alarms fall on
            // D+2, D+3 and D+5, each at 20:01.
            c.add(Calendar.DAY_OF_MONTH, 2)
            prepareAlarm(NOTIFY_3, c.timeInMillis)
            c.add(Calendar.DAY_OF_MONTH, 1)
            prepareAlarm(NOTIFY_7, c.timeInMillis)
            c.add(Calendar.DAY_OF_MONTH, 2)
            prepareAlarm(NOTIFY_14, c.timeInMillis)
        }
        val notifyPlusDayDate = getNotifyPlusDay(context)
        // This cancel runs every time, so a cleared date also removes a pending plus-day alarm.
        deleteSingleAlarm(NOTIFY_PLuS_1)
        //notifyPlusDay
        if (notifyPlusDayDate != "") {
            prepareAlarm(NOTIFY_PLuS_1, Utils.getCalendarTime(notifyPlusDayDate).timeInMillis)
        }
    }
}
