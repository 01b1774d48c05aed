/*
 * Serializable notice or letter record whose fields are all nullable and default to null, and of
 * which only status is mutable. Helpers derive a bracketed title and a formatted time string.
 */
package live.kotlin.code.entity

import com.live.fox.utils.AppContextHolder
import com.live.bw.R
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date

data class NoticeBean(
    val content: String? = null,
    val createTime: Long? = null,
    val noticeId: Long? = null,
    var status: Int? = null,
    val type: Int? = null,
    val url: String? = null,
    val sendTime: Long? = null,
    val letterId: Long? = null
) : Serializable {
    fun getTitle(): String {
        // A non-null letterId selects the system-message title; otherwise the notice title is
        // used.
        return if (letterId != null) {
            "【" + (AppContextHolder.getAppContext()?.getString(R.string.msg_system) ?: "") + "】"
        } else {
            "【MMLive-" + (AppContextHolder.getAppContext()?.getString(R.string.msg_notice) ?: "") + "】"
        }
    }

    fun getTimeUi(): String {
        // Uses createTime first, then sendTime, and formats epoch 0 when both are null.
        val sendT = createTime ?: sendTime ?: 0L
        val date = Date(sendT)
        val sdf = SimpleDateFormat("HH:mm:ss dd-MM-yyyy")
        return sdf.format(date)
    }
}
