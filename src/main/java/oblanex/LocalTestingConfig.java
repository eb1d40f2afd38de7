package oblanex;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Helper class for retrieving values used to configure local testing mode
 * from the {@link ApplicationInfo#metaData} field of the application.
 */
public final class LocalTestingConfig {

    /** Returns the {@code local_testing_dir} meta-data value of the application, or null. */
    public static String getLocalTestingDir(Context context) {
        ApplicationInfo applicationInfo;
        try {
            applicationInfo =
                    context.getPackageManager()
                            .getApplicationInfo(
                                    context.getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package gives null, the same result as missing meta-data.
            return null;
        }
        Bundle metaData = applicationInfo.metaData;
        // getString returns null when the key is missing or holds a value that is not a string.
        return metaData == null ? null : metaData.getString("local_testing_dir");
    }

    public final Context context;

    public LocalTestingConfig(Context context) {
        this.context = context;
    }
}
