/*
 * A plain holder that the bet makers fill: a tab gets its title, tabType and span count, and each
 * item gets its title, Chinese title, odds, play code and label, plus an id built by
 * AppHelpers.copyTitleToId.
 */
package com.live.fox.data.entity.response;

import java.util.List;

/**
 * Serves both as a bet tab (tabTitle, spanCount, space, tabType, betItems) and as a bet item inside one.
 */
public class MinuteTabItem {
    /**
     * Static, so every instance shares one value; it is not kept per tab or per item.
     */
    public static String lotteryTitle;
    private String id;
    private String title;
    private String chineseTitle;
    private String tabTitle;
    /**
     * Stored as the makers give it, e.g. 1.98 for big, 9.0 for tie and 9.8 for one first-ball
     * number.
     */
    private double odds;
    public String lotteryType;
    public String type;
    public String type_text;
    public String type_text_show;
    /**
     * TxOrSscCpMakeImpl sets 1 on its total and dragon-tiger tabs and 0 on its first-ball tab.
     */
    public int tabType;
    /**
     * TxOrSscCpMakeImpl sets it per tab: 4 for the four total items, 3 for dragon, tiger and tie,
     * and 5 for the ten numbers.
     */
    private int spanCount;
    private int space;
    public boolean check;
    public boolean hncheck;
    public String betMoney;
    public int mutiple;
    /**
     * Null until setBetItems is called.
     */
    private List<MinuteTabItem> betItems;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getChineseTitle() {
        return chineseTitle;
    }

    public void setChineseTitle(String chineseTitle) {
        this.chineseTitle = chineseTitle;
    }

    public String getTabTitle() {
        return tabTitle;
    }

    public void setTabTitle(String tabTitle) {
        this.tabTitle = tabTitle;
    }

    public double getOdds() {
        return odds;
    }

    public void setOdds(double odds) {
        this.odds = odds;
    }

    public String getLotteryType() {
        return lotteryType;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setType_text(String type_text) {
        this.type_text = type_text;
    }

    public void setType_text_show(String type_text_show) {
        this.type_text_show = type_text_show;
    }

    public int getSpanCount() {
        return spanCount;
    }

    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }

    public int getSpace() {
        return space;
    }

    public void setSpace(int space) {
        this.space = space;
    }

    public List<MinuteTabItem> getBetItems() {
        return betItems;
    }

    public void setBetItems(List<MinuteTabItem> betItems) {
        this.betItems = betItems;
    }
}
