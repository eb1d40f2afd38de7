/*
 * Shows photos mixed with native ad slots: a null entry in photos becomes an ad row, and any other
 * entry becomes a photo row. getItemViewType picks 0 or 1, and onCreateViewHolder inflates the
 * matching layout. onBindViewHolder either asks AdManager to fill the ad container or loads the
 * photo with Glide and attaches a crop click listener. Both row kinds share NativeAdViewHolder.
 */
package app.photopicker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.torrotro.trueid.callername.phonedialer.numberlocation.R;

import java.util.ArrayList;

import ads.promo.AdManager;
import model.PhotoItem;

public class PhotoListAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<PhotoItem> photos;

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, @SuppressLint({"RecyclerView"}) final int position) {
        NativeAdViewHolder holder = (NativeAdViewHolder) viewHolder;
        Animation animation = AnimationUtils.loadAnimation(holder.itemView.getContext(), R.anim.crtcpn237_237_up_to_down);
        // view type 0 is a native ad slot, 1 is a photo
        if (holder.getItemViewType() == 0) {
            // The ad is drawn into adContainer, with spaceImageView passed along; ad rows get no
            // click listener and no animation.
            AdManager.getInstance((Activity) context).showNativeAd((Activity) context, holder.adContainer,holder.spaceImageView, 1);
        } else if (holder.getItemViewType() == 1) {
            // position indexes photos directly, so a photo's position also counts the null ad
            // entries before it.
            Glide.with(context).load(photos.get(position).path).into(holder.imageView);
            holder.itemView.setOnClickListener(new PhotoCropClickListener(this, position));
            holder.itemView.startAnimation(animation);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        
        // Both view types use NativeAdViewHolder, whose constructor looks up all three views; any
        // view missing from the inflated layout comes back null.
        if (viewType == 0) {
            view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.crtcpn237_237_init_native_ad, parent, false);
            return new NativeAdViewHolder(view);
        } else if (viewType == 1) {
            view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.crtcpn237_237_all_list, parent, false);
            return new NativeAdViewHolder(view);
        } else {
            return new NativeAdViewHolder(null);
        }
    }

    @Override
    public int getItemCount() {
        // Ad slots are counted too, since they are null entries in photos itself.
        return photos.size();
    }

    /**
     * Takes an Activity but stores it as a Context; onBindViewHolder and the click listener cast
     * it back to Activity.
     */
    public PhotoListAdapter(Activity context,
        ArrayList<PhotoItem> photos) {
        this.context = context;
        this.photos = photos;
        // With stable ids turned on, getItemId supplies each row's id, and that id is simply the
        // position, so row 3 has id 3.
        setHasStableIds(true);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    
    @Override
    public int getItemViewType(int position) {
        // null entries are ad slots
        if (photos.get(position) == null) {
            return 0;
        } else {
            return 1;
        }
    }
    public class NativeAdViewHolder extends RecyclerView.ViewHolder
    {
        public ImageView imageView;
        public FrameLayout adContainer;
        public ImageView spaceImageView;

        public NativeAdViewHolder(View view)
        {
            super(view);
            imageView = (ImageView) view.findViewById(R.id.bimg);
            adContainer = (FrameLayout) view.findViewById(R.id.native_container);
            spaceImageView = (ImageView) view.findViewById(R.id.native_space_img);
        }
    }
}
