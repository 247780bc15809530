/*
 * A product on sale as listed by the server, read through getters.
 */
package com.lorrafen.format.net.common.vo;

import java.math.BigDecimal;
import java.util.List;

/**
 * A product on sale and the features buying it grants.
 */
public class ProductVO {
    /**
     * Sent back as ConfirmOrderDto.productId when the product is bought.
     */
    private String id;
    private String name;
    /**
     * BigDecimal keeps the decimal price exact, with no floating-point rounding.
     */
    private BigDecimal price;
    private List<ProductFeatureVO> productFeatures;

    public String getId() {
        return id;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public List<ProductFeatureVO> getProductFeatures() {
        return productFeatures;
    }
}
