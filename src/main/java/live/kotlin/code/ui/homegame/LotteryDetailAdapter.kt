/*
 * Shows game groups as titled rows, each holding its own grid of GameItemDetailAdapter cards. A
 * card tap is reported with that card and its group's list.
 */
package live.kotlin.code.ui.homegame

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lbz.mmzb.R
import live.kotlin.code.entity.GameModel

class LotteryDetailAdapter :
    BaseQuickAdapter<GameModel.GameDetailList, BaseViewHolder>(R.layout.item_game_single) {
    // Invoked with the clicked game item and the list it belongs to
    var onDetailClick: ((GameModel.GameCenterDetail, List<GameModel.GameCenterDetail>) -> Unit)? = null

    // Number of grid spans
    var spanCount: Int = 1
        set(value) {
            field = value
        }

    override fun convert(holder: BaseViewHolder, item: GameModel.GameDetailList) {
        holder.setText(R.id.game_center_list_title, item.name)

        // A new inner adapter and GridLayoutManager are made on every bind, so a changed spanCount
        // only takes effect for rows bound afterwards.
        val innerAdapter = GameItemDetailAdapter()
        holder.getView<RecyclerView>(R.id.item_game_center_list).apply {
            layoutManager = GridLayoutManager(context, spanCount)
            adapter = innerAdapter
        }
        innerAdapter.setList(item.list)
        // A null group list is passed on as an empty list.
        innerAdapter.onCollectClick = { detailItem -> onDetailClick?.invoke(detailItem, item.list.orEmpty()) }
    }
}
