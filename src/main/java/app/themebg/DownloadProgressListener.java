/*
 * Forwards the downloader's byte counts straight to one theme row's progress indicator.
 */
package app.themebg;

import com.downloader.OnProgressListener;
import com.downloader.Progress;

/**
 * The download's progress listener: moves the row's progress ring.
 * Keeps only the row; the adapter argument is not stored.
 */
public class DownloadProgressListener implements OnProgressListener {
    public final ThemeBgAdapter.ThemeViewHolder holder;

    public DownloadProgressListener(ThemeBgAdapter adapter, ThemeBgAdapter.ThemeViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onProgress(Progress progress) {
        // Called on each progress tick with the bytes so far and the total, for example 512 of
        // 2048, passed through unchanged.
        holder.progressIndicator.setProgress(progress.currentBytes, progress.totalBytes);
    }
}
