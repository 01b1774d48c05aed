/*
 * Feeds a RecyclerView whose rows are either one game or a titled group of games. Each group row
 * builds its own GridLayoutManager and GameNodeAdapter, and fills it through buildNodes.
 * buildNodes keeps the first games in view and puts the rest into an ExpandableGameNode. Game taps
 * go out through itemClickListener. Tapping a favorite box posts addGameCollection, and the reply
 * updates the box, the game's isCollection and, for the "SANDBOX" group, removes the game and
 * rebuilds the nodes. spanCount and thirdConfig are read on every group bind, so both must be set
 * first.
 */
package live.kotlin.code.ui.homegame

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.entity.node.BaseNode
import com.live.fox.common.JsonCallback
import com.live.fox.utils.ImageLoader
import com.live.fox.utils.ToastUtils
import com.lbz.mmzb.R
import app.http.RequestHelper
import live.kotlin.code.entity.GameModel
import util.ListUtils

class GameListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * Response code that the collect callback treats as success; any other code rolls the
         * checkbox back.
         */
        private const val DEFAULT_FLAG = 0
    }

    /**
     * Mixed rows: GameDetailList entries are groups and GameCenterDetail entries are single games.
     * buildNodes also searches this list to find a group's number.
     */
    val items = ArrayList<GameModel>()
    var onPageSelected: ((Int) -> Unit)? = null
    var itemClickListener: ((GameModel.GameCenterDetail, List<GameModel.GameCenterDetail>?) -> Unit)? = null
    /**
     * Must be at least 1 before a group is bound, because GridLayoutManager rejects smaller span
     * counts. A value of 1 gives list mode, where buildNodes adds no expand node.
     */
    var spanCount = 0
    lateinit var thirdConfig:String
    /**
     * Base fold size. It is combined with a group's number through ListUtils.limitFor to decide
     * how many games stay visible while folded.
     */
    var collapseCount = 6

    /**
     * The when has no else, so these two subtypes are the only ones it covers. The numbers must
     * match the layouts chosen in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int) = when (items[position]) {
        is GameModel.GameDetailList -> 1
        is GameModel.GameCenterDetail -> 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = when (viewType) {
            0 -> inflater.inflate(R.layout.item_game_single, parent, false)
            1 -> inflater.inflate(R.layout.item_game_list, parent, false)
            else -> throw IllegalArgumentException("Invalid type") // 实际逻辑不可能触发
        }
        return GameListViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns GameListViewHolder. Any
        // exception thrown while binding is swallowed below, which leaves the row partly bound.
        val vh = holder as GameListViewHolder
        try {
            val item = items[position]
            if (item is GameModel.GameCenterDetail) {
                vh.bindGameItem(item)
            } else if (item is GameModel.GameDetailList) {
                vh.bindGameList(item)
            }

        } catch (e: Exception) {
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }


    /**
     * Inner so that binds can read the adapter's spanCount, collapseCount, thirdConfig, items and
     * itemClickListener.
     */
    inner class GameListViewHolder(val itemRoot: View) : RecyclerView.ViewHolder(itemRoot) {

        /**
         * Working copy of the bound group's games. Removing an un-favorited game edits this list,
         * and the group is rebuilt from it, while item.list stays unchanged.
         */
        val nodes = ArrayList<BaseNode>()

        @SuppressLint("SuspiciousIndentation")
        fun bindGameList(item: GameModel.GameDetailList) {
            with(itemRoot) {
                //隐藏第一个空的
                this.findViewById<View>(R.id.item_game_list_space).apply {
                    // Only the row at layout position 0 drops its top spacer.
                    visibility = if (layoutPosition == 0) View.GONE else View.VISIBLE
                }

                val isGridLayout = spanCount != 1
                this@with.findViewById<TextView>(R.id.item_game_list_detail_text).text = item.name
                val list: RecyclerView = this@with.findViewById(R.id.item_game_list)
                val emptyView = this@with.findViewById<TextView>(R.id.tvEmpty)
                nodes.clear()
                list.layoutManager = GridLayoutManager(context, spanCount)
                // A new child adapter is made on every bind, so click listeners and fold state
                // never carry over from a previous group.
                val adapter = GameNodeAdapter()
                list.adapter = adapter
                adapter.addChildClickViewIds(R.id.game_collect)
                adapter.setOnItemClickListener { clickedAdapter, _, position ->
                    val node = clickedAdapter.data.getOrNull(position)
                    if (node is GameModel.GameCenterDetail) {
                        // The click hands over item.list, the server list, not the edited nodes
                        // list.
                        itemClickListener?.invoke(node, item.list)
                    }

                }
                adapter.addChildClickViewIds(R.id.game_collect)
                adapter.setOnItemChildClickListener { clickedAdapter, view, position ->
                    if (clickedAdapter !is GameNodeAdapter) {
                        return@setOnItemChildClickListener
                    }
                    // A position below the fold maps to the same index in nodes, because
                    // buildNodes puts the visible games first and in order.
                    val node = clickedAdapter.data[position]
                    if (node is GameModel.GameCenterDetail && view.id == R.id.game_collect) {
                        val checkBox = view.findViewById<CheckBox>(R.id.game_collect)
                        // Flips the box at once and disables it so it cannot be tapped again. The
                        // callback enables it again and sets the final state.
                        checkBox.isChecked = !node.isCollection
                        checkBox.isEnabled = false
                        // The requested state sent to the server as isCollection; it is the
                        // inverse of the game's current value.
                        val newState = node.isCollection.not()
                        val callback = object : JsonCallback<Boolean>() {
                            override fun onSuccess(code: Int, msg: String?, data: Boolean?) {
                                val text: String
                                val isCheck: Boolean
                                if (code != DEFAULT_FLAG) {
                                    isCheck = node.isCollection
                                    text = ""
                                } else {
                                    // The text comes from the state before the flip, as in
                                    // GameItemCollectCallback.
                                    text = if (node.isCollection) {
                                        list.context.getString(com.live.bw.R.string.favorite_cancel)
                                    } else {
                                        list.context.getString(com.live.bw.R.string.favorite)
                                    }
                                    isCheck = node.isCollection.not()
                                }
                                // The request is failed when code differs from DEFAULT_FLAG. In
                                // that case isCheck is the old state, so the box returns to how it
                                // was before the tap.
                                checkBox.isChecked = isCheck
                                checkBox.isEnabled = true
                                node.isCollection = isCheck
                                ToastUtils.show(text)

                                // Only a box left unchecked after the reply in the group named
                                // "SANDBOX" removes its game from the list.
                                if (view is CheckBox && view.isChecked.not() && item.name == "SANDBOX") {
                                    if (clickedAdapter.isExpanded) {
                                        // Example: with collapseCount 6, a game at position 6
                                        // while itemCount is 7 or less is kept, and nothing is
                                        // rebuilt.
                                        if (position == collapseCount && clickedAdapter.itemCount < collapseCount + 2) {
                                            // 处于折叠位且后面没有其他项时不刷新
                                        } else {
                                            // Rebuilt in expanded mode, where every remaining game
                                            // stays visible. The empty view is not updated on this
                                            // path.
                                            this@GameListViewHolder.nodes.removeAt(position)
                                            clickedAdapter.setList(buildNodes(this@GameListViewHolder.nodes, isGridLayout, clickedAdapter.isExpanded))

                                        }
                                    } else {
                                        // Removes the row from the child adapter, then drops the
                                        // same index from nodes and rebuilds the list from what is
                                        // left.
                                        clickedAdapter.remove(clickedAdapter.data[position])
                                        this@GameListViewHolder.nodes.removeAt(position)

                                        clickedAdapter.setList(buildNodes(this@GameListViewHolder.nodes, isGridLayout, clickedAdapter.isExpanded))

                                        if (clickedAdapter.isExpanded.not()) {
                                            // 重新折叠
                                            if (clickedAdapter.itemCount > collapseCount) {
                                                // Rebuilding can leave more rows than collapseCount,
                                                // so the list is folded again to that count.
                                                clickedAdapter.collapse(collapseCount)
                                            }
                                        }

                                        // 根据本地数据来判空
                                        if (this@GameListViewHolder.nodes.size == 0) {
                                            emptyView.visibility = View.VISIBLE
                                            list.visibility = View.GONE
                                        } else {
                                            emptyView.visibility = View.GONE
                                            list.visibility = View.VISIBLE
                                        }
                                    }
                                }

                            }
                        }
                        callback.urlTag = "addGameCollection"
                        // The new state goes out as isCollection, together with the game's id and
                        // type, so the reply is matched to this node through the closure.
                        val params = RequestHelper.buildParams().apply {
                            put("gameId", node.gameId)
                            put("isCollection", newState)
                            put("type", node.type)
                        }
                        RequestHelper.postJson("", RequestHelper.buildUrl(RequestHelper.UrlType.GET_WAY, "/center-client/center/game/addGameCollection"), params, callback)
                    }

                }

                item.list?.let {
                    // A null list leaves nodes empty. The group then keeps whatever visibility its
                    // views had before, since the branch below is skipped.
                    nodes.addAll(it)
                }
                if (nodes.size > 0) {
                    emptyView.visibility = View.GONE
                    list.visibility = View.VISIBLE
                    val data = buildNodes(this@GameListViewHolder.nodes, isGridLayout, adapter.isExpanded)
                    adapter.setList(data)
                    if (adapter.isExpanded.not()) {
                        // Folds only when the group has at least the limit. Example: a limit of 6
                        // and 8 games gives collapse(6); 5 games stay unfolded.
                        if ((item.list?.size ?: 0) >= ListUtils.limitFor(collapseCount, item.number)) {
                            adapter.collapse(ListUtils.limitFor(collapseCount, item.number))
                        }
                    }
                }


                // 收藏页使用小号空布局
                if (thirdConfig == "collect") {
                    // thirdConfig is lateinit, so it must be assigned before any group row binds.
                    adapter.setEmptyView(R.layout.view_empty_small)
                }
            }
        }

        fun bindGameItem(item: GameModel.GameCenterDetail) {
            with(itemRoot) {
                this.findViewById<TextView>(R.id.item_game_single_bottom).text = item.name
                val button = this.findViewById<ImageView>(R.id.item_game_detail_img)
                ImageLoader.load(button.context, item.detail, button)
                //游戏列表点击
                itemView.setOnClickListener {
                    // A single game row passes a one-item list containing itself as its group.
                    itemClickListener?.invoke(item, listOf(item))
                }


            }
        }

        // 如果是展开则直接全部加入, 否则超出折叠数的放入折叠节点
        fun buildNodes(nodes: ArrayList<BaseNode>, isGridLayout: Boolean, isExpand: Boolean): ArrayList<BaseNode> {
            val group = ArrayList<BaseNode>()
            val collapse = ArrayList<BaseNode>()
            val cacheNodes = ArrayList<BaseNode>()
            // Finds the source group by matching the first game's id, so the fold size follows
            // that group's number. When nodes is empty, the right side is null, which matches any
            // group whose list is null or empty.
            val data = this@GameListAdapter.items.firstOrNull {
                if (it is GameModel.GameDetailList) {
                    it.list?.firstOrNull()?.gameId == (nodes.firstOrNull() as? GameModel.GameCenterDetail)?.gameId
                } else
                    false
            }
            val collapseFlag = if (data != null) {
                ListUtils.limitFor(collapseCount, (data as GameModel.GameDetailList).number)
            } else {
                collapseCount
            }
            // Expanded mode: all games are output. In grid mode an ExpandableGameNode with an
            // empty child list is added last.
            if (isExpand) {
                nodes.forEach {
                    group.add(it)
                }
                collapse.addAll(group)
                if (isGridLayout) {
                    val detailNode = ArrayList<BaseNode>()
                    collapse.add(ExpandableGameNode(collapseFlag, detailNode))
                }
            } else {
                // Folded mode. Example: 10 games and a collapseFlag of 6 give games 0–5 followed
                // by ExpandableGameNode(6, games 6–9). In list mode, games 6–9 are left out of the
                // result.
                nodes.forEachIndexed { index, baseNode ->
                    if (index < collapseFlag) group.add(baseNode)
                    else cacheNodes.add(baseNode)
                }
                collapse.addAll(group)
                if (isGridLayout)
                    collapse.add(ExpandableGameNode(collapseFlag, cacheNodes))
            }
            return collapse
        }

    }

}
