/*
 * Turns incoming chat entities into styled text on a background Handler and then adds them to a
 * RecyclerView-backed list on the main thread, grouping bursts so insertions happen roughly once a
 * second. postToAsync hands an entity to AsyncMessageHandler. That handler picks a text layout by
 * protocol number, stores the resulting Spanned on the entity and forwards it to
 * MainMessageHandler. The main handler either appends it to messages at once or parks it in
 * pendingMessages behind a delayed flush. Both paths end in onItemsInserted, which trims the list
 * past 100 entries and then either auto-scrolls or raises the unread hint.
 */
package app.chat

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Spanned
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.live.fox.utils.AppContextHolder
import com.live.bw.R
import com.live.fox.common.UnreadMessageListener
import com.live.fox.manager.UserManager
import com.live.fox.utils.BetClickSpan
import com.live.fox.utils.BitmapUtils
import com.live.fox.utils.CacheStore
import com.live.fox.utils.ChatSpanUtils
import com.live.fox.utils.LogUtils2
import com.live.fox.utils.MoneyFormatUtils
import com.live.fox.utils.SpanUtils
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList
import live.kotlin.code.entity.ChatMessageEntity

/**
 * T is only passed through to the listener type and the two handlers; the messages themselves are
 * stored untyped as Any?.
 */
class ChatListHelper<T>(val mContext: Context) {

    /**
     * Must be assigned, with an adapter and a layout manager attached, before the first insertion,
     * because onItemsInserted reads it and force-unwraps both.
     */
    lateinit var recyclerView: RecyclerView
    /**
     * May stay null. In that case the background handler skips building spans and still forwards
     * the entity, and no unread count is reported. When it is set, both handlers cast it to
     * UnreadMessageListener, so any other implementation throws ClassCastException.
     */
    var listener: NewMessageListener<T>? = null

    /**
     * Made visible when new items arrive while the list is not at the bottom and auto-scrolling
     * has not started.
     */
    var hintView: View? = null

    /**
     * Runs on the main thread after size items have already been appended to messages. It notifies
     * the adapter, trims old rows, then scrolls or shows the hint, and finally stamps
     * lastScrollTime, which MainMessageHandler uses to choose between inserting now and buffering.
     */
    fun onItemsInserted(size: Int) {
        // The inserted range is computed from the size before any trimming, so it names the last
        // size positions; e.g. 101 items with size 1 gives position 100.
        recyclerView.adapter!!.notifyItemRangeInserted(messages.size - size, size)
        // Example: once a batch pushes the count to 101, the items at indices 1 through 59 are
        // dropped, leaving 42; index 0 is never trimmed.
        if (messages.size > maxMessages) {
            // The range is copied into a separate list so the removal does not read from a view of
            // the list it is modifying.
            val willDeleteList = mutableListOf<Any?>()
            willDeleteList.addAll(messages.subList(trimFrom, trimTo))
            // removeAll works by equality, so every element equal to one in the copied range
            // leaves messages, wherever it sits.
            messages.removeAll(willDeleteList)
            // Reports positions 1 onward, a count of trimTo − trimFrom = 59, so the adapter drops
            // the same rows as the list.
            recyclerView.adapter!!.notifyItemRangeRemoved(trimFrom, trimTo - trimFrom)
            recyclerView.adapter!!.notifyItemRangeChanged(trimFrom, trimTo - trimFrom)//删除数据时必须通知更新，view不然会错乱
            // With these constants the value is always 100 − 60 − 1 = 39; it is subtracted when
            // the unread count is computed below.
            removedCount = maxMessages - trimTo - trimFrom//记住删除了几条
        }
        // Counts as at the bottom when the visible extent plus the scroll offset reaches the total
        // range; e.g. extent 800 plus offset 1200 against a range of 2000 is at the bottom.
        val mAtBottom =
            recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange()
        // isAutoScrolling is set below and no line in this class clears it, so after the first
        // auto-scroll every later batch also scrolls, even if the bottom check fails.
        if (mAtBottom || isAutoScrolling) {
            // The speed is picked by batch size: a single new item uses 300f, five use 50f, and
            // six or more use 25f. How the value is applied is up to ChatSmoothScroller.
            val speed: Float =
                when (size) {
                    1 -> 300f
                    2 -> 250f
                    3 -> 200f
                    4 -> 100f
                    5 -> 50f
                    else -> 25f
                }
            val linearSmoothScroller = ChatSmoothScroller(mContext)
            linearSmoothScroller.speed = speed
            // Targets the adapter's last position, which after trimming is still the newest
            // message.
            linearSmoothScroller.targetPosition = recyclerView.adapter!!.itemCount - 1
            recyclerView.layoutManager!!.startSmoothScroll(linearSmoothScroller)
            isAutoScrolling = true
        } else {
            // The unread count is the list size minus removedCount minus one; e.g. 50 items with
            // nothing trimmed gives 49, and 42 items after a trim gives 42 − 40 = 2.
            val newMessageCount = messages.size - (removedCount + 1)
            if (newMessageCount > 0) {//有新的消息才显示
                hintView?.visibility = View.VISIBLE
                // Receives the same count that decided whether the hint is shown.
                listener?.let { (it as UnreadMessageListener).showUnreadCount(newMessageCount) }
            }
        }
        // Updated even when no scroll happened, because MainMessageHandler measures its one-second
        // batching window from the last insertion, not from the last scroll.
        lastScrollTime = System.currentTimeMillis()
    }

