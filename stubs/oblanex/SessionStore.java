// Stand-in for the Play Core 1.x extractor session store: the sessions by id, the pack storage,
// and operations run one at a time.
package oblanex;

import java.util.HashMap;
import java.util.Map;

import internal.Logger;

public class SessionStore {
    public static final Logger LOG = new Logger("ExtractorSessionStoreView");

    public final Map<Integer, SessionState> sessions = new HashMap<>();
    public final PackStorage storage = new PackStorage();

    public synchronized Object execute(StoreOperation operation) {
        return operation.run();
    }
}
