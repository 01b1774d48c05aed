package com.live.fox.data.entity.cp;

import android.content.Context;

import com.live.fox.R;
import com.live.fox.data.entity.response.MinuteTabItem;
import com.live.fox.manager.UserManager;

import app.helpers.AppHelpers;

import java.util.ArrayList;
import java.util.List;

import maker.BetItemMaker;

/**
 * Bet items of the five-ball (0 to 9) lotteries: tab 0 big, small, odd and even of the total,
 * tab 1 dragon, tiger and tie (first ball against last), tab 2 the first ball's number. Any other
 * tab gets no title and no items. Ids are the stage, "-", the tab title and a per-item suffix, as
 * in the other makers.
 */
public class TxOrSscCpMakeImpl implements BetItemMaker {
    private final Context context;

    public TxOrSscCpMakeImpl(Context context) {
        this.context = context;
    }

    @Override
    public List<MinuteTabItem> outPut(MinuteTabItem minuteTabItem, int tab, String stage) {
        ArrayList<MinuteTabItem> items = new ArrayList<>();
        if (tab == 0) {
            minuteTabItem.setTabTitle(context.getString(R.string.ssc_total));
            minuteTabItem.tabType = 1;
            int[] titles = {R.string.big, R.string.small, R.string.single, R.string.doubles};
            String[] chinese = {"大", "小", "单", "双"};
            for (int i = 0; i < titles.length; i++) {
                add(items, minuteTabItem, stage, i + 1, context.getString(titles[i]), chinese[i], 1.98, "ZHDXDS", "总和大小单双");
            }
            minuteTabItem.setSpanCount(4);
        } else if (tab == 1) {
            minuteTabItem.setTabTitle(context.getString(R.string.ssc_dragon_tiger));
            minuteTabItem.tabType = 1;
            add(items, minuteTabItem, stage, 1, context.getString(R.string.ssc_dragon), "龙", 1.98, "LHH", "龙虎和");
            add(items, minuteTabItem, stage, 2, context.getString(R.string.ssc_tiger), "虎", 1.98, "LHH", "龙虎和");
            add(items, minuteTabItem, stage, 3, context.getString(R.string.ssc_tie), "和", 9.0, "LHH", "龙虎和");
            minuteTabItem.setSpanCount(3);
        } else if (tab == 2) {
            minuteTabItem.setTabTitle(context.getString(R.string.ssc_first_ball));
            minuteTabItem.tabType = 0;
            for (int n = 0; n <= 9; n++) {
                add(items, minuteTabItem, stage, n + 1, String.valueOf(n), String.valueOf(n), 9.8, "DW1", "第一球");
            }
            minuteTabItem.setSpanCount(5);
        }
        return items;
    }

    private static void add(ArrayList<MinuteTabItem> items, MinuteTabItem tabItem, String stage, int index,
                            String title, String chineseTitle, double odds, String type, String typeText) {
        MinuteTabItem item = new MinuteTabItem();
        item.setTitle(title);
        item.setChineseTitle(chineseTitle);
        item.setOdds(odds);
        item.type = type;
        item.type_text = typeText;
        AppHelpers.copyTitleToId(tabItem, UserManager.concat(stage, "-"), "-" + index, item);
        items.add(item);
    }
}
