package live.kotlin.code.entity

// 登录/注册返回的令牌
data class UserToken(
    val token: String?,
    val randomKey: String?,
    val randomVector: String?
)
