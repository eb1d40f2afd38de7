/*
 * Checks that a context and a throwable were given, logs any failure of that check, and returns
 * false in every case.
 */
package app.diagnostics;

import android.content.Context;
import android.util.Log;

import java.util.Objects;

public final class CrashReporter {

  /**
   * A null argument is caught and logged rather than thrown to the caller.
   */
  public static boolean reportException(final Context context, final Throwable t) {
    try {
      Objects.requireNonNull(context, "null reference");
      Objects.requireNonNull(t, "null reference");

    } catch (final Exception e) {
      Log.e("CrashUtils", "Error adding exception to DropBox!", e);
    }

    return false;
  }
}
