package com.live.fox;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.live.fox.common.CommonApp;
import com.live.fox.utils.AppContextHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void applicationFromTheManifestRunsCommonAppStartUp() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        assertSame(RuntimeEnvironment.getApplication(), CommonApp.instance);
        assertSame(CommonApp.instance, CommonApp.appContext);
        assertSame(CommonApp.instance, AppContextHolder.getContext());
    }
}
