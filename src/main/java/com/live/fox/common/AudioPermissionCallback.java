package com.live.fox.common;

import android.app.AlertDialog;

import com.live.fox.R;
import com.permissionx.guolindev.callback.RequestCallback;

import java.util.List;

/**
 * Answer to the RECORD_AUDIO request made when a viewer taps an empty mic seat: once granted the
 * fragment remembers it and applies for the seat; otherwise the user is told the microphone is
 * needed, and nothing is applied for.
 */
public final class AudioPermissionCallback implements RequestCallback {
    private final DialogRegistry fragment;

    public AudioPermissionCallback(DialogRegistry fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
        if (allGranted) {
            fragment.isMicPermissionGranted = true;
            fragment.applyForMic();
        } else if (fragment.getActivity() != null) {
            new AlertDialog.Builder(fragment.requireActivity()).setCancelable(false)
                    .setMessage(fragment.getString(R.string.mic_permission_needed))
                    .setPositiveButton(fragment.getString(R.string.see), new DialogClickListener(0))
                    .show();
        }
    }
}
