/*
 * Immutable url and title pair, where two tabs are equal when both strings match.
 */
package live.kotlin.code.entity

data class StatusTab(
    val url: String,
    val title: String
)
