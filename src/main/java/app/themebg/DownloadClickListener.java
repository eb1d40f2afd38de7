package app.themebg;

import android.content.Context;
import android.util.Log;
import android.view.View;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Binds one list row to a download of its theme URL into folderPath/fileName; the row's position
 * is fixed when the listener is made.
 */
public class DownloadClickListener implements View.OnClickListener {

    public final ThemeBgAdapter adapter;
    public final ThemeBgAdapter.ThemeViewHolder holder;
    public final int position;
    public final String folderPath;
    public final String fileName;

    public DownloadClickListener(ThemeBgAdapter adapter, ThemeBgAdapter.ThemeViewHolder holder, int position, String folderPath, String fileName) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
        this.folderPath = folderPath;
        this.fileName = fileName;
    }

    @Override
    public void onClick(View v) {
        // Hiding the download button before work starts means the same row cannot be tapped again
        // while this runs.
        holder.downloadContainer.setVisibility(View.GONE);
        holder.progressContainer.setVisibility(View.VISIBLE);

        Context context = adapter.context;
        f6.a httpClient = new f6.a();
        // g6.a.a is one static instance, so these fields are rewritten on every click.
        g6.a config = g6.a.a;
        config.b = 20000;
        config.c = 20000;
        config.d = "PRDownloader";
        config.e = httpClient;
        config.f = new d6.a(context);
        ((c6.b_2) c6.a.a().b).c.execute(new j6.a(30));
        g6.b_2.a();

        i6.d_2 builder = new i6.d_2(adapter.themes.get(position).url, folderPath, fileName);
        i6.a request = new i6.a(builder);
        request.n = new DownloadPauseListener(adapter);
        request.o = new DownloadStartListener(adapter);
        request.l = new DownloadFailListener(adapter, holder);
        request.m = new DownloadStatusListener(adapter, holder);

        // Download id derived from the MD5 hex of url, directory and file name
        String key = request.b + File.separator + request.c + File.separator + request.d;
        byte[] digest;
        try {
            // Java platforms must provide MD5 and UTF-8, so these catches should not run.
            digest = MessageDigest.getInstance("MD5").digest(key.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("NoSuchAlgorithmException", e);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("UnsupportedEncodingException", e);
        }
        StringBuilder hex = new StringBuilder(digest.length * 2);
        for (byte value : digest) {
            int unsigned = value & 0xff;
            // Pads single-digit bytes, e.g. 0x05 → "05" and 0xff → "ff", so 16 digest bytes always
            // give 32 characters.
            if (unsigned < 16) {
                hex.append("0");
            }
            hex.append(Integer.toHexString(unsigned));
        }
        // String.hashCode folds the hex into an int, so distinct keys can share an id.
        request.p = hex.toString().hashCode();

        g6.b_2 queue = g6.b_2.a();
        // An existing entry with the same id is replaced.
        queue.b.put(request.p, request);
        request.q = 1;
        request.e = queue.c.incrementAndGet();
        request.f = ((c6.b_2) c6.a.a().b).b.submit(new g6.c_2(request));

        int downloadId = request.p;
        i6.a current = g6.b_2.a().b.get(downloadId);
        // 7 stands in when no entry with this id is in the map.
        int status = current != null ? current.q : 7;
        Log.e("status", u.g_2.l(status));


    }
}
