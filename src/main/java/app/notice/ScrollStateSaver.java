/*
 * Keeps LiveListFragment's saved scroll position current while the list scrolls. It replaces
 * listState only when one is already stored, so after AnchorListCallback applies and clears it,
 * scrolling saves nothing until it is set again.
 */
package app.notice;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollStateSaver extends RecyclerView.OnScrollListener {
    public final LiveListFragment owner;

    public ScrollStateSaver(LiveListFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        LiveListFragment p = this.owner;
        if (p.listState != null) {
            RecyclerView recyclerView2 = p.recyclerView;
            if (recyclerView2.getLayoutManager() != null) {
                p.listState = recyclerView2.getLayoutManager().onSaveInstanceState();
            }
        }
    }
}
