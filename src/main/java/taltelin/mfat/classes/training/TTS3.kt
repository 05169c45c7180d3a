/*
 * Wraps Android TextToSpeech to speak workout prompts. initTTS must run before anything can be
 * heard: its asynchronous init callback attaches a progress listener that clears isSpeaking when
 * an utterance ends or fails, applies the app locale, and only when the language is usable sets
 * ttsCanSpeak and speaks any text staged in toSpeak. Every prompt method ends in
 * setTextAndSpeak(text), filtered first by the speakExercise and speakHelperText preferences.
 * errorTtsCode records where setup failed. Companion functions open system screens for voice data,
 * engine search or TTS settings.
 */
package taltelin.mfat.classes.training

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.net.Uri
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import java.util.Locale
import java.util.Random
import taltelin.mfat.R
import taltelin.mfat.classes.exercises.MActivity
import taltelin.mfat.helpers.LocaleHelper
import taltelin.mfat.helpers.MUtils2
import taltelin.mfat.helpers.Utils

class TTS3(private val activity: Activity) {
    private var textToSpeech: TextToSpeech? = null
    /**
     * Becomes true only after the engine initialised and accepted the language, and gates every
     * speak call.
     */
    private var ttsCanSpeak = false
    /**
     * -1 means no error, 1 means engine init failed, 2 means the language data is missing or
     * unsupported.
     */
    var errorTtsCode = -1
    /**
     * True from a speak request until the listener reports done or error, or until stopSpeak or
     * close; halfTime reads it so it does not cut off a running prompt.
     */
    var isSpeaking = false
    /**
     * When true, a toast warns at startup if the music stream volume is zero.
     */
    var needCheckVolume: Boolean = false
    /**
     * Text staged by the caller before init finishes, spoken once by the init callback; empty
     * means nothing is said.
     */
    var toSpeak = ""
    /**
     * Both preferences are read once at construction and default to true.
     */
    var speakExercise = MUtils2.getBoolPref(activity, "speakExercise", true)
    var speakHelperText = MUtils2.getBoolPref(activity, "speakHelperText", true)

    fun initTTS() {
        textToSpeech = TextToSpeech(activity, TextToSpeech.OnInitListener { status ->
            if (activity.isFinishing) return@OnInitListener
            val loc: Locale = getLocale()
            if (status == TextToSpeech.SUCCESS && textToSpeech != null) {
                textToSpeech!!.setOnUtteranceProgressListener(object :
                    UtteranceProgressListener() {
                    override fun onStart(utteranceId: String) {
                    }

                    override fun onDone(utteranceId: String) {
                        isSpeaking = false
                    }

                    override fun onError(utteranceId: String) {
                        isSpeaking = false
                    }
                })
            } else {
                errorTtsCode = 1
                Utils.toast(activity, activity.getString(R.string.ttsEngineError))
                return@OnInitListener
            }
            // Any result other than missing data or not supported counts as usable, including a
            // match on the language alone.
            val langOrError = textToSpeech?.setLanguage(loc)
            if (langOrError != TextToSpeech.LANG_MISSING_DATA && langOrError != TextToSpeech.LANG_NOT_SUPPORTED && textToSpeech != null) {
                ttsCanSpeak = true
                errorTtsCode = -1
                if (needCheckVolume && checkSoundVolume()) Utils.toast(
                    activity,
                    activity.getString(R.string.checkSoundVolumeToast)
                )
                // Speaks text requested before the engine was ready; setTextAndSpeak drops it if
                // it is empty.
                setTextAndSpeak(toSpeak)
            } else {
                ttsCanSpeak = false
                Utils.toast(activity, activity.getString(R.string.ttsLangError))
                errorTtsCode = 2
            }
        })
            }

    private fun getLocale(): Locale {
        val rLanguage = LocaleHelper.getLanguage(activity)
        // An empty stored language follows the device default; otherwise the locale is built from
        // the language code alone.
        return if (rLanguage == "") {
            Locale.getDefault()
        } else {
            Locale(rLanguage)
        }
    }

