package com.live.fox.data.entity.cp;

import android.content.Context;

import com.live.fox.data.entity.response.LotteryCpVO;
import com.live.fox.data.entity.response.MinuteTabItem;

import java.util.ArrayList;

import maker.BetItemMaker;

/**
 * PK10 is the same ten-car race as xyft10: its two tabs come from YfktMakeImpl.
 */
public class PkOutputFactory extends LotteryTypeFactory {
    public PkOutputFactory(String type) {
        super(type);
    }

    @Override
    public LotteryCpVO getCpVoByType(Context context) {
        LotteryCpVO allData = new LotteryCpVO();
        ArrayList<MinuteTabItem> tabItems = new ArrayList<>();
        BetItemMaker betItemMaker = new YfktMakeImpl(context);
        for (int i = 0; i < 2; i++) {
            MinuteTabItem minuteTabItem = new MinuteTabItem();
            minuteTabItem.setBetItems(betItemMaker.outPut(minuteTabItem, i, type));
            tabItems.add(minuteTabItem);
        }
        allData.setTabItems(tabItems);
        return allData;
    }
}
