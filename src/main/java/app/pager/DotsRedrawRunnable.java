package app.pager;

import app.pager.e_2;

/**
 * Runnable wrapper that calls indicator.d() when run; it behaves the same as DotsRefreshTask.
 */
public final class DotsRedrawRunnable implements Runnable {
    public final e_2 indicator;

    public DotsRedrawRunnable(e_2 dotsIndicator) {
        this.indicator = dotsIndicator;
    }

    @Override
    public final void run() {
        this.indicator.d();
    }
}
