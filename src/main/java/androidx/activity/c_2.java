/*
 * Callback object that, when invoked, returns ComponentActivity.u applied to the activity it was
 * created with.
 */
package androidx.activity;

public final class c_2 implements id.a_2 {
    public final ComponentActivity a;

    public c_2(ComponentActivity componentActivity) {
        this.a = componentActivity;
    }

    @Override
    public final Object invoke() {
        return ComponentActivity.u(this.a);
    }
}
