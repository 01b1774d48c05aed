/*
 * Builds the bet layout for this lottery type as three tabs. For each index 0 to 2, a fresh
 * MinuteTabItem is passed to TxOrSscCpMakeImpl.outPut with the index and the inherited type, and
 * the returned list becomes that tab's bet items.
 */
package com.live.fox.data.entity.cp;

import android.content.Context;

import com.live.fox.data.entity.response.LotteryCpVO;
import com.live.fox.data.entity.response.MinuteTabItem;

import java.util.ArrayList;

import maker.BetItemMaker;

public class TxOrSscOutputFactory extends LotteryTypeFactory {

    public TxOrSscOutputFactory(String type) {
        super(type);
    }

    @Override
    public LotteryCpVO getCpVoByType(Context context) {
        LotteryCpVO allData = new LotteryCpVO();
        ArrayList<MinuteTabItem> tabItems = new ArrayList<>();
        BetItemMaker betItemMaker = new TxOrSscCpMakeImpl(context);
        for (int i = 0; i < 3; i++) {
            MinuteTabItem minuteTabItem = new MinuteTabItem();
            // The same tab object is passed in and then given the result, so outPut can also set
            // fields on the tab itself.
            minuteTabItem.setBetItems(betItemMaker.outPut(minuteTabItem,i,type));
            tabItems.add(minuteTabItem);
        }
        allData.setTabItems(tabItems);

        return allData;
    }
}
