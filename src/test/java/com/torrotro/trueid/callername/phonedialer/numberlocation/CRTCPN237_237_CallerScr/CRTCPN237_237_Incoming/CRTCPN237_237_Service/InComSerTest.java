/*
 * Drives the incoming-call service through its IInCallService binder, the same interface Telecom
 * uses. Telecom's side is played by a dynamic proxy of IInCallAdapter that records each method
 * name it receives into telecom. call() builds a ParcelableCall, pushes it through addCall or
 * updateCall, and then idles the main looper so the posted work runs. The tests take the activity
 * and service intents the service started and build those components, press buttons, and compare
 * the recorded requests. Static fields on the service, the notification service and the
 * ongoing-call activity are reset after each test.
 */
package com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_CallerScr.CRTCPN237_237_Incoming.CRTCPN237_237_Service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.telecom.Call;
import android.telecom.InCallService;
import android.telecom.ParcelableCall;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.android.internal.telecom.IInCallAdapter;
import com.android.internal.telecom.IInCallService;
import com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_CallerScr.CRTCPN237_237_Incoming.CRTCPN237_237_CallIncomingAct;
import com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_CallerScr.CRTCPN237_237_Incoming.CRTCPN237_237_InComingCallAct;
import com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_Setting.CRTCPN237_237_Block.CRTCPN237_237_BlockAct;
import com.torrotro.trueid.callername.phonedialer.numberlocation.R;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import app.contacts.Contact;
import app.contacts.ContactDatabaseHelper;

/** The default dialer's call flow, driven the way Telecom drives an InCallService: through its binder. */
@RunWith(RobolectricTestRunner.class)
public class InComSerTest {
    /**
     * Used as the tel: handle of every call, and as the text expected wherever no contact name is
     * found.
     */
    static final String NUMBER = "5551234567";
    final Application app = RuntimeEnvironment.getApplication();
    /** The requests that reach Telecom (answerCall, disconnectCall, rejectCall, …). */
    final List<String> telecom = new ArrayList<>();
    /**
     * Set in bind(); every call update goes through it.
     */
    IInCallService binder;

