package app.themebg;

/**
 * Keeps the adapter and row for download callbacks; declares nothing else.
 */
public class DownloadStatusListener implements b6.b_2 {
    public final ThemeBgAdapter adapter;
    public final ThemeBgAdapter.ThemeViewHolder holder;

    public DownloadStatusListener(ThemeBgAdapter adapter, ThemeBgAdapter.ThemeViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
}
