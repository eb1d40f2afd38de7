// Stand-in for an unidentified library type known only by its shortened name ac.p_2, holding the
// nested interface a<S> that GenericBaseAdapter implements; no members are used.
package ac;

public interface p_2 {
    interface a<S> {
    }
}
