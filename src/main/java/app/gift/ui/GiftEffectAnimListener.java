package app.gift.ui;

import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.live.fox.data.entity.ReceiveGiftBean;

/**
 * Animation listener that fires when a gift animation ends.
 * Plays a bounce animation on the gift-count TextView and then shows the luck result.
 */
public final class GiftEffectAnimListener implements Animation.AnimationListener {

    public final GiftEffectFragment fragment;
    public final TextView            giftCountView;
    public final ReceiveGiftBean     gift;
    public final String              giftTag;
    public final LinearLayout        container;

    /**
     * giftTag must match the gift row's tag held in activeGifts. showLuckResult uses it to find
     * the row's stack position and its overlay.
     */
    public GiftEffectAnimListener(GiftEffectFragment fragment,
                           TextView           giftCountView,
                           ReceiveGiftBean    gift,
                           String             giftTag,
                           LinearLayout       container) {
        this.fragment      = fragment;
        this.giftCountView = giftCountView;
        this.gift          = gift;
        this.giftTag       = giftTag;
        this.container     = container;
    }

    @Override
    public void onAnimationStart(Animation animation) {}

    /**
     * Runs once the row's entry animation finishes, so the count bounces only after the row is in
     * place.
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        // Pop animation on the gift counter text
        fragment.bounceHolder.playBounce(giftCountView);

        // Show luck multiplier result if applicable
        if (gift.getLuck() > 0) {
            // Zero or negative luck shows nothing. showLuckResult treats 1–499 as small and 500 or
            // more as big.
            fragment.showLuckResult(container, gift.getLuck(), giftTag);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {}
}
