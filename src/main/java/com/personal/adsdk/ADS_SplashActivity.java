package com.personal.adsdk;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.provider.Settings;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultRegistry$1;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.HydraCredentialsSource;
import com.anchorfree.sdk.UnifiedSDKConfig;
import com.anchorfree.sdk.exceptions.PartnerApiException;
import com.anchorfree.vpnsdk.transporthydra.HydraTransportFactory;
import com.google.android.gms.ads.MobileAds;
import com.northghost.caketube.CaketubeCredentialsSource;
import com.northghost.caketube.CaketubeTransportFactory;
import com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_InitialScreens.CRTCPN237_237_Init_SplashActivity$NextScreenCallback;
import com.torrotro.trueid.callername.phonedialer.numberlocation.R;

import g4.q_2;

import h.k_2;

import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.TimeZone;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import o3.d3_2;
import o3.f7_2;
import o3.g7_2;
import o3.h7_2;
import o3.i4_2;
import o3.i7_2;
import o3.j7_2;
import o3.l7_2;
import o3.m3_2;
import o3.m7_2;
import o3.o7_2;
import o3.x2_2;

import ads.promo.AdCallback;
import ads.promo.AdManager;
import ads.promo.CipherUtil;
import ads.promo.CountryLookupCallback;
import ads.promo.EmptyAdListener;
import ads.promo.ErrorCallback;
import ads.HeaderGifErrorListener;
import ads.HeaderGifListener;
import ads.SplashAdLoadCallback;
import ads.SplashCallback;
import ads.VpnStatusCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import s4.t2_2;

import x4.o_2;
import x4.p_2;

import y4.i_2;

public class ADS_SplashActivity extends k_2 {

    public boolean statusOk;
    public Activity activity;
    public int versionCode;
    public static String baseUrl = "";
    public static String authKey;
    public SplashCallback callback;
    public Handler handler =null;
    public static int dateState;
    public Dialog dialog;
    public CountDownTimer countDownTimer;
    public ArrayList<String> selectedCountries;
    public ArrayList<String> states;
    public ArrayList<String> cities;
    public String country;
    public String state, city;
    public ArrayList<String> countryList;

    public e.c_2<Intent> intentLauncher;
    public h7_2 vpnSession;

    // Opens directly when the device locale's country is in the fixed list, otherwise tries the VPN first.
    public static void checkCountryAndOpen(ADS_SplashActivity activity, JSONObject responseObject, JSONObject placementObject, SplashCallback callback) {
        activity.country = activity.getApplicationContext().getResources().getConfiguration().locale.getDisplayCountry();
        activity.updateLocationFlag();
        if (activity.selectedCountries.contains(activity.country)) {
            activity.showAdsAndProceed(placementObject, callback);
        } else {
            activity.openAppWithVpn(responseObject, placementObject, callback);
        }
    }

    public static String getAppSignatureHash(Activity activity2) {
        try {
            PackageInfo pInfo = activity2.getPackageManager().getPackageInfo(activity2.getPackageName(), PackageManager.GET_SIGNATURES);
            if (pInfo.signatures.length > 0) {
                Signature signature = pInfo.signatures[0];
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                String j = Base64.encodeToString(md.digest(), 2);
                return j.replace("+","*");
            }
        } catch (PackageManager.NameNotFoundException e2) {
            e2.printStackTrace();
        } catch (Exception e) {
        }
        return null;
    }

