/*
 * Robolectric journeys through the agent features, run against the test server. Each test seeds
 * accounts and money in server.state() while holding its monitor, then opens a screen and drives
 * it with taps and typing. Finally it checks both what the screen shows and what the server
 * recorded. Six of the nine tests start from agentWithMember, so the same figures recur: one
 * invited member, two recharges and one bet of 1000.
 */
package com.live.fox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;

import com.live.fox.ui.mine.activity.ShareActivity;
import com.live.fox.ui.mine.activity.moneyout.ExChangeMoneyActivity;
import com.live.fox.ui.usdthome.agent.AgentActivity;
import com.live.fox.ui.usdthome.agent.HuiyuanDetailActivity;
import com.live.fox.ui.usdthome.agent.MyHuiyuanActivity;
import com.live.fox.ui.usdthome.agent.PhoneActivity;
import com.live.fox.ui.usdthome.agent.TuiGuangToolActivity;
import com.live.fox.ui.usdthome.agent.UserAgentActivity;
import com.live.fox.ui.usdthome.agent.XiajiDailiActivity;
import com.live.fox.ui.usdthome.agent.YjRuleActivity;
import com.live.fox.ui.usdthome.agent.YongjinBbActivity;

import live.kotlin.code.ui.wallet.AgentWithdrawalNewActivity;
import live.kotlin.code.ui.wallet.WithdrawalRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Account;
import server.State;

/**
 * signIn, start, tap, type, next, waitFor and server come from the parent test classes.
 */
@RunWith(RobolectricTestRunner.class)
public class AgentJobsTest extends MoneyJobTest {

    /** A signed-in agent with one member who recharged 300 and lost a bet of 1000 this month. */
    private Account agentWithMember(String phone) {
        // The agent is created first so that the member added below can point its inviterUid at
        // the agent's uid.
        Account agent = signIn(phone, 0);
        // Every read and write of server state is done inside this monitor, so it cannot
        // interleave with other code that synchronizes on the same object.
        synchronized (server.state()) {
            // 1 is the same value that the application in j82 leaves on the account.
            agent.proxyStatus = 1;
            Account member = server.state().addAccount(phone + "1", "secret12");
            member.inviterUid = agent.uid;
            member.nickname = "Member One";
            // Two recharges of 300 and 900, then a bet of 1000. j84 expects a recharge count of 2,
            // and j86's commission of 200 is 20 percent of the 1000 bet, which matches the rate
            // the dashboard shows.
            server.state().changeGold(member, State.ASSET_RECHARGE, 300);
            server.state().changeGold(member, State.ASSET_RECHARGE, 900);
            server.state().spendGold(member, State.ASSET_BET, 1000, "");
        }
        return agent;
    }

    @Test
    public void j82_applyToBecomeAnAgent() {
        Account me = signIn("0902000082", 0);
        AgentActivity agent = start(AgentActivity.class);
        tap(agent, R.id.bt_frag1_shenqing);
        // PhoneActivity is taken only after a start has been recorded on the agent screen.
        waitFor("phone page", () -> org.robolectric.Shadows.shadowOf(agent).peekNextStartedActivity() != null);
        PhoneActivity phone = next(agent, PhoneActivity.class);
        // Applying hands over to the phone page, and the agent screen finishes rather than staying
        // beneath it.
        assertTrue(agent.isFinishing());
        tap(phone, R.id.timebt);
        // The server keeps the sent SMS code per phone in smsCodes. Its presence shows that timebt
        // sent the code, and the test then types that exact code.
        waitFor("code sent", () -> { synchronized (server.state()) { return server.state().smsCodes.containsKey("0902000082"); } });
        synchronized (server.state()) {
            type(phone, R.id.et_captcha, server.state().smsCodes.get("0902000082"));
        }
        tap(phone, R.id.tv_phone_submit);
        waitFor("applied", phone::isFinishing);
        synchronized (server.state()) {
            // Submitting moved the account's proxyStatus from 0 to 1 on the server.
            assertEquals(1, me.proxyStatus);
        }
    }

