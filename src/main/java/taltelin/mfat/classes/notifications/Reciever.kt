/*
 * Turns an alarm broadcast into a status-bar notification. The alarm id arrives in the "extra" int
 * and picks one of three paths. The plus-day reminder shows only if a date is still stored, and
 * then clears that date and bumps its counter. The three come-back reminders always show. Any
 * other id is mapped to a tnotif row whose name becomes the text. A path that finds nothing to
 * show returns before any notification is built. The notification is posted under the same id, so
 * AutoNotify's cancel by id removes it.
 */
package taltelin.mfat.classes.notifications

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import taltelin.mfat.MainActivity
import taltelin.mfat.R
import taltelin.mfat.db.PDBHelper

class Reciever : BroadcastReceiver() {
    companion object{
        const val NOTIFICATION_CHANNEL_ID = "45651"
    }
    override fun onReceive(context: Context, intent: Intent) {
        val id = intent.getIntExtra("extra", 0)

        var useful = false
        var name = ""
        // Integer division turns an alarm id into a row id; for example, ALRMS_ID_FIRST + 305
        // gives 3. The value is used only in the database branch.
        val idd = (id-NorificationsSetter.ALRMS_ID_FIRST)/100
        if (id == AutoNotify.NOTIFY_PLuS_1){
            name = AutoNotify.getNotifyPlusDay(context)
            if (name == ""){
                useful = false
            }else{
                useful = true
                AutoNotify.clearNotifyPlusDay(context)
                // The stored value is a date, not display text, so a fixed message replaces it
                // before showing.
                name = context.getString(R.string.notif_message_plus_day)
                AutoNotify.addNotifyPlusDayCount(context)
            }
        } else if (id == AutoNotify.NOTIFY_3 || id == AutoNotify.NOTIFY_7 || id == AutoNotify.NOTIFY_14) {
            // The come-back reminders have no tnotif row; they show the fallback text below.
            useful = true
        } else {
            val db = PDBHelper(context)
            val sdb = db.readableDatabase
            val c = sdb.rawQuery("select * from tnotif where _id = $idd", null)
            if (c != null) {
                if (c.count > 0) {
                    c.moveToFirst()
                    name = c.getString(c.getColumnIndex("name"))
                    useful = true
                }
            }
            c?.close()
            sdb?.close()
            db?.close()
        }
        if (!useful){
            return
        }
        // A blank name from any path falls back to the generic message.
        if (name == "") name = context.getString(R.string.notif_message2)

        val mainIntent = Intent(context, MainActivity::class.java)
        val actionIntent = PendingIntent.getActivity(
            context, id,
            mainIntent, NotifHelper.getPendingIntentFlags()
        )

        val bitmap = BitmapFactory.decodeResource(context.resources,
            R.drawable.iconx_me);
        val noti_log = NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID)
            .setSmallIcon(
                R.drawable.ic_notifications)
            .setLargeIcon(bitmap)
            .setContentTitle(context.getString(R.string.app_name))
            .setContentText(name)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setDefaults(Notification.DEFAULT_SOUND)
            .setContentIntent(actionIntent)
            .setStyle(NotificationCompat.BigTextStyle().bigText(name))
            .setAutoCancel(true)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists keeps the user's settings, so doing it on
            // every broadcast does not reset them.
            val channel = NotificationChannel(NOTIFICATION_CHANNEL_ID, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT).apply {
                description = context.getString(R.string.rec_summary)
                enableLights(true)
                lightColor = Color.RED
            }
            context.getSystemService(NotificationManager::class.java)?.createNotificationChannel(channel)
        }

        val manager = NotificationManagerCompat.from(context)
        manager.notify(id, noti_log.build())
    }
}
