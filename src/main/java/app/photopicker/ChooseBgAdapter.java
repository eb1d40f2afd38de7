/*
 * Binds one row per photo group; each row shows a title, the group's photo count and a thumbnail
 * of the group's first photo. Tapping a row opens the group through ChooseBgClickListener. The
 * constructor copies the keys of groups into keys, so position i means the i-th key and the i-th
 * title. selectedKey holds the last key bound and carries over from one bind call to the next.
 */
package app.photopicker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrotro.trueid.callername.phonedialer.numberlocation.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;

import com.bumptech.glide.Glide;

import model.PhotoItem;

public class ChooseBgAdapter extends RecyclerView.Adapter {
    public String selectedKey = "";
    public ArrayList<String> keys = new ArrayList();
    public Context context;
    public ArrayList<String> titles;
    public HashMap<String, ArrayList<PhotoItem>> groups;

    public class BgViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView sizeView;
        public ImageView imageView;

        public BgViewHolder(View view) {
            super(view);
            this.nameView = (TextView) view.findViewById(R.id.name);
            this.sizeView = (TextView) view.findViewById(R.id.size);
            this.imageView = (ImageView) view.findViewById(R.id.bimg);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, @SuppressLint({"RecyclerView"}) final int position) {
        BgViewHolder holder = (BgViewHolder) viewHolder;
        Animation animation = AnimationUtils.loadAnimation(holder.itemView.getContext(), R.anim.crtcpn237_237_up_to_down);

        // titles is read by position, so it must hold at least groups.size() entries, in the same
        // order as keys.
        holder.nameView.setText(titles.get(position));

        String key = keys.get(position);
        ArrayList<PhotoItem> groupPhotos = new ArrayList();
        // When the same key is bound again, the stored list is used as is; in either branch only
        // the list's size is used below.
        if (selectedKey.equals(key)) {
            groupPhotos = groups.get(key);
            if (groupPhotos == null) {
                groupPhotos = new ArrayList();
            }
        } else {
            // a reversed copy of the group's list whenever a different key is bound
            selectedKey = key;
            groupPhotos = groups.get(key);
            if (groupPhotos == null) {
                groupPhotos = new ArrayList();
            } else {
                // The copy is reversed, so the list stored in groups keeps its order.
                Collections.reverse(groupPhotos = new ArrayList(groupPhotos));
            }
        }
        // A group of 3 photos reads "3 photos" and a key missing from groups reads "0 photos"; the
        // thumbnail lookup that follows reads the group's first element directly, so every key
        // must map to a non-empty list.
        holder.sizeView.setText(new StringBuilder().append(groupPhotos.size()).append(" photos").toString());
        
        // The thumbnail is the group's first photo.
        Glide.with(context).load(groups.get(keys.get(position)).get(0).path).placeholder(R.color.crtcpn237_white)
            .centerCrop().into(holder.imageView);
        
        // The listener captures this bind's position and reads the key from it only when the row
        // is clicked.
        holder.itemView.setOnClickListener(new ChooseBgClickListener(this, position));
        // A fresh animation is loaded on every bind and played on the row.
        holder.itemView.startAnimation(animation);
    }

    @Override
    public int getItemCount() {
        // Counts groups; keys was filled from the same map in the constructor, so the two counts
        // match while groups is unchanged.
        return groups.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        
        view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.crtcpn237_237_choosebg_list, parent, false);
            // Every row uses this one layout, whatever the viewType.
            return new BgViewHolder(view);
    }

    public ChooseBgAdapter(Context context,
        ArrayList<String> titles,
        ArrayList<String> list,
        HashMap<String, ArrayList<PhotoItem>> groups) {
        this.context = context;
        this.titles = titles;
        this.groups = groups;
        // HashMap iteration order is unspecified, so row order follows whatever order the map
        // yields, not the order in which entries were put in.
        Iterator<String> iterator = groups.keySet().iterator();
        while (iterator.hasNext()) {
            this.keys.add(iterator.next());
        }
    }
}
