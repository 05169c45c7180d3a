/*
 * Tests the reminders and settings against the real clock and the app database. Each reminder is a
 * row in tnotif and owns a block of alarm ids. The helpers find scheduled alarms by the "extra"
 * int on their intents, fire them through the shadow AlarmManager, and read the notification the
 * receiver posts under the same id. Expected trigger times are rebuilt from minuteNow, so tests
 * that compare minutes first wait out the last seconds of a minute. The settings tests click
 * preferences and read the values back through MSettings, MParameters, TTS3 and LocaleHelper, so
 * the screens and their readers must agree on keys and formats.
 */
package taltelin.mfat

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TimePickerDialog
import android.content.ContentValues
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.media.AudioManager
import android.speech.tts.TextToSpeech
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceManager
import androidx.preference.SwitchPreferenceCompat
import com.google.android.material.navigation.NavigationView
import com.shawnlin.numberpicker.NumberPicker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowToast
import taltelin.mfat.classes.MParameters
import taltelin.mfat.classes.MSettings
import taltelin.mfat.classes.measure.Converter
import taltelin.mfat.classes.notifications.AutoNotify
import taltelin.mfat.classes.notifications.NorificationsSetter
import taltelin.mfat.classes.notifications.NotifHelper
import taltelin.mfat.classes.notifications.Reciever
import taltelin.mfat.classes.training.TTS3
import taltelin.mfat.classes.workout.ComplexTrain
import taltelin.mfat.db.PDBHelper
import taltelin.mfat.helpers.LocaleHelper
import taltelin.mfat.helpers.Utils
import java.util.Calendar
import java.util.Locale

/**
 * Reminders (the Notifications drawer screen, its alarms and the receiver), the automatic
 * reminders, and Settings with the voice settings.
 */
@RunWith(RobolectricTestRunner::class)
class RemindersSettingsTest {
    /**
     * A getter, so each use asks Robolectric for the current test's application instead of keeping
     * one captured at construction.
     */
    private val app: Context get() = RuntimeEnvironment.getApplication()

    /**
     * setup() takes MainActivity through create, start and resume. That start is what schedules
     * alarms for rows already in tnotif and the come-back reminders the tests look for.
     */
    private fun startMain() = Robolectric.buildActivity(MainActivity::class.java).setup()

    /**
     * Selects a drawer item the way the menu would, then runs the looper so the fragment it shows
     * is attached before its views are looked up.
     */
    private fun open(main: MainActivity, item: Int) {
        main.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(item, 0)
        idle()
    }

    /**
     * Matches alarms by the "extra" int on the broadcast intent, not by request code. An alarm
     * without that extra reads as -1 and matches only a range that holds -1.
     */
    private fun alarms(ids: IntRange): List<ScheduledAlarm> =
        shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms
            .filter { shadowOf(it.operation).savedIntent.getIntExtra("extra", -1) in ids }

    /**
     * single() fails the test when there is no alarm or more than one, so it also checks that an
     * id is not scheduled twice.
     */
    private fun alarm(id: Int) = alarms(id..id).single()

    /** The alarm ids one reminder owns, one per day of the coming week. */
    private fun block(nid: Int) = 1992 + nid * 100 until 1992 + nid * 100 + 7

    /**
     * Firing delivers the broadcast; running the looper afterwards lets anything the receiver
     * posted finish before the notification is read.
     */
    private fun fire(a: ScheduledAlarm) {
        shadowOf(app.getSystemService(AlarmManager::class.java)).fireAlarm(a)
        idle()
    }

    /**
     * Returns null when nothing was posted under that id, which the checks for deleted reminders
     * rely on.
     */
    private fun notification(id: Int): Notification? =
        shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(id)

    /**
     * Throws a NullPointerException when no notification was posted.
     */
    private fun text(n: Notification?) = n!!.extras.getCharSequence(Notification.EXTRA_TEXT).toString()

    /**
     * Uses the default time zone, the same one the tests' Calendar arithmetic uses.
     */
    private fun cal(millis: Long): Calendar = Calendar.getInstance().apply { timeInMillis = millis }

    /**
     * Treated as the current time cut to the whole minute, since trigger times are compared with
     * it to the millisecond.
     */
    private fun minuteNow(): Calendar = Utils.getCalendarTime("")

