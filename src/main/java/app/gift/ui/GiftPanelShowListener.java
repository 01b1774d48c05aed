/*
 * Animator listener for the gift panel's show animation. As soon as the animation starts, it marks
 * the panel as showing and makes it visible, so the panel is on screen from the first frame.
 */
package app.gift.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.live.fox.ui.view.GiftPanelView;

public final class GiftPanelShowListener extends AnimatorListenerAdapter {

    public final GiftPanelView view;
    public GiftPanelShowListener(GiftPanelView view) {
        super();
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        view.isShowing = true;
        view.setVisibility(View.VISIBLE);
    }
}
