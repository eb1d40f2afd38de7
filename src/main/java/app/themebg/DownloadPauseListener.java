package app.themebg;

/**
 * Accepts the adapter but keeps no state and declares nothing.
 */
public class DownloadPauseListener implements b6.e_2 {
    public DownloadPauseListener(ThemeBgAdapter adapter) {
    }
}
