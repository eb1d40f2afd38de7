// Stand-in for the Play Core 1.x asset pack service client (AssetPackServiceImpl): its package
// name, its two service connections and its logger.
package oblanex;

import android.os.Bundle;

import internal.Logger;
import internal.ServiceConnectionManager;

public class ExtractionSession {
    public static final Logger LOG = new Logger("AssetPackServiceImpl");

    public final String packageName;
    public final ServiceConnectionManager sessionConnection = new ServiceConnectionManager();
    public final ServiceConnectionManager keepAliveConnection = new ServiceConnectionManager();

    public ExtractionSession(String packageName) {
        this.packageName = packageName;
    }

    public static Bundle defaultOptions() {
        return new Bundle();
    }
}
