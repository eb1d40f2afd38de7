// Stand-in for PRDownloader's Status (PRDownloader is not served here).
package com.downloader;

public enum Status {
    QUEUED, RUNNING, PAUSED, COMPLETED, CANCELLED, FAILED, UNKNOWN
}
