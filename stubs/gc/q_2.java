// Stand-in for an unidentified generic library base class known only by its shortened name gc.q_2,
// which GenericBaseAdapter extends; no members are used.
package gc;

public abstract class q_2<T, R, E, S> {
}
