/*
 * Drives the Pro purchase screen, ads, the rating question and sharing through real activities
 * under Robolectric. Screens are reached as a user would reach them: MainActivity is built,
 * Settings is opened through the drawer listener, preferences are clicked, and each captured
 * intent is fed into a new Money2 activity. State passes through the "myprefs" preferences,
 * Money's stored product id and Adapty.testPremiumProductId, which is reset to null after every
 * test. Checks read started intents, dialog views, preference visibility and stored values.
 */
package taltelin.mfat

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.widget.RatingBar
import android.widget.TextView
import androidx.preference.Preference
import com.adapty.Adapty
import org.junit.After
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import taltelin.mfat.classes.ads.Ads
import taltelin.mfat.classes.ads.AdsMain
import taltelin.mfat.classes.ads.MConcent
import taltelin.mfat.classes.money.Money
import taltelin.mfat.classes.money.MoneyShower
import taltelin.mfat.classes.rate.ReviewAction
import taltelin.mfat.classes.rate.TimeSettings
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Pro, ads, rating and sharing, against the unpaid billing stand-in and the ads stand-in that
 * loads nothing.
 */
@RunWith(RobolectricTestRunner::class)
class ProTest {
    /**
     * The application and every activity built here share one preferences store, so values planted
     * through app are seen by the screens.
     */
    private val app: Context = RuntimeEnvironment.getApplication()
    /**
     * The same file the code under test reads, so tests plant times and counters here before
     * triggering the behaviour.
     */
    private val prefs = app.getSharedPreferences("myprefs", Context.MODE_PRIVATE)

    /**
     * The test product id is a static field, so it is cleared after each test to keep later tests
     * unpaid.
     */
    @After
    fun unpaid() {
        Adapty.testPremiumProductId = null
    }

