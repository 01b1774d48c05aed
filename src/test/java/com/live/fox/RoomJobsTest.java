/*
 * Robolectric tests of a live room as a viewer and as an anchor see it. They cover entering free,
 * paid and recorded rooms, the audience and noble lists, user cards with mute, hide and report,
 * chat, follows, leaving and switching rooms, refusing PK invitations, and gifts. onAir puts a
 * room in the fake server's hot column, and enter opens PlayLiveActivity through the intent its
 * own start method builds. imPush delivers the room's IM group messages, and rows polls the chat
 * list because rows arrive in batches. Server state is read and changed under its lock, and each
 * test checks both the screen and what the server stored or logged.
 */
package com.live.fox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.http.LiveRequest;
import app.ui.report.LiveRoomMoreDialog;
import app.ui.report.ReportDialog;

import com.google.android.exoplayer2.Player;
import com.google.gson.Gson;
import com.live.fox.common.DialogRegistry;
import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.Anchor;
import com.live.fox.data.entity.User;
import com.live.fox.ui.dialog.AudienceDialogFragment;
import com.live.fox.ui.dialog.UserCardDialog;
import com.live.fox.ui.live.BaseLiveFragment;
import com.live.fox.ui.live.DianboVideoFragment;
import com.live.fox.ui.live.InviteTipDialog;
import com.live.fox.ui.live.LiveFinishFragment;
import com.live.fox.ui.live.PlayLiveActivity;
import com.live.fox.ui.view.GiftPanelView;

import live.kotlin.code.entity.ChatMessageEntity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import server.Account;
import server.NobleState;
import server.RecreationState;
import server.RoomState;
import server.State;

@RunWith(RobolectricTestRunner.class)
public class RoomJobsTest extends JobTest {


    /** A room on air in the hot column, as the live list hands it to the app (with its stream). */
    private Anchor onAir(long anchorId, long liveId, int type, int price) {
        // The anchor id is also the room's uid. The stream URL points at the server's own stream
        // endpoint for this liveId, which lets the recorded-show test see a stream request.
        Map<String, Object> room = State.map("anchorId", anchorId, "uid", anchorId, "liveId", liveId,
                "nickname", "anchor" + anchorId, "type", type, "price", price,
                "pullStreamUrl", server.baseUrl() + "/live-client/live/stream?liveId=" + liveId);
        synchronized (server.state()) {
            // Column 0 is created on the first room and later rooms are appended, so a second
            // onAir call puts its room after the first one.
            server.state().liveRooms.computeIfAbsent(0, k -> new ArrayList<>()).add(room);
        }
        // A Gson round trip turns the map into the Anchor the app would parse from the same JSON
        // fields.
        return new Gson().fromJson(new Gson().toJson(room), Anchor.class);
    }

    /** Another user already in the room. */
    private Account addViewer(String phone, long liveId) {
        synchronized (server.state()) {
            Account a = server.state().addAccount(phone, "secret12");
            // The nickname uses the phone from index 6: "0912100024" gives "viewer0024".
            a.nickname = "viewer" + phone.substring(6);
            // Adds the account to the viewer set of liveId, so the room's user list includes it.
            RoomState.of(server.state().room.viewers, liveId).add(a.uid);
            return a;
        }
    }

    /** The room screen as PlayLiveActivity.start opens it. */
    private PlayLiveActivity enter(Anchor anchor) {
        // The start helper only fires an intent. The intent is taken back from the application and
        // started here, so the activity gets exactly the extras the app builds.
        PlayLiveActivity.start(RuntimeEnvironment.getApplication(), anchor);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return start(PlayLiveActivity.class, intent);
    }

    /** The stream the room's player was handed. */
    private String playing(PlayLiveActivity room) {
        BaseLiveFragment player = room.getPlayFragment();
        // null stands for nothing playing: no player fragment, no player, or no media item loaded
        // yet.
        if (player == null || player.player == null || player.player.getCurrentMediaItem() == null) return null;
        return String.valueOf(player.player.getCurrentMediaItem().localConfiguration.uri);
    }

