/*
 * Chat item-view attach listener that only keeps a reference to the registry fragment.
 */
package com.live.fox.common;

import app.chat.ChatAdapter;

public final class FragmentEventAdapter implements ChatAdapter.OnItemViewAttachedListener {
    public final DialogRegistry fragment;

    public FragmentEventAdapter(DialogRegistry fragment) {
        this.fragment = fragment;
    }

}
