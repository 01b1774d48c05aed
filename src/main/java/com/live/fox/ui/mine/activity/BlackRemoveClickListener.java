/*
 * Unblocks a user when the remove control in a blacklist row is tapped, by sending that row's uid
 * with isReject set to false. The row position is handed to RemoveBlackCallback so the row can be
 * dropped once the server answers.
 */
package com.live.fox.ui.mine.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.live.fox.R;
import com.live.fox.data.entity.Black;

import java.util.HashMap;

import app.http.RequestHelper;

public final class BlackRemoveClickListener implements OnItemChildClickListener {
    public final BlackLIstActivity activity;

    public BlackRemoveClickListener(BlackLIstActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View v, int position) {
        Black item = (Black) adapter.getItem(position);
        // The item is looked up for every tapped child view, but only the remove control sends a
        // request; other child views have no effect.
        if (v.getId()==R.id.tv_removeblack){
            long uid = item.getUid();
            RemoveBlackCallback callback = new RemoveBlackCallback(activity, position);
            String url = android.support.v4.media.d_2.n(new StringBuilder(), "/center-client/sys/user/reject");
            // getCommonParams supplies the shared request fields; uid and isReject are added on
            // top of them.
            HashMap<String, Object> params = RequestHelper.getCommonParams();
            params.put("uid", uid);
            params.put("isReject", Boolean.FALSE);
            RequestHelper.request("", url, params, callback);
        }
    }
}
