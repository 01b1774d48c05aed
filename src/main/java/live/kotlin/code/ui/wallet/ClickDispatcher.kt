/*
 * Forwards a view click to the adapter's onButtonClick with the clicked view's id; the click is
 * dropped while that callback is null.
 */
package live.kotlin.code.ui.wallet

import android.view.View

internal class ClickDispatcher

constructor(
    private val adapter: WalletAdapter,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            1 -> adapter.onButtonClick?.invoke(v.id)
            2 -> adapter.onButtonClick?.invoke(v.id)
            else -> adapter.onButtonClick?.invoke(v.id)
        }
    }
}
