/*
 * Reads the app's version code from the package manager on first request and reuses it afterwards.
 * The value -1 marks a code that is not yet loaded.
 */
package oblanex;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/** Retrieves and caches the version code of the app. */
public final class PackageVersionCache {

    public static final internal.Logger LOG =
            new internal.Logger("PackageStateCache");

    public final Context context;
    /**
     * Stays -1 after a failed lookup, so the next call tries the package manager again.
     */
    public int cachedVersionCode = -1;

    public PackageVersionCache(Context context) {
        this.context = context;
    }

    /**
     * Synchronized so concurrent first calls do not race on the cached value. Returns -1 if the
     * package info could not be read.
     */
    public final synchronized int getVersionCode() {
        if (cachedVersionCode == -1) {
            try {
                String packageName = context.getPackageName();
                PackageManager pm = context.getPackageManager();
                PackageInfo packageInfo = pm.getPackageInfo(packageName, 0);
                cachedVersionCode = packageInfo.versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                LOG.error(
                        "The current version of the app could not be retrieved");
            }
        }
        return cachedVersionCode;
    }
}
