package com.facebook.login;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.webkit.SslErrorHandler;

import androidx.fragment.app.Fragment;

/**
 * Dialog button listener; kind says what target is. 1: the sign-up profile page whose image
 * permission was refused; 2, 3 and 4: a login page (find-password, phone login, code login) whose
 * phone-state permission was refused; the button opens the app's settings page so the user can
 * grant it there. 5: an SslErrorHandler; the button loads the page despite the certificate error.
 */
public final class c_2 implements DialogInterface.OnClickListener {
    public final Object target;
    public final int kind;

    public c_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 5:
                ((SslErrorHandler) target).proceed();
                return;
            default: {
                Fragment fragment = (Fragment) target;
                if (fragment.getActivity() == null) {
                    return;
                }
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", fragment.requireContext().getPackageName(), null));
                fragment.startActivity(intent);
            }
        }
    }
}
