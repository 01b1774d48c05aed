/*
 * Holds the texts, size, gravity and callbacks for a dialog and makes the plain fields Parcelable.
 * writeToParcel and createFromParcel must keep the same field order, and the callbacks, views and
 * icons in ButtonState are not parcelled at all. Default button texts come from string resources,
 * or are empty when no app context is available. The Params constructor copies Params' default
 * texts and gravity plus three of its callbacks.
 */
package live.kotlin.code.dialog

import com.live.fox.utils.AppContextHolder
import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import android.view.Gravity
import android.view.View
import com.live.bw.R

class DialogBuilder() : Parcelable {

    var title: String? = null
    var content: String? = null
    var cancelable: Boolean = true

    var leftButtonText: String = defaultCancelText()
    var rightButtonText: String = defaultOkText()

    var width: Int = 0
    var height: Int = 0
    var margin: Int = 0
    var gravity: Int = Gravity.CENTER

    var extra: String? = null

    // 回调函数
    val callbacks = ButtonState()

    // 按钮状态内部类
    class ButtonState {
        // None of these fields are written to the parcel, so a DialogBuilder restored from a
        // Parcel has every one of them null.
        var leftButtonCallback: BaseBindingDialog.ViewClickListener? = null
        var rightButtonCallback: BaseBindingDialog.ViewClickListener? = null
        var customBankSelectCallBack: BaseBindingDialog.ViewClickListener? = null
        var customView: View? = null
        var contentView: View? = null
        var icon: Drawable? = null
        var leftIcon: Drawable? = null
        var rightIcon: Drawable? = null

        // Named apart from the property setter, which has the same JVM signature.
        @JvmName("assignLeftButtonCallback")
        fun setLeftButtonCallback(callback: BaseBindingDialog.ViewClickListener?) {
            leftButtonCallback = callback
        }

        // Named apart from the property setter, which has the same JVM signature.
        @JvmName("assignRightButtonCallback")
        fun setRightButtonCallback(callback: BaseBindingDialog.ViewClickListener?) {
            rightButtonCallback = callback
        }

        // Named apart from the property setter, which has the same JVM signature.
        @JvmName("assignCustomBankSelectCallBack")
        fun setCustomBankSelectCallBack(callback: BaseBindingDialog.ViewClickListener?) {
            customBankSelectCallBack = callback
        }
    }

    // Parcelable实现
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(content)
        // Booleans travel as ints: true is written as 1 and read back as any non-zero value.
        dest.writeInt(if (cancelable) 1 else 0)
        // Both button texts are non-null here, which the !! reads in createFromParcel depend on.
        dest.writeString(leftButtonText)
        dest.writeString(rightButtonText)
        dest.writeInt(width)
        dest.writeInt(height)
        dest.writeInt(margin)
        dest.writeInt(gravity)
        dest.writeString(extra)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int = 0

    /**
     * Naming the companion CREATOR exposes the static CREATOR field that Parcelable requires.
     */
    companion object CREATOR : Parcelable.Creator<DialogBuilder> {
        override fun createFromParcel(parcel: Parcel): DialogBuilder {
            // Arguments are read in exactly the order writeToParcel wrote them; reordering either
            // side mixes up fields of the same type.
            return DialogBuilder(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DialogBuilder?> = arrayOfNulls<DialogBuilder>(size)

        private fun defaultCancelText() =
            AppContextHolder.getAppContext()?.getString(R.string.cancel) ?: ""

        private fun defaultOkText() =
            AppContextHolder.getAppContext()?.getString(R.string.basedialog_ok) ?: ""
    }

    /**
     * Delegates to the primary constructor first, so the default texts are resolved and then
     * overwritten by these arguments.
     */
    constructor(
        title: String?,
        content: String?,
        cancelable: Boolean,
        leftButtonText: String,
        rightButtonText: String,
        width: Int,
        height: Int,
        margin: Int,
        gravity: Int,
        extra: String?
    ) : this() {
        this.title = title
        this.content = content
        this.cancelable = cancelable
        this.leftButtonText = leftButtonText
        this.rightButtonText = rightButtonText
        this.width = width
        this.height = height
        this.margin = margin
        this.gravity = gravity
        this.extra = extra
    }


    class Params {
        /**
         * These are vals fixed at their defaults, so a builder made from Params always gets the
         * resource texts and centre gravity.
         */
        val leftText: String = defaultCancelText()
        val rightText: String = defaultOkText()
        val gravity: Int = Gravity.CENTER
        var leftButtonCallback: BaseBindingDialog.ViewClickListener? = null
        var rightButtonCallback: BaseBindingDialog.ViewClickListener? = null
        var customButtonCallback: BaseBindingDialog.ViewClickListener? = null
        var customBankSelectCallBack: BaseBindingDialog.ViewClickListener? = null

        private fun defaultCancelText() =
            AppContextHolder.getAppContext()?.getString(R.string.cancel) ?: ""

        private fun defaultOkText() =
            AppContextHolder.getAppContext()?.getString(R.string.basedialog_ok) ?: ""
    }

    constructor(params: Params) : this() {
        leftButtonText = params.leftText
        rightButtonText = params.rightText
        gravity = params.gravity
        callbacks.setLeftButtonCallback(params.leftButtonCallback)
        callbacks.setRightButtonCallback(params.rightButtonCallback)
        callbacks.setCustomBankSelectCallBack(params.customBankSelectCallBack)
    }
}
