/*
 * Big-spin entry view that inflates its layout and exposes the close icon as a Java field, so
 * callers can attach a close action without a lookup.
 */
package live.kotlin.code.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.lbz.mmzb.R

/**
 * 大转盘入口视图
 */
class BigSpinEntryView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /** 关闭图标视图 */
    @JvmField
    val closeIcon: ImageView

    init {
        LayoutInflater.from(context).inflate(R.layout.view_big_spin_entry, this, true)
        closeIcon = findViewById(R.id.ivBigSpinClose)
    }
}
