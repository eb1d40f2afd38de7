/*
 * currentCall holds the one call this service tracks. Calls other than it are ignored on removal,
 * and a blocked ringing call is rejected before it ever becomes current. callCallback reacts to
 * state changes: any state other than ringing stops the announcer, and becoming active opens the
 * ongoing-call screen unless it already shows. Setup and teardown mirror each other: onCallAdded
 * registers the callback, posts the ticker and starts the services, and onCallRemoved unregisters,
 * cancels both handlers, stops the services and closes both screens.
 */
package com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_CallerScr.CRTCPN237_237_Incoming.CRTCPN237_237_Service;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.telecom.Call;
import android.telecom.InCallService;
import android.telephony.PhoneNumberUtils;

import androidx.core.content.ContextCompat;

import com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_CallerScr.CRTCPN237_237_Incoming.CRTCPN237_237_CallIncomingAct;
import com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_CallerScr.CRTCPN237_237_Incoming.CRTCPN237_237_InComingCallAct;
import com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_Setting.CRTCPN237_237_Announcer.CRTCPN237_237_Service.CRTCPN237_237_CallSer;

import app.calltimer.CallUtils;
import app.contacts.Contact;
import app.contacts.ContactDatabaseHelper;
import callcontrol.CallTimerTask;
import ua.PreferencesEditor;

/**
 * The in-call service of the default dialer. A new call gets the call notification, the ringing
 * screen (incoming) or the ongoing-call screen (outgoing) and the status ticker on handler; a
 * ringing call also starts the caller-name announcer when its "call" setting is on. A ringing
 * call from a number on the block list is rejected while the block switch is on. When the call
 * goes, the ticker and the call timer stop and the screens and the notification close.
 */
public class CRTCPN237_237_InComSer extends InCallService {
    /**
     * Static so that screens and tasks can read the call; null between calls.
     */
    public static Call currentCall;

    /**
     * Created per call on the main looper. The ticker is posted to it, and onCallRemoved clears
     * it.
     */
    public Handler handler;
    /**
     * Set in onCallAdded, and callCallback uses it, so it is valid only once a call has been
     * added.
     */
    public Context context;
    /** 1 while a call is handled here: once it is active the ringing screen closes and the call timer runs. */
    public int afterCallMode = 0;
    /** The ringing screen, closed through closeScreen once the call is active. */
    public CRTCPN237_237_InComingCallAct callScreen;

    public final Call.Callback callCallback = new Call.Callback() {
        @Override
        public void onStateChanged(Call call, int state) {
            // The announcement is for a ringing call only.
            if (state != Call.STATE_RINGING) {
                // Stopping a service that is not running does nothing, so this can run on every
                // state change other than ringing.
                stopService(new Intent(context, CRTCPN237_237_CallSer.class));
            }
            // An outgoing call already opened this screen in onCallAdded, and isShowing keeps it
            // from opening twice. A ringing call reaches this line when it is answered.
            if (state == Call.STATE_ACTIVE && !CRTCPN237_237_CallIncomingAct.isShowing) {
                openScreen(CRTCPN237_237_CallIncomingAct.class);
            }
        }
    };

    @Override
    public void onCallAdded(Call call) {
        super.onCallAdded(call);
        // context is set before registerCallback, so callCallback never sees null.
        context = this;
        Uri handle = call.getDetails().getHandle();
        // A call with no handle gets an empty number, which isBlocked treats as not blocked.
        String number = handle != null ? handle.getSchemeSpecificPart() : "";

        if (call.getState() == Call.STATE_RINGING && isBlocked(number)) {
            // Rejected before it becomes currentCall, so no screen, notification or callback is
            // set up for it. false means no text reply is sent.
            call.reject(false, null);
            return;
        }

        currentCall = call;
        call.registerCallback(callCallback);
        handler = new Handler(Looper.getMainLooper());
        afterCallMode = 1;
        // Built with new and never started; it serves only to call closeScreen, which acts on the
        // static live ringing screen.
        callScreen = new CRTCPN237_237_InComingCallAct();

        // Started in foreground form, which obliges the notification service to call
        // startForeground promptly.
        ContextCompat.startForegroundService(this, new Intent(this, CRTCPN237_237_NotiIncomeSer.class));
        if (call.getState() == Call.STATE_RINGING) {
            openScreen(CRTCPN237_237_InComingCallAct.class);
            // The announcer setting defaults to on when it has never been saved.
            if (getSharedPreferences("SpeakCallerName", MODE_PRIVATE).getBoolean("call", true)) {
                // The announcer looks the name up from the number itself.
                startService(new Intent(this, CRTCPN237_237_CallSer.class).putExtra("number", number));
            }
        } else {
            openScreen(CRTCPN237_237_CallIncomingAct.class);
        }
        // Posted once here; removeCallbacksAndMessages in onCallRemoved stops any later reposts.
        handler.post(new CallTimerTask(this));
    }

    @Override
    public void onCallRemoved(Call call) {
        super.onCallRemoved(call);
        // A rejected or second call is not currentCall, so removing it leaves the tracked call's
        // state alone.
        if (call != currentCall) {
            return;
        }
        call.unregisterCallback(callCallback);
        if (handler != null) {
            // Both handlers are cleared before the screens close, so no ticker writes into a
            // binding that is about to be nulled.
            handler.removeCallbacksAndMessages(null);
        }
        // Static and null-checked, because it may never have been set.
        if (CallUtils.uiHandler != null) {
            CallUtils.uiHandler.removeCallbacksAndMessages(null);
        }
        currentCall = null;
        afterCallMode = 0;

        stopService(new Intent(this, CRTCPN237_237_CallSer.class));
        // A throwaway instance is enough, because closeScreen acts on the static live ongoing-call
        // screen, not on itself.
        new CRTCPN237_237_CallIncomingAct().closeScreen(this);
        if (callScreen != null) {
            callScreen.closeScreen(this);
        }
        stopService(new Intent(this, CRTCPN237_237_NotiIncomeSer.class));
    }

    public void openScreen(Class<?> screen) {
        startActivity(new Intent(this, screen).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** True while the block switch ("BlockContact") is on and number matches a saved contact. */
    public boolean isBlocked(String number) {
        // An off switch or an empty number returns false before any database read.
        if (!new PreferencesEditor(this).preferences.getBoolean("BlockContact", false) || number.isEmpty()) {
            return false;
        }
        // Every saved contact is read on each incoming call, so the cost grows with the block
        // list.
        for (Contact contact : new ContactDatabaseHelper(this).getContacts()) {
            // PhoneNumberUtils.compare tolerates formatting differences such as spaces and dashes
            // between the stored and incoming numbers.
            if (PhoneNumberUtils.compare(this, contact.number, number)) {
                return true;
            }
        }
        return false;
    }
}
