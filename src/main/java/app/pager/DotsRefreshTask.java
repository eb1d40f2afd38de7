package app.pager;

import app.pager.e_2;

/**
 * Runnable wrapper that calls indicator.d() when run; it behaves the same as DotsRedrawRunnable.
 */
public final class DotsRefreshTask implements Runnable {
    public final e_2 indicator;

    public DotsRefreshTask(e_2 dotsIndicator) {
        this.indicator = dotsIndicator;
    }

    @Override
    public final void run() {
        this.indicator.d();
    }
}
