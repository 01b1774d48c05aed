/*
 * Stand-in for the app's backend: the lucky wheel's data (wheels and prizes, free spins per day,
 * spin records), written from its callers in this app (live/kotlin/code/viewmodel/BigSpinViewModel.kt,
 * BigSpinRecordsViewModel.kt and the BigSpin* entities in live/kotlin/code/entity/).
 */
package server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public final class RouletteState {
    /** Record types as BigSpinRecordsViewModel asks for them. */
    public static final int COIN = 1;
    public static final int FREE = 2;

    public static final class Prize {
        public final long prizeId;
        public final String viewContent;
        public final String prizeIcon;
        /** Coins credited when the prize is won. */
        public final int goldCoin;

        public Prize(long prizeId, String viewContent, String prizeIcon, int goldCoin) {
            this.prizeId = prizeId;
            this.viewContent = viewContent;
            this.prizeIcon = prizeIcon;
            this.goldCoin = goldCoin;
        }
    }

    public static final class Wheel {
        public final long rouletteId;
        /** FREE or COIN. */
        public final int type;
        /** Coins one paid spin costs (0 on a free wheel). */
        public final int price;
        public final List<Prize> prizes = new ArrayList<>();

        public Wheel(long rouletteId, int type, int price) {
            this.rouletteId = rouletteId;
            this.type = type;
            this.price = price;
        }
    }

    public static final class Record {
        public final long recordId;
        public final long uid;
        public final int rouletteType;
        public final int goldCoin;
        public final String viewContent;
        public final long gmtCreate = System.currentTimeMillis();

        Record(long recordId, long uid, int rouletteType, int goldCoin, String viewContent) {
            this.recordId = recordId;
            this.uid = uid;
            this.rouletteType = rouletteType;
            this.goldCoin = goldCoin;
            this.viewContent = viewContent;
        }
    }

    public final List<Wheel> wheels = new ArrayList<>();
    /** Free spins each user gets per day on each free wheel. */
    public int freeSpinsPerDay = 3;
    /** Spin counts a paid spin may be multiplied by. */
    public final List<Integer> multipliers = new ArrayList<>(List.of(1, 5, 10));
    public String rules = "Each day brings free spins on the free wheel; the coin wheel costs coins per spin."
            + " Prizes are credited to your coin balance at once.";
    /** Picks the prize; tests may seed it. */
    public Random random = new Random();
    /** Free spins used, per user, per wheel, per day (epoch day). */
    public final Map<String, Integer> freeUsed = new HashMap<>();
    public final List<Record> records = new ArrayList<>();
    private long nextRecordId = 1;

    public RouletteState() {
        Wheel free = new Wheel(1, FREE, 0);
        free.prizes.add(new Prize(11, "1 coin", "", 1));
        free.prizes.add(new Prize(12, "5 coins", "", 5));
        free.prizes.add(new Prize(13, "Thanks for playing", "", 0));
        free.prizes.add(new Prize(14, "20 coins", "", 20));
        wheels.add(free);
        Wheel coin = new Wheel(2, COIN, 10);
        coin.prizes.add(new Prize(21, "5 coins", "", 5));
        coin.prizes.add(new Prize(22, "10 coins", "", 10));
        coin.prizes.add(new Prize(23, "30 coins", "", 30));
        coin.prizes.add(new Prize(24, "100 coins", "", 100));
        wheels.add(coin);
    }

    public Wheel wheel(long rouletteId) {
        for (Wheel w : wheels) {
            if (w.rouletteId == rouletteId) {
                return w;
            }
        }
        return null;
    }

    synchronized Record addRecord(long uid, int type, Prize prize) {
        Record r = new Record(nextRecordId++, uid, type, prize.goldCoin, prize.viewContent);
        records.add(r);
        return r;
    }
}
