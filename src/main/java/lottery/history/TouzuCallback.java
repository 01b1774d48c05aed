/*
 * Handles the reply to one history request for TouzuHistoryFragment, writing straight into the
 * fragment's public adapter and refresh layout. The refresh flag chosen when the callback is built
 * decides two things. It sets whether the spinner is closed as a refresh or as a load-more, and
 * whether rows replace the list or extend it. A page shorter than ten rows turns off further
 * loading.
 */
package lottery.history;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lbz.mmzb.R;
import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.MyTouzuBean;
import com.live.fox.utils.EmptyViewUtils;

import java.util.ArrayList;

public final class TouzuCallback
        extends JsonCallback<ArrayList<MyTouzuBean>>
{
    public final TouzuHistoryFragment fragment;
    public final boolean refresh;

    public TouzuCallback(TouzuHistoryFragment fragment, boolean isRefresh) {
        super();

        this.fragment = fragment;
        this.refresh = isRefresh;
    }

    @Override
    public final void onSuccess(int code, String msg, ArrayList<MyTouzuBean> data) {
        ArrayList<MyTouzuBean> dataList = data;
        TouzuHistoryFragment f = fragment;
        // The spinner is stopped before the code and data are checked, so it also closes on an
        // error reply.
        if (refresh) {
            f.refreshLayout.finishRefresh();
        } else {
            f.refreshLayout.finishLoadMore();
        }

        if (code == 0 && dataList != null) {
            if (refresh) {
                if (dataList.size() == 0) {
                    // isAdded guards requireContext, which throws when the fragment is detached.
                    if (f.isAdded()) {
                        ViewGroup parent = (ViewGroup) f.recyclerView.getParent();
                        View inflate = LayoutInflater.from(f.requireContext())
                                .inflate(R.layout.view_empty, parent, false);
                        f.adapter.setEmptyView(inflate);
                    }
                } else {
                    f.adapter.getData().clear();
                    f.adapter.setList(dataList);
                }
            } else {
                f.adapter.addData(dataList);
            }

            // A page of 7 rows, for example, is below 10, so load-more is disabled and marked as
            // having no more data. A page of 10 or more leaves load-more on.
            if (dataList.size() < 10) {
                f.refreshLayout.setEnableLoadMore(false);
                f.refreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            // Reached for a non-zero code or for null data.
            EmptyViewUtils.showEmptyView(f.recyclerView, f.adapter);
        }
    }
}
