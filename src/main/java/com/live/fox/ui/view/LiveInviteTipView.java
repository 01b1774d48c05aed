package com.live.fox.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The room's invite tip as the click routers see it: a plain container whose own clicks do nothing
 * (both routers' branches for it only take the view as it is).
 */
public class LiveInviteTipView extends FrameLayout {

    public LiveInviteTipView(Context context) {
        super(context);
    }

    public LiveInviteTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
