/*
 * Exposes display and workout timer settings. Orientation, vibration and the three custom
 * durations are read as strings from the default shared preferences. The flags that switch each
 * custom duration on are kept in the separate "myprefs" file instead.
 */
package taltelin.mfat.classes;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class MSettings {
    public int orientation;
    public boolean vivrate;

    public MSettings(Context context){
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        vivrate = sharedPref.getBoolean("vibrate", false);
        // The orientation preference is stored as a string, so it is parsed here; with nothing
        // stored it is 1.
        orientation = Integer.valueOf(sharedPref.getString("preforient","1"));
    }

    public static int getCustomWorkTime (Context context){
        try {
            // Values under 10 and unparseable text both give 30; e.g. "8" gives 30 and "45" gives
            // 45.
            int x = Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(context).getString("getCustomWorkTime", "30"));
            return (x >= 10)? x : 30;
        } catch (Exception e) {
            return 30;
        }
    }
    public static int getCustomRestTime (Context context){
        try {
            // With nothing stored this gives 5, but a negative or unparseable value falls back to
            // 10; e.g. "-1" gives 10.
            int x = Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(context).getString("getCustomRestTime", "5"));
            return (x >= 0)? x : 10;
        }
        catch (Exception e){
            return 10;
        }
    }
    public static int getCustomReadyTime (Context context){
        try {
            // Zero is accepted. Negatives and unparseable text give 10, as does an empty store
            // through the "10" default.
            int x = Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(context).getString("getCustomReadyTime", "10"));
            return (x >= 0)? x : 10;
        }
        catch (Exception e){
            return 10;
        }
    }

    public static boolean isCustomWorkTime (Context context){ return context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).getBoolean("isCustomWorkTime", false);}
    public static void setCustomWorkTime (Context context, boolean value){ context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).edit().putBoolean("isCustomWorkTime", value).apply();}
    public static boolean isCustomRestTime (Context context){ return context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).getBoolean("isCustomRestTime", false);}
    public static void setCustomRestTime(Context context, boolean value){ context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).edit().putBoolean("isCustomRestTime", value).apply();}
    public static boolean isCustomReadyTime (Context context){ return context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).getBoolean("isCustomReadyTime", false);}
    public static void setCustomReadyTime(Context context, boolean value){ context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).edit().putBoolean("isCustomReadyTime", value).apply();}

}
