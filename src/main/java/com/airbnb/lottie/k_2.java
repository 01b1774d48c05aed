package com.airbnb.lottie;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.live.fox.data.entity.xusdt.TabBean;
import com.live.fox.utils.AppContextHolder;

import java.util.concurrent.Callable;

/**
 * The app's own background tasks, one class for several owners; kind picks what it computes.
 * kind 2 (TabDrawableLoader): downloads the icon of a main-screen tab and returns it as a
 * Drawable (null when the tab has no icon).
 */
public final class k_2 implements Callable<Object> {
    private final Object target;
    private final int kind;

    public k_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object call() throws Exception {
        switch (kind) {
            case 2: {
                TabBean tab = (TabBean) target;
                if (tab.iconUrl == null || tab.iconUrl.isEmpty()) {
                    return null;
                }
                Drawable drawable = Glide.with(AppContextHolder.getContext()).load(tab.iconUrl).submit().get();
                return drawable;
            }
            default:
                return null;
        }
    }
}
