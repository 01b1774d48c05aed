/*
 * Shows chat notices one at a time in a NoticeMarqueeView, keeping pending items in messageQueue.
 * enqueue appends an item and shows it right away only when the queue was empty. The head of the
 * queue is the item on screen, and the marquee's onFinished removes it and shows the next head.
 * Items queued before the view exists wait until onCreateView shows the head. Items with empty
 * content are dropped from the head and skipped.
 */
package com.live.fox.ui.live

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.h_2
import chat.ChatItem
import com.live.fox.R
import com.live.fox.utils.AppContextHolder
import com.live.fox.utils.ChatSpanUtils
import com.live.fox.utils.SpanUtils
import com.live.fox.utils.StringUtils
import live.kotlin.code.widget.NoticeMarqueeView

class PiaopingNoticeFragment : Fragment() {
    private var rootView: View? = null
    private var marqueeView: NoticeMarqueeView? = null
    /**
     * Index 0 is always the item on screen; both onFinished and the empty-content path remove from
     * index 0.
     */
    private val messageQueue = ArrayList<ChatItem>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView =
            inflater.inflate(R.layout.item_piaopingad_base_chat, null, false)
        marqueeView = rootView!!.findViewById(R.id.marquee)
        // Shows an item that was enqueued before the view existed.
        messageQueue.firstOrNull()?.let { showMessage(it) }
        return rootView
    }

    /**
     * 添加消息到队列，并在没有消息显示时立即显示
     */
    fun enqueue(item: ChatItem) {
        // A non-empty queue means a marquee is running, and its onFinished will reach the new
        // item.
        if (messageQueue.isEmpty()) {
            messageQueue.add(item)
            showMessage(item)
        } else {
            messageQueue.add(item)
        }
    }

    fun showMessage(item: ChatItem?) {
        val marquee = marqueeView
        // Before onCreateView the item stays queued and is shown from there.
        if (marquee == null) return
        if (item == null || StringUtils.isEmpty(item.content)) {
            // For example, queue [empty, A] drops the empty head and shows A at once.
            if (item != null && messageQueue.firstOrNull() === item) {
                messageQueue.removeAt(0)
                if (messageQueue.size > 0) showMessage(messageQueue[0])
            }
            return
        }
        val userLevel = intArrayOf(item.level)
        val typedArray = AppContextHolder.getApp().resources.obtainTypedArray(R.array.level)
        // A level past the array's end falls back to the last entry, e.g. level 12 with 10 entries
        // reads index 9.
        if (typedArray.length() <= userLevel[0]) {
            typedArray.getResourceId(typedArray.length() - 1, 1)
        } else {
            typedArray.getResourceId(userLevel[0], 1)
        }
        typedArray.recycle()
        val contentStr = item.content.toString()
        val chat = item.chatMessageEntity
        val context = requireContext()
        // Badge ids 6 to 10 mark a VIP; a null badgeList means not VIP.
        chat.vip = chat.badgeList?.any { s -> s in listOf(6, 7, 8, 9, 10) } ?: false

        val userBuilder = SpanUtils()
        // Only protocols 9 and 59 append the level, badges, name and message; for other protocols
        // the builder stays empty.
        when (chat.protocol) {
            9, 59 -> {
                // This overwrites the nickname on the shared chat entity itself.
                if (chat.chatHide == 1) {
                    val mysteriousMan = context.getString(R.string.mysteriousMan)
                    chat.nickname = mysteriousMan
                }
                ChatSpanUtils.appendLevel(userBuilder, chat.userLevel, context)
                ChatSpanUtils.appendBadges(context, userBuilder, chat.badgeList, chat.chatHide)
                userBuilder.append(chat.nickname)
                userBuilder.append(":")
                ChatSpanUtils.appendMessage(
                    userBuilder, chat.msg,
                    ChatSpanUtils.ContentType.Pay_CHAT, false
                )
            }
        }
        userBuilder.applyLast()
        val spanned = userBuilder.builder
        val payNotice = item.type == 1
        marquee.isPayNotice = payNotice
        // Removing index 0 relies on the head being the item just shown.
        marquee.onFinished = {
            messageQueue.removeAt(0)
            if (messageQueue.size > 0) {
                showMessage(messageQueue[0])
            }
        }
        val loopText = ":" + contentStr
        val tvContent = marquee.tvContent
        tvContent.text = spanned
        tvContent.movementMethod = LinkMovementMethod.getInstance()
        // The shadow radius is 1dp in pixels, with offsets a third of that; at density 3, that
        // gives a radius of 3px and offsets of 1px.
        val shadowRadius = marquee.context.resources.displayMetrics.density * 1
        val shadowOffset = shadowRadius / 3
        tvContent.setShadowLayer(
            shadowRadius, shadowOffset, shadowOffset,
            ContextCompat.getColor(marquee.context, R.color.black)
        )
        val contentLayout = marquee.contentLayout
        val tvSecond = marquee.tvSecond
        val tvFirst = marquee.tvFirst
        // Pay notices hide both text lines and use the grey background; other notices show
        // contentStr in both lines.
        if (payNotice) {
            tvFirst.visibility = View.GONE
            tvSecond.visibility = View.GONE
            contentLayout.setBackgroundResource(R.drawable.shape_787878_stroke_7c7c7c_r13)
        } else {
            tvFirst.visibility = View.VISIBLE
            tvSecond.visibility = View.VISIBLE
            tvFirst.text = contentStr
            tvSecond.text = contentStr
            contentLayout.setBackgroundResource(R.drawable.shape_f0e582_stroke_f6dd91_r13)
        }
        // Posted so that it runs after contentLayout has been laid out with the new text and
        // background.
        contentLayout.post(h_2(marquee, 10, spanned, loopText))
    }

}
