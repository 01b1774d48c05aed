/*
 * Holds a title and content pair that travels as a Parcelable.
 */
package live.kotlin.code.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ConfirmData(
    val title: String,
    val content: String
) : Parcelable
