package live.kotlin.code.entity

import android.os.Parcelable
import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode
import kotlinx.parcelize.Parcelize

/**
 * 定义了一个sealed修饰的抽象类
 * ----------------------------------------------------------------下拉列表一级
 */
sealed class GameModel : BaseExpandNode() {

    /**
     * number: String,
     * name: String,
     * categoryId: String?,
     * needCollection: String?,
     * var list: List<GameCenterDetail>?, 一级属性
     */
    data class GameDetailList(
        val number: String,
        val name: String,
        var isExpand: Boolean,
        val categoryId: String?,
        val needCollection: String?,
        var list: List<GameCenterDetail>?,
        override val childNode: MutableList<BaseNode>? = ArrayList(),
    ) : GameModel()

    /**
     * ----------------------------------------------------------------下拉列表二级
     */
    @Parcelize
    data class GameCenterDetail(
        val id: String = "0",
        val parentId: Int = 0,
        val level: Int = 0,
        val status: Int = 0,
        val icon: String = "",
        var gameId: String = "",
        val type: Int = 0,
        var name: String = "",
        var detail: String = "",
        var categoryId: String = "0",
        var needCollection: String = "",
        var isCollection: Boolean = false,
    ) :
        GameModel(), Parcelable {
        // Leaf node: always a fresh empty child list
        override val childNode: MutableList<BaseNode>?
            get() = ArrayList()
    }
}
