/*
 * Fills each field from the "SpeakCallerName" preferences, using the defaults the services use.
 * Nothing is written until save(), which commits every field in one go. Number fields go through
 * readNumber, which keeps the stored value when the text is not a whole number. The delay is shown
 * in seconds but stored in milliseconds. The language spinner shows names from one resource array
 * and stores the code at the same index in another.
 */
package com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_Setting.CRTCPN237_237_Announcer;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.torrotro.trueid.callername.phonedialer.numberlocation.R;

import java.util.Arrays;
import java.util.List;

import ui.binding.AnnounceSettingsBinding;

/**
 * Announcement settings, stored in the "SpeakCallerName" preferences that the announcer services
 * read: the words said before and after the caller's name, how many times and how far apart,
 * the words around a message's sender and text, the name for an unknown sender, the battery
 * level below which messages are not announced, and the language. Opens the pitch screen.
 */
public class CRTCPN237_237_SettingsAnnounceAct extends AppCompatActivity {
    public AnnounceSettingsBinding binding;
    public SharedPreferences preferences;
    public List<String> languageCodes;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AnnounceSettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        preferences = getSharedPreferences("SpeakCallerName", MODE_PRIVATE);

        binding.header.title.setText("Announcement settings");
        binding.header.subtitle.setText("Announcer");
        binding.header.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The code and name arrays are parallel: spinner position i stores code i, so both arrays
        // must keep the same order and length.
        languageCodes = Arrays.asList(getResources().getStringArray(R.array.crtcpn237_237_announce_language_codes));
        ArrayAdapter<String> languages = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
                getResources().getStringArray(R.array.crtcpn237_237_announce_language_names));
        languages.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.languageSpinner.setAdapter(languages);

        // Stored values, with the defaults the services use.
        binding.beforeText.setText(preferences.getString("Before_announcment_pref", "Excuse me "));
        binding.afterText.setText(preferences.getString("After_announcment_pref", "is calling you"));
        binding.repeatText.setText(String.valueOf(preferences.getInt("RepeatSpeakCount", 2)));
        // The delay is stored in milliseconds and shown in whole seconds: 2000 becomes "2", and
        // 2500 also shows "2".
        binding.delayText.setText(String.valueOf(preferences.getInt("DelayInMilliSeconds", 2000) / 1000));
        binding.beforeSmsText.setText(preferences.getString("Before_announcment_pref_sms", "You have a message from !"));
        binding.afterSmsText.setText(preferences.getString("After_announcment_pref_sms", "! and the message is "));
        binding.unknownSmsSwitch.setChecked(preferences.getBoolean("Announce_unknow_pref_switch_sms", true));
        binding.unknownNameText.setText(preferences.getString("Specific_name_4_unknown_sms", "an unknown "));
        binding.batteryText.setText(String.valueOf(preferences.getInt("battry_precent_pref", 15)));
        int language = languageCodes.indexOf(preferences.getString("key1", "eng"));
        // A stored code that is not in the list gives indexOf = -1, so the first language is
        // selected.
        binding.languageSpinner.setSelection(Math.max(language, 0));

        binding.saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        binding.pitchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(CRTCPN237_237_SettingsAnnounceAct.this, CRTCPN237_237_PitchAct.class));
            }
        });
    }

    // Writes every field; a number field that does not hold a number keeps its stored value.
    public void save() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("Before_announcment_pref", binding.beforeText.getText().toString());
        editor.putString("After_announcment_pref", binding.afterText.getText().toString());
        editor.putInt("RepeatSpeakCount", readNumber(binding.repeatText.getText().toString(), preferences.getInt("RepeatSpeakCount", 2)));
        // Typed seconds become milliseconds: "3" stores 3000. A bad entry falls back to the stored
        // value in whole seconds, so a stored 2500 is written back as 2000.
        editor.putInt("DelayInMilliSeconds", readNumber(binding.delayText.getText().toString(), preferences.getInt("DelayInMilliSeconds", 2000) / 1000) * 1000);
        editor.putString("Before_announcment_pref_sms", binding.beforeSmsText.getText().toString());
        editor.putString("After_announcment_pref_sms", binding.afterSmsText.getText().toString());
        editor.putBoolean("Announce_unknow_pref_switch_sms", binding.unknownSmsSwitch.isChecked());
        editor.putString("Specific_name_4_unknown_sms", binding.unknownNameText.getText().toString());
        editor.putInt("battry_precent_pref", readNumber(binding.batteryText.getText().toString(), preferences.getInt("battry_precent_pref", 15)));
        // Writes the code at the spinner's position, not the displayed name.
        editor.putString("key1", languageCodes.get(binding.languageSpinner.getSelectedItemPosition()));
        editor.commit();
        Toast.makeText(this, "Settings saved", Toast.LENGTH_SHORT).show();
    }

    /**
     * Surrounding spaces are trimmed: " 5 " gives 5. An empty or non-numeric text gives the
     * fallback, and negative numbers are accepted as typed.
     */
    public static int readNumber(String text, int fallback) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
