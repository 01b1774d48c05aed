/*
 * Fields fixed at construction describe one viewer's bet. A tap resolves the hosting activity from
 * the widget's context and shows a confirm dialog titled with the issue, play count and multiple.
 * Only the confirm button calls placeBet, which posts the bet to the lotteryBet endpoint and
 * reports the reply as a toast.
 */
package com.live.fox.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.live.fox.R;
import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.cp.CpBetBean;
import com.live.fox.data.entity.response.CpGameResultInfoVO;
import com.live.fox.ui.dialog.DialogsKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.http.RequestHelper;
import app.util.ApiConfig;

/**
 * The follow-bet button on a room chat line that tells of another viewer's bet: tapping it asks
 * for confirmation, then places the same bet (the same plays and amounts, lottery, issue and
 * multiple) for the current user.
 */
public final class BetClickSpan extends ClickableSpan {

    /**
     * Sent as playNum; its size is the play count in the dialog title.
     */
    private final List<CpBetBean> betList;
    private final String code;
    private final String periods;
    /**
     * Sent as the request's times; the single expect entry always carries multiple 1.
     */
    private final int times;

    public BetClickSpan(List<CpBetBean> betList, String code, String periods, int times) {
        this.betList = betList;
        this.code = code;
        this.periods = periods;
        this.times = times;
    }

    @Override
    public void onClick(@NonNull View widget) {
        Activity activity = findActivity(widget.getContext());
        // A context with no activity behind it, or a bet with no plays, makes the tap do nothing.
        if (activity == null || betList == null || betList.isEmpty()) {
            return;
        }
        String title = activity.getString(R.string.follow_bet_confirm, periods, betList.size(), times);
        // The first listener only dismisses the dialog; the second dismisses it before betting, so
        // a failed request leaves no dialog open.
        DialogsKt.showCustomDialog(activity, title, "", "", (view, dialog) -> dialog.dismiss(),
                (view, dialog) -> {
                    dialog.dismiss();
                    placeBet(activity);
                }, false, true);
    }

    /** The same request the lottery screen's bet button sends, with this line's bet. */
    private void placeBet(Activity activity) {
        HashMap<String, Object> params = RequestHelper.getCommonParams();
        CpGameResultInfoVO expect = new CpGameResultInfoVO();
        expect.setMultiple(1);
        expect.setExpect(periods);
        ArrayList<CpGameResultInfoVO> expects = new ArrayList<>();
        expects.add(expect);
        params.put("betFrom", "game");
        params.put("expect", expects);
        params.put("playNum", betList);
        params.put("lotteryName", code);
        params.put("isHemai", 0);
        params.put("times", times);
        params.put("isStop", 0);
        RequestHelper.postJson("", ApiConfig.getBaseUrl() + "/lottery-client/lottery/lotteryBet", params,
                new JsonCallback<String>() {
                    @Override
                    public void onSuccess(int code, String msg, String data) {
                        // A reply that RequestHelper.isSuccess accepts shows the local success
                        // text; any other shows the server's message.
                        ToastUtils.show(RequestHelper.isSuccess(code, msg)
                                ? activity.getString(R.string.follow_bet_success) : msg);
                    }
                });
    }

    private static Activity findActivity(Context context) {
        // Unwraps base contexts until an Activity is reached; a chain that ends in a context that
        // is no wrapper gives null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** The button is an image: no link colour or underline. */
    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        ds.setUnderlineText(false);
    }
}
