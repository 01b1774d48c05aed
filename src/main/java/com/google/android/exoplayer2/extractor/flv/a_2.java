/*
 * One object implements five listener interfaces and chooses what each callback does from the kind
 * fixed at construction. The kind only picks a switch branch: every branch of both onButtonClick
 * methods ends by dismissing the dialog it was handed, and onTimeSelect and customLayout only read
 * a static value and return. onGoogleAdIdRead ignores the kind and stores the ad id under
 * "adjust_gps_adid" in the cache store got with the name "google".
 */
package com.google.android.exoplayer2.extractor.flv;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.adjust.sdk.OnDeviceIdsRead;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.live.fox.LoginModeSelActivity;
import com.live.fox.common.CommonApp;
import com.live.fox.common.DialogRegistry;
import com.live.fox.ui.dialog.ConfirmDialog;
import com.live.fox.ui.dialog.TipDialog;
import com.live.fox.ui.login.LoginByPhoneFragment;
import com.live.fox.ui.mine.activity.RechargeNewActivity;
import com.live.fox.ui.usdthome.agent.XiajiDailiActivity;
import com.live.fox.utils.CacheStore;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;

public final class a_2 implements TipDialog.ButtonClickListener, ConfirmDialog.ConfirmDialogListener,
        OnDeviceIdsRead,
        OnTimeSelectListener, CustomListener {
    // Selects which of the merged implementations runs.
    public final int a;

    /**
     * The kind is final, so an instance keeps one behavior for its whole life; a value with no
     * case of its own falls to each switch's default branch.
     */
    public a_2(int kind) {
        this.a = kind;
    }

    @Override
    public final void onTimeSelect(Date date, View v) {
        // Kind 26 and the default do the same thing, so the selected date and view are never acted
        // on.
        switch (this.a) {
        case 26:
            int state = XiajiDailiActivity.INITIAL_STATE;
            return;
        default:
            int fallbackState = XiajiDailiActivity.INITIAL_STATE;
            return;
        }
    }

    @Override
    public final void customLayout(View v) {
        // Kind 25 and the default match here too; the view passed in is left untouched.
        switch (this.a) {
        case 25:
            int state = XiajiDailiActivity.INITIAL_STATE;
            return;
        default:
            int fallbackState = XiajiDailiActivity.INITIAL_STATE;
            return;
        }
    }

    @Override
    public final void onButtonClick(View view, TipDialog tipDialog) {
        // Kinds 13, 15, 17 and 19 to 24 have cases, but all of them and the default close the
        // dialog; the kind only decides which static value is read first, e.g. kind 21 reads the
        // phone login type, while kind 99 goes straight to dismiss.
        switch (this.a) {
        case 13:
            int flag = LoginModeSelActivity.NO_FLAG;
            tipDialog.dismiss();
            return;
        case 15:
            ArrayList<DialogFragment> arrayList = DialogRegistry.entries;
            tipDialog.dismiss();
            return;
        case 17:
            tipDialog.dismiss();
            return;
        case 19:
            tipDialog.dismiss();
            return;
        case 20:
            tipDialog.dismiss();
            return;
        case 21:
            int type = LoginByPhoneFragment.Companion.getTYPE_PHONE();
            tipDialog.dismiss();
            return;
        case 22:
            tipDialog.dismiss();
            return;
        case 23:
            int state = RechargeNewActivity.INITIAL_STATE;
            tipDialog.dismiss();
            return;
        case 24:
            int initialState = RechargeNewActivity.INITIAL_STATE;
            tipDialog.dismiss();
            return;
        default:
            tipDialog.dismiss();
            return;
        }
    }

    /**
     * kind 20 (DeductPayCallback's "balance too low" dialog): its cancel button closes the dialog.
     */
    @Override
    public final void onButtonClick(View view, ConfirmDialog confirmDialog) {
        // The default does the same as kind 20, so any kind closes the confirm dialog.
        switch (this.a) {
        case 20:
            confirmDialog.dismiss();
            return;
        default:
            confirmDialog.dismiss();
            return;
        }
    }

    @Override // com.adjust.sdk.OnDeviceIdsRead
    public final void onGoogleAdIdRead(String adId) {
        WeakReference<Activity> weakReference = CommonApp.currentActivity;
        // The id is stored whatever kind the instance has, and the value passed in goes to put as
        // it is.
        CacheStore.getInstance("google").put("adjust_gps_adid", adId);
    }
}
