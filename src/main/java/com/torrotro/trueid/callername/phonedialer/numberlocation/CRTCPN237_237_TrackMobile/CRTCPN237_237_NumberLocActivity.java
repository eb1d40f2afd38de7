package com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_TrackMobile;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.torrotro.trueid.callername.phonedialer.numberlocation.R;

import app.location.NumberLocBackListener;

/** The number-location screen. */
public class CRTCPN237_237_NumberLocActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.crtcpn237_237_activity_number_loc);
        findViewById(R.id.back).setOnClickListener(new NumberLocBackListener(this));
    }
}
