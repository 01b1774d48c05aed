/*
 * Immutable holder for a web game's type, URL and screen orientation string.
 */
package live.kotlin.code.entity

data class WebGame(
    val type: Int,
    val url: String,
    val screenOrientation: String
) {
}
