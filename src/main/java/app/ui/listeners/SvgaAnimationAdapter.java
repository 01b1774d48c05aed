package app.ui.listeners;

import com.opensource.svgaplayer.b_2;

/**
 * All callbacks are empty; subclasses can override only onFinished and b.
 */
public class SvgaAnimationAdapter implements b_2 {

    @Override
    public final void a() {
    }

    @Override
    public final void onPause() {
    }

    @Override
    public void onFinished() {
    }

    @Override
    public void b(double progress) {
    }
}
