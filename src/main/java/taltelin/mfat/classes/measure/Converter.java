/*
 * Formats lengths and weights for display in the unit system read from MParameters at
 * construction, and converts entered lengths to and from the centimetres that are stored. Instance
 * methods follow the unit field, where true means metric. The static helpers take the unit as an
 * argument or parse raw strings. Non-numeric or non-positive input yields an empty string or zero
 * rather than an error.
 */
package taltelin.mfat.classes.measure;

import android.content.Context;

import java.util.Locale;

import taltelin.mfat.R;
import taltelin.mfat.classes.MParameters;

public class Converter {
    private Context context;
    /**
     * True selects metric values and suffixes; false selects pounds and feet/inches.
     */
    public Boolean unit;
    public Converter(Context context){
        this.context = context;
        unit = MParameters.getUnit(context);
    }

    public String getSufW(){
        return unit?context.getString(R.string.txt_kg):context.getString(R.string.txt_lb);
    }
    public String getSufL(){
        return unit?context.getString(R.string.txt_sm):context.getString(R.string.txt_ftin);
    }

    /**
     * Values of zero or below give an empty string. In imperial mode 180 gives 5 feet (180/30.48 =
     * 5.9, truncated) and 10 inches (70.87 - 60, truncated), printed as 5'10'' followed by the
     * optional suffix.
     */
    public String getValLen(int cmValue, Boolean isSuffix){
        if (cmValue<=0)return "";
        String retValue = isSuffix?" "+getSufL():"";
        if (unit){
            retValue = String.format(Locale.US, "%d%s", cmValue, retValue);
        } else {
            try {
                double val =  Math.abs(cmValue);
                int feet = (int) (val/30.48);
                int inches = (int) (val/2.54  - feet*12);
                retValue = String.format(Locale.US, "%d'%d''%s", feet, inches, retValue);
            } catch (Exception e){
                retValue = "";
            }
        }
        return retValue;
    }

    /**
     * Converts an entered length to centimetres; imperial inches are rounded up to whole
     * centimetres, so 70 becomes 178 and getLength gives 70 back.
     */
    public static int getCM(boolean unit, int val){
        if (val<=0) return 0;
        if (!unit){
            val = (int) Math.ceil(val * 2.54f);
        }
        return val;
    }

    /**
     * Input is in kilograms. In imperial mode 80 is shown as 176.4, formatted with one decimal.
     */
    public String getValWe(float val, Boolean suf){
        String retVal = "";
        if (val<=0)return retVal;
        if (suf) retVal+=" "+getSufW();
        if (!unit) val *= 2.20462f; //to Pounds
        return String.format(Locale.US, "%.1f%s", val, retVal);
    }

    /**
     * Accepts a comma as the decimal separator, so "72,5" parses as 72.5. Unparsable or
     * non-positive text gives "".
     */
    public String getWeightString(String sw){
        if ((sw==null)||sw.equals("")) return "";
        float weight;
        try {
            weight = Float.parseFloat(sw.replace(",", "."));
        } catch (Exception e) {
            return "";
        }
        if (weight<=0)return "";
        if (!unit) weight *= 2.20462f; //to Pounds
        return String.format(Locale.US, "%.1f", weight);
    }
    public static int getClearedValueOfInt(String sw){
        if ((sw==null)||sw.equals("")) return 0;
        int value;
        try {
            value = Integer.parseInt(sw);
        } catch (Exception e) {
            value=0;
        }
        return value;
    }
    public float getClearedValue(String sw){
        if ((sw==null)||sw.equals("")) return 0;
        float weight;
        try {
            weight = Float.parseFloat(sw.replace(",", "."));
        } catch (Exception e) {
            weight=0;
        }
        return weight;
    }

    /**
     * Inverse of getCM: imperial rounds down to whole inches, and metric returns the value
     * untouched.
     */
    public static int getLength(boolean unit, int val){
        if (!unit){
            val = (int) Math.floor(val / 2.54f);
        }
        return val;
    }
    public String getValueEmpty(int cmValue, boolean isSuffix){
        if (cmValue<=0)return "";
        return String.valueOf(getLength(unit, cmValue)) + (isSuffix?" "+getSufL():"");
    }
}
