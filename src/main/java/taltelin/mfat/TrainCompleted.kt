/*
 * Shows the summary screen after a workout. The caller passes duration, exercise count, calories,
 * program id and a sound flag as intent extras through start, and onCreate reads them into the
 * bound layout. onCreate also builds the heading from the program name when the id is positive and
 * offers measurement and notification shortcuts. It then calls the review, money, notification
 * permission, ad, auto-notify and rate helpers. Sounds is created only when the flag is set and is
 * closed in onDestroy. finish and finishAnim both close the screen and differ only in slide
 * direction.
 */
package taltelin.mfat

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import taltelin.mfat.classes.ads.Ads
import taltelin.mfat.classes.money.MoneyShower
import taltelin.mfat.classes.notifications.AutoNotify
import taltelin.mfat.classes.notifications.NotificationClass
import taltelin.mfat.classes.notifications.NotificationDialog
import taltelin.mfat.classes.program.Complex
import taltelin.mfat.classes.rate.PreRate
import taltelin.mfat.classes.rate.ReviewAction
import taltelin.mfat.classes.training.Sounds
import taltelin.mfat.classes.workout.ComplexTrain
import taltelin.mfat.databinding.ActivityTrainCompletedBinding
import taltelin.mfat.helpers.LocaleHelper
import taltelin.mfat.helpers.MPermissions
import taltelin.mfat.helpers.Utils

class TrainCompleted : AppCompatActivity() {

    companion object {
        const val CCID = "CCID"
        const val EXERCISES = "EXERCISES"
        const val CALORY = "CALORY"
        const val TIME = "TIME"
        const val hasSound = "hasSound"

        /**
         * Calories arrive as a Float but are stored as an Int by truncation, so 212.9 becomes 212.
         * onCreate reads the value back with getInt, so both sides must keep the Int type.
         */
        fun start(activity: Activity, ccid: Int, exercises: Int, time: Int, calory: Float, hasS: Boolean) {
            val intent = Intent(activity, TrainCompleted::class.java)
            intent.putExtra(CCID, ccid)
            intent.putExtra(EXERCISES, exercises)
            intent.putExtra(CALORY, calory.toInt())
            intent.putExtra(TIME, time)
            intent.putExtra(hasSound, hasS)
            activity.startActivity(intent)
            activity.overridePendingTransition(R.anim.from_right_new, R.anim.left_out_new)
        }
    }

    private lateinit var binding: ActivityTrainCompletedBinding
    var sounds : Sounds? = null;
    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity starts. The callback is empty, so the result of the request is ignored.
     */
    val notificationPermission = registerForActivityResult(ActivityResultContracts.RequestPermission()){}
    override fun onCreate(savedInstanceState: Bundle?) {

        // Draw behind a transparent status bar
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        // These window calls run before super.onCreate and before setContentView, because feature
        // requests are rejected once content is set.
        supportRequestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT

        super.onCreate(savedInstanceState)

        binding = ActivityTrainCompletedBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.atcToolbar)
        title = ""
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Missing extras or a false flag leave sounds null, and onDestroy tolerates that through
        // its safe call.
        if (intent != null && intent.extras != null && intent.extras!!.getBoolean(hasSound)) {
            sounds = Sounds(this, true)
        }
        // getInt already returns 0 for an absent key, so the elvis fallback only covers a null
        // intent or null extras.
        binding.atdLength.text = Utils.getTimeWrite(intent?.extras?.getInt(TIME)?:0)
        binding.atdActNum.text = "" + (intent?.extras?.getInt(EXERCISES)?:0)
        binding.atdCalories.text = "" + (intent?.extras?.getInt(CALORY)?:0)
        // This local shadows the activity title cleared above. The heading defaults to the custom
        // program string.
        var title: String = getString(R.string.customProgram)
        intent?.extras?.getInt(CCID)?.let {
            // Only positive ids look up a program, and 0 or a missing id keeps the default. For a
            // match the heading becomes the complex name, a comma and the short name.
            if (it > 0){
                val t = ComplexTrain(this, it)
                title = Complex(this,t.ccid).name + ", " + t.shortName
            }
        }
        binding.atdL1Comment.text = getString(R.string.atcComment) + " " + title
        binding.atdFinish.setOnClickListener { finish() }
        // Opens AddMeasure with -1, then closes this screen with the forward slide instead of the
        // backward one.
        binding.atdL4.setOnClickListener {
            AddMeasure.start(this,-1)
            finishAnim()
        }
        setNotifData()
        ReviewAction.activityHappenned(this, ReviewAction.ActivityType.WORKOUT_COMPLETED);
        MoneyShower(this).conditionToShowCompleted()
        MPermissions.isNeedRequestNotifPermission(this,object : MPermissions.RequestPermissionResultant{
            override fun request() {
                this@TrainCompleted.notificationPermission.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        })
        Ads(this).showBigBannerAlways(false)
        AutoNotify.setNotifyPlusDay(this)
        PreRate.setRateTriggerEnabled(this)
    }
    override fun onDestroy() {
        super.onDestroy()
        sounds?.let { it.close() }
    }

    /**
     * Hides the notification row when notifications already exist. Otherwise tapping the row opens
     * NotificationDialog with -1, and this screen finishes once the dialog reports its result.
     */
    private fun setNotifData() {
        if (NotificationClass.hasNotifications(this)) {
            binding.atdL5.visibility = View.GONE
        } else {
            binding.atdL5.visibility = View.VISIBLE
            binding.atdL5.setOnClickListener {
                NotificationDialog(this, -1,  object : NotificationDialog.NotifResult{
                    override fun resultant() {
                        finish()
                    }
                })
            }
        }
    }

    /**
     * Every close path, including back and Up, runs through here and plays the backward slide.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.from_left_new, R.anim.right_out_new)
    }
    /**
     * Calls super.finish directly to skip the override's backward animation and play the forward
     * slide instead.
     */
    fun finishAnim() {
        super.finish()
        overridePendingTransition(R.anim.from_right_new, R.anim.left_out_new)
    }

    override fun onBackPressed() {
        finish()
    }

    /**
     * Returns true without inflating anything, so the toolbar shows no menu items besides Up.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> { // Respond to the action bar's Up/Home button
                finish()
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun attachBaseContext(newBase: Context) {
        // The base context is wrapped by LocaleHelper before attaching, so resources load for its
        // locale.
        super.attachBaseContext(LocaleHelper.onAttach(newBase))
    }
}
