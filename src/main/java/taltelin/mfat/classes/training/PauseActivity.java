/*
 * Adds up paused time: paused() stamps when a pause begins, and play() adds the gap since then to
 * both deltaT and deltaA, so paused() must come first.
 */
package taltelin.mfat.classes.training;

public class PauseActivity {
    public Boolean onPause = false;
    public long deltaT = 0;
    private long pauseTime;
    private long playTime;
    public long deltaA = 0;

    public void paused(){
        pauseTime = System.currentTimeMillis();
    }

    public void play(){
        playTime = System.currentTimeMillis();
        deltaT = deltaT + (playTime - pauseTime);
        deltaA = deltaA + (playTime - pauseTime);
    }
}
