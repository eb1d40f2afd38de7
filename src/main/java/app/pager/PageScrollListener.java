/*
 * Turns a pager's scroll position and offset into a pair of adjacent pages plus the fraction
 * between them, and reports pages the scroll has left behind. Subclasses supply the page count,
 * the handler for the pair and the handler that resets a single page. The two fields remember the
 * last reported pair across calls; they are -1 until the first in-range call.
 */
package app.pager;

import java.util.Iterator;

import kotlin.collections.IntIterator;
import kotlin.ranges.IntRange;

public abstract class PageScrollListener {
    public int lastPosition = -1;
    public int lastNextPosition = -1;

    public abstract int getCount();

    public abstract void onScrolledBetween(int position, int nextPosition, float offset);

    public abstract void onPositionReset(int position);

    public final void onPageScrolled(int position, float positionOffset) {
        float lastIndex = getCount() - 1;
        float scrolled = position + positionOffset;
        // Stay just below the last page so the next position remains in range
        if (scrolled == lastIndex) {
            // E.g. 5 pages, position=4, positionOffset=0: scrolled becomes 3.9999, giving the pair
            // (3,4) with offset about 0.9999.
            scrolled = lastIndex - 1.0E-4f;
        }
        // Truncation picks the left page of the pair; scrolled 2.3 gives pages 2 and 3.
        int currentPosition = (int) scrolled;
        int nextPosition = currentPosition + 1;
        // With one page or none, lastIndex is at most 0 and nextPosition is at least 1, so nothing
        // is reported.
        if (nextPosition <= lastIndex && currentPosition >= 0) {
            // The remainder is the fraction toward the next page; 2.3 gives 0.3.
            onScrolledBetween(currentPosition, nextPosition, scrolled % 1);
            int previousPosition = this.lastPosition;
            if (previousPosition != -1) {
                // Moving forward resets every page from the old left page up to one before the new
                // one. For example, last 1 and now 3 reset pages 1 and 2.
                if (currentPosition > previousPosition) {
                    Iterable range = currentPosition <= Integer.MIN_VALUE ? IntRange.Companion.getEMPTY() :
                            new IntRange(previousPosition, currentPosition - 1);
                    Iterator it = range.iterator();
                    while (it.hasNext()) {
                        onPositionReset(((IntIterator) it).nextInt());
                    }
                }
                int previousNextPosition = this.lastNextPosition;
                // Moving backward resets the old right page, then pages nextPosition+1 through the
                // old right page. For example, old 4 and new 2 reset page 4, then pages 3 and 4.
                if (nextPosition < previousNextPosition) {
                    onPositionReset(previousNextPosition);
                    Iterator it = new IntRange(nextPosition + 1, this.lastNextPosition).iterator();
                    while (it.hasNext()) {
                        onPositionReset(((IntIterator) it).nextInt());
                    }
                }
            }
            this.lastPosition = currentPosition;
            this.lastNextPosition = nextPosition;
        }
    }
}
