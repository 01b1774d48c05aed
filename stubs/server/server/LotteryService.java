/*
 * Stand-in for the app's backend: the lottery service (lottery-client), written from its callers in
 * this app: the plays and odds of a game (LotteryBetActivity.kt, SeDieGameDialogFragment.java,
 * HNDialogFragment.java, FishShrimpCrabDialogFragment.java, MinuteGameDialogFragment.java), the open
 * issue and its countdown, the bet (BetConfirmClickListener.java, ConfirmBetListDialogFragment.java,
 * BetClickSpan.java), the draw history (the *HistoryDialog classes), the latest draw of every game
 * (LotteryResultDialog.kt), and the caller's bets (BetHistoryDialogFragment.java,
 * TouzuHistoryFragment.java, GameRecordActivity.java). Each issue is drawn with random numbers once
 * it has closed, the first time any of these is asked after that, and its bets are settled then.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class LotteryService {
    static final String LOTTERY = "/lottery-client/lottery";
    private static final int PAGE_SIZE = 10;

    private final State state;

    LotteryService(State state) {
        this.state = state;
    }

    void register(BackendServer server) {
        server.post(LOTTERY + "/getLotteryPower", this::plays);
        server.post(LOTTERY + "/getissue/newList", this::issue);
        server.post(LOTTERY + "/lotteryBet", this::bet);
        server.post(LOTTERY + "/getLotteryResultHistoryByName", this::history);
        server.post(LOTTERY + "/getAllLotteryLatestResultNew", this::latest);
        server.post(LOTTERY + "/getBetHistorByUid", this::myBets);
        server.post(LOTTERY + "/getLotteryDetailsHistory", this::betDetails);
        server.post(LOTTERY + "/getLotteryTypeHistory", this::betTotals);
    }

    private LotteryState.Game game(String name) {
        LotteryState.Game game = state.lottery.games.get(name);
        if (game == null) {
            throw ApiException.failed("Unknown lottery: " + name);
        }
        return game;
    }

    /** The issue of a game open at time now: every issue closed before it is drawn and its bets settled. */
    private LotteryState.Issue openIssue(LotteryState.Game game, long now) {
        LotteryState.Issue issue = state.lottery.issue(game, now);
        while (issue.closesAt <= now) {
            draw(game, issue);
            state.lottery.next(game, issue);
        }
        return issue;
    }

    /** Every game's closed issues drawn. */
    private void drawAll(long now) {
        for (LotteryState.Game game : state.lottery.games.values()) {
            if (state.lottery.issues.containsKey(game.name)) {
                openIssue(game, now);
            }
        }
    }

    private void draw(LotteryState.Game game, LotteryState.Issue issue) {
        LotteryState.Draw draw = new LotteryState.Draw();
        draw.lotteryName = game.name;
        draw.expect = String.valueOf(issue.expect);
        draw.numbers = state.lottery.drawNumbers(game);
        draw.time = issue.closesAt;
        state.lottery.draws.computeIfAbsent(game.name, n -> new ArrayList<>()).add(0, draw);
        for (LotteryState.Bet bet : state.lottery.bets) {
            if (bet.awardStatus != 0 || !bet.lotteryName.equals(game.name) || !bet.expect.equals(draw.expect)) continue;
            LotteryState.Play play = playById(game, bet.playId);
            settle(bet, play, draw);
        }
    }

    /** Won: stake times odds into the balance; tie: the stake back; lost: nothing. */
    private void settle(LotteryState.Bet bet, LotteryState.Play play, LotteryState.Draw draw) {
        bet.resultList = new ArrayList<>(draw.numbers);
        bet.updateTime = draw.time;
        int outcome = play == null ? 1 : wins(play, draw.numbers, bet.num);
        if (play != null && bet.num.contains(",") && !bet.num.equals(play.method) && !bet.num.equals(play.playName)) {
            for (String part : bet.num.split(",")) {
                if (wins(findPlay(state.lottery.games.get(bet.lotteryName), bet.lotteryType, part), draw.numbers, part) != 2) outcome = 1;
            }
        }
        bet.awardStatus = outcome;
        bet.payout = outcome == 2 ? bet.stake() * bet.lines : outcome == 3 ? bet.stake() : 0;
        Account account = state.accounts.get(bet.uid);
        if (account != null) {
            if (bet.payout > 0) state.changeGold(account, bet.awardStatus == 2 ? State.ASSET_WIN : State.ASSET_BET, bet.payout);
        }
    }

    /** 2 when the play wins on these numbers, 3 on a tie, else 1. */
    static int wins(LotteryState.Play play, List<Integer> numbers, String num) {
        int to = Math.min(play.to, numbers.size());
        List<Integer> part = play.from < to ? numbers.subList(play.from, to) : new ArrayList<>();
        int sum = 0;
        for (int n : part) {
            sum += n;
        }
        int picked = -1;
        if (play.picked()) {
            try {
                picked = Integer.parseInt(num.trim());
            } catch (NumberFormatException e) {
                return 1;
            }
        }
        int wanted = play.value == -1 ? picked : play.value;
        boolean won;
        switch (play.rule) {
            case SUM_RANGE:
                if (sum == play.tie) return 3;
                won = sum >= play.min && sum <= play.max;
                break;
            case SUM_PARITY:
                won = Math.floorMod(sum, 2) == play.value;
                break;
            case AT:
                won = !part.isEmpty() && part.get(0) == wanted;
                break;
            case ANY:
                won = part.contains(wanted);
                break;
            case COUNT: {
                int count = 0;
                for (int n : part) {
                    count += n == play.value ? 1 : 0;
                }
                if (count == play.tie) return 3;
                won = count >= play.min && count <= play.max;
                break;
            }
            case LAST2_AT:
                won = !part.isEmpty() && part.get(0) % 100 == wanted;
                break;
            case DIGITS:
            case DIGITS_ANY_ORDER: {
                StringBuilder drawn = new StringBuilder();
                for (int n : part) {
                    drawn.append(n);
                }
                String pick = num.trim();
                if (play.rule == LotteryState.Rule.DIGITS_ANY_ORDER) {
                    drawn = new StringBuilder(sortedDigits(drawn.toString()));
                    pick = sortedDigits(pick);
                }
                won = drawn.toString().equals(pick);
                break;
            }
            case LAST2_ANY: {
                won = false;
                for (int n : part) {
                    won |= n % 100 == wanted;
                }
                break;
            }
            default:
                won = false;
        }
        return won ? 2 : 1;
    }

    private static String sortedDigits(String digits) {
        char[] c = digits.toCharArray();
        java.util.Arrays.sort(c);
        return new String(c);
    }

    private static LotteryState.Play playById(LotteryState.Game game, long id) {
        for (LotteryState.Play p : game.plays) {
            if (p.id == id) return p;
        }
        return null;
    }

    /** The plays of game "name" with their odds (CpBean and GetLotteryPowerBean read the same rows). */
    private Object plays(Request r) {
        LotteryState.Game game = game(r.text("name"));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (LotteryState.Play p : game.plays) {
            rows.add(State.map(
                    "id", p.id, "lottery", game.name, "lotteryType", p.lotteryType,
                    "lotteryTypeShow", p.lotteryTypeShow, "method", p.method, "methodShow", p.playName,
                    "playName", p.playName, "playNameShow", p.playName,
                    "type", p.typeCode != null ? p.typeCode : p.type, "lines", p.lines,
                    "status", 1, "createTime", 0L, "updateTime", 0L, "num", p.picked() ? "" : p.playName));
        }
        return rows;
    }

    /** The open issue of game "name" and the seconds left before betting on it closes (QihaoBean, LotteryIssueInfo). */
    private Object issue(Request r) {
        LotteryState.Game game = game(r.text("name"));
        long now = System.currentTimeMillis();
        LotteryState.Issue issue = openIssue(game, now);
        List<Map<String, Object>> list = new ArrayList<>();
        list.add(State.map("name", game.name, "expect", String.valueOf(issue.expect),
                "down_time", (issue.closesAt - now + 999L) / 1000L));
        return list;
    }

    /**
     * Takes every line's stake (money × notes × times × the issue's multiple) from the balance, on
     * the open issue or later ones; each line must name a play of the game: its group (type_text)
     * and its code or name (num), or a number for a play where the player picks one.
     */
    private Object bet(Request r) {
        Account account = state.loggedIn(r);
        LotteryState.Game game = game(r.text("lotteryName"));
        LotteryState.Issue issue = openIssue(game, System.currentTimeMillis());
        JsonArray expects = array(r, "expect");
        JsonArray lines = array(r, "playNum");
        int times = (int) Math.max(1, r.longParam("times", 1));
        List<LotteryState.Bet> placed = new ArrayList<>();
        double total = 0;
        for (JsonElement e : expects) {
            JsonObject ex = e.getAsJsonObject();
            long expect;
            try {
                expect = Long.parseLong(string(ex, "expect"));
            } catch (NumberFormatException nfe) {
                throw ApiException.failed("Invalid issue");
            }
            if (expect < issue.expect) {
                throw ApiException.failed("This issue is closed");
            }
            int multiple = ex.has("multiple") && !ex.get("multiple").isJsonNull() ? ex.get("multiple").getAsInt() : 1;
            for (JsonElement l : lines) {
                JsonObject line = l.getAsJsonObject();
                LotteryState.Bet bet = new LotteryState.Bet();
                bet.uid = account.uid;
                bet.lotteryName = game.name;
                bet.expect = String.valueOf(expect);
                bet.num = string(line, "num");
                bet.lotteryType = string(line, "type_text");
                bet.type = line.has("type") ? line.get("type").getAsInt() : 0;
                bet.notes = line.has("notes") ? line.get("notes").getAsInt() : 1;
                bet.money = line.has("money") ? line.get("money").getAsInt() : 0;
                bet.times = times;
                bet.multiple = Math.max(1, multiple);
                bet.liveId = r.text("liveId");
                bet.betFrom = r.text("betFrom");
                if (bet.money <= 0 || bet.notes <= 0) {
                    throw ApiException.failed("Invalid bet");
                }
                LotteryState.Play play = findPlay(game, bet.lotteryType, bet.num);
                bet.playId = play.id;
                bet.lines = play.lines;
                total += bet.stake();
                placed.add(bet);
            }
        }
        if (account.goldCoin < total) {
            throw ApiException.failed("Insufficient balance");
        }
        state.changeGold(account, State.ASSET_BET, -total);
        long now = System.currentTimeMillis();
        for (LotteryState.Bet bet : placed) {
            bet.id = state.lottery.nextBetId++;
            bet.createTime = now;
            state.lottery.bets.add(bet);
        }
        return null;
    }

    /** The play a line names: by its group, or by its code where the game names plays by code. */
    private static LotteryState.Play findPlay(LotteryState.Game game, String group, String num) {
        for (LotteryState.Play p : game.plays) {
            if (inGroup(p, group) && !p.picked() && (num.equals(p.method) || num.equals(p.playName))) {
                return p;
            }
        }
        for (LotteryState.Play p : game.plays) {
            boolean digits = p.rule == LotteryState.Rule.DIGITS || p.rule == LotteryState.Rule.DIGITS_ANY_ORDER;
            if (inGroup(p, group) && p.picked() && num.matches(digits ? "\\d{" + (p.to - p.from) + "}" : "\\d{1,2}")) {
                return p;
            }
        }
        // The fish-shrimp-crab cart sends a group's picks merged into one line, "Crab,Fish"
        // (BetSelection.getItems(true)): a bet that each play it names wins, at the first one's odds.
        if (num.contains(",")) {
            LotteryState.Play first = null;
            for (String part : num.split(",")) {
                LotteryState.Play p = findPlay(game, group, part);
                first = first == null ? p : first;
            }
            return first;
        }
        throw ApiException.failed("Unknown play: " + group + " " + num);
    }

    private static boolean inGroup(LotteryState.Play p, String group) {
        return p.lotteryType.equals(group) || group.equals(p.typeCode);
    }

    private static JsonArray array(Request r, String name) {
        JsonElement e = r.params.get(name);
        if (e != null && e.isJsonPrimitive()) {
            try {
                e = com.google.gson.JsonParser.parseString(e.getAsString());
            } catch (RuntimeException ignored) {
                // not JSON text
            }
        }
        if (e == null || !e.isJsonArray() || e.getAsJsonArray().size() == 0) {
            throw ApiException.failed("No bet");
        }
        return e.getAsJsonArray();
    }

    private static String string(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString().trim();
    }

    /** A game's draws, newest first, a zero-based page of pageSize (10 unless asked). */
    private Object history(Request r) {
        LotteryState.Game game = game(r.text("lotteryName"));
        openIssue(game, System.currentTimeMillis());
        List<LotteryState.Draw> draws = state.lottery.draws.getOrDefault(game.name, new ArrayList<>());
        int size = (int) Math.max(1, r.longParam("pageSize", PAGE_SIZE));
        int from = (int) Math.min(draws.size(), Math.max(0, r.longParam("page", 0)) * size);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (LotteryState.Draw d : draws.subList(from, Math.min(draws.size(), from + size))) {
            rows.add(drawRow(game, d));
        }
        return rows;
    }

    /** One draw as LsResult, CpQIshuBean and CpGameResultInfoVO read it. */
    private static Map<String, Object> drawRow(LotteryState.Game game, LotteryState.Draw d) {
        StringBuilder code = new StringBuilder();
        for (int n : d.numbers) {
            code.append(code.length() == 0 ? "" : ",").append(n);
        }
        return State.map("expect", d.expect, "lotteryName", game.name, "nickName", game.nickName,
                "lotteryResult", new ArrayList<>(d.numbers), "code", code.toString(),
                "tgcpNumbers", code.toString(), "create_time", format(d.time), "time", d.time);
    }

    /** The newest draw of every game, in the games' order; a game not drawn yet has an empty row. */
    private Object latest(Request r) {
        long now = System.currentTimeMillis();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (LotteryState.Game game : state.lottery.games.values()) {
            if ("sdfff".equals(game.name)) continue;
            openIssue(game, now);
            List<LotteryState.Draw> draws = state.lottery.draws.get(game.name);
            if (draws == null || draws.isEmpty()) {
                rows.add(State.map("expect", "", "lotteryName", game.name, "nickName", game.nickName,
                        "lotteryResult", new ArrayList<>(), "code", "", "tgcpNumbers", ""));
            } else {
                rows.add(drawRow(game, draws.get(0)));
            }
        }
        return rows;
    }

    /** The account whose bets are asked: uid if given, else the caller's. */
    private Account owner(Request r) {
        Account caller = state.loggedIn(r);
        long uid = r.longParam("uid", 0);
        Account owner = uid > 0 ? state.accounts.get(uid) : caller;
        if (owner == null) {
            throw ApiException.failed("No such user");
        }
        return owner;
    }

    /** The caller's bets of every game, newest first, ten a page (zero-based). */
    private Object myBets(Request r) {
        Account owner = owner(r);
        drawAll(System.currentTimeMillis());
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = state.lottery.bets.size() - 1; i >= 0; i--) {
            LotteryState.Bet bet = state.lottery.bets.get(i);
            if (bet.uid == owner.uid) rows.add(betRow(bet));
        }
        return page(rows, (int) r.longParam("page", 0));
    }

    /**
     * The bets of one game within the period "type" (GameRecordActivity: 0 today, 1 yesterday,
     * 3 three days, 2 seven days, 4 thirty days), by queryType (0 all, 1 not drawn, 2 lost, 3 won,
     * 4 tie), newest first, ten a page.
     */
    private Object betDetails(Request r) {
        Account owner = owner(r);
        drawAll(System.currentTimeMillis());
        String name = r.text("lotteryName");
        long[] period = period((int) r.longParam("type", 0));
        int queryType = (int) r.longParam("queryType", 0);
        int[] status = {-1, 0, 1, 2, 3};
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = state.lottery.bets.size() - 1; i >= 0; i--) {
            LotteryState.Bet bet = state.lottery.bets.get(i);
            if (bet.uid != owner.uid || (!name.isEmpty() && !name.equals(bet.lotteryName))) continue;
            if (bet.createTime < period[0] || bet.createTime >= period[1]) continue;
            if (queryType > 0 && queryType < status.length && bet.awardStatus != status[queryType]) continue;
            rows.add(betRow(bet));
        }
        return page(rows, (int) r.longParam("page", 0));
    }

    /** Totals by game within the period "type" (LotteryTypeHistoryBean). */
    private Object betTotals(Request r) {
        Account owner = owner(r);
        drawAll(System.currentTimeMillis());
        long[] period = period((int) r.longParam("type", 0));
        Map<String, Map<String, Object>> byGame = new LinkedHashMap<>();
        double totalBet = 0;
        double totalProfit = 0;
        for (LotteryState.Bet bet : state.lottery.bets) {
            if (bet.uid != owner.uid || bet.createTime < period[0] || bet.createTime >= period[1]) continue;
            LotteryState.Game game = state.lottery.games.get(bet.lotteryName);
            Map<String, Object> row = byGame.computeIfAbsent(bet.lotteryName, n -> State.map(
                    "nickName", game == null ? n : game.nickName, "lotteryName", n,
                    "lotteryIcon", game == null ? "" : game.icon, "lotteryCount", 0,
                    "betAmountAll", 0.0, "profitAmountAll", 0.0));
            double profit = profit(bet);
            row.put("lotteryCount", (int) row.get("lotteryCount") + 1);
            row.put("betAmountAll", (double) row.get("betAmountAll") + bet.stake());
            row.put("profitAmountAll", (double) row.get("profitAmountAll") + profit);
            totalBet += bet.stake();
            totalProfit += profit;
        }
        return State.map("totalBet", totalBet, "totalProfit", totalProfit, "resultList", new ArrayList<>(byGame.values()));
    }

    /** Winnings less the stake; 0 while not drawn. */
    private static double profit(LotteryState.Bet bet) {
        return bet.awardStatus == 0 ? 0 : bet.payout - bet.stake();
    }

    /** One bet as BetResult / MyTouzuBean reads it. */
    private Map<String, Object> betRow(LotteryState.Bet bet) {
        LotteryState.Game game = state.lottery.games.get(bet.lotteryName);
        return State.map("id", bet.id, "nickName", game == null ? bet.lotteryName : game.nickName,
                "lotteryName", bet.lotteryName, "expect", bet.expect, "betAmount", bet.stake(),
                "times", bet.times, "createTime", bet.createTime, "updateTime", bet.updateTime,
                "realProfitAmount", profit(bet), "awardStatus", bet.awardStatus, "payMethd", 0,
                "playNumReq", State.map("num", bet.num), "resultList", bet.resultList,
                "lines", bet.lines, "liveId", bet.liveId);
    }

    private static List<Map<String, Object>> page(List<Map<String, Object>> rows, int page) {
        int from = Math.min(rows.size(), Math.max(0, page) * PAGE_SIZE);
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + PAGE_SIZE)));
    }

    /** [start, end) in ms of a period type, in this machine's time zone. */
    private static long[] period(int type) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        long today = c.getTimeInMillis();
        long day = 24L * 3600 * 1000;
        switch (type) {
            case 1: return new long[]{today - day, today};
            case 3: return new long[]{today - 2 * day, Long.MAX_VALUE};
            case 2: return new long[]{today - 6 * day, Long.MAX_VALUE};
            case 4: return new long[]{today - 29 * day, Long.MAX_VALUE};
            default: return new long[]{today, Long.MAX_VALUE};
        }
    }

    private static String format(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date(time));
    }
}
