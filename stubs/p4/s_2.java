// Stand-in for an unidentified AnchorFree/Hydra VPN SDK id/status type known only by its
// shortened name p4.s_2 (the status of s4.y1_2); DEFAULT is its default value.
package p4;

import java.io.Serializable;

public class s_2 implements Serializable {
    public static final s_2 DEFAULT = new s_2();
}
