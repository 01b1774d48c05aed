/*
 * Robolectric tests that drive the customer-service list and the home screen's lucky wheel against
 * the fake server that the tests share. Each test signs in an account, seeds server.state() under
 * its lock, starts a screen and waits for the app's replies. It then checks the views, the
 * requests the server logged and the server's own records. mainWithSpinEntry has to run before
 * openWheel, and coinWheelWithFiveSpins works on a wheel that openWheel has already opened, so the
 * three helpers build on one another.
 */
package com.live.fox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.live.fox.ui.MainActivity;
import com.live.fox.ui.dialog.ConfirmDialog;
import com.live.fox.ui.mine.activity.RechargeNewActivity;

import com.live.fox.ui.mine.activity.kefu.ServicesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;

import app.home.HomeFragment;
import live.kotlin.code.dialog.BigSpinDialog;
import live.kotlin.code.dialog.BigSpinRecordsDialog;
import server.Account;
import server.State;

@RunWith(RobolectricTestRunner.class)
public class OtherJobsTest extends JobTest {

    @Test
    public void j100_contactCustomerService() {
        signIn("0911000100", 0);
        synchronized (server.state()) {
            // Two channels: a type 2 channel carrying a URL and a type 1 channel carrying only a
            // customId. The list shows them in this order, and the second row is labelled "QQ
            // 123456" from the customId.
            server.state().kefus.add(State.map("type", 2, "url", "https://help.example.test/chat", "customId", ""));
            server.state().kefus.add(State.map("type", 1, "url", "", "customId", "123456"));
        }
        ServicesActivity services = start(ServicesActivity.class);
        waitFor("the channels", () -> services.adapter.getData().size() == 2);
        RecyclerView list = services.recyclerView;
        // The list only has child views once it is measured and laid out, and the getChildAt calls
        // below depend on them; the 1000x2000 box leaves room for both rows.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals("QQ 123456", ((TextView) list.getChildAt(1).findViewById(R.id.tv_kefu_name)).getText().toString());

        // The URL row opens an ACTION_VIEW intent on its URL, and the QQ row opens an mqqwpa deep
        // link built from customId 123456.
        list.getChildAt(0).performClick();
        Intent page = shadowOf(services).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://help.example.test/chat", page.getDataString());
        list.getChildAt(1).performClick();
        Intent chat = shadowOf(services).getNextStartedActivity();
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=123456&version=1", chat.getDataString());
    }

    /** The main screen with the home tab's spin entry on (rouletteFlag), its wheel opened from the entry. */
    private BigSpinDialog openWheel(MainActivity main) {
        // Polls until the home tab has been added, then takes that same fragment so its spin
        // dialog can be read.
        waitFor("the home screen", () -> find(main.getSupportFragmentManager(), HomeFragment.class) != null);
        HomeFragment home = find(main.getSupportFragmentManager(), HomeFragment.class);
        laterOn();
        click(main, R.id.clBigSinEntry);
        // The entry click only opens the wheel asynchronously, so the dialog is awaited until it
        // exists and is showing.
        waitFor("the wheel", () -> home.getDialog() != null && home.getDialog().isShowing());
        return home.getDialog();
    }

    private MainActivity mainWithSpinEntry() {
        synchronized (server.state()) {
            // The flag is set before the screen is started, so the spin entry is on when the main
            // screen loads its config.
            server.state().baseConfig.put("rouletteFlag", 1);
        }
        afterSplash();
        return start(MainActivity.class);
    }

    @Test
    public void j99_spinTheLuckyWheel() {
        Account me = signIn("0911000099", 0);
        MainActivity main = mainWithSpinEntry();
        BigSpinDialog wheel = openWheel(main);
        assertEquals(4, wheel.binding.freeSpinView.getPrizes().size());
        TextView go = (TextView) wheel.binding.freeSpinView.getSpinView();
        // With the server's default daily free spins the button reads "3 left"; the test with
        // freeSpinsPerDay 0 sees "GO" instead.
        assertEquals("3 left", go.getText().toString());

        laterOn();
        go.performClick();
        // One free spin brings the label from 3 to 2, which marks the spin's reply as handled.
        waitFor("the spin", () -> "2 left".contentEquals(go.getText()));
        assertNotNull(wheel.mViewmodel.getBindFreeWinPrize().getValue());
        String won;
        String prize;
        synchronized (server.state()) {
            assertEquals(1, server.state().roulette.records.size());
            // The balance started at 0, so after one free spin it equals that spin's coin win. won
            // keeps the value as text for the records dialog below.
            assertEquals(server.state().roulette.records.get(0).goldCoin, me.goldCoin, 0.001);
            won = String.valueOf(server.state().roulette.records.get(0).goldCoin);
            prize = server.state().roulette.records.get(0).viewContent;
        }
        // Exactly one free-spin request, so a single tap does not send two.
        assertEquals(1, server.requests("/roulette-client/roulette/playFreeRoulette").size());

        laterOn();
        waitFor("the win", () -> main.getSupportFragmentManager().findFragmentByTag("BigSpinWinDialog") != null);
        Fragment win = main.getSupportFragmentManager().findFragmentByTag("BigSpinWinDialog");
        // The win dialog's view is filled after it is added, so the looper is idled before its
        // fields are read; a single spin shows X1.
        ShadowLooper.idleMainLooper();
        assertEquals(prize, ((TextView) win.getView().findViewById(R.id.tvGiftName)).getText().toString());
        assertEquals("X1", ((TextView) win.getView().findViewById(R.id.tvCount)).getText().toString());

        wheel.binding.getRoot().findViewById(R.id.ivRecords).performClick();
        ShadowLooper.idleMainLooper();
        BigSpinRecordsDialog records = (BigSpinRecordsDialog) main.getSupportFragmentManager()
                .findFragmentByTag("BigSpinRecordsDialogFragment");
        assertNotNull("no records opened", records);
        // The records dialog loads asynchronously, and its one row must be the free spin above,
        // with the same coin text.
        waitFor("my spin in the records", () -> records.viewModel.getBindFreeRecordData().getValue() != null
                && records.viewModel.getBindFreeRecordData().getValue().size() == 1);
        assertEquals(won, records.viewModel.getBindFreeRecordData().getValue().get(0).getCoinStr());

        // the coin wheel: five spins picked, their cost confirmed, then paid from the balance
        synchronized (server.state()) {
            // Adds 100 coins to the free win so the coin spins below can be paid.
            me.goldCoin += 100;
        }
        BigSpinDialog coin = coinWheelWithFiveSpins(wheel);
        waitFor("the paid spins", () -> coin.mViewmodel.getBindCoinWinPrize().getValue() != null);
        // The count picked in the X5 row is sent as count 5.
        assertEquals(5, server.lastRequest("/roulette-client/roulette/playGoldCoinRoulette").longParam("count", 0));
        laterOn();
        laterOn(); // the wheel stops
        synchronized (server.state()) {
            // One free spin plus five coin spins give six records.
            assertEquals(6, server.state().roulette.records.size());
            // the balance after the spins (whole coins, under 1,000)
            assertEquals(String.valueOf((int) me.goldCoin), ((TextView) coin.binding.llCharge.getChildAt(0)).getText().toString());
        }
    }

