/*
 * Shows a draggable bottom sheet, built from the bottom_layout_lianmai_voice_types layout, whose
 * content binds to a LianMaiSettingViewModel. onCreateDialog inflates that layout and clears the
 * background of the sheet's container. initView scopes the view model to this fragment, binds it
 * and calls initData on it. initData dismisses the sheet once bindDialogDismiss emits true, and
 * false values are ignored.
 */
package live.kotlin.code.dialog

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.lbz.mmzb.R
import com.live.fox.databinding.BottomLayoutLianmaiVoiceTypesBinding
import live.kotlin.code.base.BbBottomSheetDialogFragment
import live.kotlin.code.viewmodel.LianMaiSettingViewModel

class LianMaiVoiceTypesDialog :
    BbBottomSheetDialogFragment<BottomLayoutLianmaiVoiceTypesBinding>() {

    lateinit var viewModel: LianMaiSettingViewModel

    override fun initData() {
        viewModel.bindDialogDismiss.observe(this, Observer {
            if (it)
                dismiss()
        })
    }

    override fun initView() {
        viewModel = ofScopeFragment(LianMaiSettingViewModel::class.java)
        addLoadingObserve(viewModel)
        binding.viewModel = viewModel
        viewModel.initData()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val view = View.inflate(
            context,
            R.layout.bottom_layout_lianmai_voice_types,
            null
        )
        super.onViewCreated(view, savedInstanceState)
        dialog.setContentView(view)
        rootView =
            dialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
        rootView.setBackgroundColor(Color.TRANSPARENT)
        behavior =
            BottomSheetBehavior.from<FrameLayout>(rootView)
        behavior.isDraggable = true
        return dialog
    }
}
