package com.live.fox.data.entity.cp;

import android.content.Context;

import com.live.fox.data.entity.response.LotteryCpVO;
import com.live.fox.data.entity.response.MinuteTabItem;

import java.util.ArrayList;

import maker.BetItemMaker;

/**
 * Mark Six: no maker of its own, so its tabs come from TxOrSscCpMakeImpl, as for any kind
 * CpFactory does not know.
 */
public class LHCOutputFactory extends LotteryTypeFactory {
    public LHCOutputFactory(String type) {
        super(type);
    }

    @Override
    public LotteryCpVO getCpVoByType(Context context) {
        LotteryCpVO allData = new LotteryCpVO();
        ArrayList<MinuteTabItem> tabItems = new ArrayList<>();
        BetItemMaker betItemMaker = new TxOrSscCpMakeImpl(context);
        for (int i = 0; i < 3; i++) {
            MinuteTabItem minuteTabItem = new MinuteTabItem();
            minuteTabItem.setBetItems(betItemMaker.outPut(minuteTabItem, i, type));
            tabItems.add(minuteTabItem);
        }
        allData.setTabItems(tabItems);
        return allData;
    }
}
