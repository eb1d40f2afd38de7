/*
 * Wraps one named SharedPreferences file. Every instance built from any Context of the app reads
 * and writes the same stored values.
 */
package data;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The dial pad's preferences file: theme (Dial_Theme_*), dial tone and vibrate settings. The dial
 * pad, its theme editor, its settings screen and the background cropper all open this one file.
 */
public class PreferencesHelper {
    public static final String PREFS_NAME = "DialPadPrefs";

    public SharedPreferences preferences;

    public PreferencesHelper(Context context) {
        // MODE_PRIVATE limits the file to this app. The file is created on first write if it does
        // not exist yet.
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
