/*
 * One-method callback that lets a caller continue after an ad step.
 */
package ads.promo;

/** Called once when an ad step (interstitial, custom interstitial, no ad) is over. */
public interface AdCallback {
    void onComplete();
}
