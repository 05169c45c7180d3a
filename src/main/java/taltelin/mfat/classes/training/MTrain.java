/*
 * Tracks the state of one training session. It is built either directly or from an Intent made by
 * initWorkout, and expands the exercise list by the number of circles so all rounds become one
 * flat sequence. Each exercise then walks through STARTING, PREPARE, DO, optional SWITCH_SIDE and
 * DO_OTHER_SIDE, REST and FINISH. The caller drives this with startExerciseCycle, repeated
 * nextStep and moveToNextExercise, and reads getStepLength and the time-left methods for display.
 * Public fields such as seconds, workSeconds and the spoken flags are shared with the caller, and
 * saveTraining checks achievements and inserts the session into the tdcomplex table.
 */
package taltelin.mfat.classes.training;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import taltelin.mfat.Training;
import taltelin.mfat.classes.achievements.AchVerifier;
import taltelin.mfat.classes.exercises.ExerciseData;
import taltelin.mfat.classes.program.Complex;
import taltelin.mfat.db.PDBHelper;
import taltelin.mfat.helpers.Utils;

public class MTrain {
    /**
     * Intent extra keys written by initWorkout and read by the Intent constructor.
     */
    public final static String
            CIRCLES  = "circles"    // Число повторений
            , TREADY = "getrtime"   // Время подготовки
            , TDO    = "perioddo"   // Время тренировки на одно упражение
            , TREST  = "resttime"   // Время отдыха между циклом
            , EXERCISES = "lact"    // Список упражнений
            , CID       = "complexid"   // ID Тренировки при выборе из комплексов
            , HASWARMUP = "HASWARMUP"
    ;
    /**
     * Calories per working second; for example 600 working seconds give about 108.3.
     */
    public static final float caloryBasis = 0.18055555F;
    /**
     * Seconds allowed between the two sides of a two-sided exercise, counted in every time total.
     */
    public static final int timeSwitchSides = 5;
    private Context context;
    /**
     * Three countdown announcement flags, reset together by countDownSpokenClear.
     */
    public boolean halfTimeSpoken = false, countdownSpoken[] = {false, false, false};
    public int restoredTime = 0;
    public boolean trainFinished = false, nullState = false;
    public Workout workout;
    public long startTime = 0, startStepTime = -1;
    public int trainId, seconds = 0;
    private String workoutStartTime;
    public float workSeconds = 0;
    public Steps currentStep = Steps.NONE;
    public int normalExercisesCount = 0;
    /**
     * Sides stay -1 until startExerciseCycle sets them for the current exercise.
     */
    private int currentExercise = 0, currentExerciseSides = -1;
    public boolean hasWarmUp = false;

    public void countDownSpokenClear(){
        countdownSpoken[0] = false;
        countdownSpoken[1] = false;
        countdownSpoken[2] = false;
    }

    /**
     * The given workout is expanded in place by setExerciseParser.
     */
    public MTrain(Context context, int trainId, Workout workout) {
        this.context = context;
        this.trainId = trainId;
        workoutStartTime = Utils.getNowToDb();
        this.workout = workout;
        setExerciseParser();
    }

    /**
     * Rebuilds the workout from the extras; a missing exercise list is read as an empty string.
     */
    public MTrain(Context context, Intent intent) {
        this.context = context;
        trainId = intent.getExtras().getInt(CID);
        workoutStartTime = Utils.getNowToDb();
        workout = new Workout(context,
                intent.getExtras().getInt(TREADY),
                intent.getExtras().getInt(TDO),
                intent.getExtras().getInt(TREST),
                intent.getExtras().getInt(CIRCLES),
                intent.getExtras().getString(EXERCISES, ""));
        setExerciseParser();

        // With a warm-up, achievement 6 is recorded and the warm-up is added after expansion;
        // circles are then set to 1 and normalExercisesCount is counted over the whole list.
        if (intent.hasExtra(HASWARMUP) && intent.getExtras().getBoolean(HASWARMUP, false)) {
            hasWarmUp = true;
            AchVerifier.AchHapenned(context,6);
            workout.addWarmUp();
            if (workout.getCircles() == 1) {
                normalExercisesCount = workout.getExercisesCount();
            } else {
                workout.setCircles(1);
                normalExercisesCount = workout.getExercisesCount();
            }
        }
    }

