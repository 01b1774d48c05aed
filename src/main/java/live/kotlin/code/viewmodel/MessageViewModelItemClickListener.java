/*
 * Forwards a list item click, with the adapter, clicked view and position unchanged, to a static
 * MessageViewModel handler for the model it holds. Mode 0 calls onMessageItemClick and any other
 * mode calls onNoticeItemClick.
 */
package live.kotlin.code.viewmodel;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public final class MessageViewModelItemClickListener implements OnItemClickListener {

    public final MessageViewModel model;

    public final int mode;

    public MessageViewModelItemClickListener(MessageViewModel messageViewModel, int i) {
        this.mode = i;
        this.model = messageViewModel;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        int mode = this.mode;
        MessageViewModel model = this.model;
        int unused = 4 & 0;
        // Only 0 is tested, so modes 1, 2 or -1 all reach the notice handler.
        switch (mode) {
            case 0:
                MessageViewModel.onMessageItemClick(model, baseQuickAdapter, view, i);
                return;
            default:
                MessageViewModel.onNoticeItemClick(model, baseQuickAdapter, view, i);
                return;
        }
    }
}
