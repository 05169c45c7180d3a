package taltelin.mfat.classes.program;

import android.content.Context;

import taltelin.mfat.R;
import taltelin.mfat.classes.exercises.ExerciseData;

/**
 * The look of a program: the built-in programs 1..3 each have their own icon, background, border
 * and text colour; a user's own program (any other id) has the fourth set.
 */
public class ComplexInfo {
    /**
     * The four arrays are read with the same index(), so they must keep the same length and the
     * same order of slots.
     */
    private static final int[] ICONS = {R.drawable.program_icon_0, R.drawable.program_icon_1, R.drawable.program_icon_2, R.drawable.program_icon_3};
    private static final int[] BGS = {R.drawable.program_bg_0, R.drawable.program_bg_1, R.drawable.program_bg_2, R.drawable.program_bg_3};
    private static final int[] BORDERS = {R.drawable.program_border_0, R.drawable.program_border_1, R.drawable.program_border_2, R.drawable.program_border_3};
    private static final int[] TEXT_COLORS = {R.color.program_0, R.color.program_1, R.color.program_2, R.color.program_3};

    /**
     * Ids 1..PROGRAMS_COUNT map to their own slot, and every other id (0, negatives, user ids)
     * maps to slot 0. With four entries per array, a PROGRAMS_COUNT above 3 would throw
     * ArrayIndexOutOfBoundsException.
     */
    private static int index(int cid) {
        return (cid >= 1 && cid <= Complex.PROGRAMS_COUNT) ? cid : 0;
    }

    public static int programIcon(int cid) {
        return ICONS[index(cid)];
    }

    public static int programBG(int cid) {
        return BGS[index(cid)];
    }

    public static int programBorder(int cid) {
        return BORDERS[index(cid)];
    }

    public static int programTextColor(int cid) {
        return TEXT_COLORS[index(cid)];
    }

    /**
     * The difficulty name of a program, the same names as the exercises' levels 1..3.
     */
    public static String programHardType(Context context, int hard) {
        return ExerciseData.getHardName(context, hard);
    }
}
