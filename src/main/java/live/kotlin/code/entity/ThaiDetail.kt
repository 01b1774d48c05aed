/*
 * A title and detail pair, with text colour defaulting to white and two mutable flags.
 */
package live.kotlin.code.entity

import android.graphics.Color

data class ThaiDetail(
    val title: String,
    val detail: String,
    val textColor: Int = Color.WHITE,
    var isBetResult: Boolean = false,
    var isShowCopy: Boolean = false
)
