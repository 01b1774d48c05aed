/*
 * Drives the message screens under Robolectric against a server object whose state the tests seed
 * and then check. The tests cover a notice read from the centre, system letters marked and deleted
 * in edit mode, a private chat, a refused blank letter, and the older notice screens with their
 * cache. Each test signs in, puts notices or letters into server.state() under its lock, and
 * starts an activity. It then acts on the activity's views and checks both what is shown and what
 * the server stored or was asked for. ancestor climbs from a matched text view to its enclosing
 * row.
 */
package com.live.fox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.Set;

import com.live.fox.ui.honelive.GfNoticeActivity;
import com.live.fox.ui.honelive.SysNoticeActivity;
import com.live.fox.ui.mine.activity.MessageActivity;
import com.live.fox.utils.CacheStore;

import live.kotlin.code.activity.ChatDetailActivity;
import live.kotlin.code.activity.MessageCenterActivity;
import live.kotlin.code.activity.MessageDetailActivity;
import live.kotlin.code.entity.UserLetterInfo;
import server.Account;
import server.MessageState;
import server.State;

/**
 * Runs under Robolectric, so activities, loopers and toasts are simulated in the JVM. Activities
 * started from the application context are recorded by the application's shadow, and the tests
 * read them from there to find the screen a click opened.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest extends JobTest {

    /** The nearest ancestor of v (or v) with the id. */
    private static View ancestor(View v, int id) {
        // Stops at the first view whose id matches, starting with v itself; returns null when v is
        // null or no ancestor has the id.
        while (v != null && v.getId() != id) {
            // The top of a view tree has a parent that is not a View, so the climb ends there with
            // null instead of a failed cast.
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        return v;
    }

    @Test
    public void j93_readANoticeAndMarkItRead() {
        Account me = signIn("0912000093", 0);
        MessageState.Notice notice;
        // Seeding happens under the state's lock, as do the later reads of the state, so the test
        // never makes or sees a half-done change while another holder of that lock is working on
        // it.
        synchronized (server.state()) {
            notice = server.state().messages.addNotice("Maintenance tonight at 2:00", 1, "");
        }
        MessageCenterActivity centre = start(MessageCenterActivity.class);
        waitFor("the notice", () -> shown(layout(centre), "Maintenance tonight at 2:00") != null);
        // The matched text sits inside the row, and the click is sent to the enclosing itemRoot
        // view.
        View row = ancestor(shown(layout(centre), "Maintenance tonight at 2:00"), R.id.itemRoot);
        row.performClick();
        // Two steps are checked separately: first that the read mark was requested, then that the
        // server recorded it for this user.
        waitFor("the read mark", () -> !server.requests("/center-client/message/changeNoticeRead").isEmpty());
        waitFor("the mark stored", () -> {
            synchronized (server.state()) {
                // getOrDefault covers a user with no read notices yet, for whom the map has no
                // entry.
                return server.state().messages.readNotices.getOrDefault(me.uid, Set.of()).contains(notice.noticeId);
            }
        });
        // The detail screen is started from the application context, so its intent is taken from
        // the application's shadow rather than the centre's.
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MessageDetailActivity.class.getName(), detail.getComponent().getClassName());

        // edit mode on the system tab shows the bar (select all, mark read, delete); the test button stays hidden
        MessageState.Letter deposit;
        MessageState.Letter paid;
        synchronized (server.state()) {
            deposit = server.state().messages.addSystemLetter(me.uid, "Your deposit arrived");
            paid = server.state().messages.addSystemLetter(me.uid, "Your withdrawal was paid");
        }
        // Switches to the system tab; the Edit label appearing is taken as the sign that its
        // letters loaded.
        click(centre, R.id.llSystem);
        waitFor("the system letters", () -> shown(layout(centre), "Edit") != null);
        View bar = (View) centre.findViewById(R.id.llDelete).getParent();
        // Before edit mode, the bar holding Delete is not shown.
        assertFalse(bar.isShown());
        shown(layout(centre), "Edit").performClick();
        // Runs the main looper's pending work so the edit-mode change is applied before the bar is
        // inspected.
        ShadowLooper.idleMainLooper();
        assertNotNull(shown(bar, "Delete"));
        assertEquals(View.GONE, centre.findViewById(R.id.btn_system).getVisibility());
        // a picked letter, marked read by the bar's label, which says it marks the picked ones
        View pick = shown(layout(centre), "Your deposit arrived");
        while (!(pick.getParent() instanceof RecyclerView)) pick = (View) pick.getParent();
        // pick is now the RecyclerView's direct child, the row itself, and clicking it selects
        // that letter while in edit mode.
        pick.performClick();
        shown(bar, "Mark selected as read").performClick();
        waitFor("the picked letter read", () -> {
            synchronized (server.state()) {
                return deposit.status == MessageState.READ;
            }
        });
        // Only the picked letter changes: the unpicked one stays UNREAD, which shows the bar marks
        // the selection and not every letter.
        assertEquals(MessageState.UNREAD, paid.status);
        // Select all then delete must flag both letters as deleted by this user, the read one and
        // the unread one alike.
        click(centre, R.id.llSelectAll);
        click(centre, R.id.llDelete);
        waitFor("the letters deleted", () -> {
            synchronized (server.state()) {
                return deposit.deletedBy.contains(me.uid) && paid.deletedBy.contains(me.uid);
            }
        });
    }

    @Test
    public void j94_chatWithAUser() {
        Account me = signIn("0912000094", 0);
        Account friend;
        synchronized (server.state()) {
            // The friend is a second account, and their letter to this user is what fills the
            // private tab.
            friend = server.state().addAccount("0912000194", "secret12");
            server.state().messages.addLetter(friend.uid, me.uid, "Are you watching tonight?");
        }
        MessageCenterActivity centre = start(MessageCenterActivity.class);
        click(centre, R.id.llPrivate);
        waitFor("the conversation", () -> shown(layout(centre), "Are you watching tonight?") != null);
        // Opening the conversation starts the chat screen from the application context; start is
        // given that same intent so the chat receives its extras.
        ancestor(shown(layout(centre), "Are you watching tonight?"), R.id.itemRoot).performClick();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ChatDetailActivity chat = start(ChatDetailActivity.class, open);
        waitFor("the letter", () -> shown(layout(chat), "Are you watching tonight?") != null);
        ((EditText) chat.findViewById(R.id.et_msg_content)).setText("Yes, see you there");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // past the send button's repeat guard
        click(chat, R.id.tvSendMsg);
        waitFor("the letter sent", () -> !server.requests("/center-client/live/letter").isEmpty());
        // The letter request names the receiver by uid, sent as text.
        assertEquals(String.valueOf(friend.uid), server.lastRequest("/center-client/live/letter").text("destUid"));
        EditText input = chat.findViewById(R.id.et_msg_content);
        // A successful send both empties the input and adds the letter to the chat view.
        waitFor("the letter in the chat", () -> input.length() == 0 && shown(layout(chat), "Yes, see you there") != null);
        // The centre, still alive behind the chat, also shows the new letter as its preview.
        assertNotNull("the centre's preview", shown(layout(centre), "Yes, see you there"));
        synchronized (server.state()) {
            assertTrue(server.state().messages.letters.stream()
                    .anyMatch(l -> l.fromUid == me.uid && l.toUid == friend.uid && l.content.equals("Yes, see you there")));
        }
    }

    @Test
    public void aBlankLetterIsNotSent() {
        signIn("0912000095", 0);
        Account friend;
        synchronized (server.state()) {
            friend = server.state().addAccount("0912000195", "secret12");
        }
        // UserLetterInfo is filled by a Gson round trip of a map, so its fields are set by their
        // JSON names, uid and nickname.
        UserLetterInfo info = new Gson().fromJson(new Gson().toJson(
                State.map("uid", friend.uid, "nickname", friend.nickname)), UserLetterInfo.class);
        ChatDetailActivity chat = start(ChatDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChatDetailActivity.class).putExtra("info", info));
        // The screen's request for the conversation is awaited first, so the send below acts on a
        // loaded screen.
        waitFor("the conversation", () -> !server.requests("/center-client/message/getUserLetterInfo").isEmpty());
        ((EditText) chat.findViewById(R.id.et_msg_content)).setText("   ");
        // After the two-second wait a recent click does not block the send, so the missing request
        // below comes from the blank text alone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        click(chat, R.id.tvSendMsg);
        // Checked right after the click: there is no letter request and no stored letter at all.
        assertTrue(server.requests("/center-client/live/letter").isEmpty());
        synchronized (server.state()) {
            assertTrue(server.state().messages.letters.isEmpty());
        }
    }

    /**
     * Nothing in the app opens the old message screen (MessageActivity): it is started with the plain
     * intent it reads (no extras). Nothing fills the official notices' cache ("sysnotice"), so that
     * list shows its empty view.
     */
    @Test
    public void j95_readSystemAndOfficialNoticesOnTheOldScreens() {
        Account me = signIn("0913000095", 0);
        synchronized (server.state()) {
            // Three system letters for this user, which the system notice list must show once
            // fetched.
            for (String letter : new String[] {"Your deposit arrived", "Your withdrawal was paid", "Your bet won"}) {
                server.state().messages.addSystemLetter(me.uid, letter);
            }
        }
        MessageActivity messages = start(MessageActivity.class);
        click(messages, R.id.layout_sys_notice);
        // Each tap opens a fresh SysNoticeActivity, taken from those that MessageActivity started.
        SysNoticeActivity sys = next(messages, SysNoticeActivity.class);
        waitFor("the system notices", () -> sys.adapter.getData().size() == 3);

        // offline, a reopen shows the letters fetched before
        CacheStore.getInstance("get_way_url").putString("get_way_base_url", "http://127.0.0.1:9");
        // With the gateway base address moved away from the server's, the reopen cannot fetch and
        // still shows the 3 letters from the first visit.
        click(messages, R.id.layout_sys_notice);
        SysNoticeActivity offline = next(messages, SysNoticeActivity.class);
        assertNotNull(shown(layout(offline), "Your withdrawal was paid"));
        assertEquals(3, offline.adapter.getData().size());

        // online again, the fetched letters replace the cached ones
        CacheStore.getInstance("get_way_url").putString("get_way_base_url", server.baseUrl());
        // Back on the server's address, a fourth letter is added before reopening.
        synchronized (server.state()) {
            server.state().messages.addSystemLetter(me.uid, "Your level went up");
        }
        click(messages, R.id.layout_sys_notice);
        SysNoticeActivity again = next(messages, SysNoticeActivity.class);
        waitFor("the new notice", () -> shown(layout(again), "Your level went up") != null);
        // 4 and not 7: the fetched list replaces the 3 cached entries rather than being appended
        // to them.
        assertEquals(4, again.adapter.getData().size());

        click(messages, R.id.layout_gf_notice);
        GfNoticeActivity official = next(messages, GfNoticeActivity.class);
        // The official list shows the app's empty_data text.
        assertNotNull(shown(layout(official), official.getString(R.string.empty_data)));
    }
}
