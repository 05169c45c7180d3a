package taltelin.mfat.helpers;

import java.util.Locale;

/**
 * Workout durations as text.
 */
public class DataHelper {
    /** 125 seconds gives "02:05". */
    public static String getTimeWrite(int seconds) {
        return Utils.getTimeWrite(seconds);
    }

    /** With hours, for totals: 3725 seconds gives "1:02:05". */
    public static String getTimeWriteH(int seconds) {
        // Minutes wrap at 60 and hours are never capped: 90000 seconds gives "25:00:00".
        return String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }
}
