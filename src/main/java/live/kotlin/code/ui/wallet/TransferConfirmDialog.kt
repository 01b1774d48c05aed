/*
 * A dialog that asks the user to confirm a transfer, with its text taken from a TransferConfirm
 * stored in the fragment arguments. The two buttons get click routers from two different classes.
 * confirmCallback is a hook the caller may set.
 */
package live.kotlin.code.ui.wallet

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.lbz.mmzb.R
import com.live.fox.ui.login.ClickRouter
import com.live.fox.ui.usdthome.agent.ClickRouter as AgentClickRouter
import live.kotlin.code.entity.TransferConfirm

class TransferConfirmDialog : androidx.fragment.app.DialogFragment(R.layout.dialog_transfer_confirm) {

    var confirmCallback: (() -> Unit)? = null

    lateinit var transferInfo: TransferConfirm

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! throws if the arguments are missing or lack "transfer info key". The dialog must
        // therefore be given arguments before it is shown.
        transferInfo = arguments?.getParcelable<TransferConfirm>("transfer info key")!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<TextView>(R.id.transfer_confirm_info_left).text = transferInfo.leftText
        view.findViewById<TextView>(R.id.transfer_confirm_info_right).text = transferInfo.rightText
        view.findViewById<TextView>(R.id.transfer_amount_exchange_rates).text = transferInfo.exchangeRates
        view.findViewById<TextView>(R.id.transfer_amount).text = transferInfo.amount
        // This title comes from a different resource class than the layout's ids.
        view.findViewById<TextView>(R.id.transfer_amount_title).text = getString(com.live.bw.R.string.transfer_amount)

        view.findViewById<TextView>(R.id.confirm_left).setOnClickListener(ClickRouter(this, 19))
        view.findViewById<TextView>(R.id.confirm_right).setOnClickListener(AgentClickRouter(this, 16))
    }

}
