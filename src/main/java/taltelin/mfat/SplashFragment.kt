/*
 * A splash activity shows an image with a Glide crossfade. 960 ms after each onStart it runs
 * Launcher on the main thread. Launcher opens Greetings when the greetings flow is needed or
 * already in progress, and opens MainActivity otherwise. The splash then finishes itself either
 * way.
 */
package taltelin.mfat

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import taltelin.mfat.databinding.ActivitySplashFragmentBinding

class SplashFragment : AppCompatActivity() {
    private lateinit var binding: ActivitySplashFragmentBinding
    /**
     * A single Launcher instance is kept so that removeCallbacks in onStop matches the exact
     * Runnable posted in onStart.
     */
    private val launcher = Launcher()
    lateinit var handler: Handler
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashFragmentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The handler is created in onCreate, before onStart first uses it. It runs on the main
        // looper, so launch runs on the UI thread.
        handler = Handler(Looper.getMainLooper())
        Glide
            .with(this)
            .load(R.drawable.spl_img)
            .transition(DrawableTransitionOptions.withCrossFade(
                DrawableCrossFadeFactory.Builder(240).setCrossFadeEnabled(true).build())
            )
            .into(binding.splIm)
    }

    override fun onStart() {
        super.onStart()
        // Each onStart restarts the full 960 ms delay.
        handler.postDelayed(launcher, 960)
    }

    /**
     * Removing the launcher in onStop means leaving the splash early does not open the next
     * screen; coming back posts it again in onStart.
     */
    override fun onStop() {
        handler.removeCallbacks(launcher)
        super.onStop()
    }

    private inner class Launcher: Runnable {
        override fun run() {
            launch()
        }
    }

    private fun launch() {
        // Checking isFinishing means a run that arrives after finish has been called opens no new
        // screen.
        if (!isFinishing) {
            if (Greetings.needShowGreetings(this) || Greetings.isInGreetingsFlow(this)) {
                Greetings.start(this)
            } else {
                MainActivity.start(this)
            }
            // Finishing the splash after starting the next screen removes it from the back stack.
            finish()
        }
    }
}
