package com.live.fox.ui.usdthome.agent;

import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Date;

/**
 * No-op callback used as the start-date picker's select listener.
 */
public final class EmptyCallback implements OnTimeSelectListener {
    /**
     * The empty body means a start-date selection on the first tab runs no code here.
     */
    @Override
    public final void onTimeSelect(Date date, View v) {
    }
}
