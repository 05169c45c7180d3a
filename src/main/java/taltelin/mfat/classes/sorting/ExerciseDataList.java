/*
 * Holds one editable row for the exercise sorting screen: an exercise id, its work time and
 * whether it is picked. Static helpers turn a Workout's id and time lists into rows, pad the rows
 * with every unlisted id up to a limit, and write the picked rows back into the Workout in row
 * order.
 */
package taltelin.mfat.classes.sorting;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import taltelin.mfat.classes.MSettings;
import taltelin.mfat.classes.money.Money;
import taltelin.mfat.classes.training.Workout;

public class ExerciseDataList {
    final public int id;
    public int timeDo;
    public boolean isSelected;


    public ExerciseDataList(int id, int timeDo, boolean isSelected) {
        this.id = id;
        this.timeDo = timeDo;
        this.isSelected = isSelected;
    }

    /**
     * Copies all three fields, so the new row holds the same id, time and selection as the source.
     */
    public ExerciseDataList(ExerciseDataList source) {
        this.id = source.id;
        this.isSelected = source.isSelected;
        this.timeDo = source.timeDo;
    }

    /**
     * Builds one row per index, pairing the id and time at the same index, so both workout lists
     * are read as the same length; every row gets the same isSelect value.
     */
    public static ArrayList<ExerciseDataList> fillListFromMAct(Workout workout, boolean isSelect){
        ArrayList<ExerciseDataList> data = new ArrayList<>();
        for (int i=0; i<workout.getExerIds().size(); i++){
            data.add(new ExerciseDataList(workout.getExerIds().get(i), workout.getExerTimes().get(i), isSelect));
        }
        return data;
    }

    /**
     * Appends unselected rows for each id from 1 to the limit (60, or 100 with pro) that is not
     * yet present, each using the custom work time from settings. Existing rows keep their order
     * and come first; for example, present ids {3, 7} with limit 60 add 58 rows.
     */
    public static void uppendList(Context c, ArrayList<ExerciseDataList> uppendList){
        ArrayList<Integer> presentIds = new ArrayList<>();
        for(ExerciseDataList md : uppendList){
            presentIds.add(md.id);
        }
        ArrayList<Integer> missed = new ArrayList<>();
        int maxIds = Money.Companion.isProEnabled(c)?100:60;
        for (int exerciseId = 1; exerciseId <= maxIds; exerciseId++){
            if (!presentIds.contains(exerciseId)){
                missed.add(exerciseId);
            }
        }
        int defaultTime = MSettings.getCustomWorkTime(c);
        for (int exerciseId : missed){
            uppendList.add(new ExerciseDataList(exerciseId, defaultTime, false));
        }
    }

    /**
     * Only selected rows are written back, in list order, so the order set by dragging becomes the
     * workout's exercise order.
     */
    public static void updateWorkout(Workout workout, ArrayList<ExerciseDataList> transportList){
        List<Integer> exercises = new ArrayList<>();
        List<Integer> times = new ArrayList<>();
        for(int q = 0; q < transportList.size(); q++){
            if (transportList.get(q).isSelected) {
                exercises.add(transportList.get(q).id);
                times.add(transportList.get(q).timeDo);
            }
        }
        workout.setNewLists(exercises, times);
    }


}
