package live.kotlin.code.widget

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.live.fox.ui.usdthome.agent.ClickRouter
import live.kotlin.code.entity.BigSpinPrizeEntity

/**
 * 幸运转盘：转盘 (wheelView) 与中间的开始按钮 (spinView)。按钮交给 [spinListener]，
 * 转完后由 [BigSpinAnimatorListener] 通知结果并在一秒后重新启用按钮。
 */
class BigSpinView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    companion object {
        /** How long the wheel turns to a won prize. */
        const val SPIN_MILLIS = 3000L
    }

    interface OnSpinFinishListener {
        /** The start button was tapped on the free ([isFree] true) or the coin wheel. */
        fun onSpinClick(isFree: Boolean)

        /** A spin stopped on [winDatas]. */
        fun onSpinEnd(winDatas: List<BigSpinPrizeEntity>, isFree: Boolean)
    }

    /** The wheel that turns. */
    var wheelView: View? = null

    /** The start button; disabled while the wheel turns. */
    var spinView: View? = null

    var spinListener: OnSpinFinishListener? = null

    /** True for the free wheel, false for the coin wheel (see [setFree]). */
    var spinFlag = true

    /** The prizes on the wheel, in wheel order. */
    var prizes: List<BigSpinPrizeEntity> = emptyList()

    /** The prize the pointer rests on. */
    var selectedIndex = 0

    init {
        wheelView = View(context)
        addView(wheelView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        val button = TextView(context)
        button.text = "GO"
        button.gravity = Gravity.CENTER
        spinView = button
        addView(button, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        button.setOnClickListener(ClickRouter(this, 20))
    }

    fun setFree(isFree: Boolean) {
        spinFlag = isFree
    }

    /**
     * Puts [list] on the wheel with the pointer on [index]. Without [animate] the wheel is set at
     * once; with it (a won prize, from the dialog's binding) the wheel turns to the index, the
     * start button rests meanwhile, and [BigSpinAnimatorListener] reports [won]: the prizes the
     * play reply gave, with its counts ([prizeWon]).
     */
    @JvmOverloads
    fun setData(list: List<BigSpinPrizeEntity>, index: Int, animate: Boolean,
                won: List<BigSpinPrizeEntity> = listOfNotNull(list.getOrNull(index))) {
        prizes = list
        selectedIndex = index
        if (animate && index in list.indices) {
            spinView?.isEnabled = false
            val sector = 360f / list.size
            val animator = ObjectAnimator.ofFloat(wheelView, View.ROTATION, 0f, 5 * 360f - index * sector)
            animator.duration = SPIN_MILLIS
            animator.addListener(BigSpinAnimatorListener(this, won))
            animator.start()
        } else {
            wheelView?.invalidate()
        }
    }

    /** The prize at [index] of this wheel with the count a play reply gave for it; null off the wheel. */
    fun prizeWon(index: Int, winCount: Int): BigSpinPrizeEntity? = prizes.getOrNull(index)?.copy(winCount = winCount)

    fun setSpinData(list: List<BigSpinPrizeEntity>) {
        prizes = list
        wheelView?.invalidate()
    }

    /** The start button's text, the spins left (GO while [tip] is empty), at [sizeSp] (the dialog's binding). */
    fun setSpinTip(tip: String?, sizeSp: Float?) {
        (spinView as TextView).text = if (tip.isNullOrEmpty()) "GO" else tip
        sizeSp?.let { (spinView as TextView).textSize = it }
    }

    fun setViewOnClickListener(listener: OnSpinFinishListener) {
        spinListener = listener
    }
}
