/*
 * Feeds a RecyclerView list of theme entries mixed with ad slots. A null entry becomes a native ad
 * row, and any other entry becomes a theme thumbnail. Thumbnails load through Glide from the
 * entry's path or address, and tapping one hands the list position and the file name to
 * ThemeClickListener.
 */
package app.theme;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrotro.trueid.callername.phonedialer.numberlocation.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.gif.GifOptions;

import java.util.ArrayList;

import ads.promo.AdManager;


public class ThemeAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<String> items;

    /**
     * The int argument is not kept.
     */
    public ThemeAdapter(Context context, ArrayList<String> items, int i) {
        this.context = context;
        this.items = items;
    }

    /**
     * Both row layouts share this holder; any view missing from the inflated layout is left null
     * by findViewById.
     */
    public class ThemeViewHolder extends RecyclerView.ViewHolder {
        public ImageView nativeSpaceImage;
        public ImageView backgroundImage;
        public FrameLayout nativeContainer;

        public ThemeViewHolder(View view) {
            super(view);
            this.backgroundImage = (ImageView) view.findViewById(R.id.backg);
            this.nativeContainer = (FrameLayout) view.findViewById(R.id.native_container);
            this.nativeSpaceImage = (ImageView) view.findViewById(R.id.native_space_img);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == 0) {
            // View type 0, a null entry, inflates the native ad layout.
            return new ThemeViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.crtcpn237_237_init_native_ad, viewGroup, false));
        }
        // getItemViewType returns only 0 or 1, so in practice this picks the theme layout.
        return viewType != 1 ? new ThemeViewHolder(null) : new ThemeViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.crtcpn237_237_livetheme_list, viewGroup, false));
    }

    // Null entries are ad slots, the rest are themes.
    @Override
    public int getItemViewType(int position) {
        return this.items.get(position) != null ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        // The count includes ad slots, because they are list entries too.
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") int position) {
        ThemeViewHolder themeViewHolder = (ThemeViewHolder) viewHolder;
        // The animation is loaded on every bind, but it is started only for theme rows.
        Animation animation = AnimationUtils.loadAnimation(themeViewHolder.itemView.getContext(), R.anim.crtcpn237_237_up_to_down);
        int viewType = themeViewHolder.getItemViewType();
        if (viewType == 0) {
            // Ad rows ask AdManager to fill the native container, using its static activity.
            AdManager.getInstance(AdManager.activity).showNativeAd(AdManager.activity, themeViewHolder.nativeContainer, themeViewHolder.nativeSpaceImage, 1);
        } else if (viewType == 1) {
            String fileName = this.items.get(position).substring(this.items.get(position).lastIndexOf(47) + 1);
            // Glide shows a tenth-size thumbnail first and caches both source and decoded data on
            // disk. It treats the entry as a local file for the placeholder and error drawables,
            // and shows GIFs as a still frame.
            Glide.with(this.context).load(this.items.get(position)).thumbnail(0.1f).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(Drawable.createFromPath(this.items.get(position))).placeholder(Drawable.createFromPath(this.items.get(position)))
                    .set(GifOptions.DISABLE_ANIMATION, Boolean.TRUE).into(themeViewHolder.backgroundImage);
            // The listener captures the position at bind time and reads the entry again only when
            // it is clicked.
            themeViewHolder.backgroundImage.setOnClickListener(new ThemeClickListener(this, position, fileName));
            themeViewHolder.itemView.startAnimation(animation);
        }
    }
}
