package com.live.fox.manager;

import com.live.fox.common.CommonApp;

/** Runs once the start-up has applied the base configuration: the main screen may show now. */
public final class ConfigLoadedTask {

    private ConfigLoadedTask() {
    }

    public static void run() {
        CommonApp.isAppReady = true;
    }
}
