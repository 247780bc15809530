/*
 * One limit a product grants for a feature, decoded by Gson and read through getters. Each flag
 * says whether its pair of values applies.
 */
package com.lorrafen.format.net.common.vo;

import com.lorrafen.format.net.TimeUnitEnum;
import com.lorrafen.format.net.constants.FeatureEnum;

/**
 * One feature of a product: limited to amount uses (amountDesc describes them), limited to
 * expireLength expireUnits, both, or neither (lifetime).
 */
public class ProductFeatureVO {
    private FeatureEnum feature;
    /**
     * When false, amount and amountDesc carry no limit and the feature has unlimited uses.
     */
    private boolean limitAmount;
    private int amount;
    private String amountDesc;
    /**
     * When false the grant never expires and expireLength and expireUnit are ignored.
     */
    private boolean limitExpireTime;
    private int expireLength;
    /**
     * Combined with expireLength through TimeUtils.getTimeAfterNow, for example 3 and MONTH give a
     * moment three months from now.
     */
    private TimeUnitEnum expireUnit;

    public int getAmount() {
        return amount;
    }

    public boolean isLimitAmount() {
        return limitAmount;
    }

    public String getAmountDesc() {
        return amountDesc;
    }

    public boolean isLimitExpireTime() {
        return limitExpireTime;
    }

    public int getExpireLength() {
        return expireLength;
    }

    public TimeUnitEnum getExpireUnit() {
        return expireUnit;
    }
}
