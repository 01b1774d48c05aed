/*
 * Runnable that delivers a result that is available at once to the callback the registry holds for
 * a request code. When no callback is there yet, it stores the value in the registry instead.
 */
package androidx.activity;

import androidx.activity.result.ActivityResultCallback;

public final class f_2 implements Runnable {
    public final ComponentActivity$b c;
    public final int a;
    public final contract.ResultContract.ImmediateResult b;

    public f_2(ComponentActivity$b registry, int requestCode, contract.ResultContract.ImmediateResult result) {
        this.c = registry;
        this.a = requestCode;
        this.b = result;
    }

    @Override
    public final void run() {
        Object value = this.b.value;
        androidx.activity.result.e_2 registry = this.c;
        // Request codes map to keys in b. An unknown code makes the run do nothing, and the result
        // is dropped.
        String key = (String) registry.b.get(this.a);
        if (key != null) {
            androidx.activity.result.e_2.a_2 entry = (androidx.activity.result.e_2.a_2) registry.f.get(key);
            if (entry != null) {
                ActivityResultCallback callback = entry.a;
                if (callback != null) {
                    // The callback fires only when removing the key from e succeeds. In both cases
                    // the method returns without storing the value.
                    if (registry.e.remove(key)) {
                        callback.onActivityResult(value);
                    }
                    return;
                }
            }
            // No callback registered yet: keep the result until one is
            registry.h.remove(key);
            registry.g.put(key, value);
        }
    }
}
