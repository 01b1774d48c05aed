/*
 * Handles a user lookup made from the room fragment (DialogRegistry). While the fragment is
 * attached it opens a UserCardDialog for the user, unless the user hides that card type, and then
 * clears the fragment's isLoadingCard flag. The dialog's arguments combine the user with the
 * room's ids and the viewer's anchor, link-mic and room-manager flags.
 */
package com.live.fox.common;

import android.os.Bundle;

import com.live.fox.data.entity.User;
import com.live.fox.ui.dialog.UserCardDialog;

public final class CardUserCallback extends JsonCallback<User> {

    public final DialogRegistry fragment;
    public final int cardType;

    public CardUserCallback(DialogRegistry fragment, int cardType) {
        super();
        this.fragment = fragment;
        this.cardType = cardType;
    }

    @Override
    public final void onSuccess(int code, String msg, User obj) {
        final User user = (User) obj;
        if (!fragment.isAdded())
            return;
        if (code == 0 && user != null) {
            // Card type 1 is blocked by roomHide and type 2 by chatHide; for example cardType 2
            // with chatHide 1 shows nothing, and any other type always shows.
            if (!((cardType == 1 && user.roomHide != 0) || (cardType == 2 && user.chatHide != 0)))
                showCardDialog(user);
        }
        fragment.isLoadingCard = false;
    }

    private void showCardDialog(User user) {
        // A card still on screen is closed first, and the field then points at the new one, so one
        // card is tracked at a time.
        if (null != fragment.userCardDialog && fragment.userCardDialog.isShowing)
            fragment.userCardDialog.dismiss();
        long liveId = fragment.roomInfo.getLiveId();
        long anchorId = fragment.roomInfo.getAnchorId();
        boolean myIsAnchor = fragment.isAnchor;
        boolean isLianMai = fragment.isLianMai;
        boolean isRoomManager = fragment.roomInfo.isRoomManager();
        UserCardDialog newInstance = new UserCardDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("cardUser", user);
        bundle.putBoolean("isLianMai", isLianMai);
        bundle.putBoolean("isAfterApi", true);
        bundle.putLong("liveId", liveId);
        bundle.putLong("anchorId", anchorId);
        bundle.putBoolean("myIsAnchor", myIsAnchor);
        bundle.putBoolean("myIsRoomManager", isRoomManager);
        newInstance.setArguments(bundle);
        fragment.userCardDialog = newInstance;
        newInstance.show(fragment.getChildFragmentManager(), "user Detail ForCard");
    }

}
