package app.theme;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_CallerScr.CRTCPN237_237_LiveCall.CRTCPN237_237_SetThemeAct;
import com.torrotro.trueid.callername.phonedialer.numberlocation.R;

import java.io.File;

import ads.promo.AdCallback;
import ads.promo.AdManager;
import data.ThemeOptions;
import util.StringUtils;

public class ThemeClickListener implements View.OnClickListener {
    public final int position;
    public final String fileName;
    public final ThemeAdapter adapter;

    public ThemeClickListener(ThemeAdapter adapter, int position, String fileName) {
        this.adapter = adapter;
        this.position = position;
        this.fileName = fileName;
    }

    @Override 
    public void onClick(View view) {
        // The list entry is used as-is when no local file exists and it is not an
        // android.resource address.
        String path = adapter.items.get(position);
        // API 29 and up look under the public Pictures folder; older releases use the storage
        // root.
        File file = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                ? new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/MyCallingApp/" + fileName)
                : new File(Environment.getExternalStorageDirectory() + "/MyCallingApp/" + fileName);
        boolean exists = file.exists();
        // A local file takes priority; an android.resource entry instead points at the bundled
        // default theme.
        if (exists) {
            path = file.getAbsolutePath();
        } else if (path.contains("android.resource://")) {
            path = StringUtils.newBuilder("android.resource://").append(adapter.context.getPackageName()).append("/").append(R.raw.crtcpn237_237_def_theme).toString();
        }
        // A theme neither stored locally nor bundled has to be fetched, so it needs a connection.
        if (!exists && !path.startsWith("android.resource://")) {
            ConnectivityManager connectivityManager = (ConnectivityManager) adapter.context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (!(connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected())) {
                Toast.makeText(adapter.context, "No Internet Connection!", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // These options are set before the ad, whether or not onComplete later runs.
        ThemeOptions.themePath = path;
        ThemeOptions.themeName = fileName;
        ThemeOptions.themeType = 1;
        // The anonymous callback needs an effectively final copy, since path is reassigned above.
        String resolvedPath = path;
        AdManager.getInstance((Activity) adapter.context).showInterstitialIn(AdManager.activity, new AdCallback() {
            @Override
            public void onComplete() {
                Intent intent = new Intent(adapter.context, CRTCPN237_237_SetThemeAct.class);
                // The activity receives the resolved path, not the bare file name.
                intent.putExtra("theme", resolvedPath);
                adapter.context.startActivity(intent);
            }
        }, AdManager.mainClickCount);
    }
}
