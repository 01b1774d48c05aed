/*
 * Forwards a click on one coin option to the pop view's item listener, passing the option at
 * position and that index; it does nothing without a listener.
 */
package live.kotlin.code.widget

import android.view.View
import com.live.fox.data.entity.BigSpinCoinConfig

class BigSpinCoinClickListener(
    private val popView: BigSpinCoinsPopView,
    private val coinsConfigs: List<BigSpinCoinConfig>,
    private val position: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        popView.coinsItemClickListener?.onCoinsItemClick(coinsConfigs[position], position)
    }
}
