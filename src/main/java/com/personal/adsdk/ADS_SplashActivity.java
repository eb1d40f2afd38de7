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

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.partner.api.auth.AuthMethod;
import com.anchorfree.partner.api.response.User;
import com.anchorfree.sdk.HydraTransportConfig;
import com.anchorfree.sdk.UnifiedSDKConfig;
import com.anchorfree.sdk.exceptions.PartnerApiException;
import com.anchorfree.vpnsdk.callbacks.Callback;
import com.anchorfree.vpnsdk.callbacks.CompletableCallback;
import com.anchorfree.vpnsdk.transporthydra.HydraVpnTransportException;
import com.google.android.gms.ads.MobileAds;
import com.northghost.caketube.OpenVpnTransportConfig;
import com.torrotro.trueid.callername.phonedialer.numberlocation.R;

import com.anchorfree.vpnsdk.exceptions.NetworkRelatedException;
import com.anchorfree.vpnsdk.exceptions.VpnException;
import com.anchorfree.vpnsdk.exceptions.VpnPermissionDeniedException;
import com.anchorfree.vpnsdk.exceptions.VpnPermissionRevokedException;

import androidx.appcompat.app.AppCompatActivity;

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

import com.anchorfree.sdk.TransportConfig;
import com.anchorfree.sdk.UnifiedSDK;
import com.anchorfree.sdk.VPN;

import ads.promo.AdCallback;
import ads.promo.AdManager;
import ads.promo.CipherUtil;
import ads.promo.CountryLookupCallback;
import ads.promo.EmptyAdListener;
import ads.promo.ErrorCallback;
import ads.promo.NoOpErrorCallback;
import ads.HeaderGifListener;
import ads.SplashAdLoadCallback;
import ads.promo.SplashCallback;
import ads.promo.LoginCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.anchorfree.vpnsdk.vpnservice.VPNState;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

public class ADS_SplashActivity extends AppCompatActivity {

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

    public ActivityResultLauncher<Intent> intentLauncher;
    public UnifiedSDK vpnSession;

    // Opens directly when the device locale's country is in the fixed list, otherwise tries the VPN first.
    public static void checkCountryAndOpen(ADS_SplashActivity activity, JSONObject responseObject, JSONObject placementObject, SplashCallback callback) {
        activity.country = activity.getApplicationContext().getResources().getConfiguration().locale.getCountry().toLowerCase();
        activity.updateLocationFlag();
        if (activity.selectedCountries.contains(activity.country)) {
            activity.showAdsAndProceed(placementObject, callback);
        } else {
            activity.openAppWithVpn(responseObject, placementObject, callback);
        }
    }

