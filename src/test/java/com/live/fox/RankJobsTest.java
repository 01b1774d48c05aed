/*
 * Robolectric tests for the rankings podium, the user-level screen and noble grades: browsing and
 * buying one, renewing and upgrading one, and a renewal refused for lack of coins. Each test signs
 * in with a starting balance (the second signIn argument, as the goldCoin checks show), seeds
 * server.state() under its lock and starts a screen. It then waits for the async reply and checks
 * the views together with the server's requests and stored nobles and balances.
 */
package com.live.fox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.live.fox.ui.dialog.ConfirmDialog;
import com.live.fox.ui.mine.activity.noble.MyNoble2Activity;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import server.NobleState;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.live.fox.ui.mine.activity.noble.NobleActivity;
import com.live.fox.ui.rank.rank2.Rank2Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import live.kotlin.code.activity.MyGradeActivity;
import live.kotlin.code.entity.MyLevelInfoEntity;
import server.Account;

@RunWith(RobolectricTestRunner.class)
public class RankJobsTest extends JobTest {

    @Test
    public void j90_lookAtTheRankings() {
        Account fan = signIn("0912000090", 0);
        Account lan;
        Account mai;
        synchronized (server.state()) {
            lan = server.state().addAccount("0912000190", "secret12");
            lan.nickname = "Anchor Lan";
            mai = server.state().addAccount("0912000290", "secret12");
            mai.nickname = "Anchor Mai";
            long now = System.currentTimeMillis();
            // The gifts add up per anchor: Lan gets 300 + 100 = 400 and Mai gets 500. Mai
            // therefore heads the podium and Lan comes second.
            server.state().ranks.addGift(fan.uid, lan.uid, 300, false, now);
            server.state().ranks.addGift(fan.uid, mai.uid, 500, false, now);
            server.state().ranks.addGift(fan.uid, lan.uid, 100, false, now);
        }
        Rank2Activity rank = start(Rank2Activity.class);
        // The podium's name view is filled only after the rank reply, so the wait checks that the
        // view exists and that it shows Mai.
        waitFor("the podium", () -> rank.findViewById(R.id.tv_anchor_name_1) != null
                && "Anchor Mai".contentEquals(((TextView) rank.findViewById(R.id.tv_anchor_name_1)).getText()));
        assertEquals("Anchor Lan", ((TextView) rank.findViewById(R.id.tv_anchor_name_2)).getText().toString());
        // One rank request loads the whole podium.
        assertEquals(1, server.requests("/config-client/config/rank").size());
    }

    @Test
    public void j92_seeMyUserLevel() {
        Account me = signIn("0912000092", 0);
        synchronized (server.state()) {
            // Four level thresholds give the level table four rows, LV1 to LV4. Level 2 with 200
            // exp has next level 3, and the expected 50 percent matches 200 of the 400 that the
            // third threshold sets.
            server.state().levelExp.addAll(List.of(0L, 100L, 400L, 900L));
            me.userLevel = 2;
            me.userExp = 200;
        }
        MyGradeActivity grade = start(MyGradeActivity.class);
        waitFor("my level", () -> grade.viewModel.getBindUserInfo().getValue() != null);
        MyLevelInfoEntity info = grade.viewModel.getBindUserInfo().getValue();
        assertEquals(2, info.getUserLevel());
        assertEquals(3, info.getNextLevel());
        assertEquals(50.0, info.getPercent(), 0.001);
        assertEquals(4, info.getConfigUserLevelList().size());
        assertEquals(grade.getString(com.live.bw.R.string.my_grade), ((TextView) grade.findViewById(R.id.tv_title)).getText().toString());
        // the level, the next level, the coin tip and the level table's rows (LV1 and LV4 only there)
        ShadowLooper.idleMainLooper();
        View screen = layout(grade);
        // Each text must be found on the laid-out screen; the text is also the failure message, so
        // a miss names what was absent.
        for (String text : new String[] {"LV2", "LV3", info.getCoinTips(), "LV1", "LV4"}) {
            assertNotNull(text, shown(screen, text));
        }
    }

