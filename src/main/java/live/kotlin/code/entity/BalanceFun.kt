package live.kotlin.code.entity

/**
 * drawable 0 and an empty jumpType or icon are used when nothing is given.
 */
data class BalanceFun(
    val title:String,//标题
    val drawable:Int = 0,//资源
    val jumpType:String = "",//跳转
    val icon:String ="" //图片地址
)
