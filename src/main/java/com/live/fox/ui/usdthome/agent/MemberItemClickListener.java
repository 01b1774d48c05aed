/*
 * Opens HuiyuanDetailActivity for a tapped row in the member list of HuiyuanBaobiaoActivity.
 */
package com.live.fox.ui.usdthome.agent;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.live.fox.data.entity.xusdt.HybbBean;

public final class MemberItemClickListener implements OnItemClickListener {
    public final HuiyuanBaobiaoActivity activity;

    public MemberItemClickListener(HuiyuanBaobiaoActivity huiyuanBaobiaoActivity) {
        this.activity = huiyuanBaobiaoActivity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        HuiyuanBaobiaoActivity huiyuanBaobiaoActivity = this.activity;
        Intent intent = new Intent(huiyuanBaobiaoActivity, HuiyuanDetailActivity.class);
        // The position indexes the adapter's current data, whose items must be HybbBean; the row's
        // uid is passed as the belowUid extra.
        intent.putExtra("belowUid", ((HybbBean) huiyuanBaobiaoActivity.adapter.getData().get(position)).uid);
        huiyuanBaobiaoActivity.startActivity(intent);
    }
}
