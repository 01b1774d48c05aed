/*
 * Turns app bar offset changes into expanded and collapsed flags on a ContentState.
 */
package ui.scroll;

import com.google.android.material.appbar.AppBarLayout;

import boundary.BoundaryState;
import content.ContentState;

public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {

    public final BoundaryState target;

    public AppBarOffsetListener(ContentState target) {
        this.target = target;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        ContentState state = (ContentState) target;
        state.appBarExpanded = offset >= 0;
        // With a scroll range of 200, offset -200 sets collapsed, while offset -50 leaves both
        // flags false.
        state.appBarCollapsed = offset + appBarLayout.getTotalScrollRange() <= 0;
    }
}
