package app.pager;

import android.view.View;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import com.tbuonomo.viewpagerdotsindicator.BaseDotsIndicator;

/**
 * Moves the pager to the tapped dot's position.
 */
public final class DotClickListener implements View.OnClickListener {
    public final DotsIndicator indicator;
    public final int position;

    public DotClickListener(DotsIndicator dotsIndicator, int i) {
        this.indicator = dotsIndicator;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        DotsIndicator dotsIndicator = this.indicator;
        int i = this.position;
        int i2 = DotsIndicator.DEFAULT_POINT_COLOR;
        // A tap does nothing unless dots are clickable and the position is below the pager count.
        // With no pager the count is 0, so every tap is ignored.
        if (dotsIndicator.getDotsClickable()) {
            BaseDotsIndicator.Pager pager = dotsIndicator.getPager();
            if (i < (pager != null ? pager.getCount() : 0)) {
                BaseDotsIndicator.Pager pager2 = dotsIndicator.getPager();
                pager2.setCurrentItem(i, true);
            }
        }
    }
}
