/*
 * Listener that passes the stored activity and the newly available context to the static
 * ComponentActivity.q when onContextAvailable fires.
 */
package androidx.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class e_2 implements OnContextAvailableListener {
    public final ComponentActivity a;

    public e_2(ComponentActivity componentActivity) {
        this.a = componentActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        ComponentActivity.q(this.a, context);
    }
}
