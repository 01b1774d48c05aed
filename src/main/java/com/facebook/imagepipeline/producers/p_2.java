package com.facebook.imagepipeline.producers;

import com.live.fox.ui.dialog.AppTipDialogFragment;

/**
 * The app's own tip-dialog listeners that R8 merged into one class (not the image library's):
 * a is the kind, b and c what it works on. ContactOptionClickListener reads them: kind 1 contacts
 * an agent through QQ, kind 2 through WeChat; b is the recharge screen, c the agent.
 */
public final class p_2 implements AppTipDialogFragment.TipCallback {
    public final int a;
    public final Object b;
    public final Object c;

    public p_2(int kind, Object b, Object c) {
        this.a = kind;
        this.b = b;
        this.c = c;
    }
}
