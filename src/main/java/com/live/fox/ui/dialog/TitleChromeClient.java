/*
 * Runs the default handling when a page reports its title, then checks whether the owning
 * GameDialog's url ends in jpg or png.
 */
package com.live.fox.ui.dialog;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

public final class TitleChromeClient extends WebChromeClient {

    public final GameDialog owner;

    public TitleChromeClient(GameDialog game) {
        this.owner = game;
    }

    @Override
    public final void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);

        boolean able = !owner.url.endsWith("jpg") && !owner.url.endsWith("png");
    }

}
