/*
 * Robolectric tests for the lottery screens: game reports, betting records and their details, the
 * full-screen bet page, draw results and bet history in a live room, the room's bet dialogs and
 * cart, and the Thai lottery. Tests seed `server.state()` (lottery issues, queued draw results,
 * bets, game-centre groups, Thai limits) under its lock. They then open a screen directly, through
 * a click listener, or as a live room via `enterRoomWithLottery`, which later helpers such as
 * `openLottery`, `openSeDie` and `cartOfFirstMinutePlay` build on. RecyclerViews are measured and
 * laid out by hand so their rows exist to click. Results are checked on screen and in the server's
 * bets and the account's `goldCoin`.
 */
package com.live.fox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.live.fox.ui.mine.activity.GameRecordActivity;
import com.live.fox.ui.mine.activity.UserBettingRecordActivity;
import com.live.fox.ui.mine.activity.gamerecord.CaiDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import server.Account;
import server.LotteryState;
import server.State;

/**
 * Inherits `server`, `signIn`, `start`, `next`, `waitFor`, `laterOn`, `find`, `turn` and
 * `afterSplash` from JobTest.
 */
@RunWith(RobolectricTestRunner.class)
public class LotteryJobsTest extends JobTest {

    /** Taps remembered by an earlier test (whose clock ran further) would read as double taps here. */
    @org.junit.Before
    public void forgetEarlierTaps() throws ReflectiveOperationException {
        // The last-tap times sit in a private static SparseLongArray, reached by reflection and
        // emptied before each test. This is needed because a leftover time that is later than this
        // test's clock would make its first tap look like a repeat.
        java.lang.reflect.Field taps = com.live.fox.utils.MoneyFormatUtils.class.getDeclaredField("LAST_CLICK");
        taps.setAccessible(true);
        ((android.util.SparseLongArray) taps.get(null)).clear();
    }

    /** A bet of `account` on the play `method` of `game`, placed on issue 1, which closed a minute ago. */
    private void betOnClosedIssue(Account account, String game, String method, int money, List<Integer> drawn) {
        // This helper writes a bet straight into the server's list and does not go through the bet
        // endpoint.
        synchronized (server.state()) {
            LotteryState lottery = server.state().lottery;
            LotteryState.Game g = lottery.games.get(game);
            // The start passed to `issue` is one full period plus 60 s before now. With a 60 s
            // period, that is 120 s ago, so the issue ended 60 s ago and already has a draw by the
            // time a screen asks.
            lottery.issue(g, System.currentTimeMillis() - g.periodSeconds * 1000L - 60_000L);
            // The queued results are a list of draws. This queues exactly one, `drawn`, for the
            // game.
            lottery.nextResults.put(game, new java.util.ArrayList<>(List.of(drawn)));
            // One bet is added for every play whose method equals `method`. An unknown method adds
            // none, and the screens under test then find nothing.
            for (LotteryState.Play p : g.plays) {
                if (!p.method.equals(method)) continue;
                LotteryState.Bet bet = new LotteryState.Bet();
                // Ids come from the server's counter, so bets made here do not collide with bets
                // placed through the app.
                bet.id = lottery.nextBetId++;
                bet.uid = account.uid;
                bet.lotteryName = game;
                // "1" is the expect of the issue created above, so the bet belongs to the issue
                // that has already closed.
                bet.expect = "1";
                bet.playId = p.id;
                bet.num = p.playName;
                bet.lotteryType = p.lotteryType;
                bet.notes = 1;
                bet.money = money;
                bet.times = 1;
                bet.multiple = 1;
                bet.lines = p.lines;
                bet.createTime = System.currentTimeMillis();
                lottery.bets.add(bet);
            }
        }
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void j78_seeAGameReportByTypeAndDate() {
        Account me = signIn("0911000078", 1000);
        betOnClosedIssue(me, "jsks", "zh-big", 100, Arrays.asList(6, 6, 5));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameRecordActivity.class).putExtra("uid", me.uid);
        GameRecordActivity report = start(GameRecordActivity.class, intent);
        waitFor("the report", () -> report.adapter.getData().size() == 1);
        assertEquals("Total bet: 100", text(report, R.id.tv_tzzje));
        assertEquals("Total winnings: 98", text(report, R.id.tv_zjzje));
        RecyclerView list = report.findViewById(R.id.record_game_recycler);
        // Measuring with spec 0 (UNSPECIFIED) and laying out on a 1000×2000 box makes the adapter
        // bind rows. Without it, `getChildAt(0)` is null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals("Fast 3", ((TextView) list.getChildAt(0).findViewById(R.id.tv_gameName)).getText().toString());
        // Tapping a report row opens that game's betting records, carrying the game's code "jsks"
        // as `lotteryName`.
        list.getChildAt(0).performClick();
        UserBettingRecordActivity records = next(report, UserBettingRecordActivity.class);
        assertEquals("jsks", records.lotteryName);
    }