    @Before
    public void bind() throws Exception {
        // Only create() is run. The binder comes from onBind with InCallService.SERVICE_INTERFACE,
        // which is the intent Telecom binds with.
        CRTCPN237_237_InComSer service = Robolectric.buildService(CRTCPN237_237_InComSer.class).create().get();
        binder = IInCallService.Stub.asInterface(service.onBind(new Intent(InCallService.SERVICE_INTERFACE)));
        ReflectionHelpers.setField(service, "mPhone", null); // Robolectric's stand-in phone, so that Telecom's adapter is taken
        // Every adapter method is recorded by name and returns null, so telecom lists the requests
        // in the order they were made.
        binder.setInCallAdapter((IInCallAdapter) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{IInCallAdapter.class}, (proxy, method, args) -> {
                    telecom.add(method.getName());
                    return null;
                }));
    }

    @After
    public void clearStatics() {
        // These static fields would otherwise carry one test's call, running notification or
        // showing flag into the next test.
        CRTCPN237_237_InComSer.currentCall = null;
        CRTCPN237_237_NotiIncomeSer.isRunning = false;
        CRTCPN237_237_CallIncomingAct.isShowing = false;
    }

    /**
     * update=false adds a new call and update=true changes the call with the same id. connectTime
     * is in epoch milliseconds, with 0 meaning not connected. The three id and response lists are
     * given as empty lists rather than left unset.
     */
    void call(String id, int state, long connectTime, boolean update) throws Exception {
        ParcelableCall call = new ParcelableCall.ParcelableCallBuilder().setId(id).setState(state)
                .setHandle(Uri.fromParts("tel", NUMBER, null)).setConnectTimeMillis(connectTime)
                .setChildCallIds(new ArrayList<>()).setConferenceableCallIds(new ArrayList<>())
                .setCannedSmsResponses(new ArrayList<>()).createParcelableCall();
        if (update) binder.updateCall(call);
        else binder.addCall(call);
        // The binder hands its work to the main looper, so nothing the service does is visible
        // until the looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A ringing call: the ringing screen and the call notification, started from the intents the service sent. */
    CRTCPN237_237_InComingCallAct ring() throws Exception {
        call("1", Call.STATE_RINGING, 0, false);
        // The ringing-screen intent is taken first. The notification service start is queued
        // separately and read on the next line.
        Intent screen = shadowOf(app).getNextStartedActivity();
        assertEquals(CRTCPN237_237_InComingCallAct.class.getName(), screen.getComponent().getClassName());
        // Only create() runs on the notification service. That is enough to build the notification
        // the other tests read from its static field.
        Robolectric.buildService(CRTCPN237_237_NotiIncomeSer.class, shadowOf(app).getNextStartedService()).create();
        return Robolectric.buildActivity(CRTCPN237_237_InComingCallAct.class, screen).setup().get();
    }

    @Test
    public void ringingCallOpensRingingScreenWhoseButtonsReachTheCall() throws Exception {
        CRTCPN237_237_InComingCallAct screen = ring();
        // No contacts provider is registered in this test, so the caller line shows the bare
        // number.
        assertEquals(NUMBER, ((TextView) screen.findViewById(R.id.callerName)).getText().toString());
        screen.findViewById(R.id.answer).performClick();
        assertEquals("[answerCall]", telecom.toString());
        assertTrue(screen.isFinishing());

        // This second screen is built without an intent. Its hang-up button still reaches Telecom
        // because the service still holds the current call.
        screen = Robolectric.buildActivity(CRTCPN237_237_InComingCallAct.class).setup().get();
        screen.findViewById(R.id.hangUp).performClick();
        assertEquals("[answerCall, disconnectCall]", telecom.toString());
        // Telecom reports the end: the service lets the call go and the notification's timers stop.
        call("1", Call.STATE_DISCONNECTED, 0, true);
        assertNull(CRTCPN237_237_InComSer.currentCall);
    }

    @Test
    public void answeredCallShowsTimerAndCallerNameOnOngoingScreenAndNotification() throws Exception {
        // Registers the Contacts provider below under the ContactsContract authority, so every
        // name lookup for the number returns Alice Smith.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        CRTCPN237_237_InComingCallAct ringing = ring();
        // The call connected 65 s ago. After the one-second idle below the timer shows about 66 s,
        // which is 00:01:06. The prefix check accepts 00:01:00 through 00:01:09, to allow for
        // clock drift.
        call("1", Call.STATE_ACTIVE, System.currentTimeMillis() - 65_000, true);
        Intent ongoing = shadowOf(app).getNextStartedActivity();
        assertEquals(CRTCPN237_237_CallIncomingAct.class.getName(), ongoing.getComponent().getClassName());
        // The ongoing screen's views are read through the activity's static binding field rather
        // than through this controller.
        Robolectric.buildActivity(CRTCPN237_237_CallIncomingAct.class, ongoing).setup();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the status ticker's next tick starts the timer
        assertTrue(ringing.isFinishing());
        assertTrue(CRTCPN237_237_CallIncomingAct.binding.callTimer.getText().toString().startsWith("00:01:0"));
        assertEquals("Alice Smith", CRTCPN237_237_CallIncomingAct.binding.nameText.getText().toString());
        assertEquals(NUMBER, CRTCPN237_237_CallIncomingAct.binding.numberText.getText().toString());
        // The notification's RemoteViews are inflated into a throwaway FrameLayout so their views
        // can be found and clicked.
        View notification = CRTCPN237_237_NotiIncomeSer.notification.contentView.apply(app, new FrameLayout(app));
        assertEquals("Alice Smith", ((TextView) notification.findViewById(R.id.callname)).getText().toString());
    }

    @Test
    public void notificationEndActionDisconnectsAndClosesTheRingingScreen() throws Exception {
        CRTCPN237_237_InComingCallAct screen = ring();
        View notification = CRTCPN237_237_NotiIncomeSer.notification.contentView.apply(app, new FrameLayout(app));
        // The click sends the end button's action, and the idle delivers it. Telecom must see
        // exactly one disconnect, and the ringing screen must finish.
        notification.findViewById(R.id.end).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[disconnectCall]", telecom.toString());
        assertTrue(screen.isFinishing());

        // Once the call is gone, a late tap on end does nothing.
        call("1", Call.STATE_DISCONNECTED, 0, true);
        // After STATE_DISCONNECTED the service has released the call, so this click must not add a
        // second disconnectCall.
        notification.findViewById(R.id.end).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[disconnectCall]", telecom.toString());
    }

    @Test
    public void blockedNumberIsRejectedWithSwitchOnAndRingsWithItOff() throws Exception {
        // Saves a contact named Spam with the test number into the app's own contact database. The
        // block switch pressed below acts on that number.
        new ContactDatabaseHelper(app).saveContact(new Contact("Spam", NUMBER));
        CRTCPN237_237_BlockAct blockList = Robolectric.buildActivity(CRTCPN237_237_BlockAct.class).setup().get();
        // The first click turns blocking on. A ringing call from the saved number is then rejected
        // before any screen is started.
        blockList.binding.switchLayout.blockSwitch.performClick();
        call("1", Call.STATE_RINGING, 0, false);
        assertEquals("[rejectCall]", telecom.toString());
        assertNull(shadowOf(app).getNextStartedActivity());

        // The second click turns blocking off. Call "2" leaves the recorded list unchanged and
        // opens the ringing screen.
        blockList.binding.switchLayout.blockSwitch.performClick();
        call("2", Call.STATE_RINGING, 0, false);
        assertEquals("[rejectCall]", telecom.toString());
        assertEquals(CRTCPN237_237_InComingCallAct.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /** The phone's contacts: one contact, Alice Smith, for every lookup. */
    public static class Contacts extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The row holds a single value, so a query must project exactly one column;
            // MatrixCursor.addRow rejects a row whose length differs from the column count.
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{projection[0].equals("display_name") ? "Alice Smith" : null});
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }
}
