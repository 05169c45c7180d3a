/*
 * Hosts the app's main screen: a navigation drawer either swaps the fragment shown in the main
 * frame or launches another screen, while onCreate runs startup tasks and hooks up native-ad and
 * subscription callbacks. The shared state is menuSelected, where 1 means home is shown, 2 means
 * another fragment is shown in place, and -2 means a separate screen was launched. onStart and
 * onBackPressed read menuSelected to decide whether to rebuild home. Each in-place switch first
 * removes every tracked fragment through hideAllFrags, then replaces the main frame and keeps a
 * reference to the new fragment. A change to the language preference restarts the app, and pro
 * status is synced from the Adapty profile into Money.
 */
package taltelin.mfat

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager.getDefaultSharedPreferences
import com.adapty.Adapty
import com.adapty.utils.AdaptyResult
import com.appodeal.ads.Appodeal
import com.appodeal.ads.NativeAd
import com.appodeal.ads.NativeCallbacks
import com.google.android.material.navigation.NavigationView
import java.util.ArrayList
import taltelin.mfat.classes.AdviceManager
import taltelin.mfat.classes.Dialogs
import taltelin.mfat.classes.achievements.AchVerifier
import taltelin.mfat.classes.achievements.AchViewer
import taltelin.mfat.classes.ads.Ads
import taltelin.mfat.classes.ads.AdsMain
import taltelin.mfat.classes.ads.DialogExit
import taltelin.mfat.classes.money.Money
import taltelin.mfat.classes.money.MoneyShower
import taltelin.mfat.classes.notifications.AutoNotify
import taltelin.mfat.classes.notifications.NorificationsSetter
import taltelin.mfat.classes.rate.PreRate
import taltelin.mfat.databinding.ActivityMainBinding
import taltelin.mfat.db.PDBHelper
import taltelin.mfat.helpers.LocaleHelper
import taltelin.mfat.helpers.Utils

class MainActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener,
    SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Always assigned a Home2 by showHome, which is why the native-ad callback and updateHome can
     * cast it to Home2.
     */
    var home: Fragment? = null
    lateinit var adsMain: AdsMain
    var settings: Fragment? = null
    var activitis: Fragment? = null
    var achievements: Fragment? = null
    var notifications: Fragment? = null
    private var statistics: Fragment? = null
    private var pf: Fragment? = null
    /**
     * Drawer item handling sets this to -1 first, so an item id that matches no branch leaves -1,
     * which onStart treats like an in-place fragment and does not replace.
     */
    private var menuSelected = 1
    /**
     * Set true in onDestroy and cleared in onResume; the Adapty callbacks check it so they do not
     * write pro state for a destroyed activity.
     */
    var isDestroued = false

    /**
     * Inflated on first access, which is the setContentView call in onCreate.
     */
    private val binding by lazy {
        ActivityMainBinding.inflate(layoutInflater)
    }

    override fun attachBaseContext(base: Context) {
        // Passing the base context through LocaleHelper lets resources of this activity follow the
        // chosen language.
        super.attachBaseContext(LocaleHelper.onAttach(base))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)

        PDBHelper.update(this@MainActivity)
        Ads.registerFirstAppStart(this@MainActivity)
        PreRate.setAppFirstStartTime(this@MainActivity)
        AdviceManager.openAdvice(this@MainActivity)
        NorificationsSetter.setAllNotificationsUpdated(this@MainActivity)
        AutoNotify.setNotify(this@MainActivity, true)
        MoneyShower(this@MainActivity).conditionToShowClear()

        // Ties the drawer to the toolbar's navigation button, and syncState makes the indicator
        // match the drawer's current open or closed state.
        val toggle = ActionBarDrawerToggle(
            this,
            binding.drawerLayout,
            binding.toolbar,
            R.string.ok,
            R.string.ok
        )
        binding.drawerLayout.addDrawerListener(toggle)
        toggle.syncState()
        binding.navView.setNavigationItemSelectedListener(this)

        // Read only once here, so if checkForPro later changes pro status, this item's visibility
        // does not change until the activity is created again.
        binding.navView.menu.findItem(R.id.nav_pro).isVisible = !Money.isProEnabled(this)
        binding.navView.setCheckedItem(R.id.nav_main)
        binding.navView.menu.findItem(R.id.nav_sovety).isVisible =
            resources.getBoolean(R.bool.ideaIsVisible)
        // A missing value also reads as "1" and is written explicitly. This happens before the
        // listener is registered below, so the write cannot reach onSharedPreferenceChanged and
        // trigger a restart.
        if (getDefaultSharedPreferences(this@MainActivity).getString(
                "prefLanguages",
                "1"
            ) == "1"
        ) {
            getDefaultSharedPreferences(this@MainActivity).edit().putString("prefLanguages", "1")
                .apply()
        }
        // onResume registers the listener again and onPause removes it, so a language change made
        // while paused does not restart the app.
        getDefaultSharedPreferences(this).registerOnSharedPreferenceChangeListener(this)

        // Must be assigned before setNativeCallbacks, which reads adsMain.
        adsMain = AdsMain(this)
        setNativeCallbacks()
        checkForPro()
    }

    override fun onDestroy() {
        super.onDestroy()
        isDestroued = true
    }

    /**
     * Registers the native-ad callbacks only when adsMain reports no pro. When an ad loads and
     * needUpdateNativeOnstart is set, the flag is cleared before the home check, so it is consumed
     * even if home is not attached at that moment.
     */
    private fun setNativeCallbacks() {
        val adsMain = adsMain
        if (adsMain == null || !adsMain.hasPro) {
            Appodeal.setNativeCallbacks(object : NativeCallbacks {
                override fun onNativeLoaded() {
                    if (this@MainActivity.adsMain != null && this@MainActivity.adsMain.needUpdateNativeOnstart) {
                        if (this@MainActivity.adsMain != null) this@MainActivity.adsMain.needUpdateNativeOnstart =
                            false
                        val fr = home as Home2?
                        if (fr != null && fr.isAdded) {
                            fr.showAdsUpdate()
                        }
                    }
                }

                override fun onNativeFailedToLoad() {}
                override fun onNativeShown(nativeAd: NativeAd) {}
                override fun onNativeShowFailed(nativeAd: NativeAd) {}
                override fun onNativeClicked(nativeAd: NativeAd) {}
                override fun onNativeExpired() {}
            })
        }
    }

    /**
     * Ids of newly completed achievements, filled in each onStart and consumed from the front by
     * showCompletedAch.
     */
    private var achData: ArrayList<Int>? = null
    /**
     * Handles back in three cases. An open drawer is closed first. Any state other than home (2,
     * -1 or -2) returns to a fresh home. On home, the app exits only when the exit dialog reports
     * shouldExit.
     */
    override fun onBackPressed() {
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) binding.drawerLayout.closeDrawer(
            GravityCompat.START
        ) else if (menuSelected != 1) {
            hideAllFrags()
            title = getString(R.string.app_name)
            binding.navView.setCheckedItem(R.id.nav_main)
            showHome()
        } else {
            DialogExit(this, object : DialogExit.DialogExitResult {
                override fun result(shouldExit: Boolean) {
                    if (shouldExit) {
                        super@MainActivity.onBackPressed()
                    }
                }
            })
        }
    }

    override fun onStart() {
        super.onStart()

        // Runs on every start, before the achievement check and before any home rebuild.
        Dialogs(this)
        achData = AchVerifier.verifyGet(this@MainActivity)
        showCompletedAch()

        // Home is rebuilt only when it was already shown (1) or when the user is returning from a
        // launched screen (-2). For example, after choosing nav_pok, menuSelected is -2, so coming
        // back replaces the old frame with a new Home2 and checks the home item. An in-place
        // fragment (2) is kept.
        if (menuSelected != 1 && menuSelected != -2) {
            return
        }
        hideAllFrags()
        binding.navView.setCheckedItem(R.id.nav_main)
        showHome()
    }

    /**
     * Shows one achievement at a time. The viewer's callback drops the shown id, recurses for the
     * next one and refreshes home, so a list of three ids produces three dialogs in sequence. A
     * null or empty list shows nothing.
     */
    private fun showCompletedAch() {
        if (achData != null) {
            if (achData!!.size > 0) {
                AchViewer.init(
                    this@MainActivity,
                    achData!![0], ""
                ) {
                    if (achData != null) {
                        if (achData!!.size > 0) {
                            achData!!.removeAt(0)
                            showCompletedAch()
                            updateHome()
                        }
                    }
                }
            }
        }
    }

    /**
     * Skipped when home is null or not attached, so a completed-achievement callback that arrives
     * while another fragment is shown does nothing here.
     */
    private fun updateHome() {
        val fr = home as Home2?
        if (fr != null && fr.isAdded) fr.updatePrograms()
    }

    /**
     * Public route into the same state as the nav_act drawer item. The drawer item is checked here
     * because no drawer tap did it.
     */
    fun selectExercises() {
        hideAllFrags()
        menuSelected = 2
        activitis = Activitys()
        supportFragmentManager.beginTransaction()
            .replace(R.id.mainFrame, activitis!!)
            .commit()
        binding.navView.setCheckedItem(R.id.nav_act)
    }

    /**
     * Does not remove earlier fragments itself, so callers run hideAllFrags first. A new Home2 is
     * created on every call rather than reused.
     */
    private fun showHome() {
        title = getString(R.string.app_name)
        menuSelected = 1
        home = Home2()
        supportFragmentManager.beginTransaction()
            .replace(R.id.mainFrame, home!!)
            .commit()
    }

    /**
     * Branches that set -2 launch a separate screen without touching the main frame, so the
     * current fragment stays until onStart rebuilds home. The drawer is closed in every case, and
     * returning true marks the item as selected.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        menuSelected = -1
        when (id) {
            R.id.nav_main -> {
                hideAllFrags()
                showHome()
            }

            R.id.nav_notif -> {
                hideAllFrags()
                menuSelected = 2
                notifications = Notifications()
                supportFragmentManager.beginTransaction()
                    .replace(R.id.mainFrame, notifications!!)
                    .commit()
            }

            R.id.nav_stat -> {
                hideAllFrags()
                menuSelected = 2
                statistics = Statistics()
                supportFragmentManager.beginTransaction()
                    .replace(R.id.mainFrame, statistics!!)
                    .commit()
            }

            R.id.nav_act -> {
                hideAllFrags()
                menuSelected = 2
                activitis = Activitys()
                supportFragmentManager.beginTransaction()
                    .replace(R.id.mainFrame, activitis!!)
                    .commit()
            }

            R.id.nav_achievements -> {
                hideAllFrags()
                menuSelected = 2
                achievements = AchievementsList()
                supportFragmentManager.beginTransaction()
                    .replace(R.id.mainFrame, achievements!!)
                    .commit()
            }

            R.id.nav_settings -> {
                hideAllFrags()
                menuSelected = 2
                pf = Settings()
                supportFragmentManager.beginTransaction()
                    .replace(R.id.mainFrame, pf!!)
                    .commit()
            }

            R.id.nav_measurement -> {
                menuSelected = -2
                AddMeasure.start(this@MainActivity, -1)
            }

            R.id.nav_pok -> {
                menuSelected = -2
                History.start(this@MainActivity, 0)
            }

            R.id.nav_pro -> {
                menuSelected = -2
                Money2.start(this)
            }

            R.id.nav_sovety -> {
                menuSelected = -2
                AdviceHolder.start(this@MainActivity)
            }

            R.id.nav_calc -> {
                menuSelected = -2
                Calculators.Start(this@MainActivity)
            }
        }
        binding.drawerLayout.closeDrawer(GravityCompat.START)
        return true
    }

    /**
     * Each tracked fragment is removed in its own transaction and its reference nulled. The
     * commits are queued, so these removals run before the replace that the caller commits
     * afterwards.
     */
    private fun hideAllFrags() {
        if (settings != null) {
            supportFragmentManager.beginTransaction().remove(settings!!).commit()
            settings = null
        }
        if (activitis != null) {
            supportFragmentManager.beginTransaction().remove(activitis!!).commit()
            activitis = null
        }
        if (achievements != null) {
            supportFragmentManager.beginTransaction().remove(achievements!!).commit()
            achievements = null
        }
        if (notifications != null) {
            supportFragmentManager.beginTransaction().remove(notifications!!).commit()
            notifications = null
        }
        if (statistics != null) {
            supportFragmentManager.beginTransaction().remove(statistics!!).commit()
            statistics = null
        }
        if (home != null) {
            supportFragmentManager.beginTransaction().remove(home!!).commit()
            home = null
        }
        if (pf != null) {
            supportFragmentManager.beginTransaction().remove(pf!!).commit()
            pf = null
        }
    }

    override fun onResume() {
        super.onResume()
        getDefaultSharedPreferences(this).registerOnSharedPreferenceChangeListener(this)
        isDestroued = false
    }

    override fun onPause() {
        super.onPause()
        getDefaultSharedPreferences(this).unregisterOnSharedPreferenceChangeListener(this)
    }

    /**
     * Keys other than prefLanguages are ignored.
     */
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String) {
        if (key == "prefLanguages") {
            Utils.restartApp(this)
        }
    }

    /**
     * Applies one rule in two places: the one-time profile fetch and the listener for later
     * profile updates. If the "premium" access level is active, pro is enabled with its vendor
     * product id, or an empty string if that id is absent; otherwise pro is disabled. A fetch
     * error changes nothing, so Money keeps its stored state.
     */
    private fun checkForPro() {
        Adapty.getProfile { result ->
            when (result) {
                is AdaptyResult.Success -> {
                    if (!isDestroued) {
                        val profile = result.value
                        if (profile.accessLevels["premium"]?.isActive == true) {
                            Money.setProEnabled(
                                this@MainActivity,
                                profile.accessLevels["premium"]?.vendorProductId ?: ""
                            )
                        } else {
                            Money.setProDisabled(this@MainActivity)
                        }
                    }
                }

                is AdaptyResult.Error -> {
                }
            }
        }


        Adapty.setOnProfileUpdatedListener { profile ->
            if (!isDestroued) {
                if (profile.accessLevels["premium"]?.isActive == true) {
                    Money.setProEnabled(
                        this@MainActivity,
                        profile.accessLevels["premium"]?.vendorProductId ?: ""
                    )
                } else {
                    Money.setProDisabled(this@MainActivity)
                }
            }
        }
    }

    /**
     * Registered when the activity is constructed, before it starts, which
     * registerForActivityResult requires. The result callback is empty, so the outcome of the
     * permission request is not acted on here.
     */
    val notificationPermission: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { }

    companion object {
        /**
         * Starts MainActivity from the given activity with a plain intent and no extra flags.
         */
        fun start(activity: Activity) {
            val intent = Intent(activity, MainActivity::class.java)
            activity.startActivity(intent)
        }
    }
}
