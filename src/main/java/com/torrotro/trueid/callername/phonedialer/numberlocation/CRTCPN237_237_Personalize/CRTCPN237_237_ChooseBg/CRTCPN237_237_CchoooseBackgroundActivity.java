/*
 * Gets read access to images first: READ_MEDIA_IMAGES from Android 13, READ_EXTERNAL_STORAGE
 * before. It then scans every image once in newest-first order, grouping file paths by bucket id.
 * groups and titles are filled together in loadAlbums and passed to ChooseBgAdapter with a list of
 * the keys, so their orders must match. emptyText shows when the permission is denied or no album
 * is found.
 */
package com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_Personalize.CRTCPN237_237_ChooseBg;

import android.Manifest;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torrotro.trueid.callername.phonedialer.numberlocation.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import app.photopicker.ChooseBgAdapter;
import background.ChooseBackgroundBackListener;
import base.BaseActivity;
import model.PhotoItem;
import ui.binding.SettingRowBinding;

/**
 * Dial pad background, step 1: the device's photo albums (newest photo first); a tap opens the
 * album's photos (ChooseBgClickListener → AllChooseBgActivity).
 */
public class CRTCPN237_237_CchoooseBackgroundActivity extends BaseActivity {
    public SettingRowBinding header;
    public RecyclerView albumList;
    public TextView emptyText;
    public ChooseBgAdapter adapter;
    /** Album id → its photos, and the album names in the same order. */
    public LinkedHashMap<String, ArrayList<PhotoItem>> groups = new LinkedHashMap<>();
    public ArrayList<String> titles = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.crtcpn237_237_activity_choose_bg);
        header = setHeader(SettingRowBinding.bind(findViewById(R.id.header)), "Dial pad background", "Albums", new ChooseBackgroundBackListener(this));
        albumList = findViewById(R.id.albumList);
        emptyText = findViewById(R.id.emptyText);

        // If access is already granted, albums load at once; otherwise loading waits for
        // onRequestPermissionsResult.
        if (checkSelfPermission(photoPermission()) == PackageManager.PERMISSION_GRANTED) {
            loadAlbums();
        } else {
            // Request code 100 is not checked in the result handler, which looks only at the first
            // result.
            requestPermissions(new String[]{photoPermission()}, 100);
        }
    }

    public static String photoPermission() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A cancelled request gives an empty grantResults, which is handled here like a denial.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            loadAlbums();
        } else {
            emptyText.setVisibility(View.VISIBLE);
        }
    }

    /** Groups the device's photos by album, newest first. */
    public void loadAlbums() {
        // Each album's name comes from its first row, the newest photo, since rows are sorted by
        // DATE_ADDED descending.
        HashMap<String, String> names = new HashMap<>();
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DATA},
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String id = cursor.getString(0);
                // The LinkedHashMap keeps albums in first-seen order, so the album with the most
                // recent photo comes first. For example, rows A, B, A give albums A then B, with A
                // holding two photos.
                if (!groups.containsKey(id)) {
                    groups.put(id, new ArrayList<PhotoItem>());
                    names.put(id, cursor.getString(1));
                }
                groups.get(id).add(new PhotoItem(cursor.getString(2)));
            }
            cursor.close();
        }
        // titles is built from the same key iteration that makes the key list below, so index i in
        // titles, the keys and groups all name one album.
        for (String id : groups.keySet()) {
            titles.add(names.get(id));
        }
        adapter = new ChooseBgAdapter(this, titles, new ArrayList<>(groups.keySet()), groups);
        albumList.setLayoutManager(new LinearLayoutManager(this));
        albumList.setAdapter(adapter);
        // Hidden only once at least one album has been grouped.
        emptyText.setVisibility(groups.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
