// Stand-in for an unidentified library type known only by its shortened name ac.l_2 (bound of
// GenericBaseAdapter's T); no members are used.
package ac;

public interface l_2 {
}
