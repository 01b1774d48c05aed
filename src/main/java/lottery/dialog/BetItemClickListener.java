/*
 * Toggles the check flag of a tapped row in one of two HNDialogFragment adapters, chosen by mode:
 * 0 uses hnAdapter with MinuteTabItem rows, and any other value uses numsAdapter with Nums rows.
 */
package lottery.dialog;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.live.fox.data.entity.response.MinuteTabItem;
import com.live.fox.data.entity.response.Nums;
import com.live.fox.ui.dialog.lottery.HNDialogFragment;

public final class BetItemClickListener implements OnItemChildClickListener {
    public final HNDialogFragment fragment;
    public final int mode;

    public BetItemClickListener(HNDialogFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        // Only the touched row is rebound through notifyItemChanged, so the other rows keep their
        // state. The cast requires the adapter to hold the matching item type at that position.
        switch (mode) {

            case 0:
                ((MinuteTabItem) fragment.hnAdapter.getData().get(position)).check = !((MinuteTabItem) fragment.hnAdapter.getData().get(position)).check;
                fragment.hnAdapter.notifyItemChanged(position);

                break;
            default:

                ((Nums) fragment.numsAdapter.getData().get(position)).check = !((Nums) fragment.numsAdapter.getData().get(position)).check;
                fragment.numsAdapter.notifyItemChanged(position);
                break;
        }
    }
}
