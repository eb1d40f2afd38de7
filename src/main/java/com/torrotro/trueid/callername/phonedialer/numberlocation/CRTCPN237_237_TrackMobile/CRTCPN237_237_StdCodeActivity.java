/*
 * STD code list. readStdCodes parses the raw resource into ContactItems and is shared with the
 * number-location screen. onCreate copies those items into the items list, inserting a null after
 * every AD_EVERY codes, and hands the list to NativeAdAdapter.
 */
package com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_TrackMobile;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torrotro.trueid.callername.phonedialer.numberlocation.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import app.location.StdCodeBackListener;
import contacts.ContactItem;
import nativeads.NativeAdAdapter;

/**
 * STD codes: city and code from res/raw/crtcpn237_237_std_codes.txt ("City,code" a line), with a
 * native ad slot (a null item) after every AD_EVERY codes.
 */
public class CRTCPN237_237_StdCodeActivity extends AppCompatActivity {
    /**
     * With 25 codes, nulls follow the 10th and the 20th code, giving 27 entries. With exactly 20
     * codes, the list ends with a null.
     */
    public static final int AD_EVERY = 10;

    public ArrayList<ContactItem> items = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.crtcpn237_237_activity_std_code);
        findViewById(R.id.back).setOnClickListener(new StdCodeBackListener(this));

        int codes = 0;
        for (ContactItem item : readStdCodes(this)) {
            items.add(item);
            codes++;
            // codes counts only real codes, not the inserted nulls, so the spacing between nulls
            // stays at ten codes.
            if (codes % AD_EVERY == 0) {
                items.add(null);
            }
        }

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new NativeAdAdapter(this, items));
    }

    // The shipped codes in file order: name = city, number = code. Also read by the number-location screen.
    public static ArrayList<ContactItem> readStdCodes(Context context) {
        ArrayList<ContactItem> codes = new ArrayList<>();
        // try-with-resources closes the reader and, through it, the raw resource stream, even when
        // reading fails.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getResources().openRawResource(R.raw.crtcpn237_237_std_codes), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // A line such as "A,011,x" gives three parts and the extra ones are ignored. A
                // line with no comma, including a blank line, gives one part and is skipped.
                String[] parts = line.split(",");
                if (parts.length < 2) {
                    continue;
                }
                ContactItem item = new ContactItem();
                // trim drops spaces around each field, so " A , 011 " gives name "A" and number
                // "011".
                item.name = parts[0].trim();
                item.number = parts[1].trim();
                codes.add(item);
            }
        } catch (IOException e) {
            // The exception does not reach the caller: it receives the codes parsed before the
            // failure, which may be none.
            e.printStackTrace();
        }
        return codes;
    }
}
