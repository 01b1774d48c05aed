/*
 * Shows a bottom sheet that lets the user pick one wallet entry. onCreate reads the list and the
 * last selected index from arguments and marks that entry checked. It then builds a WalletAdapter2
 * whose click handler moves the check, redraws both rows, reports the new index through
 * positionSelect and closes the sheet. onViewCreated attaches that adapter to the RecyclerView and
 * scrolls to the selected row. The isCheck flags and selectedPosition must stay in step, because a
 * click clears the flag at selectedPosition.
 */
package live.kotlin.code.ui.wallet

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lbz.mmzb.R
import live.kotlin.code.entity.WalletTriParty

class WalletTriPartyDialog : BottomSheetDialogFragment() {

    private lateinit var walletAdapter: WalletAdapter2
    private lateinit var walletList: ArrayList<WalletTriParty>
    lateinit var positionSelect: PositionSelectListener
    private var selectedPosition = INITIAL_POSITION


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //  由传递参数获取钱包数据。
        val wallets = arguments?.getParcelableArrayList<WalletTriParty>(WALLET_LIST_PARAM)!!
        walletList = wallets

        // An empty list closes the sheet before walletAdapter is assigned, which onViewCreated
        // checks for.
        if (walletList.isEmpty()) {
            dismiss()
            return
        }
        //  对 RecyclerView item 选中状态重新处理。
        selectedPosition = arguments?.getInt(LAST_SELECT_PARAM)!!
        // The index must be inside the list; Bundle.getInt returns 0 when the key is absent.
        walletList[selectedPosition].isCheck = true
        //  将数据加载至 Adapter。
        walletAdapter = WalletAdapter2(walletList)
        // Example: with 1 selected and 3 clicked, entry 1 is unchecked, entry 3 is checked, both
        // rows rebind, selectedPosition becomes 3 and the listener gets 3. Clicking the selected
        // row only dismisses.
        walletAdapter.itemClickListener = { position ->
            //  如果选中条目和点击条目不同则更新UI数据，之后关闭弹窗。
            if (selectedPosition != position) {
                //  1.之前选中的条目取消选中状态。
                walletList[selectedPosition].isCheck = false
                //  2.更新需要选中的条目 UI 和 data.
                walletList[position].isCheck = true
                //  3.调用 notifyItemChanged(position) 方法，更新指定的任何UI显示。
                walletAdapter.notifyItemChanged(selectedPosition)
                walletAdapter.notifyItemChanged(position)

                selectedPosition = position
                // positionSelect must be set before a click on a different row, or the lateinit
                // access throws.
                positionSelect.onPositionSelected(position)  //  请求点击接口回调。
            }
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A transparent window background leaves only what the inflated layout draws visible.
        dialog.window?.setBackgroundDrawableResource(R.color.transparent)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.dialog_wallet_tripparty, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!::walletAdapter.isInitialized) return

        view.findViewById<ImageView>(R.id.dialog_wallet_close)
            .setOnClickListener { dismiss() }

        val recyclerView = view.findViewById<RecyclerView>(R.id.dialog_wallet_list)
        recyclerView.layoutManager = LinearLayoutManager(view.context)
        recyclerView.adapter = walletAdapter
        // This keeps the checked entry on screen when the list is longer than the sheet.
        recyclerView.layoutManager?.scrollToPosition(selectedPosition)
    }

    interface PositionSelectListener {
        fun onPositionSelected(position: Int)
    }

    /**
     * These are the Bundle keys that onCreate reads.
     */
    companion object {
        private const val INITIAL_POSITION = 0
        private const val WALLET_LIST_PARAM = "wallet list key"
        private const val LAST_SELECT_PARAM = "last select key"
    }
}
