/*
 * Routes popup menu picks on a user card to moderation actions on the hosting UserCardDialog. Menu
 * type 0 handles only mute and kick-out on item ids 1 and 2; any other type maps ids 1 to 6 to
 * mute, kick-out, block(1), block(2), a badge toggle and report. Every pick returns true, so the
 * click counts as handled.
 */
package com.live.fox.ui.dialog;

import android.view.MenuItem;
import android.widget.PopupMenu;

public final class ExtendedMenuListener implements PopupMenu.OnMenuItemClickListener {

    public final UserCardDialog host;
    /**
     * Chooses the item-id mapping: 0 gives the short mapping, and every other value gives the full
     * one.
     */
    public final int menuType;

    public ExtendedMenuListener(UserCardDialog host, int menuType) {
        this.menuType = menuType;
        this.host = host;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        boolean bln = false;
        switch (menuType) {
            case 0:
                UserCardDialog dialog3 = this.host;
                int defaultIndex3 = UserCardDialog.DEFAULT_INDEX;
                dialog3.getClass();
                if (item.getItemId() == 1) {
                    this.host.mute();

                } else if (item.getItemId() == 2) {
                    this.host.kickOut();
                }

                bln = true;

                return bln;
            default:
                UserCardDialog dialog = this.host;
                int defaultIndex = UserCardDialog.DEFAULT_INDEX;
                dialog.getClass();
                if (item.getItemId() == 1) {
                    this.host.mute();
                } else if (item.getItemId() == 2) {
                    this.host.kickOut();
                } else if (item.getItemId() == 3) {
                    this.host.block(1);
                } else if (item.getItemId() == 4) {
                    this.host.block(2);
                } else if (item.getItemId() == 5) {
                    // The argument is true when the card user has no badge list or the list lacks
                    // 5, and false when it holds 5: badges [5] give false, and null gives true.
                    this.host.updateBadge(this.host.cardUser.getBadgeList() == null || !this.host.cardUser.getBadgeList().contains(5));
                } else if (item.getItemId() == 6) {
                    this.host.report();
                }

                bln = true;
        }

        return bln;
    }
}
