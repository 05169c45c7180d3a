/*
 * Hosts the photo album screen and shows either a list of all photos or a two-photo comparison in
 * the pgMainView container. A boolean stored under "getPgMode" in the "myprefs" shared preferences
 * picks the mode. load() reads it on every onStart and again after the style menu item flips it.
 * It then replaces the container's fragment and drops the reference to the other one. Opening and
 * leaving the screen use paired slide animations.
 */
package taltelin.mfat

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import taltelin.mfat.databinding.ActivityPhotoGalleryBinding
import taltelin.mfat.helpers.LocaleHelper

class PhotoGallery : AppCompatActivity() {

    /**
     * After load(), at most one of list and compare is non-null, because each loader removes and
     * clears the other before creating its own.
     */
    var list: PhotoGalleryList? = null
    var compare: PhotoGalleryCompare? = null
    private lateinit var binding: ActivityPhotoGalleryBinding

    companion object {
        /**
         * overridePendingTransition must come right after startActivity so that the slide applies
         * to this launch.
         */
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, PhotoGallery::class.java))
            activity.overridePendingTransition(R.anim.from_right_new, R.anim.left_out_new)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPhotoGalleryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.apgToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setTitle(R.string.photo_album)
    }

    override fun onStart() {
        super.onStart()
        // Reloading on every start builds a fresh fragment, so returning from AddMeasure shows
        // data that includes any new or edited measurement.
        load()
    }

    fun load(){
        if(isPgAll()) loadAll()
        else loadTwo()
    }

    /**
     * A new PhotoGalleryCompare is created even if one is already shown; replace then swaps out
     * whatever occupies the container.
     */
    private fun loadTwo(){
        if(list != null){
            supportFragmentManager.beginTransaction().remove(list!!).commit()
            list = null
        }
        compare = PhotoGalleryCompare.init()

        supportFragmentManager.beginTransaction()
            .replace(R.id.pgMainView, compare!!)
            .commit()
    }

    private fun loadAll(){
        if(compare != null){
            supportFragmentManager.beginTransaction().remove(compare!!).commit()
            compare = null
        }
        list = PhotoGalleryList.init()
        supportFragmentManager.beginTransaction()
            .replace(R.id.pgMainView, list!!)
            .commit()
    }

    /**
     * Defaults to false, so the comparison view is shown until the preference is first written.
     */
    private fun isPgAll() : Boolean{
        return getSharedPreferences("myprefs", MODE_PRIVATE).getBoolean("getPgMode", false)
    }

    private fun switshPgMode(){
        // apply() updates the in-memory preferences at once, so the isPgAll() calls that follow in
        // onOptionsItemSelected already see the flipped value.
        getSharedPreferences("myprefs", MODE_PRIVATE).edit().putBoolean("getPgMode", !isPgAll()).apply()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_photo_gallery, menu)
        // The icon depends on the stored mode: the pa_menu_all2 drawable is used while the
        // comparison view is active, and pa_menu_two2 otherwise.
        menu.findItem(R.id.menu_pa_style).setIcon(if(!isPgAll()) R.drawable.pa_menu_all2 else R.drawable.pa_menu_two2)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {android.R.id.home -> {
                finish()
                true
            }
            R.id.menu_pa_add -> { AddMeasure.start(this, -1); true }
            R.id.menu_pa_style -> {
                switshPgMode()
                // The menu is not inflated again, so the icon is updated here directly to match
                // the new mode before the fragment is swapped.
                item.setIcon(if(!isPgAll()) R.drawable.pa_menu_all2 else R.drawable.pa_menu_two2)
                load()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun attachBaseContext(base: Context) {
        // The base context goes through LocaleHelper before reaching super, so the activity's
        // resources come from the context it returns.
        super.attachBaseContext(LocaleHelper.onAttach(base))
    }
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.from_left_new, R.anim.right_out_new)
    }
    /**
     * Back navigation uses the same reverse slide as finish().
     */
    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.from_left_new, R.anim.right_out_new)
    }
}
