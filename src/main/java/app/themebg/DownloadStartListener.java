package app.themebg;

/**
 * Accepts the adapter but keeps no state and declares nothing.
 */
public class DownloadStartListener implements b6.c_2 {
    public DownloadStartListener(ThemeBgAdapter adapter) {
    }
}
