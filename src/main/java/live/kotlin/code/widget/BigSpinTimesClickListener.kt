/*
 * Forwards a click on one times option to the pop view's item listener, passing the option at
 * position and that index; it does nothing without a listener.
 */
package live.kotlin.code.widget

import android.view.View
import com.live.fox.data.entity.BigSpinTimesConfig

class BigSpinTimesClickListener(
    private val popView: BigSpinTimesPopView,
    private val timesConfigs: List<BigSpinTimesConfig>,
    private val position: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        popView.timesItemClickListener?.onTimesItemClick(timesConfigs[position], position)
    }
}
