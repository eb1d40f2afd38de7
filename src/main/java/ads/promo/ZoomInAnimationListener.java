package ads.promo;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.personal.adsdk.CustomIntAds_Activity;
import com.torrotro.trueid.callername.phonedialer.numberlocation.R;

public class ZoomInAnimationListener implements Animation.AnimationListener {
    public final CustomIntAds_Activity activity;
    public final View view;

    public ZoomInAnimationListener(CustomIntAds_Activity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        view.setVisibility(View.VISIBLE); // Ensure the view is visible when the animation starts
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Load the second animation resource (zoom out)
        Animation zoomOut = AnimationUtils.loadAnimation(activity, R.anim.sdk_zoom_out);
        zoomOut.setFillAfter(true); // Keep the view in the state after the animation
        view.startAnimation(zoomOut); // Start the second animation
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
