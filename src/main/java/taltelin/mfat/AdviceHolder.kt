/*
 * Shows the unlocked advice entries as swipeable pages in a ViewPager, in the app's chosen locale.
 * onCreate builds an AdviceManager, reads once whether new advice is pending, and gives the pager
 * a Tabs adapter. Tabs takes its page count and "new" badges from adviceManager.adviceOpen and
 * that flag. When new advice is pending, the pager opens on the newest unlocked entry. Leaving
 * through finish clears the stored flag, so later launches show no badges, and start and finish
 * play mirrored slide animations.
 */
package taltelin.mfat

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import taltelin.mfat.classes.AdviceManager
import taltelin.mfat.databinding.ActivityAdviceHolderBinding
import taltelin.mfat.helpers.LocaleHelper
import taltelin.mfat.helpers.MUtils2

class AdviceHolder() : AppCompatActivity() {
    private lateinit var binding: ActivityAdviceHolderBinding
    lateinit var adviceManager : AdviceManager
    /**
     * Read once in onCreate and used by Tabs for both the start page and the badges; it is not
     * re-read after finish clears the stored flag.
     */
    var hasNewAdvice : Boolean = false

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(base))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAdviceHolderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.aadvToolbar)
        if (supportActionBar!= null){
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }
        setTitle(R.string.advice)
        adviceManager = AdviceManager(this)
        hasNewAdvice = AdviceManager.hasNewAdvice(this)
        // Lets neighbouring pages draw into the pager's padding, so parts of them stay visible
        // beside the current page.
        binding.aadvPager.clipToPadding = false
        binding.aadvPager.setPageTransformer(false, MUtils2.pageTransformer() )
        binding.aadvPager.setAdapter(Tabs(supportFragmentManager))
        if (hasNewAdvice){
            // With adviceOpen 2, both of the first pages are badged (see getItem), so the pager
            // starts at the first one; otherwise it opens on the last unlocked entry, e.g.
            // adviceOpen 5 selects page 4.
            if (adviceManager.adviceOpen == 2) {
                binding.aadvPager.setCurrentItem(0)
            } else {
                binding.aadvPager.setCurrentItem((adviceManager.adviceOpen - 1))
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Returning true shows the menu even though nothing is inflated; the toolbar's up arrow
        // still reaches onOptionsItemSelected as android.R.id.home.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home){
            finish()
            true
        }
        else super.onOptionsItemSelected(item)
    }

    override fun finish() {
        // Clearing the stored flag before finishing means the next launch reads hasNewAdvice as
        // false.
        AdviceManager.setHasNewAdvice(this, false)
        super.finish()
        overridePendingTransition(R.anim.from_left_new, R.anim.right_out_new)
    }
    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.from_left_new, R.anim.right_out_new)
    }

    /**
     * Pages 0 to adviceOpen - 1 are advice entries, and page adviceOpen is the "more" page. At
     * adviceOpen advice_total_count the count stops there, so no "more" page exists.
     */
    inner class Tabs(fm: FragmentManager) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getItem(position: Int): Fragment {
            // Index adviceOpen is the "more" page; other pages are entries, badged only while
            // hasNewAdvice holds and either adviceOpen is 2 (pages 0 and 1) or the page is the
            // last entry, e.g. adviceOpen 4 badges page 3 only.
            return if (position == adviceManager.adviceOpen){
                AdviceViewMore.init()
            } else AdviceView.init(position,
                    (adviceManager.adviceOpen == 2 || position == adviceManager.adviceOpen - 1) && hasNewAdvice)
        }

        override fun getCount(): Int {
            // Below the total, e.g. adviceOpen 3 gives 4 pages: three entries plus the "more"
            // page.
            return if (adviceManager.adviceOpen == AdviceManager.advice_total_count) AdviceManager.advice_total_count
            else adviceManager.adviceOpen + 1
        }

        override fun getItemPosition(`object`: Any): Int {
            // POSITION_NONE makes the adapter rebuild every page on notifyDataSetChanged instead
            // of keeping existing fragments.
            return POSITION_NONE
        }


    }
companion object{
            /**
             * Opens the screen from another activity with a slide in from the right, the reverse
             * of the exit animation in finish.
             */
            fun start(activity: Activity){
                activity.startActivity(Intent(activity, AdviceHolder::class.java))
                activity.overridePendingTransition(R.anim.from_right_new, R.anim.left_out_new)
            }
}
}
