/*
 * Stand-in for the app's backend: the user centre's money and belongings (center-client), written
 * from its callers in this app: the ledger and its filters (TransactionActivity.java,
 * TransactionFilterCallback.java, agent/HyCkRecordActivity.java), the withdraw page's turnover check
 * (MoneyOutActivity.java, MoneyOutStatementCallback.java), withdrawals and their records
 * (MoneyOutToCardActivity.java, app/moneyout/WithdrawFragment.java, PlayerState.java), the anchor's
 * income into gold (ExChangeMoneyActivity.java), the bank card in use (BankCardDialog via
 * SwitchCallbackListener.kt, AgentWithdrawViewModel.kt), binding a phone (agent/PhoneActivity.java),
 * vehicles (MyPronActivity.java, ItemClickListener.kt) and red packets (RedPacketRequest.java).
 */
package server;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

final class AssetService {
    private static final String USER = CenterService.USER;
    private static final String ML = USER + "/ml/app/2026";
    private static final int PAGE_SIZE = 20;

    private final State state;

    AssetService(State state) {
        this.state = state;
    }

    void register(BackendServer server) {
        server.post(ML + "/asset/getAssetType", r -> assetTypes());
        server.post(ML + "/asset/record", this::record);
        server.post(ML + "/asset/record/forProxy", this::memberRecord);
        server.post("/center-client/user/statement", this::statement);
        server.post("/center-client/user/withdraw", this::withdraw);
        server.post("/center-client/user/withdraw/list", this::withdrawals);
        server.post("/center-client/user/withdraw/family/list", this::familyWithdrawals);
        server.post("/center-client/assets/change/coin", this::anchorCoinToGold);
        server.post(USER + "/user/switchBank", this::switchBank);
        server.post(USER + "/user/bank/selected", this::selectedCard);
        server.post(USER + "/user/mobile", this::bindMobile);
        server.post("/center-client/user/prop/car", this::myCars);
        server.post("/center-client/user/prop/setShowCar", this::showCar);
        server.post("/center-client/user/prop/buy", this::buyCar);
        server.post("/center-client/red/grabRedPacket", this::grabRedPacket);
    }

    /** The ledger filters (FilterItemEntity): queryType 1 the kinds (0 all), 2 the periods. */
    private Object assetTypes() {
        List<Map<String, Object>> list = new ArrayList<>();
        list.add(State.map("name", "All", "type", 0, "queryType", 1));
        for (int type = 1; type < State.ASSET_NAMES.length; type++) {
            list.add(State.map("name", State.ASSET_NAMES[type], "type", type, "queryType", 1));
        }
        String[] periods = {"Today", "Yesterday", "Last 7 days", "Last 30 days"};
        for (int i = 0; i < periods.length; i++) {
            list.add(State.map("name", periods[i], "type", i + 1, "queryType", 2));
        }
        return list;
    }

