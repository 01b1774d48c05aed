/*
 * Stand-in for the app's backend: roulette-client (the lucky wheel: wheels, free and paid spins,
 * rules, spin records), written from its callers in this app
 * (live/kotlin/code/viewmodel/BigSpinViewModel.kt, BigSpinRecordsViewModel.kt). A won prize's
 * coins go to the account's balance; a paid spin takes its price from it.
 */
package server;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

final class RouletteService {
    static final String ROULETTE = "/roulette-client/roulette";
    /** Rows per page of the spin records. */
    static final int PAGE_SIZE = 20;

    private final State state;

    RouletteService(State state) {
        this.state = state;
    }

    private RouletteState roulette() {
        return state.roulette;
    }

    void register(BackendServer server) {
        server.post(ROULETTE + "/getRouletteFreeList", this::freeList);
        server.post(ROULETTE + "/getRouletteGoldCoinList", this::coinList);
        server.post(ROULETTE + "/getRouletteAllList",
                r -> State.map("freeRes", freeList(r), "goldCoinRes", coinList(r)));
        server.post(ROULETTE + "/playFreeRoulette", this::playFree);
        server.post(ROULETTE + "/playGoldCoinRoulette", this::playCoin);
        server.post(ROULETTE + "/getRouletteUseText", r -> roulette().rules);
        server.post(ROULETTE + "/getRouletteRecord", this::records);
    }

    private static long today() {
        return LocalDate.now(ZoneOffset.UTC).toEpochDay();
    }

    private static String freeKey(long uid, long rouletteId) {
        return uid + "/" + rouletteId + "/" + today();
    }

    private int freeLeft(Account me, RouletteState.Wheel w) {
        if (w.type != RouletteState.FREE) {
            return 0;
        }
        return Math.max(0, roulette().freeSpinsPerDay - roulette().freeUsed.getOrDefault(freeKey(me.uid, w.rouletteId), 0));
    }

    private Map<String, Object> wheelJson(Account me, RouletteState.Wheel w) {
        List<Map<String, Object>> prizes = new ArrayList<>();
        for (int i = 0; i < w.prizes.size(); i++) {
            RouletteState.Prize p = w.prizes.get(i);
            long won = roulette().records.stream()
                    .filter(rec -> rec.uid == me.uid && rec.viewContent.equals(p.viewContent) && rec.rouletteType == w.type)
                    .count();
            prizes.add(State.map("prizeId", p.prizeId, "sort", i, "viewContent", p.viewContent,
                    "prizeIcon", p.prizeIcon, "winCount", won));
        }
        return State.map("rouletteId", w.rouletteId, "status", 1, "conditionType", 0,
                "freeCount", freeLeft(me, w), "freeCountDate", today() * 86_400_000L,
                "goldCoin", String.valueOf(w.price), "prizeList", prizes);
    }

    private Object freeList(Request r) {
        Account me = state.loggedIn(r);
        synchronized (roulette()) {
            return roulette().wheels.stream().filter(w -> w.type == RouletteState.FREE)
                    .map(w -> wheelJson(me, w)).collect(Collectors.toList());
        }
    }

    private Object coinList(Request r) {
        Account me = state.loggedIn(r);
        synchronized (roulette()) {
            // goldCoinList: each coin wheel's price per spin, in the order of rouletteList
            List<RouletteState.Wheel> coinWheels = roulette().wheels.stream().filter(w -> w.type == RouletteState.COIN)
                    .collect(Collectors.toList());
            return State.map("goldCoinList", coinWheels.stream().map(w -> w.price).collect(Collectors.toList()),
                    "rouletteConfigMultiPull", roulette().multipliers,
                    "rouletteList", coinWheels.stream().map(w -> wheelJson(me, w)).collect(Collectors.toList()));
        }
    }

    private RouletteState.Wheel wheel(Request r, int type) {
        RouletteState.Wheel w = roulette().wheel(r.longParam("rouletteId", -1));
        if (w == null || w.type != type) {
            throw ApiException.failed("wheel does not exist");
        }
        return w;
    }

    /** Spins once, credits the prize and records it; returns the prize's index on the wheel. */
    private int spin(Account me, RouletteState.Wheel w) {
        int index = roulette().random.nextInt(w.prizes.size());
        RouletteState.Prize prize = w.prizes.get(index);
        if (prize.goldCoin != 0) state.changeGold(me, State.ASSET_WIN, prize.goldCoin);
        roulette().addRecord(me.uid, w.type, prize);
        return index;
    }

    private Object playFree(Request r) {
        Account me = state.loggedIn(r);
        synchronized (roulette()) {
            RouletteState.Wheel w = wheel(r, RouletteState.FREE);
            if (freeLeft(me, w) == 0) {
                throw new ApiException(ApiException.NO_FREE_SPINS, "No free spins left today");
            }
            roulette().freeUsed.merge(freeKey(me.uid, w.rouletteId), 1, Integer::sum);
            int index = spin(me, w);
            RouletteState.Prize prize = w.prizes.get(index);
            return State.map("winId", prize.prizeId, "winIndex", index, "winCount", 1,
                    "freeCount", freeLeft(me, w), "winViewContent", prize.viewContent,
                    "winPrizeIcon", prize.prizeIcon);
        }
    }

    /** count spins on the coin wheel, paid from the balance. */
    private Object playCoin(Request r) {
        Account me = state.loggedIn(r);
        synchronized (roulette()) {
            RouletteState.Wheel w = wheel(r, RouletteState.COIN);
            int count = (int) r.longParam("count", 1);
            if (!roulette().multipliers.contains(count)) {
                throw ApiException.failed("spin count not offered");
            }
            double cost = (double) w.price * count;
            if (me.goldCoin < cost) {
                throw new ApiException(RecreationService.INSUFFICIENT_BALANCE, "Insufficient balance");
            }
            state.changeGold(me, State.ASSET_GAME, -cost);
            List<Map<String, Object>> wins = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                int index = spin(me, w);
                RouletteState.Prize prize = w.prizes.get(index);
                wins.add(State.map("winId", prize.prizeId, "winIndex", index,
                        "winViewContent", prize.viewContent, "winPrizeIcon", prize.prizeIcon));
            }
            return State.map("winList", wins, "goldCoin", me.goldCoin);
        }
    }

    /** The user's spins of one type (1 coin, 2 free), newest first, before the recordId cursor. */
    private Object records(Request r) {
        Account me = state.loggedIn(r);
        int type = (int) r.longParam("rouletteType", RouletteState.FREE);
        long before = r.longParam("recordId", Long.MAX_VALUE);
        synchronized (roulette()) {
            return roulette().records.stream()
                    .filter(rec -> rec.uid == me.uid && rec.rouletteType == type && rec.recordId < before)
                    .sorted(Comparator.comparingLong((RouletteState.Record rec) -> rec.recordId).reversed())
                    .limit(PAGE_SIZE)
                    .map(rec -> State.map("recordId", rec.recordId, "gmtCreate", rec.gmtCreate,
                            "goldCoin", rec.goldCoin, "rouletteType", rec.rouletteType,
                            "viewContent", rec.viewContent))
                    .collect(Collectors.toList());
        }
    }
}
