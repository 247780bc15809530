/*
 * Stand-in for the ad SDK b.ads.core (not served): AdGlobal, the SDK's shared state. The splash
 * copies the user's "has praised the app" flag into it.
 */
package b.ads.core;

public class AdGlobal {
    public static boolean hasPraised;
}
