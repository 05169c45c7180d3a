package taltelin.mfat.classes.training

import android.app.Activity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import taltelin.mfat.R
import taltelin.mfat.helpers.MUtils2

/**
 * The workout's sound and voice switches: the beeps (Sounds), the spoken exercise names and
 * descriptions, and the spoken hints (TTS3). Each change is kept in the preferences and takes
 * effect at once; result, when given, runs after the dialog closes.
 */
class DialogTrainSettings(activity: Activity, sounds: Sounds, tts: TTS3, result: Runnable?) {
    init {
        // The order must match R.array.dtsItems: 0 beeps, 1 exercise names, 2 hints. The dialog
        // flips these entries in place as boxes are ticked.
        val checked = booleanArrayOf(sounds.workoutUseSounds, tts.speakExercise, tts.speakHelperText)
        MaterialAlertDialogBuilder(activity)
            .setTitle(R.string.dtsTitle)
            .setMultiChoiceItems(R.array.dtsItems, checked) { _, which, isChecked ->
                when (which) {
                    // The Sounds setter writes its own preference, so no setBoolPref call is
                    // needed here.
                    0 -> sounds.workoutUseSounds = isChecked
                    1 -> {
                        tts.speakExercise = isChecked
                        MUtils2.setBoolPref(activity, "speakExercise", isChecked)
                    }
                    else -> {
                        tts.speakHelperText = isChecked
                        MUtils2.setBoolPref(activity, "speakHelperText", isChecked)
                    }
                }
            }
            .setPositiveButton(R.string.ok, null)
            .setOnDismissListener { result?.run() }
            .show()
    }
}
