// Stand-in for PRDownloader's Error (PRDownloader is not served here).
package com.downloader;

public class Error {
    public final Exception cause;

    public Error(Exception cause) {
        this.cause = cause;
    }
}
