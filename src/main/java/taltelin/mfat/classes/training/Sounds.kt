package taltelin.mfat.classes.training

import android.content.Context
import android.media.AudioAttributes
import android.media.SoundPool
import taltelin.mfat.R
import taltelin.mfat.helpers.MUtils2

/**
 * The workout's signals: one short beep, played higher or lower for each step so the steps sound
 * apart. The switch that mutes them is kept in the preferences ("workoutUseSounds"). With
 * completed set, the beep is played once as soon as it is loaded (the finished-workout screen).
 */
class Sounds(private val context: Context, completed: Boolean = false) {
    enum class Step(val rate: Float) {
        /**
         * Each rate is a SoundPool playback rate, which must lie within 0.5..2.0: 2.0 plays the
         * beep an octave higher, 0.75 plays it lower.
         */
        prepare(1.0f), work(1.5f), rest(0.75f), otherSide(1.25f), countdown(2.0f)
    }

    var workoutUseSounds: Boolean
        get() = MUtils2.getBoolPref(context, "workoutUseSounds", true)
        set(value) = MUtils2.setBoolPref(context, "workoutUseSounds", value)

    /**
     * Two streams let a beep overlap the one before it instead of cutting it off.
     */
    private val pool: SoundPool = SoundPool.Builder()
        .setMaxStreams(2)
        .setAudioAttributes(
            AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build()
        )
        .build()
    private var loaded = false
    private val beep: Int

    init {
        // The listener is set before load, so a quick completion is not missed. A status of 0
        // means the load succeeded.
        pool.setOnLoadCompleteListener { _, _, status ->
            loaded = status == 0
            // beep is assigned just below, but this callback runs only after load has returned, so
            // it reads the real sample id.
            if (loaded && completed && workoutUseSounds) pool.play(beep, 1f, 1f, 1, 0, 1f)
        }
        beep = pool.load(context, R.raw.beep, 1)
    }

    fun playSound(step: Step) {
        // Before the load completes, or after it has failed, calls are dropped silently.
        if (loaded && workoutUseSounds) pool.play(beep, 1f, 1f, 1, 0, step.rate)
    }

    fun close() {
        // After release nothing plays, so call this once, when the owner is done with the sounds.
        pool.release()
    }
}
