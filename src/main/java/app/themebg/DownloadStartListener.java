package app.themebg;

import com.downloader.OnPauseListener;

/**
 * The download's pause listener. Accepts the adapter but keeps no state: a paused download keeps
 * its progress ring.
 */
public class DownloadStartListener implements OnPauseListener {
    public DownloadStartListener(ThemeBgAdapter adapter) {
    }

    @Override
    public void onPause() {
    }
}
