/*
 * Shows a RecyclerView list where each null entry in items stands for a native-ad slot and each
 * non-null ContactItem is a contact row. getItemViewType maps an entry to type 0 (ad) or 1
 * (contact). onCreateViewHolder inflates the matching layout, and onBindViewHolder either asks
 * AdManager to fill the ad container or writes the name and number. One holder class serves both
 * layouts.
 */
package nativeads;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrotro.trueid.callername.phonedialer.numberlocation.R;

import java.util.ArrayList;

import ads.promo.AdManager;
import contacts.ContactItem;

public class NativeAdAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<ContactItem> items;

    public NativeAdAdapter(Context context, ArrayList<ContactItem> items) {
        this.context = context;
        this.items = items;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        AdViewHolder adViewHolder = (AdViewHolder) holder;
        switch (adViewHolder.getItemViewType()) {
            case 0:
                // The context is cast to Activity here, so the adapter must be built with an
                // Activity context.
                AdManager.getInstance((Activity) context).showNativeAd((Activity) context,
                        adViewHolder.nativeContainer,adViewHolder.nativeImage,1);
                break;
            case 1:
                // The slide-in animation is loaded and started on every bind, so it replays each
                // time a recycled contact row comes back into view.
                Animation slideInRight = AnimationUtils.loadAnimation(adViewHolder.itemView.getContext(), R.anim.crtcpn237_237_slide_in_right);
                adViewHolder.nameView.setText(items.get(position).name);
                adViewHolder.numberView.setText(items.get(position).number);
                adViewHolder.itemView.startAnimation(slideInRight);
                break;
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case 0:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.crtcpn237_237_init_native_ad, parent, false);
                break;
            case 1:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.crtcpn237_237_std_list, parent, false);
                break;
            // getItemViewType only returns 0 or 1, so this branch is not reached through this
            // adapter's own view types.
            default:
                view = null;
        }

        return new AdViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // For example, items [contact, null, contact] give view types 1, 0, 1.
        return items.get(position) != null ? 1 : 0;
    }


    /**
     * Each layout contains only some of these ids, so findViewById leaves the other fields null.
     * Ad holders have null name and number views, and contact holders use only the text views.
     */
    public class AdViewHolder extends RecyclerView.ViewHolder {
        public FrameLayout nativeContainer;
        public ImageView nativeImage;
        public TextView nameView, numberView;


        public AdViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.name);
            numberView = itemView.findViewById(R.id.num);
            nativeContainer = itemView.findViewById(R.id.native_container);
            nativeImage = itemView.findViewById(R.id.native_space_img);

        }

    }
}