    @Volatile
    var asyncLooper: Looper? = null

    /**
     * Must be assigned before postToAsync is called, since the !! there throws
     * NullPointerException otherwise. It is volatile so that an assignment on one thread is seen
     * by the thread that posts.
     */
    @Volatile
    var mAsyncHandler: AsyncMessageHandler<T>? = null

    /**
     * Queues the entity with what = 1, the only code AsyncMessageHandler acts on. Rendering and
     * list insertion happen later, so the item is not yet visible when this returns.
     */
    fun postToAsync(newMsg: ChatMessageEntity) {
        mAsyncHandler!!.obtainMessage().apply {
            what = 1
            obj = newMsg
        }.also {
            mAsyncHandler!!.sendMessage(it)
        }
    }

    /**
     * Runs on the supplied looper and holds the helper weakly, so queued messages do not keep it
     * alive; once the helper is collected, messages are dropped unprocessed.
     */
    class AsyncMessageHandler<T>(helper: ChatListHelper<T>, looper: Looper) :
        Handler(looper) {
        private val helperRef: WeakReference<ChatListHelper<T>> = WeakReference(helper)
        override fun handleMessage(msg: Message) {
            val helper = helperRef.get() ?: return
            val obj = msg.obj
            // Only what == 1 is handled; any other code is ignored, and nothing is forwarded to
            // the main handler.
            when (msg.what) {
                1 -> {
                    val listener = helper.listener
                    // Without a listener the span building below is skipped, but the entity is
                    // still forwarded and inserted, with no contextSpanned set by this handler.
                    if (listener != null) {
                        val newMsg = obj as ChatMessageEntity
                        // The listener must be an UnreadMessageListener whose fragment has
                        // chatListHelper set, or the cast and the !! throw.
                        val fragment = (listener as UnreadMessageListener).fragment
                        // Strings are looked up through the fragment's helper context, not through
                        // this helper's own mContext.
                        val context = fragment.chatListHelper!!.mContext

                        //处理贵族计算
                        newMsg.isVip = newMsg.badgeList?.let {
                            it.contains(6) || it.contains(7) || it.contains(8) || it.contains(9) || it.contains(
                                10
                            )
                        } == true


                        // Each protocol branch appends its pieces to this one builder. Protocols
                        // not listed append nothing, so such entities end up with empty text.
                        val builder = SpanUtils()
                        var message = ""
                        val protocol = newMsg.protocol
                        // 按消息协议号拼接聊天内容
                        when (protocol) {
                            // Protocols 0 and 13 show the raw content as a single System-styled
                            // run.
                            0, 13 ->
                                ChatSpanUtils.appendText(
                                    builder,
                                    newMsg.content,
                                    ChatSpanUtils.ContentType.System,
                                    false
                                )

                            15 -> ChatSpanUtils.appendText(
                                builder,
                                newMsg.nickname + context.getString(R.string.ybtcbzbj),
                                ChatSpanUtils.ContentType.Hint,
                                false
                            )

                            // Bet announcement: type icon 1, a cyan nickname, then name and the
                            // formatted totalCoin in yellow, separated by hint strings.
                            26, 222, 226 -> {
                                ChatSpanUtils.appendTypeIcon(builder, 1, context)
                                ChatSpanUtils.appendColorText(builder, newMsg.nickName, "#74EEFE")
                                ChatSpanUtils.appendText(
                                    builder,
                                    context.getString(R.string.already_bet_aiai_one),
                                    ChatSpanUtils.ContentType.Hint,
                                    true
                                )
                                ChatSpanUtils.appendColorText(builder, newMsg.name, "#FFEF8C")
                                ChatSpanUtils.appendText(
                                    builder,
                                    context.getString(R.string.already_bet_aiai_two),
                                    ChatSpanUtils.ContentType.Hint,
                                    true
                                )
                                ChatSpanUtils.appendColorText(
                                    builder,
                                    MoneyFormatUtils.formatCoin(newMsg.totalCoin),
                                    "#FFEF8C"
                                )
                                ChatSpanUtils.appendText(
                                    builder,
                                    context.getString(R.string.gold),
                                    ChatSpanUtils.ContentType.Hint,
                                    true
                                )
                                // The follow-bet button is added only when the cached
                                // withLotterySwitch flag is on and the code is not yn_hncp;
                                // otherwise the line ends after the amount.
                                if (CacheStore.getInstance("isCpButton").getBoolean("withLotterySwitch", false)
                                    && "yn_hncp" != newMsg.code
                                ) {
                                    val betList = newMsg.payList
                                    val code = newMsg.code
                                    val times = newMsg.times
                                    val periods = newMsg.name
                                    // Records where the button begins, so the click span covers
                                    // the image and its trailing space, from this start to the
                                    // builder's end.
                                    val start = builder.mBuilder.length
                                    // decodeResource can return null; in that case neither the
                                    // button nor its click span is added.
                                    val bmBetView: Bitmap? = BitmapFactory.decodeResource(
                                        context.resources,
                                        com.lbz.mmzb.R.drawable.img_follow_bet
                                    )
                                    if(bmBetView!=null){
                                        builder.appendImage(BitmapUtils.scaleBitmap(bmBetView, 167, 50))
                                        builder.append(" ")
                                        // INCLUSIVE_EXCLUSIVE takes text inserted at the start
                                        // into the span but not text appended at its end, so later
                                        // appends stay outside the clickable button.
                                        builder.mBuilder.setSpan(
                                            BetClickSpan(betList, code, periods, times),
                                            start,
                                            builder.mBuilder.length,
                                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                                        )
                                        // Only the decoded source bitmap is recycled here, after
                                        // the scaled result has been handed to the builder.
                                        if (!bmBetView.isRecycled) {
                                            bmBetView.recycle()
                                        }
                                    }

                                }
                            }

                            // Win announcement with type icon 2. It has the same layout as the bet
                            // branch but shows winMoney through formatMoney and never adds a
                            // follow button.
                            27, 2227 -> {
                                ChatSpanUtils.appendTypeIcon(builder, 2, context)
                                ChatSpanUtils.appendColorText(builder, newMsg.nickName, "#74EEFE")
                                ChatSpanUtils.appendText(
                                    builder,
                                    context.getString(R.string.already_bet_aiai_one),
                                    ChatSpanUtils.ContentType.Hint,
                                    true
                                )
                                ChatSpanUtils.appendColorText(
                                    builder,
                                    newMsg.name,
                                    "#FFEF8C"
                                )
                                ChatSpanUtils.appendText(
                                    builder,
                                    context.getString(R.string.win_aiai_two),
                                    ChatSpanUtils.ContentType.Hint,
                                    true
                                )
                                ChatSpanUtils.appendColorText(
                                    builder,
                                    MoneyFormatUtils.formatMoney(newMsg.winMoney),
                                    "#FFEF8C"
                                )
                                ChatSpanUtils.appendText(
                                    builder,
                                    context.getString(R.string.gold),
                                    ChatSpanUtils.ContentType.Hint,
                                    true
                                )
                            }

                            21 -> {
                                // Types 0 to 3 each select a string, and types 1 and 2 format
                                // price into theirs. Any other type leaves message empty, and an
                                // empty Hint run is still appended.
                                when (newMsg.type) {
                                    0 -> message =
                                        context.getString(R.string.zbjjjfjbgwmffj)

                                    1 -> message =
                                        java.lang.String.format(
                                            context.getString(R.string.change_room_to_fees),
                                            newMsg.price,
                                        )

                                    2 -> message =
                                        java.lang.String.format(
                                            context.getString(R.string.change_room_to_per),
                                            newMsg.price,
                                        )

                                    3 -> message =
                                        context.getString(R.string.change_room_to_password)
                                }
                                ChatSpanUtils.appendText(
                                    builder,
                                    message,
                                    ChatSpanUtils.ContentType.Hint,
                                    false
                                )
                            }

                            // run only scopes the block. Text appears only for status 2: the free
                            // string when price is exactly "0", and the priced string otherwise.
                            42 -> run {
                                message = ""
                                if (newMsg.status == 2) {
                                    message =
                                        if (newMsg.price == "0") context.getString(R.string.lm_update_mianfei_room_type) else context.getString(
                                            R.string.lm_update_price_room_type,
                                            newMsg.price
                                        )
                                }
                                if (message.isNotEmpty()) {
                                    ChatSpanUtils.appendText(
                                        builder,
                                        message,
                                        ChatSpanUtils.ContentType.Hint,
                                        false
                                    )
                                }
                            }

                            53 -> {
                                ChatSpanUtils.appendTypeIcon(builder, 1, context)
                                ChatSpanUtils.appendClickableName(
                                    builder,
                                    newMsg.nickname,
                                    UserClickSpan(newMsg)
                                )
                                ChatSpanUtils.appendText(
                                    builder,
                                    AppContextHolder.getContext()?.getString(R.string.spin_win_system_show) ?: "",
                                    ChatSpanUtils.ContentType.Hint,
                                    false
                                )
                                ChatSpanUtils.appendText(
                                    builder,
                                    newMsg.winContent,
                                    ChatSpanUtils.ContentType.System,
                                    false
                                )
                            }

                            // If content contains the first fragment, both fragments are stripped
                            // out and the remainder is colored between them. E.g. content A + Bob
                            // + B becomes hint A, cyan Bob, hint B. Otherwise the content is shown
                            // as one hint run.
                            99 -> {
                                val welcomeOne = context.resources.getString(R.string.chatWelcome_one)
                                val welcomeTwo = context.resources.getString(R.string.chatWelcome_two)
                                if (newMsg.content.contains(welcomeOne)) {
                                    ChatSpanUtils.appendText(
                                        builder,
                                        welcomeOne,
                                        ChatSpanUtils.ContentType.Hint,
                                        false
                                    )
                                    ChatSpanUtils.appendColorText(
                                        builder,
                                        newMsg.content.replace(welcomeOne, "").replace(welcomeTwo, ""),
                                        "#74EEFE"
                                    )
                                    ChatSpanUtils.appendText(
                                        builder,
                                        welcomeTwo,
                                        ChatSpanUtils.ContentType.Hint,
                                        false
                                    )
                                } else {
                                    ChatSpanUtils.appendText(
                                        builder,
                                        newMsg.content,
                                        ChatSpanUtils.ContentType.Hint,
                                        false
                                    )
                                }
                            }

                            9, 59 -> {
                                // The hidden sender is renamed on the entity itself, so the
                                // replaced nickname stays on the object that is later displayed.
                                if (newMsg.chatHide == 1) {
                                    newMsg.nickname = context.getString(R.string.mysteriousMan)
                                }
                                ChatSpanUtils.appendLevel(builder, newMsg.userLevel, context)
                                // appendBadges returns an item. When it is null, the noble name
                                // falls back to the Hint style instead of NOBLE.
                                val item = ChatSpanUtils.appendBadges(context, builder, newMsg.badgeList, newMsg.chatHide)
                                if (newMsg.isVip) {
                                    ChatSpanUtils.appendNobleName(
                                        builder,
                                        newMsg.nickname,
                                        if (item == null) ChatSpanUtils.ContentType.Hint else ChatSpanUtils.ContentType.NOBLE,
                                        item,
                                        ActionClickSpan(newMsg)
                                    )
                                } else {
                                    ChatSpanUtils.appendClickableName(
                                        builder,
                                        newMsg.nickname,
                                        LinkClickSpan(newMsg)
                                    )
                                }
                                // Text from noble senders uses the Hint style; text from everyone
                                // else uses Normal_Chat.
                                ChatSpanUtils.appendText(
                                    builder,
                                    newMsg.msg,
                                    if (newMsg.isVip) ChatSpanUtils.ContentType.Hint else ChatSpanUtils.ContentType.Normal_Chat,
                                    false
                                )
                            }

                            4 -> {
                                ChatSpanUtils.appendLevel(builder, newMsg.userLevel, context)
                                ChatSpanUtils.appendBadges(context, builder, newMsg.badgeList, newMsg.chatHide)

                                // A visible sender gets a clickable name. A hidden one, with
                                // chatHide other than 0, gets the fixed mystery name in cyan with
                                // no click span.
                                if (newMsg.chatHide == 0) {
                                    ChatSpanUtils.appendClickableName(
                                        builder,
                                        newMsg.nickname,
                                        MessageClickSpan(newMsg)
                                    )
                                } else {
                                    ChatSpanUtils.appendColorText(
                                        builder,
                                        context.getString(R.string.mysteriousMan),
                                        "#74EEFE"
                                    )
                                }
                                message = context.getString(R.string.focusAnchor)
                                ChatSpanUtils.appendText(
                                    builder,
                                    message,
                                    ChatSpanUtils.ContentType.Hint,
                                    false
                                )
                            }

                            5 -> {
                                ChatSpanUtils.appendLevel(builder, newMsg.userLevel, context)
                                val item = ChatSpanUtils.appendBadges(context, builder, newMsg.badgeList, newMsg.chatHide)
                                // Here roomHide, not chatHide, decides whether the mystery name
                                // replaces the nickname.
                                val nickname =
                                    if (newMsg.roomHide == 0) newMsg.nickname else context.getString(R.string.mysteriousMan)
                                if (newMsg.isVip) {
                                    ChatSpanUtils.appendNobleName(
                                        builder,
                                        nickname,
                                        if (item == null) ChatSpanUtils.ContentType.Hint else ChatSpanUtils.ContentType.NOBLE,
                                        item,
                                        ColoredItemSpan(newMsg, item)
                                    )
                                    ChatSpanUtils.appendText(
                                        builder,
                                        context.getString(R.string.welcomeVIP_two),
                                        ChatSpanUtils.ContentType.Hint,
                                        false
                                    )
                                } else {
                                    ChatSpanUtils.appendClickableName(
                                        builder,
                                        nickname,
                                        ProfileClickSpan(newMsg)
                                    )
                                    // Non-noble users at level 10 or above get welcome_message,
                                    // and lower levels get welcome_message1; e.g. level 9 uses
                                    // welcome_message1.
                                    message = context.getString(
                                        if (newMsg.userLevel >= 10) R.string.welcome_message else R.string.welcome_message1
                                    )
                                    ChatSpanUtils.appendText(
                                        builder,
                                        message,
                                        ChatSpanUtils.ContentType.Hint,
                                        false
                                    )
                                }
                            }

                            // The level number is appended directly after the fixed string; e.g.
                            // level 12 gives that string followed by 12.
                            6 -> ChatSpanUtils.appendText(
                                builder,
                                context.getString(R.string.congraAnchor) + newMsg.userLevel,
                                ChatSpanUtils.ContentType.Hint,
                                false
                            )

                            7 -> {
                                ChatSpanUtils.appendLevel(builder, newMsg.userLevel, context)
                                ChatSpanUtils.appendBadges(context, builder, newMsg.badgeList, newMsg.chatHide)
                                ChatSpanUtils.appendClickableName(
                                    builder,
                                    if (newMsg.chatHide == 0) newMsg.nickname else context.getString(
                                        R.string.mysteriousMan
                                    ), ContentClickSpan(newMsg)
                                )
                                ChatSpanUtils.appendText(
                                    builder, context.getString(R.string.sended) + newMsg.gift?.gname,
                                    ChatSpanUtils.ContentType.System, true
                                )
                                // The count suffix, such as x5, is added only when more than one
                                // gift was sent; a count of 1 shows no suffix.
                                if (newMsg.count > 1) {
                                    message = "x" + newMsg.count
                                    ChatSpanUtils.appendText(
                                        builder,
                                        message,
                                        ChatSpanUtils.ContentType.Hint,
                                        false
                                    )
                                }
                            }

                            3 -> {
                                // leave true picks the left string, and false picks the arrival
                                // string.
                                message =
                                    context.getString(if (newMsg.leave) R.string.anchorleft else R.string.anchorCome)
                                ChatSpanUtils.appendText(
                                    builder,
                                    message,
                                    ChatSpanUtils.ContentType.Hint,
                                    false
                                )
                            }

                            // For the current user, a mute shows the bare silence string and an
                            // unmute puts the nickname before voiceOpen. For anyone else it is the
                            // reverse: a mute is prefixed with the nickname and an unmute shows
                            // the bare string.
                            8 -> if (newMsg.uid == UserManager.getInstance().user.uid) {
                                message = if (newMsg.isBlack) {
                                    context.getString(R.string.niAnchorSilence)
                                } else {
                                    newMsg.nickname + context.getString(R.string.voiceOpen)
                                }
                                ChatSpanUtils.appendText(
                                    builder,
                                    message,
                                    ChatSpanUtils.ContentType.Hint,
                                    false
                                )
                            } else {
                                message = if (newMsg.isBlack) newMsg.nickname + context.getString(
                                    R.string.niAnchorSilence
                                ) else context.getString(R.string.voiceOpen)
                                ChatSpanUtils.appendText(
                                    builder,
                                    message,
                                    ChatSpanUtils.ContentType.Hint,
                                    false
                                )
                            }

                            28 -> {
                                ChatSpanUtils.appendTypeIcon(builder, 1, context)
                                // Badges are added only for type 1, which also selects the first
                                // string of each pair. The current user gets a fixed string, while
                                // other users get their nickname combined with a string.
                                if (newMsg.type == 1) {
                                    ChatSpanUtils.appendBadges(context, builder, newMsg.badgeList, newMsg.chatHide)
                                }
                                if (newMsg.uid == UserManager.getInstance().user.uid) {
                                    message = context.getString(
                                        if (newMsg.type == 1) R.string.gxnnbrmwfg else R.string.hyhnbqxlfg
                                    )
                                    ChatSpanUtils.appendText(
                                        builder,
                                        message,
                                        ChatSpanUtils.ContentType.System,
                                        true
                                    )
                                } else {
                                    message =
                                        if (newMsg.type == 1) context.getString(R.string.congratulation) +
                                                newMsg.nickname +
                                                context.getString(R.string.brmwfg)
                                        else newMsg.nickname + context.getString(R.string.bqxlfg)
                                    ChatSpanUtils.appendText(
                                        builder,
                                        message,
                                        ChatSpanUtils.ContentType.System,
                                        true
                                    )
                                }
                            }


                            else -> {}
                        }
                        // The stored text is the builder's underlying mBuilder, so it carries
                        // every span appended above, including the bet click span set directly on
                        // it.
                        builder.create()
                        newMsg.contextSpanned = builder.mBuilder
                    }
                    // Forwards the original msg.obj, the same entity that was just decorated, to
                    // the main thread, where every list and view change happens.
                    val message = helper.mMainHandler.obtainMessage().apply {
                        what = helper.MSG_NEW_MESSAGE
                        this.obj = obj
                    }
                    helper.mMainHandler.sendMessage(message)

                }
            }
        }


    }


