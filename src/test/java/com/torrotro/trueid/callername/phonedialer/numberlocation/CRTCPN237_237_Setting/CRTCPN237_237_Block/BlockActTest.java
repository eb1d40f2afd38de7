/*
 * Robolectric tests for the block list: CRTCPN237_237_CreateBlockAct checks and saves a name and
 * number, and CRTCPN237_237_BlockAct lists saved entries with a delete button on each row. Both go
 * through ContactDatabaseHelper, and saved() flattens its rows to "name=number" text so whole
 * states can be compared in one assertion. The tests cover the input checks, refusal of a
 * duplicate, and deleting the first row twice in a row.
 */
package com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_Setting.CRTCPN237_237_Block;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.torrotro.trueid.callername.phonedialer.numberlocation.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.contacts.Contact;
import app.contacts.ContactDatabaseHelper;

@RunWith(RobolectricTestRunner.class)
public class BlockActTest {

    /**
     * Joins rows in the order getContacts returns them, space separated and trimmed; an empty
     * table gives "", and three rows give "Ann=1 Bob=2 Cid=3" style text.
     */
    static String saved(ContactDatabaseHelper db) {
        StringBuilder names = new StringBuilder();
        for (Contact contact : db.getContacts()) names.append(contact.name).append('=').append(contact.number).append(' ');
        return names.toString().trim();
    }

    @Test
    public void addingAContactChecksEachFieldThenSavesIt() {
        CRTCPN237_237_CreateBlockAct screen = Robolectric.buildActivity(CRTCPN237_237_CreateBlockAct.class).setup().get();
        // Empty name or number in each combination, with the exact toast expected; the first
        // message ends in a space.
        String[][] cases = {{"", "", "both fields are required "}, {"", "5551234567", "enter name"}, {"Spam", "", "enter phone number"}};
        for (String[] c : cases) {
            screen.binding.nameInput.setText(c[0]);
            screen.binding.numberInput.setText(c[1]);
            screen.binding.save.performClick();
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
        // Nine digits: the field shows an error and nothing reaches the database.
        screen.binding.numberInput.setText("555123456");
        screen.binding.save.performClick();
        assertEquals("Please enter valid 10 digit phone number", screen.binding.numberInput.getError().toString());
        assertEquals("", saved(screen.database));

        screen.binding.numberInput.setText("5551234567");
        screen.binding.save.performClick();
        // Lets the queued work run so the save and the start of the block list have both happened.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Spam=5551234567", saved(screen.database));
        // A successful save clears the name field, then opens the block list and finishes this
        // screen.
        assertEquals("", screen.binding.nameInput.getText().toString());
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(CRTCPN237_237_BlockAct.class.getName(), next.getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aLeadingZeroIsKeptAndASecondSaveOfItIsRefused() {
        CRTCPN237_237_CreateBlockAct screen = Robolectric.buildActivity(CRTCPN237_237_CreateBlockAct.class).setup().get();
        // The same entry twice: the first save stores it and the second is refused.
        for (int i = 0; i < 2; i++) {
            screen.binding.nameInput.setText("Spam");
            // The number has a leading zero and must be stored as text, not as a number that would
            // lose it.
            screen.binding.numberInput.setText("0551234567");
            screen.binding.save.performClick();
        }
        assertEquals("name or number already blocked", ShadowToast.getTextOfLatestToast());
        // A refused save keeps the input so the user can correct it.
        assertEquals("Spam", screen.binding.nameInput.getText().toString());
        assertEquals("Spam=0551234567", saved(screen.database));
    }

    @Test
    public void deletingTwoRowsInTurnDeletesTheRightOnes() {
        // Rows are written before the list opens, so the list shows all three when it starts.
        ContactDatabaseHelper db = new ContactDatabaseHelper(RuntimeEnvironment.getApplication());
        db.saveContact(new Contact("Ann", "5550000001"));
        db.saveContact(new Contact("Bob", "5550000002"));
        db.saveContact(new Contact("Cid", "5550000003"));
        CRTCPN237_237_BlockAct blockList = Robolectric.buildActivity(CRTCPN237_237_BlockAct.class).setup().visible().get();
        RecyclerView list = blockList.binding.recyclerView;
        // Deleting position 0 twice must remove Ann and then Bob, leaving only Cid.
        for (String left : new String[]{"Bob=5550000002 Cid=5550000003", "Cid=5550000003"}) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // lay out and finish the row animations
            list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.delete).performClick();
            assertEquals(left, saved(db));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The adapter shrank with each delete, leaving one item and no view at position 1.
        assertEquals(1, list.getAdapter().getItemCount());
        assertNull(list.findViewHolderForAdapterPosition(1));
    }
}
