/*
 * Assembles the dice-number bet layout by creating three tabs and letting FFMakeImpl fill each
 * one, using the inherited type string as the stage.
 */
package com.live.fox.data.entity.cp;

import android.content.Context;

import com.live.fox.data.entity.response.LotteryCpVO;
import com.live.fox.data.entity.response.MinuteTabItem;

import java.util.ArrayList;
import java.util.List;

import maker.BetItemMaker;

public class FFOutputFactory extends LotteryTypeFactory {

    public FFOutputFactory(String type) {
        super(type);
    }

    @Override
    public LotteryCpVO getCpVoByType(Context context) {
        LotteryCpVO lotteryCpVO = new LotteryCpVO();
        List<MinuteTabItem> tabItems = new ArrayList<>();
        BetItemMaker factory = new FFMakeImpl(context);
        // Three passes match the tab indexes 0 to 2 that FFMakeImpl handles. Raising the bound
        // would add empty, untitled tabs.
        for (int i = 0; i < 3; i++) {
            MinuteTabItem minuteTabItem = new MinuteTabItem();
            // outPut fills this tab's title and layout and returns the options, which are stored
            // back on the same tab.
            minuteTabItem.setBetItems(factory.outPut(minuteTabItem, i, type));
            tabItems.add(minuteTabItem);
        }
        lotteryCpVO.setTabItems(tabItems);
        return lotteryCpVO;
    }
}