    /**
     * The list that adapter positions refer to. Within this class it is changed on the main
     * thread, by MainMessageHandler and onItemsInserted.
     */
    val messages: CopyOnWriteArrayList<Any?> = CopyOnWriteArrayList()

    /**
     * Holds entities that arrived less than batchIntervalMs after the last insertion. It is
     * emptied by the next flush or by the next immediate insertion.
     */
    val pendingMessages: CopyOnWriteArrayList<Any?> = CopyOnWriteArrayList()

    /**
     * Serves both as the minimum spacing between immediate insertions and as the delay before a
     * scheduled flush.
     */
    val batchIntervalMs = 1000L
    /**
     * Time of the last onItemsInserted call, in milliseconds. Because it starts at 0, the first
     * message is always inserted immediately.
     */
    var lastScrollTime: Long = 0L
    /**
     * Set on every trim and read when the unread count is computed; it starts at 0.
     */
    var removedCount = 0
    var isAutoScrolling = false



    val maxMessages = 100      //最大条目数量
    val trimFrom = 1   //超过最大条目数时，删除的起始位置
    val trimTo = 60     //超过最大条目数时，删除的结束位置
    /**
     * These what codes are used only with mMainHandler. MSG_FLUSH has the same value 1 as the
     * async handler's code, but the two handlers never receive each other's messages.
     */
    val MSG_FLUSH = 1
    val MSG_NEW_MESSAGE = 2

