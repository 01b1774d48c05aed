package androidx.fragment.app;

import com.live.fox.common.DismissNotifyDialog;

/**
 * The app's own listeners, one class for several owners; kind picks the owner.
 * kind 0 (DialogQueue): a queued start-up dialog was dismissed; b is the queue, c the dialog
 * (DismissNotifyDialog.onDismiss reads them and shows the next one).
 */
public final class c_2 implements DismissNotifyDialog.OnDismissListener {
    public final int a;
    public final Object b;
    public final Object c;

    public c_2(int kind, Object b, Object c) {
        this.a = kind;
        this.b = b;
        this.c = c;
    }
}
