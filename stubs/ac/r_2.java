// Stand-in for an unidentified library type known only by its shortened name ac.r_2: an indexed
// source whose l(int) yields an ac.s_2.
package ac;

public interface r_2 {
    s_2 l(int index);
}
