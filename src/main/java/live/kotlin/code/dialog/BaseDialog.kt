/*
 * Base for full-screen data-bound dialog fragments: onCreateView runs prepareData, inflates and
 * binds the layout, then onViewCreated runs bindData followed by initView. The Android dialog is a
 * WrappedDialog whose listeners are held weakly, so the fragment keeps its own dismiss listener
 * alive. Dismissing notifies the listeners added through addDismiessListener once and clears them.
 * Resources (coroutine scope, binding, root view) are released when the activity finishes or on
 * destroy, whichever comes first, guarded by the released flag.
 */
package live.kotlin.code.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.MutableContextWrapper
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.lbz.mmzb.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import me.jessyan.autosize.internal.CustomAdapt
import java.lang.ref.WeakReference
import kotlin.coroutines.CoroutineContext

abstract class BaseDialog<T : ViewDataBinding> : DialogFragment(),
    CustomAdapt,
    CoroutineScope {

    protected lateinit var bind: T
    protected var rootView: View? = null
    private var handler: Handler? = null

    protected val scope = MainScope()

    /**
     * Coroutines launched on this dialog run on the main-thread scope and are cancelled together
     * in releaseResources.
     */
    override val coroutineContext: CoroutineContext get() = scope.coroutineContext

    init {
        Color.parseColor("#80000000")
    }

    private var released = false

    private val dismissListeners = arrayListOf<DialogInterface.OnDismissListener>()

    // Keeps the listener given to the dialog reachable while the dialog holds it weakly.
    private var dialogDismissListener: Any? = null

    protected val useCutout = true
    protected val immersive = true

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.BaseDialog)
        try {
            // Reads DialogFragment's private mHandler by reflection; on any failure handler stays
            // null and dismiss skips both handler calls.
            val field = DialogFragment::class.java.getDeclaredField("mHandler")
            field.isAccessible = true
            handler = field.get(this) as? Handler
        } catch (e: Exception) {
        }
    }

    fun addDismiessListener(dismissListener: DialogInterface.OnDismissListener) {
        dismissListeners.add(dismissListener)
    }

    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = WrappedDialog(requireContext(), theme)
        // Back press and outside touches do not close the dialog; only dismiss does.
        isCancelable = false
        return dialog
    }

    /**
     * Wraps the cancel, dismiss and show listeners in WeakReferences, so a listener reachable only
     * through the dialog can be collected, after which its events are silently dropped.
     */
    class WrappedDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {
        override fun setOnCancelListener(listener: DialogInterface.OnCancelListener?) {
            val weakListener = WeakCancelListener(listener)
            super.setOnCancelListener(weakListener)
        }

        class WeakCancelListener(listener: DialogInterface.OnCancelListener?) : DialogInterface.OnCancelListener {
            private val listenerRef = WeakReference(listener)
            override fun onCancel(dialog: DialogInterface) {
                listenerRef.get()?.onCancel(dialog)
            }
        }

        override fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) {
            val weakListener = WeakDismissListener(listener)
            super.setOnDismissListener(weakListener)
        }

        class WeakDismissListener(listener: DialogInterface.OnDismissListener?) : DialogInterface.OnDismissListener {
            private val listenerRef = WeakReference(listener)
            override fun onDismiss(dialog: DialogInterface?) {
                listenerRef.get()?.onDismiss(dialog)
            }
        }

        override fun setOnShowListener(listener: DialogInterface.OnShowListener?) {
            val weakListener = WeakShowListener(listener)
            super.setOnShowListener(weakListener)
        }

        class WeakShowListener(listener: DialogInterface.OnShowListener?) : DialogInterface.OnShowListener {
            private val listenerRef = WeakReference(listener)
            override fun onShow(dialog: DialogInterface?) {
                listenerRef.get()?.onShow(dialog)
            }
        }
    }

    // 加载视图的位置
    @Suppress("UNCHECKED_CAST")
    final override fun onCreateView(paramLayoutInflater: LayoutInflater, paramViewGroup: ViewGroup?, paramBundle: Bundle?): View? {
        val inflater = LayoutInflater.from(MutableContextWrapper(context))
        // prepareData runs before inflation, so subclasses cannot touch rootView or bind there.
        prepareData()
        // Every subclass inflates this same layout; if DataBindingUtil returns null or throws,
        // bind stays uninitialized, which onViewCreated and releaseResources check before use.
        rootView = inflater.inflate(R.layout.dialog_msg_confirm_delete, paramViewGroup, false)
        rootView?.let {
            try {
                val binding: ViewDataBinding? = DataBindingUtil.bind(it)
                if (binding != null) {
                    bind = binding as T
                    // Lets LiveData expressions in the layout observe this fragment's lifecycle.
                    binding.lifecycleOwner = this
                }
            } catch (e: Exception) {
            }
        }
        return rootView
    }

    /**
     * Shows at most once: an already showing or added dialog returns early, and exceptions from
     * the transaction are printed rather than thrown.
     */
    final override fun show(manager: FragmentManager, tag: String?) {
        try {
            // 防止重复显示
            if (dialog?.isShowing == true) return
            if (isAdded) return

            manager.beginTransaction().remove(this).commitAllowingStateLoss()
            super.show(manager, tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @SuppressLint("ObsoleteSdkInt")
    override fun onStart() {
        super.onStart()
        // The window fills the screen, so subclass layouts handle their own positioning and dimmed
        // background.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        // 设置监听
        val listener = DialogDismissListener(this)
        // onStart runs on every restart, so each time a new listener replaces the previous one and
        // this field.
        dialogDismissListener = listener
        dialog?.setOnDismissListener(listener)

        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)

        //全屏展示，状态栏透明
        if (immersive) {
            dialog?.window?.apply { clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) }
            dialog?.window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            dialog?.window?.let { ru.oleg543.utils.Window.addFlags(it, (WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)) }
            dialog?.window?.statusBarColor = Color.TRANSPARENT
        }

        //允许全屏和刘海屏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && useCutout) {
            // Cutout mode exists only from API 28, so older devices keep the default cutout
            // handling.
            val attributes = dialog?.window?.attributes
            attributes?.let { it.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES }
            dialog?.window?.attributes = attributes
        }
    }


    // 初始化视图
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 处理一些对rootView进行绑定数据的操作
        if (::bind.isInitialized) bindData(bind)

        // Runs after bindData, so initView can rely on the binding already holding its data.
        initView()
    }


    /**
     * Subclasses overriding this should call super so the scope is cancelled and the binding
     * unbound; bind is skipped if it was never set.
     */
    open fun releaseResources() {
        released = true

        cancel()

        if (::bind.isInitialized) bind.unbind()

        rootView = null
    }

    final override fun onPause() {
        super.onPause()
        // Releasing here when the activity finishes means onDestroy sees released as true and does
        // not release a second time.
        if (activity?.isFinishing == true) {
            releaseResources()
        }
    }

    final override fun onDestroy() {
        super.onDestroy()
        if (!released) {
            releaseResources()
        }
    }

    /**
     * Does nothing when the fragment has no fragment manager; the passed dialog may be null, and
     * since the list is cleared each listener fires at most once per registration.
     */
    final override fun dismiss() {
        if (fragmentManager != null) {
            super.dismissAllowingStateLoss()
            dismissListeners.forEach {
                it.onDismiss(dialog)
            }
            dismissListeners.clear()
            handler?.post(p4.d_2(8))
            handler?.sendEmptyMessage(0)
        }
    }

    /**
     * 用于控件相关的初始化操作
     */
    open fun initView() {}

    abstract fun prepareData()
    abstract fun bindData(binding: T)

    /**
     * With AutoSize, the screen width is treated as 375dp for this dialog's layout.
     */
    final override fun getSizeInDp() = 375f

    final override fun isBaseOnWidth() = true

    companion object {
        const val defaultValue = 0x00000000
    }
}
