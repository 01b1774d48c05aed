/*
 * Applies the voice settings from the server to the registry fragment. When voice is on, it copies
 * the settings, shows linkMicView, updates the count, and then asks for the current voice users,
 * which LianMaiUserCallback adds one by one. When voice is off, it clears isVoiceEnabled and hides
 * the view.
 */
package com.live.fox.common;

import android.view.View;

import com.live.fox.data.entity.LianMaiBase;

import java.util.HashMap;

import app.http.RequestHelper;

public final class LianMaiCallback extends JsonCallback<LianMaiBase> {
    private final DialogRegistry fragment;

    public LianMaiCallback(DialogRegistry fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(int code, String msg, LianMaiBase data) {
        LianMaiBase result = (LianMaiBase) data;
        if (!RequestHelper.isSuccess(code, msg) || result == null) return;
        int voice = result.isVoice();
        DialogRegistry instance = fragment;
        // Only the value 1 turns voice on; 0 or any other value takes the else branch.
        if (voice == 1) {
            // A null id keeps the voiceBaseId stored earlier instead of clearing it.
            if (result.getVoiceBaseId() != null) {
                instance.voiceBaseId = result.getVoiceBaseId();
            }
            instance.isVoiceEnabled = true;
            instance.applyType = result.getApplyType();
            instance.voiceNum = result.getNum();
            instance.voiceFeeKeepTime = result.getVoiceFeeKeepTime();
            instance.voicePrice = result.getPrice();
            instance.linkMicView.setVisibility(View.VISIBLE);
            instance.updateVoiceCount(instance.voiceNum);
            // currentAnchor must already be set, because its live id is read without a null check.
            long liveId = instance.currentAnchor.getLiveId();
            LianMaiUserCallback callback = new LianMaiUserCallback(instance);
            String url2 = android.support.v4.media.d_2.n(new StringBuilder(), "/live-recreation/voice/getVoiceUser");
            HashMap<String, Object> params = RequestHelper.buildParams();
            params.put("liveId", liveId);
            RequestHelper.postJson("", url2, params, callback);
        } else {
            instance.isVoiceEnabled = false;
            instance.linkMicView.setVisibility(View.GONE);
        }
    }
}
