package app.pager;

/**
 * Runnable wrapper that calls indicator.refreshDots() when run; it behaves the same as DotsRedrawRunnable.
 */
public final class DotsRefreshTask implements Runnable {
    public final DotsIndicatorBase indicator;

    public DotsRefreshTask(DotsIndicatorBase dotsIndicator) {
        this.indicator = dotsIndicator;
    }

    @Override
    public final void run() {
        this.indicator.refreshDots();
    }
}
