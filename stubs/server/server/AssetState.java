/*
 * Stand-in for the app's backend: what the user centre keeps about money and belongings besides the
 * balances (Account) and the ledger (State.ledger), written from its callers in this app
 * (MoneyOutActivity.java, MoneyOutToCardActivity.java, app/moneyout/WithdrawFragment.java,
 * PlayerState.java, ExChangeMoneyActivity.java, MyPronActivity.java, ShopActivity.java,
 * app/http/RedPacketRequest.java): withdrawals, the vehicles on sale and owned, and red packets.
 * Part of State; tests read and change it as server.state().assets.
 */
package server;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class AssetState {
    private static final SecureRandom RANDOM = new SecureRandom();

    /** Withdrawal types: the gold balance, the anchor's income, the promotion earnings. */
    public static final int GOLD = 1;
    public static final int ANCHOR = 2;
    public static final int PROMOTION = 3;

    /** A withdrawal to a bank card; status 0 waiting, 1 paid, 2 refused (Withdraw). */
    public static final class Withdrawal {
        public long id;
        public long uid;
        public int withdrawType;
        public double cash;
        public String cardNo;
        public long bankId;
        public int status;
        public long gmtCreate;
    }

    /** A vehicle owned until endTime (CarList). */
    public static final class OwnedCar {
        public int gid;
        public int num;
        public long endTime;
    }

    /** A red packet: its amounts not yet grabbed and who grabbed what. */
    public static final class RedPacket {
        public long id;
        public long fromUid;
        public final List<Double> remaining = new ArrayList<>();
        public final Map<Long, Double> grabbed = new LinkedHashMap<>();
    }

    public final List<Withdrawal> withdrawals = new ArrayList<>();
    /** Vehicles on sale (Gift: gid, gname, cover, descript, resourceUrl, sort, price). */
    public final List<Map<String, Object>> vehicles = new ArrayList<>();
    public final Map<Long, List<OwnedCar>> cars = new HashMap<>();
    /** The vehicle each user shows when entering a room. */
    public final Map<Long, Integer> shownCar = new HashMap<>();
    public final Map<Long, RedPacket> redPackets = new HashMap<>();
    /** Promotion earnings (promotion-client) not yet exchanged or withdrawn, by uid. */
    public final Map<Long, Double> promotionEarnings = new HashMap<>();
    /** Promotion earnings moved into gold so far, by uid. */
    public final Map<Long, Double> promotionExchanged = new HashMap<>();
    /** The promotion programme's terms (ShareEntity): minimum exchange and withdrawal, fee rate, rebates. */
    public double promotionTopupMin = 100;
    public double promotionWithdrawMin = 500;
    public double promotionWithdrawFee = 0.02;
    public double investRebate = 0.05;
    public double bindRebate = 10;
    /** Store install reports received (installFromStore), as sent. */
    public final List<Map<String, Object>> storeInstalls = new ArrayList<>();
    public long lastId;

    AssetState(String baseUrl) {
        String[] names = {"Scooter", "Sports car", "Yacht"};
        for (int i = 0; i < names.length; i++) {
            vehicles.add(State.map("gid", 9001 + i, "gname", names[i], "cover", baseUrl + "/static/car/" + (i + 1) + ".png",
                    "descript", "Shown when you enter a room", "resourceUrl", baseUrl + "/static/car/" + (i + 1) + ".svga",
                    "sort", i + 1, "price", (i + 1) * 10000, "num", 1, "endTIme", 0));
        }
    }

    public Withdrawal addWithdrawal(long uid, int type, double cash, String cardNo, long bankId) {
        Withdrawal w = new Withdrawal();
        w.id = ++lastId;
        w.uid = uid;
        w.withdrawType = type;
        w.cash = cash;
        w.cardNo = cardNo;
        w.bankId = bankId;
        w.gmtCreate = System.currentTimeMillis();
        withdrawals.add(w);
        return w;
    }

    /** A red packet of total coins split at random into count parts. */
    public RedPacket addRedPacket(long fromUid, double total, int count) {
        RedPacket p = new RedPacket();
        p.id = ++lastId;
        p.fromUid = fromUid;
        double left = total;
        for (int i = count; i > 1; i--) {
            double part = Math.max(1, Math.floor(RANDOM.nextDouble() * 2 * left / i));
            part = Math.min(part, left - (i - 1));
            p.remaining.add(part);
            left -= part;
        }
        p.remaining.add(left);
        redPackets.put(p.id, p);
        return p;
    }
}
