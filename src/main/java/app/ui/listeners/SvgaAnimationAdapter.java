package app.ui.listeners;

import com.opensource.svgaplayer.SVGACallback;

/**
 * All callbacks are empty; subclasses can override only onFinished and onProgress.
 */
public class SvgaAnimationAdapter implements SVGACallback {

    @Override
    public final void onRepeat() {
    }

    @Override
    public final void onPause() {
    }

    @Override
    public void onFinished() {
    }

    @Override
    public final void onStep(int frame, double percentage) {
        onProgress(percentage);
    }

    /** The share of the animation played so far, 1.0 at its end. */
    public void onProgress(double progress) {
    }
}
