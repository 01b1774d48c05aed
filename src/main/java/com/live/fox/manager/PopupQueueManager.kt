package com.live.fox.manager

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

/**
 * Shows the main screen's start-up popups one after another: a popup added while another is up
 * waits, and the next one shows when the one on screen has closed. A step that has no popup is
 * skipped.
 */
class PopupQueueManager(private val activity: FragmentActivity) {
    private val pending = ArrayDeque<Pair<DialogFragment, String>>()
    private var showing: DialogFragment? = null

    init {
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(
            object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
                    if (f === showing) {
                        showing = null
                        showNext()
                    }
                }
            }, false
        )
    }

    fun addDialog(dialog: DialogFragment, tag: String) {
        pending.addLast(dialog to tag)
        if (showing == null) showNext()
    }

    /** This step shows nothing: the queue moves on if nothing is on screen. */
    fun skip() {
        if (showing == null) showNext()
    }

    /** Shows the next waiting popup, if any and if the screen can still show one. */
    fun showNext() {
        val fm = activity.supportFragmentManager
        if (showing != null || activity.isFinishing || fm.isStateSaved) return
        val (dialog, tag) = pending.removeFirstOrNull() ?: return
        showing = dialog
        dialog.show(fm, tag)
    }
}
