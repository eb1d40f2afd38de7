package app.broadcast;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.HashSet;
import java.util.Set;

import internal.Logger;

public abstract class ReceiverRegistration {

    public final Context context;
    public final IntentFilter filter;
    public final Logger owner;
    public final Set listeners = new HashSet();
    public OwnerReceiver receiver;
    public volatile boolean receiving = false;

    public ReceiverRegistration(Logger owner, IntentFilter filter, Context context) {
        this.receiver = null;
        this.owner = owner;
        this.filter = filter;
        Context applicationContext = context.getApplicationContext();
        this.context = applicationContext == null ? context : applicationContext;
    }

    public abstract void onReceive(Context context, Intent intent);

    // Registers the receiver while anything listens and drops it once nothing does
    public final void updateRegistration() {
        if ((receiving || !listeners.isEmpty()) && receiver == null) {
            receiver = new OwnerReceiver(this);
            context.registerReceiver(receiver,filter);
        }
        if (!receiving && listeners.isEmpty() && receiver != null) {
            context.unregisterReceiver(receiver);
            receiver = null;
        }
    }
}
