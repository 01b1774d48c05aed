/*
 * Robolectric tests of the money screens: recharge, card binding, withdrawal, anchor-income
 * exchange, withdrawal and transaction records, and game wallets, each run against a test server.
 * Each test signs an account in, seeds server state under the state's lock and opens a screen,
 * either directly or through the profile menu. It then taps and types its way through the screen
 * and checks both the views and the server's orders, cards, withdrawals, ledger and balances.
 * addCard and withdraw prepare shared steps, and walletRow and mainBalance read the wallet list.
 */
package com.live.fox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.live.fox.gpay.GpayActivity;
import com.live.fox.manager.UserManager;
import com.live.fox.ui.dialog.ActionSheetDialog;
import com.live.fox.ui.dialog.BankCardDialog;
import com.live.fox.ui.dialog.ConfirmDialog;
import com.live.fox.ui.dialog.RuleDialog;
import com.live.fox.ui.mine.activity.LiveProfitActivity;
import com.live.fox.ui.mine.activity.RechargeNewActivity;
import com.live.fox.ui.mine.activity.TransactionActivity;
import com.live.fox.ui.mine.activity.TransactionDetailActivity;
import com.live.fox.ui.mine.activity.moneyout.BindCardActivity;
import com.live.fox.ui.mine.activity.moneyout.ExChangeMoneyActivity;
import com.live.fox.ui.mine.activity.moneyout.MoneyOutActivity;
import com.live.fox.ui.mine.activity.moneyout.MoneyOutRecordActivity;
import com.live.fox.ui.mine.activity.moneyout.MoneyOutToCardActivity;
import com.live.fox.utils.FragmentContentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.moneyout.WithdrawFragment;
import live.kotlin.code.ui.homeprofile.ProfileFragment;
import live.kotlin.code.ui.wallet.WalletActivity;
import live.kotlin.code.ui.wallet.WalletTriPartyDialog;
import server.Account;
import server.AssetState;
import server.PayState;
import server.State;