    /**
     * Packs the workout and the warm-up flag into an Intent for the Training screen, using the
     * keys the Intent constructor reads.
     */
    public static Intent initWorkout(Context context, int trainId, Workout workoutIn, boolean withWarmUp) {
        Intent intent = new Intent(context, Training.class);
        intent.putExtra(MTrain.CID, trainId);
        intent.putExtra(MTrain.EXERCISES, workoutIn.getExercies());
        intent.putExtra(MTrain.TREST, workoutIn.getTimeRest());
        intent.putExtra(MTrain.TDO, workoutIn.getTimeDo());
        intent.putExtra(MTrain.TREADY, workoutIn.getTimePrepare());
        intent.putExtra(MTrain.CIRCLES, workoutIn.getCircles());
        intent.putExtra(MTrain.HASWARMUP, withWarmUp);
        return intent;
    }

    /**
     * With more than one circle, the exercise string is repeated that many times with spaces and
     * parsed again, so "a b" with 3 circles becomes "a b a b a b". normalExercisesCount is the
     * count for one pass, here 6 / 3 = 2.
     */
    public void setExerciseParser() {
        if (workout.getCircles() > 1) {
            String ae = workout.getExercies();
            StringBuilder sbCreate = new StringBuilder();
            sbCreate.append(ae);
            for (int i = workout.getCircles(); i > 1; i--) {
                sbCreate.append(" ");
                sbCreate.append(ae);
            }
            workout.parseExercises(sbCreate.toString());
        }
        normalExercisesCount = workout.getExercisesCount() / workout.getCircles();
    }


    public int getCurrentExercise() {
        // Clamps to the last index once currentExercise has moved past the end.
        return currentExercise < workout.getExercisesCount() ? currentExercise : workout.getExercisesCount() - 1;
    }
    public boolean hasNextActivity() {
        return currentExercise + 1 < workout.getExercisesCount();
    }
    public int getNextExercise() {
        // Returns 0 when no exercise is left.
        return hasNextActivity() ? currentExercise + 1 : 0;
    }
    /**
     * Adds exerciseTimeLeft to the full time of every exercise after the current one. A type 1
     * exercise counts its time once; any other counts it twice plus the side switch. Prepare and
     * rest are added for each; for example time 30, type 1, prepare 10, rest 15 adds 55. Only when
     * the first exercise is current and exerciseTimeLeft is 0 does the sum start at exercise 0.
     */
    public int getSecondsLeft(int exerciseTimeLeft) {
        int totalWorkoutLeft = 0;
        int firstActivity = currentExercise == 0 && exerciseTimeLeft == 0 ? 0 : currentExercise + 1;
        for (int i = firstActivity; i < workout.getExercisesCount(); i++) {
            totalWorkoutLeft += (ExerciseData.getMType(context, workout.getExerIds().get(i)) == 1 ? workout.getExerTimes().get(i) : (workout.getExerTimes().get(i) * 2 + timeSwitchSides)) + workout.getTimePrepare() + workout.getTimeRest();
        }
        return totalWorkoutLeft + exerciseTimeLeft;
    }

    /**
     * Gives "id:time" pairs separated by spaces for exercises 0 through the current one, such as
     * "3:30 7:45".
     */
    private String getExercisesDoneInFact () {
        StringBuilder actIDs = new StringBuilder();
        for (int i = 0; i <= currentExercise; i++) {
            if (!actIDs.toString().equals("")) actIDs.append(" ");
            actIDs.append(workout.getExerIds().get(i)).append(":").append(workout.getExerTimes().get(i));
        }
        return actIDs.toString();
    }

    /**
     * Marks the session finished and marks the complex done unless trainId is -1. Achievement
     * checks use zero rest, at least 960 or 1200 seconds, and at least 15 or 19 exercises reached,
     * then one row is inserted.
     */
    public void saveTraining() {
        trainFinished = true;
        nullState = true;
        if(trainId!=-1) Complex.setCTrainDone(context, trainId);

        AchVerifier.AchHapenned(context,2);
        AchVerifier.setCheckAch9_13(context,Utils.getDateLine(Utils.getCalendarTime(""), "--"));
        if (workout.getTimeRest() == 0) AchVerifier.AchHapenned(context,22);
        if (seconds >= 960) AchVerifier.AchHapenned(context,23);
        if (seconds >= 1200) AchVerifier.AchHapenned(context,24);
        String actIDs = getExercisesDoneInFact();
        AchVerifier.setCheckAch15_18(context, actIDs);
        if (currentExercise + 1 >= 15) AchVerifier.AchHapenned(context,25);
        if (currentExercise + 1 >= 19) AchVerifier.AchHapenned(context,26);

        //Save to DB
        PDBHelper pdbHelper = new PDBHelper(context);
        SQLiteDatabase db = pdbHelper.getReadableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("ldoing", seconds); //финт с секундами
        cv.put("lcalory", (int)getConsumedCalories());  //*лок ккал
        cv.put("c_id", trainId); //*ид комплекса
        cv.put("actids", getExercisesDoneInFact()); //*лок ид упражнений разделенных через пробел
        cv.put("mdate", workoutStartTime); //*дата
        db.insert("tdcomplex", null, cv);
        db.close();
        pdbHelper.close();
    }




