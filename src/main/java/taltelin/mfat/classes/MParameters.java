/*
 * Reads and writes the user's profile settings in the "myprefs" preferences. Static accessors act
 * directly on the stored values, while an instance takes a snapshot of sex and birth date once, at
 * construction.
 */
package taltelin.mfat.classes;

import android.content.Context;
import android.content.SharedPreferences;

public class MParameters {
    public Boolean sex;
    public String bdate;
    Context cont;

    public MParameters(Context context) {
        this.cont = context;
        // The snapshot is never refreshed, so a later setSex leaves this instance's sex field
        // unchanged.
        loadParams();
    }

    public static int getLS(Context context){
        return context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).getInt("getLS", 2);
    }

    /**
     * Maps the stored level to a weekly count: 1 gives 2, 2 gives 4, 3 gives 5, and any other
     * value gives 3. With nothing stored the level defaults to 2, which gives 4.
     */
    public static int getWorkoutsPerWeek(Context context) {
        switch (getLS(context)){
            case 1:
                return 2;
            case 2:
                return 4;
            case 3:
                return 5;
        }
        return 3;
    }

    /**
     * Stored under the key "getLS", which getLS reads back.
     */
    public static void setLS (Context context, int value){
        context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).edit().putInt("getLS", value).apply();
    }
    public static boolean getUnit(Context context){
        return context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).getBoolean("unit", true);
    }
    public static void setUnit(Context context, boolean value){
        context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).edit().putBoolean("unit", value).apply();
    }
    public static boolean getSex(Context context){
        return context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).getBoolean("sex", false);
    }
    public static void setSex(Context context, boolean value){
        context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).edit().putBoolean("sex", value).apply();
    }

    private void loadParams(){
            SharedPreferences sharedPref = cont.getSharedPreferences("myprefs", Context.MODE_PRIVATE);
            sex = sharedPref.getBoolean("sex", false);
            bdate = sharedPref.getString("bdate", "01.01.1990");
    }

}
