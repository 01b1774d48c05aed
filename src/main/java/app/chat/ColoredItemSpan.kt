package app.chat

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.google.gson.Gson
import com.live.fox.data.entity.FunctionItem
import com.live.fox.data.entity.MessageEvent
import org.greenrobot.eventbus.EventBus
import live.kotlin.code.entity.ChatMessageEntity

/**
 * Tapping posts event 106 with the message as JSON. The colour comes from item.
 */
class ColoredItemSpan(private val message: ChatMessageEntity?, item: FunctionItem?) :
    ClickableSpan() {
    private val item: FunctionItem?


    init {
        this.item = item
    }

    override fun onClick(widget: View) {
        val json = Gson().toJson(message, ChatMessageEntity::class.java)
        EventBus.getDefault().post(MessageEvent(106, json))
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // With no item the text is white. Otherwise colorRes must be a colour string that
        // Color.parseColor accepts, or drawing throws.
        if (item == null) {
            ds.color = Color.parseColor("#ffffff")
        } else {
            ds.color = Color.parseColor(item.colorRes)
        }
        ds.isUnderlineText = false
    }

}
