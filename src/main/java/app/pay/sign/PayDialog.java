/*
 * Shows a purchase dialog for up to three VIP products and two pay methods (WeChat and Alipay),
 * makes the user accept the terms, then starts a payment through PayInterface.pay. The layout is
 * picked by product count and the rows are filled from the app-wide product list; taps update
 * selectedProductIndex and payMethod, which startPay reads. Results come back through EventBus: a
 * successful PayEvent starts a background thread that polls the order status and posts a
 * PayResultEvent, whose handler hides the loading dialog and shows either a success prompt or a
 * toast. Accepting the success prompt calls LoginNet.resetLoginData, sets the host activity's
 * result to RESULT_OK and dismisses the dialog. Registration happens in initEvents, and detaching
 * from the window stops polling, unregisters and clears PayDao's activity.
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
import android.widget.LinearLayout;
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
import com.lorrafen.format.net.Linq;
import com.lorrafen.format.net.PayDao;
import com.lorrafen.format.net.common.CommonApiService;
import com.lorrafen.format.net.common.dto.OrderStatusDto;
import com.lorrafen.format.net.common.vo.LoginVO;
import com.lorrafen.format.net.common.vo.OrderVO;
import com.lorrafen.format.net.common.vo.ProductVO;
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

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements IWXAPIEventHandler so initWxApi can pass the dialog to handleIntent; both callbacks
 * have empty bodies, so any intent they receive causes no action.
 */
public class PayDialog extends Dialog implements IWXAPIEventHandler {
    public Activity activity;
    public RelativeLayout agreementLayout;
    public IWXAPI wxApi;
    /**
     * Starts false, so the first startPay opens agreementLayout instead of paying; the checkbox
     * and the tvClicks3 text flip it, and tvClickYes forces it to true.
     */
    public boolean agreedProtocol;
    /**
     * Created lazily by showLoading and reused afterwards; until then it is null.
     */
    public ProgressDialog loadingDialog;
    /**
     * In startPay, 1 maps to WXPAY_APP and any other value to ALIPAY_APP; selectWx sets 1,
     * selectZfb sets 2, and updatePayOptions forces 2 when WeChat is not offered.
     */
    public int payMethod = 1;
    /**
     * Shared between the main thread, which sets it in pollOrderStatus and clears it when the
     * dialog closes, and the polling thread, which reads and clears it.
     */
    public final AtomicBoolean polling = new AtomicBoolean();
    public RelativeLayout rootZfb, rootWx;
    public ImageView imgZfb, imgWx, checkbox;
    public TextView tvDate, tvDate2, tvDate3, tvNumber, tvNumber2, tvNumber3, tvCurrency, tvCurrency2, tvCurrency3;
    public TextView tvZfb, tvWx;
    public TextView wxSelected, zfbSelected;
    /**
     * Product rows; lin1, lin2 and lin3 stand for product indexes 0, 1 and 2 in
     * selectedProductIndex.
     */
    public LinearLayout lin1, lin2, lin3;

    public PayDialog(@NonNull Activity context) {
        super(context, R.style.dialogTheme2);
        this.activity = context;
        // Each new dialog resets the app-wide payMode to 0.
        MyApplication.getInstance().payMode = 0;
        this.initView();
    }

