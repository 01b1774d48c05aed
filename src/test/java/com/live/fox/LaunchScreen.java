package com.live.fox;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import server.BackendServer;

/**
 * "Start" the app against the backend stand-in (BackendServer, on 127.0.0.1) on a device that
 * reports itself as a phone: resolve the manifest's MAIN/LAUNCHER activity, run it through
 * create/start/resume/visible under Robolectric, follow the screens it opens until the main screen
 * shows, and print each screen's view tree.
 * Not matched by surefire's default includes, so `mvn test` skips it; run it with
 *   mvn -q test -Dtest=LaunchScreen -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchScreen {

    @Test
    public void launch() throws Exception {
        BackendServer.startShared().reset();
        JobTest.likeAPhone();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0);
        if (found.isEmpty()) {
            throw new AssertionError("no MAIN/LAUNCHER activity in the manifest");
        }
        String name = found.get(0).activityInfo.name;
        try {
            Class.forName(name);
        } catch (ClassNotFoundException e) {
            System.out.println("=== the launcher " + name + " is not in the build yet");
            return;
        }
        main.setClassName(RuntimeEnvironment.getApplication(), name);
        Intent next = main;
        while (next != null) {
            Activity a = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
            next = null;
            // The start-up's replies arrive on other threads: run the main looper until this screen
            // opens the next one, or for 10 s (the main screen opens none).
            for (long end = System.currentTimeMillis() + 10_000L; next == null && !a.isFinishing()
                    && System.currentTimeMillis() < end; Thread.sleep(20L)) {
                ShadowLooper.idleMainLooper();
                next = shadowOf(a).getNextStartedActivity();
            }
            ShadowLooper.idleMainLooper();
            StringBuilder out = new StringBuilder();
            out.append("=== ").append(a.getClass().getName()).append(" (title: ").append(a.getTitle()).append(")\n");
            dump(a.getWindow().getDecorView(), 0, out);
            System.out.println(out);
            if (next == null) {
                next = shadowOf(a).getNextStartedActivity();
            }
        }
    }

    private static void dump(View v, int depth, StringBuilder out) {
        if (v.getVisibility() == View.GONE) {
            return;
        }
        out.append("  ".repeat(depth)).append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            try {
                out.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (Resources.NotFoundException ignored) {
                out.append(" #").append(Integer.toHexString(v.getId()));
            }
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) {
                out.append(" \"").append(t).append('"');
            }
        }
        out.append('\n');
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                dump(g.getChildAt(i), depth + 1, out);
            }
        }
    }
}
