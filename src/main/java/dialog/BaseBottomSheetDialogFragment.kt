package dialog

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A bottom sheet whose content is a data-binding layout. Subclasses inflate the content in
 * onCreateDialog and hand it to [onViewCreated], which binds it into [binding] and then calls
 * [initView] and [initData]. They keep the sheet's container in [rootView] and its behaviour in
 * [behavior].
 */
abstract class BaseBottomSheetDialogFragment<B : ViewDataBinding> : BottomSheetDialogFragment() {
    lateinit var binding: B
    lateinit var rootView: FrameLayout
    lateinit var behavior: BottomSheetBehavior<FrameLayout>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        DataBindingUtil.bind<B>(view)?.let {
            binding = it
            // The content may be bound before the fragment has a view, so it follows the fragment.
            it.lifecycleOwner = this
        }
        initView()
        initData()
    }

    abstract fun initView()

    abstract fun initData()
}
