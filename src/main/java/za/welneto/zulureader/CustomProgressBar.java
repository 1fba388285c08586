/*
 * Animates a ProgressBar's progress linearly from one value to another and can freeze and continue
 * the run. pause() and resume() only set a flag. getTransformation does the freezing, and
 * applyTransformation writes each interpolated value into the bar.
 */
package za.welneto.zulureader;

import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ProgressBar;

public class CustomProgressBar extends Animation {
    public ProgressBar progressBar;
    public float from;
    public float to;
    public float value;
    boolean mPaused = false;
    long mElapsedAtPause;
    public CustomProgressBar(ProgressBar progressBar, float from, float to) {
        super();
        this.progressBar = progressBar;
        this.from = from;
        this.to = to;
    }
    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        super.applyTransformation(interpolatedTime, t);
        // With from 0 and to 100, an interpolated time of 0.455 gives 45.5, and the int cast sets
        // progress 45.
        value = from + (to - from) * interpolatedTime;
        progressBar.setProgress((int) value);
    }
    // While paused, the start time is shifted forward on every call so the
    // elapsed time stays at the value it had when the pause began.
    @Override
    public boolean getTransformation(long currentTime, Transformation outTransformation) {
        // Zero means the paused elapsed time has not been captured yet; pause() clears it, so the
        // first frame after pausing records it.
        if (mPaused && mElapsedAtPause == 0) {
            mElapsedAtPause = currentTime - getStartTime();
        }
        if (mPaused) {
            setStartTime(currentTime - mElapsedAtPause);
        }
        return super.getTransformation(currentTime, outTransformation);
    }
    public void pause() {
        mElapsedAtPause = 0;
        mPaused = true;
    }
    public void resume() {
        mPaused = false;
    }
    @Override
    public void reset(){
        from = 0;
        to = 100;
    }
}
