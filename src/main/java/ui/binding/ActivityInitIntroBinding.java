/*
 * Inflates the intro layout and holds its skip and next buttons, the page slider and the dots
 * indicator from the viewpagerdotsindicator library.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;
import com.torrotro.trueid.callername.phonedialer.numberlocation.R;

/** Views of the intro screen (layout crtcpn237_237_activity_init_intro). */
public final class ActivityInitIntroBinding {
    public final LinearLayout root;
    public final TextView btnSkip;
    public final ViewPager viewPager;
    /**
     * Only held here: nothing in this class connects it to viewPager, so that link is the screen's
     * job.
     */
    public final DotsIndicator dotsIndicator;
    public final Button btnNext;

    public ActivityInitIntroBinding(LinearLayout root, TextView btnSkip, ViewPager viewPager, DotsIndicator dotsIndicator, Button btnNext) {
        this.root = root;
        this.btnSkip = btnSkip;
        this.viewPager = viewPager;
        this.dotsIndicator = dotsIndicator;
        this.btnNext = btnNext;
    }

    public static ActivityInitIntroBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.crtcpn237_237_activity_init_intro, null, false);
        // All four ids must exist in this layout; a missing one leaves a null field that fails on
        // first use.
        return new ActivityInitIntroBinding((LinearLayout) view, view.findViewById(R.id.btnSkip), view.findViewById(R.id.viewPager), view.findViewById(R.id.dotsIndicator), view.findViewById(R.id.btnNext));
    }

    public LinearLayout getRoot() {
        return root;
    }
}