    @Test
    public void applyingAgainOnlySaysTheApplicationIsIn() {
        Account me = signIn("0902000182", 0);
        synchronized (server.state()) {
            me.proxyStatus = 1;
        }
        AgentActivity agent = start(AgentActivity.class);
        tap(agent, R.id.bt_frag1_shenqing);
        // This waits for both the status query and a dialog, so the checks below run after the
        // reply has been handled.
        waitFor("answer", () -> !server.requests("/proxy-client/proxy/queryProxyStatusForWeb").isEmpty()
                && org.robolectric.shadows.ShadowDialog.getLatestDialog() != null);
        assertFalse(agent.isFinishing());
        // Null here means the second tap opened no phone page and left the screen open.
        assertEquals(null, org.robolectric.Shadows.shadowOf(agent).getNextStartedActivity());
    }

    @Test
    public void j83_openMyAgentDashboard() {
        agentWithMember("0902000083");
        UserAgentActivity screen = start(UserAgentActivity.class);
        // agentCommission stays empty until the dashboard's figures arrive.
        waitFor("figures", () -> !screen.agentCommission.isEmpty());
        // 1 is the single member that agentWithMember invited.
        assertEquals("1", screen.memberCountText.getText().toString());
        assertTrue(screen.commissionRateText.getText().toString().startsWith("20"));
        assertEquals(screen.agentCommission, screen.moneyText.getText().toString());
        tap(screen, R.id.iv_agent_eye);
        // The eye button masks the amount as four asterisks.
        assertEquals("****", screen.moneyText.getText().toString());
    }

    @Test
    public void j84_myMembersAndTheirDeposits() {
        agentWithMember("0902000084");
        UserAgentActivity dashboard = start(UserAgentActivity.class);
        tap(dashboard, R.id.rl_agent_myhy);
        MyHuiyuanActivity members = next(dashboard, MyHuiyuanActivity.class);
        waitFor("members", () -> members.adapter.getData().size() == 1);
        clickRow(members.recyclerView, 0);
        HuiyuanDetailActivity detail = next(members, HuiyuanDetailActivity.class);
        waitFor("member", () -> "Member One".equals(detail.nicknameText.getText().toString()));
        // 2 is the member's two recharges, 300 and 900.
        assertEquals("2", detail.rechargeCountText.getText().toString());
    }

    @Test
    public void j85_subAgentsAndTheirMembers() {
        Account agent = agentWithMember("0902000085");
        synchronized (server.state()) {
            Account sub = server.state().addAccount("0902000285", "secret12");
            sub.inviterUid = agent.uid;
            sub.proxyStatus = 1;
            // The sub-agent has a member of its own, so the server holds two levels below the main
            // agent.
            server.state().addAccount("0902000385", "secret12").inviterUid = sub.uid;
        }
        UserAgentActivity dashboard = start(UserAgentActivity.class);
        tap(dashboard, R.id.rl_agent_xjdl);
        XiajiDailiActivity screen = next(dashboard, XiajiDailiActivity.class);
        waitFor("sub-agents", () -> screen.frDlOneAdapter.getData().size() == 1);
        // Only the sub-agent appears at level 1, and the last list request asked for belowLevel 1.
        assertTrue(server.lastRequest("/proxy-client/proxyBelow/queryProxyBelowList").text("belowLevel").equals("1"));
    }

    @Test
    public void j86_commissionReportAndRules() {
        agentWithMember("0902000086");
        UserAgentActivity dashboard = start(UserAgentActivity.class);
        tap(dashboard, R.id.rl_agent_yjbb);
        YongjinBbActivity report = next(dashboard, YongjinBbActivity.class);
        // report stays null until the reply arrives.
        waitFor("report", () -> report.report != null);
        assertEquals(200.0, report.report.commission, 0.0);
        assertEquals("1", report.tv_yjbb_yjhyhy.getText().toString());
        // The rules screen is opened from the dashboard again, so next looks for it there.
        tap(dashboard, R.id.rl_agent_yjgz);
        YjRuleActivity rules = next(dashboard, YjRuleActivity.class);
        waitFor("rules", () -> rules.ruleAdapter.getData().size() == 3);
    }

    @Test
    public void j87_sharePromotionLink() {
        Account agent = agentWithMember("0902000087");
        UserAgentActivity dashboard = start(UserAgentActivity.class);
        tap(dashboard, R.id.rl_agent_tgtool);
        TuiGuangToolActivity screen = next(dashboard, TuiGuangToolActivity.class);
        // puid is the query parameter that InstallTraceListener reads to store who invited a new
        // install.
        String link = server.baseUrl() + "/h5/share?puid=" + agent.uid;
        waitFor("link", () -> link.equals(screen.tv_tg_appurl.getText().toString()));
        tap(screen, R.id.iv_tg_appfuzhi);
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy button places exactly the displayed link on the clipboard.
        assertEquals(link, clipboard.getText().toString());
    }

