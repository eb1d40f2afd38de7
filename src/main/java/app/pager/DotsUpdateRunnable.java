package app.pager;

import android.widget.ImageView;

import com.tbuonomo.viewpagerdotsindicator.ExtensionsKt;

public final class DotsUpdateRunnable implements Runnable {
    public final DotsIndicatorBase indicator;

    public DotsUpdateRunnable(DotsIndicatorBase dotsIndicator) {
        this.indicator = dotsIndicator;
    }

    @Override
    public final void run() {
        DotsIndicatorBase indicator = this.indicator;
        int size = indicator.dots.size();
        int count = indicator.pager.getCount();
        int i = 0;
        // Matches the number of dots to the pager count. A shortfall calls addDot(0), addDot(1)
        // and so on, e.g. 3 dots and 5 pages → addDot(0), addDot(1). An excess calls removeDot()
        // once for each extra dot.
        if (size < count) {
            int missing = indicator.pager.getCount() - indicator.dots.size();
            while (i < missing) {
                indicator.addDot(i);
                i++;
            }
        } else if (indicator.dots.size() > indicator.pager.getCount()) {
            int extra = indicator.dots.size() - indicator.pager.getCount();
            for (int removed = 0; removed < extra; removed++) {
                indicator.removeDot();
            }
        }
        indicator.refreshDotsColors();
        for (ImageView imageView : indicator.dots) {
            // dotsSize is truncated to int before use.
            ExtensionsKt.setWidth(imageView, (int) indicator.dotsSize);
        }
        if (indicator.pager.isNotEmpty()) {
            indicator.pager.removeOnPageChangeListener();
            PageScrollListener scrollListener = indicator.buildOnPageChangedListener();
            indicator.pager.addOnPageChangeListener(scrollListener);
            // The new listener gets the current page at offset 0 right away instead of waiting for
            // a scroll.
            scrollListener.onPageScrolled(indicator.pager.getCurrentItem(), 0.0f);
        }
    }
}
