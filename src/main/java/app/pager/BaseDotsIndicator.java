package app.pager;

import android.widget.ImageView;

import java.util.ArrayList;

/**
 * Smallest stand-in for the state of dotsindicator's BaseDotsIndicator that the library's own
 * refresh code in this folder reads (the real class keeps it protected or private). A piece of a
 * bundled library that nothing in the app uses.
 */
public abstract class BaseDotsIndicator {
    public final ArrayList<ImageView> dots = new ArrayList<>();
    public Pager pager;
    public float dotsSize;

    /** The pages the dots follow. */
    public interface Pager {
        int getCount();

        int getCurrentItem();

        boolean isNotEmpty();

        void addOnPageChangeListener(PageScrollListener listener);

        void removeOnPageChangeListener();
    }

    public abstract void addDot(int index);

    public abstract void removeDot();

    public abstract void refreshDotsColors();

    public abstract PageScrollListener buildOnPageChangedListener();

    /** Brings the dots in line with the pager's pages. */
    public void refreshDots() {
        if (pager != null) {
            new DotsUpdateRunnable(this).run();
        }
    }
}
