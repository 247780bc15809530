/*
 * Request body that PayInterface sends to open an order. Gson writes the public fields by name.
 */
package com.lorrafen.format.net.common.dto;

import com.lorrafen.format.net.BaseDto;
import com.lorrafen.format.net.constants.PayTypeEnum;

/**
 * Asks the server to open an order for one product, paid the given way.
 */
public class ConfirmOrderDto extends BaseDto {
    /**
     * Comes from ProductVO.getId of the product being bought.
     */
    public String productId;
    /**
     * Also decides which PayDao path the confirmed order takes.
     */
    public PayTypeEnum payType;
    public String remark;
    public String attach;

    public ConfirmOrderDto(String productId, PayTypeEnum payType, String remark, String attach) {
        this.productId = productId;
        this.payType = payType;
        this.remark = remark;
        this.attach = attach;
    }
}
