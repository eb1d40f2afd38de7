package app.pager;

import java.util.Iterator;

public abstract class PageScrollListener {
    /**
     * -1 means no earlier in-range call, so the first call resets nothing.
     */
    public int lastPosition = -1;
    public int lastNextPosition = -1;

    public abstract int getCount();

    public abstract void onScrolledBetween(int position, int nextPosition, float offset);

    public abstract void onPositionReset(int position);

    public final void onPageScrolled(int i, float f) {
        float count = (float) (getCount() - 1);
        float f2 = ((float) i) + f;
        // Stay just below the last page so the next position remains in range
        if (f2 == count) {
            // E.g. 5 pages, i=4, f=0: f2 becomes 3.9999, giving the pair (3,4) with offset about
            // 0.9999.
            f2 = count - 1.0E-4f;
        }
        int p0 = (int) f2;
        int p2 = p0 + 1;
        // With one page the pair (0,1) goes past last index 0, so nothing is reported and the
        // stored positions stay unchanged.
        if (((float) p2) <= count && p0 >= 0) {
            onScrolledBetween(p0, p2, f2 % 1);
            int i2 = this.lastPosition;
            if (i2 != -1) {
                if (p0 > i2) {
                    Iterable range = p0 <= Integer.MIN_VALUE ? wc.c_2.n :
                            new wc.c_2(i2, p0 - 1);
                    Iterator it = range.iterator();
                    while (it.hasNext()) {
                        onPositionReset(((lc.g_2) it).a());
                    }
                }
                int i3 = this.lastNextPosition;
                // When moving back, the previous upper position is reset first.
                if (p2 < i3) {
                    onPositionReset(i3);
                    Iterator it2 = new wc.c_2(p2 + 1, this.lastNextPosition).iterator();
                    while (it2.hasNext()) {
                        onPositionReset(((lc.g_2) it2).a());
                    }
                }
            }
            this.lastPosition = p0;
            this.lastNextPosition = p2;
        }
    }
}
