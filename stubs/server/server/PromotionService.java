/*
 * Stand-in for the app's backend: promotion-client install attribution, written from its caller in
 * this app (SplashConfigLoader.reportInstall).
 */
package server;

final class PromotionService {
    private final State state;

    PromotionService(State state) {
        this.state = state;
    }

    void register(BackendServer server) {
        server.post("/promotion-client/stat/install", this::install);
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
