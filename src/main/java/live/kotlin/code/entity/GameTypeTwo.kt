/*
 * Groups a list of second-level GameCenterDetail entries under one number and an integer
 * categoryId.
 */
package live.kotlin.code.entity

/**
 * categoryId is an Int here, while each GameCenterDetail keeps its own categoryId as a String.
 */
data class GameTypeTwo(
    val number: String,
    val categoryId: Int,
    val list: List<GameModel.GameCenterDetail>,
)