    public final void initView() {
        this.setCanceledOnTouchOutside(false);
        // Layout by product count: 3 uses dialog_puy, 2 uses dialog_puy2, and any other count,
        // including 0 or 1, uses dialog_puy3.
        if (MyApplication.getInstance().products.size() == 3) {
            this.setContentView(R.layout.dialog_puy);
        } else if (MyApplication.getInstance().products.size() == 2) {
            this.setContentView(R.layout.dialog_puy2);
        } else {
            this.setContentView(R.layout.dialog_puy3);
        }
        rootZfb = this.findViewById(R.id.rootZfb);
        rootWx = this.findViewById(R.id.rootWx);

        imgWx = this.findViewById(R.id.wxIm1);
        tvWx = this.findViewById(R.id.wxTv1);
        wxSelected = this.findViewById(R.id.tv111111);
        zfbSelected = this.findViewById(R.id.tv222222);

        imgZfb = this.findViewById(R.id.zfbIm1);
        tvZfb = this.findViewById(R.id.zfbTv1);

        this.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close button works in two steps: while the agreement panel is open it only
                // hides that panel, and a later tap dismisses the dialog.
                if (agreementLayout.getVisibility() == View.VISIBLE) {
                    agreementLayout.setVisibility(View.GONE);
                } else {
                    dismiss();
                }
            }
        });
        tvDate = this.findViewById(R.id.tvDate);
        tvDate2 = this.findViewById(R.id.tvDate2);
        tvDate3 = this.findViewById(R.id.tvDate3);
        tvNumber = this.findViewById(R.id.tvNumber);
        tvNumber2 = this.findViewById(R.id.tvNumber2);
        tvNumber3 = this.findViewById(R.id.tvNumber3);
        tvCurrency = this.findViewById(R.id.tv1);
        tvCurrency2 = this.findViewById(R.id.tv2);
        tvCurrency3 = this.findViewById(R.id.tv3);
        lin1 = this.findViewById(R.id.lin1);
        lin2 = this.findViewById(R.id.lin2);
        lin3 = this.findViewById(R.id.lin3);
        lin1.setOnClickListener(v -> selectOption1(v));
        lin2.setOnClickListener(v -> selectOption2(v));
        lin3.setOnClickListener(v -> selectOption3(v));
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            window.getAttributes();
        }
        // initEvents and setProducts run before agreementLayout and checkbox are assigned below.
        // Their handlers read those fields only on a later click, and setProducts' hideLoading
        // does nothing while loadingDialog is still null.
        this.initEvents();
        this.setProducts(MyApplication.getInstance().products);
        agreementLayout = this.findViewById(R.id.relRoots3);
        findViewById(R.id.imgCloses).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                agreementLayout.setVisibility(View.GONE);
            }
        });
        findViewById(R.id.tvClickYes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                agreementLayout.setVisibility(View.GONE);
                agreedProtocol = true;
                // Accepting from the panel also repaints the checkbox and calls startPay again, so
                // payment goes on without a second tap on the pay button.
                checkbox.setImageResource(agreedProtocol ? R.mipmap.check_c : R.mipmap.check_n);
                startPay();
            }
        });
        // Looked up by the appcompat checkbox id, not by an id from this app's R.
        checkbox = this.findViewById(androidx.appcompat.R.id.checkbox);
        findViewById(R.id.tvClicks3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text next to the checkbox toggles the same flag and image as the checkbox
                // itself, so both stay in step.
                agreedProtocol = !agreedProtocol;
                checkbox.setImageResource(agreedProtocol ? R.mipmap.check_c : R.mipmap.check_n);
            }
        });
        checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                agreedProtocol = !agreedProtocol;
                checkbox.setImageResource(agreedProtocol ? R.mipmap.check_c : R.mipmap.check_n);
            }
        });
        findViewById(R.id.tvClicks222).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both terms links open HttpPrivacy5Activity with the same request code.
                HttpPrivacy5Activity.launch(activity, 123123);
            }
        });
        findViewById(R.id.tvClickHyfwxy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HttpPrivacy5Activity.launch(activity, 123123);
            }
        });
    }

    // Highlights the first product option and selects it.
    private void selectOption1(View v) {
        lin1.setBackgroundResource(R.mipmap.puydialog_item_bg_s);
        lin2.setBackgroundResource(R.mipmap.puydialog_item_bgn);
        lin3.setBackgroundResource(R.mipmap.puydialog_item_bgn);
        // The selected row is drawn in the solid colour; the other rows use the translucent ARGB
        // colour (alpha 0x99).
        tvNumber.setTextColor(Color.parseColor("#0C2366"));
        tvDate.setTextColor(Color.parseColor("#0C2366"));
        tvCurrency.setTextColor(Color.parseColor("#0C2366"));

        tvNumber2.setTextColor(Color.parseColor("#99000000"));
        tvDate2.setTextColor(Color.parseColor("#99000000"));
        tvCurrency2.setTextColor(Color.parseColor("#99000000"));

        tvNumber3.setTextColor(Color.parseColor("#99000000"));
        tvDate3.setTextColor(Color.parseColor("#99000000"));
        tvCurrency3.setTextColor(Color.parseColor("#99000000"));
        // startPay uses this index to pick from products.
        this.selectedProductIndex = 0;
    }

    // Highlights the second product option and selects it.
    private void selectOption2(View v) {
        lin2.setBackgroundResource(R.mipmap.puydialog_item_bg_s);
        lin1.setBackgroundResource(R.mipmap.puydialog_item_bgn);
        lin3.setBackgroundResource(R.mipmap.puydialog_item_bgn);
        tvDate.setTextColor(Color.parseColor("#99000000"));
        tvNumber.setTextColor(Color.parseColor("#99000000"));
        tvCurrency.setTextColor(Color.parseColor("#99000000"));

        tvDate2.setTextColor(Color.parseColor("#0C2366"));
        tvCurrency2.setTextColor(Color.parseColor("#0C2366"));
        tvNumber2.setTextColor(Color.parseColor("#0C2366"));

        tvDate3.setTextColor(Color.parseColor("#99000000"));
        tvCurrency3.setTextColor(Color.parseColor("#99000000"));
        tvNumber3.setTextColor(Color.parseColor("#99000000"));
        this.selectedProductIndex = 1;
    }

    // Highlights the third product option and selects it.
    private void selectOption3(View v) {
        lin3.setBackgroundResource(R.mipmap.puydialog_item_bg_s);
        lin2.setBackgroundResource(R.mipmap.puydialog_item_bgn);
        lin1.setBackgroundResource(R.mipmap.puydialog_item_bgn);
        tvDate.setTextColor(Color.parseColor("#99000000"));
        tvNumber.setTextColor(Color.parseColor("#99000000"));
        tvCurrency.setTextColor(Color.parseColor("#99000000"));

        tvDate2.setTextColor(Color.parseColor("#99000000"));
        tvCurrency2.setTextColor(Color.parseColor("#99000000"));
        tvNumber2.setTextColor(Color.parseColor("#99000000"));

        tvDate3.setTextColor(Color.parseColor("#0C2366"));
        tvCurrency3.setTextColor(Color.parseColor("#0C2366"));
        tvNumber3.setTextColor(Color.parseColor("#0C2366"));
        this.selectedProductIndex = 2;

    }

    private void selectWx(View v) {
        tvZfb.setTextColor(Color.parseColor("#99333333"));
        tvWx.setTextColor(Color.parseColor("#333333"));
        imgZfb.setImageResource(R.mipmap.zfb_n);
        imgWx.setImageResource(R.mipmap.wx_s);
        wxSelected.setVisibility(View.VISIBLE);
        zfbSelected.setVisibility(View.GONE);
        // Value 1 makes startPay choose WXPAY_APP.
        setPayType(1);
    }

    private void selectZfb(View v) {
        tvWx.setTextColor(Color.parseColor("#99333333"));
        tvZfb.setTextColor(Color.parseColor("#333333"));
        imgZfb.setImageResource(R.mipmap.zfb_s);
        imgWx.setImageResource(R.mipmap.wx_n);
        wxSelected.setVisibility(View.GONE);
        zfbSelected.setVisibility(View.VISIBLE);
        // Value 2 makes startPay choose ALIPAY_APP.
        setPayType(2);
    }

    private void onResetConfirm(DialogInterface dialogInterface, int i) {
        // Runs only from the success prompt: it resets the login data, reports RESULT_OK to the
        // host activity, then dismisses, which leads to the cleanup in onDetachedFromWindow.
        LoginNet.resetLoginData();
        activity.setResult(Activity.RESULT_OK);
        this.dismiss();
    }

    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this.getContext());
        }
        // If the dialog is already showing, it is dismissed and shown again, so repeated calls
        // leave a single visible progress dialog.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog.show();
    }

    public final void setPayType(int payType) {
        this.payMethod = payType;
    }

    /**
     * Defaults to 0, so the first product is used when the user never taps a row.
     */
    public int selectedProductIndex;
    public ArrayList<ProductVO> products;

    /**
     * Fills one, two or three rows; for any other size no row is filled. Any exception, such as a
     * null list, is caught and printed, and hideLoading runs in every case.
     */
    public void setProducts(ArrayList<ProductVO> products) {
        try {
            this.products = products;
            int size = products.size();
            if (size == 1) {
                lin1.setVisibility(View.VISIBLE);
                // The label wraps describeProduct's text in fixed words; a product with several
                // features gives a label with several lines.
                this.tvDate.setText("购买" + describeProduct(products.get(0)) + "VIP会员");
                // Pattern "0" prints the price with no decimals, using DecimalFormat's default
                // HALF_EVEN rounding: a price of 29.9 shows as "30".
                DecimalFormat decimalFormat = new DecimalFormat("0");
                this.tvNumber.setText(decimalFormat.format(products.get(0).getPrice()));

            } else if (size == 2) {
                lin1.setVisibility(View.VISIBLE);
                lin2.setVisibility(View.VISIBLE);
                this.tvDate.setText("购买" + describeProduct(products.get(0)) + "VIP会员");
                DecimalFormat decimalFormat = new DecimalFormat("0");
                this.tvNumber.setText(decimalFormat.format(products.get(0).getPrice()));
                this.tvDate2.setText("购买" + describeProduct(products.get(1)) + "VIP会员");
                this.tvNumber2.setText(decimalFormat.format(products.get(1).getPrice()));
            } else if (size == 3) {
                lin1.setVisibility(View.VISIBLE);
                lin2.setVisibility(View.VISIBLE);
                lin3.setVisibility(View.VISIBLE);
                this.tvDate.setText("购买" + describeProduct(products.get(0)) + "VIP会员");
                DecimalFormat decimalFormat = new DecimalFormat("0");
                this.tvNumber.setText(decimalFormat.format(products.get(0).getPrice()));

                this.tvDate2.setText("购买" + describeProduct(products.get(1)) + "VIP会员");
                this.tvNumber2.setText(decimalFormat.format(products.get(1).getPrice()));

                this.tvDate3.setText("购买" + describeProduct(products.get(2)) + "VIP会员");
                this.tvNumber3.setText(decimalFormat.format(products.get(2).getPrice()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.hideLoading();
    }

    // Polls the order status every 3 seconds while pending, then posts the result.
    public final void pollOrderStatus(final String orderNo) {
        // The loading dialog stays up while polling and is hidden in payResultEvent when the
        // closing event arrives.
        this.showLoading();
        polling.set(true);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The orderStatus and userFeatures calls run synchronously on this worker thread;
                // the events posted here reach the subscribers on the main thread because they use
                // ThreadMode.MAIN.
                CommonApiService apiService = HttpUtils.getInstance().getService(CommonApiService.class);
                // The loop runs until one of the closing states or the dialog's closing clears the
                // flag. A PENDING status waits 3000 ms before asking again.
                while (polling.get()) {
                    DataResponse<OrderVO> orderResponse = apiService.orderStatus(new OrderStatusDto(orderNo));
                    OrderVO orderVO = orderResponse.getData();
                    if (orderResponse.success()) {
                        // Only PENDING keeps the loop going; PAID, CLOSED and REFUNDED each clear
                        // the flag and post exactly one PayResultEvent.
                        switch (orderVO.getPayStatus()) {
                            case PENDING:
                                try {
                                    Thread.sleep(3000);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                break;
                            case PAID:
                                // The flag is cleared first, so the loop ends after this pass
                                // whatever the feature fetch returns.
                                polling.set(false);
                                DataResponse<List<UserFeatureVO>> response = apiService.userFeatures(new BaseDto());
                                if (response.success()) {
                                    // The cached login data is rewritten with the fetched features
                                    // before the success event, so later reads of
                                    // CacheUtils.getLoginData see them.
                                    LoginVO loginData = CacheUtils.getLoginData();
                                    loginData.setUserFeatures(response.getData());
                                    CacheUtils.setLoginData(loginData);
                                    EventBus.getDefault().post(new PayResultEvent().setSuccess(true));
                                } else
                                    EventBus.getDefault().post(new PayResultEvent().setSuccess(false).setResult("支付成功,获取信息出错,请重启软件"));
                                break;
                            case CLOSED:
                                polling.set(false);
                                // Closed orders end polling with a failure event carrying a fixed
                                // message.
                                EventBus.getDefault().post(new PayResultEvent().setSuccess(false).setResult("交易已关闭"));
                                break;
                            case REFUNDED:
                                polling.set(false);
                                // Refunded orders also end polling as a failure with their own
                                // message.
                                EventBus.getDefault().post(new PayResultEvent().setSuccess(false).setResult("已退款"));
                                break;
                        }
                    }
                }
            }
        }).start();

    }

    /**
     * Builds one line per product feature, joined with "\n". A line holds the amount text if the
     * amount is limited, then the expiry length and unit text if expiry is limited; for example
     * amountDesc "X", length 30 and unit text "U" give "X30U". A feature with neither limit gives
     * a fixed text instead.
     */
    public final String describeProduct(ProductVO product) {
        return Linq.of(product.getProductFeatures()).map(it -> {
            StringBuilder desc = new StringBuilder();
            if (it.isLimitAmount())
                desc.append(it.getAmountDesc());
            if (it.isLimitExpireTime())
                desc.append(it.getExpireLength() + it.getExpireUnit().getDesc());
            if (!it.isLimitAmount() && !it.isLimitExpireTime())
                desc.append("终身");
            return desc.toString();
        }).join("\n");
    }

    /**
     * Does nothing when showLoading has never run.
     */
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public final void initEvents() {
        // Each dialog registers once here, and onDetachedFromWindow unregisters it.
        EventBus.getDefault().register(this);
        this.findViewById(R.id.click).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startPay();
            }
        });
        rootWx.setOnClickListener(v -> selectWx(v));
        rootZfb.setOnClickListener(v -> selectZfb(v));
        // wxApi must exist before startPay hands it to PayDao; updatePayOptions does not use it
        // and builds its own instance through isWxInstalled.
        this.initWxApi();
        this.updatePayOptions();
    }

    public final void initWxApi() {
        // The WeChat app id comes from the cached login config and is read again in registerApp.
        wxApi = WXAPIFactory.createWXAPI(activity, CacheUtils.getLoginData().getConfig("wxappId", ""));
        // Passes the host activity's intent to the SDK with this dialog as the handler, so any
        // matching callback lands in onReq or onResp.
        wxApi.handleIntent(activity.getIntent(), this);
        wxApi.registerApp(CacheUtils.getLoginData().getConfig("wxappId", ""));
    }

    public boolean isWxInstalled() {
        // A separate SDK instance, used only to ask whether the WeChat app is installed.
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(activity, CacheUtils.getLoginData().getConfig("wxappId", ""));
        return iwxapi.isWXAppInstalled();
    }

    // Shows the available pay methods and falls back to Alipay when WeChat is unavailable.
    public final void updatePayOptions() {
        // WeChat is offered only when an app id is configured and the app is installed; Alipay is
        // offered unless the disableAlipay config is true.
        boolean unsupportedWeixin = TextUtils.isEmpty(CacheUtils.getLoginData().getConfig("wxappId", ""));
        boolean disableAlipay = CacheUtils.getLoginData().getConfigBoolean("disableAlipay", false);
        rootWx.setVisibility(View.GONE);
        rootZfb.setVisibility(View.GONE);
        boolean wxInstalled = !unsupportedWeixin && isWxInstalled();
        boolean zfbInstalled = !disableAlipay;
        rootWx.setVisibility(wxInstalled ? View.VISIBLE : View.GONE);
        rootZfb.setVisibility(zfbInstalled ? View.VISIBLE : View.GONE);
        // Example: an app id is set but WeChat is not installed, and disableAlipay is false; the
        // WeChat row is hidden, the Alipay row is shown, and payMethod becomes 2.
        if (!wxInstalled && zfbInstalled) {
            payMethod = 2;
        }
        // When neither method qualifies, the Alipay row is still shown and chosen, so the dialog
        // always offers a method.
        if (!wxInstalled && !zfbInstalled) {
            payMethod = 2;
            rootZfb.setVisibility(View.VISIBLE);
        }
        // Repaints the method rows to match payMethod, which stays 1 when WeChat is offered and
        // was not changed before.
        if (payMethod == 2) {
            tvZfb.setTextColor(Color.parseColor("#333333"));
            tvWx.setTextColor(Color.parseColor("#99333333"));
            imgZfb.setImageResource(R.mipmap.zfb_s);
            imgWx.setImageResource(R.mipmap.wx_n);
            wxSelected.setVisibility(View.GONE);
            zfbSelected.setVisibility(View.VISIBLE);
        } else {
            tvWx.setTextColor(Color.parseColor("#333333"));
            tvZfb.setTextColor(Color.parseColor("#99333333"));
            imgWx.setImageResource(R.mipmap.wx_s);
            imgZfb.setImageResource(R.mipmap.zfb_n);
            wxSelected.setVisibility(View.VISIBLE);
            zfbSelected.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginEvent(AutoLoginEvent event) {
        this.hideLoading();
        if (event == null || !event.isSuccess()) {
            Toast.makeText(activity, "登录失败，请退出重新进入！", Toast.LENGTH_SHORT).show();
            this.dismiss();
        } else {
            PayInterface.getProductList();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A closed dialog stops polling its order.
        polling.set(false);
        // Undoes the setActivity(activity) done in startPay.
        PayDao.getInstance().setActivity(null);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item closes the dialog; other items go to the default handling.
        if (android.R.id.home == item.getItemId()) {
            this.dismiss();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payEvent(PayEvent event) {
        // A successful PayEvent carries the order number to poll; otherwise its message is
        // toasted, and appending "" turns a null message into text.
        if (event.isSucceed()) {
            pollOrderStatus(event.getOrderNo());
        } else {
            Toast.makeText(activity, event.getMsg() + "", Toast.LENGTH_SHORT).show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payResultEvent(PayResultEvent event) {
        // Hides the loading dialog from pollOrderStatus first; a success event opens the success
        // prompt, while failures and a null event only toast.
        this.hideLoading();
        if (event != null) {
            if (event.isSuccess())
                showPaySuccess();
            else
                Toast.makeText(activity, event.getResult() + "", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, "数据同步失败，请重新登录或联系客服", Toast.LENGTH_SHORT).show();
        }
    }

    public final void startPay() {
        // Checks run in order: network, then terms agreement, then product. A failed check shows a
        // toast or the agreement panel and returns before PayDao is touched.
        if (!NetworkUtils.isConnected()) {
            Toast.makeText(activity, "请连接网络", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!agreedProtocol) {
            agreementLayout.setVisibility(View.VISIBLE);
            return;
        }
        PayTypeEnum payType = PayTypeEnum.ALIPAY_APP;
        // Example: after selectWx, payMethod is 1, so the order uses WXPAY_APP; after selectZfb it
        // is 2 and stays ALIPAY_APP.
        if (this.payMethod == 1) {
            payType = PayTypeEnum.WXPAY_APP;
        }
        // PayDao receives the host activity and the WeChat API before PayInterface.pay starts the
        // order.
        PayDao.getInstance()
                .setActivity(activity)
                .setApi(wxApi);
        // With no products, or an empty list, productVO stays null and the user is asked to choose
        // a product.
        ProductVO productVO = null;
        if (products != null && products.size() > 0)
            productVO = products.get(selectedProductIndex);
        if (productVO != null)
            PayInterface.pay(activity, productVO, payType, "", "");
        else
            Toast.makeText(activity, "请选择商品", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
    }

    public final void showPaySuccess() {
        // The prompt cannot be cancelled, so the only way out is its button, which runs
        // onResetConfirm.
        new AlertDialog.Builder(activity)
                .setTitle("提示")
                .setMessage("支付成功")
                .setCancelable(false)
                .setPositiveButton("确定", (dialogInterface, i) -> {
                    onResetConfirm(dialogInterface, i);
                }).show();
    }
}
