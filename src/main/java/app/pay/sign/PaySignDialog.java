/*
 * Shows a payment sheet where the user picks one of two pay channels, accepts an agreement, places
 * an order and then waits while the order's status is polled until it settles. pay() gives PayDao
 * the activity and wxApi, then calls PayInterface.pay. The PayEvent that arrives on the EventBus
 * starts pollOrderStatus on a background thread. That thread posts a PayResultEvent, which
 * payResultEvent handles on the main thread by closing the dialog or showing a success alert. The
 * AtomicBoolean polling is shared between the worker and the dialog, and onDetachedFromWindow
 * clears it. The payMode value on MyApplication, set to 1 here, decides whether user features are
 * fetched again after payment.
 */
package app.pay.sign;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import app.common.util.network.NetworkUtils;

import com.lorrafen.format.MyApplication;
import com.lorrafen.format.net.BaseDto;
import com.lorrafen.format.net.CacheUtils;
import com.lorrafen.format.net.DataResponse;
import com.lorrafen.format.net.HttpUtils;
import com.lorrafen.format.net.InterfaceManager.LoginNet;
import com.lorrafen.format.net.InterfaceManager.PayInterface;
import com.lorrafen.format.net.PayDao;
import com.lorrafen.format.net.common.CommonApiService;
import com.lorrafen.format.net.common.dto.OrderStatusDto;
import com.lorrafen.format.net.common.dto.PPtDto;
import com.lorrafen.format.net.common.vo.LoginVO;
import com.lorrafen.format.net.common.vo.OrderVO;
import com.lorrafen.format.net.common.vo.UserFeatureVO;
import com.lorrafen.format.net.constants.PayTypeEnum;
import com.lorrafen.format.net.event.AutoLoginEvent;
import com.lorrafen.format.net.event.PayEvent;
import com.lorrafen.format.net.event.PayResultEvent;
import com.lorrafen.format.ui.HttpPrivacy5Activity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.xiaomengqi.mobandaquan.R;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Subscribes itself to the EventBus during construction, through initListeners, and unsubscribes
 * when detached from the window, so the event handlers below run only while the dialog is alive.
 */
public class PaySignDialog extends Dialog implements IWXAPIEventHandler {

    /**
     * 1 maps to WXPAY_APP in pay() and any other value maps to ALIPAY_APP; only 1 and 2 are ever
     * assigned.
     */
    public int payType = 1;
    public Activity activity;
    public IWXAPI wxApi;
    public PPtDto product;
    /**
     * Written from the main thread and read by the polling thread, so it is atomic to keep each
     * side's changes visible to the other.
     */
    public final AtomicBoolean polling = new AtomicBoolean();

    public RelativeLayout wxRoot;
    public RelativeLayout zfbRoot;

    public ImageView wxIcon;

    public TextView wxText;
    public TextView zfbText;

    public TextView wxSelected;
    public TextView zfbSelected;
    public ProgressDialog progressDialog;
    public ImageView zfbIcon;
    public RelativeLayout agreementLayout;
    public ImageView checkbox;
    /**
     * While false, pay() opens agreementLayout instead of placing an order.
     */
    public boolean isAgree;

    public PaySignDialog(@NonNull Activity context, PPtDto product) {
        super(context, R.style.dialogTheme2);
        this.activity = context;
        // payMode 1 makes payResultEvent and the PAID branch of the poll skip refetching user
        // features and just return RESULT_OK.
        MyApplication.getInstance().payMode = 1;
        this.product = product;
        initViews();
    }

    /**
     * The wx and zfb views must be looked up before initListeners runs, because updatePayOptions
     * writes to them straight away. agreementLayout and checkbox are looked up later, but they are
     * only used inside click lambdas, which run after this method returns.
     */
    public final void initViews() {
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_puy_sign);
        wxRoot = findViewById(R.id.rootWx);
        zfbRoot = findViewById(R.id.rootZfb);
        wxIcon = findViewById(R.id.wxIm1);
        wxText = findViewById(R.id.wxTv1);

        wxSelected = findViewById(R.id.tv111111);
        zfbSelected = findViewById(R.id.tv222222);

