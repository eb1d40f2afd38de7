/*
 * Screen for adding a block-list entry. onCreate inflates the view binding, opens the contact
 * database and passes this activity to the save and back listeners. Those listener objects reach
 * the binding, database, contact and phonePattern through the public fields below. Back opens the
 * block list again and closes this screen.
 */
package com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_Setting.CRTCPN237_237_Block;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.contacts.Contact;
import app.contacts.ContactDatabaseHelper;
import app.listeners.BackClickListener;
import app.listeners.SaveBlockClickListener;
import ui.binding.ActivityCreateBlockBinding;

/** Adds a name and a ten-digit number to the block list. */
public class CRTCPN237_237_CreateBlockAct extends AppCompatActivity {
    public ActivityCreateBlockBinding binding;
    public ContactDatabaseHelper database;
    public Contact contact;
    /**
     * Matches exactly ten ASCII digits and nothing else: "9876543210" matches, while "98765 43210"
     * and "+919876543210" do not.
     */
    public String phonePattern = "^[0-9]{10}$";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCreateBlockBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        database = new ContactDatabaseHelper(this);
        binding.save.setOnClickListener(new SaveBlockClickListener(this));
        binding.back.setOnClickListener(new BackClickListener(this));
    }

    // The block list closed itself when it opened this screen, so back reopens it.
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, CRTCPN237_237_BlockAct.class));
        // Finishing after the start leaves only the block list on the stack, so pressing back
        // there does not return to this screen.
        finish();
    }
}
