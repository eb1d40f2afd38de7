/*
 * Adapts an r_2 to IntUnaryOperator: applyAsInt passes the int to source.l and returns S() of that
 * result.
 */
package app.ops;

import ac.r_2;

import java.util.function.IntUnaryOperator;

public final class ValueIntOperator implements IntUnaryOperator {
    public final r_2 source;

    @Override
    public final int applyAsInt(int t) {
        return source.l(t).S();
    }

    public ValueIntOperator(r_2 source) {
        this.source = source;
    }
}
