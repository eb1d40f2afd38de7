// Stand-in for an unidentified AnchorFree/Hydra VPN SDK result model known only by its shortened
// name u4.i_2 (the success value app/store/ResultDispatcher hands to the SDK Callback); no members are used.
package u4;

public class i_2 {
}
