/*
 * Builds the dial pad theme editor from code: two switches, three rows of colour swatches (border,
 * fill, background) and a row of key shapes. Every tap writes to the dial pad preferences with
 * commit() and then broadcasts which part changed. The switches are set from the stored values
 * before their listeners are attached, so opening the screen writes nothing. Picking a colour also
 * turns on the matching switch, and the switch's listener stores that too. Back shows the
 * interstitial flow and reopens the dial pad once its callback completes.
 */
package com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_Personalize.CRTCPN237_237_Dialpad;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import ads.promo.AdCallback;
import ads.promo.AdManager;
import base.BaseActivity;
import data.PreferencesHelper;
import data.ThemeOptions;
import ui.binding.DialThemeBinding;

/**
 * Dial pad theme editor. Each choice is stored at once in the dial pad's preferences (the
 * Dial_Theme_* keys the dial pad reads when it opens) and broadcast as "<package>.USER_ACTION",
 * so an open dial pad re-themes itself: key border on/off and colour, key fill on/off and colour,
 * key shape, background colour. (The background photo is chosen on the album screens.)
 */
public class CRTCPN237_237_DialpadAct extends BaseActivity {
    // Swatches offered for borders, fills and the background.
    public static final int[] COLORS = {0xFFFFFFFF, 0xFF000000, 0xFFF44336, 0xFFE91E63, 0xFF9C27B0, 0xFF3F51B5,
            0xFF2196F3, 0xFF009688, 0xFF4CAF50, 0xFFFFC107, 0xFFFF5722, 0xFF795548};

    public DialThemeBinding binding;
    public PreferencesHelper prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialThemeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        prefs = new PreferencesHelper(this);

        setHeader(binding.header, "Dial pad theme", "Dialpad");

        // Same defaults as the dial pad: border on, fill off.
        binding.borderSwitch.setChecked(prefs.preferences.getBoolean("Dial_Theme_Btn_Border", true));
        // The fill switch must hold its stored value before its listener is attached, for the same
        // reason as the border switch.
        binding.fillSwitch.setChecked(prefs.preferences.getBoolean("Dial_Theme_Btn_Fill_Color", false));
        binding.borderSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                prefs.preferences.edit().putBoolean("Dial_Theme_Btn_Border", isChecked).commit();
                sendThemeBroadcast("Broadcast_Btn_Color");
            }
        });
        binding.fillSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                prefs.preferences.edit().putBoolean("Dial_Theme_Btn_Fill_Color", isChecked).commit();
                sendThemeBroadcast("Broadcast_Btn_Color");
            }
        });

        // Each colour gives one swatch in each of the three rows. The loop variable is final so
        // the anonymous listeners can capture it.
        for (final int color : COLORS) {
            addSwatch(binding.borderColors, color, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setBorderColor(color);
                }
            });
            addSwatch(binding.fillColors, color, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setFillColor(color);
                }
            });
            addSwatch(binding.bgColors, color, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setBackgroundColor(color);
                }
            });
        }
        // Each entry is a drawable resource id. It is shown as the image and is also the value
        // that setShape stores.
        for (final Integer shape : ThemeOptions.borderShapes) {
            ImageView view = new ImageView(this);
            view.setImageResource(shape);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setShape(shape);
                }
            });
            binding.shapeList.addView(view, newItemParams());
        }
    }

    public LinearLayout.LayoutParams newItemParams() {
        // Items are 40 dp, turned into pixels. For example, density 2.75 gives 110 px squares with
        // a right margin of 110 / 4 = 27 px.
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
        params.rightMargin = size / 4;
        return params;
    }

    /**
     * A swatch is a plain View filled with the colour. Its size comes from newItemParams, like the
     * shape items.
     */
    public void addSwatch(LinearLayout row, int color, View.OnClickListener listener) {
        View swatch = new View(this);
        swatch.setBackgroundColor(color);
        swatch.setOnClickListener(listener);
        row.addView(swatch, newItemParams());
    }

    // A border colour turns the border on.
    public void setBorderColor(int color) {
        // The colour is committed before the switch changes. If the switch was off, its listener
        // fires and broadcasts with the new colour already stored. If it was already on,
        // setChecked does nothing and only the broadcast below is sent.
        prefs.preferences.edit().putInt("Dial_Theme_Btn_Border_int", color).commit();
        binding.borderSwitch.setChecked(true);
        sendThemeBroadcast("Broadcast_Btn_Color");
    }

    // A fill colour turns the fill on.
    public void setFillColor(int color) {
        prefs.preferences.edit().putInt("Dial_Theme_Btn_Fill_Color_int", color).commit();
        binding.fillSwitch.setChecked(true);
        sendThemeBroadcast("Broadcast_Btn_Color");
    }

    // The stored value is the shape's drawable id, as the dial pad compares it.
    public void setShape(int shape) {
        // Alongside the shape id, Change_Btn_Border_Shape is set to true.
        prefs.preferences.edit().putInt("Dial_Theme_Btn_Border_Shape", shape)
                .putBoolean("Change_Btn_Border_Shape", true).commit();
        sendThemeBroadcast(null);
    }

    // A stored photo wins over a colour on the dial pad, so a colour choice drops the photo.
    public void setBackgroundColor(int color) {
        // The colour value and its flag are written together in one commit.
        prefs.preferences.edit().putBoolean("Dial_Theme_Bg_Color", true)
                .putInt("Dial_Theme_Bg_Color_int", color)
                .putBoolean("Dial_Theme_Bg_Img", false).commit();
        sendThemeBroadcast("Broadcast_Btn_Bg_Color");
    }

    // Tells an open dial pad what changed; with no flag it only re-applies the key shape.
    public void sendThemeBroadcast(String flag) {
        Intent intent = new Intent(getPackageName() + ".USER_ACTION");
        intent.setPackage(getPackageName());
        if (flag != null) {
            intent.putExtra(flag, true);
        }
        sendBroadcast(intent);
    }

    // The dial pad closed itself when it opened this screen, so back opens it again.
    @Override
    public void onBackPressed() {
        // Opening the dial pad waits for the ad manager's onComplete callback, not for the back
        // press itself.
        AdManager.getInstance(this).showInterstitialBack(this, new AdCallback() {
            @Override
            public void onComplete() {
                startActivity(new Intent(CRTCPN237_237_DialpadAct.this, CRTCPN237_237_KeyboardAct.class));
                // Passing 0, 0 switches to the dial pad with no transition animation.
                overridePendingTransition(0, 0);
                finish();
            }
        }, AdManager.mainClickCount);
    }
}
