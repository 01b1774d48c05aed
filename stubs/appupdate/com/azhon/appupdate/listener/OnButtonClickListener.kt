// Stand-in for AppUpdate (azhon, not served on Maven Central): the update dialog's button
// listener, written from its caller in this app.
package com.azhon.appupdate.listener

fun interface OnButtonClickListener {
    /** [id] is [UPDATE] or [CANCEL]. */
    fun onButtonClick(id: Int)

    companion object {
        const val UPDATE = 0
        const val CANCEL = 1
    }
}
