/*
 * Base dialog for lottery betting panels that listens to IM messages once its view exists. Types
 * 40 and 41 carry a one-minute or three-minute draw result with a down_time in seconds and restart
 * the period countdown when they match this lottery, and type 12 updates the balance text. The
 * countdown keeps isClosed and the time and status texts current and calls the subclass hooks on
 * each tick. onDestroy removes the listener and cancels the timer, and dismissal resets the room
 * fragment's lotteryDialogFlag.
 */
package com.live.fox.common;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.live.fox.R;
import com.live.fox.data.entity.LotteryBetEntity;
import com.live.fox.data.entity.response.MinuteTabItem;
import com.live.fox.manager.AppIMManager;
import com.live.fox.manager.IMMessageListener;
import com.live.fox.manager.UserManager;
import com.live.fox.utils.LogUtils2;
import com.live.fox.utils.MoneyFormatUtils;
import com.live.fox.utils.ToastUtils;
import base.BaseDialogFragment;

import org.json.JSONObject;

public class CommonLotteryDialog<T extends ModelViewHolder> extends BaseDialogFragment<T> implements IMMessageListener {

    public static final int DEFAULT_VALUE = 0;
    /**
     * Cast to LiveFragmentListener on dismiss, so when set it must be that type.
     */
    public LotteryDialogListener listener;
    /**
     * At most one timer runs: startCountdown cancels the previous one and onDestroy cancels and
     * drops it.
     */
    public CountDownTimer countDownTimer;
    public TextView balanceText;
    public TextView timeText;
    public TextView hintText;
    public TextView statusText;
    public boolean isClosed = false;
    /**
     * Must be set before a draw message arrives or a countdown runs, since both call isThreeMinute
     * on it.
     */
    public LotteryBetEntity lotteryEntity;

    public void onCountdownTick(String finishStr) {}
    public void onCountdownFinished() {}
    public void onOneMinuteResult() {}
    public void onThreeMinuteResult(long downTime) {}
    public void onMinuteTabSelected(MinuteTabItem item) {}

    /** A draw request failed: the server's message is shown. */
    public void onRequestError(int code, CharSequence msg) {
        showToastTip(false, msg == null ? "" : msg.toString());
    }

    /**
     * Returns true and shows the closure toast while betting is closed, so a caller can stop
     * before placing a bet.
     */
    public final boolean checkBettingClosed() {
        if (isClosed) {
            showToastTip(false, getString(R.string.during_closure));
            return true;
        }
        return false;
    }

    /**
     * Left empty without calling super, so nothing of this dialog is written to the saved state.
     */
    @Override
    public final void onSaveInstanceState(Bundle outstate) {}

    public final void refreshBalance() {
        UserManager.getInstance().getClass();
        final double balance = UserManager.getUser().getGoldCoin();
        balanceText.setText(MoneyFormatUtils.format(balance));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AppIMManager.ins().addMessageListener(this);
    }

