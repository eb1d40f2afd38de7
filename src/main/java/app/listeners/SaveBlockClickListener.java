/*
 * Validates the name and number typed into the create-block screen and saves them as a blocked
 * contact. Checks run in order, so each click reports at most one problem. A successful save shows
 * an interstitial ad before opening the block list.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_Setting.CRTCPN237_237_Block.CRTCPN237_237_BlockAct;
import com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_Setting.CRTCPN237_237_Block.CRTCPN237_237_CreateBlockAct;

import ads.promo.AdCallback;
import ads.promo.AdManager;
import app.contacts.Contact;

public class SaveBlockClickListener implements View.OnClickListener {

    public final CRTCPN237_237_CreateBlockAct activity;

    public SaveBlockClickListener(CRTCPN237_237_CreateBlockAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The contact is rebuilt on every click, even when a later check fails.
        this.activity.contact = new Contact(this.activity.binding.nameInput.getText().toString(), this.activity.binding.numberInput.getText().toString());
        // Both-empty is tested first; otherwise the single-field checks below would report only
        // the missing name.
        if (this.activity.binding.nameInput.getText().toString().isEmpty() &&
                this.activity.binding.numberInput.getText().toString().isEmpty()) {
            Toast.makeText(this.activity, "both fields are required ", Toast.LENGTH_SHORT).show();
        } else if (this.activity.binding.nameInput.length() == 0) {
            Toast.makeText(this.activity, "enter name", Toast.LENGTH_SHORT).show();
        } else if (this.activity.binding.numberInput.length() == 0) {
            Toast.makeText(this.activity, "enter phone number", Toast.LENGTH_SHORT).show();
        } else if (!this.activity.binding.numberInput.getText().toString().matches(this.activity.phonePattern)) {
            // The number must wholly match the activity's pattern; a mismatch marks the field
            // instead of showing a toast.
            this.activity.binding.numberInput.setError("Please enter valid 10 digit phone number");
        } else if (!this.activity.database.saveContact(this.activity.contact)) {
            // A false result from saveContact is reported as the name or number being already
            // blocked.
            Toast.makeText(this.activity, "name or number already blocked", Toast.LENGTH_SHORT).show();
        } else {
            this.activity.binding.nameInput.setText("");
            this.activity.binding.numberInput.setText("");
            // The block list is opened, and this screen finished, only in onComplete, after the ad
            // step has run.
            AdManager.getInstance(activity).showInterstitialIn(activity, new AdCallback() {
                @Override
                public void onComplete() {
                    Intent intent = new Intent(SaveBlockClickListener.this.activity, CRTCPN237_237_BlockAct.class);
                    SaveBlockClickListener.this.activity.startActivity(intent);
                    SaveBlockClickListener.this.activity.finish();
                }
            }, AdManager.mainClickCount);
        }
    }
}
