/*
 * Binds a list of ContactItem values to RecyclerView rows. onCreateViewHolder inflates one row
 * layout and has ContactHolder find its two text views once; onBindViewHolder copies the item at
 * the given position into them. The list is kept by reference, not copied, so changes to it appear
 * only after the owner notifies the adapter.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrotro.trueid.callername.phonedialer.numberlocation.R;

import java.util.ArrayList;

import contacts.ContactItem;

/** List of device contacts: one row (name, number) per contact. */
public class ContactAdapter extends RecyclerView.Adapter<ContactAdapter.ContactHolder> {
    public Context context;
    /**
     * Read on every bind and size query. It must not be null, because getItemCount calls size on
     * it directly.
     */
    public ArrayList<ContactItem> contacts;

    public ContactAdapter(Context context, ArrayList<ContactItem> contacts) {
        this.context = context;
        this.contacts = contacts;
    }

    @Override
    public ContactHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; parent is still
        // passed so the row's layout params are built from it.
        return new ContactHolder(LayoutInflater.from(context).inflate(R.layout.crtcpn237_237_contact_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ContactHolder holder, int position) {
        ContactItem item = contacts.get(position);
        holder.name.setText(item.name);
        holder.number.setText(item.number);
    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }

    public static class ContactHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public TextView number;

        public ContactHolder(View itemView) {
            super(itemView);
            // The views are looked up once per holder, so binding a recycled row needs no view
            // search.
            name = itemView.findViewById(R.id.name);
            number = itemView.findViewById(R.id.num);
        }
    }
}
