/*
 * Turns a click on the view it is attached to into the create-block activity's back handling, so
 * that view acts like the back key.
 */
package app.listeners;

import android.view.View;

import com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_Setting.CRTCPN237_237_Block.CRTCPN237_237_CreateBlockAct;

public class BackClickListener implements View.OnClickListener {

    public final CRTCPN237_237_CreateBlockAct activity;

    public BackClickListener(CRTCPN237_237_CreateBlockAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
