/*
 * Gathers the user's profile and latest body measurements, and derives body-fat percent, BMI and a
 * daily calorie figure from them. The constructor reads birth date, height, sex and target weight
 * from the "myprefs" preferences. It then calls fillData, which pulls the newest waist, hips,
 * chest and weight and the oldest weight from the tmeasures table. The has* flags tell callers
 * which measurements were found, since values not found stay zero. The setters write the public
 * fields back to preferences, so a caller assigns the field first and then calls the matching
 * setter.
 */
package taltelin.mfat.classes.measure;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.Calendar;
import java.util.Locale;

import taltelin.mfat.db.PDBHelper;
import taltelin.mfat.helpers.Utils;

public class MData {
    public int height;
    public String bd;
    public boolean sex;
    public float wishWeight;
    public float weight;
    public float startingWeight = 0;
    public int talia;
    public int bedra;
    public int gryd;
    public boolean hasWeight = false;
    public boolean hasTalia = false;
    public boolean hasBedra = false;
    public boolean hasGryd = false;
    private final Context context;


    public MData(Context context){
        this.context = context;
        SharedPreferences settings = context.getSharedPreferences("myprefs", Context.MODE_PRIVATE);
        bd = settings.getString("bdate", "01.01.1990");
        height = settings.getInt("height", 172);
        sex = settings.getBoolean("sex", false);
        // A non-empty "wweight" string is converted once into the float "wishWeight" key and then
        // blanked, so later constructions read the float directly. A value of -1 marks an unset
        // target.
        if (!settings.getString("wweight", "").equals("")){
            wishWeight = Utils.getDoubleData(settings.getString("wweight", ""));
            settings.edit().putString("wweight", "").apply();
            setWishWeight();
        } else {
            wishWeight = settings.getFloat("wishWeight", -1);
        }
        fillData();
    }
    public static void setWishWeight(Context context, float ww){
        context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).edit().putFloat("wishWeight", ww).apply();
    }
    public void setBD(){context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).edit().putString("bdate", bd).apply();}
    public static float getWishWeight(Context context){return context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).getFloat("wishWeight", -1);}
    public void setHeight(){context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).edit().putInt("height", height).apply();}
    public void setWishWeight(){context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).edit().putFloat("wishWeight", wishWeight).apply();}


    /**
     * Each query picks one row ordered by mdate, skipping empty values and the -1 or -1.0 markers
     * that Measure stores for fields never entered. The method opens its own helper and closes
     * both database and helper at the end.
     */
    private void fillData(){
        PDBHelper myDbHelper = new PDBHelper(context);
        SQLiteDatabase mDb = myDbHelper.getWritableDatabase();
        // Proceed Talia
        Cursor c = mDb.rawQuery("select talia from tmeasures where talia != '' and talia!='-1' order by mdate desc limit 1",null);
        if (c!=null) {
            if (c.getCount() > 0) {
                c.moveToFirst();
                talia = Utils.getIntData(c.getString(c.getColumnIndex("talia")));
                hasTalia = true;
            }
        }
        if (c!=null)
            c.close();
        // Proceed Bedra
        c = mDb.rawQuery("select bedra from tmeasures where bedra != '' and bedra!='-1'  order by mdate desc limit 1",null);
        if (c!=null) {
            if (c.getCount() > 0) {
                c.moveToFirst();
                bedra = Utils.getIntData(c.getString(c.getColumnIndex("bedra")));
                hasBedra = true;
            }
        }
        if (c!=null)
            c.close();
        // Proceed Gryd
        c = mDb.rawQuery("select gryd from tmeasures where gryd != '' and gryd!='-1' order by mdate desc limit 1",null);
        if (c!=null) {
            if (c.getCount() > 0) {
                c.moveToFirst();
                gryd = Utils.getIntData(c.getString(c.getColumnIndex("gryd")));
                hasGryd = true;
            }
        }
        if (c!=null)
            c.close();
        // Proceed Last weight
        c = mDb.rawQuery("select weight from tmeasures where weight != '' and weight!='-1.0'  order by mdate desc limit 1",null);
        if (c!=null) {
            if (c.getCount() > 0) {
                c.moveToFirst();
                weight = Utils.getDoubleData(c.getString(c.getColumnIndex("weight")));
                // A weight that parses to zero or less leaves hasWeight false even though a row
                // was found.
                if (weight > 0) hasWeight = true;
            }
        }
        if (c!=null)
            c.close();
        // Proceed starting weight
        c = mDb.rawQuery("select weight from tmeasures where weight != '' and weight!='-1.0'  order by mdate asc limit 1",null);
        if (c!=null) {
            if (c.getCount() > 0) {
                c.moveToFirst();
                startingWeight = Utils.getDoubleData(c.getString(c.getColumnIndex("weight")));
            }
        }
        if (c!=null)
            c.close();
        // Starting weight is never below the current one. With an earliest record of 90 and a
        // latest of 80 it stays 90; with an earliest of 75 and a latest of 80 it becomes 80.
        startingWeight = Math.max(weight, startingWeight);
        mDb.close();
        myDbHelper.close();
    }
    public String getFAT(){
        double fatval = getFatValue();
        return fatval<=0?"?":String.format(Locale.US, "%.0f", fatval);
    }
    /**
     * Returns -1 when height, waist or hips is missing. Hips are required even when sex is true,
     * although that formula uses only waist and height. The result is a percent.
     */
    private double getFatValue(){
        if (height<=0 || talia <=0 || bedra <= 0) return -1;
        try {
            return sex?
                    495 / ( 1.0324f - 0.19077f * Math.log10(talia-41)
                            + 0.15456f * Math.log10(height) )
                            - 450:
                    495 / (1.29579f - 0.35004f * Math.log10(talia + bedra -37)
                            + 0.22100f * Math.log10(height)) - 450;
        } catch (Exception e){
            return -1;
        }
    }
    public float getCal(){
        // Computes 10×weight + 6.25×height − 5×age, plus 5 when sex is true or minus 161 otherwise
        // (the Mifflin-St Jeor equation). Age drops by one while this year's birthday is still
        // ahead, judged by month and then day of month.
        if (weight<=0 || bd.equals("") || height<=0) return -1;
        int age;
        try {
            Calendar today = Utils.getCalendar("");
            Calendar bdCalendar = Utils.getCalendar(bd);
            age = today.get(Calendar.YEAR) - bdCalendar.get(Calendar.YEAR);
            if (bdCalendar.get(Calendar.MONTH) > today.get(Calendar.MONTH)) {
                age--;
            } else if (bdCalendar.get(Calendar.MONTH) == today.get(Calendar.MONTH) && bdCalendar.get(Calendar.DATE) > today.get(Calendar.DATE)) {
                age--;
            }
            return sex?10*weight+6.25f*height-5*age+5:10*weight+6.25f*height-5*age-161;
        } catch (Exception e){
            return -1;
        }
    }
    /**
     * Maps fat percent to a category index 0..4 (essential, athletes, fitness, average,
     * overweight), with separate thresholds for sex true and false.
     */
    public int getFatRange(){
        double fatval = getFatValue();
        if (fatval<=0) return -1;
        if (sex){
            // Male %
            if (fatval<6) return 0; //essential
            if ((fatval>=6)&&(fatval<13)) return 1; //athletes
            if ((fatval>=13)&&(fatval<17)) return 2; //fitness
            if ((fatval>=17)&&(fatval<25)) return 3; //average
            return 4; //overweight
        } else {
            // Female %
            if (fatval<13) return 0; //essential
            if ((fatval>=13)&&(fatval<20)) return 1; //athletes
            if ((fatval>=20)&&(fatval<24)) return 2; //fitness
            if ((fatval>=24)&&(fatval<31)) return 3; //average
            return 4; //overweight
        }
    }
    public int getBMIRange(){
        double bmi = getBMIValue();
        // BMI values below 10 fall through to -1, as does the -1 from getBMIValue. Example: 80 kg
        // at 172 cm gives 80/1.72² = 27.0, which is range 2.
        if ((bmi>=10)&&(bmi<18.5)) return 0;
        if ((bmi>=18.5)&&(bmi<24)) return 1;
        if ((bmi>=24)&&(bmi<30)) return 2;
        if ((bmi>=30)&&(bmi<35)) return 3;
        if ((bmi>=35)&&(bmi<40)) return 4;
        if (bmi>=40) return 5;
        return -1;
    }
    private double getBMIValue(){
        // Only a height of exactly -1 is rejected. Weight is in kilograms and height in
        // centimetres, scaled by 0.01 to metres.
        if ((weight<=0)||(height==-1))return -1;
        // weight/height^2  cm->m
        try {
            return weight / Math.pow(0.01 * height, 2);
        } catch (Exception e){
            return -1;
        }
    }
    public String getBMI(){
        double bmi = getBMIValue();
        // Only the exact -1 marker shows "?"; any other computed value is formatted with one
        // decimal.
        return bmi==-1?"?":String.format(Locale.US, "%.1f", bmi);
    }
}
