/*
 * When the wheel animation ends, reports the prizes and the view's spinFlag to spinListener, and
 * posts a UiRunnable built with the view and 7 on wheelView one second later; the other callbacks
 * do nothing.
 */
package live.kotlin.code.widget

import android.animation.Animator
import com.live.fox.ui.mine.activity.UiRunnable
import live.kotlin.code.entity.BigSpinPrizeEntity

class BigSpinAnimatorListener(
    private val spinView: BigSpinView,
    private val prizes: List<BigSpinPrizeEntity>
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {
        spinView.wheelView?.postDelayed(UiRunnable(spinView, 7), 1000)
        spinView.spinListener?.onSpinEnd(prizes, spinView.spinFlag)
    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationRepeat(animation: Animator) {

    }
}
