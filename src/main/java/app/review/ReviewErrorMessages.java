/*
 * Maps two negative in-app review error codes to a readable message and to a symbolic code name,
 * both filled once when the class loads.
 */
package app.review;

import java.util.HashMap;
import java.util.Map;

public final class ReviewErrorMessages {
    public static final Map<Integer, String> messages = new HashMap();
    /**
     * Uses the same integer keys as messages, so a code found in one map is found in the other.
     */
    public static final Map<Integer, String> codes = new HashMap();

    static {

        messages.put(-1, "The Play Store app is either not installed or not the official version.");
        messages.put(-2, "Call first requestReviewFlow to get the ReviewInfo.");
        codes.put(-1, "PLAY_STORE_NOT_FOUND");
        codes.put(-2, "INVALID_REQUEST");
    }
}