    @Test
    public void j77_readMyBettingRecordsAndOneRecordsDetail() {
        Account me = signIn("0911000077", 1000);
        betOnClosedIssue(me, "jsks", "zh-small", 50, Arrays.asList(1, 2, 3));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserBettingRecordActivity.class)
                .putExtra("uid", me.uid).putExtra("lotteryName", "jsks").putExtra("type", 0);
        UserBettingRecordActivity records = start(UserBettingRecordActivity.class, intent);
        // `fragments[0]` is the tab holding every bet of the game; its adapter fills from the
        // server.
        lottery.history.TouzuHistoryFragment all = (lottery.history.TouzuHistoryFragment) records.fragments[0];
        waitFor("the bets", () -> all.adapter.getData().size() == 1);
        RecyclerView list = all.recyclerView;
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals("50", ((TextView) list.getChildAt(0).findViewById(R.id.tv_moneyb)).getText().toString());
        list.getChildAt(0).performClick();
        CaiDetailActivity detail = next(records, CaiDetailActivity.class);
        assertEquals("Fast 3", text(detail, R.id.tv_nickname));
        assertEquals("1", text(detail, R.id.tv_qihao));
        // A "zh-small" bet on 1, 2, 3 is expected to show as Won, with the draw joined by commas.
        assertEquals("Won", text(detail, R.id.tv_zhuangtai));
        assertEquals("1,2,3", text(detail, R.id.tv_result));
    }

    @Test
    public void j73_readOneBetOrder() {
        signIn("0911000073", 1000);
        com.live.fox.data.entity.xusdt.CpTzjlBean order = new com.live.fox.data.entity.xusdt.CpTzjlBean();
        order.nickName = "Fast 3";
        order.lotteryName = "jsks";
        order.expect = "20261216001";
        order.betAmount = 20;
        order.times = 1;
        order.playNumReq = new com.live.fox.data.entity.cp.CpBetBean();
        order.playNumReq.num = "Big";
        order.playNumReq.type_text = "Sum";
        order.playNumReq.money = 20;
        order.realProfitAmount = 19.6;
        // The test expects `awardStatus` 2 to display as "Won" and the profit 19.6 to be shown as
        // it is.
        order.awardStatus = 2;
        order.updateTime = System.currentTimeMillis();
        order.resultList = Arrays.asList(6, 5, 4);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.live.fox.ui.usdthome.cp.TzDetailActivity.class)
                .putExtra("ordercp", order);
        android.app.Activity detail = start(com.live.fox.ui.usdthome.cp.TzDetailActivity.class, intent);
        assertEquals("Fast 3", text(detail, R.id.tv_tzdetail_yxname));
        assertEquals("20261216001", text(detail, R.id.tv_tzdetail_qh));
        assertEquals("Won", text(detail, R.id.tv_cporder_status));
        assertEquals("19.6", text(detail, R.id.tv_tzdetail_pjmoney));
        assertEquals("Big", text(detail, R.id.tv_tzdetail_tztype));
        RecyclerView results = detail.findViewById(R.id.rcl_item_tzdetail_result);
        // One result row for each of the three drawn numbers.
        assertEquals(3, results.getAdapter().getItemCount());
    }

    /** The bet screen as the game centre opens it on Fast 3, a lottery (category 20000: NavigationHelper.openGame). */
    private com.live.fox.ui.usdthome.cp.LotteryBetActivity openFast3() {
        synchronized (server.state()) {
            // Adds a lottery group with category "20000" to menu "1" of the game centre, holding
            // Fast 3 ("jsks") as game 401.
            server.GameState.Group lottery = new server.GameState.Group("6", "Lottery", "20000", "1");
            lottery.games.add(new server.GameState.Game(401, "jsks", "Fast 3", 3, "", ""));
            server.state().games.groupsByMenu.get("1").add(lottery);
        }
        com.live.fox.ui.game.AllGameActivity all = start(com.live.fox.ui.game.AllGameActivity.class);
        live.kotlin.code.ui.homegame.GameCentreFragment centre = (live.kotlin.code.ui.homegame.GameCentreFragment)
                all.getSupportFragmentManager().findFragmentByTag("left_tag");
        // `centreGame` returns null until the list has loaded, so it serves as the wait condition.
        waitFor("the games", () -> centreGame(centre, "jsks") != null);
        // The item click listener is invoked directly with the game and a one-element list, which
        // avoids laying out the nested game grid.
        centre.getGameListAdapter().getItemClickListener().invoke(centreGame(centre, "jsks"), List.of(centreGame(centre, "jsks")));
        com.live.fox.ui.usdthome.cp.LotteryBetActivity bet = next(all, com.live.fox.ui.usdthome.cp.LotteryBetActivity.class);
        // The bet page is ready only once its plays are grouped and it shows issue "1", the
        // server's current issue.
        waitFor("the plays and the issue", () -> !bet.getGroupedBets().isEmpty() && "1".equals(bet.getCurrentIssue()));
        return bet;
    }

    /** Taps the first play of the first page, then the bet bar. */
    private void pickFirstPlayAndBet(com.live.fox.ui.usdthome.cp.LotteryBetActivity bet) {
        // The first page of the bet screen is a FishFragment. Its list is laid out by hand so that
        // row 0 exists to click.
        com.live.fox.ui.usdthome.cp.FishFragment page = (com.live.fox.ui.usdthome.cp.FishFragment) bet.getFragments().get(0);
        RecyclerView plays = page.fishRecycler;
        plays.measure(0, 0);
        plays.layout(0, 0, 1000, 2000);
        plays.getChildAt(0).performClick();
        // Taps the bet bar through the spaced `tap` below, so the bar's click is not dropped as a
        // double tap.
        tap(bet.findViewById(R.id.ll_cp_touzhu));
    }

    /** A tap a moment after the last one (the screens drop taps within a second of each other). */
    private static void tap(android.view.View view) {
        // Moves the system clock two seconds before the click, so the one-second tap filter lets
        // it through. Idling afterwards runs the click's posted work.
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(2));
        view.performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    @Test
    public void j72_placeALotteryBetFullScreen() {
        Account me = signIn("0911000072", 1000);
        com.live.fox.ui.usdthome.cp.LotteryBetActivity bet = openFast3();
        assertEquals("Fast 3", text(bet, R.id.tv_cp_name));
        pickFirstPlayAndBet(bet);
        assertTrue(bet.getBetWindow().isShowing());
        tap(bet.getBetWindow().getContentView().findViewById(R.id.bt_pop_tz));
        // Waits for both the bet request and the bet window closing, so the toast and server
        // checks below see the finished bet.
        waitFor("the bet", () -> !server.requests("/lottery-client/lottery/lotteryBet").isEmpty() && !bet.getBetWindow().isShowing());
        assertEquals("Bet placed", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        synchronized (server.state()) {
            LotteryState.Bet placed = server.state().lottery.bets.get(0);
            assertEquals("1", placed.expect);
            assertEquals("zh-big", placed.num);
            // The balance went from 1000 to 995, a charge of 5 for the first play at the default
            // multiplier.
            assertEquals(995.0, me.goldCoin, 0.001);
        }
    }

    @Test
    public void betScreenRefusesAnEmptyPickAndAShortBalance() {
        // A balance of 2 is below the 5 the first play costs. The bet bar with nothing picked is
        // refused first, with its own toast.
        signIn("0911000172", 2);
        com.live.fox.ui.usdthome.cp.LotteryBetActivity bet = openFast3();
        tap(bet.findViewById(R.id.ll_cp_touzhu));
        assertEquals("No bets picked yet", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        pickFirstPlayAndBet(bet);
        tap(bet.getBetWindow().getContentView().findViewById(R.id.bt_pop_tz));
        assertEquals("Not enough balance", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // Neither refusal sends a bet request.
        assertTrue(server.requests("/lottery-client/lottery/lotteryBet").isEmpty());
    }

    @Test
    public void betScreenCountsTheMultiplierInTheBalanceCheck() {
        // A balance of 8 covers the single 5 bet from the full-screen test. This bet is refused
        // only if the multiplier picked by the `tv_xx2` tap is counted in the check; if that tap
        // doubles the stake, 10 exceeds 8.
        signIn("0911000272", 8);
        com.live.fox.ui.usdthome.cp.LotteryBetActivity bet = openFast3();
        try {
            tap(bet.findViewById(R.id.tv_xx2));
            pickFirstPlayAndBet(bet);
            tap(bet.getBetWindow().getContentView().findViewById(R.id.bt_pop_tz));
            assertEquals("Not enough balance", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
            assertTrue(server.requests("/lottery-client/lottery/lotteryBet").isEmpty());
        } finally {
            // The multiplier choice is a static field. It is reset here even when an assertion
            // fails, so later tests do not inherit it.
            com.live.fox.common.CommonApp.selectedMultiplierIndex = 0;
        }
    }

    /** The draw-results dialog of a live room (KjDialogFragment), shown over a bare screen. */
    private androidx.appcompat.app.AppCompatActivity roomWithKjDialog() {
        // A bare AppCompatActivity is enough to host the dialog, so no live room has to be built.
        androidx.appcompat.app.AppCompatActivity room = start(androidx.appcompat.app.AppCompatActivity.class);
        new com.live.fox.ui.dialog.KjDialogFragment().show(room.getSupportFragmentManager(), "kj");
        // `show` commits the fragment transaction asynchronously; idling runs it so the dialog's
        // view exists when the caller looks it up.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        return room;
    }

    /**
     * Searches only the host's own fragment manager, so this helper cannot find dialogs opened
     * from a child manager. Those are looked up by tag on that child manager instead, as in
     * `confirmBets`.
     */
    private static <F extends androidx.fragment.app.Fragment> F shown(androidx.appcompat.app.AppCompatActivity host, Class<F> type) {
        for (androidx.fragment.app.Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    /**
     * Lays the list out on a 1000×2000 box before returning row `index`; a row beyond what fits
     * there is null.
     */
    private static android.view.View row(RecyclerView list, int index) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list.getChildAt(index);
    }

    @Test
    public void j75_seeDrawResultsAndHistory() {
        signIn("0911000075", 0);
        synchronized (server.state()) {
            LotteryState lottery = server.state().lottery;
            LotteryState.Game ssc = lottery.games.get("txssc");
            // The "txssc" issue starts 150 s ago, and two draws are queued. The test waits for
            // issue "2" with first number 9, so the second draw, 9 8 7 6 5, is the one shown as
            // latest.
            lottery.issue(ssc, System.currentTimeMillis() - 150_000L);
            lottery.nextResults.put("txssc", new java.util.ArrayList<>(List.of(Arrays.asList(1, 2, 3, 4, 5), Arrays.asList(9, 8, 7, 6, 5))));
        }
        androidx.appcompat.app.AppCompatActivity room = roomWithKjDialog();
        shown(room, com.live.fox.ui.dialog.KjDialogFragment.class).getView().findViewById(R.id.ll_lisi).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        com.live.fox.ui.dialog.LotteryResultDialog results = shown(room, com.live.fox.ui.dialog.LotteryResultDialog.class);
        waitFor("the latest draws", () -> "2".equals(results.sscIssueText.getText().toString()));
        assertEquals("Fast 5D", results.sscNameText.getText().toString());
        assertEquals("9", results.sscNum1.getText().toString());
        results.getView().findViewById(R.id.reFast5d).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        com.live.fox.ui.dialog.LotteryHistoryDialog history = shown(room, com.live.fox.ui.dialog.LotteryHistoryDialog.class);
        waitFor("the draw history", () -> history.adapter.getData().size() == 2);
        // History holds both draws, newest first: index 1 is issue "1".
        assertEquals("1", history.adapter.getData().get(1).getExpect());
    }

    @Test
    public void j76_seeMyBetHistoryInTheRoom() {
        Account me = signIn("0911000076", 1000);
        // A "zh-odd" bet of 30 on the draw 2, 2, 2, which the detail dialog is expected to show as
        // "Not won", with the numbers separated by spaces.
        betOnClosedIssue(me, "jsks", "zh-odd", 30, Arrays.asList(2, 2, 2));
        androidx.appcompat.app.AppCompatActivity room = roomWithKjDialog();
        shown(room, com.live.fox.ui.dialog.KjDialogFragment.class).getView().findViewById(R.id.ll_mykj).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        lottery.dialog.BetHistoryDialogFragment bets = shown(room, lottery.dialog.BetHistoryDialogFragment.class);
        waitFor("my bets", () -> bets.adapter.getData().size() == 1);
        // Tapping the only history row opens the BetDetailDialog on the same host.
        row(bets.recyclerView, 0).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        android.view.View detail = shown(room, com.live.fox.ui.dialog.BetDetailDialog.class).getView();
        assertEquals("Fast 3", ((TextView) detail.findViewById(R.id.tv_bet_detail_title)).getText().toString());
        assertEquals("Not won", ((TextView) detail.findViewById(R.id.tv_bet_detail_status)).getText().toString());
        assertEquals("2 2 2", ((TextView) detail.findViewById(R.id.tv_bet_detail_result)).getText().toString());
    }

    @Test
    public void j80_readThaiBetRecordsAndTheirDetails() {
        Account me = signIn("0911000080", 500);
        synchronized (server.state()) {
            // The Thai issue starts 400 s ago with prize "123447" queued, and the bet on "47" is
            // placed straight into the server's list.
            server.state().thai.issue("tgcp_official", System.currentTimeMillis() - 400_000L);
            server.state().thai.nextPrizes.add("123447");
            server.ThaiLotteryState.Bet bet = new server.ThaiLotteryState.Bet();
            bet.id = server.state().thai.nextBetId++;
            bet.uid = me.uid;
            bet.lotteryType = "tgcp_official";
            bet.expect = 1;
            bet.betNumber = "47";
            bet.betAmount = 20;
            bet.method = "HE-SXYZ";
            bet.playType = "TJ";
            bet.notes = 1;
            bet.lines = 90;
            bet.createTime = System.currentTimeMillis();
            bet.trn = "TH-test-1";
            server.state().thai.bets.add(bet);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), live.kotlin.code.ui.thai_lottery.ThaiBetRecordActivity.class)
                .putExtra("lottery type", "tgcp_official");
        live.kotlin.code.ui.thai_lottery.ThaiBetRecordActivity records = start(live.kotlin.code.ui.thai_lottery.ThaiBetRecordActivity.class, intent);
        // The adapter may hold other item kinds, so the wait also requires its single item to be a
        // BetRecordData row.
        waitFor("my Thai bets", () -> records.getAdapter().getItems().size() == 1
                && records.getAdapter().getItems().get(0) instanceof live.kotlin.code.entity.ThaiLotteryBetRecord.BetRecordData);
        RecyclerView list = records.findViewById(R.id.thai_bet_record_list);
        android.view.View first = row(list, 0);
        assertEquals("47", ((TextView) first.findViewById(R.id.thai_record_number)).getText().toString());
        first.performClick();
        live.kotlin.code.ui.thai_lottery.ThaiBetDetailsActivity details =
                next(records, live.kotlin.code.ui.thai_lottery.ThaiBetDetailsActivity.class);
        // In the details list, entry 1 is the issue and entry 2 the amount, printed as a double
        // ("20.0").
        assertEquals("1", details.getDetails().get(1).getDetail());
        assertEquals("20.0", details.getDetails().get(2).getDetail());
        // Row 8 of the details list shows the draw: the full first prize and its last two digits.
        android.view.View drawn = row(details.findViewById(R.id.item_details_list), 8);
        assertEquals("123447", ((TextView) drawn.findViewById(R.id.thai_full_first_prize_number)).getText().toString());
        assertEquals("47", ((TextView) drawn.findViewById(R.id.thai_full_extras_two_number)).getText().toString());
    }

    /** The game `gameId` of the game centre's list, once loaded. */
    private static live.kotlin.code.entity.GameModel.GameCenterDetail centreGame(live.kotlin.code.ui.homegame.GameCentreFragment centre, String gameId) {
        // Each adapter item is cast to GameDetailList, so every item must be of that kind. Groups
        // whose list is still null are skipped, and null is returned until the game is present.
        for (live.kotlin.code.entity.GameModel group : centre.getGameListAdapter().getItems()) {
            List<live.kotlin.code.entity.GameModel.GameCenterDetail> games = ((live.kotlin.code.entity.GameModel.GameDetailList) group).getList();
            if (games == null) continue;
            for (live.kotlin.code.entity.GameModel.GameCenterDetail game : games) {
                if (gameId.equals(game.getGameId())) return game;
            }
        }
        return null;
    }

    @Test
    public void j79_betOnTheThaiLottery() {
        Account me = signIn("0911000079", 500);
        synchronized (server.state()) {
            // Limits "123" and "456" under HS-SXYZ feed the special-numbers page, which the test
            // waits to show two hot numbers.
            server.state().thai.limitNumbers.put("tgcp_official", new java.util.HashMap<>(java.util.Map.of("HS-SXYZ", Arrays.asList("123", "456"))));
            // Adds the Thai lottery "tgcp_official" as game 301 to menu "1", in a group with
            // category "3".
            server.GameState.Group lottery = new server.GameState.Group("6", "Lottery", "3", "1");
            lottery.games.add(new server.GameState.Game(301, "tgcp_official", "Thai lottery", 3, "", ""));
            server.state().games.groupsByMenu.get("1").add(lottery);
        }
        com.live.fox.ui.game.AllGameActivity all = start(com.live.fox.ui.game.AllGameActivity.class);
        live.kotlin.code.ui.homegame.GameCentreFragment centre = (live.kotlin.code.ui.homegame.GameCentreFragment)
                all.getSupportFragmentManager().findFragmentByTag("left_tag");
        waitFor("the games", () -> centreGame(centre, "tgcp_official") != null);
        // Opening a Thai game passes null as the second argument, unlike Fast 3, and the Thai
        // screen opens.
        centre.getGameListAdapter().getItemClickListener().invoke(centreGame(centre, "tgcp_official"), null);
        live.kotlin.code.ui.thai_lottery.ThaiLotteryActivity thai = next(all, live.kotlin.code.ui.thai_lottery.ThaiLotteryActivity.class);
        live.kotlin.code.ui.thai_lottery.LimitOddsFragment special = (live.kotlin.code.ui.thai_lottery.LimitOddsFragment) thai.fragments.get(2);
        waitFor("the issue and the special numbers", () -> thai.getIssueNumber() == 1 && special.getHotNumbers().size() == 2);
        ((android.widget.EditText) thai.fragments.get(0).getView().findViewById(R.id.after_one_box)).setText("7");
        laterOn();
        // Left-menu row 1 switches to the three-digit page, where "789" becomes an HS-SXYZ bet.
        row(thai.findViewById(R.id.thai_lottery_left_menu), 1).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        ((android.widget.EditText) thai.fragments.get(1).getView().findViewById(R.id.after_three_box)).setText("789");
        laterOn();
        row(thai.findViewById(R.id.thai_lottery_left_menu), 2).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        // On the special page, row 1 holds the hot-number list; its first number, "123", is
        // picked.
        RecyclerView numbers = row(special.getView().findViewById(R.id.limit_odds_list), 1).findViewById(R.id.item_thai_hot_number_list);
        row(numbers, 0).performClick();
        tap(thai.findViewById(R.id.thai_lottery_bet));
        live.kotlin.code.ui.thai_lottery.BetNumberDialog confirm = thai.getBetNumberDialog();
        assertTrue(confirm.isAdded());
        ((android.widget.EditText) confirm.getView().findViewById(R.id.thai_bet_amount)).setText("20");
        tap(confirm.getView().findViewById(R.id.thai_bet_confirm));
        waitFor("the bet", () -> !confirm.isAdded());
        synchronized (server.state()) {
            List<server.ThaiLotteryState.Bet> bets = server.state().thai.bets;
            assertEquals("7 HY", bets.get(0).betNumber + " " + bets.get(0).method);
            assertEquals("789 HS-SXYZ", bets.get(1).betNumber + " " + bets.get(1).method);
            server.ThaiLotteryState.Bet placed = bets.get(2);
            assertEquals("123", placed.betNumber);
            assertEquals("HS-SXYZ", placed.method);
            assertEquals(1, placed.expect);
            // Three bets at 20 each: 500 − 60 = 440.
            assertEquals(440.0, me.goldCoin, 0.001);
        }
        tap(thai.findViewById(R.id.thai_lottery_menu));
        // Menu row 3 opens the how-to-play page, titled with the game's name.
        row(find(thai.getSupportFragmentManager(), live.kotlin.code.ui.thai_lottery.ThaiMenuFragment.class)
                .getView().findViewById(R.id.thai_full_menu_list), 3).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        android.view.View rules = find(thai.getSupportFragmentManager(), live.kotlin.code.ui.thai_lottery.HowToPlayFragment.class).getView();
        assertEquals("Thai lottery", ((TextView) rules.findViewById(R.id.how_to_play_title)).getText().toString());
        // the rules closed and the menu open again, the screen turned: built again with the menu
        find(thai.getSupportFragmentManager(), live.kotlin.code.ui.thai_lottery.HowToPlayFragment.class).dismiss();
        tap(thai.findViewById(R.id.thai_lottery_menu));
        assertNotNull(find(turn(thai).getSupportFragmentManager(), live.kotlin.code.ui.thai_lottery.ThaiMenuFragment.class));
    }

    /**
     * A live room entered as PlayLiveActivity.start opens it, its lotteries (cpList) among the
     * anchor's data as the live list gives it, after a splash that switched the room lottery and its
     * entry on (isCpStart, isCpButton). The room loads their issues itself (LotteryIssueCallback).
     */
    private com.live.fox.ui.live.PlayLiveActivity enterRoomWithLottery(long liveId, String... lotteries) {
        List<Object> cpList = new java.util.ArrayList<>();
        synchronized (server.state()) {
            // Each lottery is listed by code and by the game's `nickName` from the server, read
            // under the lock.
            for (String name : lotteries) cpList.add(State.map("cpName", name, "chinese", server.state().lottery.games.get(name).nickName));
        }
        // The anchor's id and uid are `liveId + 1`, and the stream URL points at the test server.
        java.util.Map<String, Object> anchor = State.map("anchorId", liveId + 1, "uid", liveId + 1, "liveId", liveId, "cpList", cpList,
                "nickname", "anchor", "type", 0, "price", 0, "pullStreamUrl", server.baseUrl() + "/live-client/live/stream?liveId=" + liveId);
        afterSplash();
        // Both expects are reset to "", so the wait below passes only once this room has loaded
        // its own issues.
        com.live.fox.common.DialogRegistry.primaryExpect = "";
        com.live.fox.common.DialogRegistry.secondaryExpect = "";
        // Going through JSON lets the map fill an Anchor by field name, as the app would from a
        // live-list reply.
        com.google.gson.Gson gson = new com.google.gson.Gson();
        com.live.fox.ui.live.PlayLiveActivity.start(RuntimeEnvironment.getApplication(),
                gson.fromJson(gson.toJson(anchor), com.live.fox.data.entity.Anchor.class));
        // `PlayLiveActivity.start` starts from the application context, so the intent is taken
        // from the application's shadow and then launched with Robolectric.
        Intent intent = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        com.live.fox.ui.live.PlayLiveActivity room = start(com.live.fox.ui.live.PlayLiveActivity.class, intent);
        // "yn_hncp" and "tgcp_live" report into `primaryExpect`, and every other lottery into
        // `secondaryExpect`. Each listed lottery must have reached issue "1".
        waitFor("the room's issues", () -> Arrays.stream(lotteries).allMatch(name -> "1".equals(
                "yn_hncp".equals(name) || "tgcp_live".equals(name) ? com.live.fox.common.DialogRegistry.primaryExpect
                        : com.live.fox.common.DialogRegistry.secondaryExpect)));
        // One issue request for each listed lottery; a repeat or missed load fails here.
        assertEquals(lotteries.length, server.requests("/lottery-client/lottery/getissue/newList").size());
        assertEquals(android.view.View.VISIBLE, room.getRoomFragment().lotteryBar.getVisibility());
        return room;
    }

    /** The bet dialog of the room's lottery `index`, opened by a tap on its countdown (the room's lottery entry). */
    private <F extends androidx.fragment.app.Fragment> F openLottery(com.live.fox.ui.live.PlayLiveActivity room, int index, Class<F> type) {
        com.live.fox.common.DialogRegistry registry = room.getRoomFragment();
        (index == 0 ? registry.countdownText1 : registry.countdownText2).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        return shown(room, type);
    }

    /**
     * The se-die dialog of a room running tgcp_live and se-die, opened six seconds into the issue
     * (its first five seconds are closed to bets).
     */
    private com.live.fox.ui.dialog.lottery.SeDieGameDialogFragment openSeDie(com.live.fox.ui.live.PlayLiveActivity room) {
        // The clock moves six seconds so the bet window, closed for the issue's first five
        // seconds, is open when the dialog loads.
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(6));
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        com.live.fox.ui.dialog.lottery.SeDieGameDialogFragment seDie = openLottery(room, 1, com.live.fox.ui.dialog.lottery.SeDieGameDialogFragment.class);
        // The se-die dialog is ready once its 16 plays are built.
        waitFor("the plays", () -> seDie.checkViews.size() == 16);
        return seDie;
    }

    /** Bet on the se-die dialog: the confirmation it opens. */
    private com.live.fox.ui.dialog.lottery.ConfirmBetListDialogFragment betOn(com.live.fox.ui.live.PlayLiveActivity room,
                                                                              com.live.fox.ui.dialog.lottery.SeDieGameDialogFragment seDie) {
        seDie.getView().findViewById(R.id.rtvBet).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        return shown(room, com.live.fox.ui.dialog.lottery.ConfirmBetListDialogFragment.class);
    }

    /** Confirms the bet list `host` opened (its ConfirmBetListDialogFragment): the bets go out and it closes. */
    private void confirmBets(androidx.fragment.app.Fragment host) {
        // The confirmation is a child of `host` under the tag "ConfirmBetListDialogFragment", so
        // `shown` on the activity would not find it.
        com.live.fox.ui.dialog.lottery.ConfirmBetListDialogFragment confirm = (com.live.fox.ui.dialog.lottery.ConfirmBetListDialogFragment)
                host.getChildFragmentManager().findFragmentByTag("ConfirmBetListDialogFragment");
        confirm.getView().findViewById(R.id.tvConfirmBetOk).performClick();
        waitFor("the bet", () -> !confirm.isAdded());
    }

    /**
     * These dialogs show toasts with a custom view, so the text is read from its `t_text` view
     * instead of through `getTextOfLatestToast`.
     */
    private static String dialogToast() {
        return ((TextView) org.robolectric.shadows.ShadowToast.getLatestToast().getView().findViewById(R.id.t_text)).getText().toString();
    }

    @Test
    public void j74_betInALiveRoom() {
        Account me = signIn("0911000074", 1000);
        com.live.fox.ui.live.PlayLiveActivity room = enterRoomWithLottery(74001L, "tgcp_live", "sd");
        com.live.fox.ui.dialog.lottery.SeDieGameDialogFragment seDie = openSeDie(room);
        // Play 5 of se-die is "Big" at odds 1.96.
        assertEquals("Big 1.96", ((TextView) seDie.checkViews.get(5).findViewById(R.id.tvWin)).getText().toString());
        seDie.checkViews.get(5).performClick();
        com.live.fox.ui.dialog.lottery.ConfirmBetListDialogFragment confirm = betOn(room, seDie);
        assertEquals(1, confirm.adapter.getData().size());
        confirm.getView().findViewById(R.id.tvConfirmBetOk).performClick();
        waitFor("the bet", () -> !confirm.isAdded());
        synchronized (server.state()) {
            LotteryState.Bet placed = server.state().lottery.bets.get(0);
            assertEquals("sd", placed.lotteryName);
            assertEquals("Big", placed.num);
            assertEquals("1", placed.expect);
            assertEquals("74001", placed.liveId);
            // The bet records the room's liveId as text, and the balance dropped by 5: 1000 → 995.
            assertEquals(995.0, me.goldCoin, 0.001);
        }
    }

    @Test
    public void roomBetRefusesAnEmptyPickAndAShortBalance() {
        // A balance of 3 cannot cover the stake of 5 that the se-die bet costs in the test above.
        signIn("0911000174", 3);
        com.live.fox.ui.live.PlayLiveActivity room = enterRoomWithLottery(74002L, "tgcp_live", "sd");
        com.live.fox.ui.dialog.lottery.SeDieGameDialogFragment seDie = openSeDie(room);
        seDie.getView().findViewById(R.id.rtvBet).performClick();
        // Betting with nothing picked is refused in the dialog before any confirmation opens.
        assertEquals(room.getString(R.string.bet_item_less), dialogToast());
        seDie.checkViews.get(5).performClick();
        com.live.fox.ui.dialog.lottery.ConfirmBetListDialogFragment confirm = betOn(room, seDie);
        confirm.getView().findViewById(R.id.tvConfirmBetOk).performClick();
        // The shortage is refused at confirmation, and no bet request goes out.
        assertEquals(room.getString(R.string.lessGoldCoin), dialogToast());
        assertTrue(server.requests("/lottery-client/lottery/lotteryBet").isEmpty());
    }

    /** Picks the first play of the room's minute game and opens the cart with it. */
    private com.live.fox.ui.dialog.lottery.FCartDialogFragment cartOfFirstMinutePlay(com.live.fox.ui.live.PlayLiveActivity room) {
        // Six seconds in, the minute game's bets are open. Row 0 is picked and the bet button
        // opens the cart as a child fragment.
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(6));
        com.live.fox.ui.dialog.lottery.MinuteGameDialogFragment game = openLottery(room, 1, com.live.fox.ui.dialog.lottery.MinuteGameDialogFragment.class);
        waitFor("the plays", () -> !game.adapter.getData().isEmpty());
        row(game.getView().findViewById(R.id.rvMinutePlays), 0).performClick();
        game.getView().findViewById(R.id.tvMinuteBet).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        return (com.live.fox.ui.dialog.lottery.FCartDialogFragment) game.getChildFragmentManager().findFragmentByTag("FCartDialogFragment");
    }

    /** Taps the cart's first row, which opens the stake dialog. */
    private static com.live.fox.ui.dialog.BetInputDialog changeStake(com.live.fox.ui.dialog.lottery.FCartDialogFragment cart) {
        // The stake dialog opens from the row's `rrl` view and lives in the cart's child fragment
        // manager.
        row(cart.getView().findViewById(R.id.rvCart), 0).findViewById(R.id.rrl).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        return (com.live.fox.ui.dialog.BetInputDialog) cart.getChildFragmentManager().findFragmentByTag("change bet dialog");
    }

    @Test
    public void roomCartChangesAStakeBeforeTheBet() {
        Account me = signIn("0911000274", 1000);
        com.live.fox.ui.live.PlayLiveActivity room = enterRoomWithLottery(74003L, "tgcp_live", "jsks");
        com.live.fox.ui.dialog.lottery.FCartDialogFragment cart = cartOfFirstMinutePlay(room);
        com.live.fox.ui.dialog.BetInputDialog stake = changeStake(cart);
        stake.inputEdit.setText("20");
        stake.getView().findViewById(R.id.rtvInputOk).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        // The cart total follows the changed stake: 20.
        assertEquals(room.getString(R.string.bet_total_amount, "20"), cart.totalText.getText().toString());
        cart.getView().findViewById(R.id.tvCartBet).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        confirmBets(cart);
        synchronized (server.state()) {
            LotteryState.Bet placed = server.state().lottery.bets.get(0);
            assertEquals("jsks", placed.lotteryName);
            assertEquals("Big", placed.num);
            assertEquals(20, placed.money);
            // One bet of 20: 1000 → 980.
            assertEquals(980.0, me.goldCoin, 0.001);
        }
    }

    @Test
    public void roomCartRefusesAStakeTooLongForAnInt() {
        signIn("0911000974", 1000);
        com.live.fox.ui.live.PlayLiveActivity room = enterRoomWithLottery(74009L, "tgcp_live", "jsks");
        com.live.fox.ui.dialog.BetInputDialog stake = changeStake(cartOfFirstMinutePlay(room));
        // Eleven digits exceed `Integer.MAX_VALUE` (2147483647, ten digits). The dialog answers
        // with the bet-range toast and stays open.
        stake.inputEdit.setText("99999999999");
        stake.getView().findViewById(R.id.rtvInputOk).performClick();
        assertEquals(room.getString(R.string.betRange), dialogToast());
        assertTrue(stake.isAdded());
    }

    @Test
    public void roomHanoiBetsPickedNumbers() {
        Account me = signIn("0911000374", 1000);
        // With only "yn_hncp" in the room, it takes the first lottery slot, index 0.
        com.live.fox.ui.live.PlayLiveActivity room = enterRoomWithLottery(74004L, "yn_hncp");
        com.live.fox.ui.dialog.lottery.HNDialogFragment hn = openLottery(room, 0, com.live.fox.ui.dialog.lottery.HNDialogFragment.class);
        waitFor("the plays", () -> hn.betTabs.size() == 2);
        ((android.widget.RadioGroup) hn.getView().findViewById(R.id.rgHnPlay)).check(R.id.rbHnPlay2);
        row(hn.getView().findViewById(R.id.rvHnNums), 47).findViewById(R.id.tvHnItem).performClick();
        hn.confirmButton.performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        confirmBets(hn);
        synchronized (server.state()) {
            LotteryState.Bet placed = server.state().lottery.bets.get(0);
            assertEquals("yn_hncp", placed.lotteryName);
            assertEquals("Lo", server.state().lottery.games.get("yn_hncp").plays.stream().filter(p -> p.id == placed.playId).findFirst().get().playName);
            assertEquals("47", placed.num);
            // One number at the default stake: 1000 → 995.
            assertEquals(995.0, me.goldCoin, 0.001);
        }
    }

    /** Two faces picked on the fish-shrimp-crab dialog go out as one line of their group, at one stake. */
    @Test
    public void roomFishShrimpCrabBetsTwoFacesAsOneLine() {
        Account me = signIn("0911000474", 1000);
        com.live.fox.ui.live.PlayLiveActivity room = enterRoomWithLottery(74005L, "yuxx");
        com.live.fox.ui.dialog.lottery.FishShrimpCrabDialogFragment fish =
                openLottery(room, 0, com.live.fox.ui.dialog.lottery.FishShrimpCrabDialogFragment.class);
        waitFor("the faces", () -> fish.minuteAdapter.getData().size() == 6);
        // Rows 1 and 3 are the two faces picked. The cart holds them as one row, and the server
        // stores them as the single number "Crab,Fish".
        row(fish.getView().findViewById(R.id.rvFishItems), 1).performClick();
        row(fish.getView().findViewById(R.id.rvFishItems), 3).performClick();
        fish.getView().findViewById(R.id.tvFishBet).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        com.live.fox.ui.dialog.lottery.FCartDialogFragment cart = (com.live.fox.ui.dialog.lottery.FCartDialogFragment)
                fish.getChildFragmentManager().findFragmentByTag("FCartDialogFragment");
        assertEquals(1, cart.cartAdapter.getData().size());
        cart.getView().findViewById(R.id.tvCartBet).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        confirmBets(cart);
        synchronized (server.state()) {
            LotteryState.Bet placed = server.state().lottery.bets.get(0);
            assertEquals("yuxx", placed.lotteryName);
            assertEquals("Crab,Fish", placed.num);
            assertEquals(995.0, me.goldCoin, 0.001);
        }
    }

    @Test
    public void j81_betOnTheThaiLotteryInALiveRoom() {
        Account me = signIn("0911000081", 1000);
        com.live.fox.ui.live.PlayLiveActivity room = enterRoomWithLottery(81001L, "tgcp_live");
        live.kotlin.code.ui.thai_lottery.live_room.ThaiLiveRoomDialog thai =
                openLottery(room, 0, live.kotlin.code.ui.thai_lottery.live_room.ThaiLiveRoomDialog.class);
        // The dialog is ready once all 12 odds have loaded; row 3 of the first page is the "big"
        // bet.
        waitFor("the odds", () -> thai.getOddsList().size() == 12);
        android.view.View big = row(thai.getFragments().get(0).getView().findViewById(R.id.recycler_view_list), 3);
        assertEquals(room.getString(R.string.big), ((TextView) big.findViewById(R.id.thai_lottery_odds_name)).getText().toString());
        big.performClick();
        android.view.View twoDigits = thai.getFragments().get(3).getView();
        ((TextView) twoDigits.findViewById(R.id.thai_lottery_room_random_edit)).setText("47");
        twoDigits.findViewById(R.id.thai_lottery_room_random_confirm).performClick();
        thai.getView().findViewById(R.id.thai_room_bet).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        com.live.fox.ui.dialog.lottery.ConfirmBetListDialogFragment confirm = (com.live.fox.ui.dialog.lottery.ConfirmBetListDialogFragment)
                thai.getChildFragmentManager().findFragmentByTag("ConfirmBetListDialogFragment");
        // Two picks give two confirmation rows and then two bets. The balance drops by 10 in all:
        // 1000 → 990.
        assertEquals(2, confirm.adapter.getData().size());
        confirm.getView().findViewById(R.id.tvConfirmBetOk).performClick();
        waitFor("the bet", () -> !confirm.isAdded());
        synchronized (server.state()) {
            List<LotteryState.Bet> bets = server.state().lottery.bets;
            assertEquals(2, bets.size());
            assertEquals("HY-DA", bets.get(0).lotteryType);
            // The first bet's number is compared with a fixed Unicode string, which is the text
            // the server stored for that pick.
            assertEquals("\u0e43\u0e2b\u0e0d\u0e48", bets.get(0).num);
            assertEquals("47", bets.get(1).num);
            assertEquals("tgcp_live", bets.get(1).lotteryName);
            assertEquals(990.0, me.goldCoin, 0.001);
        }
    }
}
