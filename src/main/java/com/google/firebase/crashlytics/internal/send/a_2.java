package com.google.firebase.crashlytics.internal.send;

import android.view.View;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.live.fox.ui.dialog.ConfirmDialog;
import com.live.fox.ui.dialog.TipDialog;

import java.util.Date;

/**
 * The app's own dialog-button listeners that R8 merged into one class; kind selects the step.
 * The kinds here are the cancel buttons of the recharge and noble confirmations, of the
 * link-mic payment's insufficient-balance dialog, the link-mic end-seat confirmation and the
 * go-live certification offer; and the sub-agent screen's inline date pickers,
 * whose choices arrive through their change listeners, so their select and layout hooks do nothing.
 */
public final class a_2 implements ConfirmDialog.ConfirmDialogListener, TipDialog.ButtonClickListener, OnTimeSelectListener, CustomListener {
    public final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void onButtonClick(View view, ConfirmDialog dialog) {
        switch (kind) {
            case 3: // live-room game: staying in the game
            case 4: // link-mic seat: not ending the user's link-mic
            case 10: // link-mic payment: balance too low, not recharging now
            case 14: // recharge: no bank card bound yet
            case 15: // recharge: online product confirmation
            case 16: // recharge: scratch card confirmation
            case 18: // noble (MyNoble2Activity): renew confirmation
            case 19: // noble (MyNoble2Activity): upgrade confirmation
            case 20: // noble (MyNobleActivity): renew confirmation
            case 21: // noble (MyNobleActivity): upgrade confirmation
            case 27: // main screen: the go-live certification offer declined
                dialog.dismiss();
                return;
            default:
                throw new IllegalStateException("a_2 kind " + kind);
        }
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        switch (kind) {
            case 25: // sub-agents, second tab: end-date picker
                return;
            default:
                throw new IllegalStateException("a_2 kind " + kind);
        }
    }

    @Override
    public void customLayout(View v) {
        switch (kind) {
            case 24: // sub-agents, first tab: end-date picker
            case 26: // sub-agents, second tab: start-date picker
                return;
            default:
                throw new IllegalStateException("a_2 kind " + kind);
        }
    }

    @Override
    public void onButtonClick(View view, TipDialog dialog) {
        switch (kind) {
            case 6: // PK anchor list: "go to this anchor?" cancelled
                dialog.dismiss();
                return;
            default:
                throw new IllegalStateException("a_2 kind " + kind);
        }
    }
}
