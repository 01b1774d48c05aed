package live.kotlin.code.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 输入提示数据model
 */
@Parcelize
data class InputEditConfirm(
        val title: String,
        var hint: String,
        val less: Double,
        val max: Double
) : Parcelable
