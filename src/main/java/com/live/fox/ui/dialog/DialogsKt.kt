/*
 * Builds and shows ConfirmDialog instances in fixed setups: a one-button message, and two-button
 * dialogs whose labels fall back to the app's cancel and confirm strings when StringUtils.isEmpty
 * reports the given text empty. Every helper shows the dialog before calling setCancelable(false),
 * so once shown the back key does not dismiss it. Closing is left to the button listeners.
 */
@file:JvmName("DialogsKt")

package com.live.fox.ui.dialog

import android.app.Activity
import android.widget.FrameLayout
import app.image.ImageDecoder2
import com.live.fox.R
import com.live.fox.ui.dialog.ConfirmDialog.ConfirmDialogListener
import com.live.fox.utils.StringUtils

fun showMessageDialog(mContext: Activity, title: String?, listener: ConfirmDialogListener?) {
    val dialog = ConfirmDialog(mContext)

    val marginH: Int? = 10
    var marginLeft: Int = ImageDecoder2.dpToPx(marginH)
    var marginRight: Int = ImageDecoder2.dpToPx(marginH)
    // The values -1 and -2 are MATCH_PARENT and WRAP_CONTENT. The root spans the width, with 10 dp
    // run through ImageDecoder2.dpToPx as the margin on each side.
    with (FrameLayout.LayoutParams(-1, -2)) {
        setMargins(marginLeft, 0, marginRight, 0)
        dialog.rootLayout.layoutParams = this
    }

    dialog.setCanceledOnTouchOutside(false)
    dialog.showTitle(title)
    val okTxt = if(StringUtils.isEmpty("Ok")) mContext.getString(R.string.confirm) else "Ok"
    dialog.showFirstButton(okTxt, listener)
    dialog.show()
    dialog.setCancelable(false)
}

fun showTwoButtonDialog(
    mContext: Activity, title: String?,
    firstListener: ConfirmDialogListener?, secondListener: ConfirmDialogListener?
): ConfirmDialog {
    // Returns the dialog so the caller can keep it. Outside taps do not cancel it, and isVertical
    // is false.
    return showCustomDialog(mContext, title, "", "", firstListener, secondListener, false, false)
}

fun showCustomDialog(
    mContext: Activity, title: String?, firstBtText: String?,
    secondBtText: String?, firstListener: ConfirmDialogListener?, secondListener: ConfirmDialogListener?,
    touchOut: Boolean, isVertical: Boolean
): ConfirmDialog {
    // touchOut only controls taps outside the dialog. The later setCancelable(false) still blocks
    // the back key.
    val dialog = ConfirmDialog(mContext, isVertical)
    dialog.setCanceledOnTouchOutside(touchOut)
    dialog.showTitle(title)
    val firstBtTxt = if (StringUtils.isEmpty(firstBtText)) mContext.getString(R.string.cancel) else firstBtText
    dialog.showFirstButton(firstBtTxt, firstListener)
    val secondBtTxt = if (StringUtils.isEmpty(secondBtText)) mContext.getString(R.string.confirm) else secondBtText
    dialog.showSecondButton(secondBtTxt, secondListener)
    dialog.show()
    dialog.setCancelable(false)
    return dialog
}

fun showCancelConfirmDialog(
    mContext: Activity, title: String?, firstBtText: String?,
    secondBtText: String?, firstListener: ConfirmDialogListener?, secondListener: ConfirmDialogListener?
) {
    // Works like showCustomDialog with outside taps disabled, but it is built with the
    // one-argument constructor and the dialog is not returned.
    val dialog = ConfirmDialog(mContext)
    dialog.setCanceledOnTouchOutside(false)
    dialog.showTitle(title)
    val firstBtTxt = if (StringUtils.isEmpty(firstBtText)) mContext.getString(R.string.cancel) else firstBtText
    dialog.showFirstButton(firstBtTxt, firstListener)
    val secondBtTxt = if (StringUtils.isEmpty(secondBtText)) mContext.getString(R.string.confirm) else secondBtText
    dialog.showSecondButton(secondBtTxt, secondListener)
    dialog.show()
    dialog.setCancelable(false)
}
