/*
 * RecyclerView adapter that binds each Contact in the list to a row with name, number and delete
 * views. Every delete view gets a BlockContactClickListener carrying the shared
 * BlockActivityHolder and the position the row had when it was bound. The adapter holds the
 * caller's list by reference, so changes to that list show once the adapter is notified.
 */
package nb;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrotro.trueid.callername.phonedialer.numberlocation.R;

import java.util.ArrayList;

import app.contacts.Contact;
import app.listeners.BlockActivityHolder;
import app.listeners.BlockContactClickListener;

/** Rows of the block list: name, number and a delete button. */
public class BlockContactAdapter extends RecyclerView.Adapter<BlockContactAdapter.ContactViewHolder> {

    /** The screen that owns the list; its rows' delete buttons act on it. */
    public interface RecyclerItemListener {
    }

    /**
     * The same list object the constructor received, not a copy.
     */
    public final ArrayList<Contact> contacts;
    public final BlockActivityHolder holder;

    public BlockContactAdapter(ArrayList<Contact> contacts, BlockActivityHolder holder) {
        this.contacts = contacts;
        this.holder = holder;
    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches row views itself; the parent is
        // passed only so the layout parameters apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.crtcpn237_237_block_list, parent, false);
        return new ContactViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ContactViewHolder viewHolder, int position) {
        viewHolder.nameView.setText(contacts.get(position).name);
        viewHolder.numberView.setText(contacts.get(position).number);
        // A recycled row gets a new listener on each bind, replacing the one set for its previous
        // position.
        viewHolder.deleteView.setOnClickListener(new BlockContactClickListener(holder, position));
    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }

    public static class ContactViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;
        public final TextView numberView;
        public final View deleteView;

        public ContactViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.name);
            numberView = itemView.findViewById(R.id.num);
            deleteView = itemView.findViewById(R.id.delete);
        }
    }
}
