/*
 * Scans every session state in the store and keeps, for each requested pack name, the state with
 * the highest session id. The result is a map from pack name to that state.
 */
package oblanex;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/** Maps each requested pack name to its session state with the highest session id. */
public final class LatestPacksTask implements StoreOperation {

    public final SessionStore store;
    public final List packNames;

    public LatestPacksTask(SessionStore store, List packNames) {
        this.store = store;
        this.packNames = packNames;
    }

    @Override
    public final Object run() {
        Objects.requireNonNull(store);
        HashMap latestPacksByName = new HashMap();
        for (SessionState packState : (Collection<SessionState>) store.sessions.values()) {
            String packName = packState.pack.name;
            if (packNames.contains(packName)) {
                SessionState latest = (SessionState) latestPacksByName.get(packName);
                // A name not yet seen compares as -1, so its first matching state is always
                // stored. For ids 3 then 7, 7 replaces 3, but a later 5 does not replace 7. On
                // equal ids the earlier state stays.
                int latestId = latest == null ? -1 : latest.sessionId;
                if (latestId < packState.sessionId) {
                    latestPacksByName.put(packName, packState);
                }
            }
        }
        // Requested names that have no session state get no key in the returned map.
        return latestPacksByName;
    }
}
