/*
 * Attaches a suppressed exception to a cause, using Throwable.addSuppressed where the Android
 * runtime has it and the inherited fallback otherwise. The Android SDK level is read once by
 * reflection in a nested holder class. That lets the same code run where android.os.Build is
 * absent, and there it counts as a supported platform.
 */
package app.suppress;

import android.os.Build;

import kotlin.internal.PlatformImplementations;
import kotlin.jvm.internal.Intrinsics;

public class SuppressAwareReporter extends PlatformImplementations {

    /**
     * As a holder class, the reflection runs only when addSuppressed first reads sdkVersion.
     */
    public static final class SdkVersion {
        // Android SDK level read reflectively; null when it is not available
        public static final Integer sdkVersion;

        static {
            Integer version;
            try {
                // Reflection keeps this from needing the Android class at link time; any failure,
                // including a missing class, ends in null.
                Object value = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
                if (value instanceof Integer) {
                    version = (Integer) value;
                } else {
                    version = null;
                }
            } catch (Throwable e) {
                version = null;
            }
            // A level of zero or below is treated the same as no level at all.
            sdkVersion = version != null && version > 0 ? version : null;
        }
    }

    @Override
    public void addSuppressed(Throwable cause, Throwable exception) {
        Intrinsics.checkNotNullParameter(cause, "cause");
        Intrinsics.checkNotNullParameter(exception, "exception");
        Integer sdk = SdkVersion.sdkVersion;
        // Throwable.addSuppressed exists on Android from KitKat (API 19); an unknown level, such
        // as on a plain JVM, also takes the direct path.
        if (sdk == null ? true : sdk >= Build.VERSION_CODES.KITKAT) {
            cause.addSuppressed(exception);
        } else {
            super.addSuppressed(cause, exception);
        }
    }
}
