// Stand-in for bolts.Continuation (Bolts tasks, com.parse.bolts:bolts-tasks, as bundled with the
// AnchorFree/Hydra VPN SDK; not served here): the step run after a Task finishes.
package bolts;

public interface Continuation<TTaskResult, TContinuationResult> {
    TContinuationResult then(Task<TTaskResult> task) throws Exception;
}
