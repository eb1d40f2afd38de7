package app.themebg;

import android.view.View;

import com.downloader.Error;
import com.downloader.OnDownloadListener;

/**
 * The download's end: on completion the row hides its progress ring and shows as downloaded (no
 * download button); on an error it shows the download button again.
 */
public class DownloadStatusListener implements OnDownloadListener {
    public final ThemeBgAdapter adapter;
    public final ThemeBgAdapter.ThemeViewHolder holder;

    public DownloadStatusListener(ThemeBgAdapter adapter, ThemeBgAdapter.ThemeViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onDownloadComplete() {
        holder.progressContainer.setVisibility(View.GONE);
        holder.downloadContainer.setVisibility(View.GONE);
    }

    @Override
    public void onError(Error error) {
        holder.progressContainer.setVisibility(View.GONE);
        holder.downloadContainer.setVisibility(View.VISIBLE);
    }
}
