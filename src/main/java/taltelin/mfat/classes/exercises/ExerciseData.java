/*
 * Static lookups that turn 1-based exercise numbers into localized strings, drawable ids and ints
 * from resource arrays. Regular exercises are numbered 1 to 100, and warm-up exercises 1 to 15
 * have their own arrays; getIcon additionally accepts 101 to 115 as warm-up 1 to 15. An
 * out-of-range number falls back to "" for strings, to 1 for ints and to the first array entry for
 * resource ids. Numbers above 60 count as paid. Each method that obtains a TypedArray recycles it,
 * except getIcons, which hands it to the caller for repeated getIconFast calls and later
 * recycling.
 */
package taltelin.mfat.classes.exercises;

import android.content.Context;
import android.content.res.TypedArray;

import java.util.ArrayList;

import taltelin.mfat.R;
import taltelin.mfat.helpers.Utils;

public class ExerciseData {
    public enum VideoType {photo, video}

    /**
     * These counts bound every index as number - 1, so each matching resource array needs at least
     * this many entries.
     */
    public static final int RASMINKA_EXERCISES_COUNT = 15;
    public static final int EXERCISES_COUNT = 100;
    public static final int EXERCISES_COUNT_FREE = 60;

    public static String getRasminkaName(Context context, int number) {
        // Number 3 reads index 2, while 0 or 16 return "" without touching the array.
        return (number >= 1 && number <= RASMINKA_EXERCISES_COUNT) ? context.getResources().getStringArray(R.array.rNames)[number - 1] : "";
    }

    public static String getRasminkaDescr(Context context, int number) {
        return (number >= 1 && number <= RASMINKA_EXERCISES_COUNT) ? context.getResources().getStringArray(R.array.rDescriptions)[number - 1] : "";
    }

    public static Integer getRasminkaIcon(Context context, int number) {
        TypedArray ta = context.getResources().obtainTypedArray(R.array.rIcons);
        // Out-of-range numbers fall back to index 0, the first icon, rather than to an empty
        // result; getResourceId yields 0 if the entry is not a resource.
        Integer result = ta.getResourceId((number >= 1 && number <= RASMINKA_EXERCISES_COUNT) ? number - 1 : 0, 0);
        ta.recycle();
        return result;
    }

    public static Integer getRasminkaPhoto(Context context, int number) {
        TypedArray ta = context.getResources().obtainTypedArray(R.array.rPhotos);
        Integer result = ta.getResourceId((number >= 1 && number <= RASMINKA_EXERCISES_COUNT) ? number - 1 : 0, 0);
        ta.recycle();
        return result;
    }

    public static Integer getRasminkaPhotoOther(Context context, int number) {
        TypedArray ta = context.getResources().obtainTypedArray(R.array.rPhotosOther);
        Integer result = ta.getResourceId((number >= 1 && number <= RASMINKA_EXERCISES_COUNT) ? number - 1 : 0, 0);
        ta.recycle();
        return result;
    }

    /**
     * Returns the rSides value, or 1 when out of range; MActivity loads a second photo for any
     * value other than 1.
     */
    public static int getRasminkaType(Context context, int number) {
        return (number >= 1 && number <= RASMINKA_EXERCISES_COUNT) ? context.getResources().getIntArray(R.array.rSides)[number - 1] : 1;
    }

    public static ExerciseData.VideoType getRazmMVideoOrIMG(Context context, int number) {
        // The range test runs first, so an out-of-range number never indexes rStat and yields
        // video; in range, a nonzero rStat entry means photo.
        boolean isPhoto = number >= 1 && number <= RASMINKA_EXERCISES_COUNT && context.getResources().getIntArray(R.array.rStat)[number - 1] != 0;
        return isPhoto ? ExerciseData.VideoType.photo : ExerciseData.VideoType.video;
    }

    /**
     * Covers three ranges: 1 to 100 use eIcons, 101 to 115 use warm-up icons (105 gives rIcons
     * index 4), and anything else gets the first eIcons entry.
     */
    public static Integer getIcon(Context context, int number) {
        if(number>=1 && number<=EXERCISES_COUNT){
            TypedArray ta = context.getResources().obtainTypedArray(R.array.eIcons);
            Integer result = ta.getResourceId(number - 1, 0);
            ta.recycle();
            return result;
        }else{
            if(number>EXERCISES_COUNT && number <= EXERCISES_COUNT + RASMINKA_EXERCISES_COUNT) return getRasminkaIcon(context, number - EXERCISES_COUNT);
            else{
                TypedArray ta = context.getResources().obtainTypedArray(R.array.eIcons);
                Integer result = ta.getResourceId(0, 0);
                ta.recycle();
                return result;
            }
        }
    }

    /**
     * Levels 1 to 3 get their own drawable, and any other value gets hard0.
     */
    public static Integer getHardIcon(int hard) {
        switch (hard) {
            case 1:
                return R.drawable.hard1;
            case 2:
                return R.drawable.hard2;
            case 3:
                return R.drawable.hard3;
            default:
                return R.drawable.hard0;
        }
    }

