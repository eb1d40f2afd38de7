/*
 * Runs a themed dial pad screen. It lists the device's contacts, builds a number from key presses,
 * and places a call or opens other screens after an ad callback. Stored preferences control the
 * look through four apply methods. onCreate runs them once, and themeReceiver runs them again when
 * a theme broadcast arrives. Every key press goes through playDigit, which appends to the number
 * field and may vibrate and speak the key. onDestroy releases the receiver and the speech engine.
 */
package com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_Personalize.CRTCPN237_237_Dialpad;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.speech.tts.TextToSpeech;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.torrotro.trueid.callername.phonedialer.numberlocation.R;

import java.util.ArrayList;
import java.util.Locale;

import ads.promo.AdCallback;
import ads.promo.AdManager;

import base.BaseActivity;

import adapters.ContactAdapter;

import contacts.ContactItem;
import data.PreferencesHelper;
import data.ThemeOptions;

import ui.binding.KeyboardBinding;

import util.StringUtils;

public class CRTCPN237_237_KeyboardAct extends BaseActivity implements View.OnClickListener, View.OnLongClickListener {
    /**
     * Created in onCreate and replaces the first content view, so every binding field refers to
     * the views on screen.
     */
    public KeyboardBinding binding;
    public ContactAdapter adapter;
    /**
     * Filled once in onCreate and passed to adapter. An empty list switches the screen to the
     * placeholder text.
     */
    public ArrayList<ContactItem> contacts;
    /**
     * Must exist before any apply method or playDigit runs, because all of them read
     * prefs.preferences.
     */
    public PreferencesHelper prefs;
    /**
     * Holds the engine from the latest key press only; earlier engines are shut down before being
     * replaced.
     */
    public TextToSpeech tts;

    /**
     * Marks a border-shape preference of 0, which sends applyBorderShape to its fallback branch.
     */
    public final static int ZERO = 0;

    /**
     * Parallel to borderLayoutIds, with the same 12-key order (1–9, *, 0, #). The tint and shape
     * methods read both arrays, and onCreate attaches long-click listeners to these views.
     */
    public int[] digitButtonIds = {R.id.one, R.id.two, R.id.three, R.id.four, R.id.five, R.id.six, R.id.seven, R.id.eight, R.id.nine, R.id.star, R.id.zero, R.id.hash};
    /**
     * Each index holds the border container of the key at the same index in digitButtonIds.
     */
    public int[] borderLayoutIds = {R.id.brdone, R.id.brdtwo, R.id.brdthree, R.id.brdfour, R.id.brdfive, R.id.brdsix,
            R.id.brdseven, R.id.brdeiht, R.id.brdnine, R.id.brdstar, R.id.brdzero, R.id.brdhash};

    /**
     * Tints every key border with one colour. The stored colour is used while
     * Dial_Theme_Btn_Border is on, which is the default when the key is absent; otherwise the
     * colour is white.
     */
    public void applyBorderTint() {
        ColorStateList tint;
        // The state-set array holds a single empty entry, which matches every view state. A stored
        // colour such as 0xFFFF0000 therefore tints the borders red whether they are pressed or
        // not.
        if (prefs.preferences.getBoolean("Dial_Theme_Btn_Border", true)) {
            //COLOR
            tint = new ColorStateList(
                    new int[][]{
                            new int[]{},},
                    new int[]{
                            prefs.preferences.getInt("Dial_Theme_Btn_Border_int", getResources().getColor(R.color.crtcpn237_white))
                    });
            // findViewById returns the layout for each id. A missing view would throw here, so
            // both id arrays must match the inflated layout.
            for (int id : borderLayoutIds) {
                LinearLayout layout = findViewById(id);
                layout.setBackgroundTintList(tint);
            }

        } else {
            tint = new ColorStateList(
                    new int[][]{
                            new int[]{},},
                    new int[]{
                            getResources().getColor(R.color.crtcpn237_white)
                    });
            for (int id : borderLayoutIds) {
                LinearLayout layout = findViewById(id);
                layout.setBackgroundTintList(tint);
            }
        }
    }


