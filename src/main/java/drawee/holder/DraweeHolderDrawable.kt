/*
 * Wraps a drawable so that its visibility changes and draws drive a controller holder. setVisible
 * records show or hide events and updates attachment. draw forces attachment when it is called
 * before the controller is attached, then paints the wrapped drawable with an optional overlay on
 * top.
 */
package drawee.holder

import android.annotation.SuppressLint
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import com.facebook.drawee.components.DraweeEventTracker
import controller.ControllerHolder
import drawable.VisibilityListener
import drawable.VisibilityReporting
import drawable.WrappingDrawable
import kotlin.jvm.internal.l_2

class DraweeHolderDrawable(drawable: Drawable) : WrappingDrawable(drawable), VisibilityReporting {

    @JvmField
    var controller: VisibilityListener? = null
    @JvmField
    var overlayDrawable: Drawable? = null

    /**
     * Acts only when visibility differs from mIsControllerVisible, so repeated calls with the same
     * value record no duplicate events; the controller must be a ControllerHolder or null, or the
     * cast throws.
     */
    override fun setVisible(visible: Boolean, restart: Boolean): Boolean {
        (controller as ControllerHolder?)?.apply {
            if (mIsControllerVisible != visible) {
                val eventLog: DraweeEventTracker.Event =
                    if (visible) DraweeEventTracker.Event.ON_DRAWABLE_SHOW else DraweeEventTracker.Event.ON_DRAWABLE_HIDE
                mEventTracker.a(eventLog)
                mIsControllerVisible = visible
                updateControllerAttachment()
            }
        }
        return super.setVisible(visible, restart)
    }

    @SuppressLint("WrongCall")
    override fun draw(canvas: Canvas) {
        if (!isVisible) {
            return
        }
        (controller as ControllerHolder?)?.apply {
            // A draw for a detached controller is logged, then the holder is marked attached and
            // visible so updateControllerAttachment can attach it before drawing.
            if (!mIsControllerAttached) {
                l_2.j1(
                    DraweeEventTracker::class.java,
                    "%x: Draw requested for a non-attached controller %x. %s",
                    System.identityHashCode(this),
                    System.identityHashCode(mController),
                    toString()
                )
                mIsHolderAttached = true
                mIsControllerVisible = true
                updateControllerAttachment()
            }
        }
        super.draw(canvas)
        // Draw the overlay on top of the drawable hierarchy.
        overlayDrawable?.apply {
            // Need to make sure the overlay's bounds are up to date.
            bounds = this@DraweeHolderDrawable.bounds
            draw(canvas)
        }
    }

    /**
     * -1 reports no intrinsic size, so the drawable takes whatever bounds its host gives it.
     */
    override fun getIntrinsicWidth(): Int {
        return -1
    }

    override fun getIntrinsicHeight(): Int {
        return -1
    }

    fun setController(controller: VisibilityListener?) {
        this.controller = controller
    }
}
