/*
 * Hosts a screen whose toolbar and bottom menu are both wired to one NavController found in the
 * ahFragments container. Callers open it through start, which passes a page index as an extra, and
 * an index of 1 preselects the hnav2 menu item. Up, the home button, finish and back all close the
 * activity with an exit animation pair that mirrors the one start uses on entry.
 */
package taltelin.mfat

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.setupWithNavController
import taltelin.mfat.databinding.ActivityHistoryBinding

class History : AppCompatActivity() {
    private lateinit var binding: ActivityHistoryBinding
    private var navController: NavController? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.ahiToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        navController = Navigation.findNavController(this, R.id.ahFragments)
        // An empty top-level destination set puts an Up arrow on every destination; when the
        // NavController cannot navigate up, the fallback calls onSupportNavigateUp, which finishes
        // the activity.
        val appBarConfiguration = AppBarConfiguration.Builder(setOf<Int>())
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener {
                onSupportNavigateUp()
            }.build()
        binding.ahiToolbar.setupWithNavController(navController!!, appBarConfiguration)
        NavigationUI.setupWithNavController(binding.ahMenu, navController!!)
        val extras = intent?.extras
        if (extras != null) {
            // getInt returns 0 when the key is missing, so only an explicit 1 switches pages and
            // any other value keeps the menu's default item.
            val activePage = extras.getInt(ACTIVE_PAGE)
            if (activePage == 1) {
                binding.ahMenu.selectedItemId = R.id.hnav2
            }
        }
    }


    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        private const val ACTIVE_PAGE = "ACTIVE_PAGE"
        fun start(activity: Activity, activePage: Int) {
            val intent = Intent(activity, History::class.java)
            intent.putExtra(ACTIVE_PAGE, activePage)
            activity.startActivity(intent)
            // Called right after startActivity so these enter and exit animations apply to this
            // transition.
            activity.overridePendingTransition(R.anim.from_right_new, R.anim.left_out_new)
        }
    }
    override fun finish() {
        super.finish()
        this.overridePendingTransition(R.anim.from_left_new, R.anim.right_out_new)
    }
    override fun onBackPressed() {
        super.onBackPressed()
        this.overridePendingTransition(R.anim.from_left_new, R.anim.right_out_new)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Returning true lets the options menu show without adding any items to it.
        return true
    }
}
