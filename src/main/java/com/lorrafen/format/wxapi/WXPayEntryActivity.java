/*
 * Receives the WeChat SDK's payment callback through the intent, turns the payment result into a
 * `PayEvent` on EventBus, and closes immediately. `onNewIntent` routes later intents through the
 * same handler.
 */
package com.lorrafen.format.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lorrafen.format.net.CacheUtils;
import com.lorrafen.format.net.event.PayEvent;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.xiaomengqi.mobandaquan.R;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    public IWXAPI wxApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_result);
        // The WeChat app id comes from the login config; if the key is missing, it falls back to
        // an empty string.
        wxApi = WXAPIFactory.createWXAPI(this, CacheUtils.getLoginData().getConfig("wxappId",""));
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that `getIntent()` returns the newest callback rather than
        // the one that launched the activity.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Responses that are not payments post no event, but the activity still finishes below.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            //支付回调
            int code = resp.errCode;
            // An errCode of 0 means success, and the order number is taken from `extData` on the
            // `PayResp`. A code of -2 is reported as cancelled, and any other code as a payment
            // failure.
            if (code == 0) { // 成功 发送消息
                EventBus.getDefault().post(new PayEvent().setSucceed(true).setOrderNo(((PayResp) resp).extData));
            } else {
                if (code == -2) {
                    EventBus.getDefault().post(new PayEvent().setSucceed(false).setMsg("已取消"));
                } else {
                    EventBus.getDefault().post(new PayEvent().setSucceed(false).setMsg("支付失败"));
                }
            }
        }
        // Finishes after every response, so the activity never stays on screen once it has handled
        // a callback.
        finish();
    }
}
