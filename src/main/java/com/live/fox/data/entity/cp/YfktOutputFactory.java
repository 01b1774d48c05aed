/*
 * Builds the bet layout for this game as two tabs. For each index 0 and 1, a new MinuteTabItem is
 * passed to YfktMakeImpl.outPut, which sets up that tab and returns its items, and the tabs are
 * collected into a LotteryCpVO.
 */
package com.live.fox.data.entity.cp;

import android.content.Context;

import com.live.fox.data.entity.response.LotteryCpVO;
import com.live.fox.data.entity.response.MinuteTabItem;

import java.util.ArrayList;

import maker.BetItemMaker;

public class YfktOutputFactory extends LotteryTypeFactory {
    public YfktOutputFactory(String type) {
        super(type);
    }

    @Override
    public LotteryCpVO getCpVoByType(Context context) {
        LotteryCpVO allData = new LotteryCpVO();
        ArrayList<MinuteTabItem> tabItems = new ArrayList<>();
        BetItemMaker betItemMaker = new YfktMakeImpl(context);
        // The loop stops at 2 because YfktMakeImpl only fills positions 0 and 1.
        for(int i = 0;i<2;i++){
            MinuteTabItem minuteTabItem = new MinuteTabItem();
            minuteTabItem.setBetItems(betItemMaker.outPut(minuteTabItem,i,type));
            tabItems.add(minuteTabItem);
        }
        allData.setTabItems(tabItems);
        return allData;
    }
}
