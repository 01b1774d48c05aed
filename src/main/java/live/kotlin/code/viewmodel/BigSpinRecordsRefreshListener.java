/*
 * Forwards each call of b, with its SmartRefreshLayout, to a static handler on the stored
 * BigSpinRecordsViewModel. Mode 0 calls onDrawRecordsRefresh and any other value calls
 * onPrizeRecordsRefresh, so one class serves both record lists through the mode.
 */
package live.kotlin.code.viewmodel;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class BigSpinRecordsRefreshListener implements pb.f_2 {

    public final BigSpinRecordsViewModel model;
    public final int mode;

    public BigSpinRecordsRefreshListener(BigSpinRecordsViewModel bigSpinRecordsViewModel, int i) {
        this.mode = i;
        this.model = bigSpinRecordsViewModel;
    }

    @Override
    public final void b(SmartRefreshLayout layout) {
        int i = this.mode;
        BigSpinRecordsViewModel model = this.model;
        switch (i) {
            case 0:
                BigSpinRecordsViewModel.onDrawRecordsRefresh(model, layout);
                return;
            default:
                BigSpinRecordsViewModel.onPrizeRecordsRefresh(model, layout);
                return;
        }
    }
}
