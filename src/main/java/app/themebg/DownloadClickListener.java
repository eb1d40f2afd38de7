/*
 * Handles a tap on a theme row's download button. It swaps the row's download area for its
 * progress area, then starts a PRDownloader download of the theme's URL into the given folder and
 * file name. Callbacks are attached for start/resume, pause, progress and the final outcome; the
 * outcome listener gets the same holder so it can restore the row.
 */
package app.themebg;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.downloader.PRDownloader;
import com.downloader.PRDownloaderConfig;

public class DownloadClickListener implements View.OnClickListener {

    public final ThemeBgAdapter adapter;
    public final ThemeBgAdapter.ThemeViewHolder holder;
    public final int position;
    public final String folderPath;
    public final String fileName;

    public DownloadClickListener(ThemeBgAdapter adapter, ThemeBgAdapter.ThemeViewHolder holder, int position, String folderPath, String fileName) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
        this.folderPath = folderPath;
        this.fileName = fileName;
    }

    @Override
    public void onClick(View v) {
        // A GONE view takes no taps, so the button cannot start a second download while this one
        // runs.
        holder.downloadContainer.setVisibility(View.GONE);
        holder.progressContainer.setVisibility(View.VISIBLE);

        Context context = adapter.context;
        // PRDownloader's settings are set again on every click.
        PRDownloader.initialize(context, PRDownloaderConfig.newBuilder().setDatabaseEnabled(true).build());

        // The URL comes from the adapter's list at the position captured when the row was bound.
        int downloadId = PRDownloader.download(adapter.themes.get(position).url, folderPath, fileName).build()
                .setOnStartOrResumeListener(new DownloadStartOrResumeListener(adapter))
                .setOnPauseListener(new DownloadPauseListener(adapter))
                .setOnProgressListener(new DownloadProgressListener(adapter, holder))
                .start(new DownloadStatusListener(adapter, holder));
        // The status is read right after start and logged at error level under the tag "status".
        Log.e("status", PRDownloader.getStatus(downloadId).name());


    }
}
