/*
 * Container that inflates the big-spin coin selection layout. It holds a listener for picking a
 * coin option together with its position, though nothing in this class calls that listener itself.
 */
package live.kotlin.code.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.lbz.mmzb.R
import com.live.fox.data.entity.BigSpinCoinConfig

class BigSpinCoinsPopView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    interface CoinsItemClickListener {
        fun onCoinsItemClick(item: BigSpinCoinConfig, position: Int)
    }

    internal var coinsItemClickListener: CoinsItemClickListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.big_spin_coin_select_pop, this, true)
    }

    /**
     * Replaces any earlier listener.
     */
    fun setOnCoinsItemClickListener(listener: CoinsItemClickListener) {
        this.coinsItemClickListener = listener
    }
}
