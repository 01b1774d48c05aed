/*
 * Stand-in for the app's backend: the agent programme (proxy-client), written from its callers in
 * this app (com/live/fox/ui/usdthome/agent/*, app/http/ProxyRequest.java,
 * live/kotlin/code/viewmodel/AgentRecordViewModel.kt, AgentWithdrawViewModel.kt,
 * ProxyExchangeViewModel.kt, YongjinBbViewModel.kt). An agent's members are the users it invited; a
 * member who is an agent too is a sub-agent. Every report is computed from the members' balance
 * changes (State.ledger) in the month asked: recharges, withdrawals, and bets less winnings (the
 * members' net loss, on which the agent's commission is paid at the percent its number of active
 * members reaches); a parent agent also gets parentFeePercent of its sub-agents' commission.
 */
package server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;

final class ProxyService {
    private static final String PROXY = "/proxy-client/proxy";
    private static final String USER = "/proxy-client/proxyUser";
    private static final String BELOW = "/proxy-client/proxyBelow";

    private final State state;

    ProxyService(State state) {
        this.state = state;
    }

    void register(BackendServer server) {
        // Whether the caller may apply (AgentFragment, ProxyStatusCallback): 0 once applied, 1 before.
        server.post(PROXY + "/queryProxyStatusForWeb", r -> state.loggedIn(r).proxyStatus == 0 ? 1 : 0);
        server.post(PROXY + "/apply", this::apply);
        server.post(PROXY + "/queryProxyUrl", r -> State.map("proxyUrlApp", inviteUrl(agent(r))));
        server.post(PROXY + "/queryProxyCommissionConfig", r -> terms());
        server.post(PROXY + "/queryCommissionReportMonth", r -> months(members(agent(r).uid)));
        server.post(PROXY + "/queryCommissionReport", this::commissionReport);
        server.post(PROXY + "/queryUserReportMonth", r -> months(members(agent(r).uid)));
        server.post(USER + "/queryUserReport", this::userReport);
        server.post(USER + "/queryUserInfo", this::userInfo);
        server.post(USER + "/queryUserList", this::userList);
        server.post(BELOW + "/queryProxyBelowList", this::belowList);
        server.post(BELOW + "/queryProxyBelowReportMonth", r -> months(subAgents(agent(r).uid)));
        server.post(BELOW + "/queryProxyBelowReport", this::belowReport);
        server.post(PROXY + "/queryWithdrawRecord", this::withdrawRecords);
        server.post(PROXY + "/withdraw", this::withdraw);
        server.post(PROXY + "/queryProxyInfo", this::agentInfo);
    }

    private String inviteUrl(Account agent) {
        return state.baseConfig.get("shareUrl") + "?puid=" + agent.uid;
    }

    /** The caller, who must be an agent. */
    private Account agent(Request r) {
        Account a = state.loggedIn(r);
        if (a.proxyStatus == 0) throw ApiException.failed("You are not an agent");
        return a;
    }

    /** Becomes an agent with a phone number checked by the code sent to it. */
    private Object apply(Request r) {
        Account a = state.loggedIn(r);
        String mobile = r.text("mobile");
        if (!state.codeMatches(mobile, r.text("phoneCode"))) throw ApiException.failed("wrong verification code");
        if (a.proxyStatus != 0) throw ApiException.failed("You are already an agent");
        Account other = state.find(mobile);
        if (other != null && other != a) throw ApiException.failed("This number is already bound");
        a.phone = mobile;
        a.proxyStatus = 1;
        return null;
    }

