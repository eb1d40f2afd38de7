package utils;

import android.content.SharedPreferences;

/** Preference helpers used by the settings screens. */
public class PreferenceUtils {

    /** Stores one boolean under key and writes it at once. */
    public static void putBoolean(SharedPreferences preferences, String key, boolean value) {
        preferences.edit().putBoolean(key, value).commit();
    }
}
