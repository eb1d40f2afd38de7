package ads.promo;

import com.android.volley.Response;
import com.android.volley.VolleyError;

// No-op error callback
public class NoOpErrorCallback implements Response.ErrorListener {
    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
