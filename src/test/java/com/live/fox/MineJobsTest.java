/*
 * Walks the profile screens under Robolectric against a server object whose accounts, assets and
 * settings each test seeds under its lock. The tests cover the header and menu, editing name,
 * signature, sex and avatar, follows and fans, another user's page, cars, settings and log-out,
 * the blacklist, family anchors, game wallets and language. Each test signs in with a phone number
 * and a starting balance, opens a screen, clicks through it, and checks both the views and the
 * server's account. Screens started from the application context are picked up by nextFromApp; the
 * rest are picked up by next from the activity that started them.
 */
package com.live.fox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.live.fox.common.CommonApp;
import com.live.fox.data.entity.AnchorLiveBean;
import com.live.fox.data.entity.BaseInfo;
import com.live.fox.data.entity.xusdt.TabBean;
import com.live.fox.manager.UserManager;
import com.live.fox.ui.dialog.ApplicationHolder;
import com.live.fox.ui.dialog.ConfirmDialog;
import com.live.fox.ui.language.MultiLanguageActivity;
import com.live.fox.ui.mine.activity.AncListActivity;
import com.live.fox.ui.mine.activity.BlackLIstActivity;
import com.live.fox.ui.mine.activity.EditorMarkActivity;
import com.live.fox.ui.mine.activity.EditorNameActivity;
import com.live.fox.ui.mine.activity.MyPronActivity;
import com.live.fox.ui.mine.activity.SettingActivity;
import com.live.fox.ui.mine.activity.ShopActivity;
import com.live.fox.ui.mine.activity.UserDetailActivity;
import com.live.fox.ui.mine.activity.ZblbActivity;
import com.live.fox.utils.CacheStore;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import app.config.SessionState;
import app.record.RecordListFragment;
import json.JsonUtils;
import live.kotlin.code.activity.FollowWithFansActivity;
import live.kotlin.code.activity.UserInfoEditActivity;
import live.kotlin.code.ui.dialog.SelectPhotoDialogFragment;
import live.kotlin.code.ui.homeprofile.ProfileFragment;
import server.Account;
import server.AssetState;
import server.RoomState;

