package com.live.fox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.live.fox.common.CommonApp;
import com.live.fox.data.entity.BaseInfo;
import com.live.fox.data.entity.xusdt.TabBean;
import com.live.fox.manager.AppIMManager;
import com.live.fox.manager.UserManager;
import com.live.fox.ui.MainActivity;
import com.live.fox.ui.svga.SvgaPlayerManager;
import com.live.fox.utils.CacheStore;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowSystemProperties;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.config.SessionState;
import live.kotlin.code.ui.homeprofile.ProfileFragment;
import server.Account;
import server.BackendServer;
import server.State;

/** What the job tests share: the backend stand-in, a signed-in user, starting screens, waiting for replies. */
public abstract class JobTest {
    protected BackendServer server;

    @Before
    public void startBackend() {
        server = BackendServer.startShared();
        server.reset();
        UserManager.logout();
        // A new session, as the login screen starts one: the click guards start over.
        app.util.ApiConfig.initConfig();
        // The gateway the start-up configuration leaves stored (SplashConfigLoader).
        CacheStore.getInstance("get_way_url").putString("get_way_base_url", server.baseUrl());
    }

    /** A stand-in account, signed in on the app as a finished login leaves it (token and user info stored). */
    protected Account signIn(String phone, double goldCoin) {
        Account account;
        String token;
        String userJson;
        synchronized (server.state()) {
            account = server.state().addAccount(phone, "secret12");
            account.goldCoin = goldCoin;
            token = server.state().issueToken(account);
            userJson = new Gson().toJson(account.toJson(server.state()));
        }
        CacheStore.getInstance("userinfo").putString("token", token);
        UserManager.getInstance().saveUserInfo(userJson);
        return account;
    }

    /**
     * Robolectric's device made to report itself as a real phone does (Build fields, system
     * properties, sensors, camera and bluetooth), so the splash's emulator check lets the app start;
     * and up for a while (Robolectric's clock starts near zero, inside the 500 ms tap guard of the
     * throttled buttons).
     */
    public static void likeAPhone() {
        ShadowSystemClock.advanceBy(Duration.ofHours(1));
        String[][] props = {{"ro.hardware", "qcom"}, {"ro.build.flavor", "o1sxeea-user"},
                {"ro.product.model", "SM-G991B"}, {"ro.product.manufacturer", "samsung"},
                {"ro.product.board", "lahaina"}, {"ro.board.platform", "lahaina"},
                {"gsm.version.baseband", "G991BXXU5CVF3"}};
        for (String[] p : props) {
            ShadowSystemProperties.override(p[0], p[1]);
        }
        ShadowBuild.setHardware("qcom");
        ShadowBuild.setModel("SM-G991B");
        ShadowBuild.setManufacturer("samsung");
        ShadowBuild.setBrand("samsung");
        ShadowBuild.setBoard("lahaina");
        ShadowBuild.setDevice("o1s");
        ShadowBuild.setProduct("o1sxeea");
        ShadowBuild.setRadioVersion("G991BXXU5CVF3");
        ShadowBuild.setFingerprint("samsung/o1sxeea/o1s:13/TP1A.220624.014/G991BXXU5CVF3:user/release-keys");
        Context app = RuntimeEnvironment.getApplication();
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        int[] types = {Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_MAGNETIC_FIELD, Sensor.TYPE_GYROSCOPE,
                Sensor.TYPE_LIGHT, Sensor.TYPE_PRESSURE, Sensor.TYPE_PROXIMITY, Sensor.TYPE_GRAVITY,
                Sensor.TYPE_LINEAR_ACCELERATION, Sensor.TYPE_ROTATION_VECTOR};
        for (int type : types) {
            shadowOf(sensors).addSensor(ShadowSensor.newInstance(type));
        }
        for (String feature : new String[]{PackageManager.FEATURE_CAMERA, PackageManager.FEATURE_CAMERA_FLASH,
                PackageManager.FEATURE_BLUETOOTH}) {
            shadowOf(app.getPackageManager()).setSystemFeature(feature, true);
        }
    }

    /** What the splash leaves (SplashConfigLoader): the config domain, the base config and configNew's tab list. */
    protected void afterSplash() {
        String tabs;
        String baseInfo;
        synchronized (server.state()) {
            tabs = new Gson().toJson(server.state().tabs);
            baseInfo = new Gson().toJson(server.state().baseConfig);
            CacheStore.getInstance("config_url").putString("config_base_url", server.state().configDomains.get(0));
        }
        SessionState.userInfo = new Gson().fromJson(baseInfo, BaseInfo.class);
        // The switches the splash keeps (SplashConfigLoader.applyConfig), such as the room lottery's.
        CacheStore.getInstance("isCpStart").putInt("isCpStart", SessionState.userInfo.getIsCpStart());
        CacheStore.getInstance("isCpButton").putInt("isCpButton", SessionState.userInfo.getIsCpButton());
        CommonApp.tabBeans = new ArrayList<>(Arrays.asList(new Gson().fromJson(tabs, TabBean[].class)));
    }

