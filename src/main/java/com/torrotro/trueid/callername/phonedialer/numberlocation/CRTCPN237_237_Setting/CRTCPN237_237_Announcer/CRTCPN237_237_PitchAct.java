/*
 * Loads pitch and speed from the "SpeakCallerName" preferences and shows each on a bar scaled by
 * ten, with its number beside it. A ValueListener per bar turns each bar step back into a float,
 * commits it at once and updates the matching label.
 */
package com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_Setting.CRTCPN237_237_Announcer;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;

import app.announcer.PitchBackClickListener;
import ui.binding.PitchBinding;

/**
 * Voice pitch and speed of the announcements ("pitch" and "rate" in the "SpeakCallerName"
 * preferences, 1 = normal), stored as soon as a bar moves. Bar steps are tenths, 0.1 to 2.0.
 */
public class CRTCPN237_237_PitchAct extends AppCompatActivity {
    public PitchBinding binding;
    public SharedPreferences preferences;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PitchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        preferences = getSharedPreferences("SpeakCallerName", MODE_PRIVATE);

        binding.header.title.setText("Voice pitch and speed");
        binding.header.subtitle.setText("Announcer");
        // Tapping anywhere in the header runs PitchBackClickListener.
        binding.header.root.setOnClickListener(new PitchBackClickListener(this));

        float pitch = preferences.getFloat("pitch", 1);
        float rate = preferences.getFloat("rate", 1);
        // Stored values become bar steps. For example, 1.0 becomes 10, and 1.25 rounds to 13.
        binding.pitchBar.setProgress(Math.round(pitch * 10));
        binding.rateBar.setProgress(Math.round(rate * 10));
        binding.pitchValue.setText(String.valueOf(pitch));
        binding.rateValue.setText(String.valueOf(rate));
        // The listeners are attached after setProgress, so showing the stored values writes
        // nothing.
        binding.pitchBar.setOnSeekBarChangeListener(new ValueListener("pitch"));
        binding.rateBar.setOnSeekBarChangeListener(new ValueListener("rate"));
    }

    // Stores the bar's value under key and shows it.
    public class ValueListener implements SeekBar.OnSeekBarChangeListener {
        /**
         * Selects both the preference key and the label to update. Any key other than "pitch"
         * updates the speed label.
         */
        public final String key;

        public ValueListener(String key) {
            this.key = key;
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Step 0 is clamped to 0.1, so speech never gets a zero pitch or speed. Step 15 gives
            // 1.5.
            float value = Math.max(progress, 1) / 10f;
            // Runs on every step while dragging, whatever fromUser says, so each intermediate
            // value is committed too.
            preferences.edit().putFloat(key, value).commit();
            if (key.equals("pitch")) {
                binding.pitchValue.setText(String.valueOf(value));
            } else {
                binding.rateValue.setText(String.valueOf(value));
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }
}
