package taltelin.mfat

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.widget.ImageView
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

/**
 * The start command (README: `mvn -B test -Pstart`), not a test: it starts the launcher activity
 * as the launcher would, lets the splash delay run out, starts the activity the splash starts and
 * saves a PNG of each screen under target/screens/. It checks nothing and clicks nothing.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {
    /**
     * An empty screens.dir property counts as unset, so the PNGs go under target/screens.
     */
    private val dir = File(System.getProperty("screens.dir")?.ifEmpty { null } ?: "target/screens")

    @Test
    fun start() {
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName("taltelin.mfat", SplashFragment::class.java.name)
        val splash = Robolectric.buildActivity(SplashFragment::class.java, launch).setup()
        // Glide decodes the splash image on its own threads
        val image = splash.get().findViewById<ImageView>(R.id.splIm)
        // At most 100 rounds of 50 ms, about 5 s of real time. If the drawable never arrives, the
        // screen is saved without it.
        for (i in 0 until 100) {
            if (image.drawable != null) break
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        save(splash.get(), "1-splash")
        // 960 ms runs past the splash delay, which StartTest pins between 900 and 1000 ms.
        ShadowLooper.idleMainLooper(960, TimeUnit.MILLISECONDS)
        // If the splash started nothing, only the first screen is saved.
        val next = shadowOf(splash.get()).nextStartedActivity ?: return
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(next.component!!.className) as Class<out Activity>
        val screen = Robolectric.buildActivity(cls, next).setup()
        splash.pause().stop().destroy()
        settle(3500)
        save(screen.get(), "2-" + cls.simpleName)
    }

    /** Lets posted work, animations and Glide's background loads finish. */
    private fun settle(ms: Long) {
        // For 3500 ms this is 35 rounds. Looper time moves 3500 ms while only about 700 ms of real
        // time passes for Glide's threads.
        repeat((ms / 100).toInt()) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun save(activity: Activity, name: String) {
        val view = activity.window.decorView
        // The decor view must already be laid out, because createBitmap throws on a zero width or
        // height.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        // a first frame starts the cross-fades, which the frame drawn later shows done
        view.draw(Canvas(bitmap))
        settle(300)
        // Clears the first frame so the second is not drawn over it.
        bitmap.eraseColor(0)
        view.draw(Canvas(bitmap))
        dir.mkdirs()
        File(dir, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
