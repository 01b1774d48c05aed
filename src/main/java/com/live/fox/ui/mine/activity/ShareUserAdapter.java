/*
 * Binds each ShareUserInfo to item_share with nickname, an "ID:" line built from the uid, and the
 * avatar.
 */
package com.live.fox.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.data.entity.ShareUserInfo;
import com.live.fox.utils.ImageLoader;

import java.util.ArrayList;

// 分享用户列表适配器
public final class ShareUserAdapter extends BaseQuickAdapter<ShareUserInfo, BaseViewHolder>
{
    public ShareUserAdapter(ArrayList<ShareUserInfo> list)
    {
        super(R.layout.item_share, list);
    }

    @Override
    public final void convert(BaseViewHolder helper, ShareUserInfo item)
    {
        String nickName = item.getNickname();
        helper.setText(R.id.tv_name, nickName);

        // The ID view is made visible on every row before its text is filled; for example, uid
        // 1024 shows "ID:1024".
        helper.getView(R.id.tv_sendnum).setVisibility(View.VISIBLE);
        helper.setText(R.id.tv_sendnum, "ID:" + item.getUid());

        ImageView imageView = helper.getView(R.id.iv_head);
        ImageLoader.loadImage(this.getContext(), item.getAvatar(), imageView);

    }
}
