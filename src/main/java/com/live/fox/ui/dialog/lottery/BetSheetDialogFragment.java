package com.live.fox.ui.dialog.lottery;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.live.fox.data.entity.LotteryBetEntity;

import base.BaseDialogFragment;

/**
 * Base of the in-room bet sheets (fish-shrimp-crab, HN, minute games, cart, bet confirmation): a
 * dialog without title at the bottom of the screen, full width, closed by a tap outside, on the bet
 * entity its arguments carry under "entity".
 */
public abstract class BetSheetDialogFragment extends BaseDialogFragment {

    public LotteryBetEntity entity;

    /** The arguments of a sheet on entity; a sheet adds its own to them. */
    public static Bundle entityArgs(LotteryBetEntity entity) {
        Bundle args = new Bundle();
        args.putParcelable("entity", entity);
        return args;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            entity = getArguments().getParcelable("entity");
        }
    }
}