    /**
     * Reads from an array the caller already holds, so list rows avoid obtaining and recycling one
     * per call; it handles only regular numbers, falling back to index 0.
     */
    public static Integer getIconFast(TypedArray ta, int number) {
        return ta.getResourceId((number >= 1 && number <= EXERCISES_COUNT) ? number - 1 : 0, 0);
    }

    /**
     * The caller owns the returned array and must recycle it.
     */
    public static TypedArray getIcons(Context context) {
        return context.getResources().obtainTypedArray(R.array.eIcons);
    }

    public static Integer getPhotoOther(Context context, int number) {
        TypedArray ta = context.getResources().obtainTypedArray(R.array.ePhotosOther);
        Integer result = ta.getResourceId((number >= 1 && number <= EXERCISES_COUNT) ? number - 1 : 0, 0);
        ta.recycle();
        return result;
    }

    public static Integer getPhoto(Context context, int number) {
        TypedArray ta = context.getResources().obtainTypedArray(R.array.ePhotos);
        Integer result = ta.getResourceId((number >= 1 && number <= EXERCISES_COUNT) ? number - 1 : 0, 0);
        ta.recycle();
        return result;
    }

    public static String getName(Context context, int number) {
        return (number >= 1 && number <= EXERCISES_COUNT) ? context.getResources().getStringArray(R.array.exercisesNames)[number - 1] : "";
    }

    /**
     * Index 0 of the returned array is exercise 1.
     */
    public static String[] getNames(Context context) {
        return context.getResources().getStringArray(R.array.exercisesNames);
    }

    public static String getDescr(Context context, int number) {
        return (number >= 1 && number <= EXERCISES_COUNT) ? context.getResources().getStringArray(R.array.exercisesDescriptions)[number - 1] : "";
    }

    public static int getMType(Context context, int number) {
        return (number >= 1 && number <= EXERCISES_COUNT) ? context.getResources().getIntArray(R.array.eSides)[number - 1] : 1;
    }

    public static int getMHard(Context context, int number) {
        return (number >= 1 && number <= EXERCISES_COUNT) ? context.getResources().getIntArray(R.array.eHard)[number - 1] : 1;
    }

    public static int[] getMHards(Context context) {
        return context.getResources().getIntArray(R.array.eHard);
    }

    public static ExerciseData.VideoType getMVideoOrIMG(Context context, int number) {
        boolean isPhoto = number >= 1 && number <= EXERCISES_COUNT && context.getResources().getIntArray(R.array.eVideoOrImg)[number - 1] != 0;
        return isPhoto ? ExerciseData.VideoType.photo : ExerciseData.VideoType.video;
    }

    /**
     * The range here is checked against the eMuscles length, not EXERCISES_COUNT. The entry is a
     * code list parsed by Utils.getListFromString, and each code is 1-based into
     * exercisesMusclesCodes; codes 2 and 5 give the second and fifth names joined by ". ".
     */
    public static String getMuscles(Context context, int number) {
        String[] mLinks = context.getResources().getStringArray(R.array.eMuscles);
        String codes = (number >= 1 && number <= mLinks.length) ? context.getResources().getStringArray(R.array.eMuscles)[number - 1] : "";
        if (codes.equals("")) return "";
        ArrayList<Integer> codesArr = Utils.getListFromString(codes);
        String[] mCodes = context.getResources().getStringArray(R.array.exercisesMusclesCodes);
        StringBuilder musclesList = new StringBuilder();
        for (Integer a : codesArr) {
            // Puts the separator before every appended name except the first.
            if (!musclesList.toString().equals("")) musclesList.append(". ");
            if (a >= 1 && a <= mCodes.length) musclesList.append(mCodes[a - 1]);
        }
        return musclesList.toString();
    }

    /**
     * Levels outside 1 to 3 fall back to index 1, the second level's name, whereas getHardIcon
     * falls back to hard0; hard 0 here reads index 1.
     */
    public static String getHardName(Context context, int hard) {
        return context.getResources().getStringArray(R.array.exerciseLevel)[(hard >= 1 && hard <= 3) ? hard - 1 : 1];
    }

    /**
     * Exercise numbers 1 to 100 in ascending order.
     */
    public static ArrayList<Integer> getSortedExercises() {
        ArrayList<Integer> mSorted = new ArrayList<>();
        for (int i = 1; i <= EXERCISES_COUNT; i++) {
            mSorted.add(i);
        }
        return mSorted;
    }

    /**
     * Only the free numbers, 1 to 60.
     */
    public static ArrayList<Integer> getSortedExercisesFree() {
        ArrayList<Integer> mSorted = new ArrayList<>();
        for (int i = 1; i <= EXERCISES_COUNT_FREE; i++) {
            mSorted.add(i);
        }

        return mSorted;
    }

    /**
     * Strictly greater than 60, so 60 is free and 61 is paid.
     */
    public static boolean isPayed(int selected) {
        return selected > ExerciseData.EXERCISES_COUNT_FREE;
    }
}
