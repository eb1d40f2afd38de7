/*
 * Gives screens a shared header setup and a back action routed through AdManager. setHeader fills
 * a SettingRowBinding's title and subtitle and wires its root click. The overload without a
 * listener reuses onBackPressed, so a header tap also passes through the back interstitial.
 */
package base;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import ads.promo.AdCallback;
import ads.promo.AdManager;
import ui.binding.SettingRowBinding;

/**
 * Common base of the dial pad, settings and tool screens: an AppCompat activity, so the AppCompat
 * widgets (SwitchCompat) and the app theme apply to every screen built on it. Back passes the
 * back interstitial (when one is due) before the screen closes; a screen that goes elsewhere on
 * back overrides onBackPressed.
 */
public class BaseActivity extends AppCompatActivity {

    /** Shows the screen's title and subtitle in its header row; a tap on the row goes back. */
    public SettingRowBinding setHeader(SettingRowBinding header, String title, String subtitle) {
        return setHeader(header, title, subtitle, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /** The same, with the screen's own listener for a tap on the header row. */
    public SettingRowBinding setHeader(SettingRowBinding header, String title, String subtitle, View.OnClickListener onBack) {
        header.title.setText(title);
        header.subtitle.setText(subtitle);
        header.root.setOnClickListener(onBack);
        // Returns the same binding so callers can keep using it in one expression.
        return header;
    }

    @Override
    public void onBackPressed() {
        // finish is deferred to the callback, so the screen stays until AdManager reports the ad
        // step over. If that callback never runs, back does nothing.
        AdManager.getInstance(this).showInterstitialBack(this, new AdCallback() {
            @Override
            public void onComplete() {
                finish();
            }
        }, AdManager.mainClickCount);
    }
}
