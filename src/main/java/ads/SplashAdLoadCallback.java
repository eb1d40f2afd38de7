/*
 * Single-method callback through which the app-open loader reports its outcome.
 */
package ads;

/**
 * Result of the splash app-open ad request: 0 when it failed, 1 when an ad was loaded.
 */
public interface SplashAdLoadCallback {
    void onAdLoadResult(int result);
}
