/*
 * Exercises the purchase flows under Robolectric: logging in, loading products, opening pay
 * dialogs from the home and details pages, and paying with Alipay's PayTask or a simulated WeChat
 * round trip while the app polls order status. Each test gets a fresh session from the AppSession
 * rule. Its backend stub records orders and status queries, and it can mark an order paid or set
 * its status. The helpers must run in order: loginAndOpenMain loads the products, openDetails
 * takes one of them, and pay returns only after the stub has seen a new order. PayEvents are
 * collected only while a test registers this instance, and tearDown undoes that.
 */
package com.lorrafen.format;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorrafen.format.net.CacheUtils;
import com.lorrafen.format.net.HttpUtils;
import com.lorrafen.format.net.InterfaceManager.LoginNet;
import com.lorrafen.format.net.common.CommonApiService;
import com.lorrafen.format.net.common.dto.PPtDto;
import com.lorrafen.format.net.common.dto.RegisterBeDto;
import com.lorrafen.format.net.common.vo.ProductVO;
import com.lorrafen.format.net.constants.PayStatusEnum;
import com.lorrafen.format.net.event.PayEvent;
import com.lorrafen.format.ui.DetailsActivity;
import com.lorrafen.format.ui.MainActivity;
import com.lorrafen.format.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.xiaomengqi.mobandaquan.R;

import app.pay.sign.PayDialog;
import app.pay.sign.PaySignDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.BackendStub;

