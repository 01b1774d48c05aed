/*
 * Handles update-dialog clicks for a CommonMainNew. A click with which 1 clears
 * GlobalFlags.updateDialogShowing and advances the activity's popup queue, and every click is
 * logged with its which value.
 */
package live.kotlin.code.ui.main

import collection.GlobalFlags
import com.apkfuns.logutils.LogUtils
import tools.RequestFactory
import update.UpdateClickListener

class UpdateClickHandler(private val mainActivity: CommonMainNew) : UpdateClickListener {
    override fun onUpdateDialogClick(which: Int) {
        if (which == 1) {
            val updateAvailable = GlobalFlags.updateAvailable
            GlobalFlags.updateDialogShowing = false
            mainActivity.dialogQueue?.showNext()
        }
        LogUtils.d(RequestFactory.concat(
            "更新弹框点击按钮====",
            which
        ), *emptyArray<Any>())
    }
}
