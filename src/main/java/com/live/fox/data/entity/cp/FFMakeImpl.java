/*
 * Builds the bet options for one of three dice-number tabs and sets each tab's title and grid
 * layout as it goes. Tab 0 offers single numbers 1 to 6, tab 1 offers pairs of the same number (11
 * to 66), and tab 2 offers every two-number combination from 1 to 6. Each option gets its odds, a
 * category text, a type code ("YTH", "ETH" or "EBT") and a numbered suffix. The suffix is passed
 * with the parent tab and the stage to AppHelpers.copyTitleToId. FFOutputFactory calls outPut for
 * indexes 0 to 2 in turn.
 */
package com.live.fox.data.entity.cp;

import android.content.Context;
import android.support.v4.media.d_2;

import com.live.fox.R;
import com.live.fox.data.entity.BaseInfo;
import com.live.fox.data.entity.response.MinuteTabItem;

import app.helpers.AppHelpers;

import java.util.ArrayList;
import java.util.List;

import maker.BetItemMaker;

import com.live.fox.utils.DensityUtils;

import app.config.SessionState;

import utils.StringFormatUtils;

import com.live.fox.manager.UserManager;

/**
 * Number faces map to title resources in a fixed order in every tab: 1 lu, 2 hulu, 3 ji, 4 yu, 5
 * pangxie, 6 xia.
 */
public class FFMakeImpl implements BetItemMaker {
    /**
     * Used for every string lookup and for the dp conversion of spacing.
     */
    private Context context;

    public FFMakeImpl(Context context) {
        this.context = context;
    }


