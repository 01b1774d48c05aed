/*
 * Holds the bet activity and a period bean together so a TimingGameButton countdown callback can
 * reach both.
 */
package com.live.fox.ui.usdthome.cp;

import com.live.fox.data.entity.xusdt.QihaoBean;

public final class BetCountdownListener implements TimingGameButton.CountdownListener{
    public final LotteryBetActivity activity;
    public final QihaoBean bean;

    public BetCountdownListener(LotteryBetActivity activity, QihaoBean bean) {
        this.activity = activity;
        this.bean = bean;
    }
}
