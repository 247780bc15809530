/*
 * Request body for orderStatus, naming the order to query by its order number.
 */
package com.lorrafen.format.net.common.dto;

import com.lorrafen.format.net.BaseDto;

public class OrderStatusDto extends BaseDto {

    public String orderNo;

    public OrderStatusDto(String orderNo) {
        this.orderNo = orderNo;
    }
}