    public void fetchServerConfig(Activity activity, int versionCode, SplashCallback callback) {

        this.activity = activity;
        this.versionCode = versionCode;
        this.callback = callback;
        SharedPreferences sharedPreferences = activity.getSharedPreferences("ad_pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();


        AdManager.needInternet = sharedPreferences.getInt("app_needInternet", AdManager.needInternet);
        AdManager.developerDialog = sharedPreferences.getInt("developerDialog", AdManager.developerDialog);

        if(isDevSettingsEnabled(activity) && AdManager.developerDialog == 1) {
            Dialog dialog = new Dialog(activity);
            dialog.setCancelable(false);
            @SuppressLint("InflateParams") View dialogView = getLayoutInflater().inflate(R.layout.developer_layout, null);

            dialog.setContentView(dialogView);
            ImageView retryBtn = dialogView.findViewById(R.id.retry_buttton);
            dialog.show();
            Window window = dialog.getWindow();
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            retryBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(dialog!=null && dialog.isShowing()){
                        dialog.dismiss();
                    }
                    if (isDevSettingsEnabled(activity)) {
                        try {
                            startActivity(new Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS));
                            finish();
                            return;
                        } catch (Exception ignored) {}
                    }
                    ADS_SplashActivity.this.fetchServerConfig(activity, versionCode, callback);
                }
            });

        } else {
            boolean isVpnEnable = false;
            if (AdManager.isNetworkAvailable(this)) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Activity.CONNECTIVITY_SERVICE);

                    for (Network network : connectivityManager.getAllNetworks()) {
                        NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(network);
                        if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                            isVpnEnable = true;
                            break;
                        }
                    }
                } else {
                    // For 23 or more
                    ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);

                    Network network = cm.getActiveNetwork();
                    NetworkCapabilities networkCapabilities = cm.getNetworkCapabilities(network);
                    isVpnEnable = networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
                }
            }
            if (isVpnEnable && AdManager.developerDialog == 1) {
                Dialog dialog = new Dialog(activity);
                dialog.setCancelable(false);
                @SuppressLint("InflateParams") View dialogView = getLayoutInflater().inflate(R.layout.vpn_off_layout, null);

                dialog.setContentView(dialogView);
                ImageView retryBtn = dialogView.findViewById(R.id.retry_buttton);
                dialog.show();
                Window window = dialog.getWindow();
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                retryBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        finishAffinity();
                    }
                });
            } else if (!AdManager.isNetworkAvailable(this) && AdManager.needInternet == 1) {
                Dialog dialog = new Dialog(activity);
                dialog.setCancelable(false);
                @SuppressLint("InflateParams") View dialogView = getLayoutInflater().inflate(R.layout.retry_layout, null);

                dialog.setContentView(dialogView);
                ImageView retryBtn = dialogView.findViewById(R.id.retry_buttton);
                dialog.show();
                Window window = dialog.getWindow();
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


                retryBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (AdManager.isNetworkAvailable(ADS_SplashActivity.this)) {
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                                fetchServerConfig(activity, versionCode, callback);
                            }
                        } else {
                            Intent intent = new Intent("android.settings.SETTINGS");
                            intentLauncher.a(intent, null);

                        }

                    }
                });
            } else {

                Calendar c = Calendar.getInstance();
                c.setTimeZone(TimeZone.getTimeZone("Asia/Calcutta"));
                SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
                String formattedDate = dateFormat.format(c.getTime());
                AdManager.prefs = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
                String firstTime = AdManager.prefs.getString("firsttime", "true");
                SharedPreferences.Editor editor1 = AdManager.prefs.edit();
                if (firstTime.equals("true")) {
                    editor1.putString("date", formattedDate).apply();
                    editor1.putString("firsttime", "false").apply();
                    dateState = 13421;
                } else {
                    String previousDataSaved = AdManager.prefs.getString("date", "");
                    if (!formattedDate.equals(previousDataSaved)) {
                        editor1.putString("date", formattedDate).apply();
                        dateState = 26894;
                    } else {
                        dateState = 87332;
                    }
                }
                try {
                    baseUrl = CipherUtil.decryptHex("47D53DBCAEF985B80BA97FF26D2670038E0667019B4254D16E45D255C455ED8E7CFAD9D37789829267DFB9B88FEF0DED");
                    baseUrl = baseUrl + "v2/get_app.php";
                } catch (Exception e) {
                    e.printStackTrace();
                }
                authKey = "YOUR_AUTH_KEY";

                o_2 requestQueue = i1.a.Q(activity);
                Log.e("ServerData", "request sent");

                i_2 stringRequest = new i_2(1, baseUrl,
                        new p_2.b_2() {
                            @Override
                            public void a(Object response) {
                                Log.e("ServerData", "Response get");
                                try {
                                    String decryptedResponse = decryptResponse(activity, response.toString());
                                    JSONObject responseObject = new JSONObject(decryptedResponse);
                                    Log.e("ServerData", "onResponse: " + responseObject);
                                    statusOk = responseObject.getBoolean("STATUS");

                                    AdManager.headerGifList = new ArrayList<>();
                                    i_2 headerGifRequest = new i_2(0, "http://adserver.example/app/headergif/", new HeaderGifListener(), new HeaderGifErrorListener());
                                    i1.a.Q(activity).a(headerGifRequest);
                                    AdManager.parseMoreApps(responseObject, activity);

                                    JSONObject placement_object = responseObject.getJSONObject("PLACEMENT");
                                    JSONObject placement_object_admob = placement_object.getJSONObject("Admob");

                                    JSONObject app_setting = responseObject.getJSONObject("APP_SETTINGS");
                                    JSONArray jsonArrayAdv = responseObject.getJSONArray("Advertise_List");


                                    AdManager.getInstance(activity).setAdvertiseList(jsonArrayAdv);
                                    AdManager.extraScreen1 = app_setting.getString("ExtraScreen1").trim();
                                    AdManager.extraScreen2 = app_setting.getString("ExtraScreen2").trim();
                                    AdManager.extraScreen3 = app_setting.getString("ExtraScreen3").trim();
                                    AdManager.splashScreen = app_setting.getString("SplashScreen").trim();
                                    AdManager.extraScreen4 = app_setting.getString("ExtraScreen4").trim();
                                    AdManager.thankYouScreen = app_setting.getString("thankYouScreen").trim();
                                    AdManager.beforeAppOpenPreloadNative = app_setting.getString("beforeAppOpenPreloadNative").trim();
                                    AdManager.splashScreenPreloadNative = app_setting.getString("splashScreenPreloadNative").trim();
                                    AdManager.beforeAppOpenPreloadNativeBanner = app_setting.getString("beforeAppOpenPreloadNativeBanner").trim();
                                    AdManager.nativeOptionsFlag = app_setting.getString("videoOptionInNative").trim();
                                    AdManager.systemOverlayDialog = app_setting.getString("systemOverlayDialog").trim();
                                    AdManager.vpnEnable = app_setting.getString("VPNEnable").trim();
                                    AdManager.nativeExitDialog = app_setting.getString("nativeExitDialog").trim();
                                    AdManager.inAppRating = app_setting.getString("inAppRating").trim();
                                    AdManager.ratingDialog = app_setting.getString("ratingDialog").trim();
                                    AdManager.isRatingCompulsoryCount = app_setting.getString("isRatingCompulsoryCount").trim();
                                    AdManager.ratingDialog4StarClose = app_setting.getString("ratingDialog4StarClose").trim();
                                    AdManager.emailForRating = app_setting.getString("emailForRating").trim();

                                    AdManager.launchScreen = Integer.parseInt(app_setting.getString("launchScreen").trim());
                                    AdManager.backInterstitialEnabled = Integer.parseInt(app_setting.getString("interstitialBack").trim());
                                    AdManager.interstitialEnabled = Integer.parseInt(app_setting.getString("interstitial").trim());

                                    AdManager.customNativeFlag = Integer.parseInt(app_setting.getString("customAds").trim());
                                    AdManager.inInterstitialFlag = Integer.parseInt(app_setting.getString("blankintercustomIn").trim());
                                    AdManager.backInterstitialFlag = Integer.parseInt(app_setting.getString("blankintercustomOut").trim());

                                    AdManager.nativeEnabled = Integer.parseInt(app_setting.getString("native").trim());
                                    AdManager.nativeBannerStyle = Integer.parseInt(app_setting.getString("nativeBanner").trim());
                                    AdManager.bottomNativeFlag = Integer.parseInt(app_setting.getString("nativespacebox").trim());
                                    AdManager.bannerFlag = Integer.parseInt(app_setting.getString("bannerspacebox").trim());
                                    AdManager.spaceCardColor = app_setting.getString("nativespaceboxColor").trim();
                                    AdManager.adCardColor = app_setting.getString("nativebg").trim();
                                    AdManager.headlineColor = app_setting.getString("nativetitle").trim();
                                    AdManager.bodyColor = app_setting.getString("nativedescription").trim();
                                    AdManager.adButtonColor = app_setting.getString("nativebutton").trim();
                                    AdManager.needInternet = Integer.parseInt(app_setting.getString("app_needInternet").trim());
                                    AdManager.dialogBeforeAdShow = Integer.parseInt(app_setting.getString("app_dialogBeforeAdShow").trim());
                                    AdManager.mainClickCount = Integer.parseInt(app_setting.getString("app_mainClickCntSwAd").trim());
                                    AdManager.adsMasterFlag = Integer.parseInt(app_setting.getString("app_adShowStatus").trim());
                                    AdManager.developerDialog = Integer.parseInt(app_setting.getString("developerDialog").trim());

                                    AdManager.vpnCompulsory = Integer.parseInt(app_setting.getString("VPNCompulsory").trim());
                                    AdManager.secondsRemaining = Integer.parseInt(app_setting.getString("secondsRemaining").trim());
                                    AdManager.vpnSelectCountry = app_setting.getString("vpnselectcountry").trim();

                                    AdManager.vpnBaseUrl = app_setting.getString("VPNBaseUrl").trim();
                                    AdManager.vpnCarrierId = app_setting.getString("VPNCarrierId").trim();

                                    AdManager.vpnFixCountry = app_setting.getString("vpnFixcountry").toLowerCase();
                                    AdManager.vpnFixState = app_setting.getString("vpnFixstate").toLowerCase();
                                    AdManager.vpnCity = app_setting.getString("vpnCity").toLowerCase();
                                    AdManager.vpnLocationLink = app_setting.getString("vpnLocationLink");

                                    selectedCountries = new ArrayList<>(Arrays.asList(AdManager.vpnFixCountry.split(",")));
                                    states = new ArrayList<>(Arrays.asList(AdManager.vpnFixState.split(",")));
                                    cities = new ArrayList<>(Arrays.asList(AdManager.vpnCity.split(",")));

                                    app_setting.getString("app_accountLink").trim();
                                    AdManager.privacyPolicyLink = app_setting.getString("app_privacyPolicyLink").trim();
                                    AdManager.updateAppDialogStatus = Integer.parseInt(app_setting.getString("app_updateAppDialogStatus").trim());
                                    AdManager.redirectOtherAppStatus = Integer.parseInt(app_setting.getString("app_redirectOtherAppStatus").trim());
                                    AdManager.newPackageName = app_setting.getString("app_newPackageName").trim();
                                    AdManager.latestVersionCode = app_setting.getString("app_versionCode").trim();

                                    editor.putInt("app_needInternet", AdManager.needInternet).apply();
                                    editor.putInt("developerDialog", AdManager.developerDialog).apply();
                                    editor.commit();


                                    if (AdManager.redirectOtherAppStatus == 1) {
                                        AdManager.getInstance(ADS_SplashActivity.this).redirectToApp(AdManager.newPackageName, ADS_SplashActivity.this);
                                    } else if (AdManager.updateAppDialogStatus == 1) {
                                        boolean isUpdate;
                                        try {
                                            isUpdate = versionCode < Integer.parseInt(AdManager.latestVersionCode);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            isUpdate = false;
                                        }
                                        if (isUpdate) {
                                            AdManager.getInstance(ADS_SplashActivity.this).showUpdateDialog("https://play.google.com/store/apps/details?id=" + activity.getPackageName(), ADS_SplashActivity.this);
                                        } else {
                                            try {
                                                MobileAds.a(ADS_SplashActivity.this, new EmptyAdListener(this));
                                            } catch (Exception e) {
                                                Log.e("ServerData", "onResponse: Status fail " + e);
                                            }

                                            if (states.isEmpty() && cities.isEmpty()) {
                                                checkCountryAndOpen(ADS_SplashActivity.this, responseObject, placement_object_admob, callback);
                                            } else {
                                                String url = AdManager.vpnLocationLink;
                                                i_2 locationRequest = new i_2(0, url, new CountryLookupCallback(ADS_SplashActivity.this, responseObject, placement_object_admob, callback), new ErrorCallback(ADS_SplashActivity.this, responseObject, placement_object_admob, callback));
                                                i1.a.Q(activity).a(locationRequest);
                                            }
                                        }
                                    } else {
                                        try {
                                            MobileAds.a(ADS_SplashActivity.this, new EmptyAdListener(this));
                                        } catch (Exception e) {
                                            Log.e("ServerData", "onResponse: Status fail " + e);
                                        }

                                        if (states.isEmpty() && cities.isEmpty()) {
                                            checkCountryAndOpen(ADS_SplashActivity.this, responseObject, placement_object_admob, callback);
                                        } else {
                                            String url = AdManager.vpnLocationLink;
                                            i_2 locationRequest = new i_2(0, url, new CountryLookupCallback(ADS_SplashActivity.this, responseObject, placement_object_admob, callback), new ErrorCallback(ADS_SplashActivity.this, responseObject, placement_object_admob, callback));
                                            i1.a.Q(activity).a(locationRequest);
                                        }
                                    }
                                } catch (JSONException e) {
                                    Log.e("kp_log_1__", "onResponse: Status fail " + e);
                                }
                            }
                        }
                        , new ErrorListener(this, activity, versionCode, callback)) {
                    final Activity requestActivity = activity;
                    @Override
                    public Map<String, String> v() {
                        Map<String, String> params = new HashMap<>();
                        params.put("PHSUGSG6783019KG", requestActivity.getPackageName());
                        params.put("AFHJNTGDGD563200K", getAppSignatureHash(requestActivity));
                        params.put("DTNHGNH7843DFGHBSA", String.valueOf(dateState));
                        params.put("DBMNBXRY4500991G", authKey);
                        return params;
                    }
                };
                stringRequest.r = false;
                requestQueue.a(stringRequest);
            }
        }
    }

    public void updateLocationFlag(){
        AdManager.isLocationMatched = false;
        if (selectedCountries.contains(country)) {
            AdManager.isLocationMatched = true;
        } else if (states.contains(state)){
            AdManager.isLocationMatched = true;
        } else if (cities.contains(city)) {
            AdManager.isLocationMatched = true;
        }

    }
    public final void startCountdownTimer(long durationInSeconds, SplashCallback callback) {
        Log.e("TAG_kp_","createTimer");
    // Convert duration to milliseconds
        long durationInMillis = durationInSeconds * 1000;

        countDownTimer = new CountDownTimer(durationInMillis, 1000) { // 1000 ms = 1 second
        @Override
        public void onTick(long millisUntilFinished) {
            Log.e("TAG_kp_","onTick");
            long secondsRemaining = millisUntilFinished / 1000;
            AdManager.secondsRemaining = secondsRemaining+1;
        }

        @Override
        public void onFinish() {
            Log.e("TAG_kp_","secondsRemaining "+AdManager.secondsRemaining);
            AdManager.secondsRemaining=0;
            if (AdManager.launchScreen == 1) {
                Log.e("TAG_kp_","log_28");
                if(AdManager.interstitialEnabled == 1) {
                    if (AdManager.mainClickCount != 0) {
                        AdManager.mainClickCount = AdManager.mainClickCount + 1;
                    }
                    AdManager.getInstance(ADS_SplashActivity.this).loadInterstitialAd(ADS_SplashActivity.this);
                }
            } else if (AdManager.launchScreen == 2) {
                MyApplication.appOpenManager.loadAd(ADS_SplashActivity.this);
            }

            AdManager.getInstance(ADS_SplashActivity.this).loadNativeAd(ADS_SplashActivity.this, 1);
            AdManager.getInstance(ADS_SplashActivity.this).loadNativeBannerAd(ADS_SplashActivity.this);
            Log.e("TAG_kp_","log_26");
            ((CRTCPN237_237_Init_SplashActivity$NextScreenCallback) callback).openNextScreen();
        }
    }.start();
    }

    public String decryptResponse (Activity activity, String response) {
        if (response.contains("APP_SETTINGS")) {
            return response;
        }

        try
        {
            String dynamicKey = getAppSignatureHash(activity) + activity.getPackageName();

            dynamicKey = dynamicKey.substring(0, 16);

            int length = dynamicKey.length();
            if (length < 16) {

                int remainingLength = 16 - length;
                for (int i = 0; i < remainingLength; i++) {
                    dynamicKey += "0";
                }
            } else if (length > 16) {

                dynamicKey = dynamicKey.substring(0, 16);

            }

            String[] data = response.split(":");
            byte[] iv = Base64.decode(data[1], 0);
            IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);

            byte[] key = dynamicKey.getBytes("ISO-8859-1");
            SecretKey secretKey = new SecretKeySpec(key, "AES");

            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
            cipher.init(Cipher.DECRYPT_MODE, secretKey, ivParameterSpec);

            byte[] decodedValue = Base64.decode(data[0], 0);
            byte[] decryptedVal = cipher.doFinal(decodedValue);
            String decryptedString = new String(decryptedVal);
            return decryptedString;
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        f.c_2 contract = new f.c_2();
        e.b_2<e.a> resultCallback = new e.b_2<e.a>() {
            @Override
            public void a(e.a result) {
                try {
                    if (AdManager.isNetworkAvailable(ADS_SplashActivity.this)) {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                            fetchServerConfig(activity, versionCode, callback);
                        }
                    }else {
                        Toast.makeText(activity, "Check Again internet still not connected..",Toast.LENGTH_SHORT).show();
                    }
                }catch (Exception e){}
            }
        };
        // Registers the settings-screen launcher with the activity result registry
        e.e_2 registry = this.r;
        String key = "activity_rq#" + q.getAndIncrement();
        e1.p_2 lifecycle = m;
        if (lifecycle.b.compareTo(e1.k_2.b_2.STARTED) >= 0) {
            throw new IllegalStateException("LifecycleOwner " + this
                    + " is attempting to register while current state is " + lifecycle.b
                    + ". LifecycleOwners must call register before they are STARTED.");
        }
        registry.d(key);
        e.e_2.c_2 lifecycleContainer = registry.d.get(key);
        if (lifecycleContainer == null) {
            lifecycleContainer = new e.e_2.c_2(lifecycle);
        }
        ActivityResultRegistry$1 observer = new ActivityResultRegistry$1(registry, key, resultCallback, contract);
        lifecycleContainer.a.a(observer);
        lifecycleContainer.b.add(observer);
        registry.d.put(key, lifecycleContainer);
        intentLauncher = new e.d_2(registry, key, contract);
    }

    public static Object pickRandomItem(ADS_SplashActivity activity, List<?> list) {
        Random random = new Random();
        int randomIndex = random.nextInt(list.size());
        Log.e("VPN_MainActivity", "onCreate2: random Index : "+randomIndex);
        AdManager.vpnSelectCountry = activity.countryList.get(randomIndex);
        Log.e("VPN_MainActivity", "onCreate2: random Country : "+AdManager.vpnSelectCountry);
        return list.get(randomIndex);
    }

    public void loginToVpn(JSONObject responseObject,JSONObject placement_object_admob,SplashCallback callback) {
        Log.e("TAG-VPN", "loginToVpn:");
        final e3.a account = new e3.a("anonymous");

        g7_2.a().b().d(account, new e4.a<j3.d_2>() {
            @Override
            public void b(j3.d_2 result) {
                if(AdManager.vpnEnable.equals("1")) {
                    Log.e("TAG-VPN", "loginToVpn: success");
                    checkVpnConnected(new VpnStatusCallback(this));
                }

            }

            @Override
            public void a(g4.n_2 error) {
                // Handle login error
                Log.e("TAG_kp", "loginToVpn: failure.......2........."+error.getMessage());
                showAdsAndProceed(placement_object_admob, callback);
                handleVpnError(error);
            }
        });
    }



    public void initHydraSdk() {
        Log.e("TAG-VPN", "=================initHydraSdk:================");
        ClientInfo.b_2 clientInfoBuilder = ClientInfo.newBuilder();
        String baseUrlList = AdManager.vpnBaseUrl;
        clientInfoBuilder.b.add(baseUrlList);
        clientInfoBuilder.a = AdManager.vpnCarrierId;
        ClientInfo clientInfo = clientInfoBuilder.a();

        List<f7_2> configList = new ArrayList<>();
        configList.add(new f7_2("hydra", t4.i_2.c(HydraTransportFactory.class), t4.i_2.c(HydraCredentialsSource.class)));
        configList.add(new f7_2("openvpn_tcp", t4.i_2.c(CaketubeTransportFactory.class), t4.i_2.c(CaketubeCredentialsSource.class)));
        configList.add(new f7_2("openvpn_udp", t4.i_2.c(CaketubeTransportFactory.class), t4.i_2.c(CaketubeCredentialsSource.class)));


        final e4.b_2 callback = e4.b_2.a;
        l7_2 sdkCore = m7_2.c().l;
        a3.k_2.a(new d3_2(sdkCore, configList), sdkCore.b).e(new m3_2(callback), m7_2.c, null);

        j7_2 configBuilder = UnifiedSDKConfig.newBuilder();
        UnifiedSDKConfig config = new UnifiedSDKConfig(configBuilder);

        m7_2.c();
        final Map<String, h7_2> sessions = h7_2.a_4;
        h7_2 vpnSessionConfig;
        synchronized (sessions) {
            vpnSessionConfig = sessions.get("[vpnAccess]");
            if (vpnSessionConfig == null) {
                vpnSessionConfig = new i7_2(clientInfo, config);
                m7_2.c();
                sdkCore = m7_2.c().l;
                a3.k_2.a(new x2_2(sdkCore, "[vpnAccess]", clientInfo, config), sdkCore.b);
                sessions.put("[vpnAccess]", vpnSessionConfig);
            }
        }

        vpnSession = vpnSessionConfig;

        m7_2.c().d.c(2);
    }




    public void observeVpnState() {
        // Observe VPN state
        o7_2 vpnStateSource = g7_2.a().a();
        e4.b_2 completeCallback = new e4.b_2() {
            @Override
            public void a(g4.n_2 error) {
                Log.e("admobnative-vpn", "error: VPN error");
                handleVpnError(error);
            }

            @Override
            public void b() {
                Log.e("admobnative-vpn", "complete: VPN disconnect");
            }
        };
        i4_2 vpnStateNotifier = (i4_2) vpnStateSource;
        vpnStateNotifier.b("m_ui", completeCallback);
    }


    public void handleVpnError(Throwable error) {
        String errorMessage;
        if (error instanceof g4.i_2) {
            errorMessage = "Check internet connection";
        } else if (error instanceof g4.n_2) {
            if (error instanceof q_2) {
                errorMessage = "User revoked vpn permissions";
            } else if (error instanceof g4.o_2) {
                errorMessage = "User canceled to grant vpn permissions";
            } else if (error instanceof n4.k_2) {
                n4.k_2 hse = (n4.k_2) error;
                int errorCode = hse.j;
                if (errorCode == 181) {
                    errorMessage = "Connection with vpn server was lost";
                } else if (errorCode == 191) {
                    errorMessage = "Client traffic exceeded";
                } else {
                    errorMessage = "Error in VPN transport";
                }
            } else {
                Log.e("TAG", "Error in VPN Service ");
                return;
            }
        } else if (error instanceof PartnerApiException) {
            PartnerApiException pae = (PartnerApiException) error;
            String pe = pae.getContent();
            switch (pe) {
                case "TRAFFIC_EXCEED":
                    errorMessage = "Server unavailable";
                    break;
                case "NOT_AUTHORIZED":
                    errorMessage = "User unauthorized";
                    break;
                default:
                    errorMessage = "Other error. Check PartnerApiException constants";
                    break;
            }
        } else {
            return;
        }

        // Show the error message to the user
        showToast(errorMessage);
    }

    public void showToast(String message) {
        Toast.makeText(ADS_SplashActivity.this, message, Toast.LENGTH_SHORT).show();
    }

    public void addVpnStateListener(e4.a<Boolean> listener) {
        g7_2.a().b().b(listener);
    }

    public void checkVpnConnected(e4.a<Boolean> listener) {
        g7_2.b(new e4.a<t2_2>() {
            @Override
            public void b(t2_2 state) {
                listener.b(state == t2_2.CONNECTED);
            }

            @Override
            public void a(g4.n_2 error) {
                listener.b(false);
            }
        });
    }

    public boolean isDevSettingsEnabled(Activity context) {
        // Returns true if Developer Settings is enabled or false otherwise.
        return Settings.Secure.getInt(context.getApplicationContext().getContentResolver(),
                Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) != 0;
    }
    // Connects through the VPN when it is enabled, otherwise (or on failure) continues without it.
    public final void openAppWithVpn(JSONObject responseObject, JSONObject placement_object_admob, SplashCallback callback) {
        String tag;
        if(AdManager.vpnEnable.equals("1")) {
            tag = "Tag_VPN_Catch";
            try {
                Log.e("Tag_VPN_Try", "openAppwithVPN: ");
                initHydraSdk();
                loginToVpn(responseObject,placement_object_admob,callback);
                return;
            }catch (Exception e){}
        }else{
            tag = "Tag_VPN_Else";
        }
        Log.e(tag, "openAppwithVPN: ");
        showAdsAndProceed(placement_object_admob,callback);
    }
    @Override
    public void onPause() {
        if(handler !=null){
            handler.removeCallbacksAndMessages(null);
        }
        super.onPause();
    }

    public final void showAdsAndProceed(JSONObject json, SplashCallback callback) {
        try {
            handler = new Handler(getMainLooper());
            if (statusOk && AdManager.adsMasterFlag == 1) {
                AdManager.bannerUnitIds[0]=json.getString("Banner1").trim();
                AdManager.nativeUnitIds[0]=json.getString("Native1").trim();
                AdManager.interstitialUnitIds[0]=json.getString("Interstitial1").trim();
                AdManager.splashUnitIds[0]=json.getString("AppOpen1").trim();

                if (AdManager.beforeAppOpenPreloadNative.equals("1") && AdManager.splashScreenPreloadNative.equals("1")) {
                    AdManager.getInstance(ADS_SplashActivity.this).loadNativeAd(ADS_SplashActivity.this, 1);
                }
                if (AdManager.beforeAppOpenPreloadNativeBanner.equals("1") && AdManager.splashScreenPreloadNative.equals("1")) {
                    AdManager.getInstance(ADS_SplashActivity.this).loadNativeBannerAd(ADS_SplashActivity.this);
                }

                if (AdManager.launchScreen == 1) {
                    Log.e("admob", "launchScreen: 1");
                    if (MyApplication.appOpenAdStatus.equals("loaded")) {
                        if (MyApplication.isShowingAd) {
                            Log.e("admobAppOpen", "displayads: 2");
                        } else {
                            MyApplication.appOpenManager.showAdIfAvailable(ADS_SplashActivity.this, new MyApplication.OnShowAdCompleteListener() {
                                @Override
                                public void onShowAdComplete() {
                                    ((CRTCPN237_237_Init_SplashActivity$NextScreenCallback) callback).openNextScreen();
                                }
                            });
                            if(AdManager.interstitialEnabled == 1) {
                                if (AdManager.mainClickCount != 0) {
                                    AdManager.mainClickCount = AdManager.mainClickCount + 1;
                                }
                                AdManager.getInstance(ADS_SplashActivity.this).loadInterstitialAd(ADS_SplashActivity.this);
                            }
                            if (AdManager.beforeAppOpenPreloadNative.equals("0")) {
                                if (AdManager.splashScreenPreloadNative.equals("1")) {
                                    AdManager.getInstance(ADS_SplashActivity.this).loadNativeAd(ADS_SplashActivity.this, 1);
                                }
                            }
                            if (AdManager.beforeAppOpenPreloadNativeBanner.equals("0")) {
                                if (AdManager.splashScreenPreloadNative.equals("1")) {
                                    AdManager.getInstance(ADS_SplashActivity.this).loadNativeBannerAd(ADS_SplashActivity.this);
                                }
                            }
                        }
                    } else {
                        startCountdownTimer(AdManager.secondsRemaining,callback);

                        MyApplication.appOpenManager.loadSplashAd(this, new SplashAdLoadCallback() {
                            public void onAdLoadResult(int i) {
                                countDownTimer.cancel();
                                if(AdManager.interstitialEnabled == 1) {
                                    if (AdManager.mainClickCount != 0) {
                                        AdManager.mainClickCount = AdManager.mainClickCount + 1;
                                    }
                                    AdManager.getInstance(ADS_SplashActivity.this).loadInterstitialAd(ADS_SplashActivity.this);
                                }
                                if (AdManager.beforeAppOpenPreloadNative.equals("0")) {
                                    if (AdManager.splashScreenPreloadNative.equals("1")) {
                                        AdManager.getInstance(ADS_SplashActivity.this).loadNativeAd(ADS_SplashActivity.this, 1);
                                    }
                                }
                                if (AdManager.beforeAppOpenPreloadNativeBanner.equals("0")) {
                                    if (AdManager.splashScreenPreloadNative.equals("1")) {
                                        AdManager.getInstance(ADS_SplashActivity.this).loadNativeBannerAd(ADS_SplashActivity.this);
                                    }
                                }
                                Log.e("admob", "i :: " + i);
                                if (i == 0) {
                                    new Handler(ADS_SplashActivity.this.getMainLooper()).postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            ((CRTCPN237_237_Init_SplashActivity$NextScreenCallback) callback).openNextScreen();
                                            Log.e("loadAdSplash", "run: 1");
                                            Log.e("loadAdSplash", "fail 2");
                                        }
                                    }, 1500);

                                } else {
                                    Log.e("loadAdSplash", "show");
                                    MyApplication.appOpenManager.showAdIfAvailable(ADS_SplashActivity.this, new MyApplication.OnShowAdCompleteListener() {
                                        @Override
                                        public void onShowAdComplete() {
                                            ((CRTCPN237_237_Init_SplashActivity$NextScreenCallback) callback).openNextScreen();
                                        }
                                    });
                                }
                            }
                        });

                        }
                }
                else if (AdManager.launchScreen == 2 && AdManager.interstitialEnabled == 1 && handler != null) {
                    Log.e("kp_log_1", "else if secondsRemaining"+AdManager.secondsRemaining);
                    startCountdownTimer(AdManager.secondsRemaining,callback);
                    if (AdManager.mainClickCount != 0) {
                        AdManager.mainClickCount = AdManager.mainClickCount + 1;
                    }
                    AdManager.getInstance(ADS_SplashActivity.this).loadSplashInterstitial(ADS_SplashActivity.this, new AdCallback() {
                        @Override
                        public void onComplete() {
                            countDownTimer.cancel();
                            if (AdManager.beforeAppOpenPreloadNative.equals("0")) {
                                AdManager.getInstance(ADS_SplashActivity.this).loadNativeAd(ADS_SplashActivity.this, 1);
                            }
                            if (AdManager.beforeAppOpenPreloadNativeBanner.equals("0")) {
                                AdManager.getInstance(ADS_SplashActivity.this).loadNativeBannerAd(ADS_SplashActivity.this);
                            }
                            AdManager.isSplashInterstitialShowing = true;
                            AdManager.getInstance(ADS_SplashActivity.this).showSplashInterstitial(ADS_SplashActivity.this, new AdCallback() {
                                @Override
                                public void onComplete() {
                                    if (handler != null) {
                                        handler.removeCallbacksAndMessages(null);
                                        handler = null;
                                    }
                                    AdManager.isSplashInterstitialShowing = false;
                                    ((CRTCPN237_237_Init_SplashActivity$NextScreenCallback) callback).openNextScreen();
                                    Log.e("kp_log_1", "loadInterstitialSplashAd callbackCall");
                                }
                            }, AdManager.mainClickCount);
                            MyApplication.appOpenManager.loadAd(ADS_SplashActivity.this);

                        }
                    });
                } else {
                    MyApplication.appOpenManager.loadAd(ADS_SplashActivity.this);
                    if (AdManager.interstitialEnabled == 1) {
                        if (AdManager.mainClickCount != 0) {
                            AdManager.mainClickCount = AdManager.mainClickCount + 1;
                        }
                        AdManager.getInstance(ADS_SplashActivity.this).loadInterstitialAd(ADS_SplashActivity.this);
                    }
                    if (AdManager.beforeAppOpenPreloadNative.equals("0")) {
                        AdManager.getInstance(ADS_SplashActivity.this).loadNativeAd(ADS_SplashActivity.this, 1);
                    }
                    if (AdManager.beforeAppOpenPreloadNativeBanner.equals("0")) {
                        AdManager.getInstance(ADS_SplashActivity.this).loadNativeBannerAd(ADS_SplashActivity.this);
                    }
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ((CRTCPN237_237_Init_SplashActivity$NextScreenCallback) callback).openNextScreen();
                            Log.e("pol_p4", "run: ");
                        }
                    }, 2500);
                }
            } else {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ((CRTCPN237_237_Init_SplashActivity$NextScreenCallback) callback).openNextScreen();
                        Log.e("pol_p4", "run: ");
                    }
                }, 2500);
                Log.e("kp_log_1", "onResponse: Status False");
            }
        } catch (Exception e) {
        }
    }

}
