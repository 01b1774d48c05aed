/*
 * Dialog base that hands its dismissal to a dialog queue. The dismiss listener is an object whose
 * fields b and c hold the queue and the dismissed dialog. On dismiss the queue's showing flag is
 * cleared and that dialog's slot is freed. current is dropped once no slot holds a dialog, and
 * showNext then picks what comes next. show commits with state loss allowed and swallows
 * IllegalStateException.
 */
package com.live.fox.common;

import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.live.fox.manager.DoubleLoadManager;
import com.live.fox.ui.dialog.LoadingDialog;
import com.live.fox.ui.dialog.PromptDialog;
import com.live.fox.ui.dialog.notice.NoticeDialog;
import dialogs.FirstDepositDialog;

public class DismissNotifyDialog extends DialogFragment {
    public LoadingDialog dialogHost;
    public DismissNotifyDialog.OnDismissListener dismissListener;

    @Override
    public final void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        DismissNotifyDialog.OnDismissListener listener = dismissListener;
        if (listener != null) {
            androidx.fragment.app.c_2 callback = (androidx.fragment.app.c_2) listener;
            DialogQueue owner = (DialogQueue) callback.b;
            DismissNotifyDialog dismissed = (DismissNotifyDialog) callback.c;
            owner.showing = false;
            // The queue must be a DoubleLoadManager for this cast to hold.
            DialogQueue queue = (DoubleLoadManager) owner;
            // free the slot that the dismissed dialog occupied
            if (dismissed != null) {
                // Notice and prompt dialogs use slot 0 and first-deposit dialogs slot 1; any other
                // type frees no slot.
                if (!(dismissed instanceof NoticeDialog) && !(dismissed instanceof PromptDialog)) {
                    if (dismissed instanceof FirstDepositDialog) {
                        queue.dialogs[1] = null;
                        queue.pending[1] = null;
                    }
                } else {
                    queue.dialogs[0] = null;
                    queue.pending[0] = null;
                }
            }
            boolean hasQueued = false;
            // Stops at the first occupied slot: with slots [null, first deposit] hasQueued is true
            // and current is kept.
            for (DismissNotifyDialog queued : queue.dialogs) {
                hasQueued = queued != null;
                if (hasQueued) {
                    break;
                }
            }
            if (!hasQueued) {
                queue.current = null;
            }
            owner.showNext();
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            manager.beginTransaction().add(this, tag).commitAllowingStateLoss();
        } catch (IllegalStateException e) {
            e.getStackTrace();
        }
    }

    public void setOnDismissListener(DismissNotifyDialog.OnDismissListener listener) {
        this.dismissListener = listener;
    }

    public interface OnDismissListener {
    }
}
