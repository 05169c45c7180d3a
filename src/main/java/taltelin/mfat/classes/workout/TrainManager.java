/*
 * Runs one exercise as a timed chain of steps. startExerciseCycle records the side count and
 * enters STARTING. Each nextStep call then moves to the step getNextStep picks and stamps that
 * step's start time. getStepLength gives the current step's duration, and getExerciseTimeLeft
 * takes the steps already passed, plus the time gone in the current one, off the full exercise
 * total. Warmup mode skips the prepare and rest steps, and two-sided exercises insert a fixed
 * switch step between the sides.
 */
package taltelin.mfat.classes.workout;

public class TrainManager {
    public final int timePrepare;
    public final int timeDo;
    public final int timeRest;
    public boolean isWarmup;

    public static final int timeSwitchSides = 5;
    /**
     * Both timestamps are milliseconds from System.currentTimeMillis and stay -1 until the first
     * startExerciseCycle or nextStep call.
     */
    public long startCycleTime = -1;
    public long startStepTime = -1;
    public Steps currentStep = Steps.NONE;
    /**
     * Side count set by startExerciseCycle; only the value 2 adds the switch and second-side steps
     * to the step order.
     */
    private int currentExerciseSides = -1;


    public TrainManager(int timePrepare, int timeDo, int timeRest) {
        this.timePrepare = timePrepare;
        this.timeDo = timeDo;
        this.timeRest = timeRest;
    }

    public void startExerciseCycle(int sides) {
        currentExerciseSides = sides;
        currentStep = Steps.STARTING;
        startCycleTime = System.currentTimeMillis();
    }
    public void setWarmup(boolean isWarmup) {
        this.isWarmup = isWarmup;
    }

    private Steps getNextStep(){
        // Warmup states without a branch here (PREPARE, REST, NONE, FINISH) fall through to the
        // normal chain below.
        if (isWarmup){
            if (currentStep == Steps.STARTING){
                return Steps.DO;
            }else if (currentStep == Steps.DO && currentExerciseSides == 2){
                return Steps.SWITCH_SIDE;
            }else if (currentStep == Steps.SWITCH_SIDE){
                return Steps.DO_OTHER_SIDE;
            }else if (currentStep == Steps.DO || currentStep == Steps.DO_OTHER_SIDE){
                return Steps.FINISH;
            }
        }
        // A zero prepare time skips PREPARE; in the same way, a zero rest time below sends either
        // DO step straight to FINISH.
        if (currentStep == Steps.STARTING && timePrepare == 0){
            return Steps.DO;
        }else if (currentStep == Steps.STARTING){
            return Steps.PREPARE;
        }else if (currentStep == Steps.PREPARE){
            return Steps.DO;
        }else if (currentStep == Steps.DO && currentExerciseSides == 2){
            return Steps.SWITCH_SIDE;
        }else if (currentStep == Steps.SWITCH_SIDE){
            return Steps.DO_OTHER_SIDE;
        }else if ((currentStep == Steps.DO || currentStep == Steps.DO_OTHER_SIDE) && timeRest== 0){
            return  Steps.FINISH;
        }else if (currentStep == Steps.DO){
            return Steps.REST;
        }else if (currentStep == Steps.DO_OTHER_SIDE){
            return Steps.REST;
        }else if (currentStep == Steps.REST){
            return Steps.FINISH;
        }
        return Steps.FINISH;
    }

    public void nextStep(){
        currentStep = getNextStep();
        startStepTime = System.currentTimeMillis();
    }

    public int getStepLength(){
        switch (currentStep){
            case PREPARE: return timePrepare;
            case DO: return timeDo;
            case DO_OTHER_SIDE: return timeDo;
            case REST: return timeRest;
            case SWITCH_SIDE: return timeSwitchSides;
        }
        // NONE, STARTING and FINISH have no duration.
        return 0;
    }

    private int getExerciseTime(){
        // Example: prepare 10, do 30, rest 15 gives 10 + 30 + 15 = 55 for one side and 10 + (60 +
        // 5) + 15 = 90 for two.
        return timePrepare + (currentExerciseSides == 1 ? timeDo : timeDo*2+ timeSwitchSides) + timeRest;
    }
    /**
     * goneTime is the time already spent in the current step. With the 90 example, DO_OTHER_SIDE
     * after 12 gives 90 - 10 - 30 - 5 - 12 = 33, which is the 18 left of that side plus the 15 of
     * rest.
     */
    public int getExerciseTimeLeft(int goneTime){
        switch (currentStep){
            case STARTING: return getExerciseTime();
            case PREPARE: return getExerciseTime() - goneTime;
            case DO: return getExerciseTime() - timePrepare - goneTime;
            case SWITCH_SIDE: return getExerciseTime() - timePrepare - timeDo - goneTime;
            case DO_OTHER_SIDE: return getExerciseTime() - timePrepare - timeDo - timeSwitchSides - goneTime;
            case REST: return getExerciseTime() - timePrepare - (currentExerciseSides == 1 ? timeDo : timeDo*2+ timeSwitchSides) - goneTime;
        }
        return 0;
    }

    public boolean isWorkingNow(){
        return  (currentStep == Steps.DO || currentStep == Steps.DO_OTHER_SIDE);
    }

    public enum Steps{
        NONE, STARTING, PREPARE, DO, REST, SWITCH_SIDE, DO_OTHER_SIDE, FINISH
    }
}
