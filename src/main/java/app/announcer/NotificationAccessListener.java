/*
 * Handles the switch that enables SMS announcement with notification content. Turning it on saves
 * "smsContent" as true, enables the detail switch and then checks the secure setting
 * enabled_notification_listeners for this app's listener component. If the component is present,
 * the notification service is started; otherwise a non-cancelable dialog asks the user to grant
 * access. Turning it off saves false and both unchecks and disables the detail switch.
 */
package app.announcer;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_Setting.CRTCPN237_237_Announcer.CRTCPN237_237_AnnouncerAct;
import com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_Setting.CRTCPN237_237_Announcer.CRTCPN237_237_Service.CRTCPN237_237_NotiSErABCC;
import com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_Setting.CRTCPN237_237_Announcer.CRTCPN237_237_Service.CRTCPN237_237_NotiSer;

/**
 * Listener for enabling/disabling reading the content of notifications to allow announcement.
 */
public class NotificationAccessListener implements CompoundButton.OnCheckedChangeListener {

    public final CRTCPN237_237_AnnouncerAct announcer;

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            this.announcer.editor = this.announcer.preferences.edit();
            this.announcer.editor.putBoolean("smsContent", true);
            this.announcer.editor.commit();
            this.announcer.binding.smsDetailSwitch.setEnabled(true);
            Activity activity = this.announcer;
            // The setting holds the enabled listener components as flattened names, so membership
            // is tested with a substring match against the flattened ComponentName; a null value
            // leaves isAllowed false.
            String notificationListener = Settings.Secure.getString(activity.getContentResolver(), "enabled_notification_listeners");
            boolean isAllowed = false;
            if (notificationListener != null &&
                    notificationListener.contains(
                            new ComponentName(activity, CRTCPN237_237_NotiSErABCC.class)
                                    .flattenToString())) {
                isAllowed = true;
            }
            if (isAllowed) {
                this.announcer.startService(new Intent(this.announcer, CRTCPN237_237_NotiSer.class));
            } else {
                // The flag is set on the activity before the dialog appears, whichever button the
                // user then picks.
                this.announcer.notificationAccessRequested = true;
                AlertDialog alertDialog = new AlertDialog.Builder(this.announcer).create();
                alertDialog.setTitle("Notification Access");
                alertDialog.setCancelable(false);
                alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "DON'T ALLOW", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Declining unchecks smsContentSwitch; if this listener is attached to
                        // that switch, the unchecked branch below then stores false and disables
                        // the detail switch.
                        NotificationAccessListener.this.announcer.binding.smsContentSwitch.setChecked(false);
                        dialogInterface.dismiss();
                    }
                });
                alertDialog.setMessage("In order to announce incoming SMS , Our app needs READ NOTIFICATION permissions.");
                alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "ALLOW", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        try {
                            // Opens the system notification listener settings with request code
                            // 444, so the result comes back to the activity under that code; if
                            // the launch throws, a toast is shown instead and the dialog still
                            // closes.
                            NotificationAccessListener.this.announcer.startActivityForResult(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS), 444);
                        } catch (Exception e) {
                            Toast.makeText(NotificationAccessListener.this.announcer, "Ops Something went wrong...", Toast.LENGTH_LONG).show();
                        }
                        dialogInterface.dismiss();
                    }
                });
                alertDialog.show();
            }
        } else {
            this.announcer.editor = this.announcer.preferences.edit();
            this.announcer.editor.putBoolean("smsContent", false);
            this.announcer.editor.commit();
            // The detail switch is unchecked before it is disabled, so it cannot stay on while
            // content reading is off.
            this.announcer.binding.smsDetailSwitch.setChecked(false);
            this.announcer.binding.smsDetailSwitch.setEnabled(false);
        }
    }

    public NotificationAccessListener(CRTCPN237_237_AnnouncerAct announcer) {
        this.announcer = announcer;
    }

}
