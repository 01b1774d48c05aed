/*
 * Stand-in for the app's backend: the order service's verification-code sender, written from its
 * caller in this app (com/live/fox/ui/usdthome/agent/PhoneSmsCallback.java). The code goes nowhere:
 * a test reads it from state().smsCodes.
 */
package server;

final class OrderService {
    private final State state;

    OrderService(State state) {
        this.state = state;
    }

    void register(BackendServer server) {
        server.post("/order/sms/config/send/vcode", this::sendCode);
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
