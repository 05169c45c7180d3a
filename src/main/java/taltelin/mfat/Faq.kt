/*
 * Shows a list of questions and answers with a custom divider, and FaqListAdapter picks the
 * content from the QMODE value sent by start. A toolbar menu opens a promo-code dialog. When the
 * dialog reports premium, pro is enabled for the first Money.SKU entry, a toast confirms it and
 * the app restarts. Opening and closing use opposite horizontal slide animations, and the base
 * context passes through LocaleHelper.
 */
package taltelin.mfat

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import taltelin.mfat.classes.money.DialogPromo
import taltelin.mfat.classes.money.Money
import taltelin.mfat.databinding.ActivityFaqBinding
import taltelin.mfat.helpers.FaqListAdapter
import taltelin.mfat.helpers.LocaleHelper
import taltelin.mfat.helpers.Utils

class Faq : AppCompatActivity() {
    private lateinit var binding: ActivityFaqBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFaqBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.afqToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val dividerItemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        val divider = ContextCompat.getDrawable(this, R.drawable.list_divider)
        // If the drawable can't be loaded, the decoration keeps its default divider.
        if (divider != null) {
            dividerItemDecoration.setDrawable(divider)
        }
        binding.afqList.addItemDecoration(dividerItemDecoration)
        // A start without extras, or without QMODE, gives mode 0.
        binding.afqList.adapter = FaqListAdapter(this, intent.extras?.getInt(QMODE,0) ?: 0)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_faq, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            R.id.menu_faq_promo ->{
                // The dialog reports its result through this callback, and false leaves everything
                // unchanged.
                DialogPromo(this) { hasPremium: Boolean ->
                    if (hasPremium) {
                        Money.setProEnabled(this, Money.SKU[0])
                        Utils.toast(this, getString(R.string.premiumToastActive))
                        // The restart comes after the change, so the app starts again with pro
                        // already set.
                        Utils.restartApp(this)
                    }
                }
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.from_left_new, R.anim.right_out_new)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.from_left_new, R.anim.right_out_new)
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase))
    }
    companion object{
        /**
         * mode travels in the intent as QMODE and is read back in onCreate.
         */
        fun start(activity: Activity, mode: Int){
            activity.startActivity(Intent(activity,Faq::class.java).putExtra(QMODE, mode))
            activity.overridePendingTransition(R.anim.from_right_new, R.anim.left_out_new)
        }
        const val QMODE = "QMODE"
    }
}
