/*
 * PK controller listener that gives AnchorRankCallback and PkRuleCallback the registry fragment
 * through its public field.
 */
package com.live.fox.common;

import com.live.fox.ui.live.ControllerLivePkView;

public final class LivePkViewListener implements ControllerLivePkView.PkControllerListener {
    public final DialogRegistry fragment;

    public LivePkViewListener(DialogRegistry fragment) {
        this.fragment = fragment;
    }
}
