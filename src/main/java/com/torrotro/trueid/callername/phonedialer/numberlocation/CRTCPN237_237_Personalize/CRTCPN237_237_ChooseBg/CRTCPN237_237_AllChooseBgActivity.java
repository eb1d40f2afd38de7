/*
 * Queries MediaStore for the images whose bucket id matches the BID extra, newest first. It builds
 * photos with null entries where ad slots go. The list then feeds PhotoListAdapter on a
 * three-column grid whose span sizes come from BackgroundSpanLookup.
 */
package com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_Personalize.CRTCPN237_237_ChooseBg;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torrotro.trueid.callername.phonedialer.numberlocation.R;

import java.util.ArrayList;

import app.photopicker.PhotoListAdapter;
import background.AllChooseBgBackListener;
import background.BackgroundSpanLookup;
import base.BaseActivity;
import model.PhotoItem;
import ui.binding.SettingRowBinding;

/**
 * Dial pad background, step 2: the photos of one album (extra "BID" = the album id), newest first,
 * with ad slots; a tap opens the crop screen (PhotoCropClickListener).
 */
public class CRTCPN237_237_AllChooseBgActivity extends BaseActivity {
    public SettingRowBinding header;
    public RecyclerView photoList;
    public ArrayList<PhotoItem> photos = new ArrayList<>();
    public PhotoListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.crtcpn237_237_activity_all_choose_bg);
        header = setHeader(SettingRowBinding.bind(findViewById(R.id.header)), "Dial pad background", "Photos", new AllChooseBgBackListener(this));
        photoList = findViewById(R.id.photoList);

        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, MediaStore.Images.Media.BUCKET_ID + " = ?",
                new String[]{getIntent().getStringExtra("BID")}, MediaStore.Images.Media.DATE_ADDED + " DESC");
        // A null cursor leaves photos empty, and the grid is still set up.
        if (cursor != null) {
            // An ad slot goes before photos 3, 12, 21, … (every 9 after the first 3).
            for (int nextAd = 3, index = 0; cursor.moveToNext(); index++) {
                // index != 0 keeps 0 % 3 == 0 from putting an ad before the first photo. The
                // modulo matches only at index == nextAd, because every index stays below the next
                // multiple.
                if (index % nextAd == 0 && index != 0) {
                    // A null marks an ad slot, so the list is longer than the photo count; for
                    // example, 13 photos give ads at 3 and 12 and 15 entries.
                    photos.add(null);
                    nextAd += 9;
                }
                photos.add(new PhotoItem(cursor.getString(0)));
            }
            cursor.close();
        }
        adapter = new PhotoListAdapter(this, photos);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        layoutManager.setSpanSizeLookup(new BackgroundSpanLookup(this, layoutManager));
        photoList.setLayoutManager(layoutManager);
        photoList.setAdapter(adapter);
    }
}
