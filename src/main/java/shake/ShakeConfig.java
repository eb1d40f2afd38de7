package shake;

import android.media.AudioManager;

/**
 * Settings shared by the announcer services around the shake detector.
 */
public class ShakeConfig {
    /** Ringer mode (AudioManager.RINGER_MODE_*) the announcer works in; read by the call announcer. */
    public static int mode = AudioManager.RINGER_MODE_NORMAL;
}
