package androidx.fragment.app;

import app.moneyout.BindCardValidateCallback;

/**
 * The app's own UI-thread steps that R8 merged into one Runnable; kind selects the step and the
 * types the fields are cast to.
 */
public final class h_2 implements Runnable {
    public final Object a;
    public final int kind;
    public final Object b;
    public final Object c;

    public h_2(Object a, int kind, Object b, Object c) {
        this.a = a;
        this.kind = kind;
        this.b = b;
        this.c = c;
    }

    @Override
    public void run() {
        switch (kind) {
            case 8: {
                // The bind-card device check passed: send the SMS code with its token.
                BindCardValidateCallback callback = (BindCardValidateCallback) a;
                callback.activity.sendSmsCode((String) c);
                return;
            }
            default:
                throw new IllegalStateException("h_2 kind " + kind);
        }
    }
}