    /**
     * Mutates the given minuteTabItem (title, span count, spacing) and returns its options. Unlike
     * Bj28MakeImpl it never sets tabType. Any tabCount outside 0 to 2 gives an empty list and an
     * untouched tab.
     */
    @Override
    public List<MinuteTabItem> outPut(MinuteTabItem minuteTabItem, int tabCount, String stage) {
        ArrayList<MinuteTabItem> items = new ArrayList<>();
        if (tabCount == 0) {
            minuteTabItem.setTabTitle(context.getString(R.string.twoDifferentNumbers));
            // As in the other maker, the first option is built directly and each following one
            // comes from d_2.d with the list and the previous option.
            MinuteTabItem item1 = new MinuteTabItem();
            BaseInfo baseInfo = SessionState.userInfo;
            // The code passed alongside the title is the bare face number, "1" here through "6"
            // for the sixth option.
            StringFormatUtils.applyTitle(context, R.string.lu, item1, "1");
            // All six single-number bets pay 1.98 under type code "YTH".
            item1.setOdds(1.98);
            item1.type_text = "一同号";
            item1.type = "YTH";
            // Suffixes "-1" to "-6" follow face order, so option n carries face n and suffix "-n".
            AppHelpers.copyTitleToId(minuteTabItem, UserManager.concat(stage, "-"), "-1", item1);

            MinuteTabItem item2 = d_2.d(items, item1);
            StringFormatUtils.applyTitle(context, R.string.hulu, item2, "2");
            item2.setOdds(1.98);
            item2.type_text = "一同号";
            item2.type = "YTH";
            AppHelpers.copyTitleToId(minuteTabItem, UserManager.concat(stage, "-"), "-2", item2);

            MinuteTabItem item3 = d_2.d(items, item2);
            StringFormatUtils.applyTitle(context, R.string.ji, item3, "3");
            item3.setOdds(1.98);
            item3.type_text = "一同号";
            item3.type = "YTH";
            AppHelpers.copyTitleToId(minuteTabItem, UserManager.concat(stage, "-"), "-3", item3);

            MinuteTabItem item4 = d_2.d(items, item3);
            StringFormatUtils.applyTitle(context, R.string.yu, item4, "4");
            item4.setOdds(1.98);
            item4.type_text = "一同号";
            item4.type = "YTH";
            AppHelpers.copyTitleToId(minuteTabItem, UserManager.concat(stage, "-"), "-4", item4);

            MinuteTabItem item5 = d_2.d(items, item4);
            StringFormatUtils.applyTitle(context, R.string.pangxie, item5, "5");
            item5.setOdds(1.98);
            item5.type_text = "一同号";
            item5.type = "YTH";
            AppHelpers.copyTitleToId(minuteTabItem, UserManager.concat(stage, "-"), "-5", item5);

            MinuteTabItem item6 = d_2.d(items, item5);
            StringFormatUtils.applyTitle(context, R.string.xia, item6, "6");
            item6.setOdds(1.98);
            item6.type_text = "一同号";
            item6.type = "YTH";
            AppHelpers.copyTitleToId(minuteTabItem, UserManager.concat(stage, "-"), "-6", item6);
            // The sixth option is appended explicitly, giving six entries.
            items.add(item6);
            // Three columns lay the six faces out as two rows of three.
            minuteTabItem.setSpanCount(3);
            // Spacing here, and in the other two tabs, goes through DensityUtils.dp2px with a dp
            // value, rather than being set as a raw number.
            minuteTabItem.setSpace(DensityUtils.dp2px(context, 40.0F));
        } else if (tabCount == 1) {
            minuteTabItem.setTabTitle(context.getString(R.string.twoIdenticalNumbers));
            MinuteTabItem item1 = new MinuteTabItem();
            // Each option gets a fresh StringBuilder so no text carries over from one option to
            // the next.
            StringBuilder builder = new StringBuilder();
            BaseInfo baseInfo = SessionState.userInfo;
            // The face's title text is appended with a "," separator. The builder, the same face
            // resource and the code are then handed to d_2.v.
            StringFormatUtils.appendString(context, R.string.lu, builder, ",");
            // The code repeats the face twice: "11" for face 1, up to "66" for face 6.
            d_2.v(context, R.string.lu, builder, item1, "11");
            // Same-number pairs pay 12.88 under type code "ETH", far above the 1.98 single bets.
            item1.setOdds(12.88);
            item1.type_text = "二同号复选";
            item1.type = "ETH";
            // Suffixes again run "-1" to "-6" in face order, the same as in tab 0. The type code
            // keeps the two tabs apart.
            AppHelpers.copyTitleToId(minuteTabItem, UserManager.concat(stage, "-"), "-1", item1);

            MinuteTabItem item2 = d_2.d(items, item1);
            StringBuilder builder1 = new StringBuilder();
            StringFormatUtils.appendString(context, R.string.hulu, builder1, ",");
            d_2.v(context, R.string.hulu, builder1, item2, "22");
            item2.setOdds(12.88);
            item2.type_text = "二同号复选";
            item2.type = "ETH";
            AppHelpers.copyTitleToId(minuteTabItem, UserManager.concat(stage, "-"), "-2", item2);

            MinuteTabItem item3 = d_2.d(items, item2);
            StringBuilder builder2 = new StringBuilder();
            StringFormatUtils.appendString(context, R.string.ji, builder2, ",");
            d_2.v(context, R.string.ji, builder2, item3, "33");
            item3.setOdds(12.88);
            item3.type_text = "二同号复选";
            item3.type = "ETH";
            AppHelpers.copyTitleToId(minuteTabItem, UserManager.concat(stage, "-"), "-3", item3);

            MinuteTabItem item4 = d_2.d(items, item3);
            StringBuilder builder3 = new StringBuilder();
            StringFormatUtils.appendString(context, R.string.yu, builder3, ",");
            d_2.v(context, R.string.yu, builder3, item4, "44");
            item4.setOdds(12.88);
            item4.type_text = "二同号复选";
            item4.type = "ETH";
            AppHelpers.copyTitleToId(minuteTabItem, UserManager.concat(stage, "-"), "-4", item4);

            MinuteTabItem item5 = d_2.d(items, item4);
            StringBuilder builder4 = new StringBuilder();
            StringFormatUtils.appendString(context, R.string.pangxie, builder4, ",");
            d_2.v(context, R.string.pangxie, builder4, item5, "55");
            item5.setOdds(12.88);
            item5.type_text = "二同号复选";
            item5.type = "ETH";
            AppHelpers.copyTitleToId(minuteTabItem, UserManager.concat(stage, "-"), "-5", item5);

            MinuteTabItem item6 = d_2.d(items, item5);
            StringBuilder builder5 = new StringBuilder();
            StringFormatUtils.appendString(context, R.string.xia, builder5, ",");
            d_2.v(context, R.string.xia, builder5, item6, "66");
            item6.setOdds(12.88);
            item6.type_text = "二同号复选";
            item6.type = "ETH";
            AppHelpers.copyTitleToId(minuteTabItem, UserManager.concat(stage, "-"), "-6", item6);
            // Appends the last pair, so this tab also returns six options.
            items.add(item6);
            minuteTabItem.setSpanCount(3);
            // Same three-column grid as tab 0 but with 26 dp spacing instead of 40.
            minuteTabItem.setSpace(DensityUtils.dp2px(context, 26.0F));
        } else if (tabCount == 2) {
            minuteTabItem.setTabTitle(context.getString(R.string.erbutong));
            MinuteTabItem item1 = new MinuteTabItem();
            StringBuilder builder = new StringBuilder();
            BaseInfo baseInfo = SessionState.userInfo;
            // For two-number bets the builder starts with the lower face and d_2.v receives the
            // higher face. For option 1 that is lu for 1 and hulu for 2, with code "1,2".
            StringFormatUtils.appendString(context, R.string.lu, builder, ",");
            d_2.v(context, R.string.hulu, builder, item1, "1,2");
            // Every two-number combination pays 6.98 under type code "EBT".
            item1.setOdds(6.98);
            item1.type_text = "二不同号";
            item1.type = "EBT";
            // Pairs are listed in ascending order (1,2 to 1,6, then 2,3 to 2,6, and so on), and
            // the suffix follows that order. For example, "3,4" is the tenth pair and gets "-10".
            AppHelpers.copyTitleToId(minuteTabItem, UserManager.concat(stage, "-"), "-1", item1);

            MinuteTabItem item2 = d_2.d(items, item1);
            StringBuilder builder1 = new StringBuilder();
            StringFormatUtils.appendString(context, R.string.lu, builder1, ",");
            // Each pair names the lower face first, so a pair such as 3,1 never appears and no
            // pair is repeated.
            d_2.v(context, R.string.ji, builder1, item2, "1,3");
            item2.setOdds(6.98);
            item2.type_text = "二不同号";
            item2.type = "EBT";
            AppHelpers.copyTitleToId(minuteTabItem, UserManager.concat(stage, "-"), "-2", item2);

            MinuteTabItem item3 = d_2.d(items, item2);
            StringBuilder builder2 = new StringBuilder();
            StringFormatUtils.appendString(context, R.string.lu, builder2, ",");
            d_2.v(context, R.string.yu, builder2, item3, "1,4");
            item3.setOdds(6.98);
            item3.type_text = "二不同号";
            item3.type = "EBT";
            AppHelpers.copyTitleToId(minuteTabItem, UserManager.concat(stage, "-"), "-3", item3);

            MinuteTabItem item4 = d_2.d(items, item3);
            StringBuilder builder3 = new StringBuilder();
            StringFormatUtils.appendString(context, R.string.lu, builder3, ",");
            d_2.v(context, R.string.pangxie, builder3, item4, "1,5");
            item4.setOdds(6.98);
            item4.type_text = "二不同号";
            item4.type = "EBT";
            AppHelpers.copyTitleToId(minuteTabItem, UserManager.concat(stage, "-"), "-4", item4);

            MinuteTabItem item5 = d_2.d(items, item4);
            StringBuilder builder4 = new StringBuilder();
            StringFormatUtils.appendString(context, R.string.lu, builder4, ",");
            d_2.v(context, R.string.xia, builder4, item5, "1,6");
            item5.setOdds(6.98);
            item5.type_text = "二不同号";
            item5.type = "EBT";
            AppHelpers.copyTitleToId(minuteTabItem, UserManager.concat(stage, "-"), "-5", item5);

            MinuteTabItem item6 = d_2.d(items, item5);
            StringBuilder builder5 = new StringBuilder();
            StringFormatUtils.appendString(context, R.string.hulu, builder5, ",");
            // After the five pairs that start with 1, the list moves on to pairs starting with 2.
            // "2,3" is the sixth option.
            d_2.v(context, R.string.ji, builder5, item6, "2,3");
            item6.setOdds(6.98);
            item6.type_text = "二不同号";
            item6.type = "EBT";
            AppHelpers.copyTitleToId(minuteTabItem, UserManager.concat(stage, "-"), "-6", item6);

            MinuteTabItem item7 = d_2.d(items, item6);
            StringBuilder builder6 = new StringBuilder();
            StringFormatUtils.appendString(context, R.string.hulu, builder6, ",");
            d_2.v(context, R.string.yu, builder6, item7, "2,4");
            item7.setOdds(6.98);
            item7.type_text = "二不同号";
            item7.type = "EBT";
            AppHelpers.copyTitleToId(minuteTabItem, UserManager.concat(stage, "-"), "-7", item7);

            MinuteTabItem item8 = d_2.d(items, item7);
            StringBuilder builder7 = new StringBuilder();
            StringFormatUtils.appendString(context, R.string.hulu, builder7, ",");
            d_2.v(context, R.string.pangxie, builder7, item8, "2,5");
            item8.setOdds(6.98);
            item8.type_text = "二不同号";
            item8.type = "EBT";
            AppHelpers.copyTitleToId(minuteTabItem, UserManager.concat(stage, "-"), "-8", item8);

            MinuteTabItem item9 = d_2.d(items, item8);
            StringBuilder builder8 = new StringBuilder();
            StringFormatUtils.appendString(context, R.string.hulu, builder8, ",");
            d_2.v(context, R.string.xia, builder8, item9, "2,6");
            item9.setOdds(6.98);
            item9.type_text = "二不同号";
            item9.type = "EBT";
            AppHelpers.copyTitleToId(minuteTabItem, UserManager.concat(stage, "-"), "-9", item9);

            MinuteTabItem item10 = d_2.d(items, item9);
            StringBuilder builder9 = new StringBuilder();
            StringFormatUtils.appendString(context, R.string.ji, builder9, ",");
            // The pairs starting with 3 begin at "3,4", so suffixes "-10" to "-12" cover 3,4 to
            // 3,6.
            d_2.v(context, R.string.yu, builder9, item10, "3,4");
            item10.setOdds(6.98);
            item10.type_text = "二不同号";
            item10.type = "EBT";
            AppHelpers.copyTitleToId(minuteTabItem, UserManager.concat(stage, "-"), "-10", item10);

            MinuteTabItem item11 = d_2.d(items, item10);
            StringBuilder builder10 = new StringBuilder();
            StringFormatUtils.appendString(context, R.string.ji, builder10, ",");
            d_2.v(context, R.string.pangxie, builder10, item11, "3,5");
            item11.setOdds(6.98);
            item11.type_text = "二不同号";
            item11.type = "EBT";
            AppHelpers.copyTitleToId(minuteTabItem, UserManager.concat(stage, "-"), "-11", item11);

            MinuteTabItem item12 = d_2.d(items, item11);
            StringBuilder builder11 = new StringBuilder();
            StringFormatUtils.appendString(context, R.string.ji, builder11, ",");
            d_2.v(context, R.string.xia, builder11, item12, "3,6");
            item12.setOdds(6.98);
            item12.type_text = "二不同号";
            item12.type = "EBT";
            AppHelpers.copyTitleToId(minuteTabItem, UserManager.concat(stage, "-"), "-12", item12);

            MinuteTabItem item13 = d_2.d(items, item12);
            StringBuilder builder12 = new StringBuilder();
            StringFormatUtils.appendString(context, R.string.yu, builder12, ",");
            // The last pairs are 4,5 and 4,6 (suffixes "-13", "-14") and then 5,6 (suffix "-15").
            d_2.v(context, R.string.pangxie, builder12, item13, "4,5");
            item13.setOdds(6.98);
            item13.type_text = "二不同号";
            item13.type = "EBT";
            AppHelpers.copyTitleToId(minuteTabItem, UserManager.concat(stage, "-"), "-13", item13);

            MinuteTabItem item14 = d_2.d(items, item13);
            StringBuilder builder13 = new StringBuilder();
            StringFormatUtils.appendString(context, R.string.yu, builder13, ",");
            d_2.v(context, R.string.xia, builder13, item14, "4,6");
            item14.setOdds(6.98);
            item14.type_text = "二不同号";
            item14.type = "EBT";
            AppHelpers.copyTitleToId(minuteTabItem, UserManager.concat(stage, "-"), "-14", item14);

            MinuteTabItem item15 = d_2.d(items, item14);
            StringBuilder builder14 = new StringBuilder();
            StringFormatUtils.appendString(context, R.string.pangxie, builder14, ",");
            d_2.v(context, R.string.xia, builder14, item15, "5,6");
            item15.setOdds(6.98);
            item15.type_text = "二不同号";
            item15.type = "EBT";
            AppHelpers.copyTitleToId(minuteTabItem, UserManager.concat(stage, "-"), "-15", item15);
            // Appends the fifteenth pair. Fifteen is every way to choose two different faces out
            // of six.
            items.add(item15);
            // Five columns lay the fifteen pairs out as three full rows.
            minuteTabItem.setSpanCount(5);
            // The tightest spacing of the three tabs (4 dp), because five options share each row.
            minuteTabItem.setSpace(DensityUtils.dp2px(context, 4.0F));
        }
        // Holds 6, 6 or 15 options for tabCount 0, 1 or 2, and is empty otherwise.
        return items;
    }
}