    /**
     * What the splash leaves for a signed-in user (SplashConfigLoader): the config domain and the
     * base config, the tab
     * list of configNew with the "my" tab's menu holding the given codes after the follow / fans
     * strip, and the props of the configuration.
     */
    protected void afterSplash(String... codes) {
        synchronized (server.state()) {
            for (Map<String, Object> tab : server.state().tabs) {
                if ("my".equals(tab.get("code"))) {
                    @SuppressWarnings("unchecked")
                    List<Map<String, Object>> tags = (List<Map<String, Object>>) tab.get("systemConfigTagList");
                    tags.subList(1, tags.size()).clear();
                    for (String code : codes) {
                        tags.add(State.map("code", code, "tagName", code, "tagNameShow", code));
                    }
                }
            }
        }
        afterSplash();
        SvgaPlayerManager.getInstance().loadResources();
        waitFor("props", () -> !SvgaPlayerManager.getInstance().getProps().isEmpty());
    }

    /** The main screen on its "my" tab (the fourth of the bottom bar), the user reloaded. */
    protected ProfileFragment openProfile(String... codes) {
        afterSplash(codes);
        MainActivity main = start(MainActivity.class);
        // The bottom tabs ignore taps within half a second of the last one (throttleClick).
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        click(main, R.id.llTab4);
        ProfileFragment profile = main.getProfileFragment();
        assertNotNull("no profile tab", profile);
        waitFor("user info", () -> !server.requests("/center-client/sys/user/ml/app/2026/get/info").isEmpty());
        ShadowLooper.idleMainLooper();
        return profile;
    }

    /** Lays a list out tall enough for all its rows. */
    protected static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        return list;
    }

    /** The view inside the profile's list whose text holds this, or null. */
    protected View row(ProfileFragment profile, String text) {
        return find(laidOut(profile.requireView().findViewById(R.id.rv_profile)), text);
    }

    protected static View find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the menu row showing this text: the row's item view holds the listener. */
    protected void tapRow(ProfileFragment profile, String text) {
        View view = row(profile, text);
        assertNotNull("no row " + text, view);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** IM signed in, as the main screen leaves it (CommonMainNew.initData: init, connectIM, the listener). */
    protected static void imSignedIn() {
        AppIMManager.init("1400000001");
        AppIMManager.ins().connectIM(new V2TIMCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String desc) {
                throw new AssertionError(desc);
            }
        });
        AppIMManager.ins().addIMMessageListener();
        ShadowLooper.idleMainLooper();
    }

    /** A message pushed to an IM group (a room's is its liveId); whether the group took it (we are in it). */
    protected boolean imPush(String groupId, Map<String, Object> message) {
        int[] result = {0};
        V2TIMManager.getInstance().sendGroupCustomMessage(new Gson().toJson(message).getBytes(), groupId, 0,
                new V2TIMValueCallback<V2TIMMessage>() {
                    @Override
                    public void onSuccess(V2TIMMessage m) {
                        result[0] = 1;
                    }

                    @Override
                    public void onError(int code, String desc) {
                        result[0] = -1;
                    }
                });
        waitFor("the IM reply", () -> result[0] != 0);
        return result[0] == 1;
    }

    protected <A extends Activity> A start(Class<A> screen) {
        return start(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    private final Map<Activity, ActivityController<?>> screens = new java.util.HashMap<>();

    protected <A extends Activity> A start(Class<A> screen, Intent intent) {
        ActivityController<A> controller = Robolectric.buildActivity(screen, intent).setup();
        screens.put(controller.get(), controller);
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    /** The started screen turned: the system builds it again, with the fragments it held. */
    @SuppressWarnings("unchecked")
    protected <A extends Activity> A turn(A activity) {
        ActivityController<A> controller = (ActivityController<A>) screens.get(activity);
        controller.recreate();
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    /**
     * The screen `from` opened, which must be `screen`, started in turn. It must be declared in the
     * manifest: a phone throws ActivityNotFoundException for one that isn't (Robolectric starts it).
     */
    protected <A extends Activity> A next(Activity from, Class<A> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen opened from " + from.getClass().getSimpleName(), intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertNotNull(screen.getSimpleName() + " is not in the manifest", from.getPackageManager().resolveActivity(intent, 0));
        return start(screen, intent);
    }

    protected void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull("no view " + id, view);
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The first fragment of that type in the manager or, depth first, in an added fragment's children. */
    protected static <F extends Fragment> F find(FragmentManager fm, Class<F> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            F inner = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (inner != null) return inner;
        }
        return null;
    }

    /** Two seconds on, past the app's guards against repeated taps. */
    protected static void laterOn() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** Lays the whole screen out on a 1080 x 4000 canvas and returns its root. */
    protected static View layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
        return root;
    }

    /** The shown TextView under v that reads `text`, or null. */
    protected static TextView shown(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = shown(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Runs the main looper until the condition holds (replies arrive on OkHttp's threads), or fails after 10 s. */
    protected void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000L;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what + " (last toast: " + ShadowToast.getTextOfLatestToast() + ")");
            }
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20L);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        ShadowLooper.idleMainLooper();
    }
}