@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {
    @Rule
    public final AppSession app = new AppSession();
    private BackendStub stub;
    /**
     * Filled by onPayEvent, and only while a test has registered this instance with EventBus.
     */
    private final List<PayEvent> payEvents = new ArrayList<>();

    @Before
    public void setUp() {
        stub = app.backend();
    }

    @After
    public void tearDown() throws Exception {
        // Dismisses every dialog the test showed, so that none is still showing when the test
        // ends.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            dialog.dismiss();
        }
        // The check lets tearDown run for the tests that never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe
    public void onPayEvent(PayEvent event) {
        payEvents.add(event);
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        return app.open(type, intent);
    }

    /** Registers and logs in through LoginNet, then opens the home page, which loads the products. */
    private MainActivity loginAndOpenMain() {
        // The account is registered through the service before logging in with the same name and
        // password. Login completes asynchronously, so the first wait lasts until CacheUtils
        // reports it. The second wait makes later reads of products and of the lists derived from
        // it valid.
        HttpUtils.getInstance().getService(CommonApiService.class).register(new RegisterBeDto("buyer", "secret1"));
        LoginNet.login("buyer", "secret1");
        Waits.until(CacheUtils::isLogin);
        MainActivity main = open(MainActivity.class, null);
        Waits.until(() -> MyApplication.getInstance().products != null);
        return main;
    }

    private DetailsActivity openDetails(PPtDto document) {
        // Grants write-storage before the page opens, so the page finds the permission already
        // granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailsActivity.class).putExtra("bean", document);
        return open(DetailsActivity.class, intent);
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static boolean shown(Dialog dialog, int id) {
        return dialog.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Taps pay, agreeing first in the panel that opens if it does; returns the number of the order placed. */
    private String pay(Dialog dialog, boolean agreementShows) {
        // Keeps the previous order number so the wait below ends only once a new order has reached
        // the stub. If no new order arrives, the wait keeps going.
        String before = stub.lastOrderNo();
        dialog.findViewById(R.id.click).performClick();
        // Callers expect relRoots3 on the first pay in a dialog and not on a later pay in the same
        // dialog. Agreeing through tvClickYes is what lets that first order go out.
        assertEquals(agreementShows, shown(dialog, R.id.relRoots3));
        if (agreementShows) {
            dialog.findViewById(R.id.tvClickYes).performClick();
        }
        Waits.until(() -> !Objects.equals(before, stub.lastOrderNo()));
        return stub.lastOrderNo();
    }

    /**
     * Returns the latest dialog only when it is a showing AlertDialog with the success message,
     * and null otherwise. Callers can therefore poll it in Waits.until and then call it again to
     * reach the button.
     */
    private static AlertDialog successDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog instanceof AlertDialog && dialog.isShowing()
                && "支付成功".equals(shadowOf((AlertDialog) dialog).getMessage()) ? (AlertDialog) dialog : null;
    }

    @Test
    public void productListIsSplitAndTheBuyButtonShowsTheFirstPrice() {
        // Of the three products loaded, one is limited. The first template's buy button puts its
        // price, 18, into the button text.
        loginAndOpenMain();
        assertEquals(3, MyApplication.getInstance().products.size());
        assertEquals(1, MyApplication.getInstance().limitedProducts.size());

        DetailsActivity details = openDetails(MyApplication.getInstance().getFirstPpts().get(0));
        assertEquals("¥18购买", ((TextView) details.findViewById(R.id.vipSignClick)).getText().toString());
        assertTrue(shown(details, R.id.vipSignClick));
    }

    @Test
    public void membershipFromTheMyPageIsPaidWithAlipay() {
        MainActivity main = loginAndOpenMain();
        // Switches to the fourth tab and waits until its page, with the VIP banner, has been
        // inflated.
        main.findViewById(R.id.linTab4).performClick();
        Waits.until(() -> main.findViewById(R.id.imgBgvip) != null);
        main.findViewById(R.id.imgBgvip).performClick();
        // The banner opens a PayDialog whose second row offers 12 months for 128, and tapping lin2
        // selects index 1. With no WeChat package installed, rootWx is hidden and tv222222 is
        // shown.
        PayDialog dialog = (PayDialog) ShadowDialog.getLatestDialog();
        assertEquals("购买12个月VIP会员", text(dialog, R.id.tvDate2));
        assertEquals("128", text(dialog, R.id.tvNumber3));
        dialog.findViewById(R.id.lin2).performClick();
        assertEquals(1, dialog.selectedProductIndex);
        assertFalse(shown(dialog, R.id.rootWx));
        assertTrue(shown(dialog, R.id.tv222222));

        // Saves the active network and removes it. A pay tap then only shows the connect-network
        // toast and never opens the agreement panel. The network is restored before the real
        // payments.
        ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        dialog.findViewById(R.id.click).performClick();
        assertEquals("请连接网络", ShadowToast.getTextOfLatestToast());
        assertFalse(shown(dialog, R.id.relRoots3));
        shadowOf(cm).setActiveNetworkInfo(network);

        // This payment runs before PayTask is set to pay, so it ends with the canceled toast and
        // the VIP banner stays visible.
        pay(dialog, true);
        Waits.until(() -> "已取消".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(shown(main, R.id.imgBgvip));

        // Now PayTask pays and the stub marks the new order paid, so the status check shows the
        // success alert. Confirming it closes the pay dialog, and the banner is then hidden.
        PayTask.setPaidForTesting(true);
        stub.markPaid(pay(dialog, false));
        Waits.until(() -> successDialog() != null);
        successDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Waits.until(() -> !dialog.isShowing());
        assertFalse(shown(main, R.id.imgBgvip));
    }

    @Test
    public void singleTemplateFromTheBuyButtonDownloadsTheDocument() {
        loginAndOpenMain();
        PPtDto document = MyApplication.getInstance().getFirstPpts().get(0);
        DetailsActivity details = openDetails(document);
        details.findViewById(R.id.vipSignClick).performClick();
        // The buy button opens a PaySignDialog with the document title and the price 18, and it
        // sets payMode to 1.
        PaySignDialog dialog = (PaySignDialog) ShadowDialog.getLatestDialog();
        assertEquals(document.title, text(dialog, R.id.tvDate));
        assertEquals("18", text(dialog, R.id.tvNumber));
        assertEquals(1, MyApplication.getInstance().payMode);

        // Once the order is paid, the toast carries the saved path after its prefix, and the file
        // there must be non-empty. The buy button stays visible because a single template grants
        // no membership.
        PayTask.setPaidForTesting(true);
        stub.markPaid(pay(dialog, true));
        Waits.until(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("已保存到："));
        assertFalse(dialog.isShowing());
        assertTrue(new File(ShadowToast.getTextOfLatestToast().substring("已保存到：".length())).length() > 0);
        assertTrue(shown(details, R.id.vipSignClick));
    }

    @Test
    public void closingTheTemplateDialogStopsAskingForItsPendingOrder() throws Exception {
        loginAndOpenMain();
        openDetails(MyApplication.getInstance().getFirstPpts().get(0)).findViewById(R.id.vipSignClick).performClick();
        PaySignDialog dialog = (PaySignDialog) ShadowDialog.getLatestDialog();
        PayTask.setPaidForTesting(true);
        pay(dialog, true);
        // The order is never marked paid, so it stays pending. The test waits for the first status
        // query before dismissing the dialog.
        Waits.until(() -> stub.orderStatusQueries() > 0);
        dialog.dismiss();
        Thread.sleep(500); // a query already under way
        // The count is taken after any in-flight query has landed. It must not grow afterwards,
        // which shows that dismissing the dialog stopped the polling.
        int asked = stub.orderStatusQueries();
        Thread.sleep(3500); // longer than the 3 s between two queries of a pending order
        assertEquals(asked, stub.orderStatusQueries());
    }

    /** Makes WeChat, with its signature and pay entry, look installed on this device. */
    private static void installWeChat() throws Exception {
        // Reads the SDK's own WX_APP_SIGNATURE by reflection, so the fake package carries the
        // signature the SDK compares against. The pay entry class in the metadata marks the fake
        // package as able to pay.
        Field signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        signature.setAccessible(true);
        PackageInfo wx = new PackageInfo();
        wx.packageName = "com.tencent.mm";
        wx.signatures = new Signature[]{new Signature((String) signature.get(null))};
        wx.applicationInfo = new ApplicationInfo();
        wx.applicationInfo.packageName = wx.packageName;
        wx.applicationInfo.metaData = new Bundle();
        wx.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.PayEntry");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wx);
    }

    /** WeChat's answer: the SDK's own message channel brings a PayResp into WXPayEntryActivity. */
    private WXPayEntryActivity weChatAnswers(int errCode, String orderNo) {
        Application app = RuntimeEnvironment.getApplication();
        // Builds WeChat's reply: the errCode and the order number in extData go into a bundle with
        // the SDK's token key. MMessageActV2 addresses that bundle to WXPayEntryActivity.
        // Robolectric only records the start, so the recorded intent is used to launch the
        // activity.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.extData = orderNo;
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        args.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        assertTrue(MMessageActV2.send(app, args));
        return open(WXPayEntryActivity.class, shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void membershipFromDetailsIsPaidWithWeChat() throws Exception {
        // The backend is given a WeChat app id. Before the install, the dialog from the second
        // list's details hides rootWx. After the install, rootWx and tv111111 show.
        stub.setWxAppId("wx0123456789");
        loginAndOpenMain();
        DetailsActivity details = openDetails(MyApplication.getInstance().getSecondPpts().get(0));
        details.findViewById(R.id.vipClick).performClick();
        assertFalse(shown(ShadowDialog.getLatestDialog(), R.id.rootWx));
        ShadowDialog.getLatestDialog().dismiss();
        installWeChat();
        details.findViewById(R.id.vipClick).performClick();
        PayDialog dialog = (PayDialog) ShadowDialog.getLatestDialog();
        assertTrue(shown(dialog, R.id.rootWx));
        assertTrue(shown(dialog, R.id.tv111111));

        // Paying starts an activity in the com.tencent.mm package. Its extras, read back as a
        // PayReq, carry the order number in extData, which WeChat's reply returns.
        String orderNo = pay(dialog, true);
        Application app = RuntimeEnvironment.getApplication();
        Intent[] sent = new Intent[1];
        Waits.until(() -> (sent[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals("com.tencent.mm", sent[0].getComponent().getPackageName());
        PayReq req = new PayReq();
        req.fromBundle(sent[0].getExtras());
        assertEquals(orderNo, req.extData);

        // The order is marked paid before WeChat answers with errCode 0, so the status check ends
        // in success. The entry activity finishes itself, and the details page swaps both buy
        // buttons for vipClickLock.
        stub.markPaid(orderNo);
        assertTrue(weChatAnswers(0, req.extData).isFinishing());
        Waits.until(() -> successDialog() != null);
        assertFalse(shown(details, R.id.vipClick));
        assertFalse(shown(details, R.id.vipSignClick));
        assertTrue(shown(details, R.id.vipClickLock));
    }

    @Test
    public void weChatCallbackReportsCancelAndFailureAndFinishes() {
        // errCode -2 must produce a not-succeeded event with the canceled message, and -1 one with
        // the failure message. The entry activity finishes in both cases, and the events arrive in
        // that order.
        EventBus.getDefault().register(this);
        assertTrue(weChatAnswers(-2, "N1").isFinishing());
        assertTrue(weChatAnswers(-1, "N2").isFinishing());
        assertEquals(2, payEvents.size());
        assertFalse(payEvents.get(0).isSucceed());
        assertEquals("已取消", payEvents.get(0).getMsg());
        assertFalse(payEvents.get(1).isSucceed());
        assertEquals("支付失败", payEvents.get(1).getMsg());
    }

    @Test
    public void pendingOrdersWaitAndClosedOrRefundedOnesEndInTheirMessage() {
        MainActivity main = loginAndOpenMain();
        // A PayDialog opened directly on the home page. The first order stays pending, so the
        // loading dialog keeps showing and no toast appears. Once the stub closes the order, the
        // closed toast appears and the loading dialog hides.
        PayDialog dialog = new PayDialog(main);
        dialog.show();
        PayTask.setPaidForTesting(true);
        String first = pay(dialog, true);
        Waits.until(() -> stub.orderStatusQueries() > 0);
        assertTrue(dialog.loadingDialog.isShowing());
        assertNull(ShadowToast.getTextOfLatestToast());
        stub.setStatus(first, PayStatusEnum.CLOSED);
        Waits.until(() -> "交易已关闭".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(dialog.loadingDialog.isShowing());

        // The second order is refunded. Its toast appears, but unlike a paid order the pay dialog
        // stays open.
        stub.setStatus(pay(dialog, false), PayStatusEnum.REFUNDED);
        Waits.until(() -> "已退款".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(dialog.isShowing());
    }

    @Test
    public void payDialogFillsOneRowPerProductAndDescribesItsFeatures() {
        // Three products: a 5-template limit at 5, a 3-month limit at 30, and one with no price
        // whose first feature limits both count (1 template) and time (7 days) and whose second
        // feature is empty.
        Activity host = open(Activity.class, null);
        List<ProductVO> products = new Gson().fromJson("[{\"price\":5,\"productFeatures\":[{\"limitAmount\":true,\"amountDesc\":\"5个模板\"}]},"
                + "{\"price\":30,\"productFeatures\":[{\"limitExpireTime\":true,\"expireLength\":3,\"expireUnit\":\"MONTH\"}]},"
                + "{\"productFeatures\":[{\"limitAmount\":true,\"amountDesc\":\"1个模板\",\"limitExpireTime\":true,"
                + "\"expireLength\":7,\"expireUnit\":\"DAY\"},{}]}]", new TypeToken<List<ProductVO>>() {
        }.getType());
        // Runs with one product and then two. lin2 shows only when a second product exists, and
        // lin3 never does. Each dialog is unregistered from EventBus at once because it is never
        // shown or dismissed.
        for (int count = 1; count <= 2; count++) {
            MyApplication.getInstance().products = new ArrayList<>(products.subList(0, count));
            PayDialog dialog = new PayDialog(host);
            EventBus.getDefault().unregister(dialog);
            assertEquals("购买5个模板VIP会员", text(dialog, R.id.tvDate));
            assertEquals("5", text(dialog, R.id.tvNumber));
            assertEquals(count == 2, shown(dialog, R.id.lin2));
            assertFalse(shown(dialog, R.id.lin3));
            if (count == 2) {
                assertEquals("购买3个月VIP会员", text(dialog, R.id.tvDate2));
                // The first feature gives "1个模板" plus "7天". The empty feature has no time limit
                // and gives "终身". describeProduct joins the two with a newline.
                assertEquals("1个模板7天\n终身", dialog.describeProduct(products.get(2)));
            }
        }
    }
}
