/*
 * Fills a RecyclerView from a list of ThemeItem entries, where a null entry becomes a native-ad
 * row and any other becomes a theme row. Binding a theme row loads its thumbnail and checks a
 * local file to decide whether to show the download button. It then wires a download listener and
 * a preview listener that share the row's holder. Those listeners read themes and context back
 * from this adapter, so both fields must stay in step with what is shown.
 */
package app.themebg;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

import com.bumptech.glide.Glide;

import com.torrotro.trueid.callername.phonedialer.numberlocation.R;

import java.io.File;
import java.util.ArrayList;

import ads.promo.AdManager;
import model.ThemeItem;

public class ThemeBgAdapter extends RecyclerView.Adapter {

    /**
     * Null entries mark ad slots; listeners index into this list by the position captured at bind
     * time.
     */
    public ArrayList<ThemeItem> themes;
    /**
     * Both this adapter and PreviewClickListener cast this to Activity.
     */
    public Context context;



    public ThemeBgAdapter(Context context, ArrayList<ThemeItem> themes) {
        this.context = context;
        this.themes = themes;
    }

    @Override
    public int getItemCount() {
        return themes.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is an ad row and type 1 is a theme row.
        return themes.get(position) != null ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == 0) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.crtcpn237_237_init_native_ad, parent, false);
        } else if (viewType == 1) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.crtcpn237_237_theme_bg_list, parent, false);
        } else {
            return new ThemeViewHolder(null);
        }
        return new ThemeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ThemeViewHolder holder = (ThemeViewHolder) viewHolder;
        // The animation is loaded on every bind but only started for theme rows.
        Animation animSlide = AnimationUtils.loadAnimation(holder.itemView.getContext(), R.anim.crtcpn237_237_up_to_down);
        if (holder.getItemViewType() == 0) {
            AdManager.getInstance((Activity) context).showNativeAd((Activity) context, holder.nativeContainer, holder.nativeSpaceImage, 1);
        } else if (holder.getItemViewType() == 1) {
            Glide.with(context).load(themes.get(position).thumbUrl).into(holder.previewImage);
            // Theme rows are kept out of the recycled pool, so their listeners and visibility stay
            // tied to this position.
            holder.setIsRecyclable(false);
            // DownloadClickListener receives this same folder path, so the existence check below
            // matches the file a download writes. mkdir creates only the last folder level, and
            // its result is ignored.
            String folderPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + File.separator + "Default_Video";
            File folder = new File(folderPath);
            if (!folder.exists()) {
                folder.mkdir();
            }

            // The name depends only on list position, ad slots included; position 3 gives
            // video3.mp4. Reordering the list would match a different file.
            String fileName = "video" + position + ".mp4";
            File file = new File(folder, fileName);
            // The check runs for every theme row whatever its type, and an existing file hides the
            // download button.
            if (!file.exists()) {
                holder.downloadContainer.setVisibility(View.VISIBLE);

            } else {
                holder.downloadContainer.setVisibility(View.GONE);

            }


            holder.downloadButton.setOnClickListener(new DownloadClickListener(this,holder,position,folderPath,fileName));
            holder.previewImage.setOnClickListener(new PreviewClickListener(this, position, file, holder));

            holder.itemView.startAnimation(animSlide);
        }
    }

    public class ThemeViewHolder extends RecyclerView.ViewHolder {
        public ImageView previewImage, downloadButton;
        public RelativeLayout downloadContainer, progressContainer;
        public CircularProgressIndicator progressIndicator;

        public FrameLayout nativeContainer;
        public ImageView nativeSpaceImage;

        /**
         * One holder class serves both layouts. findViewById returns null for any id missing from
         * the inflated layout, so ad rows use only the native fields and theme rows only the
         * others.
         */
        public ThemeViewHolder(View itemView) {
            super(itemView);
            progressIndicator = itemView.findViewById(R.id.cprs);
            previewImage = itemView.findViewById(R.id.backg);
            downloadContainer = itemView.findViewById(R.id.down);
            progressContainer = itemView.findViewById(R.id.prs);
            downloadButton = itemView.findViewById(R.id.imgdown);

            nativeContainer = itemView.findViewById(R.id.native_container);
            nativeSpaceImage = itemView.findViewById(R.id.native_space_img);
        }
    }

}
