/*
 * Retrofit interface for the backend's account, config, product, order, user-feature and download
 * endpoints. Every method but download returns its response type directly rather than a Call, so
 * each call blocks until the reply arrives; LoginNet makes these calls on the network IO executor.
 * Paths start with a slash, so Retrofit resolves them against the host of the base URL and drops
 * any path the base URL has.
 */
package com.lorrafen.format.net.common;

import com.lorrafen.format.net.ApiResponse;
import com.lorrafen.format.net.BaseDto;
import com.lorrafen.format.net.DataResponse;
import com.lorrafen.format.net.common.dto.ChangePasswordDto;
import com.lorrafen.format.net.common.dto.ConfirmOrderDto;
import com.lorrafen.format.net.common.dto.DeleteUserBySelfDto;
import com.lorrafen.format.net.common.dto.OrderStatusDto;
import com.lorrafen.format.net.common.dto.ProductListDto;
import com.lorrafen.format.net.common.dto.RegisterBeDto;
import com.lorrafen.format.net.common.vo.ConfirmOrderVO;
import com.lorrafen.format.net.common.vo.LoginVO;
import com.lorrafen.format.net.common.vo.OrderVO;
import com.lorrafen.format.net.common.vo.ProductVO;
import com.lorrafen.format.net.common.vo.UserFeatureVO;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface CommonApiService {

    /**
     * Takes the same RegisterBeDto as login.
     */
    @POST("/xly/webcloud/user/register")
    ApiResponse register(@Body RegisterBeDto dto);

    @POST("/xly/webcloud/user/login")
    DataResponse<LoginVO> login(@Body RegisterBeDto dto);

    @POST("/xly/webcloud/user/delete_user_by_self")
    ApiResponse deleteUserBySelf(@Body DeleteUserBySelfDto dto);

    @GET
    @Streaming
    Call<ResponseBody> download(@Url String fileUrl);

    /**
     * Returns key-value settings that LoginNet.loadConfigs merges into the cached LoginVO.
     */
    @POST("/xly/webcloud/config/configs")
    DataResponse<Map<String, String>> configs(@Body BaseDto dto);

    @POST("/xly/webcloud/user/change_password")
    ApiResponse changePassword(@Body ChangePasswordDto dto);

    @POST("/xly/webcloud/product/list")
    DataResponse<List<ProductVO>> productList(@Body ProductListDto dto);

    @POST("/xly/webcloud/order/confirm_order")
    DataResponse<ConfirmOrderVO> confirmOrder(@Body ConfirmOrderDto dto);

    @POST("/xly/webcloud/order/order_status")
    DataResponse<OrderVO> orderStatus(@Body OrderStatusDto dto);

    /**
     * Feeds LoginNet.resetLoginData, which replaces the cached user features with this list.
     */
    @POST("/xly/webcloud/user/user_features")
    DataResponse<List<UserFeatureVO>> userFeatures(@Body BaseDto dto);

}
