/*
 * Stand-in for the app's backend: what the Thai lottery service keeps (issues, odds, the numbers
 * that play at special odds, bets), written from its callers in this app
 * (live/kotlin/code/ui/thai_lottery/*). Part of State; tests read and change it as server.state().thai.
 */
package server;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ThaiLotteryState {
    private static final SecureRandom RANDOM = new SecureRandom();

    /** One issue of one lottery: its number and when betting on it closes (ms). */
    public static final class Issue {
        public int expect;
        public long opensAt;
        public long closesAt;
    }

    /** One bet line as placed; awardStatus 0 = not drawn, 1 = lost, 2 = won. */
    public static final class Bet {
        public long id;
        public long uid;
        public String lotteryType;
        public int expect;
        public String betNumber;
        public double betAmount;
        public int betType;
        public String method;
        public String playType;
        public int notes;
        public double lines;
        public long createTime;
        public int awardStatus;
        public double profitAmount;
        public String resultNumber;
        public String trn;
    }

    /** Seconds an issue stays open, by lottery type; types not listed use defaultIssueSeconds. */
    public final Map<String, Long> issueSeconds = new HashMap<>();
    public long defaultIssueSeconds;
    /** The issue now open, by lottery type; made on first use. */
    public final Map<String, Issue> issues = new HashMap<>();
    /** Odds by lottery type (ThaiLotteryOdds: method, showType = the play type TJ/EWHE/EWHS, showTypeName, showRule, lines, special). */
    public final Map<String, List<Map<String, Object>>> odds = new HashMap<>();
    /** Numbers that play at special odds, by lottery type then method. */
    public final Map<String, Map<String, List<String>>> limitNumbers = new HashMap<>();
    public final List<Bet> bets = new ArrayList<>();
    public long nextBetId;
    /** Drawn results by lottery type, newest first: expect and code ("first prize|last three|last two"). */
    public final Map<String, List<Map<String, Object>>> results = new HashMap<>();
    /** First-prize numbers (6 digits) the next draws use, in order; random once empty. */
    public final List<String> nextPrizes = new ArrayList<>();

    void reset() {
        issueSeconds.clear();
        defaultIssueSeconds = 300;
        issues.clear();
        odds.clear();
        limitNumbers.clear();
        bets.clear();
        nextBetId = 1;
        results.clear();
        nextPrizes.clear();
    }

    /** The issue of a type, made open at time now on first use; it may have closed since. */
    public Issue issue(String lotteryType, long now) {
        long seconds = issueSeconds.getOrDefault(lotteryType, defaultIssueSeconds);
        Issue issue = issues.get(lotteryType);
        if (issue == null) {
            issue = new Issue();
            issue.expect = 1;
            issue.opensAt = now;
            issue.closesAt = now + seconds * 1000L;
            issues.put(lotteryType, issue);
        }
        return issue;
    }

    /** Moves a closed issue on to the next one. */
    public void next(String lotteryType, Issue issue) {
        long seconds = issueSeconds.getOrDefault(lotteryType, defaultIssueSeconds);
        issue.expect++;
        issue.opensAt = issue.closesAt;
        issue.closesAt += seconds * 1000L;
    }

    /** The first prize of the next draw. */
    public String drawPrize() {
        return nextPrizes.isEmpty() ? String.format("%06d", RANDOM.nextInt(1_000_000)) : nextPrizes.remove(0);
    }

    /** The odds of a type; every type gets the default table until a test sets its own. */
    public List<Map<String, Object>> oddsOf(String lotteryType) {
        return odds.computeIfAbsent(lotteryType, t -> defaultOdds());
    }

    private static List<Map<String, Object>> defaultOdds() {
        List<Map<String, Object>> list = new ArrayList<>();
        list.add(odds("HY", "TJ", "Last digit", 3.2, false));
        list.add(odds("HE-SXYZ", "TJ", "Last two", 90, false));
        list.add(odds("HS-SXYZ", "TJ", "Last three, same order", 800, false));
        list.add(odds("HS-HMXT", "TJ", "Last three, any order", 130, false));
        list.add(odds("HS-SXYZ", "EWHS", "Extra last three, same order", 500, true));
        list.add(odds("HY", "EWHE", "Extra last digit", 2.5, false));
        return list;
    }

    private static Map<String, Object> odds(String method, String playType, String rule, double lines, boolean special) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("method", method);
        m.put("showType", playType);
        m.put("showTypeName", "");
        m.put("showRule", rule);
        m.put("lines", lines);
        m.put("special", special);
        return m;
    }
}
