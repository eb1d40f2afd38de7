/*
 * Lets the user grant the phone, contacts and storage permissions in one Dexter request. The
 * result goes to SystemSettingsPermissionListener and errors go to PermissionErrorListener. When
 * everything, including write-settings access, is already granted, a tap skips straight to
 * proceedToNextStep. That method marks this screen done in the shared prefs and hands on through
 * CRTCPN237_237_InitFlow.
 */
package com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_InitialScreens;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.karumi.dexter.Dexter;

import app.onboarding.PermissionErrorListener;
import app.onboarding.SystemSettingsPermissionListener;
import ui.binding.ActivityInitPermissionBinding;

/** Asks for the runtime permissions through Dexter (then write-settings access) and goes on. */
public class CRTCPN237_237_Init_PermissionActivity extends AppCompatActivity {
    public static final String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE,
            Manifest.permission.READ_CONTACTS, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /** How many times the permission request was started from this screen. */
    public static int requestState;
    public ActivityInitPermissionBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityInitPermissionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.btnAllow.setOnClickListener(v -> requestPermissions());
    }

    public void requestPermissions() {
        // The runtime permissions and the special write-settings access must all hold; if either
        // is missing, a fresh request starts.
        if (hasAllPermissions() && Settings.System.canWrite(this)) {
            proceedToNextStep();
            return;
        }
        // Counted only when a request is actually started, not on the skip path.
        requestState++;
        Dexter.withContext(this)
                .withPermissions(PERMISSIONS)
                .withListener(new SystemSettingsPermissionListener(this))
                .withErrorListener(new PermissionErrorListener(this))
                .check();
    }

    public boolean hasAllPermissions() {
        // Stops at the first permission not granted; an empty array would count as all granted.
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** Clears the permission screen's first-run pref and goes on: skip, premium, then start. */
    public void proceedToNextStep() {
        // Set before the hand-off, so the flag is stored whichever screen InitFlow opens next.
        CRTCPN237_237_InitFlow.getPrefs(this).edit().putBoolean("IsFirstTimePermission", false).apply();
        CRTCPN237_237_InitFlow.openAfter(this, CRTCPN237_237_InitFlow.PERMISSION);
    }
}
