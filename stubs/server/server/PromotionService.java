/*
 * Stand-in for the app's backend: the promotion service (promotion-client), written from its callers
 * in this app: install attribution (SplashConfigLoader.reportInstall, LoginViewModel), the invite
 * page and its records (ShareActivity.java), the earnings into gold (ExChangeMoneyActivity.java) and
 * their withdrawal (MoneyOutToCardActivity.java, app/moneyout/WithdrawFragment.java). The earnings
 * are kept in state.assets.promotionEarnings.
 */
package server;

final class PromotionService {
    private final State state;

    PromotionService(State state) {
        this.state = state;
    }

    void register(BackendServer server) {
        server.post("/promotion-client/stat/install", this::install);
        server.post("/promotion-client/stat/installFromStore", this::installFromStore);
        server.post("/promotion-client/user/index", this::index);
        server.post("/promotion-client/user/share/log", this::invitees);
        server.post("/promotion-client/user/exchange", this::exchange);
        server.post("/promotion-client/user/withdraw", this::withdraw);
        server.post("/promotion-client/user/withdraw/log", this::withdrawLog);
    }

    /** Records a store install's attribution; answers how many have been reported. */
    private Object installFromStore(Request r) {
        state.assets.storeInstalls.add(State.map("appInstallTime", r.longParam("appInstallTime", -1),
                "referrerClickTime", r.longParam("referrerClickTime", -1),
                "instantExperienceLaunched", r.text("instantExperienceLaunched"), "referrerUrl", r.text("referrerUrl"),
                "udid", r.udid()));
        return state.assets.storeInstalls.size();
    }

    private java.util.List<Account> inviteesOf(long uid) {
        java.util.List<Account> list = new java.util.ArrayList<>();
        for (Account a : state.accounts.values()) {
            if (a.inviterUid == uid) list.add(a);
        }
        return list;
    }

    private double withdrawn(long uid) {
        double total = 0;
        for (AssetState.Withdrawal w : state.assets.withdrawals) {
            if (w.uid == uid && w.withdrawType == AssetState.PROMOTION && w.status != 2) total += w.cash;
        }
        return total;
    }

    /** The caller's invite page (ShareEntity): invitees, earnings, what is left and the terms. */
    private Object index(Request r) {
        Account me = state.loggedIn(r);
        AssetState assets = state.assets;
        double balance = assets.promotionEarnings.getOrDefault(me.uid, 0.0);
        double all = balance + assets.promotionExchanged.getOrDefault(me.uid, 0.0) + withdrawn(me.uid);
        return State.map("allProfit", all, "shareCount", inviteesOf(me.uid).size(), "shareProfit", all,
                "shareFee", assets.promotionWithdrawFee, "promotionTopupMin", assets.promotionTopupMin,
                "promotionWithdrawFee", assets.promotionWithdrawFee, "promotionWithdrawMin", assets.promotionWithdrawMin,
                "balance", balance, "investRebate", assets.investRebate, "bindRebate", assets.bindRebate);
    }

    /** The users the caller invited, twenty a page. */
    private Object invitees(Request r) {
        Account me = state.loggedIn(r);
        java.util.List<java.util.Map<String, Object>> rows = new java.util.ArrayList<>();
        for (Account a : inviteesOf(me.uid)) {
            rows.add(State.map("uid", a.uid, "nickname", a.nickname, "avatar", a.avatar, "deposits", a.deposits));
        }
        return AssetService.page(rows, (int) r.longParam("page", 0), 20);
    }

    private double earnings(Account me, double amount, double minimum) {
        double balance = state.assets.promotionEarnings.getOrDefault(me.uid, 0.0);
        if (amount <= 0 || amount < minimum) throw ApiException.failed("The amount is below the minimum " + minimum);
        if (amount > balance) throw ApiException.failed("Insufficient earnings");
        return balance;
    }

    /** Moves amount of the earnings into the gold balance. */
    private Object exchange(Request r) {
        Account me = state.loggedIn(r);
        double amount = r.longParam("amount", 0);
        // The earnings are money, the amount is gold (ExChangeMoneyActivity divides by the currency rate).
        double money = amount * Double.parseDouble(String.valueOf(state.baseConfig.getOrDefault("currency", "1")));
        double balance = earnings(me, money, state.assets.promotionTopupMin);
        state.assets.promotionEarnings.put(me.uid, balance - money);
        state.assets.promotionExchanged.merge(me.uid, money, Double::sum);
        state.changeGold(me, State.ASSET_EXCHANGE, amount);
        return null;
    }

    /** Withdraws cash of the earnings (plus the fee) to one of the caller's cards, checked against the password. */
    private Object withdraw(Request r) {
        Account me = state.loggedIn(r);
        double cash = r.longParam("cash", 0);
        double fee = cash * state.assets.promotionWithdrawFee;
        double balance = earnings(me, cash + fee, state.assets.promotionWithdrawMin);
        String cardNo = r.text("cardNo");
        java.util.Map<String, Object> card = state.pay.cards.getOrDefault(me.uid, java.util.List.of()).stream()
                .filter(c -> cardNo.equals(c.get("cardNo"))).findFirst().orElse(null);
        if (card == null) throw ApiException.failed("No such bank card");
        if (me.password.isEmpty() || !me.password.equals(r.text("cashPassword"))) throw ApiException.failed("Wrong password");
        state.assets.promotionEarnings.put(me.uid, balance - cash - fee);
        state.assets.addWithdrawal(me.uid, AssetState.PROMOTION, cash, cardNo, LiveService.id(card.get("bankId")));
        return null;
    }

    /** The caller's earnings withdrawals, newest first, ten a page (WithdrawForShare). */
    private Object withdrawLog(Request r) {
        Account me = state.loggedIn(r);
        java.util.List<java.util.Map<String, Object>> rows = new java.util.ArrayList<>();
        for (int i = state.assets.withdrawals.size() - 1; i >= 0; i--) {
            AssetState.Withdrawal w = state.assets.withdrawals.get(i);
            if (w.uid != me.uid || w.withdrawType != AssetState.PROMOTION) continue;
            rows.add(State.map("cardNo", w.cardNo, "amount", w.cash, "status", w.status,
                    "type", (int) r.longParam("type", 1), "updateTime", w.gmtCreate));
        }
        return AssetService.page(rows, (int) r.longParam("page", 0), 10);
    }

    /** Counts the install and credits the inviter named by "puid"; answers the install count. */
    private Object install(Request r) {
        state.installs++;
        Account inviter = state.accounts.get(r.longParam("puid", 0));
        if (inviter != null) {
            state.installsByInviter.merge(inviter.uid, 1, Integer::sum);
        }
        return state.installs;
    }
}
