/*
 * Stand-in for the ad SDK b.ads.core (not served): AdConfig. The stand-in has no ads, so init
 * keeps nothing and isAdAvailable() is always false (the splash then goes straight on).
 */
package b.ads.core.config;

import android.content.Context;

public class AdConfig {

    public static void init(Context context, String channel, String feature) {
    }

    public static boolean isAdAvailable() {
        return false;
    }
}
