/*
 * Robolectric tests that drive the app's start from the splash screen against a test server. Each
 * test edits the server's state under its lock before launching, then checks which requests
 * reached the server, which dialog fragments were added under which tags, and which activities
 * were started. startApp runs the splash until it has queued the next activity and loaded its tab
 * info, moves to the main screen and idles the looper for one frame. dialog, text and texts read
 * fragments and views for the assertions.
 */
package com.live.fox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lbz.mmzb.R;
import com.live.fox.common.CommonApp;
import com.live.fox.ui.MainActivity;
import com.live.fox.ui.SplashActivity;
import com.live.fox.ui.mine.activity.RechargeNewActivity;
import com.live.fox.utils.CacheStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import live.kotlin.code.PreserveDialog;

import server.State;

/** START: the splash and its server config, maintenance, the main screen's tabs and start-up popups, leaving. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest extends JobTest {

    @Test
    public void j1_startTheAppAndGetTheServerConfig() {
        // Clearing the "firstinstall" store makes this start count as a fresh install, which is
        // what the install report awaited below depends on.
        CacheStore.getInstance("firstinstall").prefs.edit().clear().commit(); // a fresh install
        MainActivity main = startApp();

        // Each start-up endpoint must be fetched exactly once; on a wrong config count, the
        // failure message lists every request the server saw.
        assertEquals(1, server.requests("/DomainFile/maintain.json").size());
        assertEquals(1, server.requests("/DomainFile/domainFile.json").size());
        assertEquals(server.requests().toString(), 1, server.requests("/config-client/base/config").size());
        assertEquals(1, server.requests("/config-client/base/system/configNew").size());
        // Polled rather than asserted, so the report can reach the server after the main screen
        // has already opened.
        waitFor("the install report", () -> server.state().installs == 1);
        // texts walks the tab row depth-first and skips hidden and empty views, so this list is
        // the visible labels in layout order.
        assertEquals(List.of("Home", "Games", "Events", "Me"), texts(main.findViewById(R.id.main_tab_row)));
        assertTrue(main.getHomeFragment().isVisible());
    }

    @Test
    public void j2_seeOrSkipTheSplashAd() {
        // The state is changed under its own lock, as every state edit in these tests is, and
        // before the splash starts so its first requests already see the ad.
        synchronized (server.state()) {
            server.state().baseConfig.put("openScreen", server.baseUrl() + "/static/ad/open.png");
            server.state().baseConfig.put("openScreenUrl", server.baseUrl() + "/promo/spring");
        }
        likeAPhone();
        SplashActivity splash = start(SplashActivity.class);
        // Waiting for both the visible ad and loaded tab info means the check that nothing was
        // started runs only once the splash could otherwise have moved on.
        waitFor("the ad and the tabs", () -> splash.findViewById(R.id.iv_splash_ad).getVisibility() == View.VISIBLE
                && splash.getLoader().getTabInfoLoaded());
        TextView skip = splash.findViewById(R.id.tv_skip);
        // The latest toast goes into the message, so a hidden skip button shows what the screen
        // reported instead.
        assertEquals("toast: " + ShadowToast.getTextOfLatestToast(), View.VISIBLE, skip.getVisibility());
        assertNull("the ad holds the splash", shadowOf(splash).peekNextStartedActivity());

        click(splash, R.id.iv_splash_ad);
        // This takes the ad's VIEW intent off the started queue, so the next started activity read
        // below is the main screen.
        Intent ad = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, ad.getAction());
        assertEquals(server.baseUrl() + "/promo/spring", ad.getDataString());

        click(splash, R.id.tv_skip);
        MainActivity main = next(splash, MainActivity.class);
        assertTrue(splash.isFinishing());
        assertTrue(main.getHomeFragment().isVisible());
    }

    @Test
    public void j3_beToldAboutMaintenanceAndReachSupport() {
        String support = server.baseUrl() + "/support/chat";
        synchronized (server.state()) {
            server.state().maintenance = true;
            // Two comma-separated support links; clicking the first child of the link list is
            // expected to open the first one.
            server.state().maintenanceLinks = support + "," + server.baseUrl() + "/support/mail";
        }
        likeAPhone();
        SplashActivity splash = start(SplashActivity.class);
        // dialog returns null until a fragment with this tag is added, so this waits for the
        // notice to be shown.
        waitFor("the maintenance notice", () -> dialog(splash, "preserve dialog") != null);
        View notice = dialog(splash, "preserve dialog").requireView();
        assertEquals(server.state().maintenanceTitle, text(notice, R.id.preserve_title));
        assertEquals(server.state().maintenanceContent, text(notice, R.id.preserve_content));
        // Maintenance stops the start before the base config is ever requested.
        assertTrue(server.requests("/config-client/base/config").isEmpty());

        ViewGroup links = notice.findViewById(R.id.preserve_service);
        // The link list is measured and laid out so that its first child is in place for the
        // click.
        links.measure(0, 0);
        links.layout(0, 0, 1000, 1000);
        links.getChildAt(0).performClick();
        // The link is read from the application's started intents, not the splash's.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(support, opened.getDataString());
    }

    @Test
    public void maintainFlagOfTheConfigStopsTheStartAtItsNotice() {
        synchronized (server.state()) {
            // Here maintenance comes from the base config's maintain flag rather than the
            // maintenance notice, and it ends at an alert carrying the xtwhz string.
            server.state().baseConfig.put("maintain", true);
        }
        likeAPhone();
        SplashActivity splash = start(SplashActivity.class);
        waitFor("the maintenance alert", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(splash.getString(R.string.xtwhz), shadowOf(alert).getMessage().toString());
        assertNull(shadowOf(splash).peekNextStartedActivity());

        // Confirming the alert finishes the splash only once the main looper has run the queued
        // work.
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void j5_moveBetweenTheMainTabs() {
        // Only a signed-in user can open the non-home tabs; the guest test below shows the other
        // case.
        signIn("0912345678", 100);
        MainActivity main = startApp();

        click(main, R.id.llTab2);
        assertTrue(main.getHomeGameFragment().isVisible());
        assertFalse(main.getHomeFragment().isVisible());
        click(main, R.id.llTab4);
        assertTrue(main.getProfileFragment().isVisible());
        // tabIndex counts from zero, so the fourth tab gives 3.
        assertEquals(3, CommonApp.tabIndex);
        click(main, R.id.llTab1);
        assertTrue(main.getHomeFragment().isVisible());
    }

    @Test
    public void aGuestIsSentToLoginForEveryTabButHome() {
        MainActivity main = startApp();

        // Each non-home tab sends a guest to the login chooser without creating its fragment,
        // which is why both getters below return null.
        for (int tab : new int[]{R.id.llTab2, R.id.llTab3, R.id.llTab4}) {
            click(main, tab);
            Intent opened = shadowOf(main).getNextStartedActivity();
            assertEquals(LoginModeSelActivity.class.getName(), opened.getComponent().getClassName());
        }
        assertNull(main.getHomeGameFragment());
        assertNull(main.getProfileFragment());
        assertTrue(main.getHomeFragment().isVisible());
    }

    @Test
    public void j6_readTheAnnouncementAndTheFirstDepositOffer() {
        synchronized (server.state()) {
            // The title of this notice is the only text expected in the announcement's list.
            server.state().notices.add(State.map("id", 1, "title", "Welcome", "content", "<p>Hello</p>",
                    "status", 1, "sort", 1));
            server.state().firstDepositOffer = true;
        }
        signIn("0912345678", 0);
        MainActivity main = startApp();
        // The announcement comes first; the first-deposit offer is awaited only after the
        // announcement is closed.
        waitFor("the announcement", () -> dialog(main, "web view dialog") != null);
        View notice = dialog(main, "web view dialog").requireView();
        assertEquals(List.of("Welcome"), texts(notice.findViewById(R.id.notice_list)));

        notice.findViewById(R.id.notice_close).performClick();
        waitFor("the first-deposit offer", () -> dialog(main, "FirstDepositDialog") != null);
        // The offer's right-hand image leads to the recharge screen once the looper has run.
        dialog(main, "FirstDepositDialog").requireView().findViewById(R.id.iv_notice_first_deposit_right).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(RechargeNewActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void j7_turnOnNotifications() {
        Context app = RuntimeEnvironment.getApplication();
        // With notifications off, the main screen asks first, and the announcement request stays
        // unsent until the question is answered.
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        MainActivity main = startApp();
        DialogFragment ask = dialog(main, "notification dialog");
        assertNotNull(ask);
        assertTrue("the announcement waits", server.requests("/config-client/config/noticeNew").isEmpty());

        ask.requireView().findViewById(R.id.notification_open).performClick();
        ShadowLooper.idleMainLooper();
        Intent settings = shadowOf(main).getNextStartedActivity();
        // The settings intent names this app's package under the platform's app-package extra.
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", settings.getAction());
        assertEquals(app.getPackageName(), settings.getStringExtra("android.provider.extra.APP_PACKAGE"));
        // dialog gives null for a fragment that is no longer added, so this shows the question was
        // dismissed.
        assertNull(dialog(main, "notification dialog"));
        // Answering the question releases the held announcement request.
        waitFor("the announcement request", () -> !server.requests("/config-client/config/noticeNew").isEmpty());
    }

    @Test
    public void j8_leaveTheAppWithADoubleBack() {
        MainActivity main = startApp();

        // The first back press only shows the retryProgress toast; the second one finishes the
        // screen.
        main.onBackPressed();
        assertFalse(main.isFinishing());
        assertEquals(main.getString(com.live.bw.R.string.retryProgress), ShadowToast.getTextOfLatestToast());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    /** The launcher on a phone, until it has opened the main screen; that screen started in turn. */
    private MainActivity startApp() {
        likeAPhone();
        SplashActivity splash = start(SplashActivity.class);
        // Both conditions are needed: an activity queued by the splash, and the tab info loaded
        // that the main screen's tabs use.
        waitFor("the main screen", () -> shadowOf(splash).peekNextStartedActivity() != null
                && splash.getLoader().getTabInfoLoaded());
        MainActivity main = next(splash, MainActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // a frame: the tabs' bindings
        return main;
    }

    /**
     * Returns the tagged fragment only when it is a DialogFragment that is currently added; a
     * missing, removed or other kind of fragment gives null.
     */
    private static DialogFragment dialog(FragmentActivity activity, String tag) {
        Fragment f = activity.getSupportFragmentManager().findFragmentByTag(tag);
        return f instanceof DialogFragment && f.isAdded() ? (DialogFragment) f : null;
    }

    private static String text(View root, int id) {
        // Assumes the view exists and is a TextView; otherwise the lookup or the cast fails the
        // test.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The non-empty texts shown under a view, in order. */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // A view that is not VISIBLE hides its whole subtree, so the walk stops there and returns
        // nothing for it.
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