    /** [start, end) of a period: 1 today, 2 yesterday, 3 the last 7 days, 4 the last 30 days. */
    static long[] period(int timeType) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        long today = c.getTimeInMillis();
        long day = 24L * 3600 * 1000;
        switch (timeType) {
            case 2: return new long[]{today - day, today};
            case 3: return new long[]{today - 6 * day, Long.MAX_VALUE};
            case 4: return new long[]{today - 29 * day, Long.MAX_VALUE};
            default: return new long[]{today, Long.MAX_VALUE};
        }
    }

    /** The caller's balance changes of a kind in a period, newest first, with the period's income and spending (TransactionEntity). */
    private Object record(Request r) {
        Account a = state.loggedIn(r);
        long[] period = period((int) r.longParam("timeType", 1));
        int type = (int) r.longParam("type", 0);
        double income = 0;
        double spending = 0;
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = state.ledger.size() - 1; i >= 0; i--) {
            State.AssetChange c = state.ledger.get(i);
            if (c.uid != a.uid || c.gmtCreate < period[0] || c.gmtCreate >= period[1]) continue;
            if (type != 0 && c.type != type) continue;
            if (c.goldCoin >= 0) income += c.goldCoin;
            else spending -= c.goldCoin;
            rows.add(State.map("trn", c.trn, "goldCoin", c.goldCoin, "gmtCreate", c.gmtCreate, "type", c.type,
                    "typeName", State.ASSET_NAMES[c.type], "balance", c.balance));
        }
        return State.map("totalIncome", income, "totalExpenditure", spending,
                "centerUserAssetsPlusVOS", page(rows, (int) r.longParam("page", 0), PAGE_SIZE));
    }

    /** The balance changes of a kind (recharges unless asked) of the members the caller invited, or of one of them (belowUid). */
    private Object memberRecord(Request r) {
        Account agent = state.loggedIn(r);
        long below = r.longParam("belowUid", 0);
        int type = (int) r.longParam("type", State.ASSET_RECHARGE);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = state.ledger.size() - 1; i >= 0; i--) {
            State.AssetChange c = state.ledger.get(i);
            Account member = state.accounts.get(c.uid);
            if (member == null || member.inviterUid != agent.uid || (below > 0 && c.uid != below)) continue;
            if (type != 0 && c.type != type) continue;
            rows.add(State.map("uid", c.uid, "goldCoin", c.goldCoin, "gmtCreate", c.gmtCreate, "trn", c.trn));
        }
        return State.map("centerUserAssetsPlusVOS", page(rows, (int) r.longParam("page", 0), PAGE_SIZE));
    }

    static <T> List<T> page(List<T> rows, int page, int size) {
        int from = Math.min(rows.size(), Math.max(0, page) * size);
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)));
    }

    private double sum(long uid, int type, long since) {
        double total = 0;
        for (State.AssetChange c : state.ledger) {
            if (c.uid == uid && c.type == type && c.gmtCreate >= since) total += c.goldCoin;
        }
        return total;
    }

    /**
     * The turnover check (GameStatement): since the last recharge the user must have bet as much as
     * that recharge before gold can be withdrawn. allStatement is all bets, allNowStatement the bets
     * since the last recharge, needStatement what is still to bet.
     */
    private Object statement(Request r) {
        Account a = state.loggedIn(r);
        long lastRecharge = 0;
        double lastAmount = 0;
        for (State.AssetChange c : state.ledger) {
            if (c.uid == a.uid && c.type == State.ASSET_RECHARGE && c.goldCoin > 0) {
                lastRecharge = c.gmtCreate;
                lastAmount = c.goldCoin;
            }
        }
        double all = 0 - sum(a.uid, State.ASSET_BET, 0);
        double now = 0 - sum(a.uid, State.ASSET_BET, lastRecharge);
        double need = Math.max(0, lastAmount - now);
        boolean withdraw = need == 0;
        double minimum = Double.parseDouble(String.valueOf(state.baseConfig.getOrDefault("minWithdraw", "0")));
        return State.map("withdraw", withdraw, "goinCoin", withdraw ? a.goldCoin : 0.0,
                "allStatement", all, "allNowStatement", now, "needStatement", need,
                "activityGoinCoin", sum(a.uid, State.ASSET_REWARD, 0), "activityGoinCoinRecord", sum(a.uid, State.ASSET_REWARD, 0),
                "content", withdraw ? "" : String.format("Bet %.0f more before withdrawing", need),
                "withDrawContent", String.format("At least %.0f a withdrawal. Every recharge must be bet once before it can be withdrawn.", minimum));
    }

    private Map<String, Object> card(long uid, String cardNo) {
        for (Map<String, Object> card : state.pay.cards.getOrDefault(uid, List.of())) {
            if (cardNo.equals(card.get("cardNo"))) return card;
        }
        throw ApiException.failed("No such bank card");
    }

    /**
     * A withdrawal to one of the caller's cards, checked against the password: type 1 from the gold
     * balance (after the turnover check), 2 from the anchor's income.
     */
    private Object withdraw(Request r) {
        Account a = state.loggedIn(r);
        int type = (int) r.longParam("withdrawType", AssetState.GOLD);
        double cash = r.longParam("cash", 0);
        Map<String, Object> card = card(a.uid, r.text("cardNo"));
        if (a.password.isEmpty() || !a.password.equals(r.text("cashPassword"))) throw ApiException.failed("Wrong password");
        if (cash <= 0) throw ApiException.failed("Invalid amount");
        if (type == AssetState.ANCHOR) {
            if (a.anchorCoin < cash) throw ApiException.failed("Insufficient income");
            a.anchorCoin -= cash;
        } else if (type == AssetState.GOLD) {
            @SuppressWarnings("unchecked")
            Map<String, Object> check = (Map<String, Object>) statement(r);
            if (!(Boolean) check.get("withdraw")) throw ApiException.failed((String) check.get("content"));
            // The amount is money (MoneyOutStatementCallback: gold times the currency rate).
            double rate = Double.parseDouble(String.valueOf(state.baseConfig.getOrDefault("currency", "1")));
            state.spendGold(a, State.ASSET_WITHDRAW, cash / rate, "Insufficient balance");
        } else {
            throw ApiException.failed("Unknown withdrawal type");
        }
        state.assets.addWithdrawal(a.uid, type, cash, r.text("cardNo"), LiveService.id(card.get("bankId")));
        return null;
    }

    private static Map<String, Object> withdrawalRow(AssetState.Withdrawal w, Account a) {
        return State.map("id", w.id, "uid", w.uid, "nickname", a == null ? "" : a.nickname, "cardNo", w.cardNo,
                "cash", w.cash, "gmtCreate", w.gmtCreate, "status", w.status, "withdrawType", w.withdrawType);
    }

    /** The caller's withdrawals of a type, newest first, ten a page (Withdraw). */
    private Object withdrawals(Request r) {
        Account a = state.loggedIn(r);
        int type = (int) r.longParam("withdrawType", 0);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = state.assets.withdrawals.size() - 1; i >= 0; i--) {
            AssetState.Withdrawal w = state.assets.withdrawals.get(i);
            if (w.uid == a.uid && (type == 0 || w.withdrawType == type)) rows.add(withdrawalRow(w, a));
        }
        return page(rows, (int) r.longParam("page", 0), 10);
    }

    /** The withdrawals of the users the caller invited (the family), newest first, ten a page. */
    private Object familyWithdrawals(Request r) {
        Account head = state.loggedIn(r);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = state.assets.withdrawals.size() - 1; i >= 0; i--) {
            AssetState.Withdrawal w = state.assets.withdrawals.get(i);
            Account member = state.accounts.get(w.uid);
            if (member != null && member.inviterUid == head.uid) rows.add(withdrawalRow(w, member));
        }
        return page(rows, (int) r.longParam("page", 0), 10);
    }

    /** The anchor's income into gold, one for one. */
    private Object anchorCoinToGold(Request r) {
        Account a = state.loggedIn(r);
        double amount = r.longParam("anchorCoin", 0);
        if (amount <= 0) throw ApiException.failed("Invalid amount");
        if (a.anchorCoin < amount) throw ApiException.failed("Insufficient income");
        a.anchorCoin -= amount;
        state.changeGold(a, State.ASSET_EXCHANGE, amount);
        return null;
    }

    /** Makes one of the caller's cards the one in use (the first). */
    private Object switchBank(Request r) {
        Account a = state.loggedIn(r);
        Map<String, Object> card = card(a.uid, r.text("cardNo"));
        List<Map<String, Object>> cards = state.pay.cards.get(a.uid);
        cards.remove(card);
        cards.add(0, card);
        return card;
    }

    /** The card in use (WithdrawModel.BoundCardInfo), null when none is bound. */
    private Object selectedCard(Request r) {
        Account a = state.loggedIn(r);
        List<Map<String, Object>> cards = state.pay.cards.getOrDefault(a.uid, List.of());
        if (cards.isEmpty()) return null;
        Map<String, Object> card = cards.get(0);
        return State.map("cardId", card.get("bankId"), "bankName", card.get("bankName"), "cardNo", card.get("cardNo"),
                "logs", card.get("logs"), "mobile", card.get("mobile"), "ishaveCashPwd", a.password.isEmpty() ? 0 : 1);
    }

    /** Binds a phone number with the code sent to it; a number already in use is refused. */
    private Object bindMobile(Request r) {
        Account a = state.loggedIn(r);
        String mobile = r.text("mobile");
        if (!state.codeMatches(mobile, r.text("vcode"))) throw ApiException.failed("wrong verification code");
        Account other = state.find(mobile);
        if (other != null && other != a) throw ApiException.failed("This number is already bound");
        a.phone = mobile;
        return null;
    }

    /** The caller's vehicles not yet expired and the one shown (Car). */
    private Object myCars(Request r) {
        Account a = state.loggedIn(r);
        long now = System.currentTimeMillis();
        List<Map<String, Object>> list = new ArrayList<>();
        for (AssetState.OwnedCar car : state.assets.cars.getOrDefault(a.uid, List.of())) {
            if (car.endTime == 0 || car.endTime > now) {
                list.add(State.map("gid", car.gid, "num", car.num, "endTime", car.endTime));
            }
        }
        return State.map("carList", list, "showGid", state.assets.shownCar.getOrDefault(a.uid, 0));
    }

    /**
     * Buys a vehicle on sale (ApplicationHolder): its price leaves the balance and the caller owns
     * it 30 days more (from now, or from the end of a time still running; one owned for good stays so).
     */
    private Object buyCar(Request r) {
        Account a = state.loggedIn(r);
        int gid = (int) r.longParam("gid", 0);
        Map<String, Object> onSale = null;
        for (Map<String, Object> v : state.assets.vehicles) {
            if (((Number) v.get("gid")).intValue() == gid) {
                onSale = v;
            }
        }
        if (onSale == null) throw ApiException.failed("No such vehicle");
        double price = ((Number) onSale.get("price")).doubleValue();
        if (a.goldCoin < price) throw ApiException.failed("insufficient balance");
        state.changeGold(a, State.ASSET_PURCHASE, -price);
        long now = System.currentTimeMillis();
        List<AssetState.OwnedCar> owned = state.assets.cars.computeIfAbsent(a.uid, k -> new ArrayList<>());
        AssetState.OwnedCar car = null;
        for (AssetState.OwnedCar c : owned) {
            if (c.gid == gid) car = c;
        }
        boolean fresh = car == null;
        if (fresh) {
            car = new AssetState.OwnedCar();
            car.gid = gid;
            owned.add(car);
        }
        car.num++;
        // An end time of 0 is a vehicle owned for good; it stays so.
        if (fresh || car.endTime != 0) {
            car.endTime = Math.max(car.endTime, now) + 30L * 24 * 3600 * 1000;
        }
        return "success";
    }

    /** Shows one of the caller's vehicles when entering a room. */
    private Object showCar(Request r) {
        Account a = state.loggedIn(r);
        int gid = (int) r.longParam("gid", 0);
        long now = System.currentTimeMillis();
        for (AssetState.OwnedCar car : state.assets.cars.getOrDefault(a.uid, List.of())) {
            if (car.gid == gid && (car.endTime == 0 || car.endTime > now)) {
                state.assets.shownCar.put(a.uid, gid);
                return null;
            }
        }
        throw ApiException.failed("You do not own this vehicle");
    }

    /** Grabs one part of a red packet, once per user; the part goes into the balance ({money}). */
    private Object grabRedPacket(Request r) {
        Account a = state.loggedIn(r);
        AssetState.RedPacket packet = state.assets.redPackets.get(r.longParam("redPacketId", 0));
        if (packet == null) throw ApiException.failed("No such red packet");
        if (packet.grabbed.containsKey(a.uid)) throw ApiException.failed("Already grabbed");
        if (packet.remaining.isEmpty()) throw ApiException.failed("All grabbed");
        double money = packet.remaining.remove(0);
        packet.grabbed.put(a.uid, money);
        state.changeGold(a, State.ASSET_REWARD, money);
        return State.map("money", money);
    }
}
