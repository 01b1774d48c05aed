/*
 * Forwards clicks on a child view inside a list item to the FollowFansViewModel given at
 * construction. It passes the adapter, the clicked view and the item position on unchanged. Mode 0
 * calls onFollowItemChildClick, and every other mode, not only 1, calls onFansItemChildClick.
 */
package live.kotlin.code.viewmodel;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

public final class FollowFansChildClickListener implements OnItemChildClickListener {

    public final FollowFansViewModel model;
    public final int mode;

    public FollowFansChildClickListener(FollowFansViewModel followFansViewModel, int i) {
        this.mode = i;
        this.model = followFansViewModel;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        int mode = this.mode;
        FollowFansViewModel followFansViewModel = this.model;
        switch (mode) {
            case 0:
                FollowFansViewModel.onFollowItemChildClick(followFansViewModel, baseQuickAdapter, view, i);
                return;
            default:
                FollowFansViewModel.onFansItemChildClick(followFansViewModel, baseQuickAdapter, view, i);
                return;
        }
    }
}
