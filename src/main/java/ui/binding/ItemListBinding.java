/*
 * Keeps final references to a list screen's root layout, two frames, a title and a RecyclerView,
 * each assigned once by the constructor.
 */
package ui.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemListBinding {


    public final LinearLayout rootView;
    public final FrameLayout frame;
    public final FrameLayout panel;
    public final TextView title;
    public final RecyclerView list;


    /**
     * Of the eleven arguments only four views plus the root are stored: frame takes adLayout,
     * panel takes nativeAdLayout, title takes textListTitle and list takes rvContactList; the rest
     * are not kept.
     */
    public ItemListBinding(LinearLayout rootView, FrameLayout adLayout, LinearLayout addLayout, ImageView add, ImageView delete, ImageView iconNativeAd, TextView textAdAttribution, FrameLayout nativeAdLayout, ImageView nativeAdMedia, TextView textListTitle, RecyclerView rvContactList) {
        this.rootView = rootView;
        this.frame = adLayout;
        this.panel = nativeAdLayout;
        this.title = textListTitle;
        this.list = rvContactList;

    }

}
