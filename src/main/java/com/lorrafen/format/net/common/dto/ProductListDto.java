/*
 * Request body for productList, carrying one FeatureEnum value given by the caller.
 */
package com.lorrafen.format.net.common.dto;

import com.lorrafen.format.net.BaseDto;
import com.lorrafen.format.net.constants.FeatureEnum;

public class ProductListDto extends BaseDto {

    public FeatureEnum feature;

    public ProductListDto(FeatureEnum feature) {
        this.feature = feature;
    }
}
