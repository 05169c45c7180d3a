/*
 * Hosts three calculator screens in a swipeable pager with a tab strip, and opens and closes with
 * horizontal slide animations. onCreate builds the binding, toolbar and Calcs adapter and links
 * the tabs to the pager. onStart then gives each tab a tinted icon, which needs the tabs that
 * setupWithViewPager has already made. The base context passes through LocaleHelper first, so
 * resource strings follow its locale.
 */
package taltelin.mfat

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import java.util.Locale
import taltelin.mfat.databinding.ActivityCalculatorsBinding
import taltelin.mfat.helpers.LocaleHelper

class Calculators : AppCompatActivity() {
    private lateinit var binding: ActivityCalculatorsBinding
    /**
     * This is lateinit, so it must not be read before onCreate has run.
     */
    lateinit var calcs: Calcs

    private fun setTabs() {
        // API 23 added the themed overload of getColorStateList, so older devices fall back to the
        // overload without a theme.
        val iconTint = if (Build.VERSION.SDK_INT >= 23) resources.getColorStateList(R.color.tab_icon, theme) else resources.getColorStateList(R.color.tab_icon)
        val images = arrayOf(R.drawable.nav_calc, R.drawable.calc_fat, R.drawable.calc_calory)
        // The range 0..2 matches the three pages from Calcs.getCount. A tab that is missing comes
        // back null and is skipped.
        for (i in 0..2) {
            val tabAt = binding.calTabs.getTabAt(i)
            if (tabAt != null) {
                // The custom view is set before the icon so the icon lands in the tab_icon layout.
                tabAt.setCustomView(R.layout.tab_icon)
                tabAt.setIcon(images[i])
                val icon = tabAt.icon
                if (icon != null) {
                    // The icon is wrapped before tinting so the tint goes through DrawableCompat
                    // and also applies on older API levels; the wrapper is set back on the tab.
                    val d = DrawableCompat.wrap(icon)
                    DrawableCompat.setTintList(d, iconTint)
                    tabAt.icon = d
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        setTabs()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCalculatorsBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)
        setSupportActionBar(binding.calToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = resources.getString(R.string.nav_calc)

        calcs = Calcs(supportFragmentManager)
        binding.calVP.adapter = calcs
        // Creates one tab per adapter page, with titles from getPageTitle; setTabs relies on these
        // tabs existing.
        binding.calTabs.setupWithViewPager(binding.calVP)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        } else return super.onOptionsItemSelected(item)
    }

    /**
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the visible page, while its neighbours
     * stay started.
     */
    inner class Calcs(fm: FragmentManager) : FragmentStatePagerAdapter(
        fm,
        FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
    ) {
        override fun getCount(): Int {
            return 3
        }

        override fun getItem(position: Int): Fragment {
            return when (position) {
                // Any position other than 0 or 1 falls to the third calculator.
                0 -> CalculatorBmi.init()
                1 -> CalculatorFat.init()
                else -> CalculatorEat.init()
            }
        }

        override fun getPageTitle(position: Int): CharSequence {
            // The third title is upper-cased with the device default locale, while the first two
            // are used as stored.
            return when (position) {
                0 -> getString(R.string.calculatorsPage1)
                1 -> getString(R.string.calculatorsPage2)
                else -> getString(R.string.calories).uppercase(Locale.getDefault())
            }
        }

        /**
         * POSITION_NONE makes every page be rebuilt through getItem whenever notifyDataSetChanged
         * is called.
         */
        override fun getItemPosition(`object`: Any): Int {
            return POSITION_NONE
        }
    }

    /**
     * The closing animations mirror those set in Start, so the screen slides back the way it came.
     */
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

    /**
     * Returns true without inflating a menu, so the toolbar shows only the up arrow.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }
    companion object {
        @JvmStatic fun Start(activity: Activity) {
            activity.startActivity(Intent(activity, Calculators::class.java))
            activity.overridePendingTransition(R.anim.from_right_new, R.anim.left_out_new)
        }
    }
}
