/*
 * Feeds an image list from a list of maps, each row showing the file at the map's "path" key.
 * getView reuses a recycled row when one is passed in, taking its cached SingleAlbumViewHolder
 * from the view tag instead of looking the image view up again, then has Glide load the file into
 * it.
 */
package com.search.searchwithvoice;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

class SingleAlbumAdapter extends BaseAdapter {
    private Activity activity;
    private ArrayList<HashMap<String, String>> data;

    public SingleAlbumAdapter(Activity activity, ArrayList<HashMap<String, String>> arrayList) {
        this.activity = activity;
        this.data = arrayList;
    }

    public int getCount() {
        return this.data.size();
    }

    /**
     * Returns the position itself rather than the row's map.
     */
    public Object getItem(int i) {
        return i;
    }

    public long getItemId(int i) {
        return i;
    }

    public View getView(int i, View view, ViewGroup viewGroup) {
        SingleAlbumViewHolder singleAlbumViewHolder;
        if (view == null) {
            singleAlbumViewHolder = new SingleAlbumViewHolder();
            view = LayoutInflater.from(this.activity).inflate(R.layout.single_album_row, viewGroup, false);
            singleAlbumViewHolder.galleryImage = view.findViewById(R.id.galleryImage);
            view.setTag(singleAlbumViewHolder);
        } else {
            singleAlbumViewHolder = (SingleAlbumViewHolder) view.getTag();
        }
        // Gives the image view the row position as its id, which changes each time the row is
        // reused.
        singleAlbumViewHolder.galleryImage.setId(i);
        HashMap<String, String> hashMap = this.data.get(i);
        try {
            // A missing "path" makes new File throw; the empty catch leaves the recycled row's
            // previous image showing.
            Glide.with(this.activity).load(new File(hashMap.get("path"))).into(singleAlbumViewHolder.galleryImage);
        } catch (Exception e) {
        }
        return view;
    }
}
