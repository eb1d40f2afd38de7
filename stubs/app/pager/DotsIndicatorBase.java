// Stand-in for the dotsindicator library's internal indicator base (its dots, pager and dot size,
// kept private in the served class), under the names the bundled pieces in app/pager use.
package app.pager;

import android.widget.ImageView;

import java.util.ArrayList;

public abstract class DotsIndicatorBase {
    public final ArrayList<ImageView> dots = new ArrayList<>();
    public Pager pager;
    public float dotsSize;

    /** The pages the dots follow. */
    public interface Pager {
        int getCount();

        int getCurrentItem();

        boolean isNotEmpty();

        void removeOnPageChangeListener();

        void addOnPageChangeListener(PageScrollListener listener);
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