    @Test
    public void j24_watchALiveStream() {
        Account me = signIn("0912000024", 0);
        Anchor anchor = onAir(9024L, 24001L, 0, 0);
        Account other = addViewer("0912100024", 24001L);
        PlayLiveActivity room = enter(anchor);
        assertEquals(anchor.getPullStreamUrl(), playing(room));
        DialogRegistry overlay = room.getRoomFragment();
        waitFor("the audience", () -> overlay.userAdapter.getData().size() == 2);
        // The viewer who was already in the room comes first, and the user who just entered comes
        // last.
        assertEquals(Arrays.asList(other.uid, me.uid), uids(overlay.userAdapter.getData()));
        assertEquals("24001", server.lastRequest("/live-client/live/room/user/list").text("liveId"));
        // A free room never calls the deduct endpoint.
        assertTrue(server.requests("/live-client/live/deduct").isEmpty());
    }

    @Test
    public void j25_payToWatchAPaidRoom() {
        Account viewer = signIn("0912000025", 100);
        // A paid room (type 1) priced at 30, entered with 100 coins, leaves 70 once the viewer has
        // paid.
        Anchor anchor = onAir(9025L, 25001L, 1, 30);
        PlayLiveActivity room = enter(anchor);
        waitFor("the stream after paying", () -> playing(room) != null);
        assertEquals(anchor.getPullStreamUrl(), playing(room));
        assertTrue(room.hasPaid);
        synchronized (server.state()) {
            assertEquals(70.0, viewer.goldCoin, 0.001);
            // The server keeps the paid viewers per liveId, which is what marks this viewer as
            // allowed to watch.
            assertTrue(server.state().room.paid.get(25001L).contains(viewer.uid));
        }
    }

