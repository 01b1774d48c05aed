package com.live.fox;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.live.fox.ui.mine.activity.kefu.ServicesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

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
}
