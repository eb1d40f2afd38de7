/*
 * On create, fills contacts from loadContacts whatever the permission state, and asks for
 * READ_CONTACTS through PermissionUtils when it is missing. A grant under CONTACTS_REQUEST reloads
 * the list through showContacts. The adapter holds the same contacts list object, which
 * showContacts clears and refills in place before notifying it, so the adapter is never replaced.
 * Back shows AdManager's back interstitial and reopens CRTCPN237_237_KeyboardAct only when that
 * completes.
 */
package com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_Personalize.CRTCPN237_237_Dialpad;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;

import adapters.ContactAdapter;
import ads.promo.AdCallback;
import ads.promo.AdManager;
import app.onboarding.PermissionUtils;
import base.BaseActivity;
import contacts.ContactItem;
import ui.binding.ContactListBinding;

/**
 * Contacts screen of the dial pad: the device contacts (name and number), read with the
 * READ_CONTACTS permission, which it asks for when it is missing.
 */
public class CRTCPN237_237_ContactAct extends BaseActivity {
    public static final int CONTACTS_REQUEST = 301;

    public ContactListBinding binding;
    public ContactAdapter adapter;
    public ArrayList<ContactItem> contacts = new ArrayList<>();

    /**
     * The device contacts that have a phone number, sorted by name. Without READ_CONTACTS, or when
     * the contacts provider gives no cursor, the list is empty.
     */
    public static ArrayList<ContactItem> loadContacts(Context context) {
        ArrayList<ContactItem> list = new ArrayList<>();
        if (!PermissionUtils.hasContactsPermission(context)) {
            return list;
        }
        // Phone rows are one per number, so a contact with two numbers appears twice with the same
        // name, ordered by display name ascending.
        Cursor cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                null, null, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                ContactItem item = new ContactItem();
                item.name = cursor.getString(0);
                item.number = cursor.getString(1);
                list.add(item);
            }
            cursor.close();
        }
        return list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ContactListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setHeader(binding.header, "Contacts", "Dialpad");

        // Built on the contacts field before any load, so later in-place changes to that list
        // reach the adapter.
        adapter = new ContactAdapter(this, contacts);
        binding.contactList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.contactList.setAdapter(adapter);

        // Called before the permission request, so the empty text shows while the answer is
        // pending.
        showContacts();
        if (!PermissionUtils.hasContactsPermission(this)) {
            PermissionUtils.requestContactsPermission(this, CONTACTS_REQUEST);
        }
    }

    // Reloads the list and shows the empty text when there is nothing to show.
    public void showContacts() {
        contacts.clear();
        contacts.addAll(loadContacts(this));
        adapter.notifyDataSetChanged();
        if (contacts.isEmpty()) {
            binding.txt.setVisibility(View.VISIBLE);
            binding.contactList.setVisibility(View.GONE);
        } else {
            binding.txt.setVisibility(View.GONE);
            binding.contactList.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Other request codes and denials are ignored; a denial leaves the empty text on screen
        // and nothing here asks again.
        if (requestCode == CONTACTS_REQUEST && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            showContacts();
        }
    }

    // The dial pad closed itself when it opened this screen, so back opens it again.
    @Override
    public void onBackPressed() {
        // The dial pad reopens only in onComplete, so the ad step decides when back takes effect.
        // super.onBackPressed is never called, so this screen closes only through finish.
        AdManager.getInstance(this).showInterstitialBack(this, new AdCallback() {
            @Override
            public void onComplete() {
                startActivity(new Intent(CRTCPN237_237_ContactAct.this, CRTCPN237_237_KeyboardAct.class));
                // Zero enter and exit animations make the swap back to the dial pad look instant.
                overridePendingTransition(0, 0);
                finish();
            }
        }, AdManager.mainClickCount);
    }
}
