// Stand-in for PRDownloader's DownloadRequest (PRDownloader is not served here). start() fetches
// the URL on a worker thread into <dir>/<name>.temp (resuming it with a Range request when the
// database is on), renames it to <dir>/<name> when done, and calls the listeners on the main
// thread.
package com.downloader.request;

import android.os.Handler;
import android.os.Looper;

import com.downloader.Error;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.PRDownloader;
import com.downloader.PRDownloaderConfig;
import com.downloader.Progress;
import com.downloader.Status;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DownloadRequest {
    static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3);
    static final Handler MAIN = new Handler(Looper.getMainLooper());

    final String url;
    final String dirPath;
    final String fileName;
    final int downloadId;
    volatile Status status = Status.UNKNOWN;
    OnStartOrResumeListener onStartOrResumeListener;
    OnPauseListener onPauseListener;
    OnProgressListener onProgressListener;
    OnDownloadListener onDownloadListener;

    DownloadRequest(DownloadRequestBuilder builder) {
        this.url = builder.url;
        this.dirPath = builder.dirPath;
        this.fileName = builder.fileName;
        this.downloadId = (url + File.separator + dirPath + File.separator + fileName).hashCode();
    }

    public DownloadRequest setOnStartOrResumeListener(OnStartOrResumeListener listener) {
        this.onStartOrResumeListener = listener;
        return this;
    }

    public DownloadRequest setOnPauseListener(OnPauseListener listener) {
        this.onPauseListener = listener;
        return this;
    }

    public DownloadRequest setOnProgressListener(OnProgressListener listener) {
        this.onProgressListener = listener;
        return this;
    }

    /** Queues the download and returns its id. */
    public int start(OnDownloadListener listener) {
        this.onDownloadListener = listener;
        status = Status.QUEUED;
        PRDownloader.register(this);
        EXECUTOR.execute(this::run);
        return downloadId;
    }

    public int getDownloadId() {
        return downloadId;
    }

    public Status getStatus() {
        return status;
    }

    /**
     * No pause or cancel path exists, so status only moves from QUEUED to RUNNING and then to
     * COMPLETED or FAILED, never to PAUSED or CANCELLED as pause and cancel make it in the
     * library.
     */
    void run() {
        PRDownloaderConfig config = PRDownloader.getConfig();
        File temp = new File(dirPath, fileName + ".temp");
        HttpURLConnection connection = null;
        try {
            status = Status.RUNNING;
            post(() -> {
                if (onStartOrResumeListener != null) {
                    onStartOrResumeListener.onStartOrResume();
                }
            });
            new File(dirPath).mkdirs();
            long done = config.databaseEnabled && temp.exists() ? temp.length() : 0;
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setReadTimeout(config.readTimeout);
            connection.setConnectTimeout(config.connectTimeout);
            connection.setInstanceFollowRedirects(true);
            connection.setRequestProperty("User-Agent", config.userAgent);
            if (done > 0) {
                connection.setRequestProperty("Range", "bytes=" + done + "-");
            }
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK && code != HttpURLConnection.HTTP_PARTIAL) {
                throw new IOException("HTTP " + code + " for " + url);
            }
            if (code == HttpURLConnection.HTTP_OK) {
                done = 0;
            }
            long length = connection.getContentLengthLong();
            long total = length < 0 ? -1 : done + length;
            try (InputStream in = connection.getInputStream();
                 FileOutputStream out = new FileOutputStream(temp, done > 0)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    final Progress progress = new Progress(done, total);
                    post(() -> {
                        if (onProgressListener != null) {
                            onProgressListener.onProgress(progress);
                        }
                    });
                }
            }
            File target = new File(dirPath, fileName);
            if (target.exists()) {
                target.delete();
            }
            if (!temp.renameTo(target)) {
                throw new IOException("cannot rename " + temp + " to " + target);
            }
            status = Status.COMPLETED;
            post(() -> onDownloadListener.onDownloadComplete());
        } catch (Exception e) {
            status = Status.FAILED;
            post(() -> onDownloadListener.onError(new Error(e)));
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    static void post(Runnable runnable) {
        MAIN.post(runnable);
    }
}
