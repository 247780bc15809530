/*
 * Starts the purchase calls in the background and reports results only through EventBus, never
 * through return values. A product list arrives as an ArrayList posted by itself. A purchase first
 * asks the server to confirm an order, then hands the order to PayDao. A rejected confirmation
 * ends as a failed PayEvent. Subscribers must be registered before these calls to see the results.
 */
package com.lorrafen.format.net.InterfaceManager;

import android.app.Activity;
import android.text.TextUtils;

import com.lorrafen.format.net.AppExecutors;
import com.lorrafen.format.net.DataResponse;
import com.lorrafen.format.net.HttpUtils;
import com.lorrafen.format.net.PayDao;
import com.lorrafen.format.net.common.CommonApiService;
import com.lorrafen.format.net.common.dto.ConfirmOrderDto;
import com.lorrafen.format.net.common.dto.ProductListDto;
import com.lorrafen.format.net.common.vo.ConfirmOrderVO;
import com.lorrafen.format.net.common.vo.ProductVO;
import com.lorrafen.format.net.constants.FeatureEnum;
import com.lorrafen.format.net.constants.PayTypeEnum;
import com.lorrafen.format.net.event.PayEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Network calls for products and orders. Each returns at once, runs on the network executor and
 * reports through EventBus.
 */
public class PayInterface {

    /**
     * Fetches the products of the PPT_MASTERPLATE feature and posts them as an ArrayList<ProductVO>.
     * A failed request posts nothing.
     */
    public static void getProductList() {
        // The service call blocks inside the call adapter, so it must stay on this executor.
        AppExecutors.runNetworkIO(() -> {
            DataResponse<List<ProductVO>> response = HttpUtils.getInstance()
                    .getService(CommonApiService.class)
                    .productList(new ProductListDto(FeatureEnum.PPT_MASTERPLATE));
            // Failures end here silently, so a subscriber waiting for the list gets no event on
            // error.
            if (response.success() && response.getData() != null) {
                // EventBus matches on the runtime class, so subscribers must take an ArrayList
                // parameter; the copy guarantees that class whatever list type Gson built.
                EventBus.getDefault().post(new ArrayList<ProductVO>(response.getData()));
            }
        });
    }

    /**
     * Confirms an order for the product on the server, then PayDao pays it. A failed confirmation
     * posts a failed PayEvent with the server's message.
     */
    public static void pay(Activity activity, ProductVO product, PayTypeEnum payType, String remark, String attach) {
        AppExecutors.runNetworkIO(() -> {
            DataResponse<ConfirmOrderVO> response = HttpUtils.getInstance()
                    .getService(CommonApiService.class)
                    .confirmOrder(new ConfirmOrderDto(product.getId(), payType, remark, attach));
            if (response.success() && response.getData() != null) {
                // Runs on the network thread; PayDao must already have its activity or WeChat API
                // set for the chosen pay type.
                PayDao.getInstance().pay(response.getData(), payType);
            } else {
                // Falls back to the default text when the server sends a null or empty message.
                String msg = TextUtils.isEmpty(response.getMessage()) ? "下单失败" : response.getMessage();
                EventBus.getDefault().post(new PayEvent().setSucceed(false).setMsg(msg));
            }
        });
    }
}
