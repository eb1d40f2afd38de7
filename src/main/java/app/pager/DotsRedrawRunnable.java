package app.pager;

/**
 * Runnable wrapper that calls indicator.refreshDots() when run; it behaves the same as DotsRefreshTask.
 */
public final class DotsRedrawRunnable implements Runnable {
    public final DotsIndicatorBase indicator;

    public DotsRedrawRunnable(DotsIndicatorBase dotsIndicator) {
        this.indicator = dotsIndicator;
    }

    @Override
    public final void run() {
        this.indicator.refreshDots();
    }
}