    @Override
    public final void onMessageReceived(int msgType, String msg) {
        try {
            JSONObject j = new JSONObject(msg);
            switch (msgType) {
                // One-minute result: the hook always runs, but only a one-minute lottery restarts
                // its countdown; a missing down_time reads as 0.
                case 40:
                    LogUtils2.info("HanoiResult: 一分彩种 已经拿到推送结果");
                    long downTime1min = j.optLong("down_time");
                    onOneMinuteResult();
                    if (lotteryEntity.isThreeMinute())
                        return;
                    startCountdown(downTime1min);
                    break;
                // Three-minute result: mirrors case 40, and the hook receives down_time even when
                // this lottery is one-minute.
                case 41:
                    long downTime3min = j.optLong("down_time");
                    onThreeMinuteResult(downTime3min);
                    LogUtils2.info("ReceivedIM: 三分彩种 已经拿到推送结果");
                    if (!lotteryEntity.isThreeMinute())
                        return;
                    startCountdown(downTime3min);
                    break;
                case 12:
                    // Balance push; skipped when the key is absent or the balance view does not
                    // exist.
                    if (j.has("goldCoin") && null != balanceText) {
                        double balance = j.getDouble("goldCoin");
                        balanceText.setText(MoneyFormatUtils.format(balance));
                    }
                    break;
            }
        } catch (Exception ignored) {
            ignored.getStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppIMManager.ins().removeMessageReceivedListener(this);
        if (null != countDownTimer) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void onDismiss(DialogInterface dlgInterface) {
        super.onDismiss(dlgInterface);
        // Lets the room fragment open another lottery dialog.
        if (null != listener) {
            ((LiveFragmentListener) listener).fragment.lotteryDialogFlag = 0;
        }
    }

    public interface LotteryDialogListener { }

    public final void startCountdown(long downTime) {
        if (null != countDownTimer)
            countDownTimer.cancel();
        // down_time is in seconds and the timer works in ms, ticking each second: 90 gives a 90000
        // ms timer.
        countDownTimer = new CountDownTimer(downTime * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (!CommonLotteryDialog.this.isAdded())
                    return;
                final String finishStr = getString(R.string.closing);
                // Both parts come from the whole seconds left: 125000 ms is 125 s, so 2 and 5,
                // shown as "02:05".
                long minute = (millisUntilFinished / 1000) / 60;
                long seconds = (millisUntilFinished / 1000) % 60;
                // For a one-minute lottery, 55 to 59 whole seconds left (e.g. 57000 ms) marks
                // betting closed and hands the closing text to the hook without updating the time
                // text.
                if (!lotteryEntity.isThreeMinute() && (millisUntilFinished / 1000) >= 55 && (millisUntilFinished / 1000) < 60) {
                    isClosed = true;
                    if (null != statusText)
                        statusText.setText(getString(R.string.endCurrentPeriod));
                    onCountdownTick(finishStr);
                } else if ((millisUntilFinished / 1000) == 0L) {
                    isClosed = true;
                    if (null != statusText)
                        statusText.setText(getString(R.string.endCurrentPeriod));
                    onCountdownTick("");
                } else {
                    isClosed = false;
                    StringBuilder timeNumStr = new StringBuilder();
                    if (minute < 10)
                        timeNumStr.append("0");
                    timeNumStr.append(minute).append(":");
                    if (seconds < 10)
                        timeNumStr.append("0");
                    timeNumStr.append(seconds);
                    if (minute == 0 && seconds == 0) {
                        timeNumStr.delete(0, timeNumStr.length());
                        timeNumStr.append(finishStr);
                        onCountdownTick("");
                    }
                    if (null != timeText)
                        timeText.setText(timeNumStr);
                    if (null != statusText)
                        statusText.setText(getString(R.string.touzhuzhong));
                    onCountdownTick(timeNumStr.toString());
                }
            }

            @Override
            public void onFinish() {
                // Runs after the last tick: it shows 00:00 and the period-end status and leaves
                // betting closed.
                if (!CommonLotteryDialog.this.isAdded())
                    return;
                isClosed = true;
                if (null != timeText)
                    timeText.setText("00:00");
                if (null != statusText)
                    statusText.setText(getString(R.string.endCurrentPeriod));
                onCountdownFinished();
            }

        };
        countDownTimer.start();
    }

    /**
     * A balance of exactly 0 shows the low-balance toast; a negative one returns false with no
     * toast.
     */
    public final boolean checkBalanceEnough() {
        UserManager.getInstance().getClass();
        double goldCoin = UserManager.getUser().getGoldCoin();
        if (goldCoin == 0.0)
            ToastUtils.show(getString(R.string.yuerLess));
        return goldCoin > 0.0;
    }

    @Override
    public void show(FragmentManager fragManager, String tag) {
        // Added with commitAllowingStateLoss, so showing after state is saved does not throw; an
        // IllegalStateException from the transaction is logged and the dialog is not shown.
        try {
            fragManager.getClass();
            FragmentTransaction transaction = fragManager.beginTransaction();
            transaction.add(this, tag);
            transaction.commitAllowingStateLoss();
        } catch (IllegalStateException ise) {
            LogUtils2.info("ABSDIALOGFRAG", "Exception", ise);
        }
    }

}
