package com.live.fox.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.click.ClickDispatcher
import com.lbz.mmzb.R
import com.live.fox.manager.PopupQueueManager
import com.live.fox.utils.CacheStore
import live.kotlin.code.ui.main.CommonMainNew

/**
 * Asks the user to turn notifications on: "open settings" goes to the app's notification
 * settings. It is shown once; when it closes, the main screen's start-up popups follow.
 */
class NotificationPermissionDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_notification_permission, container, false)
        CacheStore.getInstance().put("notification is showed", true)
        view.findViewById<View>(R.id.notification_open).setOnClickListener(ClickDispatcher(this, 17))
        view.findViewById<View>(R.id.notification_close).setOnClickListener { dismiss() }
        return view
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val main = activity as? CommonMainNew ?: return
        if (main.dialogQueue == null && !main.isFinishing) {
            main.dialogQueue = PopupQueueManager(main)
            main.onContentReady()
        }
    }
}
