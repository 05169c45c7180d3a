/*
 * A settings screen for text-to-speech. Three entries forward straight to TTS3 helpers that
 * download the engine, download language data or open the system TTS settings. The voice entry
 * runs a test: it builds a TTS3 with the test phrase and initializes it. It then asks in a yes/no
 * dialog whether the user heard it, and uses the answer and the TTS3 error code to pick a remedy.
 * Only one TTS3 is held at a time, and the last one is closed in onDestroy.
 */
package taltelin.mfat

import android.os.Bundle
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import taltelin.mfat.classes.training.TTS3
import taltelin.mfat.helpers.Utils

class SettingsTtsF : PreferenceFragmentCompat() {
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setDivider(null)
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.settings_tts_speach, rootKey)
    }

    override fun onPreferenceTreeClick(preference: Preference): Boolean {
        when(preference.key){
            "prefTTSDownload" -> {
                TTS3.DownloadTtsEngine(requireActivity())
                return true
            }
            "prefTTSLanguage" -> {
                TTS3.DownloadLanguageData(requireActivity())
                return true
            }
            "prefTTSSettings" -> {
                TTS3.StartTtsSettings(requireActivity())
                return true
            }
            "prefTTSVoice" -> {
                doTtsTest()
                return true
            }
        }
        return super.onPreferenceTreeClick(preference)
    }
    /**
     * TTS methods region
     */

    private var tts3: TTS3? = null
    /**
     * Each test closes the TTS3 before it and makes a new one; the latest is closed in onDestroy.
     */
    fun doTtsTest() {
        tts3?.close()
        tts3 = TTS3(requireActivity())
        tts3!!.toSpeak = getString(R.string.doTtsTest)
       tts3!!.initTTS()
        doShowTtsDialogTest()
        // The volume check runs right after initialization while the dialog is open, and it shows
        // a toast when checkSoundVolume returns true.
        if (tts3 != null && tts3!!.checkSoundVolume()) {
            Utils.toast(activity, getString(R.string.checkSoundVolumeToast))
        }
    }

    private fun doShowTtsDialogTest() {
        val alertDialogBuilder = MaterialAlertDialogBuilder(requireActivity())
        alertDialogBuilder.setTitle(R.string.doTtsTest)
        alertDialogBuilder.setMessage(R.string.doTtsTestS)
        alertDialogBuilder.setPositiveButton(
            R.string.yes
        ) { dialogInterface, i ->
            dialogInterface.dismiss()
            doTtsErrorManage(true)
        }
        alertDialogBuilder.setNegativeButton(
            R.string.no
        ) { dialogInterface, i ->
            dialogInterface.dismiss()
            doTtsErrorManage(false)
        }
        alertDialogBuilder.show()
    }

    private fun doTtsErrorManage(isTTSOKForUser: Boolean) {
        // If no test instance exists, the answer is ignored.
        if (tts3 == null) return
        // An error code decides before the user's answer does. Code 1 opens the engine download
        // and code 2 the language download. Only with neither code does a "no" answer open TTS
        // settings; a "yes" answer then does nothing.
        if (tts3!!.errorTtsCode == 1) {
            TTS3.DownloadTtsEngine(requireActivity())
        } else if (tts3!!.errorTtsCode == 2) {
            TTS3.DownloadLanguageData(requireActivity())
        } else if (
            !isTTSOKForUser
        ) {
            TTS3.StartTtsSettings(requireActivity())
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        // Closing here releases the instance from the most recent test when the fragment is
        // destroyed.
        tts3?.close()
    }
}
