/*
 * A feature the user holds, decoded by Gson. isValid checks expiry and remaining uses.
 */
package com.lorrafen.format.net.common.vo;

import com.lorrafen.format.net.constants.FeatureEnum;

/**
 * A feature the user holds. expireTime is in milliseconds, 0 meaning it never expires. When
 * limitAmount is set, amount is the number of uses left.
 */
public class UserFeatureVO {
    private FeatureEnum feature;
    private long expireTime;
    private boolean limitAmount;
    private int amount;

    public FeatureEnum getFeature() {
        return feature;
    }

    public boolean isValid() {
        // Example: expireTime 0, limitAmount true, amount 0 is not expired but has no uses left,
        // so it is invalid.
        boolean notExpired = expireTime == 0 || expireTime > System.currentTimeMillis();
        boolean hasAmount = !limitAmount || amount > 0;
        return notExpired && hasAmount;
    }
}
