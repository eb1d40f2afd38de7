/*
 * Supplies the downloader with a start-or-resume listener that does nothing, so a theme row
 * receives no start event.
 */
package app.themebg;

import com.downloader.OnStartOrResumeListener;

/**
 * The download's start-or-resume listener. Accepts the adapter but keeps no state: the row already
 * shows its progress ring from the tap.
 */
public class DownloadStartOrResumeListener implements OnStartOrResumeListener {
    public DownloadStartOrResumeListener(ThemeBgAdapter adapter) {
    }

    @Override
    public void onStartOrResume() {
    }
}
