package app.themebg;

import com.downloader.OnPauseListener;

/**
 * The download's pause listener. Accepts the adapter but keeps no state: a paused download keeps
 * its progress ring.
 */
public class DownloadPauseListener implements OnPauseListener {
    public DownloadPauseListener(ThemeBgAdapter adapter) {
    }

    @Override
    public void onPause() {
    }
}
