package com.live.fox.ui.live;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.live.fox.data.entity.LianMaiUserInfo;

import app.click.ClickDispatcher;

/**
 * One mic seat of the voice room. userInfo is the user on the seat (null when empty), isAnchor
 * whether the room's anchor is looking, isSelf whether the seat is the viewer's own, and listener
 * the live fragment's listener the click is routed through (ClickDispatcher's last branch).
 */
public final class LianMainItemView extends FrameLayout {

    public LianMaiUserInfo userInfo;
    public boolean isAnchor;
    public boolean isSelf;
    public Object listener;

    public LianMainItemView(Context context) {
        this(context, null);
    }

    public LianMainItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new ClickDispatcher(this, 29));
    }
}
