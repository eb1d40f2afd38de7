/*
 * Wires the hub's two buttons so each passes through AdManager's interstitial before its opener
 * runs. Back presses go to RatingHelper's leaving path, with the thank-you screen as the target.
 * Every resume rechecks whether the access dialog is needed. The dialog lives in RatingHelper's
 * static fields rather than in this activity, so showPermissionDialog and onDestroy share that
 * slot: the first reads it to avoid stacking a second dialog, and the second reads it to dismiss
 * the dialog before the window goes away.
 */
package com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_InitialScreens;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.Settings;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import com.torrotro.trueid.callername.phonedialer.numberlocation.R;

import ads.promo.AdManager;
import app.onboarding.LocationInfoOpener;
import app.onboarding.MainCallerScreenOpener;
import app.onboarding.OverlayPermissionListener;
import app.onboarding.RatingHelper;
import app.onboarding.WriteSettingsListener;
import ui.binding.ActivityInitMainBinding;

/**
 * The hub: opens the caller-screen hub and the location-info hub after an interstitial; back runs
 * the rating flow's leaving path. When the config asks for it (systemOverlayDialog "1"), a dialog
 * asks for the overlay and write-settings access while either is missing.
 */
public class CRTCPN237_237_Init_MainActivity extends AppCompatActivity {
    public ActivityInitMainBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityInitMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Both buttons pass the same AdManager.mainClickCount value; only the opener differs.
        binding.btnCallerScreen.setOnClickListener(v -> AdManager.getInstance(this)
                .showInterstitialIn(this, new MainCallerScreenOpener(this), AdManager.mainClickCount));
        binding.btnLocationInfo.setOnClickListener(v -> AdManager.getInstance(this)
                .showInterstitialIn(this, new LocationInfoOpener(this), AdManager.mainClickCount));
        // Registered with this activity as lifecycle owner, so the callback is dropped on destroy.
        // The true argument enables it at once, so system back never closes this screen directly.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                RatingHelper.showRatingFlow(CRTCPN237_237_Init_MainActivity.this, CRTCPN237_237_Init_MainActivity.this,
                        true, CRTCPN237_237_Init_ThankyouActivity.class);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked in onResume rather than onCreate, so the dialog comes back after the user
        // returns from a settings screen with either access still missing. Once both are granted,
        // it stops appearing.
        if ("1".equals(AdManager.systemOverlayDialog)
                && (!Settings.canDrawOverlays(this) || !Settings.System.canWrite(this))) {
            showPermissionDialog();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissing here keeps the dialog from outliving its window. The static reference is not
        // cleared, so later checks rely on isShowing, not on null.
        if (RatingHelper.permissionDialog != null && RatingHelper.permissionDialog.isShowing()) {
            RatingHelper.permissionDialog.dismiss();
        }
        super.onDestroy();
    }

    public void showPermissionDialog() {
        // Guards against a second dialog when onResume runs again while the first is still up.
        if (RatingHelper.permissionDialog != null && RatingHelper.permissionDialog.isShowing()) {
            return;
        }
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.crtcpn237_237_init_permission_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Stored in RatingHelper so that onDestroy and the next showPermissionDialog see this same
        // dialog.
        RatingHelper.permissionDialog = dialog;
        RatingHelper.overlayButton = dialog.findViewById(R.id.btnOverlay);
        RatingHelper.writeSettingsButton = dialog.findViewById(R.id.btnWriteSettings);
        RatingHelper.overlayButton.setOnClickListener(new OverlayPermissionListener(this));
        RatingHelper.writeSettingsButton.setOnClickListener(new WriteSettingsListener(this));
        dialog.show();
    }
}
