/*
 * Shows the big-spin records list as a non-draggable bottom sheet bound to a
 * BigSpinRecordsViewModel. onCreateDialog inflates the layout itself and makes the sheet container
 * transparent. initView gets the view model scoped to this fragment, binds it and loads its data.
 * initData closes the dialog whenever the view model posts true on bindDialogDismiss; false values
 * are ignored.
 */
package live.kotlin.code.dialog

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.lbz.mmzb.R
import com.live.fox.databinding.DialogBigSpinRecordsBinding
import live.kotlin.code.base.BbBottomSheetDialogFragment
import live.kotlin.code.viewmodel.BigSpinRecordsViewModel

class BigSpinRecordsDialog :
    BbBottomSheetDialogFragment<DialogBigSpinRecordsBinding>() {
    lateinit var viewModel: BigSpinRecordsViewModel

    override fun initData() {
        viewModel.bindDialogDismiss.observe(this) {
            if (it)
                dismiss()
        }
    }

    override fun initView() {
        // initView must run before initData, because initData reads this lateinit view model and
        // would throw if it were unset.
        viewModel = ofScopeFragment(BigSpinRecordsViewModel::class.java)
        addLoadingObserve(viewModel)
        binding.viewModel = viewModel
        viewModel.initdata()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val view = View.inflate(
            context,
            R.layout.dialog_big_spin_records,
            null
        )
        super.onViewCreated(view, savedInstanceState)
        dialog.setContentView(view)
        rootView =
            dialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
        rootView.setBackgroundColor(Color.TRANSPARENT)
        behavior =
            BottomSheetBehavior.from<FrameLayout>(rootView)
        behavior.isDraggable = false
        return dialog
    }
}
