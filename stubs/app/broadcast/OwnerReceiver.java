// Stand-in for the Play Core 1.x state-update listener register's receiver: hands every broadcast
// to its registration.
package app.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class OwnerReceiver extends BroadcastReceiver {
    public final ReceiverRegistration registration;

    public OwnerReceiver(ReceiverRegistration registration) {
        this.registration = registration;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        registration.onReceive(context, intent);
    }
}
