/*
 * Picks the theme from the intent in onCreate: a missing value finishes the screen, an http or
 * https value goes through download, and anything else is previewed at once. download streams to a
 * part file on a worker thread, posting the dialog and the progress back to the UI thread. On
 * success it renames the part file, records the path in the intent and ThemeOptions.themePath, and
 * starts the preview. Apply goes to ThemeApplyClickListener; applyTheme only relabels the button.
 */
package com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_CallerScr.CRTCPN237_237_LiveCall;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.widget.Button;
import android.widget.Toast;
import android.widget.VideoView;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

import com.torrotro.trueid.callername.phonedialer.numberlocation.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import app.theme2.ProgressUpdateRunnable;
import app.theme2.ShowDialogRunnable;
import app.theme2.StartIntentOnClickListener;
import app.theme2.ThemeApplyClickListener;
import app.theme2.ThemePreviewCompletionListener;
import base.BaseActivity;
import data.ThemeOptions;
import ua.PreferencesEditor;
import ui.binding.SettingRowBinding;

/**
 * Set a caller theme: a live theme (extra "theme", ThemeOptions.themeType 1) is downloaded to
 * Pictures/MyCallingApp/<name> with a progress dialog unless it is already local or bundled; a
 * theme background (extra "video") is already a local file. The theme plays as a preview, and
 * Apply (ThemeApplyClickListener) stores it for the ringing screen.
 */
public class CRTCPN237_237_SetThemeAct extends BaseActivity {
    public CircularProgressIndicator progressBar;
    public Dialog dialog;
    public PreferencesEditor preferences;
    public SharedPreferences.Editor editor;
    public SettingRowBinding header;
    public VideoView preview;
    public Button apply;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.crtcpn237_237_activity_set_theme);
        header = setHeader(SettingRowBinding.bind(findViewById(R.id.header)), "Set caller theme", "Preview");
        preferences = new PreferencesEditor(this);
        editor = preferences.editor;

        // Not cancelable, so back cannot close it while the download runs; the catch in download
        // dismisses it when the download fails.
        dialog = new Dialog(this);
        dialog.setContentView(R.layout.crtcpn237_237_dialog_download);
        dialog.setCancelable(false);
        progressBar = dialog.findViewById(R.id.progressBar);

        preview = findViewById(R.id.preview);
        preview.setOnCompletionListener(new ThemePreviewCompletionListener(this));
        preview.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Looping keeps the preview playing for as long as the screen is open, and
                // MediaPlayer does not report completion while looping is on.
                mp.setLooping(true);
            }
        });
        apply = findViewById(R.id.apply);
        apply.setOnClickListener(new ThemeApplyClickListener(this));

        // themeType 1 reads "theme" and any other value reads "video". For example, a theme
        // background sets type 2 and passes a local path under "video", which skips the download.
        String theme = getIntent().getStringExtra(ThemeOptions.themeType == 1 ? "theme" : "video");
        if (theme == null) {
            finish();
        } else if (theme.startsWith("http://") || theme.startsWith("https://")) {
            download(theme);
        } else {
            showPreview(theme);
        }
    }

    /** The folder the live themes are kept in, as ThemeClickListener looks them up. */
    public static File themeFolder() {
        // From API 29 this is the public Pictures folder; before that it is the storage root,
        // which needs the WRITE_EXTERNAL_STORAGE check made in download.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                ? new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/MyCallingApp/")
                : new File(Environment.getExternalStorageDirectory() + "/MyCallingApp/");
    }

    /**
     * Downloads the theme on a worker thread into the theme folder; when done the "theme" extra
     * names the local file, so Apply stores that.
     */
    public void download(final String url) {
        // On API 28 and below, writing to the theme folder needs the storage permission. Without
        // it the user is offered app settings and nothing downloads, so the screen stays without a
        // preview.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            Intent settings = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getPackageName(), null));
            new AlertDialog.Builder(this).setMessage("Allow storage access to save the theme.")
                    .setPositiveButton("Settings", new StartIntentOnClickListener(this, settings))
                    .setNegativeButton("Cancel", null).show();
            return;
        }
        // The file is named by ThemeOptions.themeName, so two themes with the same name share one
        // file, and a later download replaces it on rename.
        final File file = new File(themeFolder(), ThemeOptions.themeName);
        new Thread(new Runnable() {
            @Override
            public void run() {
                runOnUiThread(new ShowDialogRunnable(CRTCPN237_237_SetThemeAct.this));
                // The part file keeps the video extension: shared Pictures takes media files only.
                File temp = new File(file.getParent(), "part_" + file.getName());
                try {
                    file.getParentFile().mkdirs();
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    // -1 when the server sends no length; then percent stays 0 and the dialog
                    // shows no progress until the final 100.
                    long total = connection.getContentLengthLong();
                    long done = 0;
                    int shown = 0;
                    try (InputStream in = connection.getInputStream(); FileOutputStream out = new FileOutputStream(temp)) {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                            done += n;
                            // For example, 4,096,000 of 8,192,000 bytes gives 50; done is a long,
                            // so done * 100 does not overflow for files over about 21 MB.
                            int percent = total > 0 ? (int) (done * 100 / total) : 0;
                            // Posts only when the whole percent changes, so at most 99 updates
                            // reach the UI; 100 is held back until the rename succeeds.
                            if (percent != shown && percent < 100) {
                                shown = percent;
                                runOnUiThread(new ProgressUpdateRunnable(CRTCPN237_237_SetThemeAct.this, percent));
                            }
                        }
                    } finally {
                        // Runs after both streams are closed by the try-with-resources, whether
                        // the copy finished or threw.
                        connection.disconnect();
                    }
                    // The final name only ever receives a complete file. A failed rename becomes
                    // an IOException, so the catch removes the part file.
                    if (!temp.renameTo(file)) {
                        throw new IOException("cannot save " + file);
                    }
                    runOnUiThread(new ProgressUpdateRunnable(CRTCPN237_237_SetThemeAct.this, 100));
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Posted after the 100 update, so the bar is full before the extra is
                            // rewritten and the preview starts from the local file.
                            getIntent().putExtra("theme", file.getAbsolutePath());
                            ThemeOptions.themePath = file.getAbsolutePath();
                            showPreview(file.getAbsolutePath());
                        }
                    });
                } catch (IOException e) {
                    // Only an IOException lands here; deleting the part file leaves no partial
                    // download, and any earlier file under the final name stays as it was.
                    temp.delete();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dialog.dismiss();
                            Toast.makeText(CRTCPN237_237_SetThemeAct.this, "Theme download failed", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        }).start();
    }

    /** Plays the theme (a file path or an android.resource address) in a loop. */
    public void showPreview(String path) {
        preview.setVideoPath(path);
        // VideoView prepares asynchronously; a start before it is ready is remembered, and
        // playback begins once preparation finishes, with the looping set in onCreate.
        preview.start();
    }

    /** Shows that the previewed theme is now the caller screen. */
    public void applyTheme() {
        apply.setText("Theme applied");
    }
}
