/*
 * Maps popup menu picks on a user card to actions on the hosting UserCardDialog. With menu type 0,
 * ids 1 to 4 mute, kick out, toggle badge 5 and report. Any other type offers block(1) and
 * block(2) on ids 1 and 2 and ignores other ids. Every pick returns true, which marks the click as
 * handled.
 */
package com.live.fox.ui.dialog;

import android.view.MenuItem;
import android.widget.PopupMenu;

public final class ManageMenuListener implements PopupMenu.OnMenuItemClickListener {

    public final UserCardDialog host;
    public final int menuType;

    public ManageMenuListener(UserCardDialog host, int menuType) {
        this.menuType = menuType;
        this.host = host;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        boolean bln = false;
        switch (menuType) {
            case 0:
                UserCardDialog dialog = this.host;
                int defaultIndex = UserCardDialog.DEFAULT_INDEX;
                dialog.getClass();
                if (menuItem.getItemId() == 1) {
                    this.host.mute();

                } else if (menuItem.getItemId() == 2) {
                    this.host.kickOut();

                } else if (menuItem.getItemId() == 3) {
                    // The argument is true when the badge list is null or lacks 5, and false when
                    // 5 is already present.
                    this.host.updateBadge(this.host.cardUser.getBadgeList() == null || !this.host.cardUser.getBadgeList().contains(5));

                } else if (menuItem.getItemId() == 4) {
                    this.host.report();
                }

                bln = true;

                return bln;
            default:
                UserCardDialog dialog2 = this.host;
                int defaultIndex2 = UserCardDialog.DEFAULT_INDEX;
                dialog2.getClass();
                if (menuItem.getItemId() == 1) {
                    this.host.block(1);

                } else if (menuItem.getItemId() == 2) {
                    this.host.block(2);
                } else {
                    int id = menuItem.getItemId();
                }

                bln = true;
        }

        return bln;
    }
}