    @Test
    public void j88_withdrawAgentCommission() {
        Account agent = agentWithMember("0902000088");
        synchronized (server.state()) {
            // This seeded card is the one card_name must show before the amount is typed.
            server.state().pay.addCard(agent.uid, "Local Bank", "1111222233", "Tran Van A", agent.phone);
        }
        UserAgentActivity dashboard = start(UserAgentActivity.class);
        // Waits until the commission is 200. The 150000 typed below reaches the server as a cash
        // of 150.0, one thousandth of the typed amount.
        waitFor("figures", () -> "200".equals(dashboard.agentCommission));
        tap(dashboard, R.id.tv_agent_withdraw);
        AgentWithdrawalNewActivity screen = next(dashboard, AgentWithdrawalNewActivity.class);
        waitFor("card", () -> "Local Bank".equals(((android.widget.TextView) screen.findViewById(R.id.card_name)).getText().toString()));
        type(screen, R.id.withdraw_money_input, "150000");
        type(screen, R.id.withdraw_password, "secret12");
        tap(screen, R.id.submit);
        // Submit opens an ExchangeMoneyDialog, and its confirm button sends the withdrawal.
        tap(shown(screen, com.live.fox.ui.dialog.ExchangeMoneyDialog.class).getView().findViewById(R.id.tv_exchange_sure));
        waitFor("records", () -> org.robolectric.Shadows.shadowOf(screen).peekNextStartedActivity() != null);
        // next confirms that a successful withdrawal opens the WithdrawalRecord screen.
        next(screen, WithdrawalRecord.class);
        synchronized (server.state()) {
            assertEquals(150.0, server.state().proxy.withdrawals.get(0).cash, 0.0);
        }
        // the withdrawal records screen (nothing in this version opens it): a pull to refresh ends
        com.live.fox.ui.usdthome.agent.QvkuanRecordActivity records = start(com.live.fox.ui.usdthome.agent.QvkuanRecordActivity.class);
        // layout gives the screen a size so that the pull gesture has something to drag.
        layout(records);
        pull(records.refresh_qkrecord, 100, 900);
        org.robolectric.shadows.ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        // Two seconds of main-looper time later, the list must be back at translation 0, which
        // shows the refresh has ended.
        assertEquals(0f, records.rcl_qvkuan_record.getTranslationY(), 0f);
    }

    @Test
    public void j89_inviteFriendsAndExchangeTheRebate() {
        Account me = signIn("0902000089", 5);
        synchronized (server.state()) {
            server.state().addAccount("0902000189", "secret12").inviterUid = me.uid;
            // Earnings of 250000 on the server appear on the exchange screen as moneyCount 250.0.
            server.state().assets.promotionEarnings.put(me.uid, 250000.0);
        }
        ShareActivity share = start(ShareActivity.class);
        waitFor("share info", () -> share.shareEntity != null && share.inviteRecordAdapter.getData().size() == 1);
        assertEquals("1", share.tvShareCount.getText().toString());
        tap(share, R.id.btn_changejb);
        ExChangeMoneyActivity exchange = next(share, ExChangeMoneyActivity.class);
        assertEquals(250.0, exchange.moneyCount, 0.0);
        type(exchange, R.id.et_money, "200");
        // btn_ submits the amount, which opens the confirmation dialog tapped on the next line.
        tap(exchange, R.id.btn_);
        tap(shown(exchange, com.live.fox.ui.dialog.ExchangeMoneyDialog.class).getView().findViewById(R.id.tv_exchange_sure));
        waitFor("exchanged", exchange::isFinishing);
        synchronized (server.state()) {
            // 205.0 is 5 + 200: signIn was given 5 here instead of the usual 0, and 200 was
            // exchanged.
            assertEquals(205.0, me.goldCoin, 0.0);
            // 250000 minus 200 × 1000 leaves 50000, the same thousand-to-one scale as the
            // displayed 250.0.
            assertEquals(50000.0, server.state().assets.promotionEarnings.get(me.uid), 0.0);
        }
    }
}
