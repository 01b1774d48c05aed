/*
 * Robolectric journeys of a broadcaster: going on air from the main screen, getting certified,
 * running the mic seats, ending a broadcast, and reading the summary and the history. Each test
 * signs in and sets the account's auth or the live rooms in server.state() under its monitor. It
 * then drives the real screens and checks the UI together with the requests the server logged and
 * the server's session records. In these tests auth 2 lets a user go on air, auth 1 means the
 * certification is under review, and an account left untouched is refused.
 */
package com.live.fox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.live.fox.common.DialogRegistry;
import com.live.fox.ui.AuthActivity;
import com.live.fox.ui.dialog.ConfirmDialog;
import com.live.fox.ui.live.LianMaiOperateDialog;
import com.live.fox.ui.live.LianMainItemView;
import com.live.fox.ui.mine.activity.LiveRecordActivity;
import com.live.fox.utils.CacheStore;

import com.google.gson.Gson;
import com.live.fox.common.CommonApp;
import com.live.fox.data.entity.BaseInfo;

import app.config.SessionState;
import com.live.fox.data.entity.xusdt.TabBean;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.live.fox.ui.MainActivity;
import server.Account;
import server.RecreationState;
import server.RoomState;
import server.State;

/**
 * signIn, start, click, next, waitFor, imPush, imSignedIn, afterSplash and server come from the
 * parent test classes.
 */
@RunWith(RobolectricTestRunner.class)
public class AnchorJobsTest extends JobTest {

    /** The main screen with the config and tabs the start-up leaves (SessionState.userInfo, CommonApp.tabBeans). */
    private MainActivity main() {
        afterSplash();
        return start(MainActivity.class);
    }

    /** The main screen with camera and microphone granted, the open-live button tapped. */
    private MainActivity tapOpenLive() {
        // Both permissions are granted before MainActivity starts, because going on air uses the
        // camera and the microphone.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        MainActivity main = main();
        try { // a fresh process: no earlier test's tap to throttle against
            // lastClickTime is a static field of AppUtils, so it is reset through reflection, and
            // setLong with a null target writes the static value.
            java.lang.reflect.Field last = com.live.fox.utils.AppUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            // A missing or inaccessible field fails the test instead of silently skipping the
            // reset.
            throw new AssertionError(e);
        }
        click(main, R.id.layout_open_live);
        // The open-live tap only counts as accepted once the server has logged the is/auth
        // request.
        waitFor("the certification check", () -> !server.requests("/center-client/live/is/auth").isEmpty());
        return main;
    }

    /** A certified anchor (auth 2) taps open-live on the main screen; the broadcast screen opens. */
    private AnchorLiveActivity certifiedAnchorOpensLive(String phone) {
        Account anchor = signIn(phone, 0);
        synchronized (server.state()) {
            // auth 2 means certified, so open-live leads straight to the broadcast screen.
            anchor.auth = 2;
        }
        MainActivity main = tapOpenLive();
        // The broadcast screen is taken only after its start has been recorded on the main screen.
        waitFor("the broadcast screen", () -> shadowOf(main).peekNextStartedActivity() != null);
        return next(main, AnchorLiveActivity.class);
    }

    @Test
    public void j45_startBroadcastingWhenCertified() {
        AnchorLiveActivity live = certifiedAnchorOpensLive("0911000045");
        // getRoomFragment returns null until the broadcast has started.
        waitFor("on air", () -> live.getRoomFragment() != null);
    }

