package app.gift.ui;

import android.animation.ValueAnimator;
import android.view.View;

import slide.RoomSlidePanel;

import com.live.fox.ui.view.RoomSlideLayout;

// ValueAnimator.AnimatorUpdateListener — fires on every frame of a slide animation.
// Two concrete types:
// mode 0 → RoomSlideLayout: passes the change of the animated value since the last frame to the layout
// other  → RoomSlidePanel: moves the panel view to the animated x and sets its flag once x passes the threshold
public final class SlideAnimUpdateListener implements ValueAnimator.AnimatorUpdateListener {
	public final int mode;
	public final Object target;

	public SlideAnimUpdateListener(Object target, int mode) {
		this.mode = mode;
		this.target = target;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animator) {
		if (this.mode != 0) {
			RoomSlidePanel panel = (RoomSlidePanel) this.target;
			// The animator must produce Float values, because the cast fails otherwise.
			float value = (Float) animator.getAnimatedValue();
			((View) panel.panelView).setX(value);
			// reachedEdge only changes from false to true here. Once x reaches containerWidth -
			// panelWidth - edgeOffset or less, it stays set.
			if (!panel.reachedEdge && value <= panel.containerWidth - panel.panelWidth - RoomSlidePanel.edgeOffset) {
				panel.reachedEdge = true;
			}

		} else {
			RoomSlideLayout layout = (RoomSlideLayout) this.target;
			// Only deltas are passed, so lastAnimatedValue must equal the start value when a run
			// begins. For 0→100 with frames at 30, 70 and 100, the offsets are 30, 40 and 30.
			float previous = layout.lastAnimatedValue;
			float value = (Float) animator.getAnimatedValue();
			layout.lastAnimatedValue = value;
			layout.offsetBy(value - previous);
		}
	}
}
