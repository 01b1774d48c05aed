/*
 * Assembles the full bet layout for one game by creating three tabs and letting Bj28MakeImpl fill
 * each one, using the type string handed to LotteryTypeFactory as the stage.
 */
package com.live.fox.data.entity.cp;

import android.content.Context;

import com.live.fox.data.entity.response.LotteryCpVO;
import com.live.fox.data.entity.response.MinuteTabItem;

import java.util.ArrayList;
import java.util.List;

import maker.BetItemMaker;

public class Bj28OutputFactory extends LotteryTypeFactory {

    public Bj28OutputFactory(String type) {
        super(type);
    }

    @Override
    public LotteryCpVO getCpVoByType(Context context) {
        LotteryCpVO lotteryCpVO = new LotteryCpVO();
        List<MinuteTabItem> tabItems = new ArrayList<>();
        BetItemMaker factory = new Bj28MakeImpl(context);
        // The bound of 3 matches the tab indexes 0 to 2 that Bj28MakeImpl handles. A higher bound
        // would add tabs with no title and no options.
        for (int i = 0; i < 3; i++) {
            MinuteTabItem minuteTabItem = new MinuteTabItem();
            // outPut both fills this tab's title and layout and returns its options, which are
            // then stored on the same tab.
            minuteTabItem.setBetItems(factory.outPut(minuteTabItem, i, type));
            tabItems.add(minuteTabItem);
        }
        lotteryCpVO.setTabItems(tabItems);
        return lotteryCpVO;
    }
}
