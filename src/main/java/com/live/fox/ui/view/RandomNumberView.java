/*
 * Spinning is a task that posts itself again, guarded by the spinning flag: startRandom begins a
 * chain, and showNumber or detaching from the window ends it.
 */
package com.live.fox.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.live.fox.utils.RandomUtils;

/**
 * A draw-result number. While a result is awaited it spins through random numbers of its width
 * (startRandom, from PhaseCountDownTimer); showNumber stops the spin and shows the drawn number.
 */
public class RandomNumberView extends AppCompatTextView {

    public static final long SPIN_INTERVAL = 80L;

    public int min;
    public int max;
    public boolean spinning = false;

    public final Runnable spinTask = new Runnable() {
        @Override
        public void run() {
            // The flag check ends the chain even when a run was already queued at the moment
            // spinning was turned off.
            if (!spinning) {
                return;
            }
            setText(String.valueOf(RandomUtils.randomInt(min, max)));
            postDelayed(this, SPIN_INTERVAL);
        }
    };

    public RandomNumberView(Context context) {
        super(context);
    }

    public RandomNumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTBTextColor(int color) {
        setTextColor(color);
    }

    public void startRandom(int min, int max) {
        this.min = min;
        this.max = max;
        // Removing the queued task first keeps a second startRandom from running two chains at
        // once, which would change the number twice as often.
        removeCallbacks(spinTask);
        spinning = true;
        post(spinTask);
    }

    public void showNumber(String number) {
        spinning = false;
        removeCallbacks(spinTask);
        setText(number);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        spinning = false;
        // Stops the chain so it does not keep posting after the view leaves its window.
        removeCallbacks(spinTask);
    }
}
