/*
 * Ties a GameDialog to the GameUrlCallback that opened it; the dismiss callbacks reach the
 * fragment and the dialog through it.
 */
package com.live.fox.common;

import com.live.fox.ui.dialog.GameDialog;

public final class WebGameDismissListener implements GameDialog.GameListener {

    public final GameUrlCallback owner;
    public final GameDialog dialog;

    public WebGameDismissListener(GameUrlCallback owner, GameDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

}
