/*
 * Lets the user move coins between the main balance and one third-party wallet passed in as the
 * parcelable argument "bean". onViewCreated reads that wallet, shows its remark, logo and a rate
 * line, and focuses the amount field. The click handler validates the typed amount and passes it
 * with a direction code to WalletActivity.transfer through the listener cast to b_2. tv_down sends
 * 2 and checks the amount times the wallet rate against the wallet balance; tv_up sends 1 and
 * checks the raw amount against the user's gold coins.
 */
package com.live.fox.ui.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.google.android.datatransport.runtime.scheduling.jobscheduling.b_2
import com.live.fox.R
import com.live.fox.data.entity.BaseInfo
import com.live.fox.manager.UserManager
import com.live.fox.utils.ImageLoader
import com.live.fox.utils.StringUtils
import com.live.fox.utils.ToastUtils
import live.kotlin.code.entity.WalletModel
import live.kotlin.code.ui.wallet.WalletActivity
import app.config.SessionState

class GameCoinChangeDialog : DialogFragment(), View.OnClickListener {
    private lateinit var title: TextView
    private lateinit var logo: ImageView
    private lateinit var rightData: TextView
    private lateinit var ettext: EditText

    /**
     * When this is null, a valid amount passes the checks and the dialog just dismisses without
     * any transfer.
     */
    var transferListener: TransferListener? = null

    interface TransferListener {
    }


    /**
     * Filled in onViewCreated from the arguments; every later use asserts it non-null, so the
     * "bean" argument is required.
     */
    private var bean: WalletModel.TriPartyWallet? = null


    override fun dismiss() {
        super.dismiss()
    }

    override fun onClick(v: View?) {
        val id = v!!.id
        if (id == R.id.iv_close) {
            dismiss()
        }else if (id == R.id.tv_down) {
            val s = ettext.text.toString().trim()
            if (StringUtils.isEmpty(s)) {
                ToastUtils.show(getString(R.string.wallet_transfer_hint));
                return;
            }
            // Text that is not a Long makes toLong throw, which lands in the catch and shows the
            // inputMoney toast.
            try {
                val parseLong = s.toLong()
                // The amount is scaled by the wallet rate, or by 1.0 when the rate is empty; for
                // example, 50 at rate "2" needs a balance of at least 100, otherwise the
                // insufficient-balance toast shows and nothing is sent.
                if ((parseLong * (if (TextUtils.isEmpty(bean!!.rate)) 1.0 else bean!!.rate.toDouble()))  > bean!!.balance) {
                    ToastUtils.show(getString(R.string.insufficientBalance));
                    return;
                }
                val listener = transferListener
                if (null != listener) {
                    val transferAction = listener as b_2
                    (transferAction.b as WalletActivity).transfer(
                        2,
                        parseLong,
                        transferAction.c as WalletModel.TriPartyWallet
                    )
                }
                dismiss()
            }catch (e:Exception){
                ToastUtils.show(getString(R.string.inputMoney));
            }
        }  else if (id == R.id.tv_up) {
            val s = ettext.text.toString().trim()

            if (StringUtils.isEmpty(s)) {
                ToastUtils.show(getString(R.string.wallet_transfer_hint));
                return;
            }
            // Text that is not a Long shows the inputMoney toast and does no transfer.
            val parseLong = s.toLongOrNull()
            if (parseLong == null) {
                ToastUtils.show(getString(R.string.inputMoney));
                return;
            }
            // No rate is applied on this path: the raw amount is compared directly with the
            // logged-in user's goldCoin.
            if (parseLong > UserManager.getUser().goldCoin) {
                ToastUtils.show(getString(R.string.insufficientBalance));
                return;
            }
            val listener = transferListener
            if (null != listener) {
                val transferAction = listener as b_2
                (transferAction.b as WalletActivity).transfer(1, parseLong, transferAction.c as WalletModel.TriPartyWallet)
            }
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = dialog.window
        window?.let {
            it.setBackgroundDrawableResource(android.R.color.transparent)//设置窗口背景透明
            val params = it.attributes
            params.windowAnimations = R.style.DialogAnimation  // 设置窗口动画
        }

        // A back press or an outside touch does not close this dialog; it closes through the close
        // icon or after a submit passes its checks.
        setCancelable(false)

        return dialog
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view: View = inflater.inflate(R.layout.dialog_game_coin_change, container, false)
        title = view.findViewById(R.id.tv_title)
        logo = view.findViewById(R.id.iv_logo)
        rightData = view.findViewById(R.id.tv_rightdes)
        ettext = view.findViewById(R.id.et_)

        view.findViewById<View>(R.id.iv_close).setOnClickListener(this)
        view.findViewById<View>(R.id.tv_down).setOnClickListener(this)
        view.findViewById<View>(R.id.tv_up).setOnClickListener(this)

        return view
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val arguments = arguments
        if (arguments != null) {
            var gamecoin = arguments.getDouble("gamecoin", 0.0)
            bean = arguments.getParcelable<WalletModel.TriPartyWallet>("bean");

        }
        title.text = bean!!.remark
        ImageLoader.loadImage(getContext(), bean!!.logo, logo);

        val rate: String
        if (TextUtils.isEmpty(bean!!.rate)) {
            val info: BaseInfo? = SessionState.userInfo
            rate = "1"
        } else {
            rate = bean!!.rate
        }
        val des: String = bean!!.remark

        // my_balance receives "1", the rate and the remark as its three format arguments, and an
        // empty wallet rate is shown as "1".
        val format = String.format(getString(R.string.my_balance), "1", rate, des)


        rightData.text = format;

        ettext.hint = getString(R.string.hint_new_game_goin_change)
        ettext.requestFocus()
    }
}
