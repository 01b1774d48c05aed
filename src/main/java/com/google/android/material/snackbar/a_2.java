package com.google.android.material.snackbar;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.live.fox.ui.usdthome.agent.ImageSaver;
import com.live.fox.ui.usdthome.agent.TuiGuangToolActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import live.kotlin.code.entity.WalletModel;
import live.kotlin.code.ui.wallet.WalletAdapter;

/**
 * The app's own click listeners, one class for several owners; kind picks the owner and what a
 * click does. kind 20 (WalletAdapter): a third-party wallet row's refresh button goes to the
 * adapter's onTriPartyClick with the row's wallet and the button's id. kind 7
 * (TuiGuangToolActivity): the QR dialog's download button saves the QR panel to the gallery.
 * kind 2 (HistoryHnAdapter): a Hanoi draw row's tap opens or folds its lower prizes (first).
 */
public final class a_2 implements View.OnClickListener {
    private final int kind;
    private final Object first;
    private final Object second;

    public a_2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 20: {
                Function2<WalletModel.TriPartyWallet, Integer, Unit> callback =
                        ((WalletAdapter) first).getOnTriPartyClick();
                if (callback != null) {
                    callback.invoke((WalletModel.TriPartyWallet) second, v.getId());
                }
                break;
            }
            case 7: {
                // Promotion QR dialog (TuiGuangToolActivity): the download button saves the QR
                // panel (second) as a picture in the gallery.
                View panel = (View) second;
                Bitmap bitmap = Bitmap.createBitmap(panel.getWidth(), panel.getHeight(), Bitmap.Config.ARGB_8888);
                panel.draw(new Canvas(bitmap));
                ImageSaver.saveInBackground((TuiGuangToolActivity) first, bitmap);
                break;
            }
            case 2: {
                View lower = (View) first;
                lower.setVisibility(lower.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            }
            default:
                break;
        }
    }
}
