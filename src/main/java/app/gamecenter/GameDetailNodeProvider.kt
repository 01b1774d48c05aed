/*
 * Binds a game entry row (view type 2, item_game_detail) from a GameModel.GameCenterDetail node:
 * the name, the icon loaded through ImageLoader, and a favourite checkbox.
 */
package app.gamecenter

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lbz.mmzb.R
import com.live.fox.utils.ImageLoader
import live.kotlin.code.entity.GameModel

class GameDetailNodeProvider : BaseNodeProvider() {
    override val itemViewType: Int = 2
    override val layoutId: Int = R.layout.item_game_detail

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        if (item is GameModel.GameCenterDetail) {
            val icon = helper.getView<ImageView>(R.id.game_detail)
            val text = helper.getView<TextView>(R.id.game_detail_text)
            text.text = item.name
            ImageLoader.display(context, item.icon, icon);

            val favorite = helper.getView<CheckBox>(R.id.game_collect)
            // The checkbox shows only when needCollection equals the string "1"; any other value,
            // null included, hides it with GONE so it takes no space.
            favorite.visibility = if (item.needCollection == "1") View.VISIBLE else View.GONE
            // Checked and enabled state are reset on every bind because holders are reused across
            // items.
            favorite.setChecked(item.isCollection)
            favorite.setEnabled(true)
        }
    }
}
