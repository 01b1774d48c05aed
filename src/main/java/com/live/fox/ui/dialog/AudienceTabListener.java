/*
 * Relays tab selections to the audience dialog: it stores the tab's position in tabIndex and then
 * calls refreshByTab, which reads that field, so this order matters.
 */
package com.live.fox.ui.dialog;

import com.google.android.material.tabs.TabLayout;

import app.ui.listeners.TabSelectedAdapter;

public final class AudienceTabListener extends TabSelectedAdapter {

    public final AudienceDialogFragment dialog;

    public AudienceTabListener(AudienceDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        dialog.tabIndex = tab.getPosition();
        dialog.refreshByTab();
    }
}
