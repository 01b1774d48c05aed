package com.live.fox.ui.view.refresh;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.header.ClassicsHeader;

/**
 * The classic pull-to-refresh header with grey text, for headers over a light page.
 */
public class ClassicsHeaderToGrayColor extends ClassicsHeader {

    public ClassicsHeaderToGrayColor(Context context) {
        this(context, null);
    }

    public ClassicsHeaderToGrayColor(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTitleText.setTextColor(Color.parseColor("#999999"));
    }
}
