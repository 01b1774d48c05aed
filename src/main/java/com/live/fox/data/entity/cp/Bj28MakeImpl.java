/*
 * Builds the bet options for one of three tabs, covering mixed bets, color-wave bets and a single
 * leopard bet, and sets the tab's own title, tab type and grid layout as it goes. outPut picks the
 * tab from tabCount and gives each option a localized title, fixed odds, a category text and a
 * type code. Each option is then tied to the parent tab and the stage through
 * AppHelpers.copyTitleToId with a numbered suffix. Bj28OutputFactory calls it once for each index
 * 0 to 2 and stores the returned list on the same tab object it passed in.
 */
package com.live.fox.data.entity.cp;

import android.content.Context;
import android.support.v4.media.d_2;

import com.live.fox.R;
import com.live.fox.data.entity.response.MinuteTabItem;

import app.helpers.AppHelpers;

import java.util.ArrayList;
import java.util.List;

import maker.BetItemMaker;

import utils.StringFormatUtils;

import com.live.fox.manager.UserManager;

/**
 * Holds no state besides the Context, so one instance can serve all three tab indexes in turn.
 */
public class Bj28MakeImpl implements BetItemMaker {

    /**
     * Used for every title lookup in outPut, so it must be non-null before any tab is built.
     */
    private final Context context;

    public Bj28MakeImpl(Context context) {
        this.context = context;
    }

