/*
 * Parcelable text option with a mutable selection flag, where the text color defaults to
 * Color.WHITE.
 */
package live.kotlin.code.entity

import android.graphics.Color
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SelectModel(
    val text: String,
    var isSelect: Boolean,
    var textColor: Int = Color.WHITE,
) : Parcelable
