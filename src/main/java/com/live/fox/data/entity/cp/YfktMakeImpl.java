/*
 * Fills one tab of the bet layout for this game: index 0 gives a ten-number tab and index 1 a
 * four-choice tab, and any other index gives an empty list. Each item gets a title, fixed odds,
 * type_text and type code, and is then passed to AppHelpers.copyTitleToId with the tab, a key
 * built by UserManager.suffixedKey(gameType, "-") and a per-item suffix. The outer tab's title,
 * tabType, span count and spacing are set as a side effect, so callers must keep using the same
 * tab object they passed in.
 */
package com.live.fox.data.entity.cp;

import android.content.Context;
import android.support.v4.media.d_2;

import app.helpers.AppHelpers;

import com.live.fox.R;
import com.live.fox.data.entity.response.MinuteTabItem;

import com.live.fox.manager.UserManager;

import java.util.ArrayList;
import java.util.List;

import maker.BetItemMaker;

public class YfktMakeImpl implements BetItemMaker {
    /**
     * Used only to read tab and item titles from string resources.
     */
    private Context context;

    public YfktMakeImpl(Context context) {
        this.context = context;
    }

    /**
     * Returns the items for the tab at this position and writes that tab's display settings into
     * minuteTabItem.
     */
    @Override
    public List<MinuteTabItem> outPut(MinuteTabItem minuteTabItem, int position, String gameType) {
        ArrayList<MinuteTabItem> tabItems = new ArrayList<>();
        // Tab 0 has ten items titled "1" to "10", all with odds 9.7 and type "GJ", each with the
        // matching suffix "-1" to "-10".
        if (position == 0) {
            minuteTabItem.setTabTitle(context.getString(R.string.guessChampion));
            minuteTabItem.tabType = 0;
            MinuteTabItem minuteTabItemInner = new MinuteTabItem();
            minuteTabItemInner.setTitle("1");
            minuteTabItemInner.setOdds(9.7);
            minuteTabItemInner.type_text = "猜冠军";
            minuteTabItemInner.type = "GJ";
            AppHelpers.copyTitleToId(minuteTabItem,UserManager.suffixedKey(gameType, "-"),"-1",minuteTabItemInner);
            // addTabItem is given the list, the current item, and the next title and odds; its
            // return value is the item configured next, so type_text and type are set again on it.
            minuteTabItemInner = AppHelpers.addTabItem(tabItems, minuteTabItemInner, "2", 9.7);
            minuteTabItemInner.type_text = "猜冠军";
            minuteTabItemInner.type = "GJ";

            AppHelpers.copyTitleToId(minuteTabItem,UserManager.suffixedKey(gameType, "-"),"-2",minuteTabItemInner);

            minuteTabItemInner = AppHelpers.addTabItem(tabItems, minuteTabItemInner, "3", 9.7);
            minuteTabItemInner.type_text = "猜冠军";
            minuteTabItemInner.type = "GJ";

            AppHelpers.copyTitleToId(minuteTabItem,UserManager.suffixedKey(gameType, "-"),"-3",minuteTabItemInner);

            minuteTabItemInner = AppHelpers.addTabItem(tabItems, minuteTabItemInner, "4", 9.7);
            minuteTabItemInner.type_text = "猜冠军";
            minuteTabItemInner.type = "GJ";

            AppHelpers.copyTitleToId(minuteTabItem,UserManager.suffixedKey(gameType, "-"),"-4",minuteTabItemInner);

            minuteTabItemInner = AppHelpers.addTabItem(tabItems, minuteTabItemInner, "5", 9.7);
            minuteTabItemInner.type_text = "猜冠军";
            minuteTabItemInner.type = "GJ";

            AppHelpers.copyTitleToId(minuteTabItem,UserManager.suffixedKey(gameType, "-"),"-5",minuteTabItemInner);

            minuteTabItemInner = AppHelpers.addTabItem(tabItems, minuteTabItemInner, "6", 9.7);
            minuteTabItemInner.type_text = "猜冠军";
            minuteTabItemInner.type = "GJ";

            AppHelpers.copyTitleToId(minuteTabItem,UserManager.suffixedKey(gameType, "-"),"-6",minuteTabItemInner);

            minuteTabItemInner = AppHelpers.addTabItem(tabItems, minuteTabItemInner, "7", 9.7);
            minuteTabItemInner.type_text = "猜冠军";
            minuteTabItemInner.type = "GJ";

            AppHelpers.copyTitleToId(minuteTabItem,UserManager.suffixedKey(gameType, "-"),"-7",minuteTabItemInner);

            minuteTabItemInner = AppHelpers.addTabItem(tabItems, minuteTabItemInner, "8", 9.7);
            minuteTabItemInner.type_text = "猜冠军";
            minuteTabItemInner.type = "GJ";

            AppHelpers.copyTitleToId(minuteTabItem,UserManager.suffixedKey(gameType, "-"),"-8",minuteTabItemInner);

            minuteTabItemInner = AppHelpers.addTabItem(tabItems, minuteTabItemInner, "9", 9.7);
            minuteTabItemInner.type_text = "猜冠军";
            minuteTabItemInner.type = "GJ";

            AppHelpers.copyTitleToId(minuteTabItem,UserManager.suffixedKey(gameType, "-"),"-9",minuteTabItemInner);

            minuteTabItemInner = AppHelpers.addTabItem(tabItems, minuteTabItemInner, "10", 9.7);
            minuteTabItemInner.type_text = "猜冠军";
            minuteTabItemInner.type = "GJ";
            AppHelpers.copyTitleToId(minuteTabItem,UserManager.suffixedKey(gameType, "-"),"-10",minuteTabItemInner);
            // The tenth item has no later addTabItem call, so it is added here directly.
            tabItems.add(minuteTabItemInner);
            // Five columns lay the ten items out as two rows of five.
            minuteTabItem.setSpanCount(5);
            minuteTabItem.setSpace(8);
        } else if (position == 1) {
            minuteTabItem.setTabTitle(context.getString(R.string.GuanyaXiaoshuang));
            minuteTabItem.tabType = 1;
            MinuteTabItem minuteTabItemInner = new MinuteTabItem();
            minuteTabItemInner.setTitle(context.getString(R.string.big));
            minuteTabItemInner.setOdds(1.78);
            minuteTabItemInner.type_text = "大小单双-冠亚";
            minuteTabItemInner.type = "DXDS";
            AppHelpers.copyTitleToId(minuteTabItem,UserManager.suffixedKey(gameType, "-"),"-1",minuteTabItemInner);
            // The object returned here is the one that is given the next title and odds.
            minuteTabItemInner = d_2.d(tabItems, minuteTabItemInner);
            minuteTabItemInner.setTitle(context.getString(R.string.small));
            minuteTabItemInner.setOdds(2.16);
            minuteTabItemInner.type_text = "大小单双-冠亚";
            minuteTabItemInner.type = "DXDS";
            AppHelpers.copyTitleToId(minuteTabItem,UserManager.suffixedKey(gameType, "-"),"-2",minuteTabItemInner);
            minuteTabItemInner = d_2.d(tabItems, minuteTabItemInner);
            minuteTabItemInner.setTitle(context.getString(R.string.single));
            minuteTabItemInner.setOdds(1.78);
            minuteTabItemInner.type_text = "大小单双-冠亚";
            minuteTabItemInner.type = "DXDS";
            AppHelpers.copyTitleToId(minuteTabItem,UserManager.suffixedKey(gameType, "-"),"-3",minuteTabItemInner);
            minuteTabItemInner = d_2.d(tabItems, minuteTabItemInner);
            minuteTabItemInner.setTitle(context.getString(R.string.doubles));
            minuteTabItemInner.setOdds(2.16);
            minuteTabItemInner.type_text = "大小单双-冠亚";
            minuteTabItemInner.type = "DXDS";
            AppHelpers.copyTitleToId(minuteTabItem,UserManager.suffixedKey(gameType, "-"),"-4",minuteTabItemInner);
            // As in tab 0, the last item has no call after it, so it is added here.
            tabItems.add(minuteTabItemInner);
            // Four columns put all four choices on one row.
            minuteTabItem.setSpanCount(4);
            minuteTabItem.setSpace(18);
        }
        // For positions other than 0 and 1, the list is empty and the tab is left unchanged.
        return tabItems;
    }
}
