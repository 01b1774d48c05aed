package com.live.fox.ui.usdthome.agent;

import pickercallback.Callback2;

/**
 * No-op callback used as the start-date picker's select listener.
 */
public final class EmptyCallback implements Callback2 {
    /**
     * The empty body means a start-date selection on the first tab runs no code here.
     */
    @Override
    public final void onCallback() {
    }
}
