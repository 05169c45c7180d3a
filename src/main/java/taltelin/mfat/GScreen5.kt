/*
 * Final onboarding page that plays a three-second progress run and then shows the plan as ready.
 * On its first resume, onResume hides the check mark and startCountDown animates a value from 0 to
 * 200, feeding it to the progress view and switching the title twice along the way. When the
 * animator ends, setPlanReady sets the finished state and stopCountDown drops the animator. Later
 * resumes skip the animation and call setPlanReady directly, and onDestroyView stops any running
 * animator before the binding is cleared.
 */
package taltelin.mfat

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import androidx.fragment.app.Fragment
import taltelin.mfat.databinding.FragmentGScreen5Binding

class GScreen5: Fragment() {
    companion object {
        fun init(): GScreen5 {
            return GScreen5()
        }
    }

    private var _binding: FragmentGScreen5Binding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws
     * because _binding is null.
     */
    private val binding get() = _binding!!
    private var countDownAnimator: ValueAnimator? = null
    /**
     * Each flag makes its title change happen once, since the update listener fires on every frame
     * while progress stays inside the range.
     */
    private var initedText01 = false
    private var initedText02 = false

    override fun onDestroyView() {
        super.onDestroyView()
        stopCountDown()
        _binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        _binding = FragmentGScreen5Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ag5Title.setText(getString(R.string.fs5T00))
    }
    fun setPlanReady(){
        binding.ag5Title.setText(getString(R.string.fs5T1))
        binding.fs5Progress.setProgressMe(200)
        binding.fs5Check.visibility = View.VISIBLE
    }
    private fun startCountDown() {
        binding.ag5Title.setText(getString(R.string.fs5T00))
        binding.fs5Progress.setProgressMe(0)
        countDownAnimator = ValueAnimator.ofInt(0, 200)
        countDownAnimator?.run{
            interpolator = AccelerateInterpolator()
            duration = 3000
            addUpdateListener { animation ->
                val progress = animation.animatedValue as Int
                // With AccelerateInterpolator the value follows t squared, so 60 of 200 (0.3)
                // comes at t ≈ 0.55, about 1640 ms into the 3000 ms run.
                if (progress in 60..120) {
                    if (!initedText01) {
                        initedText01 = true
                        binding.ag5Title.setText(getString(R.string.fs5T01))
                    }
                }
                if (progress in 121..190) {
                    if (!initedText02) {
                        initedText02 = true
                        binding.ag5Title.setText(getString(R.string.fs5T02))
                    }
                }
                binding.fs5Progress.setProgressMe(progress)
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    setPlanReady()
                    stopCountDown()
                }
            })
            start()
        }
    }
    fun stopCountDown(){
        // Listeners are removed before cancel because cancel on a running animator calls
        // onAnimationEnd, which would run setPlanReady against a binding that onDestroyView is
        // about to clear.
        countDownAnimator?.removeAllListeners()
        countDownAnimator?.cancel()
        countDownAnimator = null
    }

    override fun onResume() {
        super.onResume()
        if (!wasProgressInited) {
            binding.fs5Check.visibility = View.GONE
            startCountDown()
            wasProgressInited = true
        }else {
            setPlanReady()
        }
    }
    /**
     * Set on the first resume and never reset, so it lasts as long as this fragment instance.
     */
    private var wasProgressInited = false
}
