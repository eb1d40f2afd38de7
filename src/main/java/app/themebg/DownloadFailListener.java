package app.themebg;

/**
 * Keeps only the row; the adapter argument is not stored.
 */
public class DownloadFailListener implements b6.d_2 {
    public final ThemeBgAdapter.ThemeViewHolder holder;

    public DownloadFailListener(ThemeBgAdapter adapter, ThemeBgAdapter.ThemeViewHolder holder) {
        this.holder = holder;
    }
}
