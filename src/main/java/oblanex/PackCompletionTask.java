/*
 * Finds the latest session state of one pack through LatestPacksTask and records the pack as
 * completed in storage with its version and size. It then sets that state's pack status to 4.
 */
package oblanex;

import java.util.Arrays;
import java.util.Map;
import java.util.Objects;

/** Records a pack as completed in storage and updates the status of its latest session. */
public final class PackCompletionTask implements StoreOperation {
    @Override
    public final Object run() {
        Objects.requireNonNull(store);

        Map<String, SessionState> latestPacks = (Map) store.execute(new LatestPacksTask(store, Arrays.asList(packName)));
        SessionState newState = latestPacks.get(packName);
        // A missing or terminal state is only logged; completion in storage still runs below.
        if (newState == null || util.PackStatus.isTerminal(newState.pack.status)) {
            SessionStore.LOG.error(String.format("Could not find pack %s while trying to complete it", packName));
        }

        store.storage.completePack(packName, packVersion, packSize);
        // The status changes only when a state was found, so a pack with no session state updates
        // storage alone.
        if (newState != null) newState.pack.status = 4;
        return null;
    }
    public final SessionStore store;
    public final String packName;
    public final int packVersion;
    public final long packSize;

    public PackCompletionTask(SessionStore store, String packName, int packVersion, long packSize) {
        this.store = store;
        this.packName = packName;
        this.packVersion = packVersion;
        this.packSize = packSize;
    }

}
