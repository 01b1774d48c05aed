/*
 * Shows a payment confirmation pinned to the bottom of the screen that displays a price and
 * reports confirmation to a registered listener. onViewCreated reads the price from the fragment
 * arguments. onStart stretches the window to full width, wraps its height, pins it to the bottom
 * and gives it a transparent background and the ActionSheetDialogAnimation style. Tapping the
 * tvSure view notifies the listener, if there is one, and then dismisses the dialog.
 */
package live.kotlin.code.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.live.fox.common.SpinPayCallback
import com.lbz.mmzb.R

class SpinPayDialog : DialogFragment(R.layout.dialog_spin_pay), View.OnClickListener {
    lateinit var moneyView : TextView
    lateinit var sureView : TextView
    private var listener : SpinPayListener? = null

    fun setOnSpinPayListener(listener: SpinPayListener?){
        this.listener = listener
    }

    interface SpinPayListener{

    }

    override fun onClick(v: View) {
        if(v.id == R.id.tvSure){
            listener?.let {
                (it as SpinPayCallback).onConfirm()
            }
            // dismissAllowingStateLoss lets the tap close the dialog even after the host has saved
            // its state, where a plain dismiss would throw.
            dismissAllowingStateLoss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.BottomDialog)
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        val parameters: WindowManager.LayoutParams?
        dialog!!.setCanceledOnTouchOutside(true)
        val window = dialog.window
        parameters = window?.attributes
        parameters?.width = ViewGroup.LayoutParams.MATCH_PARENT
        parameters?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window?.setGravity(Gravity.BOTTOM)
        window?.setBackgroundDrawableResource(R.color.transparent)
        window?.setWindowAnimations(R.style.ActionSheetDialogAnimation)
        window?.attributes = parameters
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        moneyView = view.findViewById(R.id.tvMoney)
        sureView = view.findViewById(R.id.tvSure)
        sureView.setOnClickListener(this)
        // If there are no arguments or no price entry, the text is set to null and the view shows
        // nothing.
        moneyView.text = arguments?.getString("price");
    }
}
