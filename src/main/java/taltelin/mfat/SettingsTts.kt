/*
 * Opens the voice settings screen. start launches it with a slide-in from the right, and onCreate
 * makes the toolbar the action bar with an up arrow and places SettingsTtsF into stParent. The up
 * arrow calls finish, which plays the matching slide-out.
 */
package taltelin.mfat

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import taltelin.mfat.databinding.ActivitySettingsTtsBinding
import taltelin.mfat.helpers.LocaleHelper

/**
 * Hosts the voice settings (SettingsTtsF) under a toolbar.
 */
class SettingsTts : AppCompatActivity() {
    private lateinit var binding: ActivitySettingsTtsBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingsTtsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.astToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // This runs only on a first start. After a recreation the fragment manager restores the
        // fragment itself, and replacing it again would build a new one and drop the restored one.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.stParent, SettingsTtsF()).commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Every finish plays this slide-out, including the one from the up arrow.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.from_left_new, R.anim.right_out_new)
    }

    /**
     * Resources of this activity resolve through the context that LocaleHelper.onAttach returns.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase))
    }

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, SettingsTts::class.java))
            activity.overridePendingTransition(R.anim.from_right_new, R.anim.left_out_new)
        }
    }
}
