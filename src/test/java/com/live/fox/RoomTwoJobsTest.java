/*
 * Robolectric tests that drive the live-room screens against the shared fake server. Each test
 * seeds accounts and room data in server.state(), signs in, and opens PlayLiveActivity with an
 * Anchor built by onAir (or AnchorLiveActivity for the anchor's side). It then feeds the room's IM
 * group through imPush or taps views, and checks both the screen and what the server recorded.
 * Every read and write of server.state() here holds that object's monitor. Each test that pushes
 * IM messages calls imSignedIn before entering the room.
 */
package com.live.fox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.live.fox.common.DialogRegistry;
import com.live.fox.common.LiveFragmentListener;
import com.live.fox.data.entity.Anchor;
import com.live.fox.ui.dialog.GameDialog;
import com.live.fox.ui.dialog.GameListDialogFragment;
import com.live.fox.ui.dialog.LetterDialogFragment;
import com.live.fox.ui.svga.AdmissionManager;
import com.live.fox.utils.FragmentContentActivity;
import live.kotlin.code.entity.LiveRoomGameDetail;
import com.live.fox.ui.dialog.WebDialog2;
import com.live.fox.ui.live.ControllerLivePkView;
import com.live.fox.ui.live.LianMainItemView;
import com.live.fox.ui.live.PkAnchorItemView;
import com.live.fox.ui.live.UserRankDialog;
import com.live.fox.ui.live.LianmaiInviteSureDialog;
import com.live.fox.ui.live.PlayLiveActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

import app.chat.EnterRoomFragment;
import app.chat.LiveGameCenterDialog;
import app.chat.LiveGameFragment;
import server.Account;
import server.AssetState;
import server.RecreationState;
import server.State;

