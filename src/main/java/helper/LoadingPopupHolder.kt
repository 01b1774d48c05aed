package helper

import live.kotlin.code.widget.XmLoadingView

/** The loading popup shown while a game starts; kept to be shown again on the same screen. */
object LoadingPopupHolder {
    @JvmStatic
    var popup: XmLoadingView? = null
}
