/*
 * Keeps final references to a loading screen's root layout, one frame and two text views.
 */
package ui.binding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

public final class LoadingBinding  {
    public final RelativeLayout rootView;

    public final FrameLayout frame;
    public final TextView primaryText;
    public final TextView secondaryText;

    /**
     * The LinearLayout and LottieAnimationView arguments are accepted but not stored; only the
     * root, the frame and the two text views are kept.
     */
    public LoadingBinding(RelativeLayout rootView, LinearLayout linearLayout, LottieAnimationView lottieAnimationView, FrameLayout frame, TextView primaryText, TextView secondaryText) {
        this.rootView = rootView;
        this.frame = frame;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;

    }


}