        zfbIcon = findViewById(R.id.zfbIm1);
        zfbText = findViewById(R.id.zfbTv1);
        findViewById(R.id.close).setOnClickListener(v -> {

            // With the agreement panel open, the first press of close only hides the panel and a
            // second press dismisses the dialog.
            if (agreementLayout.getVisibility() == View.VISIBLE) {
                agreementLayout.setVisibility(View.GONE);
            } else {
                dismiss();
            }
        });
        Window window = getWindow();
        //设置窗口位置
        if (null != window) {
            window.setGravity(Gravity.CENTER);
            window.getAttributes();

        }
        // Registers for events, builds wxApi and picks the initial channel, so every view it
        // touches must already be assigned above.
        initListeners();
        TextView tvNumber = findViewById(R.id.tvNumber);
        // The price shown comes from products.get(0), not from product, and pay() charges that
        // same first entry, so the list must be non-empty. For example, 9.900 shows as "9.9" and
        // 10.00 shows as "10".
        tvNumber.setText(MyApplication.getInstance().products.get(0).getPrice().stripTrailingZeros().toPlainString());
        ImageView img = findViewById(androidx.loader.R.id.icon);
        TextView tvDate = findViewById(R.id.tvDate);
        tvDate.setText(product.title);
        // Calls equals on product.category, so a null category throws here; any category other
        // than "ppt" gets the word image.
        img.setImageResource(product.category.equals("ppt") ? R.mipmap.pay2_ppt : R.mipmap.pay2_word);

        agreementLayout = findViewById(R.id.relRoots3);
        findViewById(R.id.imgCloses).setOnClickListener(v -> agreementLayout.setVisibility(View.GONE));
        // Confirming the agreement both records consent and goes straight on to pay(), so the user
        // does not have to press pay again.
        findViewById(R.id.tvClickYes).setOnClickListener(v -> {
            agreementLayout.setVisibility(View.GONE);
            isAgree = true;
            checkbox.setImageResource(isAgree ? R.mipmap.check_c : R.mipmap.check_n);
            pay();
        });


