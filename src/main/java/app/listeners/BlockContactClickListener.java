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
            // The id is read before the list entry is removed; the rows after it are rebound
            // below, so their listeners carry their new positions.
            holder.activity.dbHelper.getReadableDatabase().delete("Contacts", "_id=" + holder.activity.contacts.get(position).id, null);
            holder.activity.contacts.remove(position);
            holder.activity.binding.recyclerView.getAdapter().notifyItemRangeRemoved(position, 1);
            holder.activity.binding.recyclerView.getAdapter().notifyItemRangeChanged(position, holder.activity.contacts.size() - position);
        } catch (Exception e) {
            // deletion failures are ignored
        }
    }
}
