/*
 * Draws text as up to two concentric circular arcs around the view's centre. onDraw wraps the text
 * into lines by measuring it one character at a time, and tightens the width limit for each new
 * line. Each line is then placed on a circle whose radius shrinks by 12dp per line. Widths and
 * radii are dp values, converted to pixels through the application's display density when they are
 * used.
 */
package live.kotlin.code.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import com.live.fox.utils.AppContextHolder

/**
 * 文本弧形绘制
 */
class ArcTextView : View {
    private lateinit var paint: TextPaint
    private lateinit var arcPath: Path

    var text: String = "弧形文案示例，超过一定宽度时会换行。"
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Width limit for the first line; setMaxWidthBySplit replaces it.
     */
    private var maxWidth: Int = (85 * AppContextHolder.getApp()!!.getResources().getDisplayMetrics().density + 0.5f).toInt()
    private var radius: Int  = (117 * AppContextHolder.getApp()!!.getResources().getDisplayMetrics().density + 0.5f).toInt()
    private val maxLines = 2
    private fun setup() {
        // Replaces the 117dp starting value. At density 2.0 the radius becomes 260px.
        radius = (130 * AppContextHolder.getApp()!!.getResources().getDisplayMetrics().density + 0.5f).toInt()
        paint = TextPaint().apply {
            color = 0xffa5f0fe.toInt()
        }
        val textSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            11f,
            resources.displayMetrics
        )
        paint.textSize = textSize
        paint.isAntiAlias = true
        paint.textAlign = Paint.Align.CENTER

        arcPath = Path()
    }

    constructor(context: Context) : super(context) {
        setup()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setup()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cx = width / 2
        val cy = height / 2


        // 使用手动测量分段
        val textToDraw = text
        var currentText = StringBuilder()
        val lines = java.lang.StringBuilder()
        var currentMax = this.maxWidth

        // 按字符累加，超过最大宽度时换行
        for (ch in textToDraw.toCharArray()) {
            currentText.append(ch)
            // The character that crosses the limit stays on the line being flushed, so a line can
            // end slightly past currentMax.
            if (paint.measureText(currentText.toString() + "") > currentMax) {
                val trimmed = currentText.toString().trim { it <= ' ' }
                lines.append(trimmed).append("\n")
                currentText.setLength(0)
                //弧形内容太长就变成向圆心压缩，避免铺满整个圆（压缩尺寸）
                val step = (12 * AppContextHolder.getApp()!!.getResources().getDisplayMetrics().density + 0.5f).toInt()
                currentMax -= step
            }
        }
        if (currentText.isNotEmpty()) {
            lines.append(currentText.toString().trim { it <= ' ' })
        }

        val finalText = lines.toString()
        // Dropping trailing empty strings removes the blank left when the text ends exactly on a
        // wrap. Empty text gives no lines at all.
        val linesList = finalText.split("\n".toRegex()).dropLastWhile { it.isEmpty() }
            .toTypedArray()


        //当前绘制半径
        var adjustedRadius = this.radius

        //只有一行时半径略微缩小
        val isOnelineStatus = (linesList.size == 1)
        // A single line is drawn 6dp closer to the centre.
        if (isOnelineStatus) {
            val step = (6 * AppContextHolder.getApp()!!.getResources().getDisplayMetrics().density + 0.5f).toInt()
            adjustedRadius -= step
        }

        var adjIndex = 0

        for (line in linesList) {
            adjIndex++
            if (adjIndex > maxLines) break

            // The arc is built before the radius shrinks, so line one uses the full radius and
            // line two 12dp less: 260px, then 236px, at density 2.0.
            arcPath.reset()
            //1.绘制弧形（参数)
            arcPath.addArc(
                (cx - adjustedRadius).toFloat(), (cy - adjustedRadius).toFloat(),
                (cx + adjustedRadius).toFloat(), (cy + adjustedRadius).toFloat(), 90f, 450f
            )

            //2.调整半径（移动到下一层/行）
            val step = (12 * AppContextHolder.getApp()!!.getResources().getDisplayMetrics().density + 0.5f).toInt()
            adjustedRadius -= step // 向圆心收半径


            // 3.再绘制文字（确保文字在路径之内）
            canvas.drawTextOnPath(line!!, arcPath, 0f, 0f, paint)
        }
    }


    /**
     * 根据切分的份数，按照比例重新设置maxWidth
     */
    fun setMaxWidthBySplit(splitCount: Int) {
        // 750dp divided by splitCount, which must not be zero. At density 2.0 with 6 splits this
        // gives 1500 / 6 = 250px.
        this.maxWidth = (750 * AppContextHolder.getApp()!!.getResources().getDisplayMetrics().density + 0.5f).toInt() / splitCount
    }
}
