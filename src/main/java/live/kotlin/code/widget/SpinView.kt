package live.kotlin.code.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import live.kotlin.code.dialog.SpinPayDialog

/**
 * 转盘入口：有剩余次数时直接开转，否则弹出付费转盘对话框（价格为 price）
 */
class SpinView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /** Spins left; at zero a tap asks to pay [price] for one. */
    var spinCount: Int = 0

    /** Price of one paid spin, as shown in the pay dialog. */
    var price: String? = null

    /** Receives the start of a spin and the confirmation of a paid one. */
    var onSpinPayListener: SpinPayDialog.SpinPayListener? = null
}
