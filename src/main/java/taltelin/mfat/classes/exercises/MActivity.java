/*
 * Gathers one exercise's display data in the constructor through ExerciseData. Ids 1 to 100 are
 * regular exercises; ids 101 to 115 become warm-up 1 to 15 with isWarmup set. Any other id leaves
 * every field at its default. photosOther is -1 when sides is 1.
 */
package taltelin.mfat.classes.exercises;

import android.content.Context;

import taltelin.mfat.R;

public class MActivity {
    /**
     * Defaults kept when the id falls in neither range.
     */
    public Integer photos = R.drawable.i001;
    public Integer photosOther = R.drawable.i001;
    public String name = "";
    public String descr = "";
    public int hard = 1;
    public String muscles = "";
    public String breath = "";
    public ExerciseData.VideoType videoType = ExerciseData.VideoType.photo;
    public int sides = 1;
    public boolean isWarmup = false;

    public MActivity(Context context, int id) {
        if (id >= 1 && id <= ExerciseData.EXERCISES_COUNT) {
            isWarmup = false;
            this.name = ExerciseData.getName(context, id);
            this.descr = ExerciseData.getDescr(context, id);
            this.muscles = ExerciseData.getMuscles(context, id);
            this.photos = ExerciseData.getPhoto(context, id);
            this.hard = ExerciseData.getMHard(context, id);
            this.sides = ExerciseData.getMType(context, id);
            this.videoType = ExerciseData.getMVideoOrIMG(context, id);
            // -1 marks that there is no second photo for single-sided exercises.
            this.photosOther = (sides != 1) ? ExerciseData.getPhotoOther(context, id) : -1;
        }else {
            // warm-up exercises are numbered after the regular ones
            if(id>ExerciseData.EXERCISES_COUNT && id <= ExerciseData.EXERCISES_COUNT + ExerciseData.RASMINKA_EXERCISES_COUNT){
                // Id 103 becomes warm-up 3. This branch leaves hard at 1 and muscles empty.
                id -= ExerciseData.EXERCISES_COUNT;
                isWarmup = true;
                videoType = ExerciseData.getRazmMVideoOrIMG(context, id);
                this.name = ExerciseData.getRasminkaName(context, id);
                this.descr = ExerciseData.getRasminkaDescr(context, id);
                this.photos = ExerciseData.getRasminkaPhoto(context, id);
                this.sides = ExerciseData.getRasminkaType(context, id);
                this.photosOther = (sides != 1) ? ExerciseData.getRasminkaPhotoOther(context, id) : -1;
            }
        }
    }
}
