// Stand-in for an unidentified AnchorFree/Hydra VPN SDK entry type known only by its shortened
// name s4.x1_2 (the elements of s4.y1_2's two lists); no members are used.
package s4;

import java.io.Serializable;

public class x1_2 implements Serializable {
}
