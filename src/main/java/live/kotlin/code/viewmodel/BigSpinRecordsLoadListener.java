/*
 * Forwards each call of a, with its layout argument, to a static handler on the
 * BigSpinRecordsViewModel it was built with. Mode 0 calls onDrawRecordsLoadMore and any other mode
 * calls onPrizeRecordsLoadMore.
 */
package live.kotlin.code.viewmodel;

public final class BigSpinRecordsLoadListener implements pb.e_2 {

    public final BigSpinRecordsViewModel model;
    public final int mode;

    public BigSpinRecordsLoadListener(BigSpinRecordsViewModel bigSpinRecordsViewModel, int i) {
        this.mode = i;
        this.model = bigSpinRecordsViewModel;
    }

    @Override
    public final void a(nb.e_2 refreshLayout) {
        int i = this.mode;
        BigSpinRecordsViewModel model = this.model;
        switch (i) {
            case 0:
                BigSpinRecordsViewModel.onDrawRecordsLoadMore(model, refreshLayout);
                return;
            default:
                BigSpinRecordsViewModel.onPrizeRecordsLoadMore(model, refreshLayout);
                return;
        }
    }
}
