// Stand-in for the Play Core 1.x internal logger (tag-prefixed android.util.Log wrapper; not public API).
package internal;

import android.util.Log;

public class Logger {
    public final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    public void info(String format, Object... args) {
        Log.i("PlayCore", tag + " : " + String.format(format, args));
    }

    public void error(String format, Object... args) {
        Log.e("PlayCore", tag + " : " + String.format(format, args));
    }

    public void errorWithCause(Throwable cause, String format, Object... args) {
        Log.e("PlayCore", tag + " : " + String.format(format, args), cause);
    }
}
