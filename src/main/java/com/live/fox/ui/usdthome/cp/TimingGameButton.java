package com.live.fox.ui.usdthome.cp;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

/**
 * Countdown to the end of a lottery issue's betting time. Each tick writes the time left as
 * minutes and seconds into firstTimeView and secondTimeView, and as "mm:ss" into popupTimeView when
 * the bet popup is open.
 */
public class TimingGameButton extends AppCompatTextView {

    /** Set by whoever restarts the countdown; the screen declares no callbacks on it. */
    public interface CountdownListener {
    }

    public long totalMillis;
    public long intervalMillis = 1000;
    public TextView popupTimeView;
    public TextView firstTimeView;
    public TextView secondTimeView;
    public boolean autoClick;
    /** Raised before a running timer is stopped by hand, so its onFinish knows it was cut short. */
    public boolean cancelled;
    public GameCountDownTimer countDownTimer;
    public CountdownListener listener;

    public TimingGameButton(Context context) {
        super(context);
    }

    public TimingGameButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void setOnMyListener(CountdownListener listener) {
        this.listener = listener;
    }

    private void showTime(long millisLeft) {
        long seconds = millisLeft / 1000;
        String minutes = String.format(Locale.US, "%02d", seconds / 60);
        String secs = String.format(Locale.US, "%02d", seconds % 60);
        if (firstTimeView != null) {
            firstTimeView.setText(minutes);
        }
        if (secondTimeView != null) {
            secondTimeView.setText(secs);
        }
        if (popupTimeView != null) {
            popupTimeView.setText(minutes + ":" + secs);
        }
    }

    public final class GameCountDownTimer extends CountDownTimer {

        public GameCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            cancelled = false;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            showTime(millisUntilFinished);
        }

        @Override
        public void onFinish() {
            showTime(0);
            cancelled = false;
        }
    }
}
