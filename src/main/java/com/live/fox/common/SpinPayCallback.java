package com.live.fox.common;

import live.kotlin.code.dialog.SpinPayDialog;

/**
 * What a spin view's pay listener does: start a spin it has left, or, after the pay dialog's
 * confirm, pay for one.
 */
public interface SpinPayCallback extends SpinPayDialog.SpinPayListener {

    /** The user confirmed paying for a spin in the pay dialog. */
    void onConfirm();

    /** The view has spins left; the spin starts at once. */
    void startSpin();
}
