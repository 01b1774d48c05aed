/*
 * Drop-down popup listing spin multipliers: one row per BigSpinTimesConfig is inflated into the
 * LinearLayout in list order, each labelled "X" plus its times value, for example times 10 shows
 * "X10".
 */
package live.kotlin.code.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.lbz.mmzb.R
import com.live.fox.data.entity.BigSpinTimesConfig
import com.lxj.xpopup.impl.PartShadowPopupView

class BigSpinTimesSelectPop(
    context: Context,
    var gravity: Int,
    var timesConfigs: List<BigSpinTimesConfig>,
) : PartShadowPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.big_spin_times_select_pop
    }

    override fun onCreate() {
        val ll = findViewById<LinearLayout>(R.id.ll)
        val count = timesConfigs.size
        for (i in 0 until count) {
            val inflate =
                LayoutInflater.from(context).inflate(R.layout.big_spin_times_item, ll, false)
            // The last row hides its divider, so a list of 3 shows dividers under rows 0 and 1
            // only.
            if (i == count - 1) {
                inflate.findViewById<View>(R.id.line).visibility = View.GONE
            }

            inflate.findViewById<TextView>(R.id.tvTimes).text = "X${timesConfigs[i].times}"
            ll.addView(inflate)
        }
        // Assumes the LinearLayout sits in a FrameLayout; otherwise this cast throws.
        val layoutParams = ll.layoutParams as FrameLayout.LayoutParams
        layoutParams.gravity = gravity
    }
}