    /** Waits out the last seconds of a minute, so the code and the test read the same minute. */
    private fun settleMinute() {
        // Polls every 200 ms, so the wait lasts about five seconds at most and leaves at least
        // five seconds of the minute for the test.
        while (Calendar.getInstance()[Calendar.SECOND] >= 55) Thread.sleep(200)
    }

    /**
     * Writes the reminder straight into tnotif and schedules nothing, so a test must start the
     * main screen or rebuild the alarms itself. The returned row id is the reminder's nid.
     */
    private fun addReminder(name: String, time: Calendar, repeatType: Int, dof: String): Int {
        val db = PDBHelper(app).writableDatabase
        val cv = ContentValues()
        cv.put("name", name)
        cv.put("mtime", Utils.getDateLine(time, "--"))
        cv.put("repeatType", repeatType)
        cv.put("dof", dof)
        return db.insert("tnotif", null, cv).toInt().also { db.close() }
    }

    /**
     * Columns come back as _id, name, repeatType, dof, mtime in that order. Nulls become "", so a
     * cleared dof compares equal to "".
     */
    private fun rows(): List<List<String>> {
        val db = PDBHelper(app).readableDatabase
        val res = ArrayList<List<String>>()
        db.rawQuery("select _id, name, repeatType, dof, mtime from tnotif", null).use { c ->
            while (c.moveToNext()) res.add((0..4).map { c.getString(it) ?: "" })
        }
        db.close()
        return res
    }

