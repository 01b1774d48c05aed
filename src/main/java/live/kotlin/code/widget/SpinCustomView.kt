package live.kotlin.code.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * 自定义转盘容器：点击不做处理
 */
class SpinCustomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs)
