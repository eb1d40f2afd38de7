// Stand-in for PRDownloader (com.mindorks.android:prdownloader / amitshekhariitbhu PRDownloader),
// which is not served here: a small working downloader with only the members the app calls.
package com.downloader;

import android.content.Context;

import com.downloader.request.DownloadRequest;
import com.downloader.request.DownloadRequestBuilder;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class PRDownloader {
    static PRDownloaderConfig config = PRDownloaderConfig.newBuilder().build();
    static final Map<Integer, DownloadRequest> requests = new ConcurrentHashMap<>();

    private PRDownloader() {
    }

    /** Keeps the settings used by the downloads started after this call. */
    public static void initialize(Context context, PRDownloaderConfig downloaderConfig) {
        // The context is ignored and only the config is kept. The library's initialize also uses
        // the context to set up its components, such as its download database.
        config = downloaderConfig;
    }

    public static DownloadRequestBuilder download(String url, String dirPath, String fileName) {
        return new DownloadRequestBuilder(url, dirPath, fileName);
    }

    /** The state of a download started in this process, or UNKNOWN for an id never started. */
    public static Status getStatus(int downloadId) {
        DownloadRequest request = requests.get(downloadId);
        return request != null ? request.getStatus() : Status.UNKNOWN;
    }

    /** For the request class: the settings in force and the table of started downloads. */
    public static PRDownloaderConfig getConfig() {
        return config;
    }

    public static void register(DownloadRequest request) {
        requests.put(request.getDownloadId(), request);
    }
}
