/*
 * Parses the Volley string response as a JSON array and appends each entry, in order, to the
 * shared AdManager.headerGifList.
 */
package ads;

import android.util.Log;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;

import ads.promo.AdManager;

/**
 * Fills AdManager.headerGifList from the header-GIF answer, a JSON array of GIF addresses.
 * Nothing waits on it: a missing or malformed answer leaves the list empty.
 */
public class HeaderGifListener implements Response.Listener<String> {
    @Override
    public void onResponse(String response) {
        try {
            JSONArray gifs = new JSONArray(response);
            for (int i = 0; i < gifs.length(); i++) {
                // The list is never cleared here: entries read before a failing element stay, and
                // a repeated response adds its entries again.
                AdManager.headerGifList.add(gifs.getString(i));
            }
        } catch (JSONException e) {
            Log.e("HeaderGif", "onResponse: " + e);
        }
    }
}
