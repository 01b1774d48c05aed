package app.chat

import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.lbz.mmzb.R
import com.live.fox.common.FragmentEventAdapter
import com.live.fox.common.UnreadMessageListener
import live.kotlin.code.entity.ChatMessageEntity
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Shows live chat messages. Each row's background depends on the message protocol, and its text
 * may carry clickable spans.
 */
class ChatAdapter(
    /**
     * 上下文
     */
    private val context: Context,
    
    private val messages: CopyOnWriteArrayList<ChatMessageEntity>

) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    class MessageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * 消息
         */
        val messageView: TextView = view.findViewById(R.id.tv_message)

    }

    interface OnItemViewAttachedListener {
    }

    override fun getItemCount(): Int {
        return messages.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder is MessageViewHolder) {
            // The row's position at bind time is stored as its tag.
            viewHolder.itemView.tag = position
            val messageView = viewHolder.messageView
            // Without LinkMovementMethod the ClickableSpans in the message text would not receive
            // taps.
            messageView.movementMethod = LinkMovementMethod.getInstance()
            val message = messages[position]
            // The shadow scales with screen density: at density 3.0 the radius is 3px and the
            // offsets are 1px.
            val density: Float = context.resources.displayMetrics.density
            messageView.setShadowLayer(
                density, density / 3, density / 3,
                ContextCompat.getColor(context, R.color.black)
            )
            val protocol = message.protocol

//设置每个布局的背景
            when (protocol) {
                // Protocols 5, 7, 9 and 59 get a VIP or plain bubble. 26 and 226 share one
                // background, and every other protocol gets the default.
                5, 7, 9, 59 ->
                    if (message.isVip) {
                        messageView.setBackgroundResource(R.drawable.shape_gradual_purple_pink)
                    } else {
                        messageView.setBackgroundResource(R.drawable.shape_black_25_radius_10_aiai)
                    }

                226 -> messageView.setBackgroundResource(R.drawable.bg_cp_bets_aiai)
                26 -> messageView.setBackgroundResource(R.drawable.bg_cp_bets_aiai)
                else -> messageView.setBackgroundResource(R.drawable.shape_black_36_radius_10_aiai)
            }
            messageView.text = message.getContextSpanned()
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return MessageViewHolder(
            LayoutInflater.from(context).inflate(R.layout.item_live_chat, viewGroup, false)
        )
    }

    /**
     * Records the furthest row seen in removedCount and recomputes the unread badge. Example: 50
     * messages with row 44 attached gives 50 - 45 = 5 unread.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (listener != null) {
            val position = holder.adapterPosition
            // The listener must be a FragmentEventAdapter, otherwise this cast throws.
            val helper: ChatListHelper<*> = (listener as FragmentEventAdapter).fragment.chatListHelper
            // removedCount only grows, so scrolling back up never raises the unread count.
            if (helper.removedCount < position) {
                helper.removedCount = position
            }
            val hintView = helper.hintView
            if (hintView != null && hintView.visibility == View.VISIBLE) {
                val unreadCount: Int = helper.messages.size - (helper.removedCount + 1)
                // At zero or below everything has been seen, so the hint is hidden.
                if (unreadCount <= 0) {
                    hintView.visibility = View.GONE
                }
                val listener = helper.listener
                if (listener != null) {
                    (listener as UnreadMessageListener).showUnreadCount(unreadCount)
                }
            }
        }
    }

    var listener: OnItemViewAttachedListener? = null
    fun setOnItemViewAttachedListener(listener: OnItemViewAttachedListener) {
        this.listener = listener
    }
}
