package taltelin.mfat.classes.rate;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * When to ask for a rating. The show mode is 0 before the ask dialog was ever shown, 1 once it
 * was shown (and put off with "later"), 2 once the user answered; after an answer it is never
 * asked again, and a put-off question comes back after RETRY_HOURS.
 */
public class TimeSettings {
    private static final int RETRY_HOURS = 72;

    private static SharedPreferences prefs(Context c) {
        return c.getSharedPreferences("myprefs", Context.MODE_PRIVATE);
    }

    public static void setShowMode(Context c, int mode) {
        prefs(c).edit().putInt("rateShowMode", mode).apply();
    }

    public static void saveLastShowTime(Context c) {
        prefs(c).edit().putLong("rateLastShowTime", System.currentTimeMillis()).apply();
    }

    public static boolean isRatedBefore(Context c) {
        return prefs(c).getInt("rateShowMode", 0) == 2;
    }

    public static boolean needShowPreRateDialog(Context c) {
        switch (prefs(c).getInt("rateShowMode", 0)) {
            case 0:
                return true;
            case 1:
                // If mode 1 has no stored time, the default 0 makes passed the whole epoch time,
                // so the dialog is due at once. A clock set back makes passed negative, so it is
                // not due.
                long passed = System.currentTimeMillis() - prefs(c).getLong("rateLastShowTime", 0);
                // The L keeps the product long: 72 h is 259,200,000 ms.
                return passed >= RETRY_HOURS * 3600_000L;
            // Mode 2, and any value other than 0 or 1, never shows the dialog.
            default:
                return false;
        }
    }
}
