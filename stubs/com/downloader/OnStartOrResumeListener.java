// Stand-in for PRDownloader's OnStartOrResumeListener (PRDownloader is not served here).
package com.downloader;

public interface OnStartOrResumeListener {
    void onStartOrResume();
}