    @Test
    public void j46_getCertifiedAsAnAnchor() {
        signIn("0911000046", 0);
        MainActivity main = tapOpenLive();
        waitFor("the certification offer", () -> ShadowDialog.getLatestDialog() != null);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.certiGo), ((TextView) offer.findViewById(R.id.tvPromptTitle)).getText().toString());
        // Cancel closes the offer; a second tap offers it again, and Go opens the certification.
        offer.findViewById(R.id.btn_1).performClick();
        // btn_1 dismisses the offer, and no screen is started.
        assertFalse(offer.isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)); // the button takes one tap in 5 s
        click(main, R.id.layout_open_live);
        // A dialog instance different from the first one shows that the second tap made a fresh
        // offer.
        waitFor("the offer again", () -> ShadowDialog.getLatestDialog() != offer);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_2).performClick();
        // btn_2 starts AuthActivity, whose title is then checked.
        AuthActivity auth = next(main, AuthActivity.class);
        assertEquals(auth.getString(R.string.auth_title), ((TextView) auth.findViewById(R.id.tv_auth_title)).getText().toString());
    }

    @Test
    public void j47_broadcastLiveAndEndIt() {
        AnchorLiveActivity live = certifiedAnchorOpensLive("0911000047");
        waitFor("on air", () -> live.getRoomFragment() != null);
        // The room fragment runs in anchor mode on this screen.
        assertTrue(live.getRoomFragment().isAnchor);
        String liveId = String.valueOf(live.liveRoom.getLiveId());
        // The live id is kept in CacheStore "liveforanchor" while on air, and j48 relies on this
        // entry to close a broadcast after a restart.
        assertEquals(liveId, CacheStore.getInstance("liveforanchor").getString("liveId"));
        waitFor("the audience", () -> !server.requests("/live-client/live/room/user/list").isEmpty());
        // The audience list is requested for this same live id.
        assertEquals(liveId, server.lastRequest("/live-client/live/room/user/list").text("liveId"));
        RoomState.Session session;
        synchronized (server.state()) {
            session = server.state().room.sessions.get(0);
            assertEquals(liveId, String.valueOf(session.liveId));
            // endTime 0 marks the session as still open.
            assertEquals(0, session.endTime);
        }
        click(live, R.id.tv_end_live);
        // Ending the broadcast clears the stored liveId, and waiting for that ensures the stop was
        // handled before the server state is checked.
        waitFor("the stored live cleared", () -> !CacheStore.getInstance("liveforanchor").prefs.contains("liveId"));
        synchronized (server.state()) {
            assertTrue(session.endTime > 0);
            // Every list in liveRooms is empty, so the room is no longer listed as live.
            assertTrue(server.state().liveRooms.values().stream().allMatch(java.util.List::isEmpty));
        }
        assertTrue(live.isFinishing());
        // next checks that LiveFinishActivity was started by the ending.
        next(live, LiveFinishActivity.class);
    }

    /** The anchor taps the room's first mic seat; its operate dialog. */
    private static LianMaiOperateDialog tapSeat(DialogRegistry room) {
        // The seats are children of linkMicView, and the loop stops at the first LianMainItemView.
        // The room must contain one, because seat is used below without a null check.
        ViewGroup seats = (ViewGroup) room.linkMicView;
        View seat = null;
        for (int i = 0; seat == null && i < seats.getChildCount(); i++) {
            if (seats.getChildAt(i) instanceof LianMainItemView) seat = seats.getChildAt(i);
        }
        seat.performClick();
        // One second of main-looper time lets the click show the operate dialog, which is then
        // found by its tag in the room's child fragment manager.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return (LianMaiOperateDialog) room.getChildFragmentManager().findFragmentByTag("LianMaiOperateDialog");
    }

    @Test
    public void anAnchorOnAirMutesAndTakesAViewerOffTheMic() {
        Account anchor = signIn("0911000247", 0);
        RecreationState.VoiceRecord seat;
        synchronized (server.state()) {
            anchor.auth = 2;
            // Room 4701 is listed under key 1 for this anchor, and a second account is put ON_MIC
            // there, so the room starts with exactly one mic user.
            server.state().liveRooms.computeIfAbsent(1, k -> new ArrayList<>()).add(State.map("anchorId", anchor.uid, "liveId", 4701L));
            seat = server.state().recreation.newRecord(server.state().recreation.room(4701L, anchor.uid),
                    server.state().addAccount("0911000347", "secret12").uid, RecreationState.ON_MIC);
        }
        AnchorLiveActivity live = start(AnchorLiveActivity.class);
        // The test waits for both the room fragment and its single mic user before it touches a
        // seat.
        waitFor("the mic users", () -> live.getRoomFragment() != null && live.getRoomFragment().lianMaiUsers.size() == 1);
        DialogRegistry room = live.getRoomFragment();
        // Muted, the seat then offers to open the voice again.
        LianMaiOperateDialog mute = tapSeat(room);
        // The voice toggle mutes the seat, and the dialog closes once this is done.
        mute.requireView().findViewById(R.id.iv_voice_check).performClick();
        waitFor("the mute", () -> !mute.isAdded());
        LianMaiOperateDialog unmute = tapSeat(room);
        // While the seat is muted, its description reads lm_voice_ban_des, which offers to open
        // the voice again.
        assertEquals(live.getString(R.string.lm_voice_ban_des),
                ((TextView) unmute.requireView().findViewById(R.id.tv_voice_des)).getText().toString());
        unmute.requireView().findViewById(R.id.iv_voice_check).performClick();
        waitFor("the voice opened", () -> !unmute.isAdded());
        // The first banVoice request banned the seat with 1, and the last one lifted the ban with
        // 0.
        assertEquals("1", server.requests("/live-recreation/voice/banVoice").get(0).text("banStatus"));
        assertEquals("0", server.lastRequest("/live-recreation/voice/banVoice").text("banStatus"));
        // Ending the seat: Cancel keeps it, the confirmation frees it.
        LianMaiOperateDialog operate = tapSeat(room);
        operate.requireView().findViewById(R.id.iv_lianmai_end).performClick();
        ConfirmDialog confirm = (ConfirmDialog) ShadowDialog.getLatestDialog();
        // Cancel only closes the confirmation, and the end button is then tapped again to get a
        // fresh one.
        confirm.btn1Text.performClick();
        assertFalse(confirm.isShowing());
        operate.requireView().findViewById(R.id.iv_lianmai_end).performClick();
        ((ConfirmDialog) ShadowDialog.getLatestDialog()).btn2Text.performClick();
        // Confirming frees the seat, and the server records the status ENDED.
        waitFor("the seat freed", () -> {
            synchronized (server.state()) {
                return RecreationState.ENDED.equals(seat.status);
            }
        });
        // The operate dialog is gone once the seat has ended.
        assertFalse(operate.isAdded());
    }

    @Test
    public void j49_seeTheEndOfLiveSummary() {
        Account anchor = signIn("0911000049", 0);
        // The IM session is needed for the group push sent further down.
        imSignedIn();
        Account late;
        synchronized (server.state()) {
            anchor.auth = 2;
            late = server.state().addAccount("0911000349", "secret12");
            server.state().liveRooms.computeIfAbsent(1, k -> new ArrayList<>())
                    .add(State.map("anchorId", anchor.uid, "liveId", 4901L, "nickname", "Star"));
            // Two viewers are already in room 4901 before the screen opens, matching the audience
            // count of 2 waited for below.
            RoomState.of(server.state().room.viewers, 4901L).add(server.state().addAccount("0911000149", "secret12").uid);
            RoomState.of(server.state().room.viewers, 4901L).add(server.state().addAccount("0911000249", "secret12").uid);
        }
        AnchorLiveActivity live = start(AnchorLiveActivity.class);
        waitFor("the audience", () -> live.getRoomFragment() != null && live.getRoomFragment().audienceList.size() == 2);
        // One more viewer comes in while on air, as the room's IM group tells it (protocol 5).
        synchronized (server.state()) {
            // The late viewer is added on the server first, so the reload triggered by the push
            // finds three viewers.
            RoomState.of(server.state().room.viewers, 4901L).add(late.uid);
        }
        // imPush must report that the message was delivered to group 4901.
        assertTrue(imPush("4901", State.map("protocol", 5, "uid", late.uid, "nickname", late.nickname)));
        waitFor("the audience reloaded", () -> live.getRoomFragment().audienceList.size() == 3);
        // Advancing the system clock by 65 s makes the summary's duration 01:05, that is 1 minute
        // and 5 seconds.
        org.robolectric.shadows.ShadowSystemClock.advanceBy(Duration.ofSeconds(65));
        click(live, R.id.tv_end_live);
        LiveFinishActivity summary = next(live, LiveFinishActivity.class);
        assertEquals("Star", ((TextView) summary.findViewById(R.id.tv_finish_name)).getText().toString());
        assertEquals("ID: " + anchor.uid, ((TextView) summary.findViewById(R.id.tv_finish_id)).getText().toString());
        assertEquals("01:05", ((TextView) summary.findViewById(R.id.tv_finish_duration)).getText().toString());
        // 3 is the two first viewers plus the late one.
        assertEquals("3", ((TextView) summary.findViewById(R.id.tv_finish_audience)).getText().toString());
        waitFor("the stop", () -> !server.requests("/live-client/live/stop").isEmpty());
        // The stop request carries the room's live id, 4901.
        assertEquals("4901", server.lastRequest("/live-client/live/stop").text("liveId"));
    }

    @Test
    public void anUncertifiedUserCannotGoOnAir() {
        signIn("0911000147", 0);
        AnchorLiveActivity live = start(AnchorLiveActivity.class);
        // Without certification the broadcast screen finishes by itself.
        waitFor("the refusal", live::isFinishing);
        assertNull(live.getRoomFragment());
        // No liveId was stored and no session was opened on the server.
        assertFalse(CacheStore.getInstance("liveforanchor").prefs.contains("liveId"));
        synchronized (server.state()) {
            assertTrue(server.state().room.sessions.isEmpty());
        }
    }

    @Test
    public void anAnchorWhoseCertificationIsUnderReviewIsToldSoAndStays() {
        Account anchor = signIn("0911000146", 0);
        synchronized (server.state()) {
            // auth 1 means the certification is under review.
            anchor.auth = 1;
        }
        MainActivity main = tapOpenLive();
        // The is/auth reply sets the saved user's auth to 1, and waiting for that ensures the
        // reply was handled before the checks below.
        waitFor("the reply", () -> com.live.fox.manager.UserManager.getUser().getAuth() == 1);
        assertNull(shadowOf(main).getNextStartedActivity());
        // Neither the broadcast screen nor the certification offer appears.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void j48_anInterruptedBroadcastIsClosedAfterARestart() {
        Account anchor = signIn("0911000048", 0);
        RoomState.Session session;
        synchronized (server.state()) {
            // The server holds live room 4801 as on air, and the cache keeps its anchorId and
            // liveId, the entries a broadcast leaves while it runs.
            server.state().liveRooms.computeIfAbsent(0, k -> new java.util.ArrayList<>())
                    .add(State.map("anchorId", anchor.uid, "liveId", 4801L, "nickname", "me"));
            session = server.state().room.onAir(anchor.uid, 4801L);
        }
        CacheStore.getInstance("liveforanchor").putString("anchorId", "" + anchor.uid);
        CacheStore.getInstance("liveforanchor").putString("liveId", "4801");
        // Only the main screen is started, and it closes the stored broadcast by itself.
        main();
        waitFor("the stop", () -> !server.requests("/live-client/live/stop").isEmpty());
        waitFor("the stored live cleared", () -> !CacheStore.getInstance("liveforanchor").prefs.contains("liveId"));
        synchronized (server.state()) {
            assertTrue(session.endTime > 0);
        }
        assertEquals("4801", server.lastRequest("/live-client/live/stop").text("liveId"));
        // Closing the broadcast also sends a request to clear the voice seats.
        assertFalse(server.requests("/live-recreation/voice/clear").isEmpty());
    }

    @Test
    public void j50_reviewMyLiveSessions() {
        Account anchor = signIn("0911000050", 0);
        RoomState.Session last;
        synchronized (server.state()) {
            // The first session ends now, the second ends 65000 ms after its start, and the third
            // belongs to uid 7, so the list expects two rows.
            server.state().room.onAir(anchor.uid, 5001L).endTime = System.currentTimeMillis();
            last = server.state().room.onAir(anchor.uid, 5002L);
            last.endTime = last.startTime + 65_000L;
            server.state().room.onAir(7L, 5003L);
        }
        LiveRecordActivity records = start(LiveRecordActivity.class);
        waitFor("the records", () -> records.adapter.getData().size() == 2);
        // dayNum is 1 and timeNum is 2: the two sessions are expected to fall on one day.
        assertEquals("1", records.dayNumView.getText().toString());
        assertEquals("2", records.timeNumView.getText().toString());
        RecyclerView list = records.findViewById(R.id.rv_);
        // Measuring and laying out the list at 1080 x 1920 makes the RecyclerView bind its first
        // row.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        java.text.SimpleDateFormat time = new java.text.SimpleDateFormat("dd-MM-yyyy HH:mm:ss", java.util.Locale.getDefault());
        // Row 0 shows the later session, and its 65000 ms appear as 00:01:05.
        assertEquals("Start: " + time.format(last.startTime) + "  00:01:05",
                ((TextView) row.findViewById(R.id.tv_record_summary)).getText().toString());
        // Clicking the row expands its details, which the layout call then measures.
        row.performClick();
        layout(records);
        TextView details = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_record_details);
        assertEquals(View.VISIBLE, details.getVisibility());
        // The details give the end time and a live income of 0.
        assertEquals("End: " + time.format(last.endTime) + "\nLive income: 0", details.getText().toString());
    }
}
