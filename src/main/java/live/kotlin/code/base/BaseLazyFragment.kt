/*
 * Delays setup until the fragment is both visible and resumed. The final empty initView and
 * initData give way to initLazyView, then initLazyData, which run once per view. Visibility comes
 * from setUserVisibleHint, from onHiddenChanged, or from isHidden at resume when no hint was
 * given. onDestroyView clears every flag, so a recreated view runs the lazy setup again.
 */
package live.kotlin.code.base

import android.os.Bundle
import androidx.databinding.ViewDataBinding

/**
 * 懒加载Fragment：可见且onResume之后才执行 initLazyView 和 initLazyData
 */
abstract class BaseLazyFragment<DB: ViewDataBinding>(layoutRes: Int=0) : BaseFragment<DB>(layoutRes){
    /**
     *标志是否懒加载初始化完成
     */
    var isLoadOver = false
    /**
     * 标志该fragmen是否在view上显示了
     */
    private var isVisibleToUser = false
    /**
     * 标志onResume完毕，
     */
    private var isCallResume = false
    /**
     * 标志该fragment是否手动setUserVisibleHint过
     */
    private var isCallUserVisibleHint = false


    /**
     * Final and empty, so subclasses must put view setup in initLazyView.
     */
    final override fun initView() {

    }


    final override fun initData() {

    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        isVisibleToUser = !hidden
        judgeLazyInit()
    }

    /**
     * 进行懒加载的初始化
     */
    private fun lazyInit() {
        initLazyView()
        initLazyData()
    }


    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        this.isVisibleToUser = isVisibleToUser
        isCallUserVisibleHint = true
        judgeLazyInit()

    }

    private fun judgeLazyInit() {
        // Example: a ViewPager page gets setUserVisibleHint(false) and then onResume, so nothing
        // runs. A later setUserVisibleHint(true) finds isCallResume true and starts the setup.
        if(!isLoadOver && isVisibleToUser && isCallResume) {
            lazyInit()
            // Set only after lazyInit returns, so if it throws, the flag stays false and the setup
            // can run again.
            isLoadOver = true
        }
    }

    /**
     * 该方法会在 懒加载方法 initLazyData 方法之前执行
     * 可以在该方法内进行 view 的一些 初始化操作
     */
    abstract fun initLazyView()

    /**
     * 该方法为懒加载的数据初始化方法，
     * 该fragment需要显示时才会进行调用
     */
    abstract fun initLazyData()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing all four flags makes the fragment behave as new when its view is recreated.
        isLoadOver = false
        isVisibleToUser = false
        isCallUserVisibleHint = false
        isCallResume = false
    }


    open fun onShow() {

    }

    open fun onHide() {

    }

    override fun onResume() {
        super.onResume()
        this.isCallResume = true
        // Once a visibility hint has been given, it takes priority over isHidden at resume.
        if(!this.isCallUserVisibleHint) {
            this.isVisibleToUser = isHidden.not()
        }
        judgeLazyInit()
    }


}
