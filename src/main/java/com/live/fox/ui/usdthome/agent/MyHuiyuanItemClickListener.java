/*
 * Opens the detail screen for the tapped member, passing that member's uid as a string extra named
 * belowUid.
 */
package com.live.fox.ui.usdthome.agent;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public final class MyHuiyuanItemClickListener implements OnItemClickListener {
    public final MyHuiyuanActivity activity;

    public MyHuiyuanItemClickListener(MyHuiyuanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(activity, HuiyuanDetailActivity.class);
        // The row is read from activity.adapter rather than from the adapter argument, so position
        // must index that adapter's current data.
        intent.putExtra("belowUid", String.valueOf(activity.adapter.getData().get(position).uid));
        activity.startActivity(intent);
    }
}