    /**
     * Must be called before each exercise's first nextStep; workoutSides of 2 enables the
     * side-switch steps.
     */
    public void startExerciseCycle(int workoutSides) {
        currentExerciseSides = workoutSides;
        currentStep = Steps.STARTING;
    }

    /**
     * STARTING skips PREPARE when prepare time is 0, and DO goes to SWITCH_SIDE only for two
     * sides. The last DO goes to REST, or to FINISH when rest is 0; REST, NONE and FINISH lead to
     * FINISH.
     */
    private Steps getNextStep() {
        if (currentStep == Steps.STARTING && workout.getTimePrepare() == 0) return Steps.DO;
        else if (currentStep == Steps.STARTING) return Steps.PREPARE;
        else if (currentStep == Steps.PREPARE) return Steps.DO;
        else if (currentStep == Steps.DO && currentExerciseSides == 2) return Steps.SWITCH_SIDE;
        else if (currentStep == Steps.SWITCH_SIDE) return Steps.DO_OTHER_SIDE;
        else if ((currentStep == Steps.DO || currentStep == Steps.DO_OTHER_SIDE) && workout.getTimeRest() == 0) return Steps.FINISH;
        else if (currentStep == Steps.DO) return Steps.REST;
        else if (currentStep == Steps.DO_OTHER_SIDE) return Steps.REST;
        else return Steps.FINISH;
    }
    public void nextStep() {
        currentStep = getNextStep();
        // Stamps when the new step began.
        startStepTime = System.currentTimeMillis();
    }
    /**
     * STARTING, NONE and FINISH have no length.
     */
    public int getStepLength() {
        switch (currentStep) {
            case PREPARE: return workout.getTimePrepare();
            case DO: return workout.getExerTimes().get(currentExercise);
            case REST: return workout.getTimeRest();
            case SWITCH_SIDE: return timeSwitchSides;
            case DO_OTHER_SIDE: return workout.getExerTimes().get(currentExercise);
        }
        return 0;
    }
    /**
     * For time 30, two sides, prepare 10 and rest 15 this gives 10 + (30 * 2 + 5) + 15 = 90.
     */
    private int getExerciseTime() {
        int oneSideTime = currentExerciseSides == 1 ? workout.getExerTimes().get(currentExercise) : workout.getExerTimes().get(currentExercise) * 2 + timeSwitchSides;
        return workout.getTimePrepare() + oneSideTime + workout.getTimeRest();
    }
    /**
     * Subtracts the elapsed stepTime from the exercise time still left when the step began. With
     * the same numbers this start is 80 in DO, 50 in SWITCH_SIDE, 45 in DO_OTHER_SIDE and 15 in
     * REST; STARTING returns the full 90 without subtracting stepTime.
     */
    public int getExerciseTimeLeft(int stepTime) {
        int timeLeft = 0;
        switch (currentStep) {
            case PREPARE: timeLeft = getExerciseTime(); break;
            case DO: timeLeft = getExerciseTime() - workout.getTimePrepare(); break;
            case SWITCH_SIDE: timeLeft = getExerciseTime() - workout.getTimePrepare() - workout.getExerTimes().get(currentExercise); break;
            case DO_OTHER_SIDE: timeLeft = getExerciseTime() - workout.getTimePrepare() - workout.getExerTimes().get(currentExercise) - timeSwitchSides; break;
            case REST: {
                int currentSideWorkoutTime = getExerciseTime() - workout.getTimePrepare();
                int timeDone = currentExerciseSides == 1 ? workout.getExerTimes().get(currentExercise) : workout.getExerTimes().get(currentExercise) * 2 + timeSwitchSides;
                timeLeft = currentSideWorkoutTime - timeDone;
                break;
            }
            case STARTING: return getExerciseTime();
            default: return 0;
        }
        return timeLeft - stepTime;
    }
    public boolean isWorkingNow() {
        return currentStep == Steps.DO || currentStep == Steps.DO_OTHER_SIDE;
    }

    public float getConsumedCalories() {
        return workSeconds * caloryBasis;
    }

    public void moveToNextExercise() {
        // Has no upper bound; getCurrentExercise clamps reads past the end.
        currentExercise++;
    }

    public enum Steps {NONE, STARTING, PREPARE, DO, REST, SWITCH_SIDE, DO_OTHER_SIDE, FINISH}
}
