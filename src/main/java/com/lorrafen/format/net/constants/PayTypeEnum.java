/*
 * Ways to pay; PayDao sends WXPAY_APP to WeChat and any other value to Alipay.
 */
package com.lorrafen.format.net.constants;

public enum PayTypeEnum {
    WXPAY_APP,
    ALIPAY_APP
}
