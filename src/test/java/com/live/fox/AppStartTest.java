/*
 * Checks under Robolectric that the application built from the manifest is the app's own class and
 * that start-up points the shared static references at that same instance. It also checks that a
 * low-memory callback leaves the process alive.
 */
package com.live.fox;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.live.fox.common.CommonApp;
import com.live.fox.utils.AppContextHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void applicationFromTheManifestRunsCommonAppStartUp() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        assertSame(RuntimeEnvironment.getApplication(), CommonApp.instance);
        assertSame(CommonApp.instance, CommonApp.appContext);
        assertSame(CommonApp.instance, AppContextHolder.getContext());
    }

    @Test
    public void lowMemoryLeavesTheAppRunning() {
        RuntimeEnvironment.getApplication().onLowMemory();
        // ShadowProcess records kill requests by pid, so testing our own pid shows that
        // onLowMemory did not end the process.
        assertFalse(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }
}
