// Stand-in for an unidentified library type known only by its shortened name ac.s_2 (element type
// of GenericBaseAdapter's S and of ac.r_2.l(int)); int S() is the value ValueIntOperator reads.
package ac;

public interface s_2 {
    int S();
}
