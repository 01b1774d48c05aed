/*
 * Binds one game card with its name, image, scale type and collect checkbox. Taps on the checkbox
 * or on the card are both reported through onCollectClick.
 */
package live.kotlin.code.ui.homegame

import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lbz.mmzb.R
import com.live.fox.utils.ImageLoader
import live.kotlin.code.entity.GameModel

class GameItemDetailAdapter :
    BaseQuickAdapter<GameModel.GameCenterDetail, BaseViewHolder>(R.layout.item_card_view) {
    override fun convert(holder: BaseViewHolder, item: GameModel.GameCenterDetail) {
        holder.getView<TextView>(R.id.item_game_single_bottom).text = item.name
        val imageView = holder.getView<ImageView>(R.id.item_game_detail_img)
        // A needCollection of "0" shows detail; any other value, including null, shows icon.
        val imageUrl = if (item.needCollection == "0") item.detail else item.icon
        ImageLoader.load(imageView.context, imageUrl, imageView)
        // Both branches set a scale type, so a recycled view never keeps the previous game's
        // setting.
        imageView.scaleType = if (item.gameId == "tgcp_system" || item.gameId == "tgcp_official") {
            ImageView.ScaleType.FIT_CENTER
        } else {
            ImageView.ScaleType.CENTER_CROP
        }

        val checkBox = holder.getView<CheckBox>(R.id.game_collect)
        checkBox.isChecked = item.isCollection
        // TextUtils.equals accepts null, so a missing needCollection hides the box.
        checkBox.visibility = if (TextUtils.equals(item.needCollection, "1")) View.VISIBLE else View.GONE
        // A tap toggles the box on screen before the callback runs; isCollection is only read
        // again on the next bind.
        checkBox.setOnClickListener {
            onCollectClick?.invoke(item)
        }
        holder.itemView.setOnClickListener { onCollectClick?.invoke(item) }
    }

    // Invoked with the clicked game item
    var onCollectClick: ((GameModel.GameCenterDetail) -> Unit)? = null
}
