/*
 * Holds shared call state flags, the handler the call timer posts to, and helpers that read a
 * telecom Call or the contacts provider. lookupContactName resolves a number to a display name and
 * falls back to the number itself, which the timer relies on to detect unsaved callers.
 */
package app.calltimer;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.ContactsContract;
import android.telecom.Call;

public class CallUtils {

    /**
     * Must be assigned before CallTimerTask is first posted, since every run reposts through it.
     */
    public static Handler uiHandler;
    public static boolean isTimerRunning = false;
    public static boolean isConnected = false;

    public static boolean isConferenceCall(Call call) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return call.getDetails().hasProperty(Call.Details.PROPERTY_CONFERENCE);
        }
        // Below Android M the call details are not read, so no call is treated as a conference.
        return false;
    }

    public static String stateToString(int state) {
        switch (state) {
            case Call.STATE_DIALING:
                return "Dialing";
            case Call.STATE_RINGING:
                return "Ringing";
            case Call.STATE_HOLDING:
                return "Holding";
            case Call.STATE_ACTIVE:
                return "Active";
            case Call.STATE_DISCONNECTED:
                return "Disconnected";
            case Call.STATE_CONNECTING:
                return "Connecting";
            case Call.STATE_DISCONNECTING:
                return "Disconnecting";
            default:
                // Unlisted states map to a single space rather than an empty string.
                return " ";
        }
    }

    public static String lookupContactName(String phoneNumber, Context context) {
        String name = "";
        // Queries the contact phone-lookup filter with the URL-encoded number and asks only for
        // the display_name column.
        Cursor cursor = context.getContentResolver().query(Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phoneNumber)), new String[]{"display_name"}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                name = cursor.getString(0);
            }
            cursor.close();
        }
        // An empty name means no cursor, no row or an empty display name; in each case the input
        // number is returned, so "12345" with no contact returns "12345".
        if (!name.isEmpty()) {
            phoneNumber = name;
        }
        return phoneNumber;
    }
}
