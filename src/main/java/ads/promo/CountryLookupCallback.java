package ads.promo;

import com.personal.adsdk.ADS_SplashActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class CountryLookupCallback implements com.android.volley.Response.Listener<String> {

    public final ADS_SplashActivity activity;
    public final JSONObject config;
    public final JSONObject data;
    public final SplashCallback next;

    public CountryLookupCallback(ADS_SplashActivity activity, JSONObject config, JSONObject data, SplashCallback next) {
        this.activity = activity;
        this.config = config;
        this.data = data;
        this.next = next;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            activity.country = jsonObject.getString("countryCode").toLowerCase();
            activity.state = jsonObject.getString("region").toLowerCase();
            // regionName is read but not stored
            jsonObject.getString("regionName").toLowerCase();

            activity.city = jsonObject.getString("city").toLowerCase();
            activity.updateLocationFlag();

            if (!AdManager.isLocationMatched) {
                activity.openAppWithVpn(config, data, next);
            } else {
                activity.showAdsAndProceed(data, next);
            }
        } catch (JSONException e) {
            activity.checkCountryAndOpen(activity, config, data, next);
            e.printStackTrace();
        }
    }
}
