/*
 * Hides the spin view with GONE on click; enabled is a constant false, so every click hides it.
 */
package live.kotlin.code.widget

import android.view.View

class SpinViewClickListener(private val spinView: SpinView) : View.OnClickListener {

    private val enabled = false

    override fun onClick(v: View?) {
        if (!enabled) {
            spinView.visibility = View.GONE
        }
    }

}
