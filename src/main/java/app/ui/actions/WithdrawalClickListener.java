/*
 * Reacts to clicks according to a mode fixed at construction. Mode 0 only reads H5Activity.state.
 * Any other mode opens the WithdrawalRecord screen from the current activity and ignores clicks
 * that come too quickly.
 */
package app.ui.actions;

import app.util.ApiConfig;

import com.live.fox.utils.AppContextHolder;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.live.fox.ui.h5.H5Activity;
import com.live.fox.ui.usdthome.agent.ProxyExchangeActivity;

import live.kotlin.code.ui.wallet.WithdrawalRecord;

public final class WithdrawalClickListener implements View.OnClickListener {
    public final int mode;

    public WithdrawalClickListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        // One listener class serves several screens; mode selects the action.
        switch (mode) {
            case 0: {
                int r = H5Activity.state;
                break;
            }
            default: {
                int i = ProxyExchangeActivity.defaultFlag;
                // The method returns here when ApiConfig.isFastClick reports a rapid repeat,
                // before any activity is looked up.
                if (ApiConfig.isFastClick()) return;

                // With no current context nothing is built or started.
                Context context = AppContextHolder.currentActivity();
                if (context == null) return;

                Intent intent = new Intent(context, WithdrawalRecord.class);
                // The record screen can read the integer 1 under the key "WithdrawalRecord tag".
                intent.putExtra("WithdrawalRecord tag", 1);
                if (context != null) {
                    context.startActivity(intent);
                }
            }
        }
    }
}