/**
 * Runs on Robolectric and inherits server, signIn, imSignedIn, imPush, waitFor, start, afterSplash
 * and layout from JobTest.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomTwoJobsTest extends JobTest {

    /** An anchor on air in the first column, as the live list hands the room on. */
    private Anchor onAir(Account anchor, long liveId) {
        // Column 0 is created on its first use by computeIfAbsent. A second call for the same
        // anchor appends a second entry rather than replacing the first.
        synchronized (server.state()) {
            server.state().liveRooms.computeIfAbsent(0, k -> new ArrayList<>())
                    .add(State.map("anchorId", anchor.uid, "liveId", liveId, "nickname", anchor.nickname, "type", 0));
            // Besides the list entry, the room state is marked on air for the same uid and liveId,
            // so both the list and the room side see the show.
            server.state().room.onAir(anchor.uid, liveId);
        }
        // Mirrors the server's list entry field by field on the client, so the screen gets the
        // same anchor, live id, nickname and type 0 that the list carries.
        Anchor room = new Anchor();
        room.setAnchorId(anchor.uid);
        room.setLiveId(liveId);
        room.setNickname(anchor.nickname);
        room.setType(0);
        // The stream is pulled from the fake server, e.g. liveId 3401 gives baseUrl +
        // "/live-client/live/stream?liveId=3401".
        room.setPullStreamUrl(server.baseUrl() + "/live-client/live/stream?liveId=" + liveId);
        return room;
    }

    /** The room screen opened as PlayLiveActivity.start opens it. */
    private PlayLiveActivity enter(Anchor room) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayLiveActivity.class);
        // The room screen reads the anchor from the "currentAnchor" extra, so the Anchor must go
        // in under exactly that key.
        intent.putExtra("currentAnchor", room);
        return start(PlayLiveActivity.class, intent);
    }

    private Account account(String phone) {
        synchronized (server.state()) {
            Account a = server.state().addAccount(phone, "secret12");
            // The nickname takes the phone number from index 6, e.g. "0922000134" gives "Anchor
            // 0134", which keeps anchors in one test apart.
            a.nickname = "Anchor " + phone.substring(6);
            return a;
        }
    }

    /** The PK's end as the room shows it: a win starts the punishment countdown, a draw shows "Draw". */
    @Test
    public void pkPunishmentAndDraw() {
        Account anchor = account("0922000134");
        Account rival = account("0922000234");
        signIn("0922000034", 0);
        imSignedIn();
        PlayLiveActivity room = enter(onAir(anchor, 3401L));
        ControllerLivePkView pkView = room.getRoomFragment().pkView;
        // Starts the PK with the anchor on team 1 (sortNum 1) and the rival on team 2, with 300 s
        // of fight time.
        assertTrue(imPush("3401", State.map("pkId", 34L, "pkStatus", 2, "teamType", 1, "liveForEndSeconds", 300,
                "pkTeamList", java.util.List.of(State.map("anchorId", anchor.uid, "teamId", 1, "sortNum", 1),
                        State.map("anchorId", rival.uid, "teamId", 2, "sortNum", 2)))));
        // Team 1 scores 90 against team 2's 40, so the room's anchor leads. The same map is reused
        // for the draw push below.
        java.util.Map<String, Object> scores = State.map("1", State.map("teamScore", 90), "2", State.map("teamScore", 40));
        // Status 2 with a 60 s punishment and no drawFlag is the decided end, so the title should
        // switch to the publish string.
        assertTrue(imPush("3401", State.map("pkId", 34L, "status", 2, "pkPunishSeconds", 60,
                "pkNewStatusMap", State.map(), "teamMap", scores)));
        assertEquals(room.getString(R.string.publish), pkView.getTvPkCfTitle().getText().toString());
        // A 60 s punishment counts down from 01:00, so any value from 01:00 down to 00:00 passes,
        // whenever the check lands.
        waitFor("the punishment countdown", () -> pkView.getTvPkCountdown().getText().toString().matches("0[01]:[0-5][0-9]"));
        // The left side is team 1, the anchor's, so its total shows 90.
        assertEquals("90", pkView.getTv_left_team_value().getText().toString());
        // The same end with drawFlag 1 and drawShowSeconds 10 takes the draw branch: the heju
        // title replaces publish and the countdown is hidden.
        assertTrue(imPush("3401", State.map("pkId", 34L, "status", 2, "drawFlag", 1, "drawShowSeconds", 10,
                "pkNewStatusMap", State.map(), "teamMap", scores)));
        assertEquals(room.getString(R.string.heju), pkView.getTvPkCfTitle().getText().toString());
        assertEquals(View.GONE, pkView.getTvPkCountdown().getVisibility());
    }

    @Test
    public void j35_joinTheVoiceLinkMic() {
        Account anchor = account("0922000135");
        Account me = signIn("0922000035", 0);
        PlayLiveActivity room = enter(onAir(anchor, 3501L));
        DialogRegistry registry = room.getRoomFragment();
        // The seats can only be applied for once the room's link-mic id has loaded. voiceBaseId is
        // also the key used to look up the server's mic list below.
        waitFor("the room's link-mic", () -> registry.voiceBaseId != null);
        // Granted before the tap, so the audio permission is already held when the seat's click
        // runs.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Child 1 of the link-mic view is taken as the first seat, the one the assertion below
        // expects the viewer to occupy.
        LianMainItemView seat = (LianMainItemView) ((ViewGroup) registry.linkMicView).getChildAt(1);
        seat.performClick();
        waitFor("the application", () -> !server.requests("/live-recreation/voice/userApply").isEmpty());
        waitFor("a seat", () -> {
            synchronized (server.state()) {
                // Exactly one user on the mic for this link-mic id, and the next check requires it
                // to be the signed-in viewer.
                return server.state().recreation.onMic(registry.voiceBaseId).size() == 1;
            }
        });
        synchronized (server.state()) {
            assertEquals(me.uid, server.state().recreation.onMic(registry.voiceBaseId).get(0).userId);
        }
        // The room shows the viewer on the first seat.
        waitFor("the seats reloaded", () -> registry.lianMaiUsers.size() == 1);
        // Read again from the view after the seats reload, rather than reusing seat, because the
        // displayed user is checked after the reload.
        LianMainItemView mine = (LianMainItemView) ((ViewGroup) registry.linkMicView).getChildAt(1);
        assertEquals(String.valueOf(me.uid), mine.userInfo.getUid());
    }

    @Test
    public void j36_inviteAViewerToTheMic() {
        Account viewer = account("0922000136");
        Account anchor = signIn("0922000036", 0);
        // Only the server side is put on air; AnchorLiveActivity is then started with no intent
        // extras.
        onAir(anchor, 3601L);
        AnchorLiveActivity live = start(AnchorLiveActivity.class);
        LianmaiInviteSureDialog invite = new LianmaiInviteSureDialog();
        Bundle args = new Bundle();
        args.putLong("userId", viewer.uid);
        // The dialog takes the invited viewer from its "userId" argument, so the argument must be
        // set before show.
        invite.setArguments(args);
        invite.show(live.getSupportFragmentManager(), "LianmaiInviteSureDialog");
        // Idling the main looper runs the pending fragment transaction, so requireView has a view
        // to search.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        invite.requireView().findViewById(R.id.tv_sure).performClick();
        waitFor("the invitation sent", () -> !server.requests("/live-recreation/voice/anchorInvite").isEmpty());
        waitFor("the dialog closed", () -> !invite.isAdded());
        // The toast is checked after the dialog closes, and ShadowToast reports only the most
        // recent toast.
        assertEquals(live.getString(R.string.send_invert_tip), ShadowToast.getTextOfLatestToast());
        synchronized (server.state()) {
            // Record 0 is read as the invitation just sent. It must name the viewer and carry the
            // INVITED status.
            RecreationState.VoiceRecord rec = server.state().recreation.records.get(0);
            assertEquals(viewer.uid, rec.userId);
            assertEquals(RecreationState.INVITED, rec.status);
        }
    }

    @Test
    public void j37_grabARedPacket() {
        Account anchor = account("0922000137");
        Account me = signIn("0922000037", 0);
        imSignedIn();
        PlayLiveActivity room = enter(onAir(anchor, 3701L));
        AssetState.RedPacket packet;
        synchronized (server.state()) {
            // The packet is created for this anchor with an amount of 1500, which is the sum the
            // grab result must show.
            packet = server.state().assets.addRedPacket(anchor.uid, 1500, 1);
        }
        DialogRegistry registry = room.getRoomFragment();
        // The room's IM group tells of the rain; its entry shows in the activity banner and a tap grabs it.
        assertTrue(imPush("3701", State.map("redPacketId", packet.id)));
        waitFor("the rain's entry", () -> registry.activityBanner.getVisibility() == View.VISIBLE);
        // The banner's first child's first child is taken as the container of its pages, and page
        // 0 as the rain's entry.
        ViewGroup pages = (ViewGroup) ((ViewGroup) registry.activityBanner.getChildAt(0)).getChildAt(0);
        // The clock moves 2 s before the tap, as other tests here do before their taps.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        pages.getChildAt(0).performClick();
        waitFor("the result", () -> registry.redBagStatusDialog != null && registry.redBagStatusDialog.getView() != null);
        View result = registry.redBagStatusDialog.getView();
        // 1500 is shown with a grouping separator as "1,500", and the grab credits the same 1500
        // coins to the viewer.
        assertEquals("1,500", ((TextView) result.findViewById(R.id.tvRedBagRainGetMoney)).getText().toString());
        synchronized (server.state()) {
            // goldCoin is compared as a floating-point value with a 0.001 tolerance.
            assertEquals(1500, me.goldCoin, 0.001);
        }
        // A second grab is refused and the dialog says why.
        registry.redBagStatusDialog.dismiss();
        // The same entry is tapped again after the dialog is dismissed. The registry's
        // redBagStatusDialog field must show the refusal text this time.
        pages.getChildAt(0).performClick();
        waitFor("the refusal", () -> registry.redBagStatusDialog.getView() != null
                && "Already grabbed".equals(((TextView) registry.redBagStatusDialog.getView().findViewById(R.id.tvRedBagRainStatus)).getText().toString()));
    }

    @Test
    public void j39_writeAPrivateLetterFromTheRoom() {
        Account anchor = account("0922000139");
        Account me = signIn("0922000039", 0);
        PlayLiveActivity room = enter(onAir(anchor, 3901L));
        DialogRegistry registry = room.getRoomFragment();
        // Opens the anchor's user card through the registry, and its letter button leads to the
        // letter dialog.
        registry.openUserCard(1, anchor.uid);
        waitFor("the user card", () -> registry.userCardDialog != null && registry.userCardDialog.getDialog() != null);
        registry.userCardDialog.getDialog().findViewById(R.id.tv_card_letter).performClick();
        // Runs the pending transaction so the letter dialog is found by its tag in the child
        // fragment manager.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        LetterDialogFragment letter = (LetterDialogFragment) registry.getChildFragmentManager().findFragmentByTag("LetterDialogFragment");
        assertNotNull(letter);
        assertEquals(anchor.nickname, letter.nameText.getText().toString());
        EditText input = letter.inputEdit;
        // Whitespace-only input must send nothing: no request reaches the letter endpoint.
        input.setText("  ");
        letter.getDialog().findViewById(R.id.tv_send).performClick();
        assertTrue(server.requests("/center-client/live/letter").isEmpty());
        // The clock moves 2 s between the refused send and the real one.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        input.setText("Hello from the room");
        letter.getDialog().findViewById(R.id.tv_send).performClick();
        // The room's letter list must hold the one sent message, and the server must store exactly
        // one letter from the viewer to the anchor.
        waitFor("the letter shown", () -> letter.messages.size() == 1);
        synchronized (server.state()) {
            assertEquals(1, server.state().messages.letters.size());
            assertEquals(anchor.uid, server.state().messages.letters.get(0).toUid);
            assertEquals(me.uid, server.state().messages.letters.get(0).fromUid);
        }
    }

    @Test
    public void j33_followAPkBattle() {
        Account anchor = account("0922000133");
        Account rival = account("0922000233");
        Account fan = account("0922000333");
        signIn("0922000033", 0);
        imSignedIn();
        PlayLiveActivity room = enter(onAir(anchor, 3301L));
        DialogRegistry registry = room.getRoomFragment();
        RecreationState.Pk pk;
        synchronized (server.state()) {
            // The PK is started on the server with the anchor and the rival. The 520-point gift
            // from fan to anchor is what the contribution ranks will list first.
            pk = server.state().recreation.startPk(anchor.uid, rival.uid);
            server.state().ranks.addGift(fan.uid, anchor.uid, 520, true, System.currentTimeMillis());
        }
        // The PK's state and then its scores, pushed to the room's IM group.
        assertTrue(imPush("3301", State.map("pkId", pk.pkId, "pkStatus", 2, "teamType", 1,
                "liveForEndSeconds", 300, "punishForEndSeconds", 60, "pkTeamList", java.util.List.of(
                        State.map("anchorId", anchor.uid, "anchorNickname", anchor.nickname, "teamId", 1, "sortNum", 1),
                        State.map("anchorId", rival.uid, "anchorNickname", rival.nickname, "teamId", 2, "sortNum", 2)))));
        ControllerLivePkView pkView = registry.pkView;
        assertEquals(View.VISIBLE, pkView.getVisibility());
        PkAnchorItemView mine = (PkAnchorItemView) pkView.getLl_left_pk_container().getChildAt(0);
        assertEquals(anchor.nickname, mine.tv_name.getText().toString());
        assertEquals(rival.nickname, ((PkAnchorItemView) pkView.getLl_right_pk_container().getChildAt(0)).tv_name.getText().toString());
        // The 300 s of PK time count down (mm:ss).
        waitFor("the PK countdown", () -> pkView.getTvPkCountdown().getText().toString().matches("0[45]:[0-5][0-9]"));
        // The score push puts 520 both in team 1's total and in the anchor's own entry, keyed by
        // uid. So the team value and the anchor item's tv_rq both read 520.
        assertTrue(imPush("3301", State.map("pkId", pk.pkId, "status", 1, "teamType", 1,
                "pkNewStatusMap", State.map(String.valueOf(anchor.uid), State.map("anchorId", anchor.uid, "anchorScore", 520)),
                "teamMap", State.map("1", State.map("teamId", 1, "teamScore", 520), "2", State.map("teamId", 2, "teamScore", 0)))));
        assertEquals("520", pkView.getTv_left_team_value().getText().toString());
        assertEquals("520", mine.tv_rq.getText().toString());
        // The anchor's contributors, most points first.
        mine.findViewById(R.id.ll_gift_value).performClick();
        // The rank dialog is looked up among the room fragment's child fragments, and the fan is
        // its only contributor.
        waitFor("the contribution ranks", () -> shown(registry, UserRankDialog.class) != null);
        assertEquals(fan.nickname, shown(registry, UserRankDialog.class).getRankList().get(0).getUserNickName());
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        pkView.getTvPkGuize().performClick();
        waitFor("the rules", () -> shown(registry, WebDialog2.class) != null);
        synchronized (server.state()) {
            // The rules dialog must show the pkRule text held in the server's recreation state,
            // read under the lock.
            assertEquals(server.state().recreation.pkRule, shown(registry, WebDialog2.class).text);
        }
    }

    @Test
    public void j41_useTheActivityBannerInTheRoom() {
        Account anchor = account("0922000141");
        signIn("0922000041", 0);
        synchronized (server.state()) {
            // rouletteFlag 1 and two watermarks, each with a display interval of "5", are set
            // before afterSplash, so the splash step sees them.
            server.state().baseConfig.put("rouletteFlag", 1);
            server.state().baseConfig.put("configBaseWatermarks", java.util.List.of(
                    State.map("watermarkIcon", server.baseUrl() + "/static/mark/1.png", "watermarkDisplayInterval", "5"),
                    State.map("watermarkIcon", server.baseUrl() + "/static/mark/2.png", "watermarkDisplayInterval", "5")));
        }
        afterSplash();
        Anchor show = onAir(anchor, 4101L);
        // The show is flagged with setDianbo(true) before entering. The later steps treat it as a
        // recorded show that a tap can pause.
        show.setDianbo(true);
        PlayLiveActivity room = enter(show);
        View marks = room.getSupportFragmentManager().findFragmentById(R.id.play_live_watermark).requireView();
        // After 5 s of main-looper time, the first mark has been hidden (INVISIBLE) and the second
        // shown, matching the 5 s interval.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(View.INVISIBLE, marks.findViewById(R.id.live_control_iv_sign_one).getVisibility());
        assertEquals(View.VISIBLE, marks.findViewById(R.id.live_control_iv_sign_two).getVisibility());
        // A tap on the recorded show pauses it.
        waitFor("the show playing", () -> {
            // Each poll gives the main looper 100 ms, so the player's pending work runs until
            // playerReady turns true.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return room.getPlayFragment().playerReady;
        });
        marks.findViewById(R.id.flContainer).performClick();
        assertEquals(View.VISIBLE, marks.findViewById(R.id.ivPause).getVisibility());
        // The pause icon shows, and the player's playWhenReady is false.
        assertFalse(room.getPlayFragment().player.getPlayWhenReady());
        // The big-spin entry of the activity banner opens the wheels.
        DialogRegistry registry = room.getRoomFragment();
        assertEquals(View.VISIBLE, registry.activityBanner.getVisibility());
        // Same page lookup as the red-packet test. With rouletteFlag 1, page 0 is the big-spin
        // entry.
        ViewGroup pages = (ViewGroup) ((ViewGroup) registry.activityBanner.getChildAt(0)).getChildAt(0);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        pages.getChildAt(0).performClick();
        waitFor("the big spin", () -> registry.bigSpinDialog != null && registry.bigSpinDialog.isAdded());
        // Opening the wheels must also have fetched the full roulette list from the server.
        assertFalse(server.requests("/roulette-client/roulette/getRouletteAllList").isEmpty());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void j40_seeAnEntranceAnimation() throws ReflectiveOperationException {
        Account anchor = account("0922000140");
        Account guest = account("0922000240");
        Account plain = account("0922000340");
        signIn("0922000040", 0);
        imSignedIn();
        synchronized (server.state()) {
            // The fake server serves bytes for the level-20 entrance file, while level 1 gets
            // none.
            server.state().files.put("/static/admission/20.svga", "level 20 entrance".getBytes());
        }
        afterSplash();
        // The splash loads the entrance effects by level and keeps their animations.
        AdmissionManager.getInstance().fetchConfig();
        // Checks for a level-20 entrance stored under AdmissionManager.baseDir as "20/20".
        java.io.File effect = new java.io.File(AdmissionManager.getInstance().baseDir + "20/20");
        waitFor("the level-20 entrance kept", effect::exists);
        PlayLiveActivity room = enter(onAir(anchor, 4001L));
        DialogRegistry registry = room.getRoomFragment();
        EnterRoomFragment entrance = registry.enterRoomFragment;
        // layout(room) comes before the pushes. The width checks at the end need the animation
        // view to have a measured width.
        layout(room);
        // Users come into the room, as the room's IM group tells it (protocol 5): first a level-1
        // user, who has no entrance animation (passed over, the entrance waits again), then a level-20 one.
        assertTrue(imPush("4001", State.map("protocol", 5, "uid", plain.uid, "nickname", plain.nickname, "level", 1)));
        // Right after the level-1 user, getReady is already true, since that user had nothing to
        // play.
        assertTrue(entrance.getReady());
        assertTrue(imPush("4001", State.map("protocol", 5, "uid", guest.uid, "nickname", guest.nickname, "level", 20)));
        // Shown, then back to waiting once played to its end.
        waitFor("the entrance played", () -> entrance.getSvga().getVisibility() == View.VISIBLE
                && entrance.getAudienceQueue().isEmpty() && entrance.getReady());
        // Its text: the user's name and the greeting, laid out whole in the animation's width.
        java.lang.reflect.Field texts = com.opensource.svgaplayer.SVGADynamicEntity.class.getDeclaredField("dynamicStaticLayoutText");
        texts.setAccessible(true);
        android.text.StaticLayout text = ((java.util.Map<String, android.text.StaticLayout>) texts.get(entrance.getDrawer())).get("content");
        assertEquals(guest.nickname + " " + room.getString(R.string.player_come_to_live_room), text.getText().toString());
        assertEquals(0, text.getLineStart(0));
        assertEquals(entrance.getSvga().getWidth(), text.getWidth());
        assertTrue(text.getWidth() > 0);
    }

    @Test
    public void j38_playAGameInsideTheRoom() {
        Account anchor = account("0922000138");
        signIn("0922000038", 0);
        PlayLiveActivity room = enter(onAir(anchor, 3801L));
        // Nothing in this version opens the room's game centre: opened as its constructor reads (the room's id).
        LiveGameCenterDialog centre = new LiveGameCenterDialog(3801L);
        centre.show(room.getRoomFragment().getChildFragmentManager(), "LiveGameCenterDialog");
        waitFor("the first game page", () -> {
            // Each poll idles the main looper 100 ms, so the centre's pages can load their games
            // and bind rows into the list.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return centre.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof LiveGameFragment
                    && ((LiveGameFragment) f).getBinding().recyclerViewList.getChildCount() > 0);
        });
        LiveGameFragment page = (LiveGameFragment) centre.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof LiveGameFragment).findFirst().get();
        // The first game of the page's list is matched to the first tile, whose title must carry
        // that game's name.
        LiveRoomGameDetail game = page.liveGame.getList().get(0);
        View tile = page.getBinding().recyclerViewList.getChildAt(0);
        assertEquals(game.getName(), ((TextView) tile.findViewById(R.id.live_room_game)).getText().toString());
        tile.performClick();
        waitFor("the game started", () -> !server.requests("/center-client/center/game/new/startGame").isEmpty());
        // The tap first asks the server to start the game, then opens FragmentContentActivity with
        // a url naming the game's id.
        waitFor("the game page", () -> shadowOf(room).peekNextStartedActivity() != null);
        Intent play = shadowOf(room).getNextStartedActivity();
        assertEquals(FragmentContentActivity.class.getName(), play.getComponent().getClassName());
        assertTrue(play.getStringExtra("url").contains("gameId=" + game.getGameId()));
        // Closed, the centre takes its pages with it.
        centre.dismiss();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        // Once the centre is dismissed and the looper idled, its game page is no longer added.
        assertFalse(page.isAdded());
        // The room's game list (nothing in this version opens it either): a tap on a game reaches the
        // room (EventBus 66), which enters it and opens its page over the room.
        GameListDialogFragment list = new GameListDialogFragment();
        list.show(room.getSupportFragmentManager(), "GameListDialogFragment");
        // The list waits until its adapter holds exactly one game.
        waitFor("the room's games", () -> list.gameAdapter != null && list.gameAdapter.getData().size() == 1);
        // The recycler is measured and laid out by hand to 1000 x 1000, which gives it a child at
        // index 0 to tap.
        list.recyclerView.measure(0, 0);
        list.recyclerView.layout(0, 0, 1000, 1000);
        list.recyclerView.getChildAt(0).performClick();
        // The game's page is found as a GameDialog among the room activity's fragments, and its
        // url must contain type=1.
        waitFor("the game's page", () -> room.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof GameDialog));
        GameDialog page2 = (GameDialog) room.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof GameDialog).findFirst().get();
        assertTrue(page2.url.contains("type=1"));
    }

    /** The dialog of that kind open in the room, or null. */
    private static <T> T shown(DialogRegistry registry, Class<T> kind) {
        // Scans the room fragment's child fragments in order and returns the first one of the
        // given class. It returns null when none matches, which the waitFor conditions above poll
        // against.
        for (androidx.fragment.app.Fragment f : registry.getChildFragmentManager().getFragments()) {
            if (kind.isInstance(f)) return kind.cast(f);
        }
        return null;
    }

}
