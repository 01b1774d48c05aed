package com.google.android.material.chip;

import android.widget.CompoundButton;

import java.util.ArrayList;

import live.kotlin.code.entity.WalletModel;
import live.kotlin.code.ui.wallet.WalletAdapter;

/**
 * The app's own checked-change listeners, one class for several owners; kind picks the owner.
 * kind 1 (WalletAdapter): the fold switch. Checked shows every row; unchecked shows the first nine
 * and the switch itself, as the wallet list starts.
 */
public final class a_2 implements CompoundButton.OnCheckedChangeListener {
    private final Object target;
    private final int kind;

    public a_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (kind) {
            case 1: {
                WalletAdapter adapter = (WalletAdapter) target;
                ArrayList<WalletModel> all = adapter.getExtraItems();
                if (all.isEmpty()) {
                    break;
                }
                WalletModel last = all.get(all.size() - 1);
                if (last instanceof WalletModel.SingleFun) {
                    ((WalletModel.SingleFun) last).setFold(isChecked);
                }
                ArrayList<WalletModel> shown = adapter.getItems();
                shown.clear();
                if (isChecked || all.size() <= 10) {
                    shown.addAll(all);
                } else {
                    shown.addAll(all.subList(0, 9));
                    shown.add(last);
                }
                buttonView.post(adapter::notifyDataSetChanged);
                break;
            }
            default:
                break;
        }
    }
}