    /**
     * Bound to the main looper, so messages posted from the background handler are handled on the
     * UI thread.
     */
    val mMainHandler = MainMessageHandler<T>(this)

    /**
     * Holds the helper weakly, like the async handler, so queued or delayed messages are discarded
     * once the helper is gone.
     */
    class MainMessageHandler<T>(helper: ChatListHelper<T>) :
        Handler(Looper.getMainLooper()) {
        private val helperRef: WeakReference<ChatListHelper<T>> = WeakReference(helper)
        override fun handleMessage(msg: Message) {
            val helper = helperRef.get() ?: return
            val m = helper.messages
            val willInsert = helper.pendingMessages
            when (msg.what) {
                // Moves the whole buffer into the list and notifies for that many items. The
                // buffer is cleared only afterwards, so its size is still correct when it is
                // passed.
                helper.MSG_FLUSH -> {
                    m.addAll(willInsert)
                    //进行刷新
                    helper.onItemsInserted(willInsert.size)
                    willInsert.clear()
                }

                helper.MSG_NEW_MESSAGE -> {
                    val newMsg = msg.obj
                    val timeInterval: Long = System.currentTimeMillis() - helper.lastScrollTime//每次可插入条目的时间间隔
                    //会在延迟一秒执行，所以最后一条消息会等待一秒后显示
                    helper.mMainHandler.removeMessages(helper.MSG_FLUSH)
                    // Example with the last insertion at t=0: a message at 400 ms is buffered and
                    // a flush is set for 1400 ms. One at 900 ms cancels that flush and sets 1900
                    // ms. One at 1100 ms inserts all three at once.
                    if (timeInterval >= helper.batchIntervalMs) {
                        //上次刷新已经过了一秒
                        if (willInsert.isEmpty()) {//没有等待的数据，直接插入
                            m.add(newMsg)
                            helper.onItemsInserted(1)
                        } else {
                            //集合中有等待集合的数据，合并并插入
                            m.addAll(willInsert)
                            m.add(newMsg)
                            LogUtils2.debug("------list:" + m.size + "------willInsertList size:" + willInsert.size)
                            // The size passed is the buffered items plus the new one, which
                            // matches exactly what was just appended.
                            helper.onItemsInserted(1 + willInsert.size)
                            //重置数据
                            willInsert.clear()
                        }
                    } else {
                        //将新消息添加到不展示的缓冲区等待后续合并
                        willInsert.add(newMsg)
                        //延迟一秒后刷新缓冲区
                        helper.mMainHandler.sendEmptyMessageDelayed(
                            helper.MSG_FLUSH,
                            helper.batchIntervalMs
                        )
                    }
                }
            }
        }
    }

    /**
     * A marker interface with no members; both handlers cast instances of it to
     * UnreadMessageListener.
     */
    interface NewMessageListener<T>
}