        checkbox = findViewById(androidx.appcompat.R.id.checkbox);
        // The label and the checkbox image toggle the same flag and redraw the image the same way.
        findViewById(R.id.tvClicks3).setOnClickListener(v -> {
            isAgree = !isAgree;
            checkbox.setImageResource(isAgree ? R.mipmap.check_c : R.mipmap.check_n);
        });
        checkbox.setOnClickListener(v -> {
            isAgree = !isAgree;
            checkbox.setImageResource(isAgree ? R.mipmap.check_c : R.mipmap.check_n);
        });
        // Both agreement links open the same page with the same argument.
        findViewById(R.id.tvClickHyfwxy).setOnClickListener(v -> HttpPrivacy5Activity.launch(activity, 123123));
        findViewById(R.id.tvClicks222).setOnClickListener(v -> HttpPrivacy5Activity.launch(activity, 123123));
    }
 

    /**
     * Decides which channels to show and which one starts selected. wx appears only when the
     * cached wxappId is non-empty and the app is installed; zfb appears unless disableAlipay is
     * true. For example, an empty wxappId with disableAlipay false hides wx and sets payType to 2.
     * If both are disabled, zfb is still shown with payType 2, so at least one option is always
     * visible.
     */
    public final void updatePayOptions() {
        boolean wxAppIdEmpty = TextUtils.isEmpty(CacheUtils.getLoginData().getConfig("wxappId", ""));
        boolean alipayDisabled = CacheUtils.getLoginData().getConfigBoolean("disableAlipay", false);
        wxRoot.setVisibility(View.GONE);
        zfbRoot.setVisibility(View.GONE);
        boolean alipayEnabled = !alipayDisabled;
        boolean wxEnabled = !wxAppIdEmpty && isWxInstalled();
        wxRoot.setVisibility(wxEnabled ? View.VISIBLE : View.GONE);
        zfbRoot.setVisibility(alipayEnabled ? View.VISIBLE : View.GONE);
        if (!wxEnabled && alipayEnabled) {
            payType = 2;
        }
        if (!wxEnabled && !alipayEnabled) {
            payType = 2;
            zfbRoot.setVisibility(View.VISIBLE);
        }
        // Repeats the highlighting done by selectZfb and selectWx without calling them, so the
        // starting payType and the visuals agree.
        if (payType == 2) {
            zfbText.setTextColor(Color.parseColor("#333333"));
            // The unselected channel uses the same gray as the selected one with an alpha of 0x99,
            // which makes it fainter.
            wxText.setTextColor(Color.parseColor("#99333333"));
            wxIcon.setImageResource(R.mipmap.wx_n);
            zfbIcon.setImageResource(R.mipmap.zfb_s);
            wxSelected.setVisibility(View.GONE);
            zfbSelected.setVisibility(View.VISIBLE);
        } else {
            wxText.setTextColor(Color.parseColor("#333333"));
            zfbText.setTextColor(Color.parseColor("#99333333"));
            wxIcon.setImageResource(R.mipmap.wx_s);
            zfbIcon.setImageResource(R.mipmap.zfb_n);
            wxSelected.setVisibility(View.VISIBLE);
            zfbSelected.setVisibility(View.GONE);
        }


    }

    public final void initListeners() {
        EventBus.getDefault().register(this);
        findViewById(R.id.click).setOnClickListener(v -> pay());
        wxRoot.setOnClickListener(v -> {
            selectWx(v);
        });
        zfbRoot.setOnClickListener(v -> {
            selectZfb(v);
        });
        // initWxApi must run before updatePayOptions, and wxApi must exist before pay() hands it
        // to PayDao.
        initWxApi();
        updatePayOptions();

    }

    /**
     * Updates the visuals and payType together, so the highlighted channel is always the one pay()
     * will use.
     */
    private void selectZfb(View v) {
        zfbText.setTextColor(Color.parseColor("#333333"));
        wxText.setTextColor(Color.parseColor("#99333333"));
        wxIcon.setImageResource(R.mipmap.wx_n);
        zfbIcon.setImageResource(R.mipmap.zfb_s);
        wxSelected.setVisibility(View.GONE);
        zfbSelected.setVisibility(View.VISIBLE);
        setPayType(2);
    }

    private void selectWx(View v) {
        wxText.setTextColor(Color.parseColor("#333333"));

        zfbText.setTextColor(Color.parseColor("#99333333"));
        wxIcon.setImageResource(R.mipmap.wx_s);
        zfbIcon.setImageResource(R.mipmap.zfb_n);
        wxSelected.setVisibility(View.VISIBLE);
        zfbSelected.setVisibility(View.GONE);

        setPayType(1);
    }

    public final void setPayType(int payType) {
        this.payType = payType;
    }

    /**
     * Builds the API with the wxappId from the cached login config, passes the activity's intent
     * to it with this dialog as handler, then registers the same id. onReq and onResp are left
     * empty.
     */
    public final void initWxApi() {
        wxApi =
                WXAPIFactory.createWXAPI(
                        activity, CacheUtils.getLoginData().getConfig("wxappId", ""));
        wxApi.handleIntent(activity.getIntent(), this);
        wxApi.registerApp(CacheUtils.getLoginData().getConfig("wxappId", ""));
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
    }

    /**
     * Creates a separate API instance with the same id, used only to ask whether the app is
     * installed.
     */
    public boolean isWxInstalled() {
        IWXAPI api =
                WXAPIFactory.createWXAPI(
                        activity, CacheUtils.getLoginData().getConfig("wxappId", ""));
        return api.isWXAppInstalled();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginEvent(AutoLoginEvent event) {
        hideProgress();
        if (event == null || !event.isSuccess()) {
            Toast.makeText(activity, "登录失败，请退出重新进入！", Toast.LENGTH_SHORT).show();
            dismiss();
            return;
        }
        PayInterface.getProductList();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A closed dialog stops polling its order.
        polling.set(false);
        // Clears the activity held by the PayDao singleton so it does not outlive the dialog.
        PayDao.getInstance().setActivity(null);
        // Unregisters only if still registered, so a second detach does not try to unregister
        // again.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                dismiss();
                return true;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    // 支付事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payEvent(PayEvent event) {
        // A failed order shows the event's message; concatenating with an empty string turns a
        // null message into the text "null". A successful order starts polling its order number.
        if (!event.isSucceed()) {

            Toast.makeText(activity, "" + event.getMsg(), Toast.LENGTH_SHORT).show();
            return;
        }

        this.pollOrderStatus(event.getOrderNo());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payResultEvent(PayResultEvent event) {
        // Hides the progress shown by pollOrderStatus. A null event and a failed event each show a
        // toast and keep the dialog open. Success with payMode 1 returns RESULT_OK to the activity
        // and closes; any other mode shows the success alert first.
        hideProgress();
        if (event == null) {
            Toast.makeText(activity, "数据同步失败，请重新登录或联系客服", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!event.isSuccess()) {
            Toast.makeText(activity, "" + event.getResult(), Toast.LENGTH_SHORT).show();
            return;
        }
        if (MyApplication.getInstance().payMode != 1) {
            showPaySuccessDialog();
        } else {
            activity.setResult(Activity.RESULT_OK);
            dismiss();
        }
    }

    /**
     * Checks the network first, then consent, then maps payType to a channel. The product charged
     * is products.get(0), not this.product.
     */
    public final void pay() {
        if (!NetworkUtils.isConnected()) {
            Toast.makeText(activity, "请连接网络", Toast.LENGTH_SHORT).show();
        } else {

            if (!isAgree) {
                agreementLayout.setVisibility(View.VISIBLE);
                return;
            }
            PayTypeEnum pte;
            if (payType == 1) {
                pte = PayTypeEnum.WXPAY_APP;
            } else {
                pte = PayTypeEnum.ALIPAY_APP;
            }
            // PayDao gets the activity and wxApi before the order call is made.
            PayDao.getInstance().setActivity(activity).setApi(wxApi);
            PayInterface.pay(activity, MyApplication.getInstance().products.get(0), pte, "", "");
        }
    }

     

    /** 轮询订单 */
    public final void pollOrderStatus(final String orderNo) {

        // The flag is set before the thread starts, so the loop runs at least once. Calling this
        // twice starts two threads that share one flag, and the first terminal status stops both.
        showProgress();
        this.polling.set(true);
        final Thread thread =
                new Thread(
                        new Runnable() {
                            @Override
                            public void run() {
                                CommonApiService service =
                                        HttpUtils.getInstance().getService(CommonApiService.class);

                                // The loop ends when PAID, REFUNDED, CLOSED or the dialog's
                                // closing clears the flag. A failed response or any other status
                                // queries again at once with no pause. Only PENDING waits 3000 ms
                                // between requests.
                                while (polling.get()) {
                                    DataResponse<OrderVO> response =
                                            service.orderStatus(new OrderStatusDto(orderNo));
                                    // The data is read before success is checked, and on a failed
                                    // response it is not used.
                                    OrderVO order = response.getData();
                                    if (!response.success()) {
                                        continue;
                                    }
                                    // A status not listed here matches no case, so the loop goes
                                    // round again without a pause.
                                    switch (order.getPayStatus()) {
                                        case PENDING:
                                            try {
                                                Thread.sleep(3000L);
                                            } catch (InterruptedException e) {
                                                // An interrupt only prints the trace, and polling
                                                // goes on while the flag is still set.
                                                e.printStackTrace();
                                            }
                                            break;
                                        case PAID:
                                            // break here leaves only the switch; the while loop
                                            // ends because the flag is cleared first.
                                            polling.set(false);
                                            DataResponse<List<UserFeatureVO>> dataResponse = null;
                                            // With payMode 1, dataResponse stays null, so the
                                            // branch below posts success without fetching
                                            // features. With any other mode, a failed fetch is
                                            // reported as failure even though payment succeeded.
                                            if (MyApplication.getInstance().payMode != 1) {
                                                dataResponse =
                                                        service.userFeatures(new BaseDto());
                                            }
                                            if ((dataResponse == null || !dataResponse.success())) {
                                                if (MyApplication.getInstance().payMode != 1) {
                                                    // 充值成功,获取用户特性失败,请重启软件
                                                    EventBus.getDefault()
                                                            .post(
                                                                    new PayResultEvent()
                                                                            .setSuccess(false)
                                                                            .setResult(
                                                                                    "支付成功,获取信息出错,请重启软件"));
                                                } else {
                                                    EventBus.getDefault().post(new PayResultEvent().setSuccess(true));
                                                }
                                                break;
                                            }
                                            // Stores the fetched features in the cached login data
                                            // before reporting success, so listeners see the
                                            // updated features.
                                            if (MyApplication.getInstance().payMode != 1) {
                                                LoginVO loginData = CacheUtils.getLoginData();
                                                loginData.setUserFeatures(dataResponse.getData());
                                                CacheUtils.setLoginData(loginData);
                                                EventBus.getDefault().post(new PayResultEvent().setSuccess(true));
                                                break;
                                            }
                                            EventBus.getDefault().post(new PayResultEvent().setSuccess(true));
                                            break;
                                        case REFUNDED:
                                            // 已退款
                                            polling.set(false);
                                            EventBus.getDefault()
                                                    .post(
                                                            new PayResultEvent()
                                                                    .setSuccess(false)
                                                                    .setResult("已退款"));
                                            break;
                                        case CLOSED:
                                            // 交易关闭
                                            polling.set(false);
                                            EventBus.getDefault()
                                                    .post(
                                                            new PayResultEvent()
                                                                    .setSuccess(false)
                                                                    .setResult("交易已关闭"));
                                            break;
                                    }
                                }
                            }
                        });
        thread.start();
    }

    /**
     * The alert cannot be cancelled, so the confirm button is the only way to reach
     * onPaySuccessConfirmed.
     */
    public final void showPaySuccessDialog() {
        // 充值成功
        new AlertDialog.Builder(activity)
                .setTitle("提示")
                .setMessage("支付成功")
                .setCancelable(false)
                .setPositiveButton("确定", (dialog, which) -> onPaySuccessConfirmed(dialog, which))
                .show();
    }

    private void onPaySuccessConfirmed(DialogInterface dialog, int which) {
        // Resets the login data before returning RESULT_OK and closing the dialog.
        LoginNet.resetLoginData();
        activity.setResult(Activity.RESULT_OK);
        dismiss();
    }

    /**
     * Creates one ProgressDialog the first time and reuses it afterwards; if it is already
     * showing, it is dismissed and shown again.
     */
    public void showProgress() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getContext());
        }
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog.show();
    }

    /** 隐藏加载提示框 */
    public void hideProgress() {
        // Does nothing if no progress dialog has been created yet, for example when loginEvent
        // fires before any polling.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
}