    /** The commission terms (DlRuleBean). */
    private Object terms() {
        ProxyState p = state.proxy;
        List<Map<String, Object>> levels = new ArrayList<>();
        for (ProxyState.Level l : p.levels) {
            levels.add(State.map("activeNum", l.activeNum, "commissionLevel", l.commissionLevel,
                    "commissionPercent", l.commissionPercent, "maxProfit", null, "minProfit", 0));
        }
        return State.map("id", 1, "baseFeePercent", String.valueOf(p.baseFeePercent),
                "parentFeePercent", String.valueOf(p.parentFeePercent), "grandFeePercent", String.valueOf(p.grandFeePercent),
                "serviceFeePercent", String.valueOf(p.serviceFeePercent), "minWithdraw", p.minWithdraw,
                "activeRecharge", p.activeRecharge, "minExchange", p.minExchange,
                "userBonusPercent", String.valueOf(p.userBonusPercent), "page", 0, "pageSize", p.levels.size(),
                "commissionPercentList", levels);
    }

    private List<Account> members(long agentUid) {
        List<Account> list = new ArrayList<>();
        for (Account a : state.accounts.values()) {
            if (a.inviterUid == agentUid && a.uid != agentUid) list.add(a);
        }
        return list;
    }

    private List<Account> subAgents(long agentUid) {
        List<Account> list = new ArrayList<>();
        for (Account a : members(agentUid)) {
            if (a.proxyStatus != 0) list.add(a);
        }
        return list;
    }

    private static String month(long time) {
        return new SimpleDateFormat("yyyy-MM", Locale.ROOT).format(new Date(time));
    }

    /** The months with balance changes of these users, and this month, newest first. */
    private List<String> months(List<Account> users) {
        TreeSet<String> months = new TreeSet<>();
        months.add(month(System.currentTimeMillis()));
        for (State.AssetChange c : state.ledger) {
            for (Account a : users) {
                if (a.uid == c.uid) months.add(month(c.gmtCreate));
            }
        }
        return new ArrayList<>(months.descendingSet());
    }

    private String monthParam(Request r) {
        String m = r.text("month");
        return m.isEmpty() ? month(System.currentTimeMillis()) : m;
    }

    /** A member's figures in a month. */
    private static final class Figures {
        double recharge;
        double withdraw;
        double bets;
        double wins;
        int recharges;
        boolean firstRecharge;

        double netLoss() {
            return bets - wins;
        }

        boolean active() {
            return bets > 0 || recharge > 0;
        }
    }

    private Figures figures(long uid, String month) {
        Figures f = new Figures();
        boolean rechargedBefore = false;
        for (State.AssetChange c : state.ledger) {
            if (c.uid != uid) continue;
            boolean inMonth = month.equals(month(c.gmtCreate));
            if (c.type == State.ASSET_RECHARGE && c.goldCoin > 0) {
                if (inMonth) {
                    f.firstRecharge |= !rechargedBefore;
                    f.recharge += c.goldCoin;
                    f.recharges++;
                }
                rechargedBefore = true;
            }
            if (!inMonth) continue;
            if (c.type == State.ASSET_WITHDRAW) f.withdraw -= c.goldCoin;
            if (c.type == State.ASSET_BET) f.bets -= c.goldCoin;
            if (c.type == State.ASSET_WIN) f.wins += c.goldCoin;
        }
        return f;
    }

    /** An agent's own commission in a month: the percent its active members reach, on their net loss. */
    private double[] ownCommission(long agentUid, String month) {
        int active = 0;
        double netLoss = 0;
        for (Account m : members(agentUid)) {
            Figures f = figures(m.uid, month);
            active += f.active() ? 1 : 0;
            netLoss += f.netLoss();
        }
        double percent = state.proxy.percentFor(active);
        return new double[]{Math.max(0, netLoss) * percent / 100, percent, active, netLoss};
    }

    /** What an agent's sub-agents paid up to it in a month. */
    private double belowFee(long agentUid, String month) {
        double total = 0;
        for (Account sub : subAgents(agentUid)) {
            total += ownCommission(sub.uid, month)[0] * state.proxy.parentFeePercent / 100;
        }
        return total;
    }

