/*
 * Runs the onboarding flow: five pages in a ViewPager, a Continue button that animates to the next
 * page, and on the last page an agreement text and a Start button that saves the weights and opens
 * MainActivity. Progress lives in the "myprefs" preferences: the furthest page reached is stored
 * so a relaunched activity reopens there, and flags record whether greetings are still due,
 * whether the policy was accepted and whether the flow is under way. onCreate restores the page
 * and wires the listener, next() either starts a fake-drag animation or completes the flow, and
 * onStop cancels any running drag.
 */
package taltelin.mfat

import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.animation.AccelerateInterpolator
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import taltelin.mfat.classes.achievements.AchVerifier
import taltelin.mfat.classes.measure.MData
import taltelin.mfat.classes.measure.Measure
import taltelin.mfat.databinding.ActivityGreetingsBinding
import taltelin.mfat.db.PDBHelper
import taltelin.mfat.helpers.LocaleHelper
import taltelin.mfat.helpers.Utils

class Greetings : AppCompatActivity() {
    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, Greetings::class.java))
            activity.overridePendingTransition(R.anim.from_right_new, R.anim.left_out_new)
        }

        /**
         * Returns true only on the first call: the stored default is true, and a true result is at
         * once overwritten with false, so every later call returns false.
         */
        fun needShowGreetings(activity: Activity): Boolean {
            val result = activity.getSharedPreferences("myprefs", Context.MODE_PRIVATE)
                .getBoolean("needShowGreetingsNew", true)
            if (result)
                activity.getSharedPreferences("myprefs", Context.MODE_PRIVATE).edit()
                    .putBoolean("needShowGreetingsNew", false).apply()
            return result
        }

        fun setAgreedWithPolicy(context: Context) {
            context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).edit()
                .putBoolean("agreedWithPolicy", true).apply()
        }



        /**
         * True from onCreate until next() completes the flow, so it stays true if the user leaves
         * partway through.
         */
        fun isInGreetingsFlow(context: Context): Boolean{
            return context.getSharedPreferences("myprefs", Context.MODE_PRIVATE)
                .getBoolean("isInGreetingsFlow", false)
        }
        fun setIsInGreetingsFlow(context: Context, isSo: Boolean){
            context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).edit()
                .putBoolean("isInGreetingsFlow", isSo).apply()
        }
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase))
    }

    private lateinit var binding: ActivityGreetingsBinding
    private var greetData: GreetData? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGreetingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        PDBHelper.update(this)
        AchVerifier.AchHapenned(this, 1)
        setIsInGreetingsFlow(this, true)
        greetData = GreetData(supportFragmentManager)
        binding.pager.adapter = greetData
        binding.dotsIndicator.setViewPager(binding.pager)

        // Restores the furthest page saved by setSliderPosition; 0 needs no change because the
        // pager starts there.
        val position = getSliderPosition()
        if (position > 0)
            binding.pager.currentItem = position

        // Passing true reverses the drawing order so the left page is drawn over the right one,
        // which DepthPageTransformer keeps in place while it shrinks and fades.
        binding.pager.setPageTransformer(true, DepthPageTransformer())

        // The last-page setup is repeated here because the page-change listener is added only
        // below, after currentItem is set, so onPageSelected does not run for the restored page.
        if (position == greetData!!.count - 1) {
            binding.agButtonNext.setText(R.string.start)
            binding.agAgrem.visibility = View.VISIBLE
            binding.dotsIndicator.visibility = View.INVISIBLE
            val agreement = Utils.fromHtml(getString(R.string.agAgreement))
            binding.agAgrem.text = agreement
            binding.agAgrem.movementMethod = LinkMovementMethod.getInstance()
        }
        binding.pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                activeSlider = position
                // Pages before the last show Continue and the dots; the last page hides the dots
                // but keeps their space (INVISIBLE) and shows the agreement with clickable links.
                if (activeSlider < greetData!!.count - 1) {
                    binding.agButtonNext.setText(R.string.continuMe)
                    binding.agAgrem.visibility = View.GONE
                    binding.dotsIndicator.visibility = View.VISIBLE
                } else {
                    binding.agButtonNext.setText(R.string.start)
                    binding.agAgrem.visibility = View.VISIBLE
                    binding.dotsIndicator.visibility = View.INVISIBLE
                    val agreement = Utils.fromHtml(getString(R.string.agAgreement))
                    binding.agAgrem.text = agreement
                    binding.agAgrem.movementMethod = LinkMovementMethod.getInstance()
                }
                // Called on every selection, but setSliderPosition stores only larger values.
                setSliderPosition(activeSlider)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        binding.agButtonNext.setOnClickListener {
            next()
        }
    }

    var activeSlider = 0
    override fun finish() {
        super.finish()
        // Uses the same animations as start and applies them on every exit, including back and
        // completion.
        overridePendingTransition(R.anim.from_right_new, R.anim.left_out_new)
    }

    /**
     * Defaults that next() saves at the end of the flow unless something sets these fields first.
     */
    var currentWeight = 80f
    var wishWeight = 75f
    /**
     * Back goes through finish so the exit transition plays; the saved page lets a later launch
     * resume where the user was.
     */
    override fun onBackPressed() {
        finish()
    }

    /**
     * On the last page (currentItem 4 of 5) it writes the wish weight and a Measure with
     * currentWeight, marks the policy accepted and the flow finished, then opens MainActivity and
     * closes this screen; on earlier pages it only animates forward.
     */
    fun next() {
        if (binding.pager.currentItem + 1 < greetData!!.count)
            animatePagerTransition()
        else {
            MData.setWishWeight(this, wishWeight)
            val m = Measure(this)
            m.weight = currentWeight
            m.save()
            setAgreedWithPolicy(this)
            setIsInGreetingsFlow(this, false)
            MainActivity.start(this)
            finish()
        }
    }

    /*
        sliding fragments
     */
    inner class GreetData(fm: FragmentManager) : FragmentStatePagerAdapter(
        fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getCount(): Int = 5
        /**
         * Positions 0 to 3 map to GScreen1 through GScreen4; position 4, and any other value,
         * gives GScreen5.
         */
        override fun getItem(position: Int): Fragment = when (position) {
            0 -> GScreen1()
            1 -> GScreen2()
            2 -> GScreen3()
            3 -> GScreen4()
            else -> GScreen5()
        }

        override fun getItemPosition(`object`: Any): Int {
            // POSITION_NONE makes the pager treat every page as changed when the adapter is
            // notified, so it rebuilds all of them rather than keeping the existing fragments.
            return POSITION_NONE
        }
    }



    /*
       Stops the page animation when the activity is no longer visible
    */
    override fun onStop() {
        super.onStop()
        // cancel() ends the fake drag through onAnimationCancel, so the pager settles on a page
        // and later Continue taps can start a new transition; the listeners go afterwards.
        animator?.cancel()
        animator?.removeAllListeners()
    }

    var animator: ValueAnimator? = null
    /**
     * Only raises the stored value: with 3 saved, selecting page 1 writes nothing, so a relaunch
     * still opens page 3.
     */
    fun setSliderPosition(pose: Int) {
        if (pose > getSliderPosition()) {
            getSharedPreferences("myprefs", MODE_PRIVATE).edit().putInt("greetsetSliderPosition", pose)
                .apply()
        }
    }

    fun getSliderPosition(): Int {
        return getSharedPreferences("myprefs", MODE_PRIVATE).getInt("greetsetSliderPosition", 0)
    }
    private fun animatePagerTransition() {
        // Runs from 0 to the pager width so that the summed drag moves exactly one page.
        animator = ValueAnimator.ofInt(0, binding.pager.width)
        animator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                try {
                    // endFakeDrag lets the pager settle on the nearest page; the try blocks
                    // swallow the exception it throws when no fake drag is active.
                    binding.pager.endFakeDrag()
                } catch (e: Exception) { }
            }

            override fun onAnimationCancel(animation: Animator) {
                try {
                    binding.pager.endFakeDrag()
                } catch (e: Exception) {}
            }

        })
        animator?.interpolator = AccelerateInterpolator()
        animator?.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            private var oldDragPosition = 0
            override fun onAnimationUpdate(animation: ValueAnimator) {
                val dragPosition = animation.animatedValue as Int
                // Each frame drags by the step since the previous frame, negated to pull content
                // left; with width 1080 and values 0, 300, 1080 the drags are -300 then -780,
                // totalling -1080.
                val dragOffset = (dragPosition - oldDragPosition).toFloat()
                oldDragPosition = dragPosition
                try {
                    binding.pager.fakeDragBy(dragOffset * -1f)
                } catch (e: java.lang.Exception) {
                }
            }
        })
        animator?.duration = 500
        // Starts only when no fake drag is already running and beginFakeDrag succeeds, so a tap
        // during a transition or while the user is dragging does nothing.
        if (!binding.pager.isFakeDragging) if (binding.pager.beginFakeDrag()) animator?.start()
    }


    class DepthPageTransformer : ViewPager.PageTransformer {
        private val MIN_SCALE = 0.75f
        override fun transformPage(view: View, position: Float) {
            val pageWidth: Int = view.width
            when {
                position < -1 -> { // [-Infinity,-1)
                    // This page is way off-screen to the left.
                    view.alpha = 0f
                }
                position <= 0 -> { // [-1,0]
                    // Use the default slide transition when moving to the left page
                    view.alpha = 1f
                    view.translationX = 0f
                    view.scaleX = 1f
                    view.scaleY = 1f
                }
                position <= 1 -> { // (0,1]
                    // Fade the page out.
                    view.alpha = 1 - position
                    // Counteract the default slide transition
                    view.translationX = pageWidth * -position
                    // Scale the page down (between MIN_SCALE and 1)
                    val scaleFactor = MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.abs(position))
                    // Example: at position 0.5 alpha is 0.5, the factor is 0.75 + 0.25 * 0.5 =
                    // 0.875, and a translationX of -0.5 * width cancels the slide so the page
                    // shrinks in place.
                    view.scaleX = scaleFactor
                    view.scaleY = scaleFactor
                }
                else -> { // (1,+Infinity]
                    // This page is way off-screen to the right.
                    view.alpha = 0f
                }
            }
        }
    }
}
