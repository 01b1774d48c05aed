/*
 * Immutable parcelable record of four strings, made Parcelable by @Parcelize.
 */
package live.kotlin.code.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PreserveNote(
    val content: String,
    val isShow: String,
    val service_link: String,
    val title: String
) : Parcelable
