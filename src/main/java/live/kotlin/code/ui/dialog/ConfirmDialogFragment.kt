/*
 * Confirmation dialog whose title and content come from a ConfirmData that newInstance parcels
 * into its arguments; the right button runs onConfirm and then closes, and the left button only
 * closes.
 */
package live.kotlin.code.ui.dialog

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.lbz.mmzb.R
import dialogbase.BaseDialogFragment
import live.kotlin.code.entity.ConfirmData

class ConfirmDialogFragment : BaseDialogFragment(R.layout.fragment_confirm_dialog, true) {

    companion object {

        fun newInstance(data: ConfirmData): ConfirmDialogFragment {
            return ConfirmDialogFragment().apply {
                arguments = Bundle().apply { putParcelable("Confirm_Dialog_KEY", data) }
            }
        }

    }

    /**
     * Set by the caller after construction and not stored in the arguments, so a dialog the system
     * recreates has no callback and the right button just closes it.
     */
    var onConfirm: (() -> Unit)? = null


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // API levels above 33 use the typed getParcelable overload, and older ones fall back to
        // the untyped call.
        val data: ConfirmData? =
            if (Build.VERSION.SDK_INT > 33) {
                arguments?.getParcelable(
                    "Confirm_Dialog_KEY",
                    ConfirmData::class.java
                )
            } else {
                arguments?.getParcelable("Confirm_Dialog_KEY")
            }
        data?.run {
            view.findViewById<TextView>(R.id.confirm_title).text = title
            view.findViewById<TextView>(R.id.confirm_content).text = content
        }
        view.findViewById<TextView>(R.id.confirm_left)
            .setOnClickListener { dismiss() }
        view.findViewById<TextView>(R.id.confirm_right)
            .setOnClickListener {
                onConfirm?.invoke()
                dismiss()
            }
    }

}
