/*
 * Counts down the current lottery round in one-second ticks and writes the time left into the
 * registry fragment's countdown text views. Each tick also stores the remaining whole seconds in
 * the static primaryDownTime, which LotteryIssueCallback reads when it restarts the timer. onTick
 * and onFinish pick the target view the same way, and both show the closing string at the end.
 */
package com.live.fox.common;

import android.os.CountDownTimer;

import com.live.fox.R;

public final class LotteryCountDownTimer extends CountDownTimer {
    private final DialogRegistry fragment;

    public LotteryCountDownTimer(DialogRegistry fragment, long millis) {
        super(millis, 1000L);
        this.fragment = fragment;
    }

    @Override
    public void onFinish() {
        DialogRegistry instance = fragment;
        // getString needs an attached fragment, so a detached fragment skips the update.
        if (!instance.isAdded()) {
            return;
        }
        String text = instance.getString(R.string.closing);
        if (instance.dualCountdown) {
            instance.countdownText1.setText(text);
            instance.countdownText2.setText(text);
            return;
        }
        if (DialogRegistry.isLotteryEnabled && instance.cpList != null) {
            if (instance.cpList.size() == 2) {
                if (instance.selectedIndex == 0) {
                    instance.countdownText1.setText(text);
                } else {
                    instance.countdownText2.setText(text);
                }
            } else {
                instance.countdownText1.setText(text);
            }
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        DialogRegistry instance = fragment;
        if (!instance.isAdded()) return;
        // Integer division drops the fraction: 125400 ms gives 125 s, shown as 02:05, and anything
        // under 1000 ms gives 0.
        long ms = millisUntilFinished / 1000;
        DialogRegistry.primaryDownTime = ms;
        long minutes = ms / 60;
        long seconds = ms % 60;
        StringBuilder sb = new StringBuilder();
        if (minutes < 10) sb.append("0");
        sb.append(minutes);
        sb.append(":");
        if (seconds < 10) sb.append("0");
        sb.append(seconds);
        // Zero seconds shows the closing string early, so the last tick and onFinish show the same
        // text.
        if (minutes == 0 && seconds == 0) {
            sb.delete(0, sb.length());
            sb.append(instance.getString(R.string.closing));
        }
        if (instance.dualCountdown) {
            instance.countdownText1.setText(sb);
            instance.countdownText2.setText(sb);
        } else if (DialogRegistry.isLotteryEnabled && instance.cpList != null) {
            if (instance.cpList.size() == 2) {
                if (instance.selectedIndex == 0) {
                    instance.countdownText1.setText(sb);
                } else {
                    instance.countdownText2.setText(sb);
                }
            } else {
                instance.countdownText1.setText(sb);
            }
        }
    }
}
