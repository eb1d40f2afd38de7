// Stand-in for the Play Core 1.x asset pack storage: remembers the completed version and size of each pack.
package oblanex;

import java.util.HashMap;
import java.util.Map;

public class PackStorage {
    public final Map<String, long[]> completed = new HashMap<>();

    public synchronized void completePack(String packName, int packVersion, long packSize) {
        completed.put(packName, new long[] {packVersion, packSize});
    }
}
