/*
 * A settings screen built from the settings XML resource shows the stored values in each entry's
 * summary and reacts to taps by preference key. onCreatePreferences reads the sex flag, the unit
 * flag, the custom work, rest and ready times, the Pro status and the ads consent, and uses them
 * to fill summaries and to show or hide entries. onPreferenceTreeClick dispatches on the key. The
 * two toggles flip a stored boolean and rewrite their summary. The three time entries open
 * DialogSetTime and save the chosen seconds. The other keys start other screens, dialogs or store
 * intents. Every handled key returns true, and any other key goes to the superclass.
 */
package taltelin.mfat

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceManager
import com.appodeal.consent.ConsentManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import taltelin.mfat.classes.MParameters
import taltelin.mfat.classes.MSettings
import taltelin.mfat.classes.ads.MConcent
import taltelin.mfat.classes.measure.Measure
import taltelin.mfat.classes.money.Money
import taltelin.mfat.classes.program.Complex
import taltelin.mfat.classes.rate.DialogReview
import taltelin.mfat.classes.rate.PreRate
import taltelin.mfat.classes.workout.DialogSetTime
import taltelin.mfat.helpers.ShareApp
import taltelin.mfat.helpers.Utils
import java.util.Locale

class Settings : PreferenceFragmentCompat() {
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Passing null removes the dividers the preference list would otherwise draw between
        // entries.
        setDivider(null)
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.settings, rootKey)
        // This starts true only when ads are personalized, and the Pro branch below can still
        // force it to false.
        var showAdsPref = MConcent.isAdsPersonal(requireContext())
        // The stored sex flag picks the label: true gives the male string and false the female
        // one. A period is appended and the first letter is uppercased.
        findPreference<Preference>("prefGender")?.let{
            it.summary = Utils.UppercaseFirstLetter(
                        (if (MParameters.getSex(requireContext())) getString(R.string.fs1_male) else getString(R.string.fs1_female)) +
                        "."
            )
        }
        // Locale.US keeps the digits ASCII on every device locale. For example, a stored 30 shows
        // as "30", a space, then the sec string.
        findPreference<Preference>("getCustomWorkTime")?.let{
            it.summary = String.format(
                Locale.US,
                "%d %s",
                MSettings.getCustomWorkTime(activity),
                getString(R.string.sec)
            )
        }
        findPreference<Preference>("getCustomRestTime")?.let{
            it.summary = String.format(
                Locale.US,
                "%d %s",
                    MSettings.getCustomRestTime(activity),
                getString(R.string.sec)
            )
        }
        findPreference<Preference>("getCustomReadyTime")?.let{
            it.summary = String.format(
                Locale.US,
                "%d %s",
                    MSettings.getCustomReadyTime(activity),
                getString(R.string.sec)
            )
        }

        // A true unit flag shows the ap_kgsm label and false shows ap_lbft, each followed by a
        // period.
        findPreference<Preference>("prefUnits")?.let{
            it.summary = (if (MParameters.getUnit(activity)) getString(R.string.ap_kgsm) else getString(R.string.ap_lbft)) + "."
        }
        // For Pro users the entry becomes a plain "has Pro" line: its summary is cleared, a check
        // icon is set, and the ads entry is hidden.
        if (Money.isProEnabled(requireContext())) {
            findPreference<Preference>("prefPro")?.setTitle(getString(R.string.money2HasPro))
            findPreference<Preference>("prefPro")?.setSummary("")
            findPreference<Preference>("prefPro")?.setIcon(R.drawable.ic_check_yes2)
            showAdsPref = false
        }
        // The !! means the settings XML must contain pref_ads, or this throws.
        findPreference<Preference>("pref_ads")!!.isVisible = showAdsPref
        // The summary is read again from MConcent rather than from showAdsPref, so it reflects
        // consent even when Pro has hidden the entry.
        findPreference<Preference>("pref_ads")!!.summary = getString(if (MConcent.isAdsPersonal(requireContext())) R.string.pref_ads_on else R.string.pref_ads_off)
    }

    override fun onPreferenceTreeClick(preference: Preference): Boolean {
        when(preference.key){
            "prefUnits" -> {
                // The flipped flag is saved first, and the summary is then built from that same
                // value, so what the user sees matches what is stored.
                val isMetric = !MParameters.getUnit(requireContext())
                MParameters.setUnit(requireContext(), isMetric)
                findPreference<Preference>("prefUnits")?.let{
                    it.summary = Utils.UppercaseFirstLetter(
                                (if (isMetric) getString(R.string.ap_kgsm) else getString(R.string.ap_lbft)) +
                                "."
                    )
                } ?: return true
                return true
            }
            "prefshare" -> {
                ShareApp.init(requireActivity()); return true
            }
            "pref_ads" -> {
                // Consent is revoked through the Appodeal ConsentManager, a toast confirms it, and
                // the entry is hidden for the rest of this screen.
                ConsentManager.revoke(requireActivity())
                Utils.toast(requireContext(),getString(R.string.personalized_ads_will_not_be_shown))
                findPreference<Preference>("pref_ads")?.let{
                    it.isVisible = false
                } ?: return true
                return true
            }
            "prefVoice" -> {
                SettingsTts.start(requireActivity())
                return true
            }
            "cleardata" -> {
                // setCancelable(false) means the dialog can only be closed through one of its two
                // buttons.
                val builder = MaterialAlertDialogBuilder(requireContext())
                builder.setTitle(getString(R.string.pref_clear_t))
                builder.setMessage(getString(R.string.pref_clear_summary))
                builder.setPositiveButton(getString(R.string.cancel)) { dialog, id ->
                    dialog.cancel()
                }
                // Only the delete button clears anything, and it clears Complex data and then
                // Measure data before the toast.
                builder.setNegativeButton(getString(R.string.delete)) { dialog, whichButton ->
                    Complex.clearData(requireContext())
                    Measure.clearData(requireContext())
                    Utils.toast(requireContext(), getString(R.string.cleardataToast))
                }
                builder.setCancelable(false)
                builder.show()
                return true
            }
            "prefFaq" -> {
                Faq.start(requireActivity(), 0)
                return true
            }
            "prefPro"->{
                Money2.start(requireActivity())
                return true
            }
            "prefbuyrestore" -> {
                Money2.check(requireActivity())
                return true
            }
            "prefrateapp" -> {
                PreRate.rateToGP2(requireActivity())
                return true
            }
            "getCustomRestTime" -> {
                // The chosen seconds are saved as a string in the default SharedPreferences under
                // the entry's own key. The summary updates at once: 45 becomes "45", a space, the
                // sec string, and a period.
                DialogSetTime(requireActivity(), DialogSetTime.TimeType.REST, object :
                    DialogSetTime.DialogSetTimeResult {
                    override fun result(time: Int) {
                        PreferenceManager.getDefaultSharedPreferences(requireContext()).edit().putString(
                            "getCustomRestTime", time.toString()
                        ).apply()
                        findPreference<Preference>("getCustomRestTime")?.let {
                            it.summary = String.format(
                                Locale.US,
                                "%d %s.",
                                time,
                                getString(R.string.sec)
                            )
                        }
                    }
                })
                return true
            }
            "getCustomWorkTime" -> {
                // This is the same save-and-refresh flow as the rest time, using the WORK dialog
                // type.
                DialogSetTime(requireActivity(), DialogSetTime.TimeType.WORK, object :
                    DialogSetTime.DialogSetTimeResult {
                    override fun result(time: Int) {
                        PreferenceManager.getDefaultSharedPreferences(requireContext()).edit().putString(
                            "getCustomWorkTime", time.toString()
                        ).apply()
                        findPreference<Preference>("getCustomWorkTime")?.let {
                            it.summary = String.format(
                                Locale.US,
                                "%d %s.",
                                time,
                                getString(R.string.sec)
                            )
                        }
                    }
                })
                return true
            }
            "getCustomReadyTime" -> {
                // This is the same save-and-refresh flow again, using the READY dialog type.
                DialogSetTime(requireActivity(), DialogSetTime.TimeType.READY, object :
                    DialogSetTime.DialogSetTimeResult {
                    override fun result(time: Int) {
                        PreferenceManager.getDefaultSharedPreferences(requireContext()).edit().putString(
                            "getCustomReadyTime", time.toString()
                        ).apply()
                        findPreference<Preference>("getCustomReadyTime")?.let {
                            it.summary = String.format(
                                Locale.US,
                                "%d %s.",
                                time,
                                getString(R.string.sec)
                            )
                        }
                    }
                })
                return true
            }

            "prefotherapps" -> {
                // The market scheme is tried first so the store app can open the developer page.
                // If no activity handles it, the ActivityNotFoundException leads to the https page
                // instead, and that second start is not guarded.
                try {
                    requireActivity().startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://developer?id=Example+Apps")
                        )
                    )
                } catch (anfe: ActivityNotFoundException) {
                    requireActivity().startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/developer?id=Example+Apps")
                        )
                    )
                }
                return true
            }
            "prefConnect" -> {
                DialogReview(requireContext(), false, null, getString(R.string.questMess))
                return true
            }
            "prefGender" -> {
                // This toggle works like the units toggle: the flag is flipped, saved, and then
                // shown.
                val isMale = !MParameters.getSex(requireContext())
                MParameters.setSex(requireContext(), isMale)
                findPreference<Preference>("prefGender")?.let {
                    it.summary = Utils.UppercaseFirstLetter(
                                (if (isMale) getString(R.string.fs1_male) else getString(R.string.fs1_female)) +
                                "."
                    )
                } ?: return true
                return true
            }
        }
        // Keys not listed above fall through to the default preference handling.
        return super.onPreferenceTreeClick(preference)
    }
}
