// Stand-in for the Facebook Login SDK's DeviceAuthDialog (a sign-in service, plain here): no
// device login is ever running, so its cancel button only closes the dialog. Written from its
// callers in this app.
package com.facebook.login;

import androidx.fragment.app.DialogFragment;

public class DeviceAuthDialog extends DialogFragment {

    /** The cancel button's click. */
    public void onCancelClick() {
        dismissAllowingStateLoss();
    }
}