    @Test
    public void j91_browseTheNobleGrades() {
        // 50,000 coins: buying the second grade at 30,000 leaves the 20,000 checked at the end.
        Account me = signIn("0912000091", 50_000);
        MyNoble2Activity mine = start(MyNoble2Activity.class);
        waitFor("no noble", () -> mine.expired);
        // With no noble, the fee button goes through a confirm dialog to NobleActivity.
        click(mine, R.id.tvFee);
        ((ConfirmDialog) ShadowDialog.getLatestDialog()).btn2Text.performClick();
        NobleActivity noble = next(mine, NobleActivity.class);
        // Five grade tabs, from gold at index 0 to king at index 4.
        waitFor("the grades", () -> noble.viewPager != null && noble.tabLayout.getTabCount() == 5);
        assertEquals(noble.getString(R.string.grade_gold), noble.tabLayout.getTabAt(0).getText().toString());
        assertEquals(noble.getString(R.string.grade_king), noble.tabLayout.getTabAt(4).getText().toString());
        noble.viewPager.setCurrentItem(4);
        ShadowLooper.idleMainLooper();
        View king = ((Fragment) noble.fragments.get(4)).getView();
        assertEquals(noble.getString(R.string.grade_king), ((TextView) king.findViewById(R.id.tv_noble_title)).getText().toString());
        assertEquals(2, server.requests("/config-client/config/vip").size());

        // the second grade's page: its price, and "Buy now" pays it from the balance
        noble.viewPager.setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        View second = ((Fragment) noble.fragments.get(1)).getView();
        assertEquals("30,000 coins", ((TextView) second.findViewById(R.id.tv_noble_price)).getText().toString());
        second.findViewById(R.id.tv_noble_buy).performClick();
        // The server stores the purchase asynchronously, so the map is polled under the server's
        // lock until it holds this user.
        waitFor("the purchase", () -> {
            synchronized (server.state()) {
                return server.state().nobles.nobles.containsKey(me.uid);
            }
        });
        synchronized (server.state()) {
            // The page at index 1 buys levelId 2.
            assertEquals(2, server.state().nobles.nobles.get(me.uid).levelId);
            assertEquals(20_000, me.goldCoin, 0.001);
        }
    }

    /** The user's noble screen; the profile menu's "myVip" row opens it with a plain intent. */
    @Test
    public void j91_renewAndUpgradeMyNoble() {
        Account me = signIn("0912000091", 150_000);
        // The knight grade (levelId 1) ends five days from now; renewal must move the end by the
        // server's periodMillis.
        long end = System.currentTimeMillis() + 5L * 86_400_000L;
        long period;
        synchronized (server.state()) {
            NobleState.Noble knight = new NobleState.Noble();
            knight.levelId = 1;
            knight.endTime = end;
            server.state().nobles.nobles.put(me.uid, knight);
            period = server.state().nobles.periodMillis;
        }
        MyNoble2Activity noble = start(MyNoble2Activity.class);
        waitFor("my noble", () -> noble.noble != null);
        assertEquals(noble.getString(R.string.endTime) + new SimpleDateFormat("dd-MM-yyyy").format(new Date(end)),
                noble.dateText.getText().toString());

        click(noble, R.id.tvFee);
        ((ConfirmDialog) ShadowDialog.getLatestDialog()).btn2Text.performClick();
        // Renewal extends the current end rather than now, so the new end is end + period, and the
        // date text follows it.
        waitFor("the renewal", () -> noble.noble != null && noble.noble.getEndTime() == end + period);
        assertEquals(noble.getString(R.string.endTime) + new SimpleDateFormat("dd-MM-yyyy").format(new Date(end + period)),
                noble.dateText.getText().toString());

        click(noble, R.id.tvImprove);
        ((ConfirmDialog) ShadowDialog.getLatestDialog()).btn2Text.performClick();
        waitFor("the upgrade", () -> noble.level == 2);
        synchronized (server.state()) {
            // The balance starts at 150,000; a 10,000 knight renewal and the 30,000 second-grade
            // upgrade leave 110,000.
            assertEquals(150_000 - 10_000 - 30_000, me.goldCoin, 0.001);
        }
        // The upgrade request names level 2, the grade above knight.
        assertEquals(2, server.lastRequest("/center-client/noble/upgrade").longParam("level", 0));
    }

    @Test
    public void aNobleRenewalTheBalanceCannotPayChangesNothing() {
        // 5,000 coins cannot pay the 10,000 knight renewal, so the server must refuse it.
        Account me = signIn("0912000191", 5_000);
        long end = System.currentTimeMillis() + 86_400_000L;
        synchronized (server.state()) {
            NobleState.Noble knight = new NobleState.Noble();
            knight.levelId = 1;
            knight.endTime = end;
            server.state().nobles.nobles.put(me.uid, knight);
        }
        MyNoble2Activity noble = start(MyNoble2Activity.class);
        waitFor("my noble", () -> noble.noble != null);
        click(noble, R.id.tvFee);
        ((ConfirmDialog) ShadowDialog.getLatestDialog()).btn2Text.performClick();
        waitFor("the refusal", () -> "Insufficient balance".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        synchronized (server.state()) {
            assertEquals(5_000, me.goldCoin, 0.001);
            // After the refusal the end time is unchanged both on the server and on the screen.
            assertEquals(end, server.state().nobles.nobles.get(me.uid).endTime);
        }
        assertEquals(end, noble.noble.getEndTime());
    }
}
