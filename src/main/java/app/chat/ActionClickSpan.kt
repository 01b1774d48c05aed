package app.chat

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.google.gson.Gson
import com.live.fox.data.entity.MessageEvent
import org.greenrobot.eventbus.EventBus
import live.kotlin.code.entity.ChatMessageEntity

/**
 * Tapping posts event 107 with the message as JSON.
 */
class ActionClickSpan(val entity: ChatMessageEntity) : ClickableSpan() {
    override fun onClick(widget: View) {
        val json = Gson().toJson(entity, ChatMessageEntity::class.java)
        EventBus.getDefault().post(MessageEvent(107, json))
    }

    /**
     * A fixed colour with no underline replaces the default link style.
     */
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = Color.parseColor("#74EEFE")
        ds.isUnderlineText = false
    }
}
