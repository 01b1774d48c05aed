package live.kotlin.code.entity

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date

/**
 * A private letter, or a conversation row of the inbox (then unReadNum counts its unread letters).
 * selfFlag 1 marks a letter the user sent.
 */
data class UserLetterInfo(
    val avatar: String? = null,
    var content: String? = null,
    val nickname: String? = null,
    var sendTime: Long? = null,
    val uid: Long? = null,
    val selfFlag: Int? = null,
    var status: Int? = null,
    val unReadNum: Int? = null,
    val letterId: Long? = null
) : Serializable, MultiItemEntity {

    // 是否从通知进入
    var fromNotification: Boolean = false

    /**
     * Row type 0 for the user's own letters, 1 for the other side's.
     */
    override val itemType: Int
        get() = if (selfFlag == 1) 0 else 1

    fun getTimeUi(): String {
        // With no sendTime, epoch 0 is formatted in the device time zone.
        return SimpleDateFormat("HH:mm:ss dd-MM-yyyy").format(Date(sendTime ?: 0L))
    }

    fun getUnReadShow(): Boolean = (unReadNum ?: 0) > 0

    fun getUnReadNumUi(): String = (unReadNum ?: 0).toString()
}
