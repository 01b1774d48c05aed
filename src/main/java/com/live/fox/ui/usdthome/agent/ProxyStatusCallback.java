/*
 * Decides what follows the apply tap in AgentFragment from the proxy status reply. With code 0 and
 * status 0 it shows a MessageConfirmDialog. With any other status it either asks for a phone
 * through a ConfirmDialog or, when a phone is set, opens PhoneActivity and closes the host
 * activity. Replies with a non-zero code get no response.
 */
package com.live.fox.ui.usdthome.agent;

import android.content.Intent;

import com.live.fox.R;
import com.live.fox.common.JsonCallback;
import com.live.fox.manager.UserManager;
import com.live.fox.ui.live.MultiCallbackHandler;
import com.live.fox.ui.usdthome.cp.ConfirmDialog;

public final class ProxyStatusCallback extends JsonCallback<Integer> {
    public final AgentFragment fragment;

    public ProxyStatusCallback(AgentFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(int i, String str, Integer obj) {
        AgentFragment agentFragment = fragment;
        Integer status = (Integer) obj;
        if (i == 0) {
            // Status 0 equals AgentFragment.STATUS_UNAPPLIED; the return stops the phone check
            // from running after the dialog is shown.
            if (status == 0) {
                MessageConfirmDialog dialog = new MessageConfirmDialog(
                        agentFragment.activity,
                        agentFragment.getResources().getString(R.string.setting_tip),
                        agentFragment.getResources().getString(R.string.dailidessssshenqing)
                );
                dialog.confirmListener = new MultiCallbackHandler(dialog, 14);
                dialog.show();
                return;
            }

            // An empty phone string leads to the ConfirmDialog, whose listener receives the
            // fragment and the dialog.
            if (UserManager.getInstance().getUser().getPhone().equals("")) {
                ConfirmDialog dialog = new ConfirmDialog(
                        agentFragment.activity,
                        agentFragment.getResources().getString(R.string.wanshanxinxi),
                        agentFragment.getResources().getString(R.string.bdphhoonnee)
                );
                dialog.listener = new com.google.android.datatransport.runtime.scheduling.jobscheduling.b_2(18, agentFragment, dialog);
                dialog.show();
            } else {
                Intent intent = new Intent(agentFragment.activity, PhoneActivity.class);
                // isdaili true and type 2 are passed to PhoneActivity as extras, and the host
                // activity is finished after the new screen starts.
                intent.putExtra("isdaili", true);
                intent.putExtra("type", 2);
                agentFragment.startActivity(intent);
                agentFragment.activity.finish();
            }
        }
    }
}
