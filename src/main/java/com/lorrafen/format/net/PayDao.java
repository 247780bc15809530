/*
 * Single holder of the pay context that starts a confirmed order with WeChat or Alipay. Callers
 * must set the Activity (Alipay) or the WeChat API (WeChat) before pay. WeChat only reports
 * whether its request was sent; a failed send posts a failed PayEvent here. Alipay runs on the
 * network executor and always posts one PayEvent with the order number.
 */
package com.lorrafen.format.net;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.lorrafen.format.net.common.vo.ConfirmOrderVO;
import com.lorrafen.format.net.constants.PayTypeEnum;
import com.lorrafen.format.net.event.PayEvent;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Starts the payment of a confirmed order. WeChat answers later through WXPayEntryActivity;
 * Alipay answers here, and the answer goes out as a PayEvent carrying the order number.
 */
public class PayDao {
    /**
     * Created eagerly, so the context set through the setters is shared by every caller.
     */
    private static final PayDao instance = new PayDao();

    /**
     * Only Alipay uses it; it is kept until replaced, and nothing clears it.
     */
    private Activity activity;
    /**
     * Must be set before a WeChat payment, since wxPay calls sendReq on it without a check.
     */
    private IWXAPI api;

    private PayDao() {
    }

    public static PayDao getInstance() {
        return instance;
    }

    public PayDao setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public PayDao setApi(IWXAPI api) {
        this.api = api;
        return this;
    }

    public void pay(ConfirmOrderVO order, PayTypeEnum payType) {
        // Any pay type other than WXPAY_APP goes to Alipay.
        if (payType == PayTypeEnum.WXPAY_APP) {
            wxPay(order);
        } else {
            aliPay(order);
        }
    }

    private void wxPay(ConfirmOrderVO order) {
        PayReq req = new PayReq();
        req.appId = order.getAppId();
        req.partnerId = order.getPartnerId();
        req.prepayId = order.getPrepayId();
        req.packageValue = order.getPackageValue();
        req.nonceStr = order.getNonceStr();
        req.timeStamp = order.getTimeStamp();
        req.sign = order.getSign();
        // WXPayEntryActivity reads the order number back from extData.
        req.extData = order.getOrderNo();
        // false means the request never reached WeChat, so no later answer will come and the
        // failure is posted here.
        if (!api.sendReq(req)) {
            EventBus.getDefault().post(new PayEvent().setSucceed(false).setOrderNo(order.getOrderNo()).setMsg("支付失败"));
        }
    }

    private void aliPay(ConfirmOrderVO order) {
        // Copied before the task starts, so a later setActivity cannot change the activity this
        // payment uses.
        Activity payActivity = activity;
        AppExecutors.runNetworkIO(() -> {
            // payV2 blocks until the payment ends, so it runs off the main thread.
            Map<String, String> result = new PayTask(payActivity).payV2(order.getOrderString(), true);
            // A null result map counts the same as an unknown status: the failure branch.
            String resultStatus = result == null ? null : result.get("resultStatus");
            PayEvent event = new PayEvent().setOrderNo(order.getOrderNo());
            // "9000" is the only status treated as success, "6001" gets its own message, and every
            // other value fails.
            if ("9000".equals(resultStatus)) {
                event.setSucceed(true);
            } else if ("6001".equals(resultStatus)) {
                event.setSucceed(false).setMsg("已取消");
            } else {
                event.setSucceed(false).setMsg("支付失败");
            }
            EventBus.getDefault().post(event);
        });
    }
}