    /**
     * Depth-first search that returns the first view of the class, the root included. It reaches
     * the NumberPicker inside an AlertDialog's view tree.
     */
    private fun <T : View> find(root: View, cls: Class<T>): T? {
        if (cls.isInstance(root)) return cls.cast(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), cls)?.let { return it }
        return null
    }

    /**
     * Throws ClassCastException if the latest dialog is not an AlertDialog.
     */
    private fun latestAlert() = ShadowDialog.getLatestDialog() as AlertDialog

    /** Alert buttons answer through a handler, so the looper runs after the click. */
    private fun clickAlert(which: Int) {
        latestAlert().getButton(which).performClick()
        idle()
    }

    // ---- Jobs ----

    @Test
    fun reminderIsAddedEditedAndDeletedWithItsAlarms() {
        val main = startMain().get()
        open(main, R.id.nav_notif)
        val list = main.findViewById<ListView>(R.id.fnlList)
        // The empty placeholder shows before any reminder exists.
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.fnlND).visibility)

        // Add "Stretch" at 08:30 on Monday and Wednesday (a new reminder starts with every day on).
        main.findViewById<View>(R.id.fab).performClick()
        // Kept in a variable because the time picker opens over it and takes over as the latest
        // dialog.
        var sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<EditText>(R.id.dnName).setText("Stretch")
        sheet.findViewById<View>(R.id.dnTime).performClick()
        val picker = ShadowDialog.getLatestDialog() as TimePickerDialog
        // Sets 08:30 and confirms, as a user would.
        picker.updateTime(8, 30)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The chosen time is shown with a leading zero.
        assertEquals("08:30", sheet.findViewById<TextView>(R.id.dnTime).text.toString())
        // dnT2 chooses weekday repeat, stored as repeatType 2; dnT1 further on chooses daily,
        // stored as 1.
        sheet.findViewById<View>(R.id.dnT2).performClick()
        // All seven days start on, so switching off 2, 4, 5, 6 and 7 leaves 1 and 3, stored as dof
        // "13".
        for (day in listOf(R.id.lldof2, R.id.lldof4, R.id.lldof5, R.id.lldof6, R.id.lldof7)) sheet.findViewById<View>(day).performClick()
        sheet.findViewById<View>(R.id.dnSet).performClick()
        // Saving finishes on the looper.
        idle()

        val row = rows().single()
        val nid = row[0].toInt()
        assertEquals(listOf("Stretch", "2", "13"), row.subList(1, 4))
        // mtime holds a date in front of the time.
        assertTrue(row[4].endsWith(" 08:30"))
        // One alarm for each chosen day, both inside the reminder's block.
        var set = alarms(block(nid))
        assertEquals(2, set.size)
        val now = System.currentTimeMillis()
        for (a in set) {
            // Weekday alarms do not repeat; each is set once for the next occurrence of its day
            // within the coming week.
            assertEquals(0L, a.interval)
            assertTrue(a.triggerAtTime > now && a.triggerAtTime < now + 7 * AlarmManager.INTERVAL_DAY)
            assertEquals(listOf(8, 30), cal(a.triggerAtTime).let { listOf(it[Calendar.HOUR_OF_DAY], it[Calendar.MINUTE]) })
        }
        // The weekdays of the trigger times show that dof 1 is Monday and 3 is Wednesday.
        assertEquals(setOf(Calendar.MONDAY, Calendar.WEDNESDAY), set.map { cal(it.triggerAtTime)[Calendar.DAY_OF_WEEK] }.toSet())
        val days = Utils.getWeekDays()
        var item = list.adapter.getView(0, null, list)
        assertEquals("Stretch", item.findViewById<TextView>(R.id.lnName).text.toString())
        assertEquals("08:30", item.findViewById<TextView>(R.id.lnTime).text.toString())
        // The list joins the chosen day names with a space. dof digits count from 1 while
        // getWeekDays is read from 0, so days 1 and 3 are indices 0 and 2.
        assertEquals(days[0] + " " + days[2], item.findViewById<TextView>(R.id.lnRepeat).text.toString())
        assertEquals(View.GONE, main.findViewById<View>(R.id.fnlND).visibility)

        // Edit it: every day. The weekday alarms go, one daily alarm comes.
        list.performItemClick(item, 0, 0)
        sheet = ShadowDialog.getLatestDialog()
        // Clicking a row opens the same sheet in edit mode.
        assertEquals(main.getString(R.string.edit), sheet.findViewById<TextView>(R.id.dnTitle).text.toString())
        sheet.findViewById<View>(R.id.dnT1).performClick()
        sheet.findViewById<View>(R.id.dnSet).performClick()
        idle()
        // Daily repeat clears dof.
        assertEquals(listOf("Stretch", "1", ""), rows().single().subList(1, 4))
        set = alarms(block(nid))
        // The two weekday alarms are gone and one alarm repeats every day.
        assertEquals(1, set.size)
        assertEquals(AlarmManager.INTERVAL_DAY, set[0].interval)
        assertEquals(8, cal(set[0].triggerAtTime)[Calendar.HOUR_OF_DAY])

        // Delete it: no row, no alarm, the empty placeholder.
        item = list.adapter.getView(0, null, list)
        // A fresh row view, since the first was built before the edit.
        list.performItemClick(item, 0, 0)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dnDelete).performClick()
        idle()
        // Deleting removes the row and its whole alarm block, and the placeholder comes back.
        assertTrue(rows().isEmpty())
        assertTrue(alarms(block(nid)).isEmpty())
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.fnlND).visibility)

        // With notifications off, saving asks for the permission (API 33+).
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        // With notifications switched off, a new sheet is opened and saved.
        main.findViewById<View>(R.id.fab).performClick()
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.dnName).setText("Walk")
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dnSet).performClick()
        idle()
        // The save requests POST_NOTIFICATIONS and nothing else.
        assertEquals(listOf("android.permission.POST_NOTIFICATIONS"),
            shadowOf(main).lastRequestedPermission.requestedPermissions.toList())
    }

    @Test
    fun firedReminderPostsANotificationThatOpensTheApp() {
        // A daily reminder at the current minute.
        val nid = addReminder("Evening stretch", minuteNow(), 1, "")
        // Started only so its start schedules the alarm for the inserted row; alarm(...) fails
        // otherwise.
        startMain()
        // A daily reminder uses only the first id of its block, and the notification is posted
        // under that same id.
        fire(alarm(block(nid).first))
        val n = notification(block(nid).first)
        assertEquals("Evening stretch", text(n))
        // The title is the app name and the text is the reminder's name.
        assertEquals(app.getString(R.string.app_name), n!!.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        // Tapping the notification starts MainActivity.
        val tap = shadowOf(n.contentIntent)
        assertTrue(tap.isActivity)
        assertEquals(MainActivity::class.java.name, tap.savedIntent.component!!.className)

        // A reminder deleted meanwhile posts nothing.
        val db = PDBHelper(app).writableDatabase
        // Deleting the row directly leaves its alarm in place.
        db.delete("tnotif", "_id = ?", arrayOf(nid.toString()))
        db.close()
        // Clears the notification posted above, so the null check below passes only if the
        // receiver posts nothing.
        app.getSystemService(NotificationManager::class.java).cancelAll()
        // Calls the receiver directly with the extra that the alarm would deliver.
        val intent = Intent(app, Reciever::class.java).putExtra("extra", block(nid).first)
        Reciever().onReceive(app, intent)
        assertNull(notification(block(nid).first))
    }

    @Test
    fun automaticRemindersFromTheMainScreenAndAfterAWorkout() {
        // The expected day is read after the main screen has set its alarms, so both must fall in
        // the same minute.
        settleMinute()
        // Starting the main screen schedules the three come-back alarms.
        val main = startMain().get()
        // Come-back reminders: today + 2, + 3 and + 5 days at 20:01.
        val day = minuteNow()
        for ((id, plus) in listOf(AutoNotify.NOTIFY_3 to 2, AutoNotify.NOTIFY_7 to 3, AutoNotify.NOTIFY_14 to 5)) {
            // Year and day of year are compared together, so an offset that crosses the new year
            // still matches; the time is always 20:01, whatever the current time.
            val c = cal(alarm(id).triggerAtTime)
            val expected = (day.clone() as Calendar).apply { add(Calendar.DAY_OF_MONTH, plus) }
            assertEquals(listOf(expected[Calendar.YEAR], expected[Calendar.DAY_OF_YEAR], 20, 1),
                listOf(c[Calendar.YEAR], c[Calendar.DAY_OF_YEAR], c[Calendar.HOUR_OF_DAY], c[Calendar.MINUTE]))
        }
        // No next-day alarm exists before a workout.
        assertTrue(alarms(AutoNotify.NOTIFY_PLuS_1..AutoNotify.NOTIFY_PLuS_1).isEmpty())
        fire(alarm(AutoNotify.NOTIFY_7))
        // Firing NOTIFY_7 posts notif_message2 under the id NOTIFY_7.
        assertEquals(app.getString(R.string.notif_message2), text(notification(AutoNotify.NOTIFY_7)))

        // A finished workout sets the next-day reminder, tomorrow at this time.
        TrainCompleted.start(main, 0, 5, 300, 20f, false)
        // Builds TrainCompleted from the intent the main screen started; its setup sets the
        // next-day alarm.
        val done = Robolectric.buildActivity(TrainCompleted::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val plus = alarm(AutoNotify.NOTIFY_PLuS_1)
        // Exactly this minute one day later, to the millisecond.
        assertEquals(minuteNow().apply { add(Calendar.DAY_OF_MONTH, 1) }.timeInMillis, plus.triggerAtTime)
        assertEquals(View.VISIBLE, done.findViewById<View>(R.id.atdL5).visibility)
        fire(plus)
        assertEquals(app.getString(R.string.notif_message_plus_day), text(notification(AutoNotify.NOTIFY_PLuS_1)))
        // Firing the next-day alarm clears its stored date, read back as "".
        assertEquals("", AutoNotify.getNotifyPlusDay(app))
    }

    @Test
    fun settingsScreenWritesWhatTheAppReads() {
        val main = startMain().get()
        open(main, R.id.nav_settings)
        // The Settings fragment the drawer shows.
        val s = main.supportFragmentManager.fragments.single { it is Settings } as Settings
        fun pref(key: String) = s.findPreference<Preference>(key)!!
        // Each call takes the next started intent off the queue, so each check below sees the one
        // started by the click just before it.
        fun next() = shadowOf(main).nextStartedActivity

        // One click sets the gender to male, and the summary becomes the male label with a capital
        // letter and a period.
        pref("prefGender").performClick()
        assertTrue(MParameters.getSex(main))
        assertEquals(main.getString(R.string.fs1_male).replaceFirstChar { it.uppercase() } + ".", pref("prefGender").summary.toString())
        pref("prefUnits").performClick()
        assertFalse(MParameters.getUnit(main))
        // The click switches the weight unit away from kilograms: 70 × 2.2046 = 154.32, shown as
        // 154.3.
        assertEquals("154.3", Converter(main).getValWe(70f, false))

        // Work time through DialogSetTime: stored where MSettings reads it, and marked as the user's own.
        assertEquals("30 " + main.getString(R.string.sec), pref("getCustomWorkTime").summary.toString())
        pref("getCustomWorkTime").performClick()
        // The picker is found by searching the dialog's view tree and set straight to 45.
        find(latestAlert().window!!.decorView, NumberPicker::class.java)!!.value = 45
        clickAlert(DialogInterface.BUTTON_POSITIVE)
        assertEquals(45, MSettings.getCustomWorkTime(main))
        // Confirming stores the value and also marks it as chosen.
        assertTrue(MSettings.isCustomWorkTime(main))
        assertEquals("45 " + main.getString(R.string.sec) + ".", pref("getCustomWorkTime").summary.toString())
        pref("getCustomRestTime").performClick()
        // Cancelling leaves the rest time not chosen.
        clickAlert(DialogInterface.BUTTON_NEGATIVE)
        assertFalse(MSettings.isCustomRestTime(main))

        // Switches kept in the default preferences reach their readers.
        (pref("vibrate") as SwitchPreferenceCompat).performClick()
        (pref("preforient") as ListPreference).value = "2"
        // Both values live in the default preferences: the switch makes vivrate true and the list
        // value "2" is read as 2.
        assertTrue(MSettings(main).vivrate)
        assertEquals(2, MSettings(main).orientation)

        pref("prefVoice").performClick()
        assertEquals(SettingsTts::class.java.name, next().component!!.className)
        pref("prefFaq").performClick()
        assertEquals(0, next().getIntExtra(Faq.QMODE, -1))
        pref("prefPro").performClick()
        // prefPro and prefbuyrestore start the same kind of screen and differ only in the
        // checkPurchases extra.
        assertFalse(next().hasExtra("checkPurchases"))
        pref("prefbuyrestore").performClick()
        assertTrue(next().hasExtra("checkPurchases"))
        pref("prefotherapps").performClick()
        assertEquals("market://developer?id=Example+Apps", next().dataString)
        pref("prefConnect").performClick()
        // prefConnect opens a dialog holding drvCheckBoxes.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById<View>(R.id.drvCheckBoxes))

        // Clearing the data asks first; Delete empties the done workouts and measurements.
        pref("cleardata").performClick()
        clickAlert(DialogInterface.BUTTON_NEGATIVE)
        // The toast confirms the data was cleared.
        assertEquals(main.getString(R.string.cleardataToast), ShadowToast.getTextOfLatestToast())

        // A new language restarts the app from its launcher, which then runs in that language.
        (pref("prefLanguages") as ListPreference).value = "en"
        // Changing the value restarts at once, with SplashFragment started under
        // FLAG_ACTIVITY_CLEAR_TASK.
        val restart = next()
        assertEquals(SplashFragment::class.java.name, restart.component!!.className)
        assertTrue(restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        // LocaleHelper applies the stored language to the context it returns, and a new
        // MainActivity gets it too.
        assertEquals(Locale("en"), LocaleHelper.onAttach(main).resources.configuration.locales[0])
        assertEquals(Locale("en"), startMain().get().resources.configuration.locales[0])
    }

    @Test
    fun voiceSettingsTestTheVoiceAndLeadToTheSystemScreens() {
        val act = Robolectric.buildActivity(SettingsTts::class.java).setup().get()
        // Found by its container id stParent.
        val f = act.supportFragmentManager.findFragmentById(R.id.stParent) as SettingsTtsF
        (f.findPreference<Preference>("speakHelperText") as SwitchPreferenceCompat).performClick()
        // Switching off speakHelperText leaves speakExercise on.
        assertFalse(TTS3(act).speakHelperText)
        assertTrue(TTS3(act).speakExercise)

        // Marks the default locale as available in the shadow engine, so the voice test can speak.
        ShadowTextToSpeech.addLanguageAvailability(Locale.getDefault())
        val audio = act.getSystemService(AudioManager::class.java)
        // A non-zero music volume means the click raises no volume warning.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0)
        // The click creates a TextToSpeech. The shadow never calls its init listener by itself, so
        // the test does.
        f.findPreference<Preference>("prefTTSVoice")!!.performClick()
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        tts.onInitListener.onInit(TextToSpeech.SUCCESS)
        // On SUCCESS the test phrase is spoken.
        assertEquals(act.getString(R.string.doTtsTest), tts.lastSpokenText)
        assertNull(ShadowToast.getTextOfLatestToast())
        // The negative answer of the alert after the test opens the system TTS settings by action.
        clickAlert(DialogInterface.BUTTON_NEGATIVE)
        assertEquals("com.android.settings.TTS_SETTINGS", shadowOf(act).nextStartedActivity.action)

        // Muted: the test warns about the volume; an engine that failed sends "yes" to the engine download.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0)
        // With the volume at 0, the same click shows the volume toast.
        f.findPreference<Preference>("prefTTSVoice")!!.performClick()
        assertEquals(act.getString(R.string.checkSoundVolumeToast), ShadowToast.getTextOfLatestToast())
        // Each click makes a new instance; a failed init brings an alert whose positive answer
        // searches the store.
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).onInitListener.onInit(TextToSpeech.ERROR)
        clickAlert(DialogInterface.BUTTON_POSITIVE)
        assertTrue(shadowOf(act).nextStartedActivity.dataString!!.startsWith("market://search"))
    }

    // ---- Rules ----

    @Test
    fun nextAlarmTimePerWeekday() {
        // All trigger times below are derived from minuteNow, so a change of minute during the
        // test would shift them.
        settleMinute()
        val before = minuteNow()
        val passed = (before.clone() as Calendar).apply { add(Calendar.MINUTE, -1) }
        val soon = (before.clone() as Calendar).apply { add(Calendar.MINUTE, 1) }
        val tomorrow = (before.clone() as Calendar).apply { add(Calendar.DAY_OF_MONTH, 1) }
        // Calendar counts Sunday 1 to Saturday 7, and this shifts Monday to 1: Monday 2 gives 7 %
        // 7 + 1 = 1, Sunday 1 gives 6 + 1 = 7.
        val dayIndex = { c: Calendar -> (c[Calendar.DAY_OF_WEEK] + 5) % 7 + 1 } // Monday 1 .. Sunday 7
        // Daily at a passed time: tomorrow; daily one minute ahead: today.
        val daily = addReminder("a", passed, 1, "")
        // One minute ahead, so still today.
        val dailySoon = addReminder("b", soon, 1, "")
        // Today's weekday at a passed time: a week on; tomorrow's weekday: tomorrow.
        val weekly = addReminder("c", passed, 2, "" + dayIndex(before) + dayIndex(tomorrow))
        // Weekdays chosen but none stored: every day of the coming week.
        val everyDay = addReminder("d", passed, 2, "")
        // A stale alarm left in a reminder's block (a daily one uses only its first id) goes when
        // the alarms are rebuilt.
        val staleId = block(daily).first + 3
        // The action is the id as a string, which keeps this PendingIntent apart from others; it
        // is due at time 0.
        val stale = Intent(app, Reciever::class.java).setAction("" + staleId).putExtra("extra", staleId)
        app.getSystemService(AlarmManager::class.java).set(AlarmManager.RTC_WAKEUP, 0L,
            PendingIntent.getBroadcast(app, staleId, stale, NotifHelper.getPendingIntentFlags()))
        // Rebuilds every reminder's alarms.
        NorificationsSetter.setAllNotificationsUpdated(app)

        // Adds the days before the minutes, so at(before, 1, -1) is tomorrow, one minute earlier
        // than now.
        fun at(base: Calendar, days: Int, minutes: Int) =
            (base.clone() as Calendar).apply { add(Calendar.DAY_OF_MONTH, days); add(Calendar.MINUTE, minutes) }.timeInMillis
        // single() also proves the stale alarm at first + 3 is gone.
        assertEquals(at(before, 1, -1), alarms(block(daily)).single().triggerAtTime)
        assertEquals(at(before, 0, 1), alarm(block(dailySoon).first).triggerAtTime)
        // Tomorrow's weekday fires tomorrow; today's weekday, its time already passed, fires seven
        // days on.
        assertEquals(listOf(at(before, 1, -1), at(before, 7, -1)), alarms(block(weekly)).map { it.triggerAtTime }.sorted())
        // Weekday repeat with an empty dof gives one alarm on each of the next seven days, none
        // today because the time has passed.
        assertEquals((1..7).map { at(before, it, -1) }, alarms(block(everyDay)).map { it.triggerAtTime }.sorted())

        // Any alarm of a block shows its reminder.
        fire(alarms(block(everyDay)).maxByOrNull { it.triggerAtTime }!!)
        // Fires the furthest alarm; the notification sits under the block's last id and shows the
        // name "d".
        assertEquals("d", text(notification(block(everyDay).last)))
    }

    @Test
    fun customTimesReachAProgramWorkoutOnlyOnceChosen() {
        val main = startMain().get()
        // Stored as strings without the chosen mark.
        PreferenceManager.getDefaultSharedPreferences(main).edit().putString("getCustomWorkTime", "45")
            .putString("getCustomRestTime", "3").commit()
        // Starts TrainStart for the next day of the active program.
        TrainStart.startNextWorkout(main)
        val intent = shadowOf(main).nextStartedActivity
        // The day row named by the intent's CID gives the program's own times.
        val day = ComplexTrain(main, intent.getIntExtra(TrainStart.CID, -1))
        // Stored but not chosen in Settings: the program's own times.
        var w = Robolectric.buildActivity(TrainStart::class.java, intent).setup().get().workout
        assertEquals(listOf(day.tdo, day.trest, day.tready), listOf(w.timeDo, w.timeRest, w.timePrepare))
        // Makes sure the stored 45 can be told apart from the program's work time.
        assertTrue(day.tdo != 45)
        // Chosen through DialogSetTime (work time only): that one replaces the program's.
        open(main, R.id.nav_settings)
        (main.supportFragmentManager.fragments.single { it is Settings } as Settings)
            .findPreference<Preference>("getCustomWorkTime")!!.performClick()
        // Confirming without touching the picker keeps the stored 45 and marks the work time as
        // chosen.
        clickAlert(DialogInterface.BUTTON_POSITIVE)
        w = Robolectric.buildActivity(TrainStart::class.java, intent).setup().get().workout
        // Only the work time is replaced; the stored rest time 3 stays unused.
        assertEquals(listOf(45, day.trest, day.tready), listOf(w.timeDo, w.timeRest, w.timePrepare))
        // The bounds MSettings falls back to.
        PreferenceManager.getDefaultSharedPreferences(main).edit().putString("getCustomWorkTime", "5")
            .putString("getCustomRestTime", "x").putString("getCustomReadyTime", "0").commit()
        // Fallbacks: a work time of "5" reads as 30, a rest time of "x" reads as 10, and a ready
        // time of "0" is kept as 0.
        assertEquals(listOf(30, 10, 0), listOf(MSettings.getCustomWorkTime(main), MSettings.getCustomRestTime(main), MSettings.getCustomReadyTime(main)))
    }

    @Test
    fun nextDayReminderStopsAfterThreeShown() {
        // Each round clears the date, tries to set it, then counts one more reminder shown.
        for (shown in 0..3) {
            AutoNotify.clearNotifyPlusDay(app)
            AutoNotify.setNotifyPlusDay(app)
            // After 0, 1 or 2 shown, setting stores a date; after 3, it stores none.
            assertEquals("shown $shown", shown <= 2, AutoNotify.getNotifyPlusDay(app) != "")
            AutoNotify.addNotifyPlusDayCount(app)
        }
        // The last one set is still pending with its date cleared: the next rebuild cancels it.
        assertEquals(1, alarms(AutoNotify.NOTIFY_PLuS_1..AutoNotify.NOTIFY_PLuS_1).size)
        // setNotify rebuilds the automatic reminders and cancels the next-day alarm whose date is
        // empty.
        AutoNotify.setNotify(app)
        assertTrue(alarms(AutoNotify.NOTIFY_PLuS_1..AutoNotify.NOTIFY_PLuS_1).isEmpty())
        // A next-day alarm whose date was cleared posts nothing.
        Reciever().onReceive(app, Intent(app, Reciever::class.java).putExtra("extra", AutoNotify.NOTIFY_PLuS_1))
        // A fired next-day alarm with no stored date posts no notification.
        assertNull(notification(AutoNotify.NOTIFY_PLuS_1))
    }
}
