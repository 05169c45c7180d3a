/*
 * Stores the personal-ads consent flag in default shared preferences under a single key; it reads
 * false when nothing was ever stored.
 */
package taltelin.mfat.classes.ads

import android.content.Context

import androidx.preference.PreferenceManager

object MConcent {
    fun isAdsPersonal(context: Context?):Boolean{
        return PreferenceManager.getDefaultSharedPreferences(context!!).getBoolean("getConcentRequered", false)
    }
    fun setAdsPersonal(context: Context?, permissionGranted: Boolean){
        PreferenceManager.getDefaultSharedPreferences(context!!).edit().putBoolean("getConcentRequered", permissionGranted).apply()
    }
}
