// Stand-in for bolts.Task (Bolts tasks, com.parse.bolts:bolts-tasks, as bundled with the
// AnchorFree/Hydra VPN SDK; not served here): only a finished task with its result or error.
package bolts;

public class Task<TResult> {
    private final TResult result;
    private final Exception error;

    private Task(TResult result, Exception error) {
        this.result = result;
        this.error = error;
    }

    public static <TResult> Task<TResult> forResult(TResult value) {
        return new Task<>(value, null);
    }

    public static <TResult> Task<TResult> forError(Exception error) {
        return new Task<>(null, error);
    }

    public boolean isFaulted() {
        return error != null;
    }

    public Exception getError() {
        return error;
    }

    public TResult getResult() {
        return result;
    }
}
