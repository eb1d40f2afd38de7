package ads.promo;

import com.personal.adsdk.ADS_SplashActivity;

import org.json.JSONObject;

public class ErrorCallback implements com.android.volley.Response.ErrorListener {

    public final ADS_SplashActivity activity;
    public final JSONObject config;
    public final JSONObject data;
    public final SplashCallback next;

    public ErrorCallback(ADS_SplashActivity activity, JSONObject config, JSONObject data, SplashCallback next) {
        this.activity = activity;
        this.config = config;
        this.data = data;
        this.next = next;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        activity.checkCountryAndOpen(activity, config, data, next);

    }
}
