package app.pager;

import android.widget.ImageView;

import com.tbuonomo.viewpagerdotsindicator.ExtensionsKt;

public final class DotsUpdateRunnable implements Runnable {
    public final BaseDotsIndicator indicator;

    public DotsUpdateRunnable(BaseDotsIndicator dotsIndicator) {
        this.indicator = dotsIndicator;
    }

    @Override
    public final void run() {
        BaseDotsIndicator indicator = this.indicator;
        int size = indicator.dots.size();
        BaseDotsIndicator.Pager pager = indicator.pager;
        int count = pager.getCount();
        int i = 0;
        // Matches dots' size to the pager count. A shortfall calls addDot(0), addDot(1) and so on,
        // e.g. 3 entries and 5 pages → addDot(0), addDot(1). An excess calls removeDot() per extra.
        if (size < count) {
            BaseDotsIndicator.Pager pager2 = indicator.pager;
            int count2 = pager2.getCount() - indicator.dots.size();
            while (i < count2) {
                indicator.addDot(i);
                i++;
            }
        } else if (indicator.dots.size() > indicator.pager.getCount()) {
            int size2 = indicator.dots.size();
            BaseDotsIndicator.Pager pager3 = indicator.pager;
            int count3 = size2 - pager3.getCount();
            for (int i2 = 0; i2 < count3; i2++) {
                indicator.removeDot();
            }
        }
        indicator.refreshDotsColors();
        for (ImageView imageView : indicator.dots) {
            // dotsSize is truncated to int before use.
            ExtensionsKt.setWidth(imageView, (int) indicator.dotsSize);
        }
        BaseDotsIndicator.Pager pager4 = indicator.pager;
        if (pager4.isNotEmpty()) {
            BaseDotsIndicator.Pager pager5 = indicator.pager;
            pager5.removeOnPageChangeListener();
            PageScrollListener createScrollListener = indicator.buildOnPageChangedListener();
            BaseDotsIndicator.Pager pager6 = indicator.pager;
            pager6.addOnPageChangeListener(createScrollListener);
            BaseDotsIndicator.Pager pager7 = indicator.pager;
            // The new listener gets the current page at offset 0 right away instead of waiting for
            // a scroll.
            createScrollListener.onPageScrolled(pager7.getCurrentItem(), 0.0f);
        }
    }
}
