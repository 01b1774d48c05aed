/*
 * Gives TabLayout's listener empty handlers. Subclasses can override only onTabSelected, because
 * the other two are final.
 */
package app.ui.listeners;

import com.google.android.material.tabs.TabLayout;

public class TabSelectedAdapter implements TabLayout.OnTabSelectedListener {

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }
}
