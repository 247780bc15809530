/*
 * The server's answer to an order confirmation, read only through getters. PayDao copies the
 * WeChat fields one to one into a PayReq, or passes orderString to Alipay's PayTask. Which group
 * is filled depends on the pay type sent in ConfirmOrderDto.
 */
package com.lorrafen.format.net.common.vo;

/**
 * A confirmed order with what the pay side needs to start it: the WeChat PayReq fields for
 * WXPAY_APP, or the Alipay order string for ALIPAY_APP.
 */
public class ConfirmOrderVO {
    /**
     * Tagged onto both pay paths, so every PayEvent from PayDao can name this order.
     */
    private String orderNo;
    private String appId;
    private String partnerId;
    private String prepayId;
    private String packageValue;
    private String nonceStr;
    private String timeStamp;
    private String sign;
    /**
     * Passed unchanged to PayTask.payV2; only the Alipay path reads it.
     */
    private String orderString;

    public String getOrderNo() {
        return orderNo;
    }

    public String getAppId() {
        return appId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getSign() {
        return sign;
    }

    public String getOrderString() {
        return orderString;
    }
}
