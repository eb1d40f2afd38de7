/*
 * One-method hook the splash flow calls to move on to the following screen.
 */
package ads.promo;

/**
 * Hand-off from the splash flow (config, location, VPN, splash ad) to the screen that follows it.
 * Implemented by the launcher's NextScreenCallback.
 */
public interface SplashCallback {
    void openNextScreen();
}
