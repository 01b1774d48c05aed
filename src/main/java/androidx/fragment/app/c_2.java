package androidx.fragment.app;

import com.live.fox.common.DismissNotifyDialog;
import com.live.fox.ui.usdthome.cp.ConfirmDialog;
import com.live.fox.ui.usdthome.cp.LotteryBetActivity;

/**
 * The app's own listeners, one class for several owners; kind picks the owner.
 * kind 0 (DialogQueue): a queued start-up dialog was dismissed; b is the queue, c the dialog
 * (DismissNotifyDialog.onDismiss reads them and shows the next one).
 * kind 19 (LotteryBetActivity): clearing the last bet in the bet list was confirmed; b is the bet
 * screen, c the confirm dialog.
 */
public final class c_2 implements DismissNotifyDialog.OnDismissListener, ConfirmDialog.ConfirmListener {
    public final int a;
    public final Object b;
    public final Object c;

    public c_2(int kind, Object b, Object c) {
        this.a = kind;
        this.b = b;
        this.c = c;
    }

    @Override
    public void OnListener() {
        switch (a) {
            case 19: {
                // Every pick is unchecked, so the list empties and the bet window closes.
                ((ConfirmDialog) c).dismiss();
                LotteryBetActivity activity = (LotteryBetActivity) b;
                activity.resetSelections();
                if (activity.getBetWindow() != null) {
                    activity.getBetWindow().dismiss();
                }
                break;
            }
            default:
                throw new IllegalStateException("c_2 kind " + a);
        }
    }
}
