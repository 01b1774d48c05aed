/*
 * Runs one of several fixed click actions, chosen by the integer given at construction: opening
 * the noble page, exiting the process, or opening the withdrawal record screen. Screens are
 * started from the context held by AppContextHolder, and a start is skipped when that context is
 * null.
 */
package com.live.fox.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.live.fox.ui.h5.UserIndexActivity;
import com.live.fox.ui.mine.activity.noble.NobleActivity;

import live.kotlin.code.PreserveDialog;
import live.kotlin.code.ui.wallet.AgentWithdrawalNewActivity;
import live.kotlin.code.ui.wallet.WithdrawalRecord;
import live.kotlin.code.widget.StickyHeadContainer;

import app.config.AppConstants;
import com.live.fox.utils.AppContextHolder;
import app.util.ApiConfig;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * Picks the branch in onClick; values outside 0 to 3 fall to the default branch, which does
     * nothing visible.
     */
    public final int action;

    public ActionClickListener(int action) {
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                int i = AudienceDialogFragment.TAB_AUDIENCE;
                Context context = AppContextHolder.getContext();
                // The flag is set before the start, so it is already true when NobleActivity
                // opens; it is set even when the context is null and no screen starts.
                AppConstants.fullscreen = true;
                Intent intent = new Intent(context, NobleActivity.class);
                if (context != null) {
                    context.startActivity(intent);
                }
                return;
            case 1:
                int defaultCode = UserIndexActivity.DEFAULT_CODE;
                return;
            case 2:
                int defaultIndex = PreserveDialog.DEFAULT_INDEX;
                // Ends the whole process, so nothing after this call runs.
                System.exit(0);
                throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
            case 3:
                int defaultFlag = AgentWithdrawalNewActivity.DEFAULT_FLAG;
                // Quick repeated taps are ignored, so a burst of taps opens the record screen
                // once.
                if (!ApiConfig.isFastClick()) {
                    Context context2 = AppContextHolder.getContext();
                    Intent intent2 = new Intent(context2, WithdrawalRecord.class);
                    intent2.putExtra("WithdrawalRecord tag", 2);
                    if (context2 != null) {
                        context2.startActivity(intent2);
                    }
                }
                return;
            default:
                int sticky = StickyHeadContainer.DEFAULT_INDEX;
        }
    }
}
