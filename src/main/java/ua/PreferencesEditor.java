/*
 * Wraps the private preferences file CallerScreenPrefs; every setter puts one key and commits at
 * once through a single editor made in the constructor.
 */
package ua;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's own settings file: the block-list switch ("BlockContact"), the call manager's
 * "vibrate_when_ringing" and the applied caller-screen theme ("savedTheme" and the theme flags).
 */
public class PreferencesEditor {
    public static final String PREFS_NAME = "CallerScreenPrefs";

    public final SharedPreferences preferences;
    /**
     * Reused for every write, so anything other code puts through this public field is also
     * written by the next setter's commit.
     */
    public final SharedPreferences.Editor editor;

    public PreferencesEditor(Context context) {
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    public void setThemeEnabled(boolean enabled) {
        editor.putBoolean("ThemeEnabled", enabled);
        editor.commit();
    }

    public boolean isThemeEnabled() {
        // False when the key was never written.
        return preferences.getBoolean("ThemeEnabled", false);
    }

    public void setThemePath(String path) {
        // A null path removes the key.
        editor.putString("ThemePath", path);
        editor.commit();
    }

    public void setDefaultGbEnabled(boolean enabled) {
        editor.putBoolean("DefaultGbEnabled", enabled);
        editor.commit();
    }

    public void setDefaultImageEnabled(boolean enabled) {
        editor.putBoolean("DefaultImageEnabled", enabled);
        editor.commit();
    }
}