    /**
     * Works like applyBorderTint but on the key faces, and the switch is off by default. Faces
     * stay white unless Dial_Theme_Btn_Fill_Color is stored as true.
     */
    public final void applyFillTint() {
        ColorStateList tint;
        if (prefs.preferences.getBoolean("Dial_Theme_Btn_Fill_Color", false)) {
            //COLOR
            tint = new ColorStateList(
                    new int[][]{
                            new int[]{},},
                    new int[]{
                            prefs.preferences.getInt("Dial_Theme_Btn_Fill_Color_int", getResources().getColor(R.color.crtcpn237_white))
                    });
            // Every digit button gets the same tint object, so all 12 faces change together.
            for (int id : digitButtonIds) {
                LinearLayout layout = findViewById(id);
                layout.setBackgroundTintList(tint);
            }

        } else {
            tint = new ColorStateList(
                    new int[][]{
                            new int[]{},},
                    new int[]{
                            getResources().getColor(R.color.crtcpn237_white)
                    });
            for (int id : digitButtonIds) {
                LinearLayout layout = findViewById(id);
                layout.setBackgroundTintList(tint);
            }
        }
    }

    /**
     * Puts the stored shape drawable on every border. Each key face then gets a matching drawable,
     * chosen by the position of that shape in ThemeOptions.borderShapes.
     */
    public final void applyBorderShape() {
        // When the key is absent, the default is the rect-ellipse drawable id, which is non-zero,
        // so only an explicitly stored 0 reaches the else branch.
        if (prefs.preferences.getInt("Dial_Theme_Btn_Border_Shape", R.drawable.crtcpn237_237_rect_ellipse) != ZERO) {
            // The value is boxed so it can be compared as text against the entries of borderShapes
            // below.
            Integer shapeId = prefs.preferences.getInt("Dial_Theme_Btn_Border_Shape", R.drawable.crtcpn237_237_rect_ellipse);
            for (int id : borderLayoutIds) {
                LinearLayout layout = findViewById(id);
                layout.setBackgroundResource(shapeId);
            }
            // For each key face, all 18 comparisons run because none of them stops early. Only the
            // branch whose entry's string equals shapeId's string changes anything.
            for (int id : digitButtonIds) {
                LinearLayout layout = findViewById(id);
                // Comparison is by decimal string. A shapeId of 2131230900 matches an entry only
                // if that entry's toString is also "2131230900".
                if (shapeId.toString().equals(ThemeOptions.borderShapes.get(0).toString())) {
                    layout.setBackgroundResource(R.drawable.crtcpn237_237_rect_ellipse);
                }
                // Odd indexes select border-only drawables. These branches also set text colour
                // through the label chain below.
                if (shapeId.toString().equals(ThemeOptions.borderShapes.get(1).toString())) {
                    // Each nested setColorAndFind gets the result of the previous call, this
                    // activity and the next label id, from R.id.ttwo through R.id.thash. The
                    // outermost result is cast to TextView and given white text. The whole chain
                    // runs once per matching key face, so 12 times per call.
                    layout.setBackgroundResource(R.drawable.crtcpn237_237_rect_border);
                    ((TextView) StringUtils.setColorAndFind("#FFFFFF", (TextView) StringUtils.setColorAndFind("#FFFFFF", (TextView) StringUtils.setColorAndFind("#FFFFFF", (TextView) StringUtils.setColorAndFind("#FFFFFF", (TextView) StringUtils.setColorAndFind("#FFFFFF", (TextView) StringUtils.setColorAndFind("#FFFFFF", (TextView) StringUtils.setColorAndFind("#FFFFFF", (TextView) StringUtils.setColorAndFind("#FFFFFF", (TextView) StringUtils.setColorAndFind("#FFFFFF", (TextView) StringUtils.setColorAndFind("#FFFFFF", (TextView) StringUtils.setColorAndFind("#FFFFFF", (TextView) StringUtils.setColorAndFind("#FFFFFF", findViewById(R.id.tone), this, R.id.ttwo), this, R.id.tthree), this, R.id.tfour), this, R.id.tfive), this, R.id.tsix), this, R.id.tseven), this, R.id.teight), this, R.id.tnine), this, R.id.tstar), this, R.id.tzero), this, R.id.tplus), this, R.id.thash)).setTextColor(Color.parseColor("#FFFFFF"));


                }
                // Even indexes select filled drawables and leave the label colours as they are.
                if (shapeId.toString().equals(ThemeOptions.borderShapes.get(2).toString())) {
                    layout.setBackgroundResource(R.drawable.crtcpn237_237_star_ellipse);
                }
                if (shapeId.toString().equals(ThemeOptions.borderShapes.get(3).toString())) {
                    layout.setBackgroundResource(R.drawable.crtcpn237_237_star_border);
                    ((TextView) StringUtils.setColorAndFind("#FFFFFF", (TextView) StringUtils.setColorAndFind("#FFFFFF", (TextView) StringUtils.setColorAndFind("#FFFFFF", (TextView) StringUtils.setColorAndFind("#FFFFFF", (TextView) StringUtils.setColorAndFind("#FFFFFF", (TextView) StringUtils.setColorAndFind("#FFFFFF", (TextView) StringUtils.setColorAndFind("#FFFFFF", (TextView) StringUtils.setColorAndFind("#FFFFFF", (TextView) StringUtils.setColorAndFind("#FFFFFF", (TextView) StringUtils.setColorAndFind("#FFFFFF", (TextView) StringUtils.setColorAndFind("#FFFFFF", (TextView) StringUtils.setColorAndFind("#FFFFFF", findViewById(R.id.tone), this, R.id.ttwo), this, R.id.tthree), this, R.id.tfour), this, R.id.tfive), this, R.id.tsix), this, R.id.tseven), this, R.id.teight), this, R.id.tnine), this, R.id.tstar), this, R.id.tzero), this, R.id.tplus), this, R.id.thash)).setTextColor(Color.parseColor("#FFFFFF"));


                }
                if (shapeId.toString().equals(ThemeOptions.borderShapes.get(4).toString())) {
                    layout.setBackgroundResource(R.drawable.crtcpn237_237_cicle_ellpse);
                }
                if (shapeId.toString().equals(ThemeOptions.borderShapes.get(5).toString())) {
                    layout.setBackgroundResource(R.drawable.crtcpn237_237_cirrcle_border);
                    ((TextView) StringUtils.setColorAndFind("#FFFFFF", (TextView) StringUtils.setColorAndFind("#FFFFFF", (TextView) StringUtils.setColorAndFind("#FFFFFF", (TextView) StringUtils.setColorAndFind("#FFFFFF", (TextView) StringUtils.setColorAndFind("#FFFFFF", (TextView) StringUtils.setColorAndFind("#FFFFFF", (TextView) StringUtils.setColorAndFind("#FFFFFF", (TextView) StringUtils.setColorAndFind("#FFFFFF", (TextView) StringUtils.setColorAndFind("#FFFFFF", (TextView) StringUtils.setColorAndFind("#FFFFFF", (TextView) StringUtils.setColorAndFind("#FFFFFF", (TextView) StringUtils.setColorAndFind("#FFFFFF", findViewById(R.id.tone), this, R.id.ttwo), this, R.id.tthree), this, R.id.tfour), this, R.id.tfive), this, R.id.tsix), this, R.id.tseven), this, R.id.teight), this, R.id.tnine), this, R.id.tstar), this, R.id.tzero), this, R.id.tplus), this, R.id.thash)).setTextColor(Color.parseColor("#FFFFFF"));


                }
                if (shapeId.toString().equals(ThemeOptions.borderShapes.get(6).toString())) {
                    layout.setBackgroundResource(R.drawable.crtcpn237_237_square_ellipse);
                }
                if (shapeId.toString().equals(ThemeOptions.borderShapes.get(7).toString())) {
                    layout.setBackgroundResource(R.drawable.crtcpn237_237_square_border);
                    ((TextView) StringUtils.setColorAndFind("#FFFFFF", (TextView) StringUtils.setColorAndFind("#FFFFFF", (TextView) StringUtils.setColorAndFind("#FFFFFF", (TextView) StringUtils.setColorAndFind("#FFFFFF", (TextView) StringUtils.setColorAndFind("#FFFFFF", (TextView) StringUtils.setColorAndFind("#FFFFFF", (TextView) StringUtils.setColorAndFind("#FFFFFF", (TextView) StringUtils.setColorAndFind("#FFFFFF", (TextView) StringUtils.setColorAndFind("#FFFFFF", (TextView) StringUtils.setColorAndFind("#FFFFFF", (TextView) StringUtils.setColorAndFind("#FFFFFF", (TextView) StringUtils.setColorAndFind("#FFFFFF", findViewById(R.id.tone), this, R.id.ttwo), this, R.id.tthree), this, R.id.tfour), this, R.id.tfive), this, R.id.tsix), this, R.id.tseven), this, R.id.teight), this, R.id.tnine), this, R.id.tstar), this, R.id.tzero), this, R.id.tplus), this, R.id.thash)).setTextColor(Color.parseColor("#FFFFFF"));


                }

                if (shapeId.toString().equals(ThemeOptions.borderShapes.get(8).toString())) {
                    layout.setBackgroundResource(R.drawable.crtcpn237_237_traingle_ellipse);
                }
                if (shapeId.toString().equals(ThemeOptions.borderShapes.get(9).toString())) {
                    layout.setBackgroundResource(R.drawable.crtcpn237_237_traingle_border);
                    ((TextView) StringUtils.setColorAndFind("#FFFFFF", (TextView) StringUtils.setColorAndFind("#FFFFFF", (TextView) StringUtils.setColorAndFind("#FFFFFF", (TextView) StringUtils.setColorAndFind("#FFFFFF", (TextView) StringUtils.setColorAndFind("#FFFFFF", (TextView) StringUtils.setColorAndFind("#FFFFFF", (TextView) StringUtils.setColorAndFind("#FFFFFF", (TextView) StringUtils.setColorAndFind("#FFFFFF", (TextView) StringUtils.setColorAndFind("#FFFFFF", (TextView) StringUtils.setColorAndFind("#FFFFFF", (TextView) StringUtils.setColorAndFind("#FFFFFF", (TextView) StringUtils.setColorAndFind("#FFFFFF", findViewById(R.id.tone), this, R.id.ttwo), this, R.id.tthree), this, R.id.tfour), this, R.id.tfive), this, R.id.tsix), this, R.id.tseven), this, R.id.teight), this, R.id.tnine), this, R.id.tstar), this, R.id.tzero), this, R.id.tplus), this, R.id.thash)).setTextColor(Color.parseColor("#FFFFFF"));


                }
                if (shapeId.toString().equals(ThemeOptions.borderShapes.get(10).toString())) {
                    layout.setBackgroundResource(R.drawable.crtcpn237_237_squareone_ellipse);
                }
                if (shapeId.toString().equals(ThemeOptions.borderShapes.get(11).toString())) {
                    layout.setBackgroundResource(R.drawable.crtcpn237_237_squareone_borderer);
                    ((TextView) StringUtils.setColorAndFind("#FFFFFF", (TextView) StringUtils.setColorAndFind("#FFFFFF", (TextView) StringUtils.setColorAndFind("#FFFFFF", (TextView) StringUtils.setColorAndFind("#FFFFFF", (TextView) StringUtils.setColorAndFind("#FFFFFF", (TextView) StringUtils.setColorAndFind("#FFFFFF", (TextView) StringUtils.setColorAndFind("#FFFFFF", (TextView) StringUtils.setColorAndFind("#FFFFFF", (TextView) StringUtils.setColorAndFind("#FFFFFF", (TextView) StringUtils.setColorAndFind("#FFFFFF", (TextView) StringUtils.setColorAndFind("#FFFFFF", (TextView) StringUtils.setColorAndFind("#FFFFFF", findViewById(R.id.tone), this, R.id.ttwo), this, R.id.tthree), this, R.id.tfour), this, R.id.tfive), this, R.id.tsix), this, R.id.tseven), this, R.id.teight), this, R.id.tnine), this, R.id.tstar), this, R.id.tzero), this, R.id.tplus), this, R.id.thash)).setTextColor(Color.parseColor("#FFFFFF"));


                }
                if (shapeId.toString().equals(ThemeOptions.borderShapes.get(12).toString())) {
                    layout.setBackgroundResource(R.drawable.crtcpn237_237_halgtr_ellipse);
                }
                if (shapeId.toString().equals(ThemeOptions.borderShapes.get(13).toString())) {
                    layout.setBackgroundResource(R.drawable.crtcpn237_237_halftr_border);
                    ((TextView) StringUtils.setColorAndFind("#FFFFFF", (TextView) StringUtils.setColorAndFind("#FFFFFF", (TextView) StringUtils.setColorAndFind("#FFFFFF", (TextView) StringUtils.setColorAndFind("#FFFFFF", (TextView) StringUtils.setColorAndFind("#FFFFFF", (TextView) StringUtils.setColorAndFind("#FFFFFF", (TextView) StringUtils.setColorAndFind("#FFFFFF", (TextView) StringUtils.setColorAndFind("#FFFFFF", (TextView) StringUtils.setColorAndFind("#FFFFFF", (TextView) StringUtils.setColorAndFind("#FFFFFF", (TextView) StringUtils.setColorAndFind("#FFFFFF", (TextView) StringUtils.setColorAndFind("#FFFFFF", findViewById(R.id.tone), this, R.id.ttwo), this, R.id.tthree), this, R.id.tfour), this, R.id.tfive), this, R.id.tsix), this, R.id.tseven), this, R.id.teight), this, R.id.tnine), this, R.id.tstar), this, R.id.tzero), this, R.id.tplus), this, R.id.thash)).setTextColor(Color.parseColor("#FFFFFF"));


                }
                if (shapeId.toString().equals(ThemeOptions.borderShapes.get(14).toString())) {
                    layout.setBackgroundResource(R.drawable.crtcpn237_237_poly_ellipse);
                }
                if (shapeId.toString().equals(ThemeOptions.borderShapes.get(15).toString())) {
                    layout.setBackgroundResource(R.drawable.crtcpn237_237_poly_border);
                    ((TextView) StringUtils.setColorAndFind("#FFFFFF", (TextView) StringUtils.setColorAndFind("#FFFFFF", (TextView) StringUtils.setColorAndFind("#FFFFFF", (TextView) StringUtils.setColorAndFind("#FFFFFF", (TextView) StringUtils.setColorAndFind("#FFFFFF", (TextView) StringUtils.setColorAndFind("#FFFFFF", (TextView) StringUtils.setColorAndFind("#FFFFFF", (TextView) StringUtils.setColorAndFind("#FFFFFF", (TextView) StringUtils.setColorAndFind("#FFFFFF", (TextView) StringUtils.setColorAndFind("#FFFFFF", (TextView) StringUtils.setColorAndFind("#FFFFFF", (TextView) StringUtils.setColorAndFind("#FFFFFF", findViewById(R.id.tone), this, R.id.ttwo), this, R.id.tthree), this, R.id.tfour), this, R.id.tfive), this, R.id.tsix), this, R.id.tseven), this, R.id.teight), this, R.id.tnine), this, R.id.tstar), this, R.id.tzero), this, R.id.tplus), this, R.id.thash)).setTextColor(Color.parseColor("#FFFFFF"));


                }
                if (shapeId.toString().equals(ThemeOptions.borderShapes.get(16).toString())) {
                    layout.setBackgroundResource(R.drawable.crtcpn237_237_allpol_ellipse);
                }
                if (shapeId.toString().equals(ThemeOptions.borderShapes.get(17).toString())) {
                    layout.setBackgroundResource(R.drawable.crtcpn237_237_allpol_border);
                    ((TextView) StringUtils.setColorAndFind("#FFFFFF", (TextView) StringUtils.setColorAndFind("#FFFFFF", (TextView) StringUtils.setColorAndFind("#FFFFFF", (TextView) StringUtils.setColorAndFind("#FFFFFF", (TextView) StringUtils.setColorAndFind("#FFFFFF", (TextView) StringUtils.setColorAndFind("#FFFFFF", (TextView) StringUtils.setColorAndFind("#FFFFFF", (TextView) StringUtils.setColorAndFind("#FFFFFF", (TextView) StringUtils.setColorAndFind("#FFFFFF", (TextView) StringUtils.setColorAndFind("#FFFFFF", (TextView) StringUtils.setColorAndFind("#FFFFFF", (TextView) StringUtils.setColorAndFind("#FFFFFF", findViewById(R.id.tone), this, R.id.ttwo), this, R.id.tthree), this, R.id.tfour), this, R.id.tfive), this, R.id.tsix), this, R.id.tseven), this, R.id.teight), this, R.id.tnine), this, R.id.tstar), this, R.id.tzero), this, R.id.tplus), this, R.id.thash)).setTextColor(Color.parseColor("#FFFFFF"));


                }
            }


        } else
            for (int id : borderLayoutIds) {
                LinearLayout layout = findViewById(id);
                // Fallback for a stored 0: only the borders reset to the first listed shape, and
                // the key faces keep their current backgrounds.
                layout.setBackgroundResource(ThemeOptions.borderShapes.get(0));
            }

    }


