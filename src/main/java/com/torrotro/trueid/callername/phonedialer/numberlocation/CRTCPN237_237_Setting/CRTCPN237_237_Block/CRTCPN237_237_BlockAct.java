/*
 * Loads the blocked numbers from the contact database once in onCreate and hands that list to the
 * adapter. The rows' delete buttons reach this activity through BlockActivityHolder. The master
 * switch shows the stored "BlockContact" value, off by default, before BlockSwitchListener is
 * attached, so opening the screen writes nothing.
 */
package com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_Setting.CRTCPN237_237_Block;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;

import app.contacts.Contact;
import app.contacts.ContactDatabaseHelper;
import app.listeners.BlockActivityHolder;
import app.listeners.BlockSwitchListener;
import nb.BlockContactAdapter;
import ua.PreferencesEditor;
import ui.binding.ActivityBlockBinding;

/**
 * The block list: the numbers saved in the "Contacts" table, each with a delete button, and the
 * master switch ("BlockContact") that makes the in-call service reject their calls.
 */
public class CRTCPN237_237_BlockAct extends AppCompatActivity {
    public ActivityBlockBinding binding;
    public ContactDatabaseHelper dbHelper;
    public ArrayList<Contact> contacts;
    public PreferencesEditor preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBlockBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        preferences = new PreferencesEditor(this);
        dbHelper = new ContactDatabaseHelper(this);
        // The list is read once, so rows added elsewhere appear only when the screen is created
        // again.
        contacts = dbHelper.getContacts();

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(new BlockContactAdapter(contacts, new BlockActivityHolder(this)));

        binding.switchLayout.blockSwitch.setChecked(preferences.preferences.getBoolean("BlockContact", false));
        // The listener is attached after setChecked, so showing the stored value does not fire it.
        binding.switchLayout.blockSwitch.setOnCheckedChangeListener(new BlockSwitchListener(this));

        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow behaves the same as the system back button.
                onBackPressed();
            }
        });
        // The add screen comes back to a fresh block list after saving, so this one closes.
        binding.add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(CRTCPN237_237_BlockAct.this, CRTCPN237_237_CreateBlockAct.class));
                finish();
            }
        });
    }
}
