/*
 * Queries MediaStore for the device's images and keeps each one as a map of id and file path. The
 * list is shown through SingleAlbumAdapter, and the activity ends on the first tap. The picked
 * image goes back as the result intent's data URI via setResult, so the caller must start this
 * activity for a result.
 */
package com.search.searchwithvoice;

import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The album: the device's images in a grid. A tap returns that image's MediaStore content URI.
 */
public class SingleAlbumActivity extends AppCompatActivity {

    /**
     * One map per image, with keys "id" and "path", in the order the cursor returned them; grid
     * positions index this list.
     */
    private ArrayList<HashMap<String, String>> imageList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_album);

        imageList = new ArrayList<>();
        String[] projection = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA};
        // No selection or sort order, so every external image is listed in the provider's default
        // order.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, null);
        // A null cursor leaves the list empty and the grid blank.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                HashMap<String, String> image = new HashMap<>();
                image.put("id", cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media._ID)));
                image.put("path", cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA)));
                imageList.add(image);
            }
            cursor.close();
        }

        GridView gridView = findViewById(R.id.album_grid);
        gridView.setAdapter(new SingleAlbumAdapter(this, imageList));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent result = new Intent();
                // The images collection URI with the row id appended; for example, id "41" gives
                // the collection URI followed by /41.
                result.setData(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        Long.parseLong(imageList.get(position).get("id"))));
                // setResult must come before finish so the result reaches the calling activity.
                setResult(RESULT_OK, result);
                finish();
            }
        });
    }
}
