/*
 * Button that shows a seconds countdown while an SMS code is pending and goes back to its idle
 * label when the countdown ends or is reset. The inner CountdownTicker drives it and disables the
 * button on every tick. countDownTimer stays null until a ticker is assigned to it from outside,
 * which is why callers check it before cancelling.
 */
package com.live.fox.ui.usdthome.agent;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.live.fox.R;

public class TimingButton extends AppCompatButton {

    /**
     * 180000 ms, which is three minutes.
     */
    public final int totalDuration = 3 * 60 * 1000;

    public final int tickInterval = 1000;

    public final String idleText;
    public CountdownTicker countDownTimer;

    public TimingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        idleText = getResources().getString(R.string.get_verification_code);
        setBackgroundResource(R.drawable.selector_lghtgreen_btn);
    }

    /**
     * Cancels any running ticker so a later tick cannot overwrite the idle label and enabled state
     * set here.
     */
    public final void resetButton() {
        if (null != countDownTimer) {
            countDownTimer.cancel();
        }
        setText(idleText);
        setEnabled(true);
    }

    public final class CountdownTicker extends CountDownTimer {

        public final long tickInterval;

        public CountdownTicker(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            tickInterval = countDownInterval;
        }

        @Override
        @SuppressLint("SetTextI18n")
        public final void onTick(long millisUntilFinished) {
            setEnabled(false);
            System.out.println("millisUntilFinished---" + millisUntilFinished);
            // Shows whole seconds left: 179400 ms with a 1000 ms interval displays "179s", because
            // long division truncates.
            setText(millisUntilFinished / tickInterval + "s");
        }

        @Override
        public final void onFinish() {
            setText(idleText);
            setEnabled(true);
        }
    }
}
