/*
 * Holds a title, a description, two image resource ids and color texts for one item.
 */
package com.live.fox.data.entity;

public class FunctionItem {
    private String title;
    private String des;
    private int resId;
    private int resSmall;
    /**
     * Neither constructor sets colorRes and it has no setter, so nothing in this class assigns it.
     */
    private String colorRes;
    /**
     * The title and description colors are public strings that the second constructor fills; the
     * no-argument constructor leaves them null.
     */
    public String mTitleColor;
    public String mDesColor;

    public FunctionItem() {
    }

    /** A noble level or privilege as NobleHelper builds it. */
    public FunctionItem(String title, String des, int resId, int resSmall, String titleColor, String desColor) {
        this.title = title;
        this.des = des;
        this.resId = resId;
        this.resSmall = resSmall;
        this.mTitleColor = titleColor;
        this.mDesColor = desColor;
    }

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
