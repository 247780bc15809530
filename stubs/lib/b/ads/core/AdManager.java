/*
 * Stand-in for the ad SDK b.ads.core (not served): AdManager, the type of BaseActivity.adManager.
 * It shows no ad: a splash request reports onAdFailed("no ad") and a banner request adds nothing.
 */
package b.ads.core;

import android.app.Activity;
import android.view.ViewGroup;

import b.ads.core.listener.SplashAdListener;

public class AdManager {

    public void showSplashAd(Activity activity, ViewGroup container, Object options, SplashAdListener listener) {
        listener.onAdFailed("no ad");
    }

    public void showBannerAd(ViewGroup container, Activity activity) {
    }
}
