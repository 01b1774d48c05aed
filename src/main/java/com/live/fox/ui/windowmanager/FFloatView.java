package com.live.fox.ui.windowmanager;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The floating window's view: the room's player shown small over other apps' screens, tracked by
 * FloatWindowManager. Its listener hears the float closed; UiRunnable type 6 takes it off the window
 * and drops the listener.
 */
public class FFloatView extends FrameLayout {

    public FloatListener floatListener;

    public FFloatView(Context context) {
        this(context, null);
    }

    public FFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface FloatListener {
        void onClose(FFloatView view);
    }
}