    public static String getAppSignatureHash(Activity activity) {
        try {
            PackageInfo pInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), PackageManager.GET_SIGNATURES);
            if (pInfo.signatures.length > 0) {
                Signature signature = pInfo.signatures[0];
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                String hash = Base64.encodeToString(md.digest(), Base64.NO_WRAP);
                return hash.replace("+","*");
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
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
                Dialog dialog = this.dialog = new Dialog(activity);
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
                            Intent intent = new Intent(Settings.ACTION_SETTINGS);
                            intentLauncher.launch(intent);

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
                SharedPreferences.Editor dateEditor = AdManager.prefs.edit();
                if (firstTime.equals("true")) {
                    dateEditor.putString("date", formattedDate).apply();
                    dateEditor.putString("firsttime", "false").apply();
                    dateState = 13421;
                } else {
                    String previousDataSaved = AdManager.prefs.getString("date", "");
                    if (!formattedDate.equals(previousDataSaved)) {
                        dateEditor.putString("date", formattedDate).apply();
                        dateState = 26894;
                    } else {
                        dateState = 87332;
                    }
                }
                try {
                    baseUrl = System.getProperty("standin.config") != null ? System.getProperty("standin.config") : CipherUtil.decryptHex("47D53DBCAEF985B80BA97FF26D2670038E0667019B4254D16E45D255C455ED8E7CFAD9D37789829267DFB9B88FEF0DED");
                    baseUrl = baseUrl + "v2/get_app.php";
                } catch (Exception e) {
                    e.printStackTrace();
                }
                authKey = "YOUR_AUTH_KEY";

                RequestQueue requestQueue = Volley.newRequestQueue(activity);
                Log.e("ServerData", "request sent");

                StringRequest stringRequest = new StringRequest(Request.Method.POST, baseUrl,
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                Log.e("ServerData", "Response get");
                                try {
                                    String decryptedResponse = decryptResponse(activity, response);
                                    JSONObject responseObject = new JSONObject(decryptedResponse);
                                    Log.e("ServerData", "onResponse: " + responseObject);
                                    statusOk = responseObject.getBoolean("STATUS");

                                    AdManager.headerGifList = new ArrayList<>();
                                    StringRequest headerGifRequest = new StringRequest(Request.Method.GET, System.getProperty("standin.headergif", "http://adserver.example/app/headergif/"), new HeaderGifListener(), new NoOpErrorCallback());
                                    Volley.newRequestQueue(activity).add(headerGifRequest);
                                    AdManager.parseMoreApps(responseObject, activity);

                                    JSONObject placement_object = responseObject.getJSONObject("PLACEMENT");
                                    JSONObject placement_object_admob = placement_object.getJSONObject("Admob");

                                    JSONObject app_setting = responseObject.getJSONObject("APP_SETTINGS");
                                    JSONArray jsonArrayAdv = responseObject.getJSONArray("Advertise_List");


                                    AdManager.getInstance(activity).parseAppList(jsonArrayAdv);
                                    AdManager.introScreenFlag = app_setting.getString("ExtraScreen1").trim();
                                    AdManager.permissionScreenFlag = app_setting.getString("ExtraScreen2").trim();
                                    AdManager.skipScreenFlag = app_setting.getString("ExtraScreen3").trim();
                                    AdManager.splashScreen = app_setting.getString("SplashScreen").trim();
                                    AdManager.premiumScreenFlag = app_setting.getString("ExtraScreen4").trim();
                                    AdManager.backAdFlag = app_setting.getString("thankYouScreen").trim();
                                    AdManager.beforeAppOpenPreloadNative = app_setting.getString("beforeAppOpenPreloadNative").trim();
                                    AdManager.splashScreenPreloadNative = app_setting.getString("splashScreenPreloadNative").trim();
                                    AdManager.beforeAppOpenPreloadNativeBanner = app_setting.getString("beforeAppOpenPreloadNativeBanner").trim();
                                    AdManager.nativeAdOptionsFlag = app_setting.getString("videoOptionInNative").trim();
                                    AdManager.systemOverlayDialog = app_setting.getString("systemOverlayDialog").trim();
                                    AdManager.vpnEnable = AdManager.exitSplashFlag = AdManager.vpnOnExitFlag = app_setting.getString("VPNEnable").trim();
                                    AdManager.nativeExitDialog = app_setting.getString("nativeExitDialog").trim();
                                    AdManager.rateOnOpenFlag = app_setting.getString("inAppRating").trim();
                                    AdManager.rateMode = app_setting.getString("ratingDialog").trim();
                                    AdManager.ratePromptLimit = app_setting.getString("isRatingCompulsoryCount").trim();
                                    AdManager.skipFeedbackFlag = app_setting.getString("ratingDialog4StarClose").trim();
                                    AdManager.feedbackEmail = app_setting.getString("emailForRating").trim();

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
                                    // an empty setting splits into one empty name, which no place has
                                    selectedCountries.remove("");
                                    states.remove("");
                                    cities.remove("");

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
                                        AdManager.getInstance(ADS_SplashActivity.this).showRedirectDialog("https://play.google.com/store/apps/details?id=" + AdManager.newPackageName, ADS_SplashActivity.this);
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
                                                MobileAds.initialize(ADS_SplashActivity.this, new EmptyAdListener(this));
                                            } catch (Exception e) {
                                                Log.e("ServerData", "onResponse: Status fail " + e);
                                            }

                                            if (states.isEmpty() && cities.isEmpty()) {
                                                checkCountryAndOpen(ADS_SplashActivity.this, responseObject, placement_object_admob, callback);
                                            } else {
                                                String url = AdManager.vpnLocationLink;
                                                StringRequest locationRequest = new StringRequest(Request.Method.GET, url, new CountryLookupCallback(ADS_SplashActivity.this, responseObject, placement_object_admob, callback), new ErrorCallback(ADS_SplashActivity.this, responseObject, placement_object_admob, callback));
                                                Volley.newRequestQueue(activity).add(locationRequest);
                                            }
                                        }
                                    } else {
                                        try {
                                            MobileAds.initialize(ADS_SplashActivity.this, new EmptyAdListener(this));
                                        } catch (Exception e) {
                                            Log.e("ServerData", "onResponse: Status fail " + e);
                                        }

                                        if (states.isEmpty() && cities.isEmpty()) {
                                            checkCountryAndOpen(ADS_SplashActivity.this, responseObject, placement_object_admob, callback);
                                        } else {
                                            String url = AdManager.vpnLocationLink;
                                            StringRequest locationRequest = new StringRequest(Request.Method.GET, url, new CountryLookupCallback(ADS_SplashActivity.this, responseObject, placement_object_admob, callback), new ErrorCallback(ADS_SplashActivity.this, responseObject, placement_object_admob, callback));
                                            Volley.newRequestQueue(activity).add(locationRequest);
                                        }
                                    }
                                } catch (JSONException | RuntimeException e) {
                                    Log.e("kp_log_1__", "onResponse: Status fail " + e);
                                    // an unreadable or incomplete config goes on as a failed request
                                    new ErrorListener(ADS_SplashActivity.this, activity, versionCode, callback).onErrorResponse(new VolleyError(e));
                                }
                            }
                        }
                        , new ErrorListener(this, activity, versionCode, callback)) {
                    final Activity requestActivity = activity;
                    @Override
                    public Map<String, String> getParams() {
                        Map<String, String> params = new HashMap<>();
                        params.put("PHSUGSG6783019KG", requestActivity.getPackageName());
                        params.put("AFHJNTGDGD563200K", getAppSignatureHash(requestActivity));
                        params.put("DTNHGNH7843DFGHBSA", String.valueOf(dateState));
                        params.put("DBMNBXRY4500991G", authKey);
                        return params;
                    }
                };
                stringRequest.setShouldCache(false);
                requestQueue.add(stringRequest);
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
                    AdManager.getInstance(ADS_SplashActivity.this).loadInterstitial(ADS_SplashActivity.this);
                }
            } else if (AdManager.launchScreen == 2) {
                MyApplication.appOpenManager.loadAd(ADS_SplashActivity.this);
            }

            AdManager.getInstance(ADS_SplashActivity.this).preloadNativeAd(ADS_SplashActivity.this, 1);
            AdManager.getInstance(ADS_SplashActivity.this).preloadNativeBannerAd(ADS_SplashActivity.this);
            Log.e("TAG_kp_","log_26");
            callback.openNextScreen();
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
            byte[] iv = Base64.decode(data[1], Base64.DEFAULT);
            IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);

            byte[] key = dynamicKey.getBytes("ISO-8859-1");
            SecretKey secretKey = new SecretKeySpec(key, "AES");

            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
            cipher.init(Cipher.DECRYPT_MODE, secretKey, ivParameterSpec);

            byte[] decodedValue = Base64.decode(data[0], Base64.DEFAULT);
            byte[] decryptedVal = cipher.doFinal(decodedValue);
            return new String(decryptedVal);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();
        ActivityResultCallback<ActivityResult> resultCallback = new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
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
        intentLauncher = registerForActivityResult(contract, resultCallback);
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
        final AuthMethod account = AuthMethod.anonymous();

        UnifiedSDK.getInstance().getBackend().login(account, new Callback<User>() {
            @Override
            public void success(User result) {
                if(AdManager.vpnEnable.equals("1")) {
                    Log.e("TAG-VPN", "loginToVpn: success");
                    checkVpnConnected(new LoginCallback(ADS_SplashActivity.this, responseObject, placement_object_admob, callback));
                }

            }

            @Override
            public void failure(VpnException error) {
                // Handle login error
                Log.e("TAG_kp", "loginToVpn: failure.......2........."+error.getMessage());
                showAdsAndProceed(placement_object_admob, callback);
                handleVpnError(error);
            }
        });
    }



    public void initHydraSdk() {
        Log.e("TAG-VPN", "=================initHydraSdk:================");
        ClientInfo.Builder clientInfoBuilder = ClientInfo.newBuilder();
        clientInfoBuilder.addUrl(AdManager.vpnBaseUrl);
        clientInfoBuilder.carrierId(AdManager.vpnCarrierId);
        ClientInfo clientInfo = clientInfoBuilder.build();

        List<TransportConfig> configList = new ArrayList<>();
        configList.add(HydraTransportConfig.create());
        configList.add(OpenVpnTransportConfig.tcp());
        configList.add(OpenVpnTransportConfig.udp());


        final CompletableCallback callback = CompletableCallback.EMPTY;
        UnifiedSDK.update(configList, callback);

        UnifiedSDKConfig.Builder configBuilder = UnifiedSDKConfig.newBuilder();
        UnifiedSDKConfig config = configBuilder.build();


        vpnSession = UnifiedSDK.getInstance(clientInfo, config);

        UnifiedSDK.setLoggingLevel(Log.VERBOSE);
    }




    public void stopVpn() {
        // Stop the VPN
        VPN vpnStateSource = UnifiedSDK.getInstance().getVPN();
        CompletableCallback completeCallback = new CompletableCallback() {
            @Override
            public void error(VpnException error) {
                Log.e("admobnative-vpn", "error: VPN error");
                handleVpnError(error);
            }

            @Override
            public void complete() {
                Log.e("admobnative-vpn", "complete: VPN disconnect");
            }
        };
        vpnStateSource.stop("m_ui", completeCallback);
    }


    public void handleVpnError(Throwable error) {
        String errorMessage;
        if (error instanceof NetworkRelatedException) {
            errorMessage = "Check internet connection";
        } else if (error instanceof VpnException) {
            if (error instanceof VpnPermissionRevokedException) {
                errorMessage = "User revoked vpn permissions";
            } else if (error instanceof VpnPermissionDeniedException) {
                errorMessage = "User canceled to grant vpn permissions";
            } else if (error instanceof HydraVpnTransportException) {
                HydraVpnTransportException hse = (HydraVpnTransportException) error;
                int errorCode = hse.getCode();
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

    public void checkVpnLoggedIn(Callback<Boolean> listener) {
        UnifiedSDK.getInstance().getBackend().isLoggedIn(listener);
    }

    public void checkVpnConnected(Callback<Boolean> listener) {
        UnifiedSDK.getVpnState(new Callback<VPNState>() {
            @Override
            public void success(VPNState state) {
                listener.success(state == VPNState.CONNECTED);
            }

            @Override
            public void failure(VpnException error) {
                listener.success(false);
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
                    AdManager.getInstance(ADS_SplashActivity.this).preloadNativeAd(ADS_SplashActivity.this, 1);
                }
                if (AdManager.beforeAppOpenPreloadNativeBanner.equals("1") && AdManager.splashScreenPreloadNative.equals("1")) {
                    AdManager.getInstance(ADS_SplashActivity.this).preloadNativeBannerAd(ADS_SplashActivity.this);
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
                                    callback.openNextScreen();
                                }
                            });
                            if(AdManager.interstitialEnabled == 1) {
                                if (AdManager.mainClickCount != 0) {
                                    AdManager.mainClickCount = AdManager.mainClickCount + 1;
                                }
                                AdManager.getInstance(ADS_SplashActivity.this).loadInterstitial(ADS_SplashActivity.this);
                            }
                            if (AdManager.beforeAppOpenPreloadNative.equals("0")) {
                                if (AdManager.splashScreenPreloadNative.equals("1")) {
                                    AdManager.getInstance(ADS_SplashActivity.this).preloadNativeAd(ADS_SplashActivity.this, 1);
                                }
                            }
                            if (AdManager.beforeAppOpenPreloadNativeBanner.equals("0")) {
                                if (AdManager.splashScreenPreloadNative.equals("1")) {
                                    AdManager.getInstance(ADS_SplashActivity.this).preloadNativeBannerAd(ADS_SplashActivity.this);
                                }
                            }
                        }
                    } else {
                        startCountdownTimer(AdManager.secondsRemaining,callback);

                        MyApplication.appOpenManager.loadSplashAd(this, new SplashAdLoadCallback() {
                            public void onAdLoadResult(int i) {
                                countDownTimer.cancel();
                                if (AdManager.secondsRemaining == 0) {
                                    return; // the countdown has already opened the next screen
                                }
                                if(AdManager.interstitialEnabled == 1) {
                                    if (AdManager.mainClickCount != 0) {
                                        AdManager.mainClickCount = AdManager.mainClickCount + 1;
                                    }
                                    AdManager.getInstance(ADS_SplashActivity.this).loadInterstitial(ADS_SplashActivity.this);
                                }
                                if (AdManager.beforeAppOpenPreloadNative.equals("0")) {
                                    if (AdManager.splashScreenPreloadNative.equals("1")) {
                                        AdManager.getInstance(ADS_SplashActivity.this).preloadNativeAd(ADS_SplashActivity.this, 1);
                                    }
                                }
                                if (AdManager.beforeAppOpenPreloadNativeBanner.equals("0")) {
                                    if (AdManager.splashScreenPreloadNative.equals("1")) {
                                        AdManager.getInstance(ADS_SplashActivity.this).preloadNativeBannerAd(ADS_SplashActivity.this);
                                    }
                                }
                                Log.e("admob", "i :: " + i);
                                if (i == 0) {
                                    new Handler(ADS_SplashActivity.this.getMainLooper()).postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            callback.openNextScreen();
                                            Log.e("loadAdSplash", "run: 1");
                                            Log.e("loadAdSplash", "fail 2");
                                        }
                                    }, 1500);

                                } else {
                                    Log.e("loadAdSplash", "show");
                                    MyApplication.appOpenManager.showAdIfAvailable(ADS_SplashActivity.this, new MyApplication.OnShowAdCompleteListener() {
                                        @Override
                                        public void onShowAdComplete() {
                                            callback.openNextScreen();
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
                            if (AdManager.secondsRemaining == 0) {
                                return; // the countdown has already opened the next screen
                            }
                            if (AdManager.beforeAppOpenPreloadNative.equals("0")) {
                                AdManager.getInstance(ADS_SplashActivity.this).preloadNativeAd(ADS_SplashActivity.this, 1);
                            }
                            if (AdManager.beforeAppOpenPreloadNativeBanner.equals("0")) {
                                AdManager.getInstance(ADS_SplashActivity.this).preloadNativeBannerAd(ADS_SplashActivity.this);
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
                                    callback.openNextScreen();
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
                        AdManager.getInstance(ADS_SplashActivity.this).loadInterstitial(ADS_SplashActivity.this);
                    }
                    if (AdManager.beforeAppOpenPreloadNative.equals("0")) {
                        AdManager.getInstance(ADS_SplashActivity.this).preloadNativeAd(ADS_SplashActivity.this, 1);
                    }
                    if (AdManager.beforeAppOpenPreloadNativeBanner.equals("0")) {
                        AdManager.getInstance(ADS_SplashActivity.this).preloadNativeBannerAd(ADS_SplashActivity.this);
                    }
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            callback.openNextScreen();
                            Log.e("pol_p4", "run: ");
                        }
                    }, 2500);
                }
            } else {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        callback.openNextScreen();
                        Log.e("pol_p4", "run: ");
                    }
                }, 2500);
                Log.e("kp_log_1", "onResponse: Status False");
            }
        } catch (Exception e) {
            callback.openNextScreen();
        }
    }

}
