/*
 * Forwards each call of a and its layout argument to a static handler for the MessageViewModel
 * fixed at construction. It calls onMessageLoadMore when mode is 0 and onNoticeLoadMore for every
 * other mode.
 */
package live.kotlin.code.viewmodel;

public final class MessageViewModelLoadListener implements pb.e_2 {

    public final MessageViewModel model;
    public final int mode;

    public MessageViewModelLoadListener(MessageViewModel messageViewModel, int i) {
        this.mode = i;
        this.model = messageViewModel;
    }

    @Override
    public final void a(nb.e_2 refreshLayout) {
        int i = this.mode;
        MessageViewModel model = this.model;
        switch (i) {
            case 0:
                MessageViewModel.onMessageLoadMore(model, refreshLayout);
                return;
            default:
                MessageViewModel.onNoticeLoadMore(model, refreshLayout);
                return;
        }
    }
}