    /** A stored time [hours] hours back, in the form Utils.setTimaPassedFromStart writes. */
    private fun hoursAgo(hours: Int): String = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US)
        .format(Date(System.currentTimeMillis() - hours * 3_600_000L - 60_000L))

    /**
     * setup runs the activity through create, start and resume, and idle() follows before any view
     * is read.
     */
    private fun main(): ActivityController<MainActivity> =
        Robolectric.buildActivity(MainActivity::class.java).setup().also { idle() }

    private fun settings(main: MainActivity): Settings {
        // Calls the drawer listener directly with the settings item. The cast then fails if
        // anything other than Settings is in mainFrame.
        main.onNavigationItemSelected(main.findViewById<com.google.android.material.navigation.NavigationView>(R.id.nav_view).menu.findItem(R.id.nav_settings))
        idle()
        return main.supportFragmentManager.findFragmentById(R.id.mainFrame) as Settings
    }

    /**
     * The !! makes a test fail at once when key names no preference on the current screen.
     */
    private fun click(s: Settings, key: String) = s.onPreferenceTreeClick(s.findPreference<Preference>(key)!!)

    /**
     * The intent is the one captured from the launching screen, so Money2 receives the extras the
     * app actually sent.
     */
    private fun money2(intent: Intent): Money2 = Robolectric.buildActivity(Money2::class.java, intent).setup().get().also { idle() }

    private fun text(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()

    @Test
    fun proScreenShowsThePlansAndTheUnpaidStandInLeavesProOff() {
        val main = main().get()
        click(settings(main), "prefPro")
        // nextStartedActivity removes and returns the oldest unseen start, or null when none is
        // left.
        val started = shadowOf(main).nextStartedActivity
        assertEquals(Money2::class.java.name, started.component!!.className)
        val m = money2(started)
        val root = m.window.decorView
        // The loading layout is gone, so the plans are shown.
        assertEquals(View.GONE, root.findViewById<View>(R.id.am3LoadingL).visibility)
        assertEquals(m.getString(R.string.lifetime), text(root, R.id.am3L3Title))
        // card 1 (12 months) is preselected: 29.99 / 12 a month, billed every year
        assertEquals("2.49 $ per month, billed every year. Cancel anytime.", text(root, R.id.am3PayComment))
        // am3L1 is the 3-month card, so selecting it switches the billing period in the comment.
        root.findViewById<View>(R.id.am3L1).performClick()
        assertTrue(text(root, R.id.am3PayComment).endsWith("billed every 3 months. Cancel anytime."))
        assertTrue(root.findViewById<View>(R.id.am3Subscribe).isEnabled)

        // Subscribing ends without a paid product here, so pro stays off and no restart is
        // started. Restore likewise grants nothing.
        root.findViewById<View>(R.id.am3Subscribe).performClick()
        assertFalse(Money.isProEnabled(m))
        assertNull("no restart after an unpaid purchase", shadowOf(m).nextStartedActivity)
        root.findViewById<View>(R.id.am3Restore).performClick()
        assertFalse(Money.isProEnabled(m))

        // The help menu item opens Faq with QMODE set to 1; the default of 0 shows the extra was
        // really put.
        shadowOf(m).clickMenuItem(R.id.menu_money_question)
        val faq = shadowOf(m).nextStartedActivity
        assertEquals(Faq::class.java.name, faq.component!!.className)
        assertEquals(1, faq.getIntExtra(Faq.QMODE, 0))
    }

    @Test
    fun restoreFromSettingsRunsTheRestoreAndAnOwnedPlanShowsAsActive() {
        // Stores skuSubs[3] as owned before the screen opens, so the button and comment show the
        // active state.
        Money.setProEnabled(app, Money.skuSubs[3])
        // opened from a lock, the owned 3-month plan of the second set is marked active
        val open = money2(Intent(app, Money2::class.java)).window.decorView
        assertTrue(Money.isProEnabled(app))
        assertEquals(app.getString(R.string.am3SubscribeActive), text(open, R.id.am3Subscribe))
        // The active comment is the proActuveSubtextNoWeb format filled with am3PayComment2.
        assertEquals(String.format(app.getString(R.string.proActuveSubtextNoWeb), app.getString(R.string.am3PayComment2)),
            text(open, R.id.am3PayComment))

        val main = main().get()
        // Restore from settings opens Money2. Building it runs a restore that finds no paid
        // product, which clears the stored id to an empty string.
        click(settings(main), "prefbuyrestore")
        money2(shadowOf(main).nextStartedActivity)
        assertFalse("the unpaid restore ends the stored subscription", Money.isProEnabled(app))
        assertEquals("", Money.getProductId(app))
    }

    @Test
    fun mainScreenReadsTheProfileAndLifetimeIdsStay() {
        // Starting the main screen refreshes pro from the profile. With no test product, the
        // stored skuSubs[4] subscription is turned off.
        Money.setProEnabled(app, Money.skuSubs[4])
        main()
        assertFalse(Money.isProEnabled(app))

        // A lifetime id survives both the startup refresh and an explicit setProDisabled.
        Money.setProEnabled(app, Money.SKU[0])
        main()
        assertTrue("a lifetime id is never taken back", Money.isProEnabled(app))
        Money.setProDisabled(app)
        assertTrue(Money.isProEnabled(app))

        // Clearing prefs removes the lifetime id, so only the profile's product decides below.
        prefs.edit().clear().apply()
        // The profile reports skuSubs[1]. Startup stores it as the product id, and getPaywallName
        // with true maps it to "pw1".
        Adapty.testPremiumProductId = Money.skuSubs[1]
        val m = main().get()
        assertTrue(Money.isProEnabled(app))
        assertEquals(Money.skuSubs[1], Money.getProductId(app))
        assertEquals("pw1", Money.getPaywallName(true, Money.getProductId(app)))
        // the drawer was built before the profile arrived; pro shows from the next start
        assertTrue(m.findViewById<com.google.android.material.navigation.NavigationView>(R.id.nav_view).menu.findItem(R.id.nav_pro).isVisible)
        assertFalse(main().get().findViewById<com.google.android.material.navigation.NavigationView>(R.id.nav_view).menu.findItem(R.id.nav_pro).isVisible)
    }

    @Test
    fun proOfferAfterAWorkoutThenAfter72And168AndEvery336Hours() {
        // the offer needs the internet
        val cm = app.getSystemService(ConnectivityManager::class.java)
        // A Wi-Fi network with the internet capability is put on the active network, so the app's
        // connectivity check sees a connection.
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        val c = main()
        // a finished workout arms the offer; back on the main screen the pro screen opens
        MoneyShower(c.get()).conditionToShowCompleted()
        // Leaving and returning to the main screen runs the restart path, where an armed offer
        // opens Money2.
        c.pause().stop().restart()
        idle()
        val offer = shadowOf(c.get()).nextStartedActivity
        assertEquals(Money2::class.java.name, offer.component!!.className)
        money2(offer)
        // Showing the offer advances getNextShowState to "D5".
        assertEquals("D5", prefs.getString("getNextShowState", ""))

        // Plants the offer time the given hours back, arms it with a completed workout, then asks
        // a fresh MoneyShower.
        fun willShowAfter(hours: Int): Boolean {
            prefs.edit().putString("needToShowBuyPro", hoursAgo(hours)).apply()
            MoneyShower(app).conditionToShowCompleted()
            return MoneyShower(app).willShow()
        }
        // For each wait, one hour short does not show and the full wait does. showed() then moves
        // to the next step: 72, then 168, then 336, and 336 again.
        for (wait in listOf(72, 168, 336, 336)) {
            assertFalse(willShowAfter(wait - 1))
            assertTrue(willShowAfter(wait))
            MoneyShower(app).showed()
        }
        // Once showed() has run, the offer stays off until another workout completes.
        assertFalse("not without a finished workout", MoneyShower(app).willShow())
        Money.setProEnabled(app, Money.skuSubs[0])
        // Pro blocks the offer even after 1000 hours.
        assertFalse("never for pro", willShowAfter(1000))
    }

    @Test
    fun adsWaitFourHoursStayOffForProAndLoadNothing() {
        // The first registration stores the current time, so ads are still off. A start 3 hours
        // back keeps them off, and 4 hours back turns them on.
        Ads.registerFirstAppStart(app)
        assertTrue(Ads.isAdsFree(app))
        prefs.edit().putString("registerFirstAppStartTime", hoursAgo(3)).apply()
        assertTrue(Ads.isAdsFree(app))
        prefs.edit().putString("registerFirstAppStartTime", hoursAgo(4)).apply()
        // The second registration leaves the planted time in place; otherwise ads would be free
        // again.
        Ads.registerFirstAppStart(app)
        assertFalse("the first start is saved once", Ads.isAdsFree(app))

        val main = main().get()
        // nothing loads: the interstitial after a workout is skipped, the native rows stay hidden
        Ads(main).showBigBannerAlways(false)
        // canShowInTime stays unwritten, which shows the interstitial was skipped.
        assertEquals("", prefs.getString("canShowInTime", ""))
        val home = main.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.fh2List).adapter!!
        // The row at position 3 is created and bound with view type 3. With nothing loaded, it is
        // hidden.
        val adsRow = home.createViewHolder(main.findViewById(R.id.fh2List), 3)
        home.bindViewHolder(adsRow, 3)
        assertEquals(View.GONE, adsRow.itemView.visibility)
        main.onNavigationItemSelected(main.findViewById<com.google.android.material.navigation.NavigationView>(R.id.nav_view).menu.findItem(R.id.nav_stat))
        idle()
        // The statistics screen's ads layout stays hidden too.
        assertEquals(View.GONE, main.findViewById<View>(R.id.fsAdsL).visibility)

        // A lifetime id makes the app ads free whatever the time since first start.
        Money.setProEnabled(app, Money.SKU[1])
        assertTrue(Ads.isAdsFree(app))
    }

    @Test
    fun personalAdsEntryShowsOnlyWithConsentAndRevokes() {
        val main = main().get()
        // Without personal-ads consent the entry is hidden.
        assertFalse(settings(main).findPreference<Preference>("pref_ads")!!.isVisible)

        // Settings is reopened after the consent changes, because visibility is read when the
        // screen is built.
        MConcent.setAdsPersonal(app, true)
        val s = settings(main)
        val ads = s.findPreference<Preference>("pref_ads")!!
        assertTrue(ads.isVisible)
        assertEquals(app.getString(R.string.pref_ads_on), ads.summary)
        // Clicking revokes consent, hides the entry and shows a toast.
        click(s, "pref_ads")
        assertFalse(ads.isVisible)
        assertEquals(app.getString(R.string.personalized_ads_will_not_be_shown), ShadowToast.getTextOfLatestToast())

        // After pro is stored, the reopened settings screen hides the entry.
        Money.setProEnabled(app, Money.skuSubs[2])
        assertFalse(settings(main).findPreference<Preference>("pref_ads")!!.isVisible)
        // a consent update that no longer allows personal ads clears an earlier yes
        MConcent.setAdsPersonal(app, true)
        // initAds runs the consent update that clears the earlier yes.
        AdsMain.initAds(main)
        assertFalse(MConcent.isAdsPersonal(app))
    }

    /**
     * Only a showing dialog that holds drNever counts, so other dialogs such as the star dialog
     * are ignored.
     */
    private fun rateDialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(R.id.drNever) != null }

    @Test
    fun rateQuestionAfterFourWorkoutsLaterPutsItOffAndAnAnswerEndsIt() {
        // Three workouts are recorded before the main screen starts.
        repeat(3) { ReviewAction.activityHappenned(app, ReviewAction.ActivityType.WORKOUT_COMPLETED) }
        val c = main()
        assertNull("three workouts are not enough", rateDialog())
        // Pauses, stops, restarts and resumes the main screen so it checks again whether to ask.
        fun backToMain(): Dialog? {
            c.pause().stop().restart().resume()
            idle()
            return rateDialog()
        }
        ReviewAction.activityHappenned(app, ReviewAction.ActivityType.WORKOUT_COMPLETED)
        // The fourth workout brings the question, and Later puts it off, so the next return shows
        // nothing.
        backToMain()!!.findViewById<View>(R.id.drLater).performClick()
        assertNull("put off", backToMain())
        // The show time 72 hours back no longer blocks. The last activity, 181 seconds back, is
        // then too old, so nothing shows.
        prefs.edit().putLong("rateLastShowTime", System.currentTimeMillis() - 72 * 3_600_000L).apply()
        prefs.edit().putLong("activityHappennedTimeX", System.currentTimeMillis() - 181_000L).apply()
        assertNull("only right after an activity", backToMain())
        // A new measurement counts as a fresh activity, so the question comes back, and Never
        // marks the app as rated.
        ReviewAction.activityHappenned(app, ReviewAction.ActivityType.NEW_MEASUREMENT)
        backToMain()!!.findViewById<View>(R.id.drNever).performClick()
        assertTrue(TimeSettings.isRatedBefore(app))
        // Even with the last show time reset to 0, the rated mark alone keeps the question away.
        prefs.edit().putLong("rateLastShowTime", 0).apply()
        assertNull("never again", backToMain())
    }

    @Test
    fun rateFromSettingsGoesToTheStoreOrAsksForStars() {
        val main = main().get()
        // Before the trigger is enabled, rating goes straight to the store page and records
        // rateShowMode 2.
        click(settings(main), "prefrateapp")
        assertEquals("market://details?id=taltelin.mfat", shadowOf(main).nextStartedActivity.dataString)
        assertEquals(2, prefs.getInt("rateShowMode", 0))

        // after a workout, two hours after the first start: the stars, and a low rating asks why
        prefs.edit().putString("setAppFirstStartTimeTime", hoursAgo(2)).apply()
        // With the trigger enabled and two hours since the first start, rating opens the star
        // dialog instead.
        taltelin.mfat.classes.rate.PreRate.setRateTriggerEnabled(app)
        click(settings(main), "prefrateapp")
        val stars = ShadowDialog.getLatestDialog()
        // Two stars picks the rate_2t text.
        stars.findViewById<RatingBar>(R.id.dr2Rating).rating = 2f
        assertEquals(app.getString(R.string.rate_2t), text(stars.window!!.decorView, R.id.dr2T1))
        // Rate with a low rating opens the review dialog with its checkboxes visible.
        stars.findViewById<View>(R.id.dr2Rate).performClick()
        idle()
        val review = ShadowDialog.getLatestDialog()
        assertEquals(View.VISIBLE, review.findViewById<View>(R.id.drvCheckBoxes).visibility)
        review.findViewById<TextView>(R.id.drvText).text = "More stretching"
        // Only the third of the four checkboxes is ticked, so the body ends with " (0010)" after
        // the typed text.
        review.findViewById<android.widget.CheckBox>(R.id.drvV3).isChecked = true
        review.findViewById<View>(R.id.drvSend).performClick()
        // The mail is sent through a chooser, and the real message intent sits in its
        // EXTRA_INTENT.
        val mail = shadowOf(main).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val body = mail.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(body.startsWith("More stretching") && body.endsWith(" (0010)"))

        click(settings(main), "prefrateapp")
        val five = ShadowDialog.getLatestDialog()
        // Five stars goes to the store page instead of the review dialog.
        five.findViewById<RatingBar>(R.id.dr2Rating).rating = 5f
        five.findViewById<View>(R.id.dr2Rate).performClick()
        assertEquals("market://details?id=taltelin.mfat", shadowOf(main).nextStartedActivity.dataString)
    }

    @Test
    fun shareSendsTheAppLink() {
        val main = main().get()
        // Share opens a chooser wrapping a plain-text send that carries the share text, the store
        // link and a subject.
        click(settings(main), "prefshare")
        val chooser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("text/plain", send.type)
        val text = send.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text.contains(app.getString(R.string.ShareAppText)))
        assertTrue(text.contains("https://play.google.com/store/apps/details?id=taltelin.mfat"))
        assertNotNull(send.getStringExtra(Intent.EXTRA_SUBJECT))
    }
}
