package app.listeners;

import android.view.View;

/**
 * Removes the contact at position from the "Contacts" table, then from the in-memory list, then
 * from the adapter.
 */
public class BlockContactClickListener implements View.OnClickListener {

    public final BlockActivityHolder holder;
    public final int position;

    public BlockContactClickListener(BlockActivityHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        try {
            // The id is read before the list entry is removed; a stale position throws here, so
            // nothing is deleted.
            holder.activity.dbHelper.getReadableDatabase().delete("Contacts", "_id=" + holder.activity.contacts.get(position).id, null);
            holder.activity.contacts.remove(position);
            holder.activity.binding.recyclerView.getAdapter().mObservable.d(position, 1);
        } catch (Exception e) {
            // deletion failures are ignored
        }
    }
}
