/*
 * Decides whether to ask the user for a rating. The prompt goes to PreRate only when four
 * conditions hold: the app was not rated before, an activity was recorded under 180 seconds ago,
 * one activity counter reached its threshold, and a network is available. activityHappenned is the
 * writer side, bumping a per-type counter and a shared timestamp in "myprefs". It must therefore
 * run shortly before doReview for the recency check to pass.
 */
package taltelin.mfat.classes.rate

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

import java.util.Date
import java.util.concurrent.TimeUnit

class ReviewAction(var activity: Activity) {
    init {
        if (!TimeSettings.isRatedBefore(activity))
            // The checks are nested, so the connectivity lookup runs only after the cheaper
            // preference reads succeed.
            if (isRecentActivity()) {
                if (isActivityPerformed())
                    if (checkConnection()) PreRate.showRateDialogIfNeed(activity)
            }
    }

    private fun isActivityPerformed(): Boolean {
        // Any one threshold is enough: 4 completed workouts, 3 created workouts or 4 new
        // measurements.
        if (activity.getSharedPreferences("myprefs", Context.MODE_PRIVATE).getInt("activityHappenned" + ActivityType.WORKOUT_COMPLETED.name, 0) >= 4)
            return true
        if (activity.getSharedPreferences("myprefs", Context.MODE_PRIVATE).getInt("activityHappenned" + ActivityType.WORKOUT_CREATED.name, 0) >= 3)
            return true
        if (activity.getSharedPreferences("myprefs", Context.MODE_PRIVATE).getInt("activityHappenned" + ActivityType.NEW_MEASUREMENT.name, 0) >= 4)
            return true
        return false
    }

    // True when the last recorded activity happened less than 180 seconds ago
    private fun isRecentActivity(): Boolean {
        val oldTime = activity.getSharedPreferences("myprefs", Context.MODE_PRIVATE).getLong("activityHappennedTimeX", 0)
        var diff: Long
        // A stored 0 means no activity was ever recorded, so the answer is false. Example: a stamp
        // at 100000 ms with now at 250000 ms gives 150 s, which passes; now at 290000 ms gives 190
        // s, which fails.
        if (oldTime != 0L) {
            val date = Date().time
            diff = date - oldTime
            diff = TimeUnit.MILLISECONDS.toSeconds(diff)
            if (diff < 180) return true
        }
        return false
    }

    private fun checkConnection(): Boolean {
        val connectivityManager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val activeNetwork = connectivityManager.activeNetwork ?: return false
            val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork) ?: return false
            // Only the transport type is checked, not whether the network actually reaches the
            // internet.
            return (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
        } else {
            val networkInfo = connectivityManager.activeNetworkInfo
            return if (networkInfo == null) false else networkInfo.isConnected
        }
    }

    enum class ActivityType {
        WORKOUT_COMPLETED,
        NEW_MEASUREMENT,
        WORKOUT_CREATED
    }

    companion object {
        fun doReview(activity: Activity) {
            ReviewAction(activity)
        }

        fun activityHappenned(context: Context, aType: ActivityType) {
            val key = "activityHappenned" + aType.name
            val activities = context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).getInt(key, 0)
            val date = Date().time
            context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).edit().putLong("activityHappennedTimeX", date).apply()
            // Read, then increment: a stored count of 3 for WORKOUT_COMPLETED becomes 4, which
            // meets its threshold on the next check.
            context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).edit().putInt(key, activities + 1).apply()
        }
    }
}
