/*
 * Serves two callbacks from one object, and each forwards to static FollowFansViewModel handlers
 * picked by the mode fixed at construction. An item click goes to onFollowItemClick for mode 0 and
 * to onFansItemClick otherwise, with the adapter, view and position passed on. A call of a goes to
 * onFollowLoadMore or onFansLoadMore in the same way.
 */
package live.kotlin.code.viewmodel;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public final class FollowFansClickListener implements OnItemClickListener, pb.e_2 {

    public final FollowFansViewModel model;
    public final int mode;

    public FollowFansClickListener(FollowFansViewModel followFansViewModel, int i) {
        this.mode = i;
        this.model = followFansViewModel;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        int mode = this.mode;
        FollowFansViewModel followFansViewModel = this.model;
        switch (mode) {
            case 0:
                FollowFansViewModel.onFollowItemClick(followFansViewModel, baseQuickAdapter, view, i);
                return;
            default:
                FollowFansViewModel.onFansItemClick(followFansViewModel, baseQuickAdapter, view, i);
                return;
        }
    }

    @Override
    public void a(nb.e_2 refreshLayout) {
        int i = this.mode;
        FollowFansViewModel followFansViewModel = this.model;
        // Only 0 is tested, so a single instance built with 0 drives the follow list for both
        // callbacks, and any non-zero value drives the fans list.
        switch (i) {
            case 0:
                FollowFansViewModel.onFollowLoadMore(followFansViewModel, refreshLayout);
                return;
            default:
                FollowFansViewModel.onFansLoadMore(followFansViewModel, refreshLayout);
                return;
        }
    }
}
