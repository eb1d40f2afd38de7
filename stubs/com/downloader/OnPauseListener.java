// Stand-in for PRDownloader's OnPauseListener (PRDownloader is not served here).
package com.downloader;

public interface OnPauseListener {
    void onPause();
}
