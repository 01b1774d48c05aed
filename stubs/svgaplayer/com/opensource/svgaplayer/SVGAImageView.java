// Stand-in for SVGAPlayer (com.opensource.svgaplayer, not served on Maven Central), a renderer:
// the view that plays an animation. This plain stand-in draws nothing: an animation has no frames,
// so playing it reaches its end at once, reports the last step and finishes (clearing the drawable
// when clearsAfterStop). Written from its callers in this app.
package com.opensource.svgaplayer;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {
    private int loops;
    private boolean clearsAfterStop = true;
    private boolean animating;
    private SVGACallback callback;
    private final Runnable playTask = this::playToEnd;

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** How many times the animation plays; 0 is without end. */
    public void setLoops(int loops) {
        this.loops = loops;
    }

    public boolean getClearsAfterStop() {
        return clearsAfterStop;
    }

    public boolean isAnimating() {
        return animating;
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    public SVGACallback getCallback() {
        return callback;
    }

    public void setVideoItem(SVGAVideoEntity videoItem) {
        setImageDrawable(videoItem == null ? null : new SVGADrawable(videoItem));
    }

    public void startAnimation() {
        Drawable drawable = getDrawable();
        if (!(drawable instanceof SVGADrawable)) return;
        animating = true;
        removeCallbacks(playTask);
        post(playTask);
    }

    private void playToEnd() {
        if (!animating) return;
        Drawable drawable = getDrawable();
        int frames = drawable instanceof SVGADrawable ? ((SVGADrawable) drawable).getVideoItem().getFrames() : 0;
        if (callback != null) callback.onStep(Math.max(0, frames - 1), 1.0);
        // with no frames there is nothing to repeat, whatever loops says
        stopAnimation(clearsAfterStop);
        if (callback != null) callback.onFinished();
    }

    /** Shows the given frame (the stand-in has none to draw) and plays on from it when andPlay. */
    public void stepToFrame(int frame, boolean andPlay) {
        if (andPlay) {
            startAnimation();
        } else {
            pauseAnimation();
        }
    }

    /** Holds the animation where it is, keeping what it shows. */
    public void pauseAnimation() {
        stopAnimation(false);
    }

    public void stopAnimation(boolean clear) {
        animating = false;
        removeCallbacks(playTask);
        if (clear) setImageDrawable(null);
    }

    /** Stops and lets go of the animation. */
    public void clear() {
        stopAnimation(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAnimation(clearsAfterStop);
        super.onDetachedFromWindow();
    }
}
