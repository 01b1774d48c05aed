package com.live.fox.data.entity.cp;

import android.content.Context;

import com.live.fox.data.entity.response.LotteryCpVO;
import com.live.fox.data.entity.response.MinuteTabItem;

import java.util.ArrayList;

import maker.BetItemMaker;

/**
 * Jiangsu kuai-3 dice: the single, same-pair and different-pair plays of FFMakeImpl, three
 * tabs.
 */
public class JsksOutputFactory extends LotteryTypeFactory {
    public JsksOutputFactory(String type) {
        super(type);
    }

    @Override
    public LotteryCpVO getCpVoByType(Context context) {
        LotteryCpVO allData = new LotteryCpVO();
        ArrayList<MinuteTabItem> tabItems = new ArrayList<>();
        BetItemMaker betItemMaker = new FFMakeImpl(context);
        for (int i = 0; i < 3; i++) {
            MinuteTabItem minuteTabItem = new MinuteTabItem();
            minuteTabItem.setBetItems(betItemMaker.outPut(minuteTabItem, i, type));
            tabItems.add(minuteTabItem);
        }
        allData.setTabItems(tabItems);
        return allData;
    }
}
