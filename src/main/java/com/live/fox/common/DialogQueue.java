package com.live.fox.common;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the start-up notice dialogs one at a time once their loads are done. Each slot holds a
 * dialog ({@link #dialogs}), the tag it is shown under ({@link #texts}) and what it was made from
 * ({@link #pending}); a dialog's dismissal frees its slot and shows the next (see
 * DismissNotifyDialog.onDismiss).
 */
public abstract class DialogQueue {
    public DismissNotifyDialog[] dialogs;
    public String[] texts;
    public Object[] pending;
    public AppCompatActivity activity;
    public int finishedCount;
    /** A dialog of the queue is on screen. */
    public boolean showing;
    /** The dialog shown last; null once every slot is empty. */
    public DismissNotifyDialog current;

    /** One of the loads the queue waits on has finished. */
    public abstract void onLoadFinished();

    /** Every load has finished: the first dialog shows. */
    public void onAllLoaded() {
        showNext();
    }

    /** Shows the dialog of the first occupied slot, unless one is on screen already. */
    public void showNext() {
        if (showing || dialogs == null || activity == null || activity.isFinishing()) {
            return;
        }
        for (int i = 0; i < dialogs.length; i++) {
            DismissNotifyDialog dialog = dialogs[i];
            if (dialog != null) {
                showing = true;
                current = dialog;
                dialog.setOnDismissListener(new androidx.fragment.app.c_2(0, this, dialog));
                dialog.show(activity.getSupportFragmentManager(), texts != null ? texts[i] : null);
                return;
            }
        }
    }
}
