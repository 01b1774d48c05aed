package live.kotlin.code.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.lbz.mmzb.R
import com.live.fox.data.entity.BigSpinTimesConfig

/**
 * The spin-count picker of the lucky wheel, the counterpart of BigSpinCoinsPopView; a tapped row
 * reaches the listener through BigSpinTimesClickListener.
 */
class BigSpinTimesPopView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * The callback receives the chosen times config together with its position in the list.
     */
    interface TimesItemClickListener {
        fun onTimesItemClick(item: BigSpinTimesConfig, position: Int)
    }

    internal var timesItemClickListener: TimesItemClickListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.big_spin_times_select_pop, this, true)
    }

    /**
     * Only one listener is held, and setting a new one replaces the previous one.
     */
    fun setOnTimesItemClickListener(listener: TimesItemClickListener) {
        this.timesItemClickListener = listener
    }
}
