package taltelin.mfat.helpers

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.text.SpannableString
import android.text.Spanned
import android.text.style.TextAppearanceSpan
import android.text.style.UnderlineSpan
import androidx.preference.PreferenceManager
import androidx.viewpager.widget.ViewPager
import kotlin.math.abs

/**
 * Small Kotlin helpers shared by the screens. Preferences here are the default ones, where the
 * preference screens store their switches.
 */
object MUtils2 {

    /**
     * Joins two texts, each shown in its own text appearance, e.g. a big number and its unit.
     */
    fun setSpan(context: Context, first: String, firstStyle: Int, second: String, secondStyle: Int): CharSequence {
        // setSpan(c, "12", big, " kg", small): characters 0 to 2 take the first style, 2 to 5 the
        // second.
        val span = SpannableString(first + second)
        // Exclusive at both ends, so text inserted at either edge of a part takes neither style.
        span.setSpan(TextAppearanceSpan(context, firstStyle), 0, first.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        span.setSpan(TextAppearanceSpan(context, secondStyle), first.length, span.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return span
    }

    /**
     * Pages fade and shrink a little as they move away from the centre.
     */
    fun pageTransformer(): ViewPager.PageTransformer = ViewPager.PageTransformer { page, position ->
        val away = abs(position).coerceAtMost(1f)
        // The distance is capped at one page. Position 0 gives alpha 1 and scaleY 1; position ±1
        // or farther gives alpha 0.5 and scaleY 0.9.
        page.alpha = 1f - away * 0.5f
        page.scaleY = 1f - away * 0.1f
    }

    fun firstLetter(text: String): String = Utils.UppercaseFirstLetter(text)

    fun dpToPx(dp: Int): Int = Utils.dpToPx(dp)

    fun restart(activity: Activity) = Utils.restartApp(activity)

    fun String.setUnderlineSpan(): CharSequence {
        val span = SpannableString(this)
        span.setSpan(UnderlineSpan(), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return span
    }

    fun setBoolPref(context: Context, key: String, value: Boolean) {
        // apply() writes to disk in the background, but the new value is readable at once.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, value).apply()
    }

    fun getBoolPref(context: Context, key: String, default: Boolean): Boolean =
        PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, default)

    fun isInternetConnected(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network, or no capabilities for it, counts as not connected.
        val capabilities = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}
