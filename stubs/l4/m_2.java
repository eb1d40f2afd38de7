// Stand-in for an unidentified AnchorFree/Hydra VPN SDK storage type known only by its shortened
// name l4.m_2 (held by app/store/ServiceHost); no members are used.
package l4;

public class m_2 {
}
