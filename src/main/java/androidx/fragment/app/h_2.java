package androidx.fragment.app;

import android.view.View;
import android.view.animation.Animation;

import app.moneyout.BindCardValidateCallback;
import live.kotlin.code.widget.NoticeMarqueeView;

/**
 * The app's own runnables, one class for several owners; kind picks the owner and what it runs.
 * kind 9 (GiftEffectFragment): a gift row leaves; its own out animation (second) starts on the UI
 * thread and the fragment's listener removes the row and its luck overlay when it ends.
 * kind 8 (BindCardValidateCallback): the device check passed; the bind-card screen sends the SMS
 * code with the check's token (second).
 * kind 10 (PiaopingNoticeFragment): the notice's views are set; the marquee (target) plays the
 * built text (first) or the notice's own (second).
 */
public final class h_2 implements Runnable {
    private final Object target;
    private final int kind;
    private final Object first;
    private final Object second;

    public h_2(Object target, int kind, Object first, Object second) {
        this.target = target;
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        switch (kind) {
            case 8: {
                BindCardValidateCallback callback = (BindCardValidateCallback) target;
                callback.activity.sendSmsCode((String) second);
                break;
            }
            case 9: {
                View giftView = (View) first;
                giftView.startAnimation((Animation) second);
                break;
            }
            case 10:
                ((NoticeMarqueeView) target).play((CharSequence) first, (String) second);
                break;
            default:
                break;
        }
    }
}
