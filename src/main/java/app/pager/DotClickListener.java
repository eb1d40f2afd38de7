/*
 * Lets a tap on one indicator dot jump the pager to that dot's page with a smooth scroll. The jump
 * happens only while the indicator reports its dots as clickable and the stored position is below
 * the pager's page count. A missing pager counts as zero pages, so nothing moves.
 */
package app.pager;

import android.view.View;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import com.tbuonomo.viewpagerdotsindicator.BaseDotsIndicator;

public final class DotClickListener implements View.OnClickListener {
    public final DotsIndicator indicator;
    public final int position;

    public DotClickListener(DotsIndicator dotsIndicator, int position) {
        this.indicator = dotsIndicator;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        if (indicator.getDotsClickable()) {
            BaseDotsIndicator.Pager pager = indicator.getPager();
            if (position < (pager != null ? pager.getCount() : 0)) {
                // The pager is fetched again here rather than reusing the checked local; `true`
                // requests an animated move to the page.
                indicator.getPager().setCurrentItem(position, true);
            }
        }
    }
}
