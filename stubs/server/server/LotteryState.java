/*
 * Stand-in for the app's backend: what the lottery service (lottery-client) keeps, written from its
 * callers in this app (com/live/fox/ui/usdthome/cp/LotteryBetActivity.kt, the in-room game dialogs
 * under com/live/fox/ui/dialog/lottery/, the history dialogs and lottery/history/): the games and
 * their plays with odds, the open issue of each game, the draws and the bets. Part of State; tests
 * read and change it as server.state().lottery.
 */
package server;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class LotteryState {
    private static final SecureRandom RANDOM = new SecureRandom();

    /** How a play is won, from the drawn numbers in [from, to) (see LotteryService.wins). */
    public enum Rule {
        /** The sum is within [min, max]; a sum equal to tie gives the stake back. */
        SUM_RANGE,
        /** The sum is odd (value 1) or even (value 0). */
        SUM_PARITY,
        /** The number at index from is value; value -1 means the number the player picked. */
        AT,
        /** Any number is value (or the picked number when value is -1). */
        ANY,
        /** The count of numbers equal to value is within [min, max]; a count equal to tie gives the stake back. */
        COUNT,
        /** The number at index from ends in the two digits picked. */
        LAST2_AT,
        /** Any number ends in the two digits picked. */
        LAST2_ANY,
        /** The digits at [from, to), read in order, are the number picked. */
        DIGITS,
        /** The digits at [from, to) are the digits of the number picked, in any order. */
        DIGITS_ANY_ORDER
    }

    /** One play of a game (CpBean / GetLotteryPowerBean). */
    public static final class Play {
        public long id;
        /** The play's group, also its title (the room dialogs show it on their tabs and send it back as type_text). */
        public String lotteryType;
        public String lotteryTypeShow;
        /** The play's code (the lottery screen sends it as num) and its name (the room dialogs send that). */
        public String method;
        public String playName;
        /** The group's number. */
        public int type;
        /** The play's code where the game names its plays by code (the Thai room lottery: HY-DA ...); sent as type. */
        public String typeCode;
        public double lines;
        public Rule rule;
        public int from;
        public int to;
        public int value;
        public int min;
        public int max;
        public int tie = Integer.MIN_VALUE;

        /** True when the player picks the number (num is a number, not the play's name). */
        public boolean picked() {
            return value == -1 && (rule == Rule.AT || rule == Rule.ANY || rule == Rule.LAST2_AT || rule == Rule.LAST2_ANY
                    || rule == Rule.DIGITS || rule == Rule.DIGITS_ANY_ORDER);
        }
    }

    /** One game: how its numbers are drawn, how long an issue stays open, and its plays. */
    public static final class Game {
        public String name;
        /** The name shown (LsResult.nickName, BetResult.nickName). */
        public String nickName;
        public String icon = "";
        public long periodSeconds;
        public final List<Play> plays = new ArrayList<>();
        final Drawer drawer;

        Game(String name, String nickName, long periodSeconds, Drawer drawer) {
            this.name = name;
            this.nickName = nickName;
            this.periodSeconds = periodSeconds;
            this.drawer = drawer;
        }
    }

    interface Drawer {
        List<Integer> draw();
    }

    /** The issue now open of a game: its number and when betting on it closes (ms). */
    public static final class Issue {
        public long expect;
        public long opensAt;
        public long closesAt;
    }

    /** One drawn issue. */
    public static final class Draw {
        public String lotteryName;
        public String expect;
        public List<Integer> numbers;
        public long time;
    }

    /** One bet line; awardStatus 0 = not drawn, 1 = lost, 2 = won, 3 = tie (stake back). */
    public static final class Bet {
        public long id;
        public long uid;
        public String lotteryName;
        public String expect;
        public long playId;
        public String num;
        public String lotteryType;
        public int type;
        public int notes;
        public int money;
        public int times;
        public int multiple;
        public double lines;
        public String liveId;
        public String betFrom;
        public long createTime;
        public Long updateTime;
        public int awardStatus;
        public double payout;
        public List<Integer> resultList;

        /** Coins taken for this line. */
        public double stake() {
            return (double) money * Math.max(1, notes) * Math.max(1, times) * Math.max(1, multiple);
        }
    }

    /** Games by name, in the order of the latest-draws dialog (fast 5D, dice, PK10, LHC, HN, YXX, se-die). */
    public final Map<String, Game> games = new LinkedHashMap<>();
    public final Map<String, Issue> issues = new HashMap<>();
    /** Draws by game, newest first. */
    public final Map<String, List<Draw>> draws = new HashMap<>();
    public final List<Bet> bets = new ArrayList<>();
    public long nextBetId;
    /** Numbers the next draws of a game use, in order; random once empty. */
    public final Map<String, List<List<Integer>>> nextResults = new HashMap<>();

    LotteryState() {
        reset();
    }

    void reset() {
        games.clear();
        issues.clear();
        draws.clear();
        bets.clear();
        nextBetId = 1;
        nextResults.clear();
        addDefaultGames();
    }

    /** The issue of a game, opened at time now on first use; it may have closed since. */
    public Issue issue(Game game, long now) {
        Issue issue = issues.get(game.name);
        if (issue == null) {
            issue = new Issue();
            issue.expect = 1;
            issue.opensAt = now;
            issue.closesAt = now + game.periodSeconds * 1000L;
            issues.put(game.name, issue);
        }
        return issue;
    }

    /** Moves a closed issue on to the next one. */
    public void next(Game game, Issue issue) {
        issue.expect++;
        issue.opensAt = issue.closesAt;
        issue.closesAt += game.periodSeconds * 1000L;
    }

    /** The numbers of a game's next draw. */
    public List<Integer> drawNumbers(Game game) {
        List<List<Integer>> queued = nextResults.get(game.name);
        return queued == null || queued.isEmpty() ? game.drawer.draw() : new ArrayList<>(queued.remove(0));
    }

    // ---- the default games ----

    private void addDefaultGames() {
        Game ssc = add(new Game("txssc", "Fast 5D", 60, () -> digits(5, 0, 9)));
        sumPlays(ssc, "zh", "Sum", 1, 0, 5, 23, 45, 0, 22, 1.98);
        for (int ball = 0; ball < 5; ball++) {
            String group = "d" + (ball + 1);
            String show = "Ball " + (ball + 1);
            for (int n = 0; n <= 9; n++) {
                play(ssc, show, 2 + ball, String.valueOf(n), String.valueOf(n), 9.8, Rule.AT, ball, ball + 1, n, 0, 0);
            }
            play(ssc, show, 2 + ball, group + "-big", "Big", 1.98, Rule.SUM_RANGE, ball, ball + 1, 0, 5, 9);
            play(ssc, show, 2 + ball, group + "-small", "Small", 1.98, Rule.SUM_RANGE, ball, ball + 1, 0, 0, 4);
        }

        Game ks = add(new Game("jsks", "Fast 3", 60, () -> digits(3, 1, 6)));
        sumPlays(ks, "zh", "Sum", 1, 0, 3, 11, 18, 3, 10, 1.98);
        for (int sum = 4; sum <= 17; sum++) {
            double lines = Math.round(216.0 / waysOfSum(sum) * 0.9 * 10) / 10.0;
            play(ks, "Total", 2, "hz-" + sum, String.valueOf(sum), lines, Rule.SUM_RANGE, 0, 3, 0, sum, sum);
        }
        for (int n = 1; n <= 6; n++) {
            play(ks, "Any die", 3, "dx-" + n, String.valueOf(n), 1.98, Rule.ANY, 0, 3, n, 0, 0);
        }

        Game pk10 = add(new Game("pk10", "PK10", 60, LotteryState::raceOrder));
        sumPlays(pk10, "gyh", "First + second", 1, 0, 2, 12, 19, 3, 11, 1.98);
        for (int pos = 0; pos < 10; pos++) {
            for (int n = 1; n <= 10; n++) {
                play(pk10, "Place " + (pos + 1), 2 + pos, "p" + (pos + 1) + "-" + n,
                        String.valueOf(n), 9.8, Rule.AT, pos, pos + 1, n, 0, 0);
            }
        }

        Game lhc = add(new Game("yflhc", "Mark Six", 180, LotteryState::markSix));
        for (int n = 1; n <= 49; n++) {
            play(lhc, "Special number", 1, "tm-" + n, String.valueOf(n), 47, Rule.AT, 6, 7, n, 0, 0);
        }
        play(lhc, "Special big / small", 2, "tm-big", "Big", 1.98, Rule.SUM_RANGE, 6, 7, 0, 25, 48);
        play(lhc, "Special big / small", 2, "tm-small", "Small", 1.98, Rule.SUM_RANGE, 6, 7, 0, 1, 24);
        play(lhc, "Special big / small", 2, "tm-odd", "Odd", 1.98, Rule.SUM_PARITY, 6, 7, 1, 0, 0);
        play(lhc, "Special big / small", 2, "tm-even", "Even", 1.98, Rule.SUM_PARITY, 6, 7, 0, 0, 0);
        for (int n = 1; n <= 49; n++) {
            play(lhc, "Any regular number", 3, "zm-" + n, String.valueOf(n), 7.8, Rule.ANY, 0, 6, n, 0, 0);
        }

        Game hn = add(new Game("yn_hncp", "Ha Noi", 180, LotteryState::northern));
        play(hn, "Special prize, last two", 1, "de", "De", 99, Rule.LAST2_AT, 0, 1, -1, 0, 0);
        play(hn, "Any prize, last two", 2, "lo", "Lo", 3.6, Rule.LAST2_ANY, 0, 27, -1, 0, 0);

        Game yxx = add(new Game("yuxx", "Fish Prawn Crab", 60, () -> digits(3, 1, 6)));
        String[] faces = {"Gourd", "Crab", "Rooster", "Fish", "Coin", "Prawn"};
        for (int n = 1; n <= 6; n++) {
            play(yxx, "Pick a face", 1, "yxx-" + n, faces[n - 1], 1.98, Rule.ANY, 0, 3, n, 0, 0);
        }
        sumPlays(yxx, "zh", "Sum", 2, 0, 3, 11, 18, 3, 10, 1.98);

        seDie(add(new Game("sd", "Se Die", 180, () -> digits(4, 0, 1))), 1601);
        seDie(add(new Game("sdfff", "Se Die 1 min", 60, () -> digits(4, 0, 1))), 1701);

        thaiLive(add(new Game("tgcp_live", "Thai lottery live", 60, () -> digits(6, 0, 9))));
    }

    /**
     * The room's Thai lottery (ThaiLiveRoomDialog, LotteryPowerCallback): six digits drawn; plays on
     * the last digit (HY), the last two (HE) and the last three (HS), named by code, the fixed ones
     * by the Thai word the room sends as num.
     */
    private static void thaiLive(Game g) {
        thai(g, "HY", "HY-DAN", "\u0e04\u0e35\u0e48", 1.95, Rule.SUM_PARITY, 5, 6, 1, 0, 0);
        thai(g, "HY", "HY-SHUANG", "\u0e04\u0e39\u0e48", 1.95, Rule.SUM_PARITY, 5, 6, 0, 0, 0);
        thai(g, "HY", "HY-XIAO", "\u0e40\u0e25\u0e47\u0e01", 1.95, Rule.SUM_RANGE, 5, 6, 0, 0, 4);
        thai(g, "HY", "HY-DA", "\u0e43\u0e2b\u0e0d\u0e48", 1.95, Rule.SUM_RANGE, 5, 6, 0, 5, 9);
        thai(g, "HY", "HY-HMYZ", "HY-HMYZ", 9.5, Rule.AT, 5, 6, -1, 0, 0);
        thai(g, "HE", "HE-DAN", "\u0e04\u0e35\u0e48", 1.95, Rule.SUM_PARITY, 5, 6, 1, 0, 0);
        thai(g, "HE", "HE-SHUANG", "\u0e04\u0e39\u0e48", 1.95, Rule.SUM_PARITY, 5, 6, 0, 0, 0);
        thai(g, "HE", "HE-XIAO", "\u0e40\u0e25\u0e47\u0e01", 1.95, Rule.SUM_RANGE, 4, 5, 0, 0, 4);
        thai(g, "HE", "HE-DA", "\u0e43\u0e2b\u0e0d\u0e48", 1.95, Rule.SUM_RANGE, 4, 5, 0, 5, 9);
        thai(g, "HE", "HE-SXYZ", "HE-SXYZ", 90, Rule.DIGITS, 4, 6, -1, 0, 0);
        thai(g, "HS", "HS-SXYZ", "HS-SXYZ", 800, Rule.DIGITS, 3, 6, -1, 0, 0);
        thai(g, "HS", "HS-HMXT", "HS-HMXT", 130, Rule.DIGITS_ANY_ORDER, 3, 6, -1, 0, 0);
    }

    private static void thai(Game g, String group, String code, String name, double lines, Rule rule,
                             int from, int to, int value, int min, int max) {
        play(g, group, 1, code, name, lines, rule, from, to, value, min, max).typeCode = code;
    }

    /** The sixteen plays of the colour dish (four pieces, 1 = red), as SeDieGameDialogFragment lays them out. */
    private static void seDie(Game g, long firstId) {
        long id = firstId;
        id = sd(g, id, "4 red", 14, 4, 4, Integer.MIN_VALUE);
        id = sd(g, id, "4 white", 14, 0, 0, Integer.MIN_VALUE);
        id = sd(g, id, "3 red 1 white", 3.5, 3, 3, Integer.MIN_VALUE);
        id = sd(g, id, "1 red 3 white", 3.5, 1, 1, Integer.MIN_VALUE);
        id = sd(g, id, "2 red 2 white", 2.5, 2, 2, Integer.MIN_VALUE);
        id = sd(g, id, "Big", 1.96, 3, 4, 2);
        id = sd(g, id, "Small", 1.96, 0, 1, 2);
        id = sd(g, id, "At least 1 red", 1.05, 1, 4, Integer.MIN_VALUE);
        Play odd = play(g, "Se Die", 1, "sd-odd", "Odd", 1.96, Rule.SUM_PARITY, 0, 4, 1, 0, 0);
        odd.id = id++;
        Play even = play(g, "Se Die", 1, "sd-even", "Even", 1.96, Rule.SUM_PARITY, 0, 4, 0, 0, 0);
        even.id = id++;
        for (int piece = 0; piece < 4; piece++) {
            Play p = play(g, "Se Die", 1, "sd-p" + (piece + 1), "Piece " + (piece + 1) + " red", 1.96,
                    Rule.AT, piece, piece + 1, 1, 0, 0);
            p.id = id++;
        }
        id = sd(g, id, "At least 1 white", 1.05, 0, 3, Integer.MIN_VALUE);
        sd(g, id, "At least 2 red", 1.5, 2, 4, Integer.MIN_VALUE);
    }

    private static long sd(Game g, long id, String name, double lines, int min, int max, int tie) {
        Play p = play(g, "Se Die", 1, "sd-" + name.toLowerCase().replace(' ', '-'), name, lines,
                Rule.COUNT, 0, 4, 1, min, max);
        p.tie = tie;
        p.id = id;
        return id + 1;
    }

    private Game add(Game game) {
        games.put(game.name, game);
        return game;
    }

    /** Big, small, odd and even on the sum of [from, to). */
    private static void sumPlays(Game g, String group, String show, int type, int from, int to,
                                 int bigMin, int bigMax, int smallMin, int smallMax, double lines) {
        play(g, show, type, group + "-big", "Big", lines, Rule.SUM_RANGE, from, to, 0, bigMin, bigMax);
        play(g, show, type, group + "-small", "Small", lines, Rule.SUM_RANGE, from, to, 0, smallMin, smallMax);
        play(g, show, type, group + "-odd", "Odd", lines, Rule.SUM_PARITY, from, to, 1, 0, 0);
        play(g, show, type, group + "-even", "Even", lines, Rule.SUM_PARITY, from, to, 0, 0, 0);
    }

    private static Play play(Game g, String show, int type, String method, String name,
                             double lines, Rule rule, int from, int to, int value, int min, int max) {
        Play p = new Play();
        p.id = (long) (g.name.hashCode() & 0xffff) * 1000 + g.plays.size() + 1;
        p.lotteryType = show;
        p.lotteryTypeShow = show;
        p.method = method;
        p.playName = name;
        p.type = type;
        p.lines = lines;
        p.rule = rule;
        p.from = from;
        p.to = to;
        p.value = value;
        p.min = min;
        p.max = max;
        g.plays.add(p);
        return p;
    }

    private static int waysOfSum(int sum) {
        int ways = 0;
        for (int a = 1; a <= 6; a++) {
            for (int b = 1; b <= 6; b++) {
                for (int c = 1; c <= 6; c++) {
                    ways += a + b + c == sum ? 1 : 0;
                }
            }
        }
        return ways;
    }

    private static List<Integer> digits(int count, int min, int max) {
        List<Integer> out = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            out.add(min + RANDOM.nextInt(max - min + 1));
        }
        return out;
    }

    /** 1 to 10 in a random order. */
    private static List<Integer> raceOrder() {
        List<Integer> out = new ArrayList<>();
        for (int i = 1; i <= 10; i++) {
            out.add(i);
        }
        java.util.Collections.shuffle(out, RANDOM);
        return out;
    }

    /** Six numbers and the special one (1 to 49, all different), then the special's colour (1 red, 2 green, 3 blue). */
    private static List<Integer> markSix() {
        List<Integer> all = new ArrayList<>();
        for (int i = 1; i <= 49; i++) {
            all.add(i);
        }
        java.util.Collections.shuffle(all, RANDOM);
        List<Integer> out = new ArrayList<>(all.subList(0, 7));
        out.add(colourOf(out.get(6)));
        return out;
    }

    /** The ball colours QishuSixAdapter paints. */
    static int colourOf(int n) {
        int[] red = {1, 2, 7, 8, 12, 13, 18, 19, 23, 24, 29, 30, 34, 35, 40, 45, 46};
        int[] green = {5, 6, 11, 16, 17, 21, 22, 27, 28, 32, 33, 38, 39, 43, 44, 49};
        for (int r : red) {
            if (r == n) return 1;
        }
        for (int g : green) {
            if (g == n) return 2;
        }
        return 3;
    }

    /** The 27 prizes of the northern draw: special, first, 2 second, 6 third (5 digits), 4 + 6 (4 digits), 3 (3 digits), 4 (2 digits). */
    private static List<Integer> northern() {
        int[] digits = {5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 3, 3, 3, 2, 2, 2, 2};
        List<Integer> out = new ArrayList<>();
        for (int d : digits) {
            out.add(RANDOM.nextInt((int) Math.pow(10, d)));
        }
        return out;
    }
}
