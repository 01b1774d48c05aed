package com.live.fox.ui.live

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.live.fox.R
import com.live.fox.data.entity.PkNewRank
import com.live.fox.utils.ImageLoader

/**
 * Rows of the PK contributor list: place, avatar, nickname and score. A user who hides in the
 * ranking (rankHide not 0) shows as the mystery user without an avatar.
 */
class PKUserRankAdapter :
    BaseQuickAdapter<PkNewRank, BaseViewHolder>(R.layout.item_pk_user_rank) {

    override fun convert(holder: BaseViewHolder, item: PkNewRank) {
        holder.setText(R.id.tv_rank, (holder.layoutPosition + 1).toString())
        holder.setText(R.id.tv_score, item.userScore.toString())
        if (item.rankHide == 0) {
            holder.setText(R.id.tv_name, item.userNickName)
            ImageLoader.loadImage(context, item.userAvatar, holder.getView<ImageView>(R.id.iv_avatar))
        } else {
            holder.setText(R.id.tv_name, context.getString(R.string.mysteriousMan))
            holder.getView<ImageView>(R.id.iv_avatar).setImageDrawable(null)
        }
    }
}
