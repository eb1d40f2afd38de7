package app.pager;

import android.widget.ImageView;

import ads.promo.u_2;
import app.pager.e_2;

public final class DotsUpdateRunnable implements Runnable {
    public final e_2 indicator;

    public DotsUpdateRunnable(e_2 dotsIndicator) {
        this.indicator = dotsIndicator;
    }

    @Override
    public final void run() {
        e_2 indicator = this.indicator;
        int size = indicator.j.size();
        e_2.a pager = indicator.p;
        int count = pager.getCount();
        int i = 0;
        // Matches j's size to the pager count. A shortfall calls a(0), a(1) and so on, e.g. 3
        // entries and 5 pages → a(0), a(1). An excess calls f() once for each extra entry.
        if (size < count) {
            e_2.a pager2 = indicator.p;
            int count2 = pager2.getCount() - indicator.j.size();
            while (i < count2) {
                indicator.a(i);
                i++;
            }
        } else if (indicator.j.size() > indicator.p.getCount()) {
            int size2 = indicator.j.size();
            e_2.a pager3 = indicator.p;
            int count3 = size2 - pager3.getCount();
            for (int i2 = 0; i2 < count3; i2++) {
                indicator.f();
            }
        }
        indicator.e();
        for (ImageView imageView : indicator.j) {
            // m is truncated to int before use.
            u_2.p(imageView, (int) indicator.m);
        }
        e_2.a pager4 = indicator.p;
        if (pager4.e()) {
            e_2.a pager5 = indicator.p;
            pager5.b();
            PageScrollListener createScrollListener = indicator.b();
            e_2.a pager6 = indicator.p;
            pager6.d(createScrollListener);
            e_2.a pager7 = indicator.p;
            // The new listener gets the current page at offset 0 right away instead of waiting for
            // a scroll.
            createScrollListener.onPageScrolled(pager7.a(), 0.0f);
        }
    }
}
