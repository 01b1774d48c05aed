package com.live.fox.common;

import android.app.Dialog;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import lottery.LotteryModel;

/**
 * Presenter of the room's lottery dialogs: a LotteryModel fetches the draws, and the dialog (its
 * view, a LotteryDataListener) gets them through RefreshCallback.
 */
public final class LotteryPresenter extends ModelViewHolder {

    public LotteryPresenter() {
        model = new LotteryModel();
    }

    /** A bottom sheet over the room: full width, no title, closed by a touch outside. */
    public void initDialog(Dialog dialog) {
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
    }
}
