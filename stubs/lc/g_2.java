// Stand-in for Kotlin's IntIterator (a() = nextInt()), under the name the bundled piece
// app/pager/PageScrollListener uses.
package lc;

import java.util.Iterator;

public class g_2 implements Iterator<Integer> {
    private int next;
    private final int last;

    public g_2(int first, int last) {
        this.next = first;
        this.last = last;
    }

    @Override
    public boolean hasNext() {
        return next <= last;
    }

    public int a() {
        return next++;
    }

    @Override
    public Integer next() {
        return a();
    }
}
