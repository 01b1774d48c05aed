package com.chad.library.adapter.base;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.live.fox.ui.dialog.ConfirmDialog;
import com.live.fox.utils.ToastUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import live.kotlin.code.entity.ThaiDetail;
import live.kotlin.code.entity.WalletModel;
import live.kotlin.code.ui.wallet.WalletAdapter;

/**
 * Click handler of the app's list rows, one kind per row action. Kind 16 (ThaiBetDetailsActivity):
 * copies the row's value (the order number) to the clipboard. Kind 5 (MyNoble2Activity, with its
 * buy-noble dialog): closes the dialog and opens the noble grades, where a noble is bought. Kind 21
 * (WalletAdapter): a third-party wallet row's Transfer button goes to the adapter's onTriPartyClick
 * with the row's wallet and the button's id.
 */
public final class a_2 implements View.OnClickListener {
    private final int kind;
    private final Object item;
    private final Object holder;

    public a_2(int kind, Object item, Object holder) {
        this.kind = kind;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 5: {
                ((ConfirmDialog) holder).dismiss();
                Context context = (Context) item;
                // Named by class name: this handler is built before the noble screens are.
                context.startActivity(new Intent().setClassName(context, "com.live.fox.ui.mine.activity.noble.NobleActivity"));
                break;
            }
            case 21: {
                Function2<WalletModel.TriPartyWallet, Integer, Unit> callback = ((WalletAdapter) item).getOnTriPartyClick();
                if (callback != null) {
                    callback.invoke((WalletModel.TriPartyWallet) holder, v.getId());
                }
                break;
            }
            default: {
                Context context = ((RecyclerView.ViewHolder) holder).itemView.getContext();
                String text = ((ThaiDetail) item).getDetail();
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                if (clipboard != null) {
                    clipboard.setPrimaryClip(ClipData.newPlainText("order", text));
                    ToastUtils.show(context.getString(com.live.bw.R.string.thai_copied));
                }
                break;
            }
        }
    }
}
