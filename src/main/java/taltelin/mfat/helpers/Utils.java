/*
 * Static helpers for a workout app: first-run flags and elapsed-time clocks stored in the
 * "myprefs" SharedPreferences file, date parsing and formatting, number parsing that returns -1 on
 * bad input, weight conversion, and small UI utilities. The clocks share one format:
 * setTimaPassedFromStart stores now as "yyyy-MM-dd HH:mm" via getNowToDb, and both
 * timaPassedFromStart overloads parse it back with getCalendarTime. A key that is read before it
 * was ever set starts its clock at that moment. getKGOnly and getGOnly split a weight into whole
 * units and tenths, and getDoubleFrom2Int joins the two parts back.
 */
package taltelin.mfat.helpers;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.Display;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

public class Utils {
    public static int daysPassedFromAppStart(Context c){
        // Shares the key and preference file with any other caller of the clock, so the first call
        // from anywhere in the app starts the day count at 0.
        return timaPassedFromStart(c, "setAppFirstStartTimeTime", TimaPassedFromStart.days);
    }
    public  enum  TimaPassedFromStart{
        hours,minutes,seconds, days
    }

    /**
     * One-shot flag: a missing key reads as true, and false is stored before returning, so only
     * the first call per key returns true and every later call returns false.
     */
    public static boolean isBooleanKey(Context c, String key){
        if(c.getSharedPreferences("myprefs",Context.MODE_PRIVATE).getBoolean(key, true)){
            c.getSharedPreferences("myprefs",Context.MODE_PRIVATE).edit().putBoolean(key, false).apply();
            return true;
        }
        return false;
    }

