/*
 * Abstract base over q_2 that also implements p_2.a; subclasses implement createPrimary and
 * createSecondary, each taking an S array, an Integer and a flag.
 */
package app.ops;

import ac.l_2;
import ac.p_2;
import ac.r_2;
import ac.s_2;

import gc.q_2;

public abstract class GenericBaseAdapter<T extends l_2, R extends r_2, E extends r_2, S extends s_2>
        extends q_2<T, R, E, S> implements p_2.a<S> {

    public abstract T createPrimary(S[] prototype, Integer from, boolean needCast);
    public abstract R createSecondary(S[] prototype, Integer from, boolean needCast);
}
