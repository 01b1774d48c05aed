/*
 * Binds each User to one row of the audience list: an avatar, a styled name line and an ID line.
 * The dialog reference supplies the activity and context that image loading and span building
 * need.
 */
package com.live.fox.ui.dialog;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.data.entity.User;
import com.live.fox.utils.ChatSpanUtils;
import com.live.fox.utils.ImageLoader;
import com.live.fox.utils.SpanUtils;

import com.live.fox.utils.AppContextHolder;

import java.util.ArrayList;

public final class AudienceListAdapter extends BaseQuickAdapter<User, BaseViewHolder> {

    public final AudienceDialogFragment dialog;

    public AudienceListAdapter(AudienceDialogFragment audienceDialogFragment,
                               ArrayList<User> audienceList) {
        super(R.layout.item_liveroom_audiencelist, audienceList);
        this.dialog = audienceDialogFragment;
    }

    @Override
    public final void convert(BaseViewHolder viewHolder, User item) {

        // roomHide 非 0 时显示神秘人名称与头像
        ImageLoader.load(dialog.requireActivity(),
                (item.roomHide == 0) ? item.getAvatar() : Integer.valueOf(R.drawable.ic_shenmi),
                (ImageView) viewHolder.getView(R.id.iv_));

        // The name line is the nickname, or the mystery text plus a space, followed by user level,
        // tags and badges; build must run before spanned is read.
        Context context = dialog.requireContext();
        SpanUtils spanUtils = new SpanUtils();
        spanUtils.append(
                (item.roomHide == 0)
                        ? item.getNickname()
                        : (AppContextHolder.getContext().getResources().getString(R.string.mysteriousMan) + " ")
        );
        ChatSpanUtils.appendUserLevel(spanUtils, item.getUserLevel(), context);
        ChatSpanUtils.appendUserTags(spanUtils, item, context);
        ChatSpanUtils.appendBadges(spanUtils, item.getBadgeList());
        spanUtils.build();

        viewHolder.setText(R.id.tv_name, spanUtils.spanned);

        // vipUid, when set, replaces the uid in the ID text.
        if (item.vipUid != null)
            viewHolder.setText(R.id.tv_uid, "ID:" + item.vipUid);
        else
            viewHolder.setText(R.id.tv_uid, "ID:" + item.getUid());
    }
}
