/*
 * Immutable holder for the old, new and confirmed passwords, plus two int codes.
 */
package live.kotlin.code.entity

data class ResetPassWord(
    val content: String,
    val oldPassword: String,
    val newPassword: String,
    val newConfirmPassword: String,
    val type: Int,
    val passwordType: Int
)
