/*
 * Takes the current lottery issues from the server and stores each issue number and remaining
 * seconds in DialogRegistry's static fields. It then refreshes the lottery UI and restarts the
 * countdown from the primary remaining time.
 */
package com.live.fox.common;

import android.os.CountDownTimer;

import com.live.fox.data.entity.response.LotteryIssueInfo;

import java.util.List;

public final class LotteryIssueCallback extends JsonCallback<List<LotteryIssueInfo>> {
    private final DialogRegistry fragment;

    public LotteryIssueCallback(DialogRegistry fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(int code, String msg, List<LotteryIssueInfo> data) {
        List<LotteryIssueInfo> result = (List<LotteryIssueInfo>) data;
        DialogRegistry instance = fragment;
        // A detached fragment, an error code, or a null or empty list leaves both the fields and
        // the running timer untouched.
        if (instance.isAdded() && code == 0 && result != null && !result.isEmpty()) {
            for (LotteryIssueInfo lotteryIssueInfo : result) {
                String lotteryName = lotteryIssueInfo.getName();
                // Two names feed the primary slot and every other name feeds the secondary slot;
                // if several issues match one slot, the last in the list wins.
                if (lotteryName.equals("yn_hncp") || lotteryName.equals("tgcp_live")) {
                    DialogRegistry.primaryExpect = lotteryIssueInfo.getExpect();
                    DialogRegistry.primaryDownTime = lotteryIssueInfo.getDown_time();
                } else {
                    DialogRegistry.secondaryExpect = lotteryIssueInfo.getExpect();
                    DialogRegistry.secondaryDownTime = lotteryIssueInfo.getDown_time();
                }
            }
            instance.updateLotteryUi();
            // Seconds become milliseconds, so a down_time of 90 becomes 90000. If this reply has
            // no primary entry, the value stored earlier is used.
            long downTime = DialogRegistry.primaryDownTime * 1000L;
            CountDownTimer countDownTimer = instance.lotteryTimer;
            // The old timer is cancelled first so that two timers do not write to the same views.
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            instance.lotteryTimer = new LotteryCountDownTimer(instance, downTime);
            instance.lotteryTimer.start();
        }
    }
}
