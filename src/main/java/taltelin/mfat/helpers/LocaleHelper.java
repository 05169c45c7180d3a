package taltelin.mfat.helpers;

import android.content.Context;
import android.content.res.Configuration;

import androidx.preference.PreferenceManager;

import java.util.Locale;

/**
 * Applies the language chosen in the settings ("prefLanguages"); the value "1" keeps the
 * device's language.
 */
public class LocaleHelper {
    public static Context onAttach(Context context) {
        String language = getLanguage(context);
        // Empty means the device's language, so the context is returned as it is, with no
        // override.
        if (language.equals("")) return context;
        // A copy, so the base context's own configuration is left untouched.
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(new Locale(language));
        return context.createConfigurationContext(config);
    }

    /**
     * The chosen language code, or "" for the device's language.
     */
    public static String getLanguage(Context context) {
        String language = PreferenceManager.getDefaultSharedPreferences(context).getString("prefLanguages", "1");
        // A missing key falls back to "1" above, so it also keeps the device's language.
        return language == null || language.equals("1") ? "" : language;
    }
}
