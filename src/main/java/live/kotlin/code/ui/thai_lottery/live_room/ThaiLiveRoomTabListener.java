/*
 * Shows one fragment of a live-room dialog when a tab is selected, chosen from the dialog's group
 * index and the tab position. Fragments sit in pairs by group: group 0 uses entries 0 and 1, group
 * 1 uses 2 and 3, and group 2 uses 4 and 5.
 */
package live.kotlin.code.ui.thai_lottery.live_room;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import app.ui.listeners.TabSelectedAdapter;

public final class ThaiLiveRoomTabListener extends TabSelectedAdapter {

    public final ThaiLiveRoomDialog dialog;

    public ThaiLiveRoomTabListener(ThaiLiveRoomDialog thaiLiveRoomDialog) {
        this.dialog = thaiLiveRoomDialog;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        ThaiLiveRoomDialog dialog = this.dialog;
        // An empty list skips the selection. Otherwise the list needs both entries of the pair for
        // the current group, for example six entries for group 2, or get throws
        // IndexOutOfBoundsException.
        if (dialog.getFragments().size() == 0) {
            return;
        }
        int i = dialog.getGroupIndex();
        ArrayList fragments = dialog.getFragments();
        // Position 0 takes the first of the pair and any other position the second, so group 1
        // with tab 1 shows fragment 3; a null tab or a group above 2 shows nothing.
        if (i == 0) {
            if (tab != null) {
                if (tab.getPosition() == 0) {
                    dialog.showFragment((Fragment) fragments.get(0), true);
                } else {
                    dialog.showFragment((Fragment) fragments.get(1), true);
                }
            }
        } else {
            int unused = 5 & 2;
            if (i == 1) {
                if (tab != null) {
                    if (tab.getPosition() == 0) {
                        dialog.showFragment((Fragment) fragments.get(2), true);
                    } else {
                        dialog.showFragment((Fragment) fragments.get(3), true);
                    }
                }
            } else if (i == 2 && tab != null) {
                if (tab.getPosition() == 0) {
                    dialog.showFragment((Fragment) fragments.get(4), true);
                } else {
                    dialog.showFragment((Fragment) fragments.get(5), true);
                }
            }
        }
    }
}
