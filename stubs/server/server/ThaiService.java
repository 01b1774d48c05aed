/*
 * Stand-in for the app's backend: the Thai lottery service (thai-client), written from its callers
 * in this app: the issue and its countdown, the odds, the numbers at special odds and the bet
 * (live/kotlin/code/ui/thai_lottery/ThaiLotteryActivity.kt, BetNumberDialog.kt), the bet history
 * (ThaiBetRecordActivity.kt) and the draw results (ThaiLotteryResultActivity.kt). Each issue is
 * drawn once it has closed, the first time any of these is asked after that.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

final class ThaiService {
    private static final String THAI = "/thai-client/thai";
    private static final int PAGE_SIZE = 20;

    private final State state;

    ThaiService(State state) {
        this.state = state;
    }

    void register(BackendServer server) {
        server.post(THAI + "/getExpect", this::expect);
        server.post(THAI + "/getOdds", r -> ConfigService.copy(state.thai.oddsOf(type(r))));
        server.post(THAI + "/getLimitNumber", this::limitNumbers);
        server.post(THAI + "/bet", this::bet);
        server.post(THAI + "/getBetHistoryByUid", this::history);
        server.post(THAI + "/getHistoryResult", this::results);
    }

    private static String type(Request r) {
        String type = r.text("lotteryType");
        if (type.isEmpty()) {
            throw ApiException.failed("lotteryType required");
        }
        return type;
    }

    /** The open issue: its number and the seconds left before betting on it closes. */
    private Object expect(Request r) {
        String type = type(r);
        long now = System.currentTimeMillis();
        ThaiLotteryState.Issue issue = openIssue(type, now);
        return State.map(
                "expect", issue.expect,
                "lotteryType", type,
                "showType", 0,
                "startDownTime", (int) ((now - issue.opensAt) / 1000L),
                "endDownTime", (int) ((issue.closesAt - now + 999L) / 1000L));
    }

    /** The issue open at time now: every issue closed before it is drawn and its bets settled. */
    private ThaiLotteryState.Issue openIssue(String type, long now) {
        ThaiLotteryState.Issue issue = state.thai.issue(type, now);
        while (issue.closesAt <= now) {
            draw(type, issue.expect);
            state.thai.next(type, issue);
        }
        return issue;
    }

    /**
     * Draws one issue: a six-digit first prize, shown with its last three and last two digits.
     * A bet wins on the last digit (HY), the last two (HE-SXYZ), the last three in order (HS-SXYZ)
     * or in any order (HS-HMXT); a win pays stake times odds into the balance.
     */
    private void draw(String type, int expect) {
        String prize = state.thai.drawPrize();
        String last3 = prize.substring(3);
        String last2 = prize.substring(4);
        state.thai.results.computeIfAbsent(type, t -> new ArrayList<>())
                .add(0, State.map("expect", String.valueOf(expect), "code", prize + "|" + last3 + "|" + last2));
        for (ThaiLotteryState.Bet bet : state.thai.bets) {
            if (!bet.lotteryType.equals(type) || bet.expect != expect || bet.awardStatus != 0) continue;
            bet.resultNumber = prize + "|" + last3 + "|" + last2;
            boolean won;
            switch (bet.method) {
                case "HY": won = bet.betNumber.equals(prize.substring(5)); break;
                case "HE-SXYZ": won = bet.betNumber.equals(last2); break;
                case "HS-SXYZ": won = bet.betNumber.equals(last3); break;
                case "HS-HMXT": won = sorted(bet.betNumber).equals(sorted(last3)); break;
                default: won = false;
            }
            if (won) {
                bet.awardStatus = 2;
                bet.profitAmount = bet.betAmount * bet.lines;
                Account account = state.accounts.get(bet.uid);
                if (account != null) {
                    state.changeGold(account, State.ASSET_WIN, bet.profitAmount);
                }
            } else {
                bet.awardStatus = 1;
                bet.profitAmount = -bet.betAmount;
            }
        }
    }

    private static String sorted(String digits) {
        char[] c = digits.toCharArray();
        java.util.Arrays.sort(c);
        return new String(c);
    }

    /** Drawn results of a type, newest first (issues that have closed by now are drawn first). */
    private Object results(Request r) {
        String type = type(r);
        openIssue(type, System.currentTimeMillis());
        List<Map<String, Object>> list = state.thai.results.get(type);
        return list == null ? new ArrayList<>() : ConfigService.copy(list);
    }

    private Object limitNumbers(Request r) {
        Map<String, List<String>> byMethod = state.thai.limitNumbers.get(type(r));
        List<String> numbers = byMethod == null ? null : byMethod.get(r.text("method"));
        return numbers == null ? new ArrayList<String>() : new ArrayList<>(numbers);
    }

    /**
     * Takes the stake for every line from the balance, on the open issue only; the odds of each
     * line are those of its method and play type now.
     */
    private Object bet(Request r) {
        Account account = state.loggedIn(r);
        String type = type(r);
        ThaiLotteryState.Issue issue = openIssue(type, System.currentTimeMillis());
        if (r.longParam("expect", -1) != issue.expect) {
            throw ApiException.failed("This issue is closed");
        }
        JsonElement listElement = r.params.get("betInfoVoList");
        if (listElement == null || !listElement.isJsonArray() || listElement.getAsJsonArray().size() == 0) {
            throw ApiException.failed("No bet");
        }
        JsonArray list = listElement.getAsJsonArray();
        List<ThaiLotteryState.Bet> placed = new ArrayList<>();
        double total = 0;
        for (JsonElement e : list) {
            JsonObject line = e.getAsJsonObject();
            ThaiLotteryState.Bet bet = new ThaiLotteryState.Bet();
            bet.uid = account.uid;
            bet.lotteryType = type;
            bet.expect = issue.expect;
            bet.betNumber = line.get("betNumber").getAsString();
            bet.betAmount = line.get("betAmount").getAsDouble();
            bet.betType = line.has("betType") ? line.get("betType").getAsInt() : 0;
            bet.method = line.get("method").getAsString();
            bet.playType = line.has("playType") && !line.get("playType").isJsonNull() ? line.get("playType").getAsString() : "";
            bet.notes = line.has("notes") ? line.get("notes").getAsInt() : 1;
            if (bet.betAmount <= 0 || !bet.betNumber.matches("\\d{1,3}")) {
                throw ApiException.failed("Invalid bet");
            }
            bet.lines = linesOf(type, bet.method, bet.playType);
            total += bet.betAmount;
            placed.add(bet);
        }
        if (Math.abs(total - Double.parseDouble(r.text("totalAmount").isEmpty() ? "0" : r.text("totalAmount"))) > 0.001) {
            throw ApiException.failed("The total does not match the bets");
        }
        if (account.goldCoin < total) {
            throw ApiException.failed("Insufficient balance");
        }
        state.changeGold(account, State.ASSET_BET, -total);
        long now = System.currentTimeMillis();
        for (ThaiLotteryState.Bet bet : placed) {
            bet.id = state.thai.nextBetId++;
            bet.createTime = now;
            bet.trn = "TH" + now + bet.id;
            state.thai.bets.add(bet);
        }
        return null;
    }

    private double linesOf(String type, String method, String playType) {
        for (Map<String, Object> odds : state.thai.oddsOf(type)) {
            if (method.equals(odds.get("method")) && (playType.isEmpty() || playType.equals(odds.get("showType")))) {
                return ((Number) odds.get("lines")).doubleValue();
            }
        }
        throw ApiException.failed("Unknown play " + method);
    }

    /**
     * The caller's bets of one type between startTime and endTime, newest first, a page at a time.
     * queryType: 3 all, 0 not drawn, 1 lost, 2 won.
     */
    private Object history(Request r) {
        Account account = state.loggedIn(r);
        String type = type(r);
        openIssue(type, System.currentTimeMillis());
        long start = r.longParam("startTime", 0);
        long end = r.longParam("endTime", Long.MAX_VALUE);
        int queryType = (int) r.longParam("queryType", 3);
        int page = (int) r.longParam("page", 0);
        List<Map<String, Object>> rows = new ArrayList<>();
        List<ThaiLotteryState.Bet> bets = new ArrayList<>(state.thai.bets);
        Collections.reverse(bets);
        for (ThaiLotteryState.Bet bet : bets) {
            if (bet.uid != account.uid || !bet.lotteryType.equals(type)) continue;
            if (bet.createTime < start || bet.createTime > end) continue;
            if (queryType != 3 && bet.awardStatus != queryType) continue;
            rows.add(State.map(
                    "id", bet.id, "amount", String.valueOf(bet.betAmount), "awardStatus", bet.awardStatus,
                    "betAmount", String.valueOf(bet.betAmount), "betNumber", bet.betNumber,
                    "betStatus", 0, "betType", bet.betType, "createTime", bet.createTime,
                    "expect", bet.expect, "method", bet.method, "notes", bet.notes, "payMethod", 0,
                    "playType", bet.playType, "profitAmount", String.valueOf(bet.profitAmount),
                    "updateTime", bet.createTime, "realProfitAmount", bet.profitAmount, "trn", bet.trn,
                    "resultNumber", bet.resultNumber, "lotteryType", bet.lotteryType));
        }
        int from = Math.min(rows.size(), page * PAGE_SIZE);
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + PAGE_SIZE)));
    }
}
