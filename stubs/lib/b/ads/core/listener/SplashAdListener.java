/*
 * Stand-in for the ad SDK b.ads.core (not served): the splash ad callbacks SplashActivity
 * implements.
 */
package b.ads.core.listener;

public interface SplashAdListener {
    void onAdDismissed();

    void onAdFailed(String message);

    void onAdShow();

    void onAdTick(long millisUntilFinished);

    void onAdClick();
}
