package bindingbase

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import java.lang.reflect.ParameterizedType

/**
 * Dialog fragment over a data-binding layout. [layoutId] 0 inflates through the binding class's
 * static inflate(LayoutInflater, ViewGroup, boolean). Subclasses set up their views in [initView],
 * load in [initData] and get the layout's clicks in [onClick].
 */
abstract class BaseBindingDialogFragment<B : ViewDataBinding>(private val layoutId: Int) :
    DialogFragment(), View.OnClickListener {

    lateinit var binding: B

    abstract fun initView()

    abstract fun initData()

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = if (layoutId != 0) {
            DataBindingUtil.inflate(inflater, layoutId, container, false)
        } else {
            val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<B>
            type.getMethod(
                "inflate",
                LayoutInflater::class.java,
                ViewGroup::class.java,
                Boolean::class.javaPrimitiveType
            ).invoke(null, inflater, container, false) as B
        }
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }

    override fun onClick(v: View) {
    }
}
