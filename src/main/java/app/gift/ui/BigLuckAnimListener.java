package app.gift.ui;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lbz.mmzb.R;

/**
 * Animation listener for the big-luck gift bubble.
 * <p>
 * When the entry animation ends ({@link GiftEffectFragment.GiftAnimHolder#entrySet}),
 * it scales the luck overlay from 6× to 1× while fading it in, then chains a
 * continuous rotation on the background image ({@code R.id.iv_bigluckbg}).
 */
public final class BigLuckAnimListener implements Animator.AnimatorListener {

    public final GiftEffectFragment.GiftAnimHolder holder;
    public final View             luckView;  // the overlay gift bubble view
    public final View             giftView;

    public BigLuckAnimListener(GiftEffectFragment.GiftAnimHolder holder,
                        View                  luckView,
                        View                  giftView,
                        String                tag) {
        this.holder   = holder;
        this.luckView = luckView;
        this.giftView = giftView;
    }

    @Override
    public void onAnimationStart(Animator animation) {}

    @Override
    public void onAnimationCancel(Animator animation) {}

    @Override
    public void onAnimationEnd(Animator animation) {
        // showLuckResult left the overlay invisible for the entry slide. It is shown now for the
        // scale-in.
        luckView.setVisibility(View.VISIBLE);

        ImageView    bgImage  = luckView.findViewById(R.id.iv_bigluckbg);
        LinearLayout digitRow = luckView.findViewById(R.id.ll_luck);
        // The background and digits stay hidden until LuckSpinListener shows them after the
        // scale-in.
        bgImage.setVisibility(View.INVISIBLE);
        digitRow.setVisibility(View.INVISIBLE);

        // Scale-down entry: 6× → 1× and fade-in
        ObjectAnimator sx    = ObjectAnimator.ofFloat(luckView, "scaleX", 6.0f, 1.0f);
        ObjectAnimator sy    = ObjectAnimator.ofFloat(luckView, "scaleY", 6.0f, 1.0f);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(luckView, "alpha",  0.0f, 1.0f);

        AnimatorSet scaleInMini = new AnimatorSet();
        scaleInMini.playTogether(sx, sy);

        AnimatorSet scaleFadeIn = new AnimatorSet();
        scaleFadeIn.playTogether(sx, sy, alpha);
        scaleFadeIn.setDuration(100L);
        // Stored so cancelAnimations can stop the scale-in and drop its chained listener.
        holder.scaleSet = scaleFadeIn;
        scaleFadeIn.start();

        // After scaleFadeIn ends: start background rotation
        ObjectAnimator rotate = ObjectAnimator.ofFloat(bgImage, "rotation", 0.0f, 360.0f);
        // The rotation never ends by itself. Only holder.spinAnim, through cancelAnimations, stops
        // it.
        rotate.setRepeatCount(ValueAnimator.INFINITE);
        // Added after start(); the listener still fires when the 100 ms set ends.
        holder.scaleSet.addListener(
                new LuckSpinListener(holder, digitRow, bgImage, rotate));
    }

    @Override
    public void onAnimationRepeat(Animator animation) {}
}
