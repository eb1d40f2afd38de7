/*
 * Checks the STD code list screen once its data has loaded. Position 10 holds null, which the
 * adapter reports as view type 0, the ad slot. Position 11 is Delhi, and the first bound row shows
 * Agra with code 0562.
 */
package com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_TrackMobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.torrotro.trueid.callername.phonedialer.numberlocation.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CRTCPN237_237_StdCodeActivityTest {

    @Test
    public void listsTheShippedCodesWithAnAdSlotAfterEveryTenth() {
        CRTCPN237_237_StdCodeActivity activity = Robolectric.buildActivity(CRTCPN237_237_StdCodeActivity.class).setup().get();
        // Idling the main looper lets posted loading and layout finish before items and the view
        // holders are read.
        shadowOf(Looper.getMainLooper()).idle();

        // Ten codes fill positions 0 to 9 and a null marker follows at 10, so Delhi at 11 is the
        // eleventh code.
        assertNull(activity.items.get(10));
        assertEquals("Delhi", activity.items.get(11).name);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertEquals(0, list.getAdapter().getItemViewType(10));
        // findViewHolderForAdapterPosition only returns a holder for a row that is laid out, which
        // the earlier idle ensures for position 0.
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        assertEquals("Agra", ((TextView) first.itemView.findViewById(R.id.name)).getText().toString());
        assertEquals("0562", ((TextView) first.itemView.findViewById(R.id.num)).getText().toString());
    }
}
