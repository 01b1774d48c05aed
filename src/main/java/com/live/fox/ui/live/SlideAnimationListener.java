/*
 * Moves a SlidePanel on each frame of its value animation: the panel goes to the animated x and
 * the arrow to 21dp left of it. Once the panel has moved far enough in, it is marked fullyEntered.
 */
package com.live.fox.ui.live;

import android.animation.ValueAnimator;
import android.view.View;

import com.live.fox.utils.DensityUtils;

public final class SlideAnimationListener implements ValueAnimator.AnimatorUpdateListener {

    public final SlidePanel panel;

    public SlideAnimationListener(SlidePanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        float x = (Float) animation.getAnimatedValue();
        panel.panelView.setX(x);
        View arrowView = panel.arrowView;
        int offset = DensityUtils.dp2px(21.0F);
        // Keep the arrow 21dp to the left of the panel
        arrowView.setX(x - offset);
        // Example: with screenWidth 1080, panelWidth 600 and edgeOffset 20 the threshold is 460,
        // so fullyEntered becomes true on the first frame with x at or below 460. Nothing here
        // resets it.
        if (!panel.fullyEntered && x <= panel.screenWidth - panel.panelWidth - SlidePanel.edgeOffset) {
            panel.fullyEntered = true;
        }
    }
}
