package app.theme2;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import app.theme.ThemeAdapter;

import com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_CallerScr.CRTCPN237_237_LiveCall.CRTCPN237_237_LiveCallAct;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import androidx.recyclerview.widget.DefaultItemAnimator;
import com.android.volley.Response;

public class ThemeListLoadCallback implements Response.Listener {
    public final CRTCPN237_237_LiveCallAct activity;

    public ThemeListLoadCallback(CRTCPN237_237_LiveCallAct activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        // The response must be a String; any other type throws ClassCastException, which the
        // JSONException catch below does not handle.
        String json = (String) response;
        try {
            JSONArray data = new JSONObject(json).getJSONArray("data");
            for (int i = 0; i < data.length(); i++) {
                String url = String.valueOf(data.get(i));
                activity.urls.add(url.replace("http://", "https://"));
            }
            // A null entry goes before items 3, 12, 21, ... (every 9 after the first 3)
            for (int nextAd = 3, adSpacing = 9, index = 0; index < activity.urls.size(); index++) {
                // For 7 URLs, indexes 0 to 2 go in first, a null is added before index 3, then
                // indexes 3 to 6 follow. That gives 8 items, and nextAd ends at 12.
                if (index % nextAd == 0 && index != 0) {
                    activity.gridItems.add(null);
                    nextAd += adSpacing;
                }
                activity.gridItems.add(activity.urls.get(index));
            }
            activity.adapter = new ThemeAdapter(activity, activity.gridItems, 0);
            // The grid has three columns, and GridSpanSizeLookup decides how many of them each
            // item spans.
            final GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 3);
            // The lookup reads activity.adapter, so the adapter has to be assigned before this
            // line.
            gridLayoutManager.setSpanSizeLookup(new GridSpanSizeLookup(this, gridLayoutManager));
            activity.binding.recyclerView.setLayoutManager(gridLayoutManager);
            activity.binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
            activity.binding.recyclerView.setAdapter(activity.adapter);
            // On a JSONException nothing after the failing line runs; the catch hides the loading
            // view.
            activity.binding.loadingView.setVisibility(View.GONE);
        } catch (JSONException e) {
            e.printStackTrace();
            activity.binding.loadingView.setVisibility(View.GONE);
        }
    }
}
