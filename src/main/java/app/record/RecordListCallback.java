/*
 * Handles the reply to the request made by RecordListFragment.loadList. It hides the loading view,
 * then shows an error message, an empty-state message or the new rows. The reply code picks the
 * path, and only 0 counts as success.
 */
package app.record;

import android.view.View;

import com.live.bw.R;
import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.AnchorLiveBean;

import java.util.List;

public final class RecordListCallback extends JsonCallback<List<AnchorLiveBean>> {
    public final RecordListFragment fragment;

    public RecordListCallback(RecordListFragment recordListFragment) {
        this.fragment = recordListFragment;
    }

    @Override
    public final void onSuccess(int i10, String str, List<AnchorLiveBean> list) {
        RecordListFragment recordListFragment = this.fragment;
        View view = recordListFragment.loadingView;
        if (view != null) {
            view.setVisibility(8);
        }
        // A non-zero code puts the server's message text into the empty view.
        if (i10 != 0) {
            recordListFragment.showEmptyView(str);
        } else if (list == null || list.size() == 0) {
            recordListFragment.showEmptyView(recordListFragment.getString(R.string.empty_data));
        } else {
            recordListFragment.showContentView();
            // setNewData replaces the adapter's whole list, so each search result replaces the
            // previous one instead of being appended.
            recordListFragment.adapter.setNewData(list);
        }
    }
}
