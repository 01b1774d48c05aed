/*
 * Stand-in for the app's backend: recharge channels and their products, the accounts a transfer is
 * paid into, the banks a card can be bound to, each user's bound cards and the recharge orders
 * made, written from its callers in this app (com/live/fox/ui/mine/activity/RechargeNewActivity.kt
 * and its listeners, com/live/fox/ui/mine/activity/moneyout/BindCardActivity.java, the entities
 * RechargeNewChannel, BankInfo, BankInfoList). Orders are only recorded: nothing pays them, so no
 * gold is credited.
 */
package server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class PayState {
    /** Channel types as RechargeNewActivity.selectChannel tells them apart. */
    public static final int ONLINE = 1;
    public static final int CARD = 7;
    public static final int USDT = 8;
    public static final int BANK = 9;
    /** Receiving-account types BankListCallback2 keeps for USDT and bank channels. */
    public static final int USDT_ACCOUNT = 29;
    public static final int BANK_ACCOUNT = 7;
    /** The most cards a user may bind (BankInfo.bankCount, which the card dialogs read as the limit). */
    public static final int MAX_CARDS = 3;

    public static final class Order {
        public final long orderId;
        public final long uid;
        /** onlineOrder, bankOrder, cardOrder or usdtOrder. */
        public final String kind;
        public final Map<String, String> params;
        public String status = "pending";

        Order(long orderId, long uid, String kind, Map<String, String> params) {
            this.orderId = orderId;
            this.uid = uid;
            this.kind = kind;
            this.params = params;
        }
    }

    /** RechargeNewChannel rows, in the order the channel grid shows them. */
    public final List<Map<String, Object>> channels = new ArrayList<>();
    /** BankInfo rows of the accounts payments go to (type USDT_ACCOUNT or BANK_ACCOUNT). */
    public final List<Map<String, Object>> receivingAccounts = new ArrayList<>();
    /** BankInfoList rows: the banks a card can be bound to. */
    public final List<Map<String, Object>> supportBanks = new ArrayList<>();
    /** BankInfo rows of each user's bound cards. */
    public final Map<Long, List<Map<String, Object>>> cards = new HashMap<>();
    public final List<Order> orders = new ArrayList<>();
    private long nextOrderId = 1;
    private long nextCardId = 1;

    public PayState() {
        channels.add(channel(ONLINE, "Online pay", 10_000, 5_000_000, 0, 0, List.of(
                product("P100", 10_000, 10), product("P500", 50_000, 50), product("P1000", 100_000, 100))));
        channels.add(channel(CARD, "Scratch card", 10_000, 1_000_000, 0, 1, List.of(
                product("CARD_A", 10_000, 10), product("CARD_B", 50_000, 50))));
        channels.add(channel(USDT, "USDT", 10, 10_000, 0, 0, List.of()));
        channels.add(channel(BANK, "Bank transfer", 50_000, 50_000_000, 2, 0, List.of()));
        receivingAccounts.add(account(USDT_ACCOUNT, "TRC20", "TQn9Y2khEsLJW1ChVWFMSMeRDow5KcbLSE", "USDT"));
        receivingAccounts.add(account(BANK_ACCOUNT, "Local Bank", "0123456789", "Receiver"));
        supportBanks.add(State.map("bankCode", "LB", "bankName", "Local Bank"));
        supportBanks.add(State.map("bankCode", "CB", "bankName", "City Bank"));
    }

    public Order addOrder(long uid, String kind, Map<String, String> params) {
        Order order = new Order(nextOrderId++, uid, kind, params);
        orders.add(order);
        return order;
    }

    public Map<String, Object> addCard(long uid, String bankName, String cardNo, String trueName, String mobile) {
        Map<String, Object> card = State.map("bankId", nextCardId++, "bankName", bankName, "cardNo", cardNo,
                "trueName", trueName, "mobile", mobile, "logs", "", "type", BANK_ACCOUNT, "bankCount", MAX_CARDS);
        cards.computeIfAbsent(uid, k -> new ArrayList<>()).add(card);
        return card;
    }

    private static Map<String, Object> channel(int type, String name, long lowest, long highest, double reward,
                                               int printStatus, List<Map<String, Object>> products) {
        return State.map("type", type, "channelVtName", name, "channelImage", "", "logs", "",
                "lowest", lowest, "highest", highest, "reward", reward, "rate", 25.0, "trueNameStatus", 0,
                "submitUrl", "", "payFlag", 1, "printStatus", printStatus, "configPayProducts", products);
    }

    private static Map<String, Object> product(String code, long userRmb, double goldCoin) {
        return State.map("code", code, "userRmb", userRmb, "goldCoin", goldCoin);
    }

    private static Map<String, Object> account(int type, String bankName, String cardNo, String trueName) {
        return State.map("bankId", 0, "bankName", bankName, "cardNo", cardNo, "trueName", trueName,
                "mobile", "", "logs", "", "type", type, "bankCount", MAX_CARDS);
    }
}
