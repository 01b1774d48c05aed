package com.live.fox.data.entity;

public class FunctionItem {
    private String title;
    private String des;
    private int resId;
    private int resSmall;
    private String colorRes;
    public String mTitleColor;
    public String mDesColor;

    public String getTitle() {
        return title;
    }

    public String getDes() {
        return des;
    }

    public int getResId() {
        return resId;
    }

    public int getResSmall() {
        return resSmall;
    }

    public String getColorRes() {
        return colorRes;
    }
}
