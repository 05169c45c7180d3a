/*
 * Decides when to offer the pro purchase. willShow returns false with pro, without internet, or
 * before conditionToShowCompleted has set canShowProDialog; otherwise the answer depends on a
 * stage kept in myprefs. The first stage shows at once, and later ones wait 72, 168 and 336 hours
 * on the timer keyed by timeSaver. After showing, the caller runs showed(), which clears the
 * condition, advances the stage and restarts the timer.
 */
package taltelin.mfat.classes.money

import android.content.Context

import taltelin.mfat.helpers.MUtils2
import taltelin.mfat.helpers.Utils

class MoneyShower(val context: Context) {

    enum class ShowState {
        FIRST,
        D5,
        D7,
        D14
    }

    /**
     * Read once at construction, before timeSaver is assigned, so getNextShowState must not use
     * timeSaver. valueOf throws if the stored text is not a ShowState name.
     */
    private var showState = getNextShowState()
    private val timeSaver = "needToShowBuyPro"

    fun willShow(): Boolean {
        return if (Money.isProEnabled(context) || !MUtils2.isInternetConnected(context) || !isConditionToShowCompleted())
            false
        else when (showState) {
            ShowState.FIRST -> true
            ShowState.D5 -> Utils.timaPassedFromStart(context, timeSaver,
                    Utils.TimaPassedFromStart.hours, 72)
            ShowState.D7 -> Utils.timaPassedFromStart(context, timeSaver,
                    Utils.TimaPassedFromStart.hours, 168)
            ShowState.D14 -> Utils.timaPassedFromStart(context, timeSaver,
                    Utils.TimaPassedFromStart.hours, 336)
        }
    }

    private fun isConditionToShowCompleted() = context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).getBoolean(
            "canShowProDialog", false)
    fun conditionToShowClear(){
        context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).edit().putBoolean("canShowProDialog", false).apply()

    }
    fun conditionToShowCompleted(){
        context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).edit().putBoolean("canShowProDialog", true).apply()
    }

    private fun getNextShowState(): ShowState {
        val sharedPref = context.getSharedPreferences("myprefs", Context.MODE_PRIVATE)
        return ShowState.valueOf(sharedPref.getString("getNextShowState", "FIRST") ?: "FIRST")
    }

    private fun moveToNextShowState() {
        val nextState = when (showState) {
            ShowState.FIRST -> {
               ShowState.D5
            }
            ShowState.D5 -> {
                ShowState.D7
            }
            ShowState.D7 -> {
               ShowState.D14
            }
            ShowState.D14 -> {
                ShowState.D14
            }
        }
        // Only the stored name changes: showState in this instance keeps the old stage, so the new
        // one is seen by the next MoneyShower. D14 stays at D14.
        context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).edit().putString("getNextShowState", nextState.name).apply()
    }

    fun showed() {
        conditionToShowClear()
        moveToNextShowState()
        Utils.setTimaPassedFromStart(context, timeSaver)
    }
}
