/*
 * Robolectric tests of the account flows: app start with and without saved credentials,
 * registration form checks, login, logout and account deletion, each run against the BackendStub
 * that AppSession starts for the test. Each test drives real activities and the MyFragment page by
 * clicking views, then checks toasts, visible text and CacheUtils state, waiting with Waits.until
 * wherever a result comes from a network call. Helpers register users straight through
 * CommonApiService so that a test can start from a known server state without going through the
 * UI. CacheUtils is static and shared by every step, so credentials are saved there before the
 * splash screen that reads them is opened.
 */
package com.lorrafen.format;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.lorrafen.format.net.CacheUtils;
import com.lorrafen.format.net.HttpUtils;
import com.lorrafen.format.net.InterfaceManager.LoginNet;
import com.lorrafen.format.net.common.CommonApiService;
import com.lorrafen.format.net.common.dto.RegisterBeDto;
import com.lorrafen.format.net.util.SharePreferenceUtils;
import com.lorrafen.format.ui.LoginActivity;
import com.lorrafen.format.ui.MainActivity;
import com.lorrafen.format.ui.MyFragment;
import com.lorrafen.format.ui.RegisterActivity;
import com.lorrafen.format.ui.SplashActivity;
import com.xiaomengqi.mobandaquan.R;


import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Exact message the splash screen shows when the start fails; shows() looks for a TextView
     * holding this text anywhere under the decor view.
     */
    private static final String START_FAILED = "初始化失败，请退出应用重新进入！";

    /**
     * Gives each test fresh static state and its own BackendStub, which backend() exposes so a
     * test can stop the server part-way through.
     */
    @Rule
    public final AppSession app = new AppSession();

    @Before
    public void setUp() {
        // Sets the isReadPrivacy preference before any screen opens, so every test starts with it
        // already true.
        SharePreferenceUtils.put("isReadPrivacy", true);
    }

    @Test
    public void startLoadsConfigsWithoutUserAndLogsInTheSavedUser() {
        // With no saved user the start only loads the configs, and the cached image prefix becomes
        // base_url followed by "files/".
        open(SplashActivity.class, null);
        Waits.until(() -> !CacheUtils.getImgUrl().isEmpty());
        assertEquals(MyApplication.getInstance().getString(R.string.base_url) + "files/", CacheUtils.getImgUrl());

        // The user now exists on the server and its credentials are saved, so the next start logs
        // in as ann and must not show the failure message.
        register("ann", "pw");
        CacheUtils.setUserNamePassword("ann", "pw");
        SplashActivity splash = open(SplashActivity.class, null);
        Waits.until(() -> "ann".equals(CacheUtils.getLoginData().getUserName()));
        assertTrue(CacheUtils.isTokenValid());
        assertFalse(shows(splash.getWindow().getDecorView(), START_FAILED));
    }

    @Test
    public void startWhoseLoginFailsShowsTheSnackbar() throws Exception {
        // A saved user that the server refuses: the start still loads the configs.
        CacheUtils.setUserNamePassword("ann", "pw");
        SplashActivity refused = open(SplashActivity.class, null);
        Waits.until(() -> shows(refused.getWindow().getDecorView(), START_FAILED));
        Waits.until(() -> !CacheUtils.getImgUrl().isEmpty());
        assertFalse(CacheUtils.isLogin());

        // Second case: with the server stopped, the start cannot reach it at all, and it must
        // still show the same message and stay logged out.
        app.backend().stop();
        CacheUtils.setUserNamePassword("ann", "pw");
        SplashActivity splash = open(SplashActivity.class, null);
        Waits.until(() -> shows(splash.getWindow().getDecorView(), START_FAILED));
        assertFalse(CacheUtils.isLogin());
    }

    @Test
    public void registerRejectsEachFaultThenRegistersAndLogsIn() {
        LoginActivity login = open(LoginActivity.class, null);
        login.findViewById(R.id.regis).performClick();
        // The register screen is built from the exact intent the login screen's click started, so
        // any extras it carries are kept.
        RegisterActivity register = open(RegisterActivity.class, shadowOf(login).getNextStartedActivity());
        // Each row is name, password, repeated password and the expected toast; each row clears
        // only the previous row's fault, so the rows also check the order of the form's checks:
        // name, then password, then the match, then the agreement.
        String[][] faults = {{"", "", "", "请输入用户名"}, {"bea", "", "", "请输入密码"},
                {"bea", "pw", "pw2", "两次密码不一致"}, {"bea", "pw", "pw", "请阅读并同意用户协议和隐私政策"}};
        for (String[] fault : faults) {
            type(register, R.id.name, fault[0]);
            type(register, R.id.pass, fault[1]);
            type(register, R.id.pass2, fault[2]);
            register.findViewById(R.id.regis).performClick();
            assertEquals(fault[3], ShadowToast.getTextOfLatestToast());
        }
        // Ticks the agreement; the fields still hold the last row's values, bea, pw and pw, so
        // this submit is the first valid one.
        register.findViewById(R.id.linHttp333).performClick();
        register.findViewById(R.id.regis).performClick();
        Waits.until(register::isFinishing);
        // The stand-in rejects a taken name, so this also shows that no faulty form was sent.
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        // A successful registration finishes the login screen as well and leaves bea logged in.
        Waits.until(login::isFinishing);
        assertEquals("bea", CacheUtils.getLoginData().getUserName());
    }

    @Test
    public void loginSendsNothingForEmptyFieldsShowsServerErrorAndThenTheUserName() {
        register("cid", "pw");
        MyFragment my = openMyPage();
        // A logged-out page shows the login prompt in place of a user name.
        assertEquals("点击登录", my.binding.name.getText().toString());
        my.binding.clickTop.performClick();
        LoginActivity login = open(LoginActivity.class, shadowOf(my.requireActivity()).getNextStartedActivity());
        login.findViewById(R.id.click).performClick();
        assertEquals("请输入用户名", ShadowToast.getTextOfLatestToast());
        // The latest dialog is not showing, so the empty form started no request.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        type(login, R.id.name, "cid");
        type(login, R.id.pass, "bad");
        login.findViewById(R.id.click).performClick();
        // A wrong password gives the server's error as a toast and keeps the login screen open.
        Waits.until(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());

        type(login, R.id.pass, "pw");
        login.findViewById(R.id.click).performClick();
        Waits.until(login::isFinishing);
        // The MyFragment that was already open updates to show the new user's name when login
        // finishes.
        assertEquals("cid", my.binding.name.getText().toString());
    }

    @Test
    public void logoutAfterConfirmShowsTheLoggedOutPage() {
        MyFragment my = openMyPage();
        logIn(my, "dee", "pw");
        my.binding.out.performClick();
        // The logout button only opens a confirmation; the user is logged out only after its ok
        // button is pressed.
        dialog(my, "DialogHintExitLoginOk").findViewById(R.id.ok).performClick();
        assertFalse(CacheUtils.isLogin());
        assertEquals("点击登录", my.binding.name.getText().toString());
    }

    @Test
    public void deleteAccountNeedsItsPasswordThenDeletesTheUser() {
        MyFragment my = openMyPage();
        logIn(my, "eve", "pw");
        my.binding.cancelUser.performClick();
        dialog(my, "DialogLogout").findViewById(R.id.ok).performClick();
        // An empty password is rejected by the first dialog itself, so the second confirmation is
        // never opened.
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertNull(my.getChildFragmentManager().findFragmentByTag("DialogLogoutOk"));

        confirmDelete(my, "bad");
        Waits.until(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A refused password leaves the user logged in.
        assertEquals("eve", my.binding.name.getText().toString());

        confirmDelete(my, "pw");
        Waits.until(() -> "注销成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("点击登录", my.binding.name.getText().toString());
        // The server no longer accepts the deleted user's login.
        assertFalse(api().login(new RegisterBeDto("eve", "pw")).success());
    }

    /**
     * Goes through the rule so that the screen is destroyed at teardown.
     */
    private <T extends Activity> T open(Class<T> type, Intent intent) {
        return app.open(type, intent);
    }

    private MyFragment openMyPage() {
        MainActivity main = open(MainActivity.class, null);
        // Let the start's own requests (configs, products) finish first.
        Waits.until(() -> !CacheUtils.getImgUrl().isEmpty() && MyApplication.getInstance().products != null);
        main.findViewById(R.id.linTab4).performClick();
        // Index 3 is the page shown by the fourth tab, linTab4.
        MyFragment my = (MyFragment) main.fragments.get(3);
        Waits.until(my::isResumed);
        return my;
    }

    private void logIn(MyFragment my, String name, String password) {
        register(name, password);
        // Logs in through LoginNet rather than the login screen, then waits for the already-open
        // page to show the name.
        LoginNet.login(name, password);
        Waits.until(() -> name.equals(my.binding.name.getText().toString()));
    }

    /**
     * Deleting takes two dialogs: DialogLogout with the password field, then DialogLogoutOk to
     * confirm.
     */
    private void confirmDelete(MyFragment my, String password) {
        my.binding.cancelUser.performClick();
        View view = dialog(my, "DialogLogout");
        ((EditText) view.findViewById(R.id.password)).setText(password);
        view.findViewById(R.id.ok).performClick();
        dialog(my, "DialogLogoutOk").findViewById(R.id.ok).performClick();
    }

    private static View dialog(MyFragment my, String tag) {
        // Runs pending main-looper work so that the dialog fragment's transaction is committed;
        // without it findFragmentByTag can still return null and the cast or requireView fails.
        shadowOf(Looper.getMainLooper()).idle();
        return ((DialogFragment) my.getChildFragmentManager().findFragmentByTag(tag)).requireView();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void register(String name, String password) {
        // Fails the test at once if the server refuses the name, for example when it is already
        // taken.
        assertTrue(api().register(new RegisterBeDto(name, password)).success());
    }

    private static CommonApiService api() {
        return HttpUtils.getInstance().getService(CommonApiService.class);
    }

    private static boolean shows(View view, String text) {
        // Depth-first search; contentEquals compares the characters, so a spanned or styled text
        // still matches.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
