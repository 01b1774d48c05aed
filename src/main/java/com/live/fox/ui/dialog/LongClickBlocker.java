/*
 * Returning true marks every long click as handled, so the view runs no further long-press
 * behavior.
 */
package com.live.fox.ui.dialog;

import android.view.View;

public final class LongClickBlocker implements View.OnLongClickListener {

    @Override
    public final boolean onLongClick(View v) {
        return true;
    }
}
