// Stand-in for Kotlin's IntRange (a closed range of ints; n is the empty range), under the name
// the bundled piece app/pager/PageScrollListener uses.
package wc;

import lc.g_2;

public class c_2 implements Iterable<Integer> {
    public static final c_2 n = new c_2(1, 0);
    private final int first;
    private final int last;

    public c_2(int first, int last) {
        this.first = first;
        this.last = last;
    }

    @Override
    public g_2 iterator() {
        return new g_2(first, last);
    }
}