    /**
     * Writes into the given minuteTabItem (title, tabType, span, spacing) and returns only its
     * child options. For any tabCount other than 0, 1 or 2 it returns an empty list and leaves the
     * tab untouched.
     */
    @Override
    public List<MinuteTabItem> outPut(MinuteTabItem minuteTabItem, int tabCount, String stage) {
        ArrayList<MinuteTabItem> items = new ArrayList<>();
        if (tabCount == 0) {
//            混合
            minuteTabItem.setTabTitle(context.getString(R.string.mix));
            // Both the mixed tab and the color-wave tab use tabType 1; only the leopard tab uses
            // 0.
            minuteTabItem.tabType = 1;

            // The first option is created directly. Each later one comes from d_2.d given the list
            // and the option before it. The last option of a branch is appended with an explicit
            // items.add.
            MinuteTabItem item1 = new MinuteTabItem();
            StringFormatUtils.applyTitle(context, R.string.big, item1, "大");
            // The four single-attribute bets (big, small, odd, even) all pay 1.97, and all mixed
            // options share type code "1".
            item1.setOdds(1.97);
            item1.type_text = "混合";
            item1.type = "1";
            // The suffix counts up in creation order, from "-1" to "-10" in this tab. The stage
            // string is first joined with "-" through UserManager.concat.
            AppHelpers.copyTitleToId(minuteTabItem, UserManager.concat(stage, "-"), "-1", item1);

            MinuteTabItem item2 = d_2.d(items, item1);
            StringFormatUtils.applyTitle(context, R.string.small, item2, "小");
            item2.setOdds(1.97);
            item2.type_text = "混合";
            item2.type = "1";
            AppHelpers.copyTitleToId(minuteTabItem, UserManager.concat(stage, "-"), "-2", item2);

            MinuteTabItem item3 = d_2.d(items, item2);
            StringFormatUtils.applyTitle(context, R.string.single, item3, "单");
            item3.setOdds(1.97);
            item3.type_text = "混合";
            item3.type = "1";
            AppHelpers.copyTitleToId(minuteTabItem, UserManager.concat(stage, "-"), "-3", item3);

            MinuteTabItem item4 = d_2.d(items, item3);
            StringFormatUtils.applyTitle(context, R.string.doubles, item4, "双");
            item4.setOdds(1.97);
            item4.type_text = "混合";
            item4.type = "1";
            AppHelpers.copyTitleToId(minuteTabItem, UserManager.concat(stage, "-"), "-4", item4);

            MinuteTabItem item5 = d_2.d(items, item4);
            StringFormatUtils.applyTitle(context, R.string.bigSingle, item5, "大单");
            // The combined bets pay 3.75 or 3.55, about twice the 1.97 single bets.
            item5.setOdds(3.75);
            item5.type_text = "混合";
            item5.type = "1";
            AppHelpers.copyTitleToId(minuteTabItem, UserManager.concat(stage, "-"), "-5", item5);

            MinuteTabItem item6 = d_2.d(items, item5);
            StringFormatUtils.applyTitle(context, R.string.smallSingle, item6, "小单");
            item6.setOdds(3.55);
            item6.type_text = "混合";
            item6.type = "1";
            AppHelpers.copyTitleToId(minuteTabItem, UserManager.concat(stage, "-"), "-6", item6);


            MinuteTabItem item7 = d_2.d(items, item6);
            StringFormatUtils.applyTitle(context, R.string.bigDouble, item7, "小双");
            item7.setOdds(3.55);
            item7.type_text = "混合";
            item7.type = "1";
            AppHelpers.copyTitleToId(minuteTabItem, UserManager.concat(stage, "-"), "-7", item7);

            MinuteTabItem item8 = d_2.d(items, item7);
            StringFormatUtils.applyTitle(context, R.string.smallDouble, item8, "大双");
            item8.setOdds(3.75);
            item8.type_text = "混合";
            item8.type = "1";
            AppHelpers.copyTitleToId(minuteTabItem, UserManager.concat(stage, "-"), "-8", item8);

//            极大	max-10赔
            MinuteTabItem item9 = d_2.d(items, item8);
            StringFormatUtils.applyTitle(context, R.string.biggest, item9, "极大");
            // The two extreme bets pay 10.00, the highest odds in this tab.
            item9.setOdds(10.00);
            item9.type_text = "混合";
            item9.type = "1";
            AppHelpers.copyTitleToId(minuteTabItem, UserManager.concat(stage, "-"), "-9", item9);

//            极小	max-10赔
            MinuteTabItem item10 = d_2.d(items, item9);
            StringFormatUtils.applyTitle(context, R.string.smallest, item10, "极小");
            item10.setOdds(10.00);
            item10.type_text = "混合";
            item10.type = "1";
            AppHelpers.copyTitleToId(minuteTabItem, UserManager.concat(stage, "-"), "-10", item10);
            // Appends the tenth option, so the mixed tab holds ten entries.
            items.add(item10);

            // With four columns, the ten options fill rows of 4, 4 and 2. The spacing is passed as
            // a raw 18, not converted through DensityUtils as FFMakeImpl does.
            minuteTabItem.setSpanCount(4);
            minuteTabItem.setSpace(18);
        } else if (tabCount == 1) {
            minuteTabItem.setTabTitle(context.getString(R.string.colorWave));
            minuteTabItem.tabType = 1;
//            色波
            MinuteTabItem item1 = new MinuteTabItem();
            StringFormatUtils.applyTitle(context, R.string.greenWave, item1, "绿波");
            // The three color waves share odds of 2.97 and type code "2"; their suffixes run "-1"
            // to "-3".
            item1.setOdds(2.97);
            item1.type_text = "色波";
            item1.type = "2";
            AppHelpers.copyTitleToId(minuteTabItem, UserManager.concat(stage, "-"), "-1", item1);

            MinuteTabItem item2 = d_2.d(items, item1);
            StringFormatUtils.applyTitle(context, R.string.blueWave, item2, "蓝波");
            item2.setOdds(2.97);
            item2.type_text = "色波";
            item2.type = "2";
            AppHelpers.copyTitleToId(minuteTabItem, UserManager.concat(stage, "-"), "-2", item2);

            MinuteTabItem item3 = d_2.d(items, item2);
            StringFormatUtils.applyTitle(context, R.string.redWave, item3, "红波");
            item3.setOdds(2.97);
            item3.type_text = "色波";
            item3.type = "2";
            AppHelpers.copyTitleToId(minuteTabItem, UserManager.concat(stage, "-"), "-3", item3);
            // Appends the third wave, so this tab returns three options.
            items.add(item3);

            minuteTabItem.setSpanCount(4);
            // Same four columns as the mixed tab but wider spacing (26). The three waves fill one
            // row and leave a column empty.
            minuteTabItem.setSpace(26);
        } else if (tabCount == 2) {
            minuteTabItem.setTabTitle(context.getString(R.string.leopard));
            // The leopard tab reuses the leopard string as both tab title and option title, and is
            // the only tab here with tabType 0.
            minuteTabItem.tabType = 0;
//            豹子 leopard
            MinuteTabItem item1 = new MinuteTabItem();
            StringFormatUtils.applyTitle(context, R.string.leopard, item1, "豹子");
            // A single option with odds of 60 and type code "3".
            item1.setOdds(60);
            item1.type_text = "豹子";
            item1.type = "3";
            AppHelpers.copyTitleToId(minuteTabItem, UserManager.concat(stage, "-"), "-1", item1);
            // It is added directly because it is the only entry.
            items.add(item1);

            // One column, and setSpace is never called, so spacing stays at whatever MinuteTabItem
            // holds by default.
            minuteTabItem.setSpanCount(1);
        }
        // Holds 10, 3 or 1 options for tabCount 0, 1 or 2, and is empty otherwise.
        return items;
    }
}
