// Stand-in for the Facebook SDK's WebDialog (the SDK's web sign-in and share dialog; a sign-in
// service, plain here): a Dialog whose close control cancels it. Written from its callers in this
// app.
package com.facebook.internal;

import android.app.Dialog;
import android.content.Context;

public class WebDialog extends Dialog {
    public WebDialog(Context context) {
        super(context);
    }
}
