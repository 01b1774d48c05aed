/*
 * Waits six seconds and then calls refreshResult on HNDialogFragment, doing nothing on its
 * one-second ticks. PhaseCountDownTimer creates and starts it when a phase ends.
 */
package lottery.dialog;

import android.os.CountDownTimer;

import com.live.fox.ui.dialog.lottery.HNDialogFragment;

public final class ResultRefreshTimer extends CountDownTimer {
    
    public final HNDialogFragment fragment;
    public ResultRefreshTimer(HNDialogFragment fragment) {
        super(6 * 1000, 1000);
        this.fragment = fragment;
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {
        fragment.refreshResult();
    }
}
