/*
 * Tracks how many advice entries are unlocked and whether a new one is waiting, all kept in the
 * "myprefs" preferences. openAdvice stores a date and raises the unlocked count by one each time
 * the current calendar is after the stored one; the constructor reads that count and clamps it.
 */
package taltelin.mfat.classes;

import android.content.Context;

import java.util.Calendar;

import taltelin.mfat.classes.money.Money;
import taltelin.mfat.helpers.Utils;

public class AdviceManager {
    private static final int adviceCountToOpen = 1;
    public static final int advice_total_count = 32;
    public int adviceOpen;
    public AdviceManager(Context context) {
        // Defaults to 2 unlocked before any openAdvice call. Pro users see all 32, and the stored
        // count, which openAdvice never caps, is clamped to 32 here.
        adviceOpen = context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).getInt("adviceOpen", 2);
        if (Money.Companion.isProEnabled(context))
            adviceOpen = advice_total_count;
        if (adviceOpen > advice_total_count)
            adviceOpen = advice_total_count;
    }

    public static void openAdvice (Context context){
        String DATE_LINE = context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).getString("lastOpenAdviceDate", "");
        Calendar cd = Utils.getCalendar(DATE_LINE);
        Calendar today = Utils.getCalendar("");
        boolean isLastDateLessEqualsToday =  (today.after(cd));
        if (DATE_LINE.equals(""))
            context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).edit().putString("lastOpenAdviceDate", Utils.getDateLine(today, "-")).apply();
        if (isLastDateLessEqualsToday) {
            setHasNewAdvice(context, true);
            context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).edit().putString("lastOpenAdviceDate", Utils.getDateLine(today, "-")).apply();
            // Because this method is static, it rereads the stored count instead of using the
            // adviceOpen field; e.g. a stored 5 becomes 6.
            context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).edit().putInt("adviceOpen", context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).getInt("adviceOpen", 2) + adviceCountToOpen).apply();
        }
    }

    public static boolean hasNewAdvice(Context context) {
        // Defaults to true, so nothing stored reports new advice.
        return context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).getBoolean("hasNewAdvice", true);
    }
    public static void setHasNewAdvice(Context context, boolean value) {
        context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).edit().putBoolean("hasNewAdvice", value).apply();
    }
}
