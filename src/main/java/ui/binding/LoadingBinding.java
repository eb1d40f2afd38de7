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
     * primaryText is the first TextView argument and secondaryText the second. They share a type,
     * so a swapped order compiles silently.
     */
    public LoadingBinding(RelativeLayout relativeLayout, LinearLayout linearLayout, LottieAnimationView lottieAnimationView, FrameLayout frameLayout, TextView textView, TextView textView2) {
        this.rootView = relativeLayout;
        this.frame = frameLayout;
        this.primaryText = textView;
        this.secondaryText = textView2;

    }


}
