/*
 * Last stage of the big-luck overlay chain. BigLuckAnimListener attaches this listener to the
 * scale/fade set, after hiding the digit row and background. When that set ends, this listener
 * reveals both and spins the background without end. The rotation is stored in the shared holder,
 * so GiftAnimHolder.cancelAnimations can stop it when a newer big overlay arrives or the gift row
 * is removed.
 */
package app.gift.ui;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Animation listener that fires after the scale-fade-in of the big-luck overlay ends.
 * It makes the digit row and bg image visible, then starts the continuous
 * rotation animation on the background image.
 */
public final class LuckSpinListener implements Animator.AnimatorListener {

    public final GiftEffectFragment.GiftAnimHolder holder;
    public final LinearLayout     digitRow;
    public final ImageView        bgImage;
    public final ObjectAnimator   rotate;

    public LuckSpinListener(GiftEffectFragment.GiftAnimHolder holder,
                     LinearLayout                    digitRow,
                     ImageView                       bgImage,
                     ObjectAnimator                  rotate) {
        this.holder   = holder;
        this.digitRow = digitRow;
        this.bgImage  = bgImage;
        this.rotate   = rotate;
    }

    @Override
    public void onAnimationStart(Animator animation) {}

    @Override
    public void onAnimationRepeat(Animator animation) {}

    @Override
    public void onAnimationCancel(Animator animation) {}

    @Override
    public void onAnimationEnd(Animator animation) {
        // Both views stay hidden while the overlay scales down from 6x, so the digits and
        // background appear only at full size.
        digitRow.setVisibility(View.VISIBLE);
        bgImage.setVisibility(View.VISIBLE);

        AnimatorSet spinSet = new AnimatorSet();
        // The set's duration and interpolator are passed to the rotation, so each 0 to 360 degree
        // turn takes 1.6 s at a steady speed and repeats without limit.
        spinSet.setDuration(1600L);
        spinSet.play(rotate);
        spinSet.setInterpolator(new LinearInterpolator());
        // Only the rotation animator is kept, since it is the part that runs forever and must be
        // cancelled directly.
        holder.spinAnim = rotate;
        spinSet.start();
    }
}
