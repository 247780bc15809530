/*
 * An order as the server reports it. The state is read through getPayStatus.
 */
package com.lorrafen.format.net.common.vo;

import com.lorrafen.format.net.constants.PayStatusEnum;

/**
 * An order and its payment state.
 */
public class OrderVO {
    private String orderNo;
    private PayStatusEnum payStatus;

    public PayStatusEnum getPayStatus() {
        return payStatus;
    }
}