    fun close() {
        isSpeaking = false
        if (textToSpeech != null) {
            textToSpeech!!.stop()
        }
        if (textToSpeech != null) textToSpeech!!.shutdown()
    }

    /**
     * Example with both flags on: "<get ready>. <exercise> 'Plank'. <description>"; with both
     * flags off the text stays empty and nothing is spoken.
     */
    fun prepare(ma: MActivity?) {
        if (ma == null) return
        var speakText = ""
        if (speakExercise || speakHelperText) {
            speakText = activity.getString(R.string.t_getready) +
                    ". " + String.format(
                        "%s '%s'.",
                        activity.getString(R.string.t_activitynum),
                        ma.name
                    )
        }
        if (speakExercise) speakText += " " + ma.descr
        setTextAndSpeak(speakText)
    }

    /**
     * Same prompt as prepare without the get-ready lead-in.
     */
    fun setTextAndSpeak(name: String, descr: String, breath: String) {
        var speakText = ""
        if (speakExercise || speakHelperText)
            speakText += String.format(
                "%s '%s'.",
                activity.getString(R.string.t_activitynum),
                name
            )
        if (speakExercise) speakText += " " + descr
        setTextAndSpeak(speakText)
    }

    fun setTextAndSpeak(text: String) {
        // Requests before the engine is ready, or with empty text, are dropped rather than queued.
        if (!ttsCanSpeak) return
        if (text == "") return
        isSpeaking = true
        val random = Random()
        // nextInt may be negative and % keeps the sign, so ids range from -9999998 to 9999998.
        val utteranceId = (random.nextInt() % 9999999).toString()
        // QUEUE_FLUSH discards whatever is playing or queued, so the newest prompt always replaces
        // the old one.
        if (textToSpeech != null) textToSpeech!!.speak(text, TextToSpeech.QUEUE_FLUSH, null, utteranceId)
    }

    fun halfTime() {
        if (isSpeaking) return
        if (speakHelperText) {
            setTextAndSpeak(activity.getString(R.string.trainingHalfTime))
        }
    }

    fun countdown(text: String) {
        if (speakHelperText) setTextAndSpeak(text)
    }

    fun rest() {
        if (speakHelperText) {
            setTextAndSpeak(activity.getString(R.string.t_rest))
        }
    }

    fun changeSide() {
        if (speakHelperText) {
            setTextAndSpeak(activity.getString(R.string.tChangeSide))
        }
    }

    /**
     * Halts speech but keeps the engine alive, unlike close, so later prompts still work.
     */
    fun stopSpeak() {
        isSpeaking = false
        if (textToSpeech != null) textToSpeech!!.stop()
    }

    //返回是否被静音
    fun checkSoundVolume(): Boolean {
        try {
            val audio = activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager?
            if (audio != null) {
                // Only the music stream is checked; a missing AudioManager or any exception
                // reports not muted, so no warning appears.
                val volumeLevel = audio.getStreamVolume(AudioManager.STREAM_MUSIC)
                return volumeLevel == 0
            }
        } catch (ignored: Exception) {
        }
        return false
    }

    companion object {
        /**
         * Asks the engine to install voice data; any failure to start the screen is swallowed.
         */
        fun DownloadLanguageData(activity: Activity) {
            try {
                val installTTSIntent = Intent()
                installTTSIntent.action = TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA
                activity.startActivity(installTTSIntent)
            } catch (ignored: Exception) {
            }
        }

        /**
         * Tries the store app search first, then the web search if no app handles the market link;
         * the fallback call has no catch.
         */
        fun DownloadTtsEngine(activity: Activity) {
            try {
                activity.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://search?q=text%20to%20speech&c=apps")
                    )
                )
            } catch (e: ActivityNotFoundException) {
                activity.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/search?q=text%20to%20speech&c=apps")
                    )
                )
            }
        }

        fun StartTtsSettings(activity: Activity) {
            val intent = Intent()
            // No try here, so a device without this settings screen throws
            // ActivityNotFoundException to the caller.
            intent.action = "com.android.settings.TTS_SETTINGS"
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            activity.startActivity(intent)
        }
    }
    }
