/*
 * Holds static, process-wide fields through which screens pass theme values, the picked bitmap and
 * two lists of drawable ids, plus two helpers for caller display. The static fields keep their
 * last assigned value until the process ends and are not saved anywhere. getPhotoUri looks up a
 * number in the contacts provider. getInitials builds the text drawn over a fallback picture.
 */
package data;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import com.torrotro.trueid.callername.phonedialer.numberlocation.R;

import java.util.Arrays;
import java.util.List;

/** Theme choices shared by the dial pad, the caller screen and the photo picker. */
public class ThemeOptions {

    /** The live caller theme picked last: its path (local file, URL or android.resource) and name. */
    public static String themePath;
    /**
     * Set alongside themePath; nothing here keeps the two in step.
     */
    public static String themeName;
    /** 1 = a live theme (extra "theme"), any other value = a theme background video ("video"). */
    public static int themeType;
    /** The photo handed from the photo picker to the crop screen. */
    public static android.graphics.Bitmap bitmap;

    /**
     * The dial pad's key shapes (drawable ids), in pairs: even index = filled shape, odd index =
     * its outline. The dial pad compares the stored shape against these 18 entries in this order.
     */
    public static List<Integer> borderShapes = Arrays.asList(
            R.drawable.crtcpn237_237_rect_ellipse, R.drawable.crtcpn237_237_rect_border,
            R.drawable.crtcpn237_237_star_ellipse, R.drawable.crtcpn237_237_star_border,
            R.drawable.crtcpn237_237_cicle_ellpse, R.drawable.crtcpn237_237_cirrcle_border,
            R.drawable.crtcpn237_237_square_ellipse, R.drawable.crtcpn237_237_square_border,
            R.drawable.crtcpn237_237_traingle_ellipse, R.drawable.crtcpn237_237_traingle_border,
            R.drawable.crtcpn237_237_squareone_ellipse, R.drawable.crtcpn237_237_squareone_borderer,
            R.drawable.crtcpn237_237_halgtr_ellipse, R.drawable.crtcpn237_237_halftr_border,
            R.drawable.crtcpn237_237_poly_ellipse, R.drawable.crtcpn237_237_poly_border,
            R.drawable.crtcpn237_237_allpol_ellipse, R.drawable.crtcpn237_237_allpol_border);

    /**
     * Pictures for the ongoing-call screen when the caller has no contact photo: one of the first
     * four is picked at random when a call connects (the initials are drawn over it).
     */
    public static List<Integer> choices = Arrays.asList(
            R.drawable.crtcpn237_237_call_pic1, R.drawable.crtcpn237_237_call_pic2,
            R.drawable.crtcpn237_237_call_pic3, R.drawable.crtcpn237_237_call_pic4);

    /** The photo URI of the first contact matching number, or null when there is none. */
    public static String getPhotoUri(String number, Context context) {
        String photoUri = null;
        // The number is URI-encoded and appended to the PhoneLookup filter URI, and only the
        // PHOTO_URI column is requested. Querying the contacts provider needs the contacts read
        // permission.
        Cursor cursor = context.getContentResolver().query(Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number)), new String[]{ContactsContract.PhoneLookup.PHOTO_URI}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                // Only the first matching row is used. Its PHOTO_URI may itself be null when that
                // contact has no photo.
                photoUri = cursor.getString(0);
            }
            // The cursor is closed whether or not a row was found.
            cursor.close();
        }
        return photoUri;
    }

    /** Up to two initials: the first characters of the first and the last word, upper-cased. */
    public static String getInitials(String name) {
        // For "  ann  marie lee ", trim and the whitespace split give ["ann", "marie", "lee"],
        // then "al", returned as "AL". A single word "bob" gives "B". A null name throws.
        String[] words = name.trim().split("\\s+");
        // An empty or blank name trims to "" and splits into [""], so "" is returned instead of
        // failing on substring.
        if (words[0].isEmpty()) {
            return "";
        }
        String initials = words[0].substring(0, 1);
        if (words.length > 1) {
            initials += words[words.length - 1].substring(0, 1);
        }
        return initials.toUpperCase();
    }
}