    /** The caller's commission report of a month (YjbbBean). */
    private Object commissionReport(Request r) {
        Account agent = agent(r);
        String month = monthParam(r);
        double[] own = ownCommission(agent.uid, month);
        double below = belowFee(agent.uid, month);
        double recharge = 0, withdraw = 0, balance = 0, firstMoney = 0;
        int added = 0, firstNum = 0;
        for (Account m : members(agent.uid)) {
            Figures f = figures(m.uid, month);
            recharge += f.recharge;
            withdraw += f.withdraw;
            balance += m.goldCoin;
            if (month.equals(month(m.createTime))) added++;
            if (f.firstRecharge) {
                firstNum++;
                firstMoney += f.recharge;
            }
        }
        double actual = own[0] + below;
        return State.map("commission", own[0], "belowTotalFee", below, "commissionPercent", own[1],
                "activeNum", (int) own[2], "addUserNum", added, "justifyNetWin", own[3], "lastMonthBalance", 0.0,
                "netWin", own[3], "companyProfit", own[3], "platformFee", 0.0, "accountAdjustment", 0.0,
                "totalRecharge", recharge, "totalWithdraw", withdraw, "totalBalance", balance, "liveProfit", 0.0,
                "firstRechargeNum", firstNum, "firstRechargeMoney", firstMoney, "transferNextMonth", 0.0,
                "actualCommission", actual, "status", month.equals(month(System.currentTimeMillis())) ? 0 : 1,
                "remark", "", "bonusFee", 0.0, "bonusFeePercent", state.proxy.userBonusPercent, "serviceFee", 0.0,
                "serviceFeePercent", state.proxy.serviceFeePercent, "baseFee", 0.0, "baseFeePercent", state.proxy.baseFeePercent);
    }

    private static <T> List<T> page(Request r, List<T> rows) {
        int size = (int) Math.max(1, r.longParam("pageSize", 10));
        return AssetService.page(rows, (int) r.longParam("page", 0), size);
    }

