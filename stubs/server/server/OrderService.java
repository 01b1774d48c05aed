/*
 * Stand-in for the app's backend: the order service's verification-code sender, written from its
 * caller in this app (com/live/fox/ui/usdthome/agent/PhoneSmsCallback.java). The code goes nowhere:
 * a test reads it from state().smsCodes. Also the recharge channels, receiving accounts and recharge
 * orders (com/live/fox/ui/mine/activity/RechargeNewActivity.kt, RechargeActionClickListener.kt,
 * CardRechargeConfirmListener.kt); orders are recorded in state().pay and stay unpaid.
 */
package server;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class OrderService {
    static final String PAY = "/order/pay/config";

    private final State state;

    OrderService(State state) {
        this.state = state;
    }

    void register(BackendServer server) {
        server.post("/order/sms/config/send/vcode", this::sendCode);
        server.post(PAY + "/channelList", r -> {
            state.loggedIn(r);
            return state.pay.channels;
        });
        server.post(PAY + "/bankList", this::receivingAccounts);
        server.post(PAY + "/onlineOrder", this::onlineOrder);
        server.post(PAY + "/bankOrder", r -> {
            order(r, "bankOrder", "rechargeMoney");
            return null;
        });
        server.post(PAY + "/usdtOrder", r -> {
            order(r, "usdtOrder", "rechargeMoneyUsdt");
            return null;
        });
        server.post(PAY + "/cardOrder", r -> {
            order(r, "cardOrder", null);
            return "The card is being checked";
        });
    }

    /** The accounts a USDT (payType 8) or bank (payType 9) payment goes to. */
    private Object receivingAccounts(Request r) {
        state.loggedIn(r);
        channel(r.longParam("payType", -1));
        return state.pay.receivingAccounts;
    }

    /**
     * An online order: a product's code, or code 1 with an amount (trueRmb) inside the channel's
     * limits. The answer is the page the payment is made on, opened in the browser (thirdType 4).
     */
    private Object onlineOrder(Request r) {
        Map<String, Object> channel = channel(r.longParam("payType", -1));
        String code = r.text("code");
        long amount = r.longParam("trueRmb", -1);
        if ("1".equals(code)) {
            if (amount < ((Number) channel.get("lowest")).longValue() || amount > ((Number) channel.get("highest")).longValue()) {
                throw ApiException.failed("amount out of range");
            }
        } else if (((List<?>) channel.get("configPayProducts")).stream()
                .noneMatch(p -> code.equals(((Map<?, ?>) p).get("code")))) {
            throw ApiException.failed("unknown product");
        }
        PayState.Order order = order(r, "onlineOrder", null);
        return State.map("payUrl", state.baseUrl + PAY + "/page?orderId=" + order.orderId, "thirdType", 4);
    }

    /** Records an order of the logged-in user with the parameters it was sent; amountKey, when given, must be positive. */
    private PayState.Order order(Request r, String kind, String amountKey) {
        Account a = state.loggedIn(r);
        if (amountKey != null && r.longParam(amountKey, 0) <= 0) {
            throw ApiException.failed("amount required");
        }
        Map<String, String> params = new LinkedHashMap<>();
        r.params.entrySet().forEach(e -> params.put(e.getKey(), r.text(e.getKey())));
        return state.pay.addOrder(a.uid, kind, params);
    }

    private Map<String, Object> channel(long type) {
        for (Map<String, Object> c : state.pay.channels) {
            if (((Number) c.get("type")).longValue() == type) {
                return c;
            }
        }
        throw ApiException.failed("unknown pay channel");
    }

    /** Sends a new code to "mobile" (or "email"), replacing the one sent before. */
    private Object sendCode(Request r) {
        String account = r.text("mobile").isEmpty() ? r.text("email") : r.text("mobile");
        if (account.isEmpty()) {
            throw ApiException.failed("phone number required");
        }
        state.sendCode(account);
        return null;
    }
}
