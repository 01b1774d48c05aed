package com.live.fox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.live.fox.ui.MainActivity;

import com.live.fox.ui.mine.activity.kefu.ServicesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Map;

import app.home.HomeFragment;
import live.kotlin.code.dialog.BigSpinDialog;
import server.Account;
import server.State;

@RunWith(RobolectricTestRunner.class)
public class OtherJobsTest extends JobTest {

    @Test
    public void j100_contactCustomerService() {
        signIn("0911000100", 0);
        synchronized (server.state()) {
            server.state().kefus.add(State.map("type", 2, "url", "https://help.example.test/chat", "customId", ""));
            server.state().kefus.add(State.map("type", 1, "url", "", "customId", "123456"));
        }
        ServicesActivity services = start(ServicesActivity.class);
        waitFor("the channels", () -> services.adapter.getData().size() == 2);
        RecyclerView list = services.recyclerView;
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals("QQ 123456", ((TextView) list.getChildAt(1).findViewById(R.id.tv_kefu_name)).getText().toString());

        list.getChildAt(0).performClick();
        Intent page = shadowOf(services).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://help.example.test/chat", page.getDataString());
        list.getChildAt(1).performClick();
        Intent chat = shadowOf(services).getNextStartedActivity();
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=123456&version=1", chat.getDataString());
    }

    private static <F extends Fragment> F find(FragmentManager fm, Class<F> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            F inner = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (inner != null) return inner;
        }
        return null;
    }

    /** Two seconds on, past the app's guards against repeated taps. */
    private static void laterOn() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void j99_spinTheLuckyWheel() {
        Account me = signIn("0911000099", 0);
        synchronized (server.state()) {
            server.state().baseConfig.put("rouletteFlag", 1);
            server.state().roulette.random = new java.util.Random(7);
        }
        afterSplash();
        MainActivity main = start(MainActivity.class);
        waitFor("the home screen", () -> find(main.getSupportFragmentManager(), HomeFragment.class) != null);
        HomeFragment home = find(main.getSupportFragmentManager(), HomeFragment.class);
        laterOn();
        click(main, R.id.clBigSinEntry);
        waitFor("the wheel", () -> home.getDialog() != null && home.getDialog().isShowing());
        BigSpinDialog wheel = home.getDialog();
        assertEquals(4, wheel.binding.freeSpinView.getPrizes().size());
        assertEquals("3 left", wheel.mViewmodel.getBindFreeSpinCountTip().getValue());

        laterOn();
        wheel.binding.freeSpinView.getSpinView().performClick();
        waitFor("the spin", () -> "2 left".equals(wheel.mViewmodel.getBindFreeSpinCountTip().getValue()));
        assertNotNull(wheel.mViewmodel.getBindFreeWinPrize().getValue());
        synchronized (server.state()) {
            assertEquals(1, server.state().roulette.records.size());
            assertEquals(server.state().roulette.records.get(0).goldCoin, me.goldCoin, 0.001);
        }
        assertEquals(1, server.requests("/roulette-client/roulette/playFreeRoulette").size());
    }
}