    /** Each member's figures of a month, or one member's (belowUid) (HybbBean). */
    private Object userReport(Request r) {
        Account agent = agent(r);
        String month = monthParam(r);
        long below = r.longParam("belowUid", 0);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Account m : members(agent.uid)) {
            if (below > 0 && m.uid != below) continue;
            Figures f = figures(m.uid, month);
            rows.add(State.map("uid", String.valueOf(m.uid), "totalRecharge", f.recharge, "totalWithdraw", f.withdraw,
                    "balance", m.goldCoin, "companyProfit", f.netLoss()));
        }
        return page(r, rows);
    }

    private Account member(Account agent, long uid) {
        Account m = state.accounts.get(uid);
        if (m == null || m.inviterUid != agent.uid) throw ApiException.failed("Not your member");
        return m;
    }

    /** One member's totals (HyDetailBean). */
    private Object userInfo(Request r) {
        Account agent = agent(r);
        Account m = member(agent, r.longParam("belowUid", 0));
        int recharges = 0, withdrawals = 0;
        double recharged = 0, withdrawn = 0;
        for (State.AssetChange c : state.ledger) {
            if (c.uid != m.uid) continue;
            if (c.type == State.ASSET_RECHARGE && c.goldCoin > 0) {
                recharges++;
                recharged += c.goldCoin;
            } else if (c.type == State.ASSET_WITHDRAW) {
                withdrawals++;
                withdrawn -= c.goldCoin;
            }
        }
        return State.map("uid", m.uid, "nickname", m.nickname, "userLevel", m.userLevel, "rechargeNum", recharges,
                "rechargeAmount", recharged, "withdrawNum", withdrawals, "withdrawAmount", withdrawn,
                "gmtCreate", m.createTime, "lastLoginTime", m.lastLoginTime, "proxyUrl", inviteUrl(agent));
    }

    /** The members who joined between startTime and endTime, or one of them (belowUid) (MyHuiyuanBean). */
    private Object userList(Request r) {
        Account agent = agent(r);
        long below = r.longParam("belowUid", 0);
        long from = r.longParam("startTime", 0);
        long to = r.longParam("endTime", Long.MAX_VALUE);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Account m : members(agent.uid)) {
            if ((below > 0 && m.uid != below) || m.createTime < from || m.createTime > to) continue;
            rows.add(State.map("uid", m.uid, "nickname", m.nickname, "userLevel", m.userLevel, "gmtCreate", m.createTime));
        }
        return page(r, rows);
    }

    /**
     * The caller's sub-agents (belowLevel 1, or one of them: oneBelowUid), or those of its sub-agent
     * oneBelowUid (belowLevel 2, or one of them: twoBelowUid), with their sub-agents and members
     * (XiajiDailiBean); startTime and endTime bound when they joined.
     */
    private Object belowList(Request r) {
        Account agent = agent(r);
        int level = (int) r.longParam("belowLevel", 1);
        long one = r.longParam("oneBelowUid", 0);
        long two = r.longParam("twoBelowUid", 0);
        long parent = agent.uid;
        long only = one;
        if (level == 2) {
            Account sub = member(agent, one);
            parent = sub.uid;
            only = two;
        }
        long from = r.longParam("startTime", 0);
        long to = r.longParam("endTime", Long.MAX_VALUE);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Account sub : subAgents(parent)) {
            if ((only > 0 && sub.uid != only) || sub.createTime < from || sub.createTime > to) continue;
            rows.add(State.map("belowUid", String.valueOf(sub.uid), "belowNum", subAgents(sub.uid).size(),
                    "userNum", members(sub.uid).size()));
        }
        return State.map("totalNum", rows.size(), "proxyBelowListList", page(r, rows));
    }

    /** The month's commission of the sub-agents of parentUid (the caller's unless given), or of one (belowUid) (DlbbBean). */
    private Object belowReport(Request r) {
        Account agent = agent(r);
        String month = monthParam(r);
        long parent = r.longParam("parentUid", 0);
        if (parent <= 0) parent = agent.uid;
        else if (parent != agent.uid) member(agent, parent);
        long below = r.longParam("belowUid", 0);
        double total = 0;
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Account sub : subAgents(parent)) {
            if (below > 0 && sub.uid != below) continue;
            double[] own = ownCommission(sub.uid, month);
            double fee = own[0] * state.proxy.parentFeePercent / 100;
            total += fee;
            rows.add(State.map("belowUid", sub.uid, "parentUid", parent, "commission", own[0], "belowFee", fee,
                    "iszhankai", false, "belowFeePercent", state.proxy.parentFeePercent,
                    "proxyLevel", parent == agent.uid ? 1 : 2, "activeNum", (int) own[2], "justifyNetWin", own[3],
                    "commissionPercent", own[1], "accountAdjustment", 0.0));
        }
        return State.map("totalBelowFee", total, "proxyBelowReportList", page(r, rows));
    }

    /** The commission earned over every month less what was withdrawn or moved into gold. */
    private double commissionLeft(Account agent) {
        double earned = 0;
        for (String month : months(members(agent.uid))) {
            earned += ownCommission(agent.uid, month)[0] + belowFee(agent.uid, month);
        }
        for (ProxyState.Withdrawal w : state.proxy.withdrawals) {
            if (w.uid == agent.uid && w.status != 2) earned -= w.cash;
        }
        return earned;
    }

    /** The caller's commission withdrawals of a type (and status, when given), newest first (WithDrawRecord). */
    private Object withdrawRecords(Request r) {
        Account agent = agent(r);
        int type = (int) r.longParam("withdrawType", 0);
        int status = (int) r.longParam("status", -1);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = state.proxy.withdrawals.size() - 1; i >= 0; i--) {
            ProxyState.Withdrawal w = state.proxy.withdrawals.get(i);
            if (w.uid != agent.uid || (type != 0 && w.withdrawType != type) || (status >= 0 && w.status != status)) continue;
            rows.add(State.map("cardId", w.cardId, "cash", w.cash, "currency", String.valueOf(state.baseConfig.get("currency")),
                    "failReason", w.failReason, "gmtComplete", w.gmtComplete, "gmtCreate", w.gmtCreate,
                    "gmtUpdate", Math.max(w.gmtCreate, w.gmtComplete), "goldCoin", w.cash, "operator", "",
                    "orderNo", "P" + w.gmtCreate + w.id, "status", w.status, "withdrawType", w.withdrawType,
                    "withdrawWay", w.withdrawType));
        }
        return page(r, rows);
    }

    /**
     * Takes commission out: withdrawType 1 moves goldCoin into the gold balance at once; otherwise
     * cash goes to the card cardId, checked against the password.
     */
    private Object withdraw(Request r) {
        Account agent = agent(r);
        int type = (int) r.longParam("withdrawType", ProxyState.TO_GOLD);
        double amount;
        try {
            amount = Double.parseDouble(r.text(type == ProxyState.TO_GOLD ? "goldCoin" : "cash").replace(",", ""));
        } catch (NumberFormatException e) {
            amount = 0;
        }
        if (type != ProxyState.TO_GOLD) {
            // Paid to a card the amount is money (AgentWithdrawViewModel: commission times the currency rate).
            amount /= Double.parseDouble(String.valueOf(state.baseConfig.getOrDefault("currency", "1")));
        }
        if (amount <= 0) throw ApiException.failed("Invalid amount");
        long minimum = type == ProxyState.TO_GOLD ? state.proxy.minExchange : state.proxy.minWithdraw;
        if (amount < minimum) throw ApiException.failed("The amount is below the minimum " + minimum);
        if (amount > commissionLeft(agent)) throw ApiException.failed("Insufficient commission");
        ProxyState.Withdrawal w = new ProxyState.Withdrawal();
        if (type != ProxyState.TO_GOLD) {
            long cardId = r.longParam("cardId", 0);
            boolean own = state.pay.cards.getOrDefault(agent.uid, List.of()).stream()
                    .anyMatch(c -> LiveService.id(c.get("bankId")) == cardId);
            if (!own) throw ApiException.failed("No such bank card");
            if (agent.password.isEmpty() || !agent.password.equals(r.text("cashPassword"))) throw ApiException.failed("Wrong password");
            w.cardId = cardId;
        }
        w.id = ++state.proxy.lastId;
        w.uid = agent.uid;
        w.withdrawType = type;
        w.cash = amount;
        w.gmtCreate = System.currentTimeMillis();
        if (type == ProxyState.TO_GOLD) {
            w.status = 1;
            w.gmtComplete = w.gmtCreate;
            state.changeGold(agent, State.ASSET_EXCHANGE, amount);
        }
        state.proxy.withdrawals.add(w);
        return null;
    }

    /**
     * The agent dashboard (UserAgentActivity, AgentInfoBean): the commission left to withdraw, and
     * this month's commission, members' net loss, active, new and first-deposit members, rate and
     * the number of sub-agents.
     */
    private Object agentInfo(Request r) {
        Account agent = agent(r);
        String month = month(System.currentTimeMillis());
        double[] own = ownCommission(agent.uid, month);
        int added = 0, firstNum = 0;
        for (Account m : members(agent.uid)) {
            if (month.equals(month(m.createTime))) added++;
            if (figures(m.uid, month).firstRecharge) firstNum++;
        }
        return State.map("totalCommission", commissionLeft(agent),
                "currentMonthCommission", own[0] + belowFee(agent.uid, month),
                "currentMonthCompanyProfit", own[3], "currentMonthActiveNum", (int) own[2],
                "currentCommissionPercent", own[1], "currentMonthAddUserNum", added,
                "currentMonthFirstRechargeNum", firstNum, "addTotalBelow", subAgents(agent.uid).size(),
                "proxyId", agent.uid);
    }
}
