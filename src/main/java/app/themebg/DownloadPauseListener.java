package app.themebg;

import com.downloader.OnStartOrResumeListener;

/**
 * The download's start-or-resume listener. Accepts the adapter but keeps no state: the row already
 * shows its progress ring from the tap.
 */
public class DownloadPauseListener implements OnStartOrResumeListener {
    public DownloadPauseListener(ThemeBgAdapter adapter) {
    }

    @Override
    public void onStartOrResume() {
    }
}
