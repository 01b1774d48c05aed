/*
 * Handles the response for one page of anchors requested by LiveListFragment and turns it into
 * AnchorSection items for the fragment's adapter. It reads and writes the owner's fields directly:
 * it hides the skeleton, ends the refresh, applies any saved scroll state and adds a back-to-top
 * footer once the list is long enough. A non-zero code, a null list and an empty list all end in
 * the adapter's empty view.
 */
package app.notice;

import android.view.View;
import android.view.ViewGroup;

import app.click.ClickDispatcher;
import com.lbz.mmzb.R;
import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.Anchor;
import com.live.fox.manager.UserManager;
import com.live.fox.ui.svga.AnchorSection;
import com.live.fox.utils.EmptyViewUtils;
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen;

import java.util.ArrayList;
import java.util.List;

public final class AnchorListCallback
extends JsonCallback<List<Anchor>> {
public final LiveListFragment owner;
public final int page;

public AnchorListCallback(LiveListFragment liveListFragment, int page) {
    super();
    this.owner = liveListFragment;
    this.page = page;
}

@Override // com.live.fox.common.JsonCallback
public final void onSuccess(int code, String message, List<Anchor> list) {
    LiveListFragment fragment = this.owner;
    RecyclerViewSkeletonScreen skeletonScreen = fragment.skeletonScreen;
    if (skeletonScreen != null) {
        skeletonScreen.hide();
    }
    fragment.refreshLayout.finishRefresh();
    if (code == 0 && list != null && !list.isEmpty()) {
        ArrayList<AnchorSection> sections = new ArrayList<AnchorSection>();
        for (Anchor anchor : list) {
            anchor.setRoomType(0);
            AnchorSection section = new AnchorSection(anchor);
            sections.add(section);
            UserManager.getInstance();
            // Hide the logged-in user's own room and rooms listed in hiddenLiveIds
            if (UserManager.isLogin()) {
                UserManager.getInstance();
                if (UserManager.getUser().getUid() == anchor.getUid()) {
                    // Each section is added first and removed again when filtered out, so the loop
                    // over the response list is unaffected and only the sections list shrinks.
                    sections.remove(section);
                    continue;
                }
            }
            if (!UserManager.hiddenLiveIds.contains(anchor.getLiveId())) continue;
            sections.remove(section);
        }
        // A scroll position saved earlier is applied once and then cleared, so later pages do not
        // jump back to it.
        if (fragment.listState != null && fragment.recyclerView.getLayoutManager() != null) {
            fragment.recyclerView.getLayoutManager().onRestoreInstanceState(fragment.listState);
            fragment.listState = null;
        }
        fragment.adapter.updatePage(this.page, sections);
        // The footer is added only while the fragment is attached, only when more than ten rooms
        // remain after filtering, and only if no footer exists yet, so repeated refreshes do not
        // stack footers.
        if (fragment.isAdded() && sections.size() > 10 && fragment.adapter.getFooterLayout() == null) {
            ViewGroup parent = (ViewGroup) fragment.recyclerView.getParent();
            View footer = fragment.getLayoutInflater().inflate(R.layout.item_back_top, parent, false);
            fragment.adapter.addFooterView(footer);
            footer.findViewById(R.id.back_to_top).setOnClickListener(new ClickDispatcher(this, 26));
        }
    } else {
        EmptyViewUtils.showEmpty(fragment.recyclerView, fragment.adapter);
    }
}
}