    /** The wheel's coin tab, the count picker's second row (X5), and the spin with its cost confirmed. */
    private BigSpinDialog coinWheelWithFiveSpins(BigSpinDialog wheel) {
        // The coin tab loads its own prizes, so the wheel is awaited until it is visible with
        // prizes before the count picker is used.
        wheel.binding.coinSpinTabBtn.performClick();
        waitFor("the coin wheel", () -> wheel.binding.coinSpinView.getVisibility() == View.VISIBLE
                && !wheel.binding.coinSpinView.getPrizes().isEmpty());
        wheel.binding.tvTimes.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, wheel.binding.timesPopMask.getVisibility());
        // The picker's second row sets X5. The spin tap then opens a ConfirmDialog, and its
        // btn2Text confirms the cost.
        wheel.binding.timesPopMask.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("X5", wheel.binding.tvTimes.getText().toString());
        laterOn();
        wheel.binding.coinSpinView.getSpinView().performClick();
        ((ConfirmDialog) ShadowDialog.getLatestDialog()).btn2Text.performClick();
        return wheel;
    }

    @Test
    public void aCoinSpinTheBalanceCannotPayOffersARecharge() {
        // Only 20 coins, which is not enough for five spins, so the server refuses the play
        // request.
        Account me = signIn("0911000299", 20);
        MainActivity main = mainWithSpinEntry();
        coinWheelWithFiveSpins(openWheel(main));
        // A ConfirmDialog showing after the one refused request is the recharge offer; confirming
        // it opens RechargeNewActivity.
        waitFor("the recharge offer", () -> server.requests("/roulette-client/roulette/playGoldCoinRoulette").size() == 1
                && ShadowDialog.getLatestDialog() instanceof ConfirmDialog && ShadowDialog.getLatestDialog().isShowing());
        ((ConfirmDialog) ShadowDialog.getLatestDialog()).btn2Text.performClick();
        assertEquals(RechargeNewActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        synchronized (server.state()) {
            // The refused spins leave the balance at 20 and add no records.
            assertEquals(20, me.goldCoin, 0.001);
            assertEquals(0, server.state().roulette.records.size());
        }
    }

    @Test
    public void aFreeSpinWithNoneLeftOpensTheNoFreeTimesDialog() {
        signIn("0911000199", 0);
        synchronized (server.state()) {
            // No free spins today, so the label reads "GO" and a tap gets the BigSpinErrorDialog
            // instead of a spin.
            server.state().roulette.freeSpinsPerDay = 0;
        }
        MainActivity main = mainWithSpinEntry();
        BigSpinDialog wheel = openWheel(main);
        assertEquals("GO", wheel.mViewmodel.getBindFreeSpinCountTip().getValue());
        laterOn();
        wheel.binding.freeSpinView.getSpinView().performClick();
        waitFor("the refusal", () -> main.getSupportFragmentManager().findFragmentByTag("BigSpinErrorDialog") != null);
        ShadowLooper.idleMainLooper();
        Fragment refusal = main.getSupportFragmentManager().findFragmentByTag("BigSpinErrorDialog");
        assertEquals("No free spins left today", ((TextView) refusal.getView().findViewById(R.id.tvRules)).getText().toString());
        // turned while it shows, the screen is built again with the wheel and the dialog
        assertNotNull(turn(main).getSupportFragmentManager().findFragmentByTag("BigSpinErrorDialog"));
        // The refused free spin records nothing on the server.
        synchronized (server.state()) {
            assertEquals(0, server.state().roulette.records.size());
        }
    }
}
