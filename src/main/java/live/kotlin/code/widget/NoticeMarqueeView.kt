package live.kotlin.code.widget

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.lbz.mmzb.R
import com.live.fox.ui.mine.activity.UiRunnable

/**
 * The room's floating notice strip (PiaopingNoticeFragment): a label on each side (tvFirst,
 * tvSecond; hidden for a paid notice) around the notice text (tvContent) on a rounded background
 * (contentLayout). play shows a notice; UiRunnable kind 8 then measures it: text wider than the
 * strip scrolls for as long as it needs, text that fits stays [SHOW_MS]. Then startMarquee slides
 * the strip out, hides it and runs onFinished (the next notice).
 */
class NoticeMarqueeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    companion object {
        const val SHOW_MS = 3000L
        const val SLIDE_MS = 500L
    }

    var isPayNotice = false
    var onFinished: (() -> Unit)? = null
    /** Scroll speed: the overflow in pixels divided by it, times 900, is the scroll time in ms. */
    var speed = 4

    val marqueeContainer: View
    val contentLayout: View
    /** The area the text scrolls in. */
    val container: View
    val tvContent: TextView
    val tvFirst: TextView
    val tvSecond: TextView

    val textView: TextView get() = tvContent
    val labelLeft: TextView get() = tvFirst
    val labelRight: TextView get() = tvSecond
    /** A paid notice has no scrolling labels. */
    val isStatic: Boolean get() = isPayNotice
    /** The width the notice text needs on one line. */
    val contentWidth: Int get() = tvContent.paint.measureText(tvContent.text.toString()).toInt()

    init {
        inflate(context, R.layout.view_notice_marquee, this)
        marqueeContainer = findViewById(R.id.notice_marquee_container)
        contentLayout = findViewById(R.id.notice_marquee_content)
        container = findViewById(R.id.notice_marquee_text_area)
        tvContent = findViewById(R.id.notice_marquee_text)
        tvFirst = findViewById(R.id.notice_marquee_first)
        tvSecond = findViewById(R.id.notice_marquee_second)
        marqueeContainer.visibility = View.INVISIBLE
    }

    /**
     * Shows a notice: the text built from the chat (spanned), or, when the chat gave none, the
     * notice's own text (loopText after its leading ":"); it is measured once laid out.
     */
    fun play(spanned: CharSequence?, loopText: String) {
        val text = if (TextUtils.isEmpty(spanned)) loopText.removePrefix(":") else spanned
        tvContent.text = SpannableStringBuilder(text)
        marqueeContainer.animate().cancel()
        marqueeContainer.translationX = 0f
        marqueeContainer.visibility = View.VISIBLE
        tvContent.post(UiRunnable(this, 8))
    }

    /** The notice fits: no scrolling; it stays a moment, then leaves. */
    fun reset() {
        tvContent.ellipsize = TextUtils.TruncateAt.END
        tvContent.isSelected = false
        tvFirst.isSelected = false
        tvSecond.isSelected = false
        tvContent.postDelayed(NoticeMarqueeRunnable(0, this), SHOW_MS)
    }

    /** The notice has been shown: the strip slides out to the left, is hidden, and the next one may come. */
    fun startMarquee() {
        tvContent.isSelected = false
        marqueeContainer.animate()
            .translationX(-marqueeContainer.width.toFloat())
            .setDuration(SLIDE_MS)
            .withEndAction {
                NoticeMarqueeRunnable(1, this).run()
                marqueeContainer.translationX = 0f
                onFinished?.invoke()
            }
            .start()
    }
}
