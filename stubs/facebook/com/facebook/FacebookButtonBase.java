// Stand-in for the Facebook SDK's FacebookButtonBase (the base of its sign-in buttons; a sign-in
// service, plain here): a Button that keeps the event name logged on a tap and the two click
// listeners a tap is handed to (the SDK's own first, else the app's). Written from its callers in
// this app.
package com.facebook;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

public class FacebookButtonBase extends Button {
    public String tapEventName;
    public View.OnClickListener internalOnClickListener;
    public View.OnClickListener externalOnClickListener;

    public FacebookButtonBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