    @Test
    public void aShortBalanceStopsThePaidRoomAndOffersARecharge() {
        // 10 coins is short of the 30 price, so a dialog appears and playing stays null.
        signIn("0912100025", 10);
        PlayLiveActivity room = enter(onAir(9026L, 25002L, 1, 30));
        waitFor("the refusal", () -> ShadowDialog.getLatestDialog() != null);
        assertFalse(room.hasPaid);
        assertNull(playing(room));
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvPromptTitle)).getText().toString()
                .contains(room.getString(R.string.insufficientRecharge)));
    }

    /** Taps row `position` of a list as the user would (the list laid out first). */
    private static void tapRow(RecyclerView list, int position) {
        // The list is given an exact 1080x1920 layout because findViewHolderForAdapterPosition
        // finds only rows that have been laid out. The looper is then idled so the work the click
        // posts also runs.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static List<Long> uids(List<?> users) {
        List<Long> uids = new ArrayList<>();
        // Every entry is cast to User, so the lists passed here must hold User objects.
        for (Object u : users) uids.add(((User) u).getUid());
        return uids;
    }

    @Test
    public void j29_seeTheAudienceAndNobleList() {
        Account me = signIn("0912000029", 0);
        Account plain = addViewer("0912100029", 29001L);
        Account noble = addViewer("0912200029", 29001L);
        synchronized (server.state()) {
            NobleState.Noble n = new NobleState.Noble();
            n.levelId = 3;
            // levelId 3 with an hour left keeps this viewer's noble status active, so the noble
            // tab lists them.
            n.endTime = System.currentTimeMillis() + 3_600_000L;
            server.state().nobles.nobles.put(noble.uid, n);
        }
        PlayLiveActivity room = enter(onAir(9029L, 29001L, 0, 0));
        TextView count = room.findViewById(R.id.live_room_audience_count);
        // Entering the free room puts the viewer in its audience too.
        waitFor("the audience count", () -> "3".equals(count.getText().toString()));
        count.performClick();
        ShadowLooper.idleMainLooper();
        AudienceDialogFragment sheet = find(room.getSupportFragmentManager(), AudienceDialogFragment.class);
        waitFor("the viewers", () -> sheet.adapter.getData().size() == 3);
        assertEquals(Arrays.asList(plain.uid, noble.uid, me.uid), uids(sheet.adapter.getData()));
        // Tab 1 lists nobles only, and the list must shrink to the one noble viewer.
        sheet.tabLayout.getTabAt(1).select();
        waitFor("the nobles", () -> sheet.adapter.getData().size() == 1);
        assertEquals(Arrays.asList(noble.uid), uids(sheet.adapter.getData()));
    }

    @Test
    public void anEmptyRoomSaysItHasNoAudience() {
        Account anchor = signIn("0912300029", 0);
        synchronized (server.state()) {
            // With auth 2 this account opens its own room on AnchorLiveActivity, where nobody is
            // watching yet.
            anchor.auth = 2;
        }
        onAir(anchor.uid, 29002L, 0, 0);
        AnchorLiveActivity room = start(AnchorLiveActivity.class);
        // The count is read only after the audience request, so "0" is the reply's count and not
        // the view's initial text.
        waitFor("the audience", () -> !server.requests("/live-client/live/room/user/list").isEmpty());
        TextView count = room.findViewById(R.id.live_room_audience_count);
        assertEquals("0", count.getText().toString());
        count.performClick();
        ShadowLooper.idleMainLooper();
        AudienceDialogFragment sheet = find(room.getSupportFragmentManager(), AudienceDialogFragment.class);
        // The empty layout is filled after the empty reply, so the wait requires it to have
        // children before its text is read.
        waitFor("the empty view", () -> sheet.adapter.getEmptyLayout() != null && sheet.adapter.getEmptyLayout().getChildCount() > 0);
        assertEquals(room.getString(R.string.liveNoAudience),
                ((TextView) sheet.adapter.getEmptyLayout().findViewById(R.id.tv_empty)).getText().toString());
    }

    /**
     * In anchor 9030's room, entered as the live list hands it over, another viewer's card opened
     * from the audience row, by one of the room's managers or a plain viewer.
     */
    private PlayLiveActivity cardOf(Account viewer, boolean manager, Account other, long liveId) {
        synchronized (server.state()) {
            // Managers are kept per anchor id, 9030, not per liveId.
            if (manager) RoomState.of(server.state().room.managers, 9030L).add(viewer.uid);
        }
        onAir(9030L, liveId, 0, 0);
        // A one-slot array lets the callback hand the parsed Anchor back. The room is entered with
        // what the app's own live-list call returned.
        Anchor[] listed = {null};
        LiveRequest.getLiveList(0, new JsonCallback<List<Anchor>>() {
            @Override
            public void onSuccess(int code, String msg, List<Anchor> data) {
                listed[0] = data.get(0);
            }
        });
        waitFor("the live list", () -> listed[0] != null);
        PlayLiveActivity room = enter(listed[0]);
        DialogRegistry overlay = room.getRoomFragment();
        // The two users are the existing viewer and the user entering, and row 0 is the other
        // viewer, whose card opens. Its manage button opens the PopupMenu that pick answers.
        waitFor("the audience", () -> overlay.userAdapter.getData().size() == 2);
        tapRow(overlay.audienceRecycler, 0);
        waitFor("the card", () -> overlay.userCardDialog != null && overlay.userCardDialog.getDialog() != null);
        UserCardDialog card = overlay.userCardDialog;
        assertEquals(other.nickname, ((TextView) card.getDialog().findViewById(R.id.tv_card_name)).getText().toString());
        card.getDialog().findViewById(R.id.tv_card_manage).performClick();
        return room;
    }

    private static void pick(int item) {
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The latest PopupMenu's listener is called with the item of that id: 1 mutes, 2 hides and
        // 4 reports in the tests below.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(item));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void j30_openAUsersCardAndMuteThem() {
        Account viewer = signIn("0912000030", 0);
        Account other = addViewer("0912100030", 30001L);
        cardOf(viewer, true, other, 30001L);
        pick(1);
        waitFor("the mute", () -> !server.requests("/live-client/live/room/manage/mute").isEmpty());
        synchronized (server.state()) {
            // The mute is stored per liveId.
            assertTrue(RoomState.of(server.state().room.muted, 30001L).contains(other.uid));
        }
    }

    @Test
    public void aPlainViewerHidesAnotherInTheRoom() {
        Account viewer = signIn("0912000031", 0);
        Account other = addViewer("0912100031", 31001L);
        imSignedIn();
        PlayLiveActivity room = cardOf(viewer, false, other, 31001L);
        pick(2);
        waitFor("the card closed", () -> !room.getRoomFragment().userCardDialog.isAdded());
        synchronized (server.state()) {
            // Hidden users are stored per liveId and then per viewer, so only this viewer stops
            // seeing the other's lines.
            assertTrue(RoomState.of(server.state().room.blocked.get(31001L), viewer.uid).contains(other.uid));
        }
        // Their next line no longer reaches the viewer; the anchor's does.
        assertTrue(imPush("31001", State.map("protocol", 9, "uid", other.uid, "nickname", other.nickname, "msg", "psst")));
        assertTrue(imPush("31001", State.map("protocol", 9, "uid", 9030L, "nickname", "anchor9030", "msg", "welcome")));
        rows(room.getRoomFragment(), 1);
        assertTrue(row(room.getRoomFragment(), 0).contains("welcome"));
    }

    @Test
    public void j32_reportAUser() {
        Account viewer = signIn("0912000032", 0);
        Account other = addViewer("0912100032", 32001L);
        PlayLiveActivity room = cardOf(viewer, true, other, 32001L);
        pick(4);
        ReportDialog report = find(room.getSupportFragmentManager(), ReportDialog.class);
        // Four reasons. Sending with none picked shows the reason list instead of a report, and
        // row 1, "Abuse", is then sent as exposeTypeId 2.
        waitFor("the reasons", () -> report.reasonAdapter != null && report.reasonAdapter.getData().size() == 4);
        report.submitText.performClick();
        assertEquals(View.VISIBLE, report.reasonList.getVisibility());
        tapRow(report.reasonList, 1);
        report.submitText.performClick();
        assertEquals("Abuse", report.selectedReasonText.getText().toString());
        report.contentEdit.setText("shouts at everyone");
        report.submitText.performClick();
        waitFor("the report", () -> !server.requests("/center-client/expose/center/add").isEmpty());
        synchronized (server.state()) {
            Map<String, Object> sent = server.state().reports.get(0);
            assertEquals(other.uid, ((Number) sent.get("exposedUid")).longValue());
            assertEquals(2L, ((Number) sent.get("exposeTypeId")).longValue());
            assertEquals("shouts at everyone", sent.get("exposeDetail"));
        }
        // After the report is accepted the sheet removes itself.
        waitFor("the sheet closed", () -> !report.isAdded());
    }

    @Test
    public void j32_reportTheRoom() {
        signIn("0912000132", 0);
        Anchor anchor = onAir(9132L, 32101L, 0, 0);
        PlayLiveActivity room = enter(anchor);
        room.findViewById(R.id.live_room_more).performClick();
        ShadowLooper.idleMainLooper();
        LiveRoomMoreDialog more = find(room.getSupportFragmentManager(), LiveRoomMoreDialog.class);
        // The more menu's report entry opens the report sheet aimed at the anchor, 9132, and
        // dismisses the more menu.
        more.rootView.findViewById(R.id.tvReport).performClick();
        ShadowLooper.idleMainLooper();
        ReportDialog report = find(room.getSupportFragmentManager(), ReportDialog.class);
        assertEquals(9132L, report.userId);
        assertFalse(more.isAdded());
    }

    @Test
    public void j26_watchARecordedShow() {
        signIn("0912000026", 0);
        Anchor show = onAir(9026L, 26001L, 0, 0);
        // Marked as recorded before entering, so the room picks DianboVideoFragment as its player.
        show.setDianbo(true);
        PlayLiveActivity room = enter(show);
        assertTrue(room.getPlayFragment() instanceof DianboVideoFragment);
        assertEquals(show.getPullStreamUrl(), playing(room));
        waitFor("the show playing", () -> {
            // Each poll advances the main looper 100 ms so playback can start and the progress bar
            // can appear.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return room.getPlayFragment().started && room.progressBar.getVisibility() == View.VISIBLE;
        });
        assertEquals("00:01", room.durationText.getText().toString());
        // Playing the show fetches the server's stream endpoint.
        assertFalse(server.requests("/live-client/live/stream").isEmpty());
    }

    /** A PK invitation as the anchor's screen shows it (InviteTipDialog reads these arguments). */
    private InviteTipDialog pkInvitation(AnchorLiveActivity screen, String from, long connectRecordId) {
        InviteTipDialog dialog = new InviteTipDialog();
        Bundle args = new Bundle();
        // The keys and values InviteTipDialog reads, with the inviter's nickname and the invite's
        // id.
        args.putInt("type", 2);
        args.putInt("wayType", 0);
        args.putString("pkNickName", from);
        args.putLong("connectRecordId", connectRecordId);
        dialog.setArguments(args);
        dialog.show(screen.getSupportFragmentManager(), "InviteTipDialog");
        // A phone has been up for a while: the buttons' 500 ms tap guard counts from boot.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return dialog;
    }

    @Test
    public void j34_refuseAPkInvitation() {
        Account me = signIn("0912000034", 0);
        RecreationState.ConnectInvite invite;
        synchronized (server.state()) {
            // A pending invite from anchor 9034 to this user; refusing it sets the server's status
            // to 2.
            invite = server.state().recreation.addInvite(9034L, me.uid);
        }
        AnchorLiveActivity screen = start(AnchorLiveActivity.class);
        InviteTipDialog dialog = pkInvitation(screen, "Rival", invite.id);
        View view = dialog.requireView();
        // The title is the inviter's nickname followed by the sendPK text.
        assertEquals("Rival " + screen.getString(R.string.sendPK),
                ((TextView) view.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(screen.getString(R.string.refuse), ((TextView) view.findViewById(R.id.tv_cancel)).getText().toString());
        view.findViewById(R.id.tv_cancel).performClick();
        waitFor("the refusal", () -> !dialog.isAdded());
        synchronized (server.state()) {
            assertEquals(2, invite.status);
        }
    }

    @Test
    public void refusingAnInvitationNoLongerOpenSaysSo() {
        Account me = signIn("0912100034", 0);
        RecreationState.ConnectInvite invite;
        synchronized (server.state()) {
            invite = server.state().recreation.addInvite(9034L, me.uid);
            // With the status already at 1 the refusal gets the "no longer open" toast, and the
            // status stays 1.
            invite.status = 1;
        }
        InviteTipDialog dialog = pkInvitation(start(AnchorLiveActivity.class), "Rival", invite.id);
        dialog.requireView().findViewById(R.id.tv_cancel).performClick();
        waitFor("the reply", () -> !dialog.isAdded());
        assertEquals("The invitation is no longer open", ShadowToast.getTextOfLatestToast());
        synchronized (server.state()) {
            assertEquals(1, invite.status);
        }
    }

    /** Waits for the chat list to show n rows (a row within a second of the last waits for the next batch). */
    private void rows(DialogRegistry overlay, int n) {
        waitFor(n + " chat rows", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            // Each poll advances the main looper 200 ms, so the chat list's batch delay passes
            // between checks.
            return overlay.chatRecycler.getAdapter().getItemCount() == n;
        });
    }

    private static String row(DialogRegistry overlay, int i) {
        // The row's text is read from the message list behind the adapter, as plain text from its
        // spanned content.
        return ((ChatMessageEntity) overlay.chatListHelper.getMessages().get(i)).getContextSpanned().toString();
    }

    /** Taps the user name at the start of chat row i. */
    private static void tapName(DialogRegistry overlay, int i) {
        Spanned text = (Spanned) ((ChatMessageEntity) overlay.chatListHelper.getMessages().get(i)).getContextSpanned();
        // The first ClickableSpan in the row is the sender's name, and clicking it with the chat
        // list as the widget opens their card.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(overlay.chatRecycler);
        ShadowLooper.idleMainLooper();
    }

    private void say(DialogRegistry overlay, String text) {
        overlay.chatPanel.inputEdit.setText(text);
        overlay.chatPanel.findViewById(R.id.tv_chat_send).performClick();
    }

    @Test
    public void j27_chatInTheRoomAndTapAUserInChat() {
        Account me = signIn("0912000027", 0);
        Account other = addViewer("0912100027", 27001L);
        imSignedIn();
        PlayLiveActivity room = enter(onAir(9027L, 27001L, 0, 0));
        DialogRegistry overlay = room.getRoomFragment();
        // A protocol 9 push is a chat line from the given user; imPush returns true once the
        // room's group took it.
        assertTrue(imPush("27001", State.map("protocol", 9, "uid", other.uid, "nickname", other.nickname, "msg", "hello all")));
        rows(overlay, 1);
        assertTrue(row(overlay, 0).contains(other.nickname) && row(overlay, 0).contains("hello all"));
        say(overlay, "hi anchor");
        // The "Sent" toast marks the server's reply, and the user's own line then becomes the
        // second row.
        waitFor("the reply", () -> "Sent".equals(ShadowToast.getTextOfLatestToast()));
        rows(overlay, 2);
        assertTrue(row(overlay, 1).contains(me.nickname) && row(overlay, 1).contains("hi anchor"));
        synchronized (server.state()) {
            RoomState.Chat said = server.state().room.chats.get(0);
            assertEquals(me.uid, said.uid);
            assertEquals("hi anchor", said.msg);
        }
        // The group tells the room that the anchor went up a level (protocol 6).
        assertTrue(imPush("27001", State.map("protocol", 6, "userLevel", 12)));
        rows(overlay, 3);
        assertEquals(room.getString(R.string.congraAnchor) + 12, row(overlay, 2));
        tapName(overlay, 0);
        waitFor("the card", () -> overlay.userCardDialog != null && overlay.userCardDialog.getDialog() != null);
        assertEquals(other.nickname, ((TextView) overlay.userCardDialog.getDialog().findViewById(R.id.tv_card_name)).getText().toString());
    }

    @Test
    public void aMutedViewerIsToldTheRoomRefusedTheirLine() {
        Account me = signIn("0912200027", 0);
        synchronized (server.state()) {
            // Muted for room 27002 before entering, so the send is refused with a toast and the
            // server stores no chat.
            RoomState.of(server.state().room.muted, 27002L).add(me.uid);
        }
        PlayLiveActivity room = enter(onAir(9028L, 27002L, 0, 0));
        say(room.getRoomFragment(), "let me talk");
        waitFor("the refusal", () -> "You are muted in this room".equals(ShadowToast.getTextOfLatestToast()));
        synchronized (server.state()) {
            assertTrue(server.state().room.chats.isEmpty());
        }
    }

    /** An anchor with an account (following needs one), on air in liveId. */
    private Anchor anchorOnAir(String phone, long liveId) {
        long uid;
        synchronized (server.state()) {
            // The anchor gets a real account so the follow request has someone to follow; its uid
            // becomes the anchor id.
            uid = server.state().addAccount(phone, "secret12").uid;
        }
        return onAir(uid, liveId, 0, 0);
    }

    @Test
    public void j31_followTheAnchorFromTheRoom() {
        Account me = signIn("0912000031", 0);
        Anchor anchor = anchorOnAir("0912900031", 31001L);
        PlayLiveActivity room = enter(anchor);
        DialogRegistry overlay = room.getRoomFragment();
        assertEquals(anchor.getNickname(), overlay.anchorNameText.getText().toString());
        assertEquals(View.VISIBLE, overlay.followText.getVisibility());
        click(room, R.id.live_room_follow);
        // Following hides the follow button, shows the successFocus toast and sends a chat notice.
        // The server stores that notice as protocol 4, and it shows as the focusAnchor row.
        waitFor("the follow", () -> overlay.followText.getVisibility() == View.GONE);
        assertEquals(room.getString(R.string.successFocus), ShadowToast.getTextOfLatestToast());
        waitFor("the notice sent", () -> !server.requests("/live-client/live/room/chat").isEmpty());
        rows(overlay, 1);
        assertTrue(row(overlay, 0).contains(room.getString(R.string.focusAnchor)));
        synchronized (server.state()) {
            assertTrue(me.following.contains(anchor.getAnchorId()));
            assertEquals(4, server.state().room.chats.get(0).protocol);
        }
    }

    @Test
    public void j43_followFromTheLiveEndedPageAndLeaveTheRoom() {
        Account me = signIn("0912000043", 0);
        Anchor anchor = anchorOnAir("0912900043", 43001L);
        imSignedIn();
        PlayLiveActivity room = enter(anchor);
        assertTrue(room.getPlayFragment().player.getPlaybackState() != Player.STATE_IDLE);
        // The end push is sent only once the server lists this user as a viewer, so the later exit
        // has a presence to remove.
        waitFor("in the audience", () -> {
            synchronized (server.state()) {
                return RoomState.of(server.state().room.viewers, 43001L).contains(me.uid);
            }
        });
        // A protocol 3 push with leave set ends the live: the finish page appears and the player
        // goes idle.
        assertTrue(imPush("43001", State.map("protocol", 3, "leave", true)));
        LiveFinishFragment page = find(room.getSupportFragmentManager(), LiveFinishFragment.class);
        assertEquals(Player.STATE_IDLE, room.getPlayFragment().player.getPlaybackState());
        assertEquals(View.GONE, page.rootView.findViewById(R.id.tv_changer_room).getVisibility());
        assertEquals(anchor.getNickname(), page.nameText.getText().toString());
        page.followText.performClick();
        // On the finish page a follow hides the button as INVISIBLE, not GONE as in the room.
        waitFor("the follow", () -> page.followText.getVisibility() == View.INVISIBLE);
        synchronized (server.state()) {
            assertTrue(me.following.contains(anchor.getAnchorId()));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        page.rootView.findViewById(R.id.tv_finish_back).performClick();
        // The back button finishes the activity, which sends room/out for this liveId and removes
        // the user from the server's viewers.
        assertTrue(room.isFinishing());
        waitFor("the exit", () -> !server.requests("/live-client/live/room/out").isEmpty());
        assertEquals("43001", server.lastRequest("/live-client/live/room/out").text("liveId"));
        synchronized (server.state()) {
            assertFalse(RoomState.of(server.state().room.viewers, 43001L).contains(me.uid));
        }
        // The group is left once the exit's reply is handled (GroupExitCallback).
        waitFor("the IM group left", () -> !imPush("43001", State.map("protocol", 9, "uid", me.uid, "msg", "still here?")));
    }

    @Test
    public void j44_switchToAnotherAnchorFromTheSideList() {
        signIn("0912000044", 0);
        Anchor first = onAir(9044L, 44001L, 0, 0);
        Anchor second = onAir(9045L, 44002L, 0, 0);
        PlayLiveActivity room = enter(first);
        DialogRegistry overlay = room.getRoomFragment();
        click(room, R.id.live_room_side_arrow);
        // The side list holds only the other room, 44002, and not the one being watched.
        assertEquals(View.VISIBLE, overlay.sideContent.getVisibility());
        waitFor("the side list", () -> overlay.anchorAdapter.getData().size() == 1);
        tapRow((RecyclerView) overlay.sideContent, 0);
        // Tapping a side row closes the list, plays the second stream and renames the room at
        // once. The new audience request and the exit from the old room follow asynchronously.
        assertEquals(View.GONE, overlay.sideContent.getVisibility());
        assertEquals(second.getPullStreamUrl(), playing(room));
        assertEquals(second.getNickname(), overlay.anchorNameText.getText().toString());
        waitFor("the new room's audience", () -> server.lastRequest("/live-client/live/room/user/list") != null
                && "44002".equals(server.lastRequest("/live-client/live/room/user/list").text("liveId")));
        waitFor("the old room left", () -> !server.requests("/live-client/live/room/out").isEmpty());
        assertEquals("44001", server.lastRequest("/live-client/live/room/out").text("liveId"));
    }

    /** Opens the room's gift panel, picks gift `gift` of its first page and the number at `number` in the number list, and sends. */
    private GiftPanelView sendGift(PlayLiveActivity room, int gift, int number) {
        click(room, R.id.live_room_gift);
        GiftPanelView panel = room.getRoomFragment().giftPanel;
        // Three gifts must load before the panel is laid out at 1080x840, so the first page's list
        // (tagged gift_page_0) has rows to tap.
        waitFor("the gifts", () -> panel.giftList.size() == 3);
        assertEquals(View.VISIBLE, panel.getVisibility());
        panel.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(840, View.MeasureSpec.EXACTLY));
        panel.layout(0, 0, 1080, 840);
        tapRow(panel.viewPagers.get(0).findViewWithTag("gift_page_0"), gift);
        panel.numText.performClick();
        // The number popup's content is a RecyclerView whose rows are the numbers; the chosen row
        // sets numText.
        tapRow((RecyclerView) panel.numPopup.getContentView(), number);
        panel.sendText.performClick();
        return panel;
    }

    @Test
    public void j28_sendAGiftAndSeeItsEffect() {
        Account me = signIn("0912000028", 500);
        Anchor anchor = anchorOnAir("0912900028", 28001L);
        imSignedIn();
        PlayLiveActivity room = enter(anchor);
        DialogRegistry overlay = room.getRoomFragment();
        GiftPanelView panel = sendGift(room, 1, 1);
        // Number row 1 is 10 and gift 1 is Heart, so the effect and the chat row read "sent Heart"
        // and "x10".
        assertEquals("10", panel.numText.getText().toString());
        waitFor("the gift's effect", () -> overlay.giftEffectFragment.giftGroup.getChildCount() == 1);
        View effect = overlay.giftEffectFragment.giftGroup.getChildAt(0);
        assertEquals(me.nickname, ((TextView) effect.findViewById(R.id.tv_gift_sender)).getText().toString());
        assertEquals("sent Heart", ((TextView) effect.findViewById(R.id.tv_gift_effect_name)).getText().toString());
        assertEquals("x10", ((TextView) effect.findViewById(R.id.tv_gift_count)).getText().toString());
        rows(overlay, 1);
        assertTrue(row(overlay, 0).contains("Heart") && row(overlay, 0).contains("x10"));
        // Another viewer's gift, as the room's IM group tells it (protocol 7), plays its effect too.
        assertTrue(imPush("28001", State.map("protocol", 7, "uid", 77L, "nickname", "fan", "count", 2,
                "gift", State.map("gid", 3, "gname", "Sports car", "cover", ""))));
        waitFor("their gift's effect", () -> overlay.giftEffectFragment.giftGroup.getChildCount() == 2);
        // The pushed gift adds a second effect view after the user's own.
        View theirs = overlay.giftEffectFragment.giftGroup.getChildAt(1);
        assertEquals("fan", ((TextView) theirs.findViewById(R.id.tv_gift_sender)).getText().toString());
        assertEquals("sent Sports car", ((TextView) theirs.findViewById(R.id.tv_gift_effect_name)).getText().toString());
        assertEquals("x2", ((TextView) theirs.findViewById(R.id.tv_gift_count)).getText().toString());
        synchronized (server.state()) {
            // 500 - 400 = 100 coins for ten Hearts, and the ranking records a value of 100 for
            // this anchor.
            assertEquals(400.0, me.goldCoin, 0.001);
            assertEquals(100L, server.state().ranks.gifts.get(0).value);
            assertEquals(anchor.getAnchorId(), server.state().ranks.gifts.get(0).anchorId);
        }
    }

    @Test
    public void aGiftDearerThanTheBalanceIsRefused() {
        // 50 coins is less than the price of gift 2, so the send is refused with a toast.
        Account me = signIn("0912100028", 50);
        PlayLiveActivity room = enter(anchorOnAir("0912800028", 28002L));
        sendGift(room, 2, 0);
        waitFor("the refusal", () -> "Insufficient balance".equals(ShadowToast.getTextOfLatestToast()));
        // A refused gift plays no effect, leaves the balance at 50 and adds nothing to the
        // rankings.
        assertEquals(0, room.getRoomFragment().giftEffectFragment.giftGroup.getChildCount());
        synchronized (server.state()) {
            assertEquals(50.0, me.goldCoin, 0.001);
            assertTrue(server.state().ranks.gifts.isEmpty());
        }
    }
}
