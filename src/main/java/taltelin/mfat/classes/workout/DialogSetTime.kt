package taltelin.mfat.classes.workout

import android.app.Activity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.shawnlin.numberpicker.NumberPicker
import taltelin.mfat.R
import taltelin.mfat.classes.MSettings

/**
 * Picks one of the workout times in seconds: the work time of an exercise, the rest between
 * exercises or the time to get ready. A chosen time is marked as the user's own (MSettings), so
 * the program workouts use it instead of their planned times; result stores and shows it.
 */
class DialogSetTime(activity: Activity, type: TimeType, result: DialogSetTimeResult) {
    enum class TimeType(val min: Int, val max: Int, val title: Int) {
        /**
         * The limits are in seconds. WORK never goes below 10, while REST and READY may be 0.
         */
        WORK(10, 300, R.string.dstWork), REST(0, 180, R.string.dstRest), READY(0, 60, R.string.dstReady)
    }

    interface DialogSetTimeResult {
        fun result(time: Int)
    }

    init {
        val picker = NumberPicker(activity)
        picker.minValue = type.min
        picker.maxValue = type.max
        // coerceIn keeps a stored time outside the picker's range from being set on it. For
        // example, a stored rest of 200 shows as 180.
        picker.value = when (type) {
            TimeType.WORK -> MSettings.getCustomWorkTime(activity)
            TimeType.REST -> MSettings.getCustomRestTime(activity)
            TimeType.READY -> MSettings.getCustomReadyTime(activity)
        }.coerceIn(type.min, type.max)
        MaterialAlertDialogBuilder(activity)
            .setTitle(type.title)
            .setView(picker)
            .setPositiveButton(R.string.save) { _, _ ->
                when (type) {
                    // The flag is set only on Save, and Cancel leaves both the flag and the stored
                    // time alone. The dialog writes only the flag; result has to store
                    // picker.value.
                    TimeType.WORK -> MSettings.setCustomWorkTime(activity, true)
                    TimeType.REST -> MSettings.setCustomRestTime(activity, true)
                    TimeType.READY -> MSettings.setCustomReadyTime(activity, true)
                }
                result.result(picker.value)
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }
}
