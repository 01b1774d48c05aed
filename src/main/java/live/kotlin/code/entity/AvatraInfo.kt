package live.kotlin.code.entity

// 系统头像
data class AvatraInfo(
    val filePath: String?
)