@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest extends MoneyJobTest {

    /**
     * Registers a card for the account on the server, under the state's lock, with a fixed holder
     * name and the account's phone, and returns the stored card map; the first card added is the
     * one a card screen shows first.
     */
    private Map<String, Object> addCard(Account me, String bank, String cardNo) {
        synchronized (server.state()) {
            return server.state().pay.addCard(me.uid, bank, cardNo, "Tran Van A", me.phone);
        }
    }

    /** Me → Withdraw: the withdraw screen with its statement loaded. */
    private MoneyOutActivity withdraw() {
        // withdraw waits for the statement so that callers act on a screen whose withdrawable
        // amount has already loaded.
        ProfileFragment profile = openProfile("withdraw");
        tapRow(profile, "withdraw");
        MoneyOutActivity out = next(profile.requireActivity(), MoneyOutActivity.class);
        waitFor("statement", () -> out.statement != null);
        return out;
    }

    @Test
    public void j62_rechargeByChannelAndAmount() {
        signIn("0901000062", 0);
        ProfileFragment profile = openProfile("recharge");
        tapRow(profile, "recharge");
        RechargeNewActivity screen = next(profile.requireActivity(), RechargeNewActivity.class);
        waitFor("channels", () -> !screen.getChannels().isEmpty());
        // 20000 lies within the first channel's limits; the test below shows 500 and an empty
        // amount being refused.
        type(screen, R.id.et_money, "20000");
        tap(screen, R.id.tv_recharge);
        // The latest dialog is the confirmation; its second button places the order.
        ConfirmDialog confirm = (ConfirmDialog) ShadowDialog.getLatestDialog();
        tap(confirm.btn2Text);
        // The pay page opens as a VIEW intent whose link ends with the new order's id, as checked
        // against the server's first order.
        waitFor("pay page", () -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent pay = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, pay.getAction());
        synchronized (server.state()) {
            PayState.Order order = server.state().pay.orders.get(0);
            assertEquals("onlineOrder", order.kind);
            assertEquals("20000", order.params.get("trueRmb"));
            assertTrue(pay.getDataString().endsWith("orderId=" + order.orderId));
            assertEquals("an order is not paid by making it", 0.0,
                    server.state().accounts.values().iterator().next().goldCoin, 0.0);
        }
        // Channel row 2 is the USDT one here, since it brings up a USDT address; row 3 below
        // brings up the bank account.
        clickRow(screen.findViewById(R.id.rv_channel), 2);
        waitFor("USDT address", () -> !text(screen, R.id.tv_usdt_address).isEmpty());
        type(screen, R.id.et_usdt_amount, "40");
        tap(screen, R.id.tv_usdt_submit);
        // The same submit dialog serves the bank order too, so its ok button is tapped again
        // below; its content becoming the tfCustom string while it is still added marks a
        // submission as done.
        com.live.fox.ui.dialog.MessageDialogFragment dialog = screen.getSubmitDialog();
        tap(dialog.requireView().findViewById(R.id.tv_ok));
        waitFor("submitted", () -> screen.getString(R.string.tfCustom).equals(dialog.content) && dialog.isAdded());
        synchronized (server.state()) {
            assertEquals("usdtOrder", server.state().pay.orders.get(1).kind);
            assertEquals("40", server.state().pay.orders.get(1).params.get("rechargeMoneyUsdt"));
        }
        tap(dialog.requireView().findViewById(R.id.tv_cancel));
        clickRow(screen.findViewById(R.id.rv_channel), 3);
        // The receiving bank account comes from the server, and the number is awaited before the
        // form is filled.
        waitFor("bank account", () -> "0123456789".equals(text(screen, R.id.tv_receive_card_no)));
        type(screen, R.id.et_back_money, "100000");
        type(screen, R.id.et_transfer_name, "Tran Van A");
        tap(screen, R.id.tv_bank_submit);
        tap(dialog.requireView().findViewById(R.id.tv_ok));
        waitFor("bank order", () -> screen.getString(R.string.tfCustom).equals(dialog.content) && dialog.isAdded());
        synchronized (server.state()) {
            PayState.Order order = server.state().pay.orders.get(2);
            assertEquals("bankOrder", order.kind);
            assertEquals("100000", order.params.get("rechargeMoney"));
            assertEquals("Tran Van A", order.params.get("name"));
        }
    }

    @Test
    public void rechargeRefusesAnAmountOutsideTheChannelLimits() {
        signIn("0901000162", 0);
        RechargeNewActivity screen = start(RechargeNewActivity.class);
        waitFor("channels", () -> !screen.getChannels().isEmpty());
        type(screen, R.id.et_money, "500");
        tap(screen, R.id.tv_recharge);
        tap(screen, R.id.et_money);
        type(screen, R.id.et_money, "");
        tap(screen, R.id.tv_recharge);
        assertTrue(server.requests("/order/pay/config/onlineOrder").isEmpty());
        synchronized (server.state()) {
            assertTrue(server.state().pay.orders.isEmpty());
        }
    }

    @Test
    public void j63_payThroughGooglePlayAnswersUnpaid() {
        signIn("0901000063", 0);
        GpayActivity screen = start(GpayActivity.class);
        // Two seconds of looper time give the billing client its chance to connect; it exists but
        // is not ready, so no order is made and no coins are credited.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertNotNull(screen.billingClient);
        assertFalse("the billing stand-in never connects", screen.billingClient.isReady());
        synchronized (server.state()) {
            assertTrue(server.state().pay.orders.isEmpty());
            assertEquals(0.0, server.state().accounts.values().iterator().next().goldCoin, 0.0);
        }
    }

    @Test
    public void j64_bindABankCard() {
        Account me = signIn("0901000064", 0);
        MoneyOutActivity money = withdraw();
        tap(money, R.id.withdraw_submit);
        MoneyOutToCardActivity out = next(money, MoneyOutToCardActivity.class);
        // With no card bound, the card row shows the money_out_no_card text, and tapping that row
        // opens the binding screen.
        waitFor("no card", () -> out.getString(R.string.money_out_no_card).equals(out.cardNameText.getText().toString()));
        tap(out, R.id.layout_money_out_card);
        BindCardActivity screen = next(out, BindCardActivity.class);
        // The phone field is filled from the signed-in account.
        assertEquals("0901000064", screen.phoneInput.getText().toString());
        tap(screen, R.id.tv_bank_name);
        waitFor("bank list", () -> ShadowDialog.getLatestDialog() instanceof ActionSheetDialog);
        ((ActionSheetDialog) ShadowDialog.getLatestDialog()).onItemClick(null, null, 1, 1);
        assertEquals("City Bank", screen.bankNameText.getText().toString());
        tap(screen, R.id.tv_get_code);
        // The server keeps the code it sent, keyed by phone; the test reads it under the lock to
        // fill the code field.
        waitFor("code sent", () -> { synchronized (server.state()) { return server.state().smsCodes.containsKey("0901000064"); } });
        // The code button stays disabled while its countdown runs.
        waitFor("the countdown running", () -> !screen.codeButton.isEnabled());
        // The number is typed with spaces, while the server stores only the digits, as the
        // assertion below shows.
        screen.cardNoInput.setText("6222 0000 1111 2222");
        screen.trueNameInput.setText("Tran Van A");
        synchronized (server.state()) {
            screen.codeInput.setText(server.state().smsCodes.get("0901000064"));
        }
        screen.agreementCheck.setChecked(true);
        tap(screen, R.id.tv_submit);
        waitFor("bound", screen::isFinishing);
        synchronized (server.state()) {
            Map<String, Object> card = server.state().pay.cards.get(me.uid).get(0);
            assertEquals("City Bank", card.get("bankName"));
            assertEquals("6222000011112222", card.get("cardNo"));
        }
        // Another card: the bound one is listed, and "add a new card" opens the bind screen again.
        tap(money, R.id.withdraw_submit);
        MoneyOutToCardActivity again = next(money, MoneyOutToCardActivity.class);
        waitFor("card", () -> again.card != null);
        tap(again, R.id.layout_money_out_card);
        BankCardDialog cards = shown(again, BankCardDialog.class);
        waitFor("cards listed", () -> cards.cardAdapter.getData().size() == 1);
        tap(cards.getView().findViewById(R.id.tv_tjcxk));
        next(again, BindCardActivity.class);
    }

    @Test
    public void bindingACardSaysWhatIsMissing() {
        signIn("0901000164", 0);
        BindCardActivity screen = start(BindCardActivity.class);
        // Checks run in order: the bank first, then the agreement, and only then the request to
        // the server; bankCode is set directly here, so the bank sheet is not needed.
        tap(screen, R.id.tv_submit);
        assertEquals(screen.getString(R.string.bind_card_bank_empty), toast());
        screen.bankCode = "LB";
        screen.cardNoInput.setText("6222000011112222");
        screen.trueNameInput.setText("Tran Van A");
        screen.codeInput.setText("000000");
        tap(screen, R.id.tv_submit);
        assertEquals(screen.getString(R.string.bind_card_agreement), toast());
        screen.agreementCheck.setChecked(true);
        tap(screen, R.id.tv_submit);
        // This time the request does reach the bind endpoint, and the server's refusal of the code
        // is shown as a toast while the screen stays open.
        waitFor("refused", () -> !server.requests("/center-client/sys/user/user/bank/bind").isEmpty()
                && "wrong verification code".equals(toast()));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void j65_chooseAnotherBankCard() {
        Account me = signIn("0901000065", 100);
        addCard(me, "Local Bank", "1111222233");
        addCard(me, "City Bank", "4444555566");
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), MoneyOutToCardActivity.class);
        // The card screen is opened straight away with pageType 1 and 100000 available, so the
        // withdraw screen is not needed.
        intent.putExtra("pageType", 1).putExtra("moneyCount", 100000.0);
        MoneyOutToCardActivity screen = start(MoneyOutToCardActivity.class, intent);
        waitFor("card", () -> screen.card != null);
        // The first card added is the one shown.
        assertEquals("Local Bank", screen.cardNameText.getText().toString());
        tap(screen, R.id.layout_money_out_card);
        BankCardDialog dialog = shown(screen, BankCardDialog.class);
        waitFor("cards listed", () -> dialog.cardAdapter.getData().size() == 2);
        clickRow(dialog.recyclerView, 1);
        waitFor("card switched", () -> "City Bank".equals(screen.cardNameText.getText().toString()));
        synchronized (server.state()) {
            // Once City Bank has been picked, it is first in the server's card list, which shows
            // the choice is stored on the server and not only on the screen.
            assertEquals("4444555566", server.state().pay.cards.get(me.uid).get(0).get("cardNo"));
        }
    }

    @Test
    public void j66_withdrawCoinsToABankCard() {
        Account me = signIn("0901000066", 300);
        addCard(me, "Local Bank", "1111222233");
        MoneyOutActivity out = start(MoneyOutActivity.class);
        waitFor("statement", () -> out.statement != null);
        // A 300-coin account shows 300000 withdrawable, 1000 per coin; withdrawing 100000 below
        // therefore leaves 200 coins.
        assertEquals(300000.0, out.withdrawMoney, 0.0);
        tap(out, R.id.withdraw_submit);
        MoneyOutToCardActivity screen = next(out, MoneyOutToCardActivity.class);
        waitFor("card", () -> screen.card != null);
        type(screen, R.id.et_money_out_amount, "100000");
        type(screen, R.id.et_money_out_password, "secret12");
        // secret12 is the password the server accepts; the next test shows any other password
        // being refused.
        tap(screen, R.id.tv_money_out_submit);
        waitFor("withdrawn", screen::isFinishing);
        synchronized (server.state()) {
            AssetState.Withdrawal w = server.state().assets.withdrawals.get(0);
            assertEquals(100000.0, w.cash, 0.0);
            assertEquals("1111222233", w.cardNo);
            assertEquals(200.0, me.goldCoin, 0.0);
        }
    }

    @Test
    public void withdrawingIsRefusedOnAWrongPasswordOrBeforeTheTurnover() {
        Account me = signIn("0901000166", 300);
        addCard(me, "Local Bank", "1111222233");
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), MoneyOutToCardActivity.class);
        intent.putExtra("pageType", 1).putExtra("moneyCount", 300000.0);
        MoneyOutToCardActivity screen = start(MoneyOutToCardActivity.class, intent);
        waitFor("card", () -> screen.card != null);
        // 400000 is more than the 300000 passed as moneyCount, so it is refused on the screen with
        // money_out_amount_wrong before any request.
        type(screen, R.id.et_money_out_amount, "400000");
        tap(screen, R.id.tv_money_out_submit);
        assertEquals(screen.getString(R.string.money_out_amount_wrong), toast());
        type(screen, R.id.et_money_out_amount, "100000");
        type(screen, R.id.et_money_out_password, "wrong");
        tap(screen, R.id.tv_money_out_submit);
        waitFor("refused", () -> "Wrong password".equals(toast()));
        synchronized (server.state()) {
            // A 100-coin recharge raises the balance to 400 and makes the server ask for 100 more
            // in bets before a withdrawal, as the toast below says.
            server.state().changeGold(me, State.ASSET_RECHARGE, 100);
        }
        type(screen, R.id.et_money_out_password, "secret12");
        tap(screen, R.id.tv_money_out_submit);
        waitFor("turnover", () -> "Bet 100 more before withdrawing".equals(toast()));
        synchronized (server.state()) {
            assertTrue(server.state().assets.withdrawals.isEmpty());
            // Neither refusal removed coins: 300 plus the 100 recharged.
            assertEquals(400.0, me.goldCoin, 0.0);
        }
    }

    @Test
    public void j67_exchangeAnchorIncomeIntoCoins() {
        Account me = signIn("0901000067", 10);
        synchronized (server.state()) {
            // The server account and the local user are separate, so both are set to 500 anchor
            // coins.
            me.anchorCoin = 500;
        }
        UserManager.getUser().setAnchorCoin(500);
        LiveProfitActivity profit = start(LiveProfitActivity.class);
        tap(profit, R.id.live_income_gold_swap);
        ExChangeMoneyActivity screen = next(profit, ExChangeMoneyActivity.class);
        // 600 is more than the 500 anchor coins, so the screen refuses it with biggerdui before
        // showing any dialog.
        type(screen, R.id.et_money, "600");
        tap(screen, R.id.btn_);
        assertEquals(screen.getString(R.string.biggerdui), toast());
        type(screen, R.id.et_money, "200");
        tap(screen, R.id.btn_);
        DialogFragment dialog = shown(screen, com.live.fox.ui.dialog.ExchangeMoneyDialog.class);
        tap(dialog.getView().findViewById(R.id.tv_exchange_sure));
        waitFor("exchanged", screen::isFinishing);
        // Exchanging 200 takes anchor coins from 500 to 300 on both sides and gold from 10 to 210,
        // one for one.
        assertEquals(300.0, UserManager.getUser().getAnchorCoin(), 0.0);
        synchronized (server.state()) {
            assertEquals(300.0, me.anchorCoin, 0.0);
            assertEquals(210.0, me.goldCoin, 0.0);
        }
    }

    @Test
    public void j68_anchorIncomeAndItsRules() {
        signIn("0901000068", 0);
        UserManager.getUser().setAnchorCoin(1500);
        LiveProfitActivity screen = start(LiveProfitActivity.class);
        // 1500 anchor coins are shown with a thousands separator.
        assertEquals("1,500", text(screen, R.id.live_income_all));
        tap(screen, R.id.live_income_swap_rule);
        waitFor("rule", () -> shown(screen, RuleDialog.class) != null);
        RuleDialog rule = shown(screen, RuleDialog.class);
        assertEquals("Anchor income can be withdrawn once a day.", rule.contentText.getText().toString());
        // The rule is fetched with type 2 for this screen.
        assertEquals("2", server.lastRequest("/config-client/config-client/base/withdrawRule").param("type"));
    }

    @Test
    public void j69_seeWithdrawalRecords() {
        Account me = signIn("0901000069", 0);
        synchronized (server.state()) {
            // One promotion withdrawal and eleven gold ones, with the 900 one added first; the
            // gold list pages by ten, newest first, so the 900 record arrives as the eleventh, on
            // page two.
            server.state().assets.addWithdrawal(me.uid, AssetState.PROMOTION, 600, "1111222233", 1);
            server.state().assets.addWithdrawal(me.uid, AssetState.GOLD, 900, "1111222233", 1);
            for (int i = 1; i <= 10; i++) server.state().assets.addWithdrawal(me.uid, AssetState.GOLD, i, "1111222233", 1);
        }
        MoneyOutActivity out = withdraw();
        tap(out, R.id.tv_money_out_recodre);
        FragmentContentActivity screen = next(out, FragmentContentActivity.class);
        WithdrawFragment records = find(screen.getSupportFragmentManager(), WithdrawFragment.class);
        waitFor("records", () -> records.adapter != null && records.adapter.getData().size() == 10);
        // Pulling up at the list's end brings the next page, the oldest record, once.
        layout(screen);
        // The list is laid out and scrolled to its last row so that the upward pull counts as
        // reaching the end and loads exactly one more page.
        laidOut(records.recyclerView).scrollToPosition(9);
        pull(records.refreshLayout, 900, 100);
        waitFor("next page", () -> records.adapter.getData().size() > 10);
        assertEquals(11, records.adapter.getData().size());
        assertEquals(900.0, ((com.live.fox.data.entity.Withdraw) records.adapter.getData().get(10)).getCash(), 0.0);
        // The share screen's records: the promotion withdrawals.
        MoneyOutRecordActivity shared = start(MoneyOutRecordActivity.class);
        // The share screen's first page lists only the promotion withdrawal, with its amount of
        // 600.
        WithdrawFragment promotions = (WithdrawFragment) shared.fragments[0];
        waitFor("promotion records", () -> promotions.adapter != null && promotions.adapter.getData().size() == 1);
        assertEquals(600.0, ((com.live.fox.data.entity.WithdrawForShare) promotions.adapter.getData().get(0)).getAmount(), 0.0);
    }

    @Test
    public void j70_readTransactionHistory() {
        Account me = signIn("0901000070", 0);
        synchronized (server.state()) {
            // A 500 recharge and a 200 bet make two ledger entries; the list shows the newest
            // first, so row 0 is the bet, with amount -200 and the transaction number of ledger
            // entry 1.
            server.state().changeGold(me, State.ASSET_RECHARGE, 500);
            server.state().spendGold(me, State.ASSET_BET, 200, "");
        }
        TransactionActivity screen = start(TransactionActivity.class);
        waitFor("records", () -> screen.adapter.getData().size() == 2);
        assertTrue(screen.incomeView.getText().toString().endsWith("500"));
        assertTrue(screen.spendView.getText().toString().endsWith("200"));
        clickRow(screen.recyclerView, 0);
        TransactionDetailActivity detail = next(screen, TransactionDetailActivity.class);
        assertEquals("-200", text(detail, R.id.tv_detail_amount));
        synchronized (server.state()) {
            assertEquals(server.state().ledger.get(1).trn, text(detail, R.id.tv_detail_trn));
        }
    }

    @Test
    public void j71_moveCoinsIntoAGameWallet() {
        Account me = signIn("0901000071", 500);
        imSignedIn();
        ProfileFragment profile = openProfile();
        // The profile row showing the 500 balance opens the wallet screen.
        tapRow(profile, "500");
        WalletActivity screen = next(profile.requireActivity(), WalletActivity.class);
        waitFor("wallets", () -> !screen.getTriPartyWallets().isEmpty());
        // The first nine rows and the fold switch.
        assertEquals(10, screen.getWalletAdapter().getItems().size());
        live.kotlin.code.entity.WalletModel.TriPartyWallet slots = screen.getTriPartyWallets().get(0);
        assertEquals("SLOTS", slots.getName());
        // The transfer button on the SLOTS row opens the coin dialog, and tv_up sends 120 from the
        // main balance into SLOTS.
        tap(walletRow(screen, screen.indexOfWallet("SLOTS")).findViewById(R.id.wallet_tri_party_transfer));
        DialogFragment dialog = shown(screen, com.live.fox.ui.dialog.GameCoinChangeDialog.class);
        ((EditText) dialog.getView().findViewById(R.id.et_)).setText("120");
        tap(dialog.getView().findViewById(R.id.tv_up));
        // 500 minus the 120 moved leaves 380 on the main row, and the loading dialog is cleared
        // once the balance has been pushed.
        waitFor("moved", () -> slots.getBalance() == 120.0);
        waitFor("main balance pushed", () -> "380".equals(mainBalance(screen)));
        assertEquals("the loading closes", null, screen.loadingDialog);
        synchronized (server.state()) {
            assertEquals(380.0, me.goldCoin, 0.0);
            assertEquals(120.0, server.state().games.walletsOf(me.uid).get("SLOTS"), 0.0);
        }
        // Row 0's recycling button brings SLOTS back to 0 and the main balance back to 500.
        tap(walletRow(screen, 0).findViewById(R.id.wallet_recycling));
        waitFor("recovered", () -> slots.getBalance() == 0.0 && "500".equals(mainBalance(screen)));
        synchronized (server.state()) {
            assertEquals(500.0, me.goldCoin, 0.0);
            assertEquals(0.0, server.state().games.walletsOf(me.uid).get("SLOTS"), 0.0);
            // Spending 450 leaves 50 coins, so the 200 transfer below is refused with
            // "Insufficient balance", and the loading dialog is cleared on that path too.
            server.state().spendGold(me, State.ASSET_BET, 450, "");
        }
        // A transfer that the server refuses says why.
        tap(walletRow(screen, screen.indexOfWallet("SLOTS")).findViewById(R.id.wallet_tri_party_transfer));
        DialogFragment again = shown(screen, com.live.fox.ui.dialog.GameCoinChangeDialog.class);
        ((EditText) again.getView().findViewById(R.id.et_)).setText("200");
        tap(again.getView().findViewById(R.id.tv_up));
        waitFor("refused", () -> "Insufficient balance".equals(toast()));
        assertEquals(null, screen.loadingDialog);
        // The wallet list outlives a turn, and the wallet picked in it becomes the transfer's.
        tap(walletRow(screen, screen.getWalletModels().indexOf(screen.getTransferModel())).findViewById(R.id.wallet_transfer_right));
        WalletActivity turned = turn(screen);
        waitFor("wallets again", () -> turned.getTransferModel() != null);
        clickRow(shown(turned, WalletTriPartyDialog.class).getView().findViewById(R.id.dialog_wallet_list), 1);
        assertEquals(1, turned.getSelectedIndex());
        assertEquals(turned.getTriPartyWallets().get(1), turned.getTransferModel().getTripPart());
    }

    private View walletRow(WalletActivity screen, int position) {
        // laidOut gives the list its layout so that view holders exist; a row with no bound holder
        // would make this lookup fail the test.
        return laidOut(screen.walletList).findViewHolderForAdapterPosition(position).itemView;
    }

    private String mainBalance(WalletActivity screen) {
        // The main balance is the wallet_balance text of row 0, for example "380" after the 120
        // transfer.
        return ((TextView) walletRow(screen, 0).findViewById(R.id.wallet_balance)).getText().toString();
    }
}
