/*
 * Fills LiveRecordActivity from the live-record reply. On code 0 it shows the month's days and
 * times and the week's profit formatted by MoneyFormatUtils, and it replaces the list with the
 * returned records. Other codes only show the server message.
 */
package com.live.fox.ui.mine.activity;

import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.LiveRecord;
import com.live.fox.utils.MoneyFormatUtils;
import com.live.fox.utils.ToastUtils;

// 获取数据回调
public final class LiveRecordCallback extends JsonCallback<LiveRecord>
{
    public final LiveRecordActivity activity;
    public LiveRecordCallback(LiveRecordActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(int code, String msg, LiveRecord o)
    {
        LiveRecord data = (LiveRecord) o;
        LiveRecordActivity activity = this.activity;
        if (code == 0)
        {
            activity.dayNumView.setText(data.getMonthDays() + "");
            activity.timeNumView.setText(data.getMonthTimes() + "");
            activity.moneyView.setText(MoneyFormatUtils.formatProfit(data.getWeekProfit()));
            // A null record list leaves the adapter's current rows in place rather than clearing
            // them.
            if (data.getLiveRecordList() != null)
            {
                activity.adapter.setNewData(data.getLiveRecordList());
            }
        }
        else
        {
            ToastUtils.show(msg);
        }
    }
}
