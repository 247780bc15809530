/*
 * Drives the screens outside purchase under Robolectric: the splash privacy dialog, the main tab
 * bar and exit dialog, tool links and shortcut panels, the feedback form, agreement web pages with
 * their JavaScript bridge, the about and share pages, and the VIP hint. Activities are built
 * through ActivityController. Results are read from the next started intent, from toasts, or from
 * the latest dialog. Waits.until covers work that finishes off the main thread.
 * ShadowLooper.idleMainLooper runs posted main-thread work, and with a duration it also runs
 * delayed tasks.
 */
package com.lorrafen.format;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.lorrafen.format.net.CacheUtils;
import com.lorrafen.format.net.common.vo.LoginVO;
import com.lorrafen.format.ui.AboutActivity;
import com.lorrafen.format.ui.AppFragment;
import com.lorrafen.format.ui.DialogVipHind;
import com.lorrafen.format.ui.FeekbackOptionActivity;
import com.lorrafen.format.ui.FormatDetailsActivity;
import com.lorrafen.format.ui.HttpPrivacy5Activity;
import com.lorrafen.format.ui.MainActivity;
import com.lorrafen.format.ui.SharedActivity;
import com.lorrafen.format.ui.SplashActivity;
import com.lorrafen.format.view.MyWebView;
import com.xiaomengqi.mobandaquan.R;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;


