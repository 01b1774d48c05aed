/*
 * Robolectric tests that drive the login, registration, new-device check, password reset and
 * change, user agreement and language screens against the in-process backend held in `server`.
 * Each test seeds accounts or codes in `server.state()`, fills fields and taps views, waits for
 * the screen, toast or stored data the app should produce, then checks the requests the server
 * logged and the state it kept. The tests read and write that state only inside `synchronized
 * (server.state())`, because the server answers the app's requests on other threads. `tap` spaces
 * taps two seconds apart so the screens' fast-click filter lets every tap through.
 */
package com.live.fox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.live.fox.manager.UserManager;
import com.live.fox.utils.CacheStore;
import com.live.fox.ui.MainActivity;
import com.live.fox.ui.h5.UserIndexActivity;
import com.live.fox.ui.language.MultiLanguageActivity;
import com.live.fox.ui.login.LoginActivity;
import com.live.fox.ui.login.LoginPageType;
import com.live.fox.ui.mine.activity.moneyout.BindCardActivity;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;
import java.util.concurrent.TimeUnit;

import live.kotlin.code.activity.UserInfoEditActivity;
import live.kotlin.code.ui.main.AccountSecurityActivity;
import server.Account;

/**
 * The helpers `server`, `start`, `next`, `signIn` and `waitFor` are inherited from JobTest.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest extends JobTest {
    /**
     * The path prefix shared by the login, login-check and phone-login endpoints whose logged
     * requests the tests read.
     */
    private static final String AUTH = "/center-client/mm/sys/auth/app/2026";

    /** The config domain as the start-up leaves it stored (SplashConfigLoader). */
    @Before
    public void configDomain() {
        // This takes the first configured domain, so `configDomains` must hold at least one entry;
        // an empty list makes `get(0)` throw before any test runs.
        synchronized (server.state()) {
            CacheStore.getInstance("config_url").putString("config_base_url", server.state().configDomains.get(0));
        }
    }

    /** The screen `from` opened last is `screen`; returns its intent. */
    private Intent opened(Activity from, Class<?> screen) {
        // Peeking first waits without consuming the intent. The `getNextStartedActivity` call
        // below then takes it off the queue, so a second call for the same activity sees the
        // screen opened after it.
        waitFor("a screen opened from " + from.getClass().getSimpleName(),
                () -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        // This compares only the component's class name, so extras still need their own checks by
        // the caller.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * The server creates the account under its own lock. The returned object is the same one the
     * server later updates, so its fields must be read inside that lock too.
     */
    private Account account(String phoneOrEmail, String password) {
        synchronized (server.state()) {
            return server.state().addAccount(phoneOrEmail, password);
        }
    }

    /**
     * This blocks until the server has recorded an SMS code for this number or address, and then
     * returns that code, so a test can type exactly what was sent.
     */
    private String codeSentTo(String phoneOrEmail) {
        waitFor("code sent to " + phoneOrEmail, () -> {
            synchronized (server.state()) {
                return server.state().smsCodes.containsKey(phoneOrEmail);
            }
        });
        // The map is read again under the lock. The lambda above only checks for the key; it does
        // not return the value.
        synchronized (server.state()) {
            return server.state().smsCodes.get(phoneOrEmail);
        }
    }

    /** A tap a second after the last one (the screens drop taps that come faster: ApiConfig.isFastClick). */
    private void tap(View view) {
        // Idling the main looper for two seconds moves Robolectric's clock forward before the tap.
        // This is why two taps in a row are not dropped by a filter that ignores taps less than a
        // second apart.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // `performClick` returns false when the view has no click listener, so this assertion
        // fails when the wrong view or an inactive one is tapped.
        assertTrue(view.performClick());
        // This runs the work the click posted, such as a started activity or a toast, so it is
        // visible to the next check.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Types the code (or the old password) and "newpass1" twice on the password page, submits, and checks
     * that the page closes with its message and the stand-in keeps the new password.
     */
    private void submitNewPassword(Account me, LoginActivity page, String code, int doneText) {
        // Depending on the page mode, `et_code` takes either the SMS code or the current password.
        // The caller passes whichever one its page expects.
        type(page, R.id.et_code, code);
        type(page, R.id.et_pwd, "newpass1");
        type(page, R.id.et_cpwd, "newpass1");
        tap(page.findViewById(R.id.btn_login));
        // The toast is read only after the page is finishing, so it is the page's closing message
        // and not an earlier one.
        waitFor("the password page closed", page::isFinishing);
        assertEquals(page.getString(doneText), ShadowToast.getTextOfLatestToast());
        synchronized (server.state()) {
            // `me` is the server's own account object, so this reads the password the server now
            // stores.
            assertEquals("newpass1", me.password);
        }
    }

    private void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private void waitForToast(String text) {
        // `String.valueOf` turns the toast's CharSequence into a String before `equals`, and turns
        // "no toast yet" into the text "null", which never matches.
        waitFor("toast \"" + text + "\"", () -> text.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    /**
     * Opens a fresh login screen and fills both fields without submitting. The caller chooses
     * which button to tap.
     */
    private LoginModeSelActivity typeLogin(String user, String password) {
        LoginModeSelActivity login = start(LoginModeSelActivity.class);
        type(login, R.id.et_username, user);
        type(login, R.id.login_password, password);
        return login;
    }

    private void waitForScreen(Activity from) {
        // This only peeks, so the opened intent stays queued for the following `next(...)` call.
        waitFor("a screen opened from " + from.getClass().getSimpleName(),
                () -> shadowOf(from).peekNextStartedActivity() != null);
    }

    @Test
    public void j9_logInWithPhoneAndPassword() {
        Account me = account("0912345678", "secret12");
        LoginModeSelActivity login = typeLogin("0912345678", "secret12");
        tap(login.findViewById(R.id.btn_login_by_pass));
        opened(login, MainActivity.class);
        waitFor("user saved", () -> UserManager.getUser() != null);
        assertEquals(me.uid, UserManager.getUser().getUid());
        assertTrue(login.isFinishing());
        // The password travels as a plain request field named `password`; this checks the value
        // typed on screen reached the server unchanged.
        assertEquals("secret12", server.lastRequest(AUTH + "/new/phone/login").text("password"));
        synchronized (server.state()) {
            // The token on the last user-info request must belong to this account, which shows the
            // app kept and reused the session from the login reply.
            assertEquals(me, server.state().accountOf(server.lastRequest(USER_INFO).token()));
        }
    }

    /**
     * This is the user-info endpoint whose token the login test checks.
     */
    private static final String USER_INFO = "/center-client/sys/user/ml/app/2026/get/info";

    @Test
    public void j9_loginRefusals_showTheirMessages() {
        account("0912345678", "secret12");
        LoginModeSelActivity login = typeLogin("", "secret12");
        tap(login.findViewById(R.id.btn_login_by_pass));
        assertEquals(login.getString(R.string.login_by_phone_hint), ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_username, "912345678");
        tap(login.findViewById(R.id.btn_login_by_pass));
        assertEquals(login.getString(R.string.telWrongInput), ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_username, "0912345678");
        type(login, R.id.login_password, "");
        tap(login.findViewById(R.id.btn_login_by_pass));
        assertEquals(login.getString(R.string.toast_tip_password), ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests(AUTH + "/new/phone/login").isEmpty());

        type(login, R.id.login_password, "wrong-one");
        tap(login.findViewById(R.id.btn_login_by_pass));
        waitForToast("wrong account or password");
        // After a refused login, no screen opens and no user is stored.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertNull(UserManager.getUser());
    }

    @Test
    public void j10_verifyALoginFromANewDevice() {
        Account me = account("0912345678", "secret12");
        synchronized (server.state()) {
            // Giving the account a device the app is not running as makes the server ask for
            // verification instead of finishing the login.
            me.devices.add("the-old-phone");
        }
        LoginModeSelActivity login = typeLogin("0912345678", "secret12");
        tap(login.findViewById(R.id.btn_login_by_pass));
        waitForScreen(login);
        AccountSecurityActivity security = next(login, AccountSecurityActivity.class);
        assertEquals("0912345678", security.getBinding().tvAccount.getText().toString());

        tap(security.getBinding().bindGetPhoneCode);
        String code = codeSentTo("0912345678");
        security.getBinding().etPhoneCode.setText(code);
        tap(security.getBinding().btnCommit);
        opened(security, MainActivity.class);
        waitFor("user saved", () -> UserManager.getUser() != null);
        assertEquals(me.uid, UserManager.getUser().getUid());
        assertEquals(code, server.lastRequest(AUTH + "/login/check").text("vcode"));
        synchronized (server.state()) {
            // The old device plus the one just verified: two devices in all.
            assertEquals(2, me.devices.size());
        }
    }

    @Test
    public void j11_registerWithPhone() {
        LoginModeSelActivity login = start(LoginModeSelActivity.class);
        tap(login.findViewById(R.id.tv_register));
        LoginActivity register = next(login, LoginActivity.class);
        waitFor("a system avatar", () -> !register.getLoginViewModel().getAvatarPath().isEmpty());
        type(register, R.id.et_phone, "0987654321");
        tap(register.findViewById(R.id.get_phone_code));
        String code = codeSentTo("0987654321");
        type(register, R.id.et_code, code);
        type(register, R.id.et_pwd, "newpass1");
        type(register, R.id.et_cpwd, "newpass1");
        type(register, R.id.et_nickname, "Lan");
        tap(register.findViewById(R.id.btn_login));

        Intent bind = opened(register, BindCardActivity.class);
        // A new registration opens the bind-card screen with `new_user` set to true.
        assertTrue(bind.getBooleanExtra("new_user", false));
        Account created;
        synchronized (server.state()) {
            created = server.state().find("0987654321");
            assertNotNull(created);
            assertEquals("newpass1", created.password);
            assertEquals("Lan", created.nickname);
            assertEquals(register.getLoginViewModel().getAvatarPath(), created.avatar);
        }
        assertEquals(created.uid, UserManager.getUser().getUid());
    }

    @Test
    public void j11_registrationMistakes_showTheirMessages() {
        LoginModeSelActivity login = start(LoginModeSelActivity.class);
        tap(login.findViewById(R.id.tv_register));
        LoginActivity register = next(login, LoginActivity.class);
        waitFor("a system avatar", () -> !register.getLoginViewModel().getAvatarPath().isEmpty());
        type(register, R.id.et_phone, "0987654321");
        tap(register.findViewById(R.id.get_phone_code));
        String code = codeSentTo("0987654321");
        type(register, R.id.et_code, code);
        type(register, R.id.et_nickname, "Lan");
        type(register, R.id.et_pwd, "newpass1");
        type(register, R.id.et_cpwd, "newpass2");
        tap(register.findViewById(R.id.btn_login));
        waitForToast(register.getString(R.string.login_password_hint_different));

        type(register, R.id.et_cpwd, "newpass1");
        // This types a code that cannot match the one sent: "1111" if the server sent "0000",
        // otherwise "0000".
        type(register, R.id.et_code, code.equals("0000") ? "1111" : "0000");
        tap(register.findViewById(R.id.btn_login));
        waitForToast(register.getString(R.string.verification_code_error));
        synchronized (server.state()) {
            // Neither the password mismatch nor the bad code may create the account.
            assertNull(server.state().find("0987654321"));
        }
        assertNull(shadowOf(register).getNextStartedActivity());
    }

    @Test
    public void j12_checkWhetherAnAccountExists() {
        LoginModeSelActivity login = typeLogin("0911111111", "");
        tap(login.findViewById(R.id.login_forget_password));
        // For a number with no account, the forgot-password tap only shows a toast and opens
        // nothing; the server still received the number as `mobile`.
        waitForToast(login.getString(R.string.toast_tip_phone_number_can_use));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals("0911111111", server.lastRequest("/center-client/sys/user/phone/isRegiste").text("mobile"));

        // Once the account exists, the same tap opens the password page in ModifyPwd mode, with
        // the phone number passed along.
        account("0911111111", "secret12");
        tap(login.findViewById(R.id.login_forget_password));
        Intent reset = opened(login, LoginActivity.class);
        assertEquals(LoginPageType.ModifyPwd, reset.getSerializableExtra("pageType"));
        assertEquals("0911111111", reset.getStringExtra("phone"));
    }

    @Test
    public void j13_resetAForgottenPassword() {
        Account me = account("0912345678", "oldpass1");
        // READ_PHONE_STATE is granted before the password page opens, as in the other
        // password-page tests.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
        LoginModeSelActivity login = typeLogin("0912345678", "");
        tap(login.findViewById(R.id.login_forget_password));
        waitForScreen(login);
        LoginActivity reset = next(login, LoginActivity.class);
        tap(reset.findViewById(R.id.request_verify_code));
        String code = codeSentTo("0912345678");
        // On the reset page, the SMS code goes in the code field.
        submitNewPassword(me, reset, code, R.string.password_change_success);
    }

    @Test
    public void j14_changeThePasswordFromTheProfile() {
        Account me = signIn("0912345678", 0);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
        UserInfoEditActivity profile = start(UserInfoEditActivity.class);
        // Before the tap, the test waits until the view model's password state reads "err" for an
        // account that has a password. The next test waits for "succ" after its password is
        // cleared, and the page opened by the tap differs between the two.
        waitFor("password state", () -> "err".equals(profile.getBinding().getViewModel().getBindPwdString().getValue()));
        tap(profile.findViewById(com.lbz.mmzb.R.id.layout_password));
        LoginActivity change = next(profile, LoginActivity.class);
        // A wrong current password is refused by the server. The page shows the server's message
        // and stays open for another try.
        type(change, R.id.et_code, "wrongold");
        type(change, R.id.et_pwd, "newpass1");
        type(change, R.id.et_cpwd, "newpass1");
        tap(change.findViewById(R.id.btn_login));
        waitForToast("wrong old password");
        assertFalse(change.isFinishing());

        // "secret12" is typed as the current password. It is the password the account from
        // `signIn` must have for this change to succeed.
        submitNewPassword(me, change, "secret12", R.string.resetPasswork);
    }

    @Test
    public void j14_anAccountWithoutPasswordSetsOneByCode() {
        Account me = signIn("0912345678", 0);
        synchronized (server.state()) {
            // The password is cleared on the server before the profile loads, so the profile
            // reports an account without one.
            me.password = "";
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
        UserInfoEditActivity profile = start(UserInfoEditActivity.class);
        waitFor("password state", () -> "succ".equals(profile.getBinding().getViewModel().getBindPwdString().getValue()));
        tap(profile.findViewById(R.id.layout_password));
        LoginActivity set = next(profile, LoginActivity.class);
        // On this page the forget-password view requests the SMS code that replaces the current
        // password.
        tap(set.findViewById(R.id.forget_password));
        String code = codeSentTo("0912345678");
        submitNewPassword(me, set, code, R.string.password_setting_success);
    }

    @Test
    public void j15_readTheUserAgreement() throws java.io.IOException {
        LoginModeSelActivity login = start(LoginModeSelActivity.class);
        TextView agreement = login.findViewById(R.id.user_agreement_text);
        // The agreement text carries clickable spans; the first span is the link under test,
        // tapped directly since Robolectric has no touch layout.
        ClickableSpan[] links = ((Spanned) agreement.getText()).getSpans(0, agreement.length(), ClickableSpan.class);
        links[0].onClick(agreement);
        UserIndexActivity page = next(login, UserIndexActivity.class);
        assertEquals(login.getString(R.string.userAgreement),
                ((TextView) page.findViewById(R.id.tv_head_title)).getText().toString());
        // The agreement page loads a bundled asset, and the test also checks the asset's own text.
        assertEquals("file:///android_asset/link.html", shadowOf(page.webView).getLastLoadedUrl());
        try (java.io.InputStream html = page.getAssets().open("link.html")) {
            assertTrue(new String(html.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8).contains("User agreement"));
        }
    }

    @Test
    public void j16_pickTheLanguageBeforeLogin() {
        LoginModeSelActivity login = start(LoginModeSelActivity.class);
        tap(login.findViewById(R.id.home_language));
        MultiLanguageActivity languages = next(login, MultiLanguageActivity.class);
        RecyclerView list = languages.findViewById(R.id.multi_language_recycler);
        // The list shows three languages. Measuring and laying it out creates the row views,
        // without which `findViewHolderForAdapterPosition` returns null.
        assertEquals(3, list.getAdapter().getItemCount());
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        // Picking a language saves it and restarts the app: the process exits, which the test's
        // guard turns into an exception.
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new NoExit());
        try {
            // Row 1 is the language stored afterwards as "vi".
            list.findViewHolderForAdapterPosition(1).itemView.performClick();
        } catch (SecurityException exit) {
            assertEquals("exit", exit.getMessage());
        } finally {
            System.setSecurityManager(before);
        }
        assertEquals("vi", MMKV.defaultMMKV().decodeString("language"));
        // The restart is recorded on the application's shadow, so it is read there and not from
        // the language screen.
        Intent restart = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.live.fox.ui.SplashActivity", restart.getComponent().getClassName());
    }

    /** Lets everything run but the process exit. */
    private static final class NoExit extends SecurityManager {
        @Override
        public void checkPermission(Permission perm) {
        }

        @Override
        public void checkPermission(Permission perm, Object context) {
        }

        @Override
        public void checkExit(int status) {
            throw new SecurityException("exit");
        }
    }
}
