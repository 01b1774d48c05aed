/*
 * Answers all four animator callbacks by doing nothing, for places where a listener object is
 * required but no reaction is needed.
 */
package live.kotlin.code.widget

import android.animation.Animator

class EmptyAnimatorListener : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {

    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationRepeat(animation: Animator) {

    }
}
