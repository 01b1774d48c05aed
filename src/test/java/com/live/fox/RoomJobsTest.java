package com.live.fox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.live.fox.data.entity.Anchor;
import com.live.fox.common.DialogRegistry;
import com.live.fox.data.entity.User;
import com.live.fox.ui.live.BaseLiveFragment;
import com.live.fox.ui.live.PlayLiveActivity;
import android.widget.TextView;
import org.robolectric.shadows.ShadowDialog;
import server.RoomState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Map;

import server.Account;
import server.State;

@RunWith(RobolectricTestRunner.class)
public class RoomJobsTest extends JobTest {

    /** A room on air in the hot column, as the live list hands it to the app (with its stream). */
    private Anchor onAir(long anchorId, long liveId, int type, int price) {
        Map<String, Object> room = State.map("anchorId", anchorId, "uid", anchorId, "liveId", liveId,
                "nickname", "anchor" + anchorId, "type", type, "price", price,
                "pullStreamUrl", server.baseUrl() + "/live-client/live/stream?liveId=" + liveId);
        synchronized (server.state()) {
            server.state().liveRooms.computeIfAbsent(0, k -> new ArrayList<>()).add(room);
        }
        return new Gson().fromJson(new Gson().toJson(room), Anchor.class);
    }

    /** Another user already in the room. */
    private Account addViewer(String phone, long liveId) {
        synchronized (server.state()) {
            Account a = server.state().addAccount(phone, "secret12");
            RoomState.of(server.state().room.viewers, liveId).add(a.uid);
            return a;
        }
    }

    /** The room screen as PlayLiveActivity.start opens it. */
    private PlayLiveActivity enter(Anchor anchor) {
        PlayLiveActivity.start(RuntimeEnvironment.getApplication(), anchor);
        Intent intent = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return start(PlayLiveActivity.class, intent);
    }

    /** The stream the room's player was handed. */
    private String playing(PlayLiveActivity room) {
        BaseLiveFragment player = room.getPlayFragment();
        if (player == null || player.player == null || player.player.getCurrentMediaItem() == null) return null;
        return String.valueOf(player.player.getCurrentMediaItem().localConfiguration.uri);
    }

    @Test
    public void j24_watchALiveStream() {
        Account viewer = signIn("0912000024", 0);
        Anchor anchor = onAir(9024L, 24001L, 0, 0);
        Account other = addViewer("0912100024", 24001L);
        PlayLiveActivity room = enter(anchor);
        assertEquals(anchor.getPullStreamUrl(), playing(room));
        DialogRegistry overlay = room.getRoomFragment();
        waitFor("the audience", () -> overlay.userAdapter.getData().size() == 1);
        assertEquals(other.uid, ((User) overlay.userAdapter.getData().get(0)).getUid());
        assertEquals("24001", server.lastRequest("/live-client/live/room/user/list").text("liveId"));
        assertTrue(server.requests("/live-client/live/deduct").isEmpty());
    }

    @Test
    public void j25_payToWatchAPaidRoom() {
        Account viewer = signIn("0912000025", 100);
        Anchor anchor = onAir(9025L, 25001L, 1, 30);
        PlayLiveActivity room = enter(anchor);
        waitFor("the stream after paying", () -> playing(room) != null);
        assertEquals(anchor.getPullStreamUrl(), playing(room));
        assertTrue(room.hasPaid);
        synchronized (server.state()) {
            assertEquals(70.0, viewer.goldCoin, 0.001);
            assertTrue(server.state().room.paid.get(25001L).contains(viewer.uid));
        }
    }

    @Test
    public void aShortBalanceStopsThePaidRoomAndOffersARecharge() {
        signIn("0912100025", 10);
        PlayLiveActivity room = enter(onAir(9026L, 25002L, 1, 30));
        waitFor("the refusal", () -> ShadowDialog.getLatestDialog() != null);
        assertFalse(room.hasPaid);
        assertNull(playing(room));
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvPromptTitle)).getText().toString()
                .contains(room.getString(R.string.insufficientRecharge)));
    }
}