/**
 * The 360dp by 2000dp screen is tall, so lists lay out more rows at once and rowAt can find their
 * view holders.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class MineJobsTest extends JobTest {

    /** The view of a list's row. */
    private static View rowAt(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition gives null for a row with no bound view, so the row
        // must be laid out; the assertion then names the missing position.
        RecyclerView.ViewHolder holder = laidOut(list).findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /** The screen the profile started from the application context, which must be `screen`, started. */
    private <A extends Activity> A nextFromApp(Class<A> screen) {
        // Reads the latest activity started from the application context, which is how the profile
        // opens these screens.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen opened", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Starting the screen with the recorded intent keeps the extras the profile put on it.
        return start(screen, intent);
    }

    /** The text of the latest toast, a plain one or the app's CustomToast (its t_text). */
    private static String toast() {
        // Returns null when no toast has been shown yet.
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        View view = toast.getView();
        // A toast with its own view is read as the app's CustomToast through t_text; a toast
        // without a view is read through ShadowToast's text.
        return view != null ? ((TextView) view.findViewById(R.id.t_text)).getText().toString()
                : ShadowToast.getTextOfLatestToast();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private Account other(String phone, String nickname) {
        synchronized (server.state()) {
            // Each extra account gets the same password, and its nickname is set under the lock
            // before the account is returned.
            Account a = server.state().addAccount(phone, "secret12");
            a.nickname = nickname;
            return a;
        }
    }

    @Test
    public void j51_viewMyProfileAndMenu() {
        Account me = signIn("0901000051", 1234);
        synchronized (server.state()) {
            me.nickname = "Mia";
            // Spent since the user was saved: the balance row shows the server's.
            me.goldCoin = 2000;
        }
        ProfileFragment profile = openProfile("prop", "buy", "systemConfig");
        waitFor("nickname from the server", () -> row(profile, "Mia") != null);
        // The ID row reads ID: followed by the uid.
        assertNotNull(row(profile, "ID: " + me.uid));
        // The account signed in with 1234 coins, but the server's copy says 2000, and the row
        // shows 2,000 with a grouping comma.
        assertNotNull(row(profile, "2,000"));
        // The row holds the count and the label on two lines, and this account follows nobody.
        assertNotNull(row(profile, "0\nFollowing"));
        tapRow(profile, "systemConfig");
        next(profile.requireActivity(), SettingActivity.class);
    }

    @Test
    public void j52_editNicknameAndSignature() {
        Account me = signIn("0901000052", 500);
        synchronized (server.state()) {
            me.nickname = "Mia";
            // A rename costs updateNikeNameMoney coins, here 100.
            server.state().baseConfig.put("updateNikeNameMoney", 100);
        }
        ProfileFragment profile = openProfile();
        profile.requireView().findViewById(R.id.profile_mine_edit_profile).performClick();
        UserInfoEditActivity edit = nextFromApp(UserInfoEditActivity.class);
        // The edit screen's password-state request is awaited before any edit begins.
        waitFor("password state", () -> !server.requests("/center-client/sys/user/determine/pwd").isEmpty());

        click(edit, R.id.rl_name);
        EditorNameActivity name = next(edit, EditorNameActivity.class);
        ((EditText) name.findViewById(R.id.nick_editor)).setText("Nora");
        click(name, R.id.tv_head_right);
        ((ConfirmDialog) ShadowDialog.getLatestDialog()).btn2Text.performClick();
        // The rename goes through a confirm dialog whose second button accepts it; the name screen
        // finishing marks the save.
        waitFor("name saved", name::isFinishing);

        click(edit, R.id.rl_qianming);
        EditorMarkActivity mark = next(edit, EditorMarkActivity.class);
        ((EditText) mark.findViewById(R.id.mark_editor)).setText("Hello there");
        click(mark, R.id.tv_head_right);
        // The signature has no confirm dialog; its screen finishes once the signature is saved.
        waitFor("signature saved", mark::isFinishing);

        synchronized (server.state()) {
            assertEquals("Nora", me.nickname);
            // 500 - 100 = 400: only the rename was charged, and the signature cost nothing.
            assertEquals(400, me.goldCoin, 0.0);
            assertEquals("Hello there", me.signature);
        }
        // A freshly started edit screen shows both saved values.
        UserInfoEditActivity again = start(UserInfoEditActivity.class);
        assertEquals("Nora", text(again, R.id.tv_name));
        assertEquals("Hello there", text(again, R.id.tv_qianming));
    }

    @Test
    public void j52_editAvatarAndSex() throws Exception {
        Account me = signIn("0901000252", 0);
        ProfileFragment profile = openProfile();
        profile.requireView().findViewById(R.id.profile_mine_edit_profile).performClick();
        UserInfoEditActivity edit = nextFromApp(UserInfoEditActivity.class);
        click(edit, R.id.rl_sex);
        ListView sexes = ShadowDialog.getLatestDialog().findViewById(R.id.sky_action_dialog_list_content);
        // Item 1 of the sex list is girl, which the server stores as sex 2.
        sexes.performItemClick(sexes.getAdapter().getView(1, null, sexes), 1, 1);
        waitFor("sex saved", () -> text(edit, R.id.tv_sex).equals(edit.getString(R.string.girl)));
        synchronized (server.state()) {
            assertEquals(2, me.sex);
        }
        // The avatar: a picture from the gallery, as the picker hands it back to the photo dialog.
        File picture = new File(edit.getCacheDir(), "me.png");
        // The file's content is never checked; its name, me.png, is what the saved address must
        // end with.
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES);
        click(edit, R.id.iv_head);
        SelectPhotoDialogFragment photos = (SelectPhotoDialogFragment) edit.getSupportFragmentManager().findFragmentByTag("select");
        // Calls the dialog's result callback as the picker would, with the file's Uri and -1,
        // which is Activity.RESULT_OK.
        photos.resultCallback.invoke(Uri.fromFile(picture), -1);
        // The wait also checks that the local user is this account before reading its avatar.
        waitFor("avatar saved", () -> me.uid == UserManager.getUser().getUid() && UserManager.getUser().getAvatar().endsWith("-me.png"));
        synchronized (server.state()) {
            // The saved address is the upload's, over https (doUpdateUserInfoApi).
            assertEquals(server.state().uploads.get(0).replace("http:", "https:"), me.avatar);
            assertEquals(me.avatar, UserManager.getUser().getAvatar());
        }
        // A system avatar from the dialog's gallery is saved by its address, with no upload.
        click(edit, R.id.iv_head);
        SelectPhotoDialogFragment again = (SelectPhotoDialogFragment) edit.getSupportFragmentManager().findFragmentByTag("select");
        RecyclerView gallery = again.requireView().findViewById(R.id.rvHead);
        // The gallery is measured and laid out by hand, 1080 by 400, so row 0 has a view holder to
        // click.
        gallery.measure(0, 0);
        gallery.layout(0, 0, 1080, 400);
        gallery.findViewHolderForAdapterPosition(0).itemView.performClick();
        String first = ((String) server.state().systemAvatars.get(0).get("filePath")).replace("http:", "https:");
        waitFor("system avatar saved", () -> first.equals(UserManager.getUser().getAvatar()));
        synchronized (server.state()) {
            assertEquals(first, me.avatar);
            // uploads still holds only the earlier picture.
            assertEquals(1, server.state().uploads.size());
        }
    }

    @Test
    public void editingRefusesAnEmptyOrLongNicknameAndAnEmptySignature() {
        signIn("0901000152", 500);
        afterSplash();
        EditorNameActivity name = start(EditorNameActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EditorNameActivity.class).putExtra("name", "Mia"));
        ((EditText) name.findViewById(R.id.nick_editor)).setText("   ");
        // Three spaces count as empty and give the qInputNickname toast.
        click(name, R.id.tv_head_right);
        assertEquals(name.getString(R.string.qInputNickname), ShadowToast.getTextOfLatestToast());
        ((EditText) name.findViewById(R.id.nick_editor)).setText("Abcdefghijk");
        // Eleven letters, Abcdefghijk, give the nickNameTen toast.
        click(name, R.id.tv_head_right);
        assertEquals(name.getString(R.string.nickNameTen), ShadowToast.getTextOfLatestToast());
        EditorMarkActivity mark = start(EditorMarkActivity.class);
        // The mark screen's editor is left empty, which gives qInputMark.
        click(mark, R.id.tv_head_right);
        assertEquals(mark.getString(R.string.qInputMark), ShadowToast.getTextOfLatestToast());
        // None of the three refusals sent a profile change to the server.
        assertTrue(server.requests("/center-client/sys/user/modify/user/info").isEmpty());
    }

    @Test
    public void j53_followsAndFans() {
        Account me = signIn("0901000053", 0);
        Account ann = other("0901000153", "Ann");
        Account bob = other("0901000253", "Bob");
        synchronized (server.state()) {
            // This user follows Ann and Bob follows this user, so each list holds one account.
            me.following.add(ann.uid);
            bob.following.add(me.uid);
        }
        ProfileFragment profile = openProfile();
        tapRow(profile, "Following");
        FollowWithFansActivity follows = nextFromApp(FollowWithFansActivity.class);
        // The screen asks for the list twice (initData and the tab observer): the later reply would
        // put an unfollowed row back, so both settle before the unfollow.
        waitFor("both follow lists", () -> server.requests("/center-client/sys/user/follow/list").size() == 2);
        // Besides both requests being seen, half a second must pass with one row in the list
        // before the unfollow, giving the second reply time to arrive.
        long settled = System.currentTimeMillis() + 500L;
        waitFor("follow list", () -> System.currentTimeMillis() > settled
                && follows.mViewModel.getBindMyFollowData().getValue().size() == 1);
        assertEquals("Ann", follows.mViewModel.getBindMyFollowData().getValue().get(0).getInfo().getNickname());
        RecyclerView followList = follows.findViewById(R.id.rvNotice);
        // tv_remove on Ann's row unfollows her.
        rowAt(followList, 0).findViewById(R.id.tv_remove).performClick();
        waitFor("unfollowed", () -> follows.mViewModel.getBindMyFollowData().getValue().isEmpty());

        // The llSystem tab on this screen is the fans list.
        click(follows, R.id.llSystem);
        waitFor("fans list", () -> follows.mViewModel.getBindFansData().getValue().size() == 1);
        RecyclerView fansList = follows.findViewById(R.id.rv_system);
        // tv_follow on Bob's row follows him back.
        rowAt(fansList, 0).findViewById(R.id.tv_follow).performClick();
        waitFor("followed back", () -> {
            synchronized (server.state()) {
                return me.following.contains(bob.uid);
            }
        });
        synchronized (server.state()) {
            // The earlier unfollow of Ann still holds after following Bob.
            assertFalse(me.following.contains(ann.uid));
        }
    }

    @Test
    public void j54_anotherUsersProfile() {
        Account me = signIn("0901000054", 0);
        Account ann = other("0901000154", "Ann");
        synchronized (server.state()) {
            ann.signature = "Singing nightly";
            me.following.add(ann.uid);
        }
        ProfileFragment profile = openProfile();
        tapRow(profile, "Following");
        FollowWithFansActivity follows = nextFromApp(FollowWithFansActivity.class);
        waitFor("follow list", () -> follows.mViewModel.getBindMyFollowData().getValue().size() == 1);
        // Tapping the row's avatar opens that user's page.
        rowAt(follows.findViewById(R.id.rvNotice), 0).findViewById(R.id.iv_head).performClick();
        UserDetailActivity detail = next(follows, UserDetailActivity.class);
        waitFor("user shown", () -> text(detail, R.id.tv_nickname).equals("Ann"));
        // The sign line ends with the signature and may carry text before it.
        assertTrue(text(detail, R.id.tv_sign).endsWith("Singing nightly"));
        // The fans count is 1, because only this user follows Ann.
        assertEquals("1", text(detail, R.id.tv_fans));
        assertEquals(detail.getString(R.string.followed), text(detail, R.id.tv_follow));
        click(detail, R.id.tv_follow);
        // Tapping the followed button unfollows her: fans drop to 0 and the label turns back to
        // follow.
        waitFor("unfollowed", () -> text(detail, R.id.tv_fans).equals("0"));
        assertEquals(detail.getString(R.string.follow), text(detail, R.id.tv_follow));
        synchronized (server.state()) {
            assertFalse(me.following.contains(ann.uid));
        }
    }

    @Test
    public void j55_chooseMyCarAndPreviewIt() {
        Account me = signIn("0901000055", 0);
        synchronized (server.state()) {
            for (int gid : new int[] {9001, 9002}) {
                AssetState.OwnedCar car = new AssetState.OwnedCar();
                car.gid = gid;
                car.num = 1;
                // cars is keyed by uid, and computeIfAbsent creates the list on first use, so both
                // cars land in one list, 9001 then 9002.
                server.state().assets.cars.computeIfAbsent(me.uid, k -> new ArrayList<>()).add(car);
            }
            // 9001 starts as the shown car.
            server.state().assets.shownCar.put(me.uid, 9001);
        }
        ProfileFragment profile = openProfile("prop");
        tapRow(profile, "prop");
        MyPronActivity props = next(profile.requireActivity(), MyPronActivity.class);
        waitFor("my cars", () -> props.propAdapter.getData().size() == 2);
        RecyclerView list = props.findViewById(R.id.refresh_merge_recycler_view);
        // Row 1 holds the second car, 9002, named Sports car.
        assertEquals("Sports car", ((TextView) rowAt(list, 1).findViewById(R.id.car_buy_name)).getText().toString());
        // Clicking the row shows that car, moving the server's shownCar from 9001 to 9002.
        rowAt(list, 1).performClick();
        waitFor("car shown", () -> {
            synchronized (server.state()) {
                return server.state().assets.shownCar.get(me.uid) == 9002;
            }
        });
        // The car's image opens its preview, found by its tag once the looper has run.
        rowAt(list, 1).findViewById(R.id.car_buy_avatar).performClick();
        ShadowLooper.idleMainLooper();
        assertNotNull(props.getSupportFragmentManager().findFragmentByTag("show svga preview dialog"));
    }

    @Test
    public void j56_buyACarInTheShop() {
        // The account starts with 25000 coins.
        Account me = signIn("0901000056", 25000);
        ProfileFragment profile = openProfile("buy");
        tapRow(profile, "buy");
        ShopActivity shop = next(profile.requireActivity(), ShopActivity.class);
        // The shop lists 3 cars.
        waitFor("shop", () -> shop.shopAdapter.getData().size() == 3);
        RecyclerView list = shop.findViewById(R.id.refresh_merge_recycler_view);
        rowAt(list, 1).findViewById(R.id.car_buy).performClick();
        ShadowLooper.idleMainLooper();
        // The buy button opens a confirm dialog fragment tagged dialogFragment, and the looper run
        // lets that fragment commit.
        ApplicationHolder confirm = (ApplicationHolder) shop.getSupportFragmentManager().findFragmentByTag("dialogFragment");
        assertEquals("Sports car", ((TextView) confirm.requireView().findViewById(R.id.tv_buy_car_name)).getText().toString());
        confirm.confirmButton.performClick();
        // The purchase is done once the dialog is being removed or is no longer added.
        waitFor("bought", () -> confirm.isRemoving() || !confirm.isAdded());
        assertEquals(shop.getString(R.string.buyCarSuccess), toast());
        synchronized (server.state()) {
            // 25000 falling to 5000 means the Sports car cost 20000, and it is now the account's
            // first car, 9002.
            assertEquals(5000, me.goldCoin, 0.0);
            assertEquals(9002, server.state().assets.cars.get(me.uid).get(0).gid);
        }
    }

    @Test
    public void shopRefusesACarTheBalanceDoesNotCover() {
        // 5000 coins, a balance at which the server refuses the first car.
        Account me = signIn("0901000156", 5000);
        afterSplash();
        ShopActivity shop = start(ShopActivity.class);
        waitFor("shop", () -> shop.shopAdapter.getData().size() == 3);
        rowAt(shop.findViewById(R.id.refresh_merge_recycler_view), 0).findViewById(R.id.car_buy).performClick();
        ShadowLooper.idleMainLooper();
        ApplicationHolder confirm = (ApplicationHolder) shop.getSupportFragmentManager().findFragmentByTag("dialogFragment");
        confirm.confirmButton.performClick();
        // The confirm button becoming clickable again marks the arrival of the refusal.
        waitFor("refused", () -> confirm.confirmButton.isClickable());
        assertEquals("insufficient balance", toast());
        // The dialog stays open after a refusal.
        assertTrue(confirm.isAdded());
        synchronized (server.state()) {
            assertEquals(5000, me.goldCoin, 0.0);
            // Nothing was bought: the balance is unchanged and no car list was created for the
            // user.
            assertFalse(server.state().assets.cars.containsKey(me.uid));
        }
    }

    @Test
    public void j57_settingsAndLogOut() {
        signIn("0901000057", 0);
        ProfileFragment profile = openProfile("systemConfig");
        tapRow(profile, "systemConfig");
        SettingActivity settings = next(profile.requireActivity(), SettingActivity.class);
        click(settings, R.id.rl_language);
        // The language row starts MultiLanguageActivity, read from the settings screen's own
        // shadow.
        assertEquals(MultiLanguageActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        click(settings, R.id.tv_logout);
        ConfirmDialog cancelled = (ConfirmDialog) ShadowDialog.getLatestDialog();
        // btn1 cancels, so the dialog closes and the user stays logged in.
        cancelled.btn1Text.performClick();
        assertFalse(cancelled.isShowing());
        assertTrue(UserManager.isLoggedIn());
        click(settings, R.id.tv_logout);
        ((ConfirmDialog) ShadowDialog.getLatestDialog()).btn2Text.performClick();
        // btn2 confirms the log-out, and the looper run lets it finish before the login check.
        ShadowLooper.idleMainLooper();
        assertFalse(UserManager.isLoggedIn());
        // After log-out the login mode screen is started.
        assertEquals(LoginModeSelActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void j58_myBlacklist() {
        Account me = signIn("0901000058", 0);
        Account ann = other("0901000158", "Ann");
        Account bob = other("0901000258", "Bob");
        synchronized (server.state()) {
            // Ann and Bob are both on this user's rejected list, so the blacklist has 2 rows.
            me.rejected.add(ann.uid);
            me.rejected.add(bob.uid);
        }
        ProfileFragment profile = openProfile("systemConfig");
        tapRow(profile, "systemConfig");
        SettingActivity settings = next(profile.requireActivity(), SettingActivity.class);
        click(settings, R.id.rl_blacklist);
        BlackLIstActivity black = next(settings, BlackLIstActivity.class);
        waitFor("blacklist", () -> black.adapter.getData().size() == 2);
        RecyclerView list = black.findViewById(R.id.refresh_merge_recycler_view);
        // Row 0 is Ann's; removing it leaves Bob alone on the list.
        rowAt(list, 0).findViewById(R.id.tv_removeblack).performClick();
        waitFor("unblocked", () -> black.adapter.getData().size() == 1);
        synchronized (server.state()) {
            assertFalse(me.rejected.contains(ann.uid));
            assertTrue(me.rejected.contains(bob.uid));
        }
    }

    @Test
    public void j59_myFamilyAnchors() {
        Account me = signIn("0901000059", 0);
        Account ann = other("0901000159", "Ann");
        Account bob = other("0901000259", "Bob");
        synchronized (server.state()) {
            // This user is a family manager and Ann's inviter; Bob has no inviter set.
            me.familyManager = true;
            ann.inviterUid = me.uid;
            for (Account anchor : new Account[] {ann, bob}) {
                RoomState.Session session = new RoomState.Session();
                session.anchorId = anchor.uid;
                session.liveId = anchor.uid;
                // Each anchor gets one live session begun a minute ago, with liveId equal to the
                // anchor's uid.
                session.startTime = System.currentTimeMillis() - 60_000;
                server.state().room.sessions.add(session);
            }
        }
        // The app's stored user is saved from the server's account, so it carries familyManager
        // before the profile opens.
        UserManager.getInstance().saveUserInfo(JsonUtils.gson.toJson(me.toJson(server.state())));
        ProfileFragment profile = openProfile("anchorManage");
        tapRow(profile, "anchorManage");
        AncListActivity anchors = next(profile.requireActivity(), AncListActivity.class);
        RecordListFragment list = (RecordListFragment) anchors.fragments[0];
        // Only Ann is listed: of the two anchors with sessions, only she has this user as inviter.
        waitFor("anchors", () -> list.adapter.getData().size() == 1);
        assertEquals(ann.uid, ((AnchorLiveBean) list.adapter.getData().get(0)).getUid());
        rowAt(list.recyclerView, 0).performClick();
        ZblbActivity sessions = next(anchors, ZblbActivity.class);
        // Ann's session list holds her one session.
        waitFor("Ann's sessions", () -> sessions.recordAdapter.getData().size() == 1);
    }

    @Test
    public void j60_pullBackCoinsFromGamePlatforms() {
        Account me = signIn("0901000060", 100);
        synchronized (server.state()) {
            // Two game wallets are seeded, 30 in SLOTS and 5 in CARDS.
            server.state().games.walletsOf(me.uid).put("SLOTS", 30.0);
            server.state().games.walletsOf(me.uid).put("CARDS", 5.0);
        }
        ProfileFragment profile = openProfile();
        // The balance row shows 100 before the recovery.
        assertNotNull(row(profile, "100"));
        profile.requireView().findViewById(R.id.profile_recycler_money).performClick();
        // The profile's getToast turning non-null is taken as the recovery's reply.
        waitFor("recovered", () -> profile.getToast() != null);
        synchronized (server.state()) {
            // The balance ends at 140 and the SLOTS wallet is emptied.
            assertEquals(140, me.goldCoin, 0.0);
            assertEquals(0.0, server.state().games.walletsOf(me.uid).get("SLOTS"), 0.0);
        }
    }

    @Test
    public void j61_changeTheLanguage() {
        signIn("0901000061", 0);
        MultiLanguageActivity languages = start(MultiLanguageActivity.class);
        RecyclerView list = languages.findViewById(R.id.multi_language_recycler);
        SecurityManager before = System.getSecurityManager();
        RuntimeException restart = null;
        // A temporary SecurityManager lets every other check pass but turns System.exit into a
        // SecurityException carrying the status. This way the app's restart does not end the test
        // JVM.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("restart " + status);
            }
        });
        try {
            // Row 2 picks a language, and the exit that choice triggers surfaces here as the
            // exception.
            rowAt(list, 2).performClick();
        } catch (SecurityException e) {
            restart = e;
        } finally {
            // The earlier manager is restored in every case, so later tests run with it.
            System.setSecurityManager(before);
        }
        assertNotNull("the app did not restart", restart);
        // The choice is stored in the default MMKV under language, as th.
        assertEquals("th", MMKV.defaultMMKV().decodeString("language"));
        Intent relaunch = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(relaunch);
        // The relaunch is an ACTION_MAIN intent started from the application context.
        assertEquals(Intent.ACTION_MAIN, relaunch.getAction());
    }
}
