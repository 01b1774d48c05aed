/*
 * Drives the game screens end to end against the backend server that JobTest resets before each
 * test. The first test goes from the game centre list to a full-screen web game. The second starts
 * a web game directly by intent and closes it through its JavaScript bridge. The third opens an
 * in-app help page and checks its title and back button. Each test first signs in a fresh account,
 * since the setup logs out.
 */
package com.live.fox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.live.fox.ui.game.AllGameActivity;
import com.live.fox.ui.game.GameFullWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import live.kotlin.code.entity.GameModel;
import live.kotlin.code.ui.homegame.GameCentreFragment;

@RunWith(RobolectricTestRunner.class)
public class GameJobsTest extends JobTest {

    /** The first game of the centre's list that opens as a web game (not a lottery, not the Thai lottery). */
    private static GameModel.GameCenterDetail firstWebGame(GameCentreFragment centre) {
        // Every group is cast to GameDetailList, so an item of another subtype in the adapter
        // would throw ClassCastException here.
        for (GameModel group : centre.getGameListAdapter().getItems()) {
            java.util.List<GameModel.GameCenterDetail> games = ((GameModel.GameDetailList) group).getList();
            // Groups that carry no game list are skipped rather than failing.
            if (games == null) continue;
            for (GameModel.GameCenterDetail game : games) {
                // The first game passing both filters is returned, so which game the test plays
                // depends on the order of the server's list.
                if (!"20000".equals(game.getCategoryId()) && !game.getGameId().startsWith("tgcp")) return game;
            }
        }
        // Null while the list is empty or holds only excluded games; the test below polls on
        // exactly this.
        return null;
    }

    @Test
    public void j96_browseTheGameCentreAndStartAGame() {
        signIn("0911000096", 100);
        AllGameActivity all = start(AllGameActivity.class);
        // The centre is found by the tag AllGameActivity adds it under; with another tag centre
        // would be null and the wait below would fail with a NullPointerException.
        GameCentreFragment centre = (GameCentreFragment) all.getSupportFragmentManager().findFragmentByTag("left_tag");
        // The list arrives from the server on another thread, so the test polls the main looper
        // until a web game shows up.
        waitFor("the games", () -> firstWebGame(centre) != null);
        GameModel.GameCenterDetail game = firstWebGame(centre);
        // Calls the adapter's click listener directly, with null for its second argument, instead
        // of laying out and tapping a row.
        centre.getGameListAdapter().getItemClickListener().invoke(game, null);
        // The activity starts only after the startGame reply arrives; peek leaves the intent in
        // place so next can still take it.
        waitFor("the game's address", () -> shadowOf(all).peekNextStartedActivity() != null);
        GameFullWebViewActivity play = next(all, GameFullWebViewActivity.class);
        // The URL doubles as the failure message, so a mismatch shows what was actually loaded.
        assertTrue(play.url, play.url.contains("gameId=" + game.getGameId()));
        assertEquals(1, server.requests("/center-client/center/game/new/startGame").size());
    }

    @Test
    public void j97_playAWebGameFullScreen() {
        signIn("0911000097", 100);
        // The page lives on the test server, so the web view's load can be checked against a known
        // address.
        String page = server.baseUrl() + "/game/play?gameId=slot1";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameFullWebViewActivity.class)
                .putExtra("type", 3).putExtra("url", page).putExtra("screenOrientation", "vertical");
        // Built straight from an intent, this test skips the game centre and makes no startGame
        // request.
        GameFullWebViewActivity play = start(GameFullWebViewActivity.class, intent);
        assertEquals(page, shadowOf(play.webView).getLastLoadedUrl());
        // The bridge is registered under the JavaScript name "android"; a null here means the
        // activity never added it.
        Object bridge = shadowOf(play.webView).getJavascriptInterface("android");
        assertNotNull(bridge);
        ((app.webview.JsBridge) bridge).onJsCalled(1, "back");
        // Idling runs whatever the bridge call posted to the main thread before the finishing
        // check.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertTrue(play.isFinishing());
    }

    @Test
    public void j98_openAWebPageInsideTheApp() {
        signIn("0911000098", 0);
        String page = server.baseUrl() + "/help/faq";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.live.fox.ui.h5.H5Activity.class)
                .putExtra(app.webview.WebFragment.ARG_TITLE, "").putExtra(app.webview.WebFragment.ARG_URL, page);
        com.live.fox.ui.h5.H5Activity h5 = start(com.live.fox.ui.h5.H5Activity.class, intent);
        // The web page is a fragment inside h5_container, so its web view is reached through the
        // fragment rather than the activity.
        app.webview.WebFragment web = (app.webview.WebFragment) h5.getSupportFragmentManager().findFragmentById(R.id.h5_container);
        assertEquals(page, shadowOf(web.webView).getLastLoadedUrl());
        // Robolectric's web view fetches no page, so the test delivers a title through the chrome
        // client itself.
        shadowOf(web.webView).getWebChromeClient().onReceivedTitle(web.webView, "Questions and answers");
        // The screen shows the page's title as the web view holds it.
        assertEquals(web.webView.getTitle(), ((android.widget.TextView) web.getView().findViewById(R.id.web_title)).getText().toString());
        // The back button finishes the whole H5 activity, not just the fragment.
        web.getView().findViewById(R.id.web_back).performClick();
        assertTrue(h5.isFinishing());
    }
}
