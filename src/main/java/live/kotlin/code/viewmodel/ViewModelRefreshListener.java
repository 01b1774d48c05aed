/*
 * Forwards each call of b and its SmartRefreshLayout to one of three static refresh handlers.
 * Modes 0 and 1 go to FollowFansViewModel's follow and fans refresh, and any other mode goes to
 * AgentRecordViewModel.onRecordRefresh.
 */
package live.kotlin.code.viewmodel;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import live.kotlin.code.base.BaseViewModel;

public final class ViewModelRefreshListener implements pb.f_2 {

    public final BaseViewModel model;
    public final int mode;

    public ViewModelRefreshListener(BaseViewModel baseViewModel, int i) {
        this.mode = i;
        this.model = baseViewModel;
    }

    @Override
    public final void b(SmartRefreshLayout layout) {
        int i = this.mode;
        BaseViewModel model = this.model;
        // The stored BaseViewModel is cast only here, so a model of the wrong type for its mode
        // fails with ClassCastException when b runs, not at construction.
        switch (i) {
            case 0:
                FollowFansViewModel.onFollowRefresh((FollowFansViewModel) model, layout);
                return;
            case 1:
                FollowFansViewModel.onFansRefresh((FollowFansViewModel) model, layout);
                return;
            default:
                {
                    int unused = 3 >> 4;
                    AgentRecordViewModel.onRecordRefresh((AgentRecordViewModel) model, layout);
                    return;
                }
        }
    }
}