    /**
     * Fills the full-screen background image view. A stored image wins over a stored colour, and
     * with neither set the view shows a transparent bitmap.
     */
    public final void applyBackground() {
        if (prefs.preferences.getBoolean("Dial_Theme_Bg_Img", false)) {
            // The image is kept as Base64 text in preferences and is decoded back to raw bytes
            // here.
            byte[] bytes = Base64.decode(prefs.preferences.getString("Dial_Theme_Bg_Img_int", ""), Base64.DEFAULT);
            // If the bytes are not a decodable image, decodeByteArray returns null and the view is
            // left with no bitmap.
            binding.bg.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
        } else if (prefs.preferences.getBoolean("Dial_Theme_Bg_Color", false)) {
            // Each call allocates a new 720×1280 ARGB_8888 bitmap, which is 720 × 1280 × 4 =
            // 3,686,400 bytes.
            Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // The default is colour int 0, the same value as Color.TRANSPARENT, so a missing
            // colour looks like the else branch.
            canvas.drawColor(prefs.preferences.getInt("Dial_Theme_Bg_Color_int", 0));
            binding.bg.setImageBitmap(bitmap);
        } else {

            Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(Color.TRANSPARENT);
            binding.bg.setImageBitmap(bitmap);
        }
        // CENTER_CROP scales the 720×1280 bitmap or the decoded image to cover the view, cropping
        // whatever spills over.
        binding.bg.setScaleType(ImageView.ScaleType.CENTER_CROP);


    }

