/*
 * Exercises the home tab of the main screen. It covers the live feed grid and the room it opens,
 * search and follow, the ranking shortcut, banners on the feed and hall pages, the events tab, and
 * the game strip, including a game the server refuses. Each test seeds the shared server state
 * under its lock, then openHome signs in, stores what the splash would, starts MainActivity and
 * waits for the feed. The tests then tap on the screen and check both what it shows and which
 * requests the server recorded.
 */
package com.live.fox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.live.fox.data.entity.Anchor;
import com.live.fox.data.entity.BaseInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.live.fox.common.CommonApp;
import com.live.fox.data.entity.xusdt.TabBean;
import com.live.fox.ui.MainActivity;
import com.live.fox.utils.CacheStore;
import com.live.fox.ui.live.PlayLiveActivity;
import com.live.fox.ui.SearchActivity;
import com.live.fox.ui.game.GameFullWebViewActivity;
import com.live.fox.utils.FragmentContentActivity;
import com.live.fox.ui.rank.rank2.Rank2Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.config.SessionState;
import json.JsonUtils;
import app.home.HomeAggregateFragment;
import app.home.HomeFragment;
import server.Account;
import server.State;

@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest extends JobTest {

    /**
     * Signed in, with what the splash leaves (SplashConfigLoader): the config domain, the base
     * config and configNew's tab list; then the main screen, which opens on its home tab.
     */
    private MainActivity openHome() {
        signIn("0912000017", 500);
        // Must run before MainActivity starts, so the cached tabs and base config are in place
        // when the screen builds.
        afterSplash();
        MainActivity main = start(MainActivity.class);
        // The feed fragment is nested, so find returns null until it is added, and its view stays
        // null until created; both are polled.
        waitFor("the live feed", () -> feed(main) != null && feed(main).getView() != null);
        return main;
    }

    private static HomeAggregateFragment feed(FragmentActivity main) {
        // Searches depth first through child fragment managers, since the feed sits inside the
        // home fragment.
        return find(main.getSupportFragmentManager(), HomeAggregateFragment.class);
    }

    private static Map<String, Object> anchor(long anchorId, long liveId, String nickname) {
        // uid reuses the anchorId number; the remaining fields are fixed values shared by every
        // seeded anchor.
        return State.map("anchorId", anchorId, "uid", anchorId, "liveId", liveId, "nickname", nickname,
                "signature", "hello", "rq", 12, "isAd", 0);
    }

    /** Lays the screen out and tells whether a shown TextView reads `text`. */
    private static boolean shows(Activity activity, String text) {
        // The screen is laid out again on every call, because rows that arrive between polls have
        // no size until then.
        return shows(layout(activity), text);
    }

    private static boolean shows(View v, String text) {
        // Unlike JobTest's find, which matches substrings, shown needs an exact text and a visible
        // view.
        return shown(v, text) != null;
    }

    @Test
    public void j17_browseTheHomeFeed() {
        // The server's threads read this state, so seeding happens under its lock.
        synchronized (server.state()) {
            // The feed asks for list type 2, as checked below, so rooms stored under key 2 are the
            // ones it shows.
            server.state().liveRooms.put(2, List.of(anchor(20001, 901, "Anchor Lan"), anchor(20002, 902, "Anchor Mai")));
            server.state().recommended.add(anchor(20003, 903, "Rocket Hoa"));
        }
        MainActivity main = openHome();
        waitFor("the live grid", () -> shows(main, "Anchor Mai"));
        assertTrue(shows(main, "Anchor Lan"));
        // The "New" label must be shown alongside the anchors.
        assertTrue(shows(main, "New"));
        // longParam returns 0 when the type parameter is missing, which would fail the comparison
        // with 2.
        assertEquals(2, server.lastRequest("/live-client/live/new/4231/1529/list").longParam("type", 0));
        // Each side request of the home feed is expected exactly once on opening, so a duplicate
        // load fails these counts.
        assertEquals(1, server.requests("/config-client/config/advert").size());
        assertEquals(1, server.requests("/live-client/live/rocketlist").size());
        assertEquals(1, server.requests("/center-client/center/game/gameConfig").size());
    }

    @Test
    public void j18_openALiveRoomFromTheFeed() {
        synchronized (server.state()) {
            server.state().liveRooms.put(2, List.of(anchor(20001, 901, "Anchor Lan"), anchor(20002, 902, "Anchor Mai")));
        }
        MainActivity main = openHome();
        RecyclerView grid = main.findViewById(R.id.home_live_room_container);
        waitFor("the live grid", () -> shows(main, "Anchor Mai"));
        // Laid out again after the wait so the grid's children have positions before the tap.
        layout(main);
        // The click goes to the grid's row that holds the name, not to the text view, since the
        // row carries the listener.
        ancestorIn(grid, shown(grid, "Anchor Mai")).performClick();
        Intent room = shadowOf(main).getNextStartedActivity();
        assertNotNull("no room opened", room);
        assertEquals(PlayLiveActivity.class.getName(), room.getComponent().getClassName());
        // Anchor Mai was seeded with liveId 902, so the intent carries the tapped room.
        assertEquals(902L, ((Anchor) room.getSerializableExtra("currentAnchor")).getLiveId());
        // J24: the room pages through the list it was entered from; a swipe enters that room.
        PlayLiveActivity live = start(PlayLiveActivity.class, room);
        // The room pager holds both seeded rooms; index 1 is Anchor Mai, the second entry.
        assertEquals(2, live.binding.viewPager.getAdapter().getCount());
        assertEquals(1, live.binding.viewPager.getCurrentItem());
        // Moving to page 0 enters Anchor Lan's room, liveId 901.
        live.binding.viewPager.setCurrentItem(0);
        assertEquals(901L, live.getRoomFragment().currentAnchor.getLiveId());
        // Entering a room asks the server for its audience, so the last audience request must name
        // the new liveId.
        waitFor("the next room's audience", () -> "901".equals(server.lastRequest("/live-client/live/room/user/list").text("liveId")));
    }

    /** The child of the list that holds v. */
    private static View ancestorIn(ViewGroup list, View v) {
        while (v.getParent() != list) v = (View) v.getParent();
        // v must lie under list; otherwise the climb runs past the root and fails with a
        // NullPointerException.
        return v;
    }

    @Test
    public void j19_searchAnAnchorAndFollowThem() {
        Account anchor;
        synchronized (server.state()) {
            // The account found by the search is made by the server itself and named so that
            // "Tuyet" matches it.
            anchor = server.state().addAccount("0912000119", "secret12");
            anchor.nickname = "Anchor Tuyet";
        }
        MainActivity main = openHome();
        main.findViewById(R.id.live_title_search).performClick();
        SearchActivity search = next(main, SearchActivity.class);
        EditText input = search.findViewById(R.id.et_search);
        input.setText("Tuyet");
        // The search runs on the keyboard's search action, not on text change.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Exactly one result, the seeded anchor, must come back before the row is looked up.
        waitFor("the result", () -> search.adapter.getData().size() == 1);
        View follow = layout(search).findViewById(R.id.tv_follow);
        // Waits past the tap guards, which would otherwise swallow the follow click.
        laterOn();
        follow.performClick();
        // The request alone is not enough; the second wait checks that the server stored the
        // follow on an account.
        waitFor("the follow", () -> !server.requests("/center-client/live/follow").isEmpty());
        waitFor("the follow stored", () -> {
            synchronized (server.state()) {
                // Any account may hold the follow, so the check does not depend on which uid the
                // sign-in got.
                return server.state().accounts.values().stream().anyMatch(a -> a.following.contains(anchor.uid));
            }
        });
    }

    @Test
    public void j23_seeTheLiveRankingShortcut() {
        MainActivity main = openHome();
        // The home fragment holds the ranking shortcut, so it must exist before the tap.
        HomeFragment home = find(main.getSupportFragmentManager(), HomeFragment.class);
        assertNotNull(home);
        // The tap falls inside the guard window of earlier taps unless time is moved on first.
        laterOn();
        click(main, R.id.iv_rank);
        next(main, Rank2Activity.class);
    }

    private static Map<String, Object> banner(String jumpUrl) {
        // Only jumpUrl matters to these tests; it is what the banner tap must open.
        return State.map("type", 1, "content", "http://127.0.0.1:1/banner.png", "jumpUrl", jumpUrl, "openWay", 0);
    }

    @Test
    public void j20_openABannerOnTheHomeFeed() {
        synchronized (server.state()) {
            server.state().adverts.add(banner(server.baseUrl() + "/h5/event/1"));
        }
        MainActivity main = openHome();
        BGABanner banners = main.findViewById(R.id.homeConvenientBanner);
        // The banner builds its views asynchronously, so the test waits for exactly one.
        waitFor("the banner", () -> banners.getViews() != null && banners.getViews().size() == 1);
        banners.getViews().get(0).performClick();
        FragmentContentActivity page = next(main, FragmentContentActivity.class);
        // A feed banner opens under the fixed "activities" title, whereas a promotion from the
        // events tab uses its own text as the title.
        assertEquals(main.getString(R.string.activities), ((TextView) page.findViewById(R.id.fragment_content_title)).getText().toString());
        assertEquals(server.baseUrl() + "/h5/event/1", page.getIntent().getStringExtra(FragmentContentActivity.EXTRA_URL));
    }

    @Test
    public void j20_openAPromotionFromTheEventsTab() {
        synchronized (server.state()) {
            server.state().activities.add(State.map("msg", "Weekend bonus", "activityDetail", server.baseUrl() + "/h5/promo/7"));
        }
        // Page 2 of the home pager is the events tab.
        MainActivity main = openHome();
        ((ViewPager) main.findViewById(R.id.man_home_viewpager)).setCurrentItem(2);
        waitFor("the events", () -> shows(main, "Weekend bonus"));
        // The events tab must load its list exactly once.
        assertEquals(1, server.requests("/config-client/base/userActivity").size());
        // The promotion is tapped through its visible text view.
        shown(layout(main), "Weekend bonus").performClick();
        FragmentContentActivity page = next(main, FragmentContentActivity.class);
        assertEquals("Weekend bonus", ((TextView) page.findViewById(R.id.fragment_content_title)).getText().toString());
        assertEquals(server.baseUrl() + "/h5/promo/7", page.getIntent().getStringExtra(FragmentContentActivity.EXTRA_URL));
    }

    @Test
    public void j21_openTheHallPageAndItsBanner() {
        synchronized (server.state()) {
            server.state().adverts.add(banner(server.baseUrl() + "/h5/hall/1"));
        }
        MainActivity main = openHome();
        ViewPager pager = main.findViewById(R.id.man_home_viewpager);
        // Page 1 of the home pager is the hall.
        pager.setCurrentItem(1);
        waitFor("the hall's banner", () -> {
            // Laid out on each poll, since the hall's banner view may not exist or have a size
            // until its page is built.
            layout(main);
            BGABanner b = main.findViewById(R.id.banner_cs);
            return b != null && b.getViews() != null && b.getViews().size() == 1;
        });
        // The hall loads its hot games exactly once.
        assertEquals(1, server.requests("/center-client/center/game/hotGameList").size());
        ((BGABanner) main.findViewById(R.id.banner_cs)).getViews().get(0).performClick();
        FragmentContentActivity page = next(main, FragmentContentActivity.class);
        assertEquals(server.baseUrl() + "/h5/hall/1", page.getIntent().getStringExtra(FragmentContentActivity.EXTRA_URL));
    }

    @Test
    public void j22_startAGameFromTheHomeFeed() {
        synchronized (server.state()) {
            // A single game config entry gives the strip exactly one item.
            server.state().gameConfig.put("list", List.of(State.map("id", "101", "gameId", "slot_fruit", "name", "SLOTS", "type", 1)));
        }
        MainActivity main = openHome();
        RecyclerView games = main.findViewById(R.id.game_list_recycler_view);
        waitFor("the game strip", () -> games.getAdapter() != null && games.getAdapter().getItemCount() == 1);
        layout(main);
        // The strip's only child is the seeded game, so child 0 is the one tapped.
        games.getChildAt(0).performClick();
        waitFor("the game", () -> shadowOf(main).peekNextStartedActivity() != null);
        GameFullWebViewActivity game = next(main, GameFullWebViewActivity.class);
        // Starting a game sends its gameId to the server, not its config id.
        assertEquals("slot_fruit", server.lastRequest("/center-client/center/game/new/startGame").text("gameId"));
        assertNotNull(game);
    }

    @Test
    public void aGameTheServerDoesNotKnowShowsItsMessageAndOpensNothing() {
        synchronized (server.state()) {
            // The server does not know this gameId, so startGame refuses it.
            server.state().gameConfig.put("list", List.of(State.map("id", "999", "gameId", "gone_game", "name", "SLOTS", "type", 1)));
        }
        MainActivity main = openHome();
        RecyclerView games = main.findViewById(R.id.game_list_recycler_view);
        waitFor("the game strip", () -> games.getAdapter() != null && games.getAdapter().getItemCount() == 1);
        layout(main);
        games.getChildAt(0).performClick();
        // The chat connection's own toast (no IM SDK set up without the splash) may come before or after.
        waitFor("the refusal", () -> ShadowToast.showedToast("game does not exist"));
        // A refused game must open no screen at all.
        assertNull(shadowOf(main).peekNextStartedActivity());
    }
}
