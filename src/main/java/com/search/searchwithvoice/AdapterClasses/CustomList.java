/*
 * Adapts a list of name strings to rows of the list_single layout, each showing one name beside an
 * image. The activity supplies the inflater, and the single bitmap given to the constructor is
 * shared by all rows.
 */
package com.search.searchwithvoice.AdapterClasses;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.search.searchwithvoice.R;

import java.util.ArrayList;

public class CustomList extends ArrayAdapter<String> {

    private Activity context;

    private ArrayList<String> names;
    private  Bitmap image;

    public CustomList(Activity context,
                      ArrayList<String> names, Bitmap image) {
        super(context, R.layout.list_single, names);
        this.context = context;
        this.names = names;
        this.image = image;

    }
    @Override
    public View getView(int position, View view, ViewGroup parent) {
        LayoutInflater inflater = context.getLayoutInflater();
        View rowView= inflater.inflate(R.layout.list_single, null, true);
        TextView txtTitle = rowView.findViewById(R.id.txt);

        ImageView imageView = rowView.findViewById(R.id.img);
        // names is the same list handed to the base adapter, so position indexes it directly; for
        // example, position 2 shows names.get(2).
        txtTitle.setText(names.get(position));

        imageView.setImageBitmap(image);
        return rowView;
    }
}
