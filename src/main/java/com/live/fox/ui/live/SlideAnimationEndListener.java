/*
 * Runs when a SlidePanel slide animation ends. It hides the panel and the arrow, moves them back
 * to their start x, removes the finished item from the head of the pending queue, and shows the
 * next item if one is left.
 */
package com.live.fox.ui.live;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.live.fox.utils.DensityUtils;

import chat.ChatItem;

public final class SlideAnimationEndListener extends AnimatorListenerAdapter {

    public final SlidePanel panel;

    public SlideAnimationEndListener(SlidePanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        panel.panelView.setVisibility(View.INVISIBLE);
        panel.arrowView.setVisibility(View.INVISIBLE);

        // These are the start positions, keeping the same 21dp gap between arrow and panel that
        // the update listener holds during the slide.
        panel.panelView.setX(DensityUtils.dp2px(21.0F));
        panel.arrowView.setX(0.0F);

        // Index 0 holds the item just shown. remove(0) throws if pending is empty, so each
        // animation end must match exactly one queued item.
        panel.pending.remove(0);
        if (panel.pending.size() > 0) {
            panel.showItem((ChatItem) panel.pending.get(0));
        }
    }
}