    // Re-applies the dial pad theme when a theme change is broadcast.
    public BroadcastReceiver themeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                // A button-colour broadcast refreshes the fill first and the border tint second.
                // Because of the else-if chain, it does not touch the background.
                if (intent.getBooleanExtra("Broadcast_Btn_Color", false)) {
                    applyFillTint();
                    applyBorderTint();

                } else if (intent.getBooleanExtra("Broadcast_Btn_Bg_Img", false) || intent.getBooleanExtra("Broadcast_Btn_Bg_Color", false)) {
                    // A background image or a background colour broadcast rebuilds the backdrop
                    // through the same priority order used in applyBackground.
                    applyBackground();
                } else {
                    intent.getBooleanExtra("Broadcast_Btn_Font_Style", false);
                }
                // Shapes are applied again after any branch unless Change_Btn_Border_Shape is
                // stored as false, so new backgrounds set on the borders and faces replace the
                // current ones.
                if (prefs.preferences.getBoolean("Change_Btn_Border_Shape", true)) {
                    applyBorderShape();
                }
            }

        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.crtcpn237_237_activity_keyboard);

        // The second setContentView below replaces the one above, so the views found later come
        // from this binding.
        binding = KeyboardBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // findViewById already works on the bound layout at this point, because setContentView has
        // just run.
        AdManager.getInstance(CRTCPN237_237_KeyboardAct.this).showBannerAd(CRTCPN237_237_KeyboardAct.this, findViewById(R.id.native_container1));

        // Created before the apply calls below, which all dereference prefs.
        prefs = new PreferencesHelper(this);

        binding.header.subtitle.setText("Dialpad");
        binding.header.title.setText("Dial pad settings");


        contacts = new ArrayList<>();
        // A copy of the loaded contacts goes into this list, and the adapter is built on it.
        contacts.addAll(CRTCPN237_237_ContactAct.loadContacts(this));
        binding.rvkey.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new ContactAdapter(this, contacts);
        binding.rvkey.setAdapter(adapter);
        // An empty contact list hides the list and shows txt; otherwise the two swap.
        if (contacts.isEmpty()) {
            binding.txt.setVisibility(View.VISIBLE);
            binding.rvkey.setVisibility(View.GONE);
        } else {
            binding.txt.setVisibility(View.GONE);
            binding.rvkey.setVisibility(View.VISIBLE);
        }



        // A single onClick switch handles every view below, keyed by view id.
        binding.header.root.setOnClickListener(this);
        binding.conttt.setOnClickListener(this);
        binding.dialtheme.setOnClickListener(this);
        binding.call.setOnClickListener(this);
        binding.close.setOnClickListener(this);
        binding.one.setOnClickListener(this);
        binding.two.setOnClickListener(this);
        binding.three.setOnClickListener(this);
        binding.four.setOnClickListener(this);
        binding.five.setOnClickListener(this);
        binding.six.setOnClickListener(this);
        binding.seven.setOnClickListener(this);
        binding.eight.setOnClickListener(this);
        binding.nine.setOnClickListener(this);
        binding.star.setOnClickListener(this);
        binding.zero.setOnClickListener(this);
        binding.hash.setOnClickListener(this);

        // Only the 12 keys get long-click listeners, and onLongClick acts on zero alone.
        for (int id : digitButtonIds) {
            LinearLayout layout = findViewById(id);
            layout.setOnLongClickListener(this);
        }

        // Borders are tinted before applyBorderShape sets their drawables, then faces are tinted,
        // then the background is built.
        applyBorderTint();
        applyBorderShape();
        applyFillTint();
        applyBackground();
        // Registered once, until onDestroy. The action is scoped to this package, as
        // "<package name>.USER_ACTION". A theme broadcast must use exactly this action string to
        // reach themeReceiver.
        // Not exported: only this app sends it (Android 14 requires the flag).
        ContextCompat.registerReceiver(this, themeReceiver, new IntentFilter(getPackageName() + ".USER_ACTION"), ContextCompat.RECEIVER_NOT_EXPORTED);
    }


    @Override
    public void onClick(View v) {

        // Each id maps to one action. Ids that are not listed fall through with no effect.
        switch (v.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.call:
                // Input of only whitespace counts as empty, but when the call goes ahead the
                // untrimmed text is dialed.
                if (binding.etnum.getText().toString().trim().length() > 0) {
                    Intent callIntent = new Intent(Intent.ACTION_CALL);
                    // Uri.encode escapes characters such as '#'. For example, "*123#" becomes
                    // "tel:*123%23", while '*' is left as it is.
                    callIntent.setData(Uri.parse("tel:" + Uri.encode(binding.etnum.getText().toString())));
                    startActivity(callIntent);
                } else {
                    Toast.makeText(this, "Enter valid number", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.one:
                playDigit("1");
                break;
            case R.id.four:
                playDigit("4");
                break;
            case R.id.two:
                playDigit("2");
                break;
            case R.id.five:
                playDigit("5");
                break;
            case R.id.seven:
                playDigit("7");
                break;
            case R.id.three:
                playDigit("3");
                break;
            case R.id.star:
                playDigit("*");
                break;
            case R.id.six:
                playDigit("6");
                break;
            case R.id.nine:
                playDigit("9");
                break;
            case R.id.eight:
                playDigit("8");
                break;
            case R.id.zero:
                playDigit("0");
                break;
            case R.id.hash:
                playDigit("#");
                break;
            case R.id.close:
                // Backspace: drops the last character and moves the cursor to the end. "123"
                // becomes "12" with the selection at 2; an empty field is left untouched.
                if (binding.etnum.getText().toString().length() >= 1) {
                    binding.etnum.setText(binding.etnum.getText().toString().substring(0, binding.etnum.getText().toString().length() - 1));
                    binding.etnum.setSelection(binding.etnum.getText().toString().length());
                }

                break;
            case R.id.conttt:
                // Navigation waits for the ad flow. The contacts screen starts only inside
                // onComplete, and this screen then finishes.
                AdManager.getInstance(CRTCPN237_237_KeyboardAct.this).showInterstitialIn(CRTCPN237_237_KeyboardAct.this, new AdCallback() {
                    @Override
                    public void onComplete() {
                        Intent intent = new Intent(CRTCPN237_237_KeyboardAct.this, CRTCPN237_237_ContactAct.class);
                        startActivity(intent);
                        // Passing 0, 0 turns off the enter and exit animations for the switch.
                        overridePendingTransition(0, 0);
                        finish();

                    }
                }, AdManager.mainClickCount);
                break;

            case R.id.dialtheme:
                AdManager.getInstance(CRTCPN237_237_KeyboardAct.this).showInterstitialIn(CRTCPN237_237_KeyboardAct.this, new AdCallback() {
                    @Override
                    public void onComplete() {
                        Intent intent = new Intent(CRTCPN237_237_KeyboardAct.this, CRTCPN237_237_DialpadAct.class);
                        startActivity(intent);
                        overridePendingTransition(0, 0);
                        finish();

                    }
                }, AdManager.mainClickCount);
                break;

        }
    }

    /**
     * Returns true for every key, which consumes the long press so the normal click does not fire
     * afterwards. Long-pressing zero therefore adds only "+", and long presses on other keys add
     * nothing.
     */
    @Override
    public boolean onLongClick(View v) {
        int id = v.getId();
        if (id == R.id.zero) {
            playDigit("+");
        }

        return true;
    }

    // Appends the key to the number and speaks it when dial tones are enabled.
    public final void playDigit(String digit) {
        binding.etnum.append(digit);
        // A short buzz per key while the dial pad's vibrate setting is on.
        if (prefs.preferences.getBoolean("PlayDialVIBRASTE", false)) {
            ((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(50);
        }
        // Dial tones are on unless the preference is stored as false. The engine initializes
        // asynchronously, so the digit is spoken only after onInit reports success. Each key press
        // assigns a new engine to tts, shutting down the previous one.
        if (prefs.preferences.getBoolean("PlayDialTone", true)) {
            // Shuts down the engine from the previous press before replacing it, so only one
            // engine stays alive.
            if (tts != null) {
                tts.shutdown();
            }
            tts = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
                @Override
                public void onInit(int status) {
                    if (status == TextToSpeech.SUCCESS) {
                        // tts is read inside the callback and points to the engine built on this
                        // press, unless a newer press has already replaced it.
                        int res = tts.setLanguage(Locale.ENGLISH);
                        if (res == TextToSpeech.LANG_MISSING_DATA || res == TextToSpeech.LANG_NOT_SUPPORTED) {
                            Toast.makeText(CRTCPN237_237_KeyboardAct.this, "This language is not supported!", Toast.LENGTH_SHORT).show();
                        } else {
                            // Pitch 0.5 lowers the voice below the default of 1.0, and speech rate
                            // 1.0 keeps normal speed.
                            tts.setPitch(0.5f);
                            tts.setSpeechRate(1.0f);
                            // QUEUE_FLUSH drops any speech still queued on this engine and speaks
                            // only this digit.
                            tts.speak(digit, TextToSpeech.QUEUE_FLUSH, null, null);
                        }
                    }
                }
            });
        }
    }

    /**
     * Back does not close the screen at once. finish runs only when the ad flow calls onComplete.
     */
    @Override
    public void onBackPressed() {
        AdManager.getInstance(CRTCPN237_237_KeyboardAct.this).showInterstitialBack(CRTCPN237_237_KeyboardAct.this, new AdCallback() {
            @Override
            public void onComplete() {
                finish();
            }
        }, AdManager.mainClickCount);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate. Without it, the receiver would outlive the
        // activity.
        unregisterReceiver(themeReceiver);
        if (tts != null) {
            tts.shutdown();
        }
    }

    /**
     * Adds nothing beyond the superclass. The theme is refreshed through the broadcast, not on
     * resume.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