    public static Spanned fromHtml(String html){
        if(html == null){
            // return an empty spannable if the html is null
            return new SpannableString("");
        }else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            // FROM_HTML_MODE_LEGACY is the behaviour that was used for versions below android N
            // we are using this flag to give a consistent behaviour
            return Html.fromHtml(html,Html.FROM_HTML_MODE_LEGACY);
        }else{
            return Html.fromHtml(html);
        }
    }
    /**
     * Both instants come from getCalendarTime with seconds cleared, so the difference is counted
     * in whole minutes. Integer division truncates: 47 h 59 min is 172740 s, which gives 1 in days
     * and 47 in hours. There is no seconds case; seconds fall through to default, which returns
     * the raw value.
     */
    public static int timaPassedFromStart(Context c, String key, TimaPassedFromStart type){
        String st = c.getSharedPreferences("myprefs",Context.MODE_PRIVATE).getString(key, "");
        if(st==null || st.equals("")){
            setTimaPassedFromStart(c, key);
            return 0;
        }
        Calendar start = getCalendarTime(st);
        Calendar end = getCalendarTime("");
        final int diff = (int) ((end.getTimeInMillis() - start.getTimeInMillis()) / 1000);
        switch (type){
            case hours:
                return diff/60/60;
            case minutes:
                return diff/60;
            case days:
                return diff/60/60/24;
            default:
                return diff;
        }
    }


    @SuppressLint("DefaultLocale")
    public static String getTimeWrite(int seconds) {
        // Minutes are not wrapped into hours: 125 gives "02:05" and 3600 gives "60:00".
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    public static Integer getIntData(String data) {
        // -1 is the result for null, empty and unparseable input alike, so callers cannot tell
        // these cases from a parsed "-1".
        final Integer result = -1;
        if (data == null || data.equals("")) return result;
        try {
            return Integer.parseInt(data);
        } catch (Exception e) {
            return result;
        }
    }

    public static String UppercaseFirstLetter(String in) {
        if (in == null || in.equals("")) return "";
        return in.substring(0, 1).toUpperCase() + in.substring(1);

    }

    /**
     * FileProvider resolves the authority "<package>.provider", so a provider with that authority
     * must be declared. A file outside its configured paths makes getUriForFile throw
     * IllegalArgumentException.
     */
    public static Uri getFileUri(Activity a, File file) {
        return FileProvider.getUriForFile(a,
                a.getApplicationContext().getPackageName()
                        + ".provider", file);
    }

    /**
     * Restarts the app by relaunching its launch intent in a fresh task.
     */
    public static void restartApp(Activity activity) {
        if (!activity.isFinishing()) {
            Intent mainIntent = activity.getPackageManager()
                    .getLaunchIntentForPackage(activity.getPackageName());
            if (mainIntent != null) {
                // NEW_TASK together with CLEAR_TASK drops the existing task, so the launch
                // activity starts on an empty back stack.
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(mainIntent);
            }
        }
    }

    /* DP */
    public static int dpToPx(int dp) {
        // Uses the system display density and truncates: 10 dp at density 2.625 gives 26 px.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Returns a float despite the name, with the same -1 result for bad input as getIntData.
     */
    public static float getDoubleData(String data) {
        if (data == null || data.equals("")) return -1f;
        try {
            return  Float.parseFloat(data);
        } catch (Exception e) {
            return -1f;
        }
    }

    /**
     * Rounds to one decimal as getGOnly does, then truncates toward zero, so 72.9 gives 72 and
     * 72.96 ("73.0") gives 73.
     */
    public static Integer getKGOnly(float d) {
        return (int) Float.parseFloat(String.format(Locale.US, "%.1f", d));
    }

    public static Integer getGOnly(float d) {
        Integer result = 0;
        if(d<=0) return result;
        // Locale.US keeps '.' as the separator that the split below depends on. 72.96 formats to
        // "73.0" and gives 0; 72.34 gives "72.3" and returns 3. Zero and negative weights return 0
        // before formatting.
        final String s = String.format(Locale.US, "%.1f", d);
        if (s.contains(".")) {
            try {
                return Integer.parseInt(s.split("\\.")[1]);
            } catch (Exception e) {
                return result;
            }
        }
        return result;
    }
    public static Calendar getCalendar(String date){
        Calendar c = Calendar.getInstance();
        try {
            // getDBDate first turns dotted or timed input into "yyyy-MM-dd". Anything that still
            // fails to parse falls back to today.
            c.setTime((new SimpleDateFormat("yyyy-MM-dd")).parse(Utils.getDBDate(date)));
        } catch (Exception e) {
            c.setTime(new Date());
        }
        // Sets the time of day to midnight, so dates compare by day only.
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.clear(Calendar.MINUTE);
        c.clear(Calendar.SECOND);
        c.clear(Calendar.MILLISECOND);
        return c;
    }

    /**
     * Null input throws inside the try and ends up as now. A non-empty string with neither '.' nor
     * '-' matches no branch and also stays at the current time.
     */
    public static Calendar getCalendarTime(String date){
        Calendar c = Calendar.getInstance();
        try {
            if(date.equals("")) c.setTime(new Date());
            else if(date.contains(" ") && date.contains(".")){
                // dd.MM.yyyy HH:mm
                c.setTime((new SimpleDateFormat("dd.MM.yyyy HH:mm")).parse(date));
            }else if(date.contains(".")){
                // dd.MM.yyyy
                c.setTime((new SimpleDateFormat("dd.MM.yyyy")).parse(date));
            }else if(date.contains(" ") && date.contains("-")){
                c.setTime((new SimpleDateFormat("yyyy-MM-dd HH:mm")).parse(date));
            }else if(date.contains("-")){
                c.setTime((new SimpleDateFormat("yyyy-MM-dd")).parse(date));
            }
        } catch (Exception e) {
            c.setTime(new Date());
        }
        // Seconds and milliseconds are dropped, so two calls in the same minute give equal
        // calendars.
        c.clear(Calendar.SECOND);
        c.clear(Calendar.MILLISECOND);
        return c;
    }

    /**
     * Keeps only the part before the first space. A dashed date is returned as is, and a dotted
     * "a.b.c" is reordered to "c-b-a". Fewer than three dotted parts makes the index throw, and
     * the result is then today.
     */
    private static String getDBDate(String date) {
        if (date == null || date.equals(""))
            return (new SimpleDateFormat("yyyy-MM-dd")).format(new Date());
        if(date.contains(" ")) date = date.split(" ")[0];
        if(date.contains("-")) return date;
        try {
            final String[] da = date.split("\\.");
            return da[2] + "-" + da[1] + "-" + da[0];
        } catch (Exception e) {
            return (new SimpleDateFormat("yyyy-MM-dd")).format(new Date());
        }

    }

    public static void toast(Context c, String text){
        Toast.makeText(c, text, Toast.LENGTH_LONG).show();
    }

    /**
     * 2.20462 lb per kg: 10 lb gives about 4.536 kg. Float rounding means a round trip through
     * getLB may differ in the last digits.
     */
    public static float getKG(float lb){ return lb/2.20462f;}
    public static float getLB(float kg){ return kg*2.20462f;}
    /**
     * The unit selects the output: "-" gives date only, "--" gives date and time, ".." gives
     * day-first with time, "t" gives time only. Null, empty or unknown units return "".
     */
    public static String getDateLine(Calendar c, String unit) {
        if(c==null || unit == null || unit.equals("")) return "";
        switch (unit) {
            case ".":
                return DTFormatter.Companion.getDM(c);
            case "-":// 2018-10-23
                return String.format(Locale.US, "%d-%02d-%02d", c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
            case "--": //2018-10-23 23:22
                return String.format(Locale.US, "%d-%02d-%02d %02d:%02d", c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH), c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE));
            case "..": // 23.10.2018 23:22
                return String.format(Locale.US, "%02d.%02d.%d %02d:%02d", c.get(Calendar.DAY_OF_MONTH), c.get(Calendar.MONTH) + 1, c.get(Calendar.YEAR), c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE));
            case "t":
                return String.format(Locale.US, "%02d:%02d", c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE));
            default:
                return "";
        }
    }

    /** 23 October 2018 gives "23.10.2018". */
    public static String getDotDate(Calendar c) {
        return String.format(Locale.US, "%02d.%02d.%d", c.get(Calendar.DAY_OF_MONTH), c.get(Calendar.MONTH) + 1, c.get(Calendar.YEAR));
    }

    public static ArrayList<String> getWeekDays() {
        // The fixed starting day is a Monday, so the seven short names run Monday through Sunday,
        // localized with the default locale.
        Calendar cl = getCalendar("");
        cl.set(Calendar.YEAR, 2018);
        cl.set(Calendar.MONTH, 0);
        cl.set(Calendar.DAY_OF_MONTH, 1);
        ArrayList<String> result = new ArrayList<>();
        for (int i = 0; i <= 6; i++) {
            result.add(cl.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault()));
            cl.add(Calendar.DATE, 1);
        }
        return result;
    }

    public static ArrayList<Integer> getListFromString(String list) {
        ArrayList<Integer> result = new ArrayList<>();
        if (list == null || list.equals("")) return result;
        // Tokens split on single spaces, and tokens that fail to parse are skipped silently. A
        // saved workout writes "id:time" pairs, so only the part before ':' is the id.
        for (String item : list.split(" ")) {
            try {
                // For example, "3:45 7 x" gives [3, 7].
                result.add(Integer.parseInt(item.split(":")[0]));
            } catch (Exception e) {}
        }
        return result;
    }

    /**
     * The delimiter goes between elements only: [1, 2, 3] with "," gives "1,2,3".
     */
    public static <T> String getStringFromList(ArrayList<T> list, String delim) {
        if (list == null || list.size() == 0) return "";
        final StringBuilder sb = new StringBuilder();
        for (T num : list) {
            if (!sb.toString().equals("")) sb.append(delim);
            sb.append(num);
        }
        return sb.toString();
    }

    public static int getDialogWidth(Activity activity, float percent) {
        final Display display = activity.getWindowManager().getDefaultDisplay();
        final Point outSize = new Point();
        display.getSize(outSize);
        // percent is on a 0..100 scale: a 1080 px wide display at 90 gives 972.
        return (int) ((float) outSize.x * (percent / 100));
    }

    /**
     * This format is the one that getCalendarTime's space-and-dash branch parses and that
     * getDBDate splits at the space.
     */
    public static String getNowToDb() {
        return (new SimpleDateFormat("yyyy-MM-dd HH:mm")).format(new Date());
    }

    /**
     * Single pass over start..end-1, so the chosen values come out in ascending order.
     */
    public static Integer[] sampleRandomNumbersWithoutRepetition(int start, int end, int count) {
        Random rng = new Random();
        final Integer[] result = new Integer[count];
        int cur = 0;
        int remaining = end - start;
        for (int i = start; i < end && count > 0; i++) {
            double probability = rng.nextDouble();
            // Each index is kept with probability count/remaining, so exactly count values are
            // chosen when end - start >= count, each in start..end-1: start=0, end=10 gives values
            // in 0..9. If count exceeds end - start, the trailing slots stay null.
            if (probability < ((double) count) / (double) remaining) {
                count--;
                result[cur++] = i;
            }
            remaining--;
        }
        return result;
    }

    /**
     * Threshold form: the first call with no stored start records now and returns false. Each
     * type compares the time passed in its own unit against withNumber.
     */
    public static boolean timaPassedFromStart(Context c, String key, TimaPassedFromStart type, int withNumber){
        String st = c.getSharedPreferences("myprefs",Context.MODE_PRIVATE).getString(key, "");
        // Unlike the int overload there is no null check, since the default "" is what a missing
        // key returns.
        if(st.equals("")) {
            setTimaPassedFromStart(c, key);
            return false;
        }
        Calendar start = getCalendarTime(st);
        Calendar end = getCalendarTime("");
        final int diff = (int) ((end.getTimeInMillis() - start.getTimeInMillis()) / 1000);
        switch (type){
            case hours:
                // Truncated units: 90 minutes against hours with withNumber 2 gives 1 >= 2, which
                // is false.
                return diff/60/60 >= withNumber;
            case minutes:
                return diff/60 >= withNumber;
            case seconds:
                return diff >= withNumber;
            case days:
                return diff/60/60/24 >= withNumber;
            default:
                return diff >= withNumber;
        }
    }

    /**
     * Overwrites any earlier value, so calling it again restarts that key's clock.
     */
    public static void setTimaPassedFromStart(Context c, String key){
        c.getSharedPreferences("myprefs",Context.MODE_PRIVATE).edit().putString(key, Utils.getNowToDb()).apply();
    }
    /**
     * Adds af as tenths: 72 and 5 give 72.5, the inverse of getKGOnly and getGOnly. af above 9
     * carries over, so 72 and 15 give 73.5.
     */
    public static float getDoubleFrom2Int(int be, int af) {
        float res = be;
        res += (float) af / 10;
        return res;
    }
}
