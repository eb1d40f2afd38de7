/*
 * An AdCallback whose onComplete starts targetClass from the stored activity, so an ad's
 * completion can open a given screen.
 */
package app.onboarding;

import android.app.Activity;
import android.content.Intent;

import ads.promo.AdCallback;

public class StartActivityAction implements AdCallback {
    public final Activity activity;
    public final Class targetClass;

    public StartActivityAction(Activity activity, Class targetClass) {
        this.activity = activity;
        this.targetClass = targetClass;
    }

    @Override
    public void onComplete() {

        activity.startActivity(new Intent(activity, targetClass));
    }
}
