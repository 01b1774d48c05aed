/*
 * Handles taps on two lists, chosen by mode: mode 0 is the audience list and any other value is
 * the anchor list. Audience taps open a user card or call the hidden-user handler. Anchor taps
 * hide the anchor list and switch rooms, either inside the fragment or through PlayLiveActivity.
 */
package com.live.fox.common;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.live.fox.data.entity.Anchor;
import com.live.fox.data.entity.User;
import com.live.fox.ui.live.PlayLiveActivity;

import app.util.ClickUtils;

public final class LiveItemClickListener implements OnItemClickListener {
    private final int mode;
    private final DialogRegistry fragment;

    public LiveItemClickListener(DialogRegistry fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View v, int position) {
        switch (this.mode) {
            case 0: {
                // Rapid repeat taps and negative positions are ignored. The user is read from the
                // registry's own userAdapter, not from the adapter passed in.
                if (!ClickUtils.isFastClick() && position >= 0) {
                    User user = (User) fragment.userAdapter.getData().get(position);
                    // Only roomHide 0 opens the card; any nonzero value goes to onHiddenUserClick.
                    if (user.getRoomHide() == 0) {
                        fragment.openUserCard(1, user.getUid());
                    } else {
                        fragment.onHiddenUserClick(user.getUid());
                    }
                }
                return;
            }
            default: {
                Anchor anchor = (Anchor) adapter.getData().get(position);
                if (anchor != null) {
                    fragment.hideAnchorList();
                    // If the fragment does not handle switching and the host is not
                    // PlayLiveActivity, the tap only hides the list.
                    if (fragment.handlesRoomSwitch) {
                        fragment.switchToAnchor(anchor);
                    } else if (fragment.requireActivity() instanceof PlayLiveActivity) {
                        ((PlayLiveActivity) fragment.requireActivity()).switchRoom(anchor, true);
                    }
                }
                return;
            }
        }
    }
}