@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    @Rule
    public final AppSession session = new AppSession();

    /**
     * Robolectric removes the intent it returns, so each call yields the next recorded start, or
     * null when there is none.
     */
    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.titleText)).getText().toString();
    }

    @Test
    public void splashLinksRefusalAgreementAndLaterLaunch() {
        // The privacy dialog's link text holds clickable spans. The span at the first character of
        // each bracketed title opens HttpPrivacy5Activity with type 1 for the user agreement and
        // type 2 for the privacy policy.
        ActivityController<SplashActivity> first = Robolectric.buildActivity(SplashActivity.class).setup();
        TextView links = first.get().privacyDialog.findViewById(R.id.tvHttps);
        Spanned text = (Spanned) links.getText();
        for (int type = 1; type <= 2; type++) {
            int at = text.toString().indexOf(type == 1 ? "《用户协议》" : "《隐私政策》");
            text.getSpans(at, at + 1, ClickableSpan.class)[0].onClick(links);
            Intent page = next(first.get());
            assertEquals(HttpPrivacy5Activity.class.getName(), page.getComponent().getClassName());
            assertEquals(type, page.getIntExtra("type", 0));
        }
        // Both no and close refuse: the splash finishes and starts nothing. Each button gets a
        // fresh splash because a refused one is already finishing.
        for (int button : new int[]{R.id.no, R.id.close}) {
            ActivityController<SplashActivity> refused = Robolectric.buildActivity(SplashActivity.class).setup();
            refused.get().privacyDialog.findViewById(button).performClick();
            assertTrue(refused.get().isFinishing());
            assertNull(next(refused.get()));
            refused.destroy();
        }

        // Agreeing opens the home page (StartTest); here it only has to be remembered for the later launch.
        first.get().privacyDialog.findViewById(R.id.ok).performClick();
        // initStarted clears once the init begun by agreeing has ended, and only then is the
        // activity destroyed.
        Waits.until(() -> !first.get().initStarted.get());
        first.destroy();

        ActivityController<SplashActivity> later = Robolectric.buildActivity(SplashActivity.class).setup();
        // With agreement remembered, the next launch shows no privacy dialog. After its init and
        // one second of main-looper time, it starts MainActivity.
        assertNull(later.get().privacyDialog);
        Waits.until(() -> !later.get().initStarted.get());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(MainActivity.class.getName(), next(later.get()).getComponent().getClassName());
        later.destroy();
    }

    @Test
    public void mainTabsSwitchPagesAndBackAsksBeforeLeaving() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        int[] tabs = {R.id.linTab1, R.id.linTab2, R.id.linTab3, R.id.linTab4};
        int[] texts = {R.id.tvTab1, R.id.tvTab2, R.id.tvTab3, R.id.tvTab4};
        int[] icons = {R.id.imgTab1, R.id.imgTab2, R.id.imgTab3, R.id.imgTab4};
        int[] selected = {R.mipmap.main_icon_1_s, R.mipmap.main_icon_2_s, R.mipmap.main_icon_3_s, R.mipmap.main_icon_4_s};
        int[] plain = {R.mipmap.main_icon_1, R.mipmap.main_icon_2, R.mipmap.main_icon_3, R.mipmap.main_icon_4};
        // Tabs are clicked in the order 3, 1, 2, 0, so every selection moves away from a different
        // tab. After each click, only the chosen tab has 0xFF333333 text and its _s icon; the
        // others have 0xFF999999 and the plain icon.
        for (int tab : new int[]{3, 1, 2, 0}) {
            main.findViewById(tabs[tab]).performClick();
            assertEquals(tab, main.binding.viewPager.getCurrentItem());
            for (int i = 0; i < 4; i++) {
                assertEquals(i == tab ? 0xFF333333 : 0xFF999999, ((TextView) main.findViewById(texts[i])).getCurrentTextColor());
                assertEquals(i == tab ? selected[i] : plain[i],
                        shadowOf(((ImageView) main.findViewById(icons[i])).getDrawable()).getCreatedFromResId());
            }
        }
        // Back opens the DialogExit fragment, and the looper is idled so the fragment transaction
        // commits. No and close remove the fragment and keep the activity, while ok also finishes
        // it, which is why ok comes last.
        for (int button : new int[]{R.id.no, R.id.close, R.id.ok}) {
            main.onBackPressed();
            ShadowLooper.idleMainLooper();
            DialogFragment exit = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("DialogExit");
            exit.getDialog().findViewById(button).performClick();
            ShadowLooper.idleMainLooper();
            assertNull(main.getSupportFragmentManager().findFragmentByTag("DialogExit"));
            assertEquals(button == R.id.ok, main.isFinishing());
        }
        controller.destroy();
    }

    @Test
    public void toolsOpenWebToolsAndTheShortcutPanels() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.findViewById(R.id.linTab3).performClick();
        // Waits until the tools page has inflated its views before clicking them.
        Waits.until(() -> main.findViewById(R.id.workFormat2) != null);
        // Each tool starts an ACTION_VIEW intent for its web address. An address without a scheme
        // only gives the wrong-address toast and starts nothing.
        main.findViewById(R.id.workFormat).performClick();
        Intent web = next(main);
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https://www.hipdf.cn/", web.getDataString());
        main.findViewById(R.id.workFormat2).performClick();
        assertEquals("https://www.freepdfconvert.com/zh-cn", next(main).getDataString());
        AppFragment.openUrl(main, "hipdf.cn");
        assertEquals("网址错误", ShadowToast.getTextOfLatestToast());
        assertNull(next(main));

        // The intent from workFormat0 is replayed into a new FormatDetailsActivity after the main
        // controller is destroyed.
        main.findViewById(R.id.workFormat0).performClick();
        Intent intent = next(main);
        controller.destroy();
        FormatDetailsActivity details = Robolectric.buildActivity(FormatDetailsActivity.class, intent).setup().get();
        assertEquals("文档编辑快捷键", title(details));
        int[][] panels = {{R.id.workFormat0, R.id.details1}, {R.id.workFormat1, R.id.details2}};
        String[] titles = {"Word文档编辑快捷键", "PPT文档编辑快捷键"};
        // Each panel button shows its panel and the scroll view under its own title. Back returns
        // to the list title and hides the scroll view without finishing. A further back from the
        // list finishes the page.
        for (int i = 0; i < 2; i++) {
            details.findViewById(panels[i][0]).performClick();
            assertEquals(titles[i], title(details));
            assertEquals(View.VISIBLE, details.findViewById(panels[i][1]).getVisibility());
            assertEquals(View.VISIBLE, details.findViewById(R.id.scrollView).getVisibility());
            details.findViewById(R.id.returnBackPublic).performClick();
            assertEquals("文档编辑快捷键", title(details));
            assertEquals(View.GONE, details.findViewById(R.id.scrollView).getVisibility());
            assertFalse(details.isFinishing());
        }
        details.findViewById(R.id.returnBackPublic).performClick();
        assertTrue(details.isFinishing());
    }

    @Test
    public void feedbackChecksTheFormThenSubmitsAndCloses() {
        FeekbackOptionActivity page = Robolectric.buildActivity(FeekbackOptionActivity.class).setup().get();
        TextView content = page.findViewById(R.id.tvEdit);
        TextView phone = page.findViewById(R.id.names);
        View submit = page.findViewById(R.id.click);
        // Checks run in order, each ending in a toast only: empty content, then empty phone, then
        // a phone of the wrong form (the 7-digit one). The 11-digit phone passes.
        submit.performClick();
        assertEquals("请输入内容...", ShadowToast.getTextOfLatestToast());
        content.setText("模板太少");
        submit.performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        phone.setText("1380013");
        submit.performClick();
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        phone.setText("13800138000");

        submit.performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof ProgressDialog && loading.isShowing());
        assertFalse(page.isFinishing());
        // Submitting shows a ProgressDialog. After two seconds of main-looper time, the success
        // toast appears, the loading dialog hides, and the page finishes.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertFalse(loading.isShowing());
        assertTrue(page.isFinishing());
    }

    @Test
    public void agreementPagesLoadTheirPagesAndAnswerTheBridge() throws Exception {
        // Types 1 and 2 map as on the splash, and 123123 maps to the membership agreement. Type 1
        // loads a bundled asset with no query. The other two append the app name, company and QQ
        // as query values, which the DuanZiObject bridge must also return.
        String name = MyApplication.getInstance().getString(R.string.app_name);
        String values = "n=" + name + "&gs=示例科技有限公司&qq=10000";
        int[] types = {1, 2, 123123};
        String[] titles = {"用户协议", "隐私政策", "会员服务协议"};
        String[] urls = {"file:///android_asset/user_agreement.html",
                "http://privacy.policies.example/pptmasterplate.html?" + values,
                "http://privacy.agreements.example/vip_agreement.html?" + values};
        for (int i = 0; i < 3; i++) {
            Intent intent = new Intent(MyApplication.getInstance(), HttpPrivacy5Activity.class).putExtra("type", types[i]);
            HttpPrivacy5Activity page = Robolectric.buildActivity(HttpPrivacy5Activity.class, intent).setup().get();
            MyWebView web = page.findViewById(R.id.webView);
            assertEquals(titles[i], title(page));
            assertEquals(urls[i], shadowOf(web).getLastLoadedUrl());
            HttpPrivacy5Activity.JsBridge bridge = (HttpPrivacy5Activity.JsBridge) shadowOf(web).getJavascriptInterface("DuanZiObject");
            assertEquals(name, bridge.getAppName());
            assertEquals("示例科技有限公司", bridge.getCompany());
            assertEquals("10000", bridge.getKefuQQ());
        }
    }

    @Test
    public void aboutShowsTheQrServiceQqNameAndVersion() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        ImageView qr = about.findViewById(R.id.zxing);
        // The QR image arrives asynchronously, so the test waits for the drawable before checking
        // the text views.
        Waits.until(() -> qr.getDrawable() != null);
        assertEquals("客服QQ：10000", ((TextView) about.findViewById(R.id.qq)).getText().toString());
        assertEquals(MyApplication.getInstance().getString(R.string.app_name),
                ((TextView) about.findViewById(R.id.appname)).getText().toString());
        assertEquals("V1.1.0", ((TextView) about.findViewById(R.id.version)).getText().toString());
    }

    @Test
    public void shareShowsTheQrCodeAndSharesTheDownloadLink() {
        // The first pass runs with no app_download_url, the second with one set in the cached
        // login configs. Both times the QR is 200 dp wide, and ok starts an intent wrapping an
        // ACTION_SEND in EXTRA_INTENT.
        for (String url : new String[]{null, "https://dl.example/mbdq.apk"}) {
            if (url != null) {
                LoginVO data = CacheUtils.getLoginData();
                data.setConfigs(Collections.singletonMap("app_download_url", url));
                CacheUtils.setLoginData(data);
            }
            SharedActivity share = Robolectric.buildActivity(SharedActivity.class).setup().get();
            ImageView qr = share.findViewById(R.id.zxing);
            Waits.until(() -> qr.getDrawable() != null);
            assertEquals(MyApplication.dpToPx(200), ((BitmapDrawable) qr.getDrawable()).getBitmap().getWidth());
            share.findViewById(R.id.ok).performClick();
            Intent send = next(share).getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            String name = MyApplication.getInstance().getString(R.string.app_name);
            // The text puts the default URL after a space, or the configured URL after a
            // download-address label.
            assertEquals(url == null ? "推荐一款好用的应用：" + name + " " + MyApplication.getDefaultDownloadUrl()
                    : "推荐一款好用的应用：" + name + "，下载地址：" + url, send.getStringExtra(Intent.EXTRA_TEXT));
        }
    }

    @Test
    public void vipHintClosesOrUnlocks() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Held in an array so the lambda can set it. Close runs first because the flag is never
        // reset: closing leaves it false, and only unlockVip calls the listener.
        boolean[] unlocked = {false};
        for (int button : new int[]{R.id.imgCloses, R.id.unlockVip}) {
            DialogVipHind hint = new DialogVipHind();
            hint.listener = () -> unlocked[0] = true;
            hint.show(controller.get().getSupportFragmentManager(), "vip");
            ShadowLooper.idleMainLooper();
            hint.getDialog().findViewById(button).performClick();
            ShadowLooper.idleMainLooper();
            assertNull(hint.getDialog());
            assertEquals(button == R.id.unlockVip, unlocked[0]);
        }
        controller.destroy();
    }
}
