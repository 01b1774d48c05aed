/*
 * Spinner drawable that draws twelve rounded bars around the centre, 30° apart and fading in
 * alpha, and turns the whole ring in 30° steps. start registers this object as the animator's
 * update listener. Each update snaps the animated value to a multiple of 30, stores it as rotation
 * and invalidates, so draw repaints at the new angle. The animator runs linearly from 30 to 3600
 * over 10000 ms and restarts forever. stop removes every listener and cancels, so the ring freezes
 * until start is called again.
 */
package loading;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;

public final class LoadingDrawable extends BasePaintDrawable
        implements Animatable, ValueAnimator.AnimatorUpdateListener {
    public final ValueAnimator animator;
    public int lastWidth = 0;
    public int lastHeight = 0;
    public int rotation = 0;
    public final Path tickPath = new Path();

    {
        // A null interpolator makes the ValueAnimator linear, so the 30° steps come at an even
        // rate.
        ValueAnimator animator = ValueAnimator.ofInt(30, 3600);
        animator.setDuration(10000);
        animator.setInterpolator(null);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        this.animator = animator;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = this.getBounds();
        float width = (float) bounds.width();
        int height = bounds.height();
        // Bar thickness scales with width, at least 1 px: a width of 110 gives a radius of 5.
        float tickRadius = Math.max(1, width / 22);
        // The bar path is only rebuilt when the bounds change size. It is a capsule two radii
        // thick, spanning from width − 6r to the right edge at mid-height; with r = 5 and width
        // 110 that is x 80 to 110.
        if (this.lastWidth != width || this.lastHeight != height) {
            this.tickPath.reset();
            this.tickPath.addCircle(width - tickRadius, (float) height / 2, tickRadius, Path.Direction.CW);
            this.tickPath.addRect(width - tickRadius * 5, (float) height / 2 - tickRadius, width - tickRadius, (float) height / 2 + tickRadius, Path.Direction.CW);
            this.tickPath.addCircle(width - tickRadius * 5, (float) height / 2, tickRadius, Path.Direction.CW);
            this.lastWidth = (int) width;
            this.lastHeight = height;
        }

        canvas.save();
        canvas.rotate(rotation, width / 2f, (float) height / 2.0F);
        for (int i = 0; i < 12; i++) {
            // Alpha rises by 17 per tick starting at 85, capped at 255, so the ticks fade around the ring.
            int alpha = Math.min((i + 5) * 17, 255);
            this.paint.setAlpha(alpha);
            // Rotation happens before each draw, so the first bar lands 30° past the current
            // rotation, and after 12 turns the ring has gone a full circle.
            canvas.rotate(30f, width / 2f, (float) height / 2.0F);
            canvas.drawPath(this.tickPath, this.paint);
        }
        canvas.restore();
    }


    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }

    public void onAnimationUpdate(ValueAnimator animation) {
        // Integer division drops the remainder, so an animated value of 1234 becomes 41 × 30 =
        // 1230.
        int rotation = (Integer) animation.getAnimatedValue() / 30 * 30;
        this.rotation = rotation;
        this.invalidateSelf();
    }

    public void start() {
        // The guard keeps a second start from adding the update listener twice.
        if (!this.animator.isRunning()) {
            this.animator.addUpdateListener(this);
            this.animator.start();
        }
    }

    public void stop() {
        if (this.animator.isRunning()) {
            // Listeners are removed before cancel, so the cancel and end callbacks reach no one.
            // start re-adds the update listener.
            this.animator.removeAllListeners();
            this.animator.removeAllUpdateListeners();
            this.animator.cancel();
        }
    }
}
