/*
 * Player listener that only keeps a reference to the registry fragment.
 */
package com.live.fox.common;

import player.PlayerView;

public final class FragmentListenerAdapter implements PlayerView.PlayerListener {
    private final DialogRegistry fragment;

    public FragmentListenerAdapter(DialogRegistry fragment) {
        this.fragment = fragment;
    }
}
