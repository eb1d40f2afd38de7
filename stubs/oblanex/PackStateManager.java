// Stand-in for the Play Core 1.x asset pack state manager that StateFactory builds; it only holds its parts.
package oblanex;

import common.AppSettings;

public class PackStateManager {
    public final PackConfig config;
    public final PackageVersionCache versionCache;
    public final AppSettings settings;

    public PackStateManager(PackConfig config, PackageVersionCache versionCache, AppSettings settings) {
        this.config = config;
        this.versionCache = versionCache;
        this.settings = settings;
    }
}
