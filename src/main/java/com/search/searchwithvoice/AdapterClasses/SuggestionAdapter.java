/*
 * Fills list_item rows with a result's drawable and name for each ResultModelClass in the given
 * list. A row is inflated only when no recycled view is passed in. Both views are set on every
 * call, so reused rows show the current item.
 */
package com.search.searchwithvoice.AdapterClasses;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.search.searchwithvoice.Model.ResultModelClass;
import com.search.searchwithvoice.R;

import java.util.ArrayList;
import java.util.List;

public class SuggestionAdapter extends ArrayAdapter<ResultModelClass> {

    private Context mContext;
    private List<ResultModelClass> resultList;
    public SuggestionAdapter(@NonNull Context context, ArrayList<ResultModelClass> list) {
        // Resource id 0 is passed because getView inflates list_item itself, so the base class
        // never builds a row.
        super( context, 0, list);
        mContext = context;
        resultList = list;

    }
    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        View listItem = convertView;
        if(listItem == null)
            listItem = LayoutInflater.from(mContext).inflate(R.layout.list_item,parent,false);

        // resultList is the same list given to the base adapter, so position matches the base
        // count.
        ResultModelClass currentResult = resultList.get(position);

        ImageView image = listItem.findViewById(R.id.imageView_poster);
        image.setImageResource(currentResult.getmImageDrawable());

        TextView name = listItem.findViewById(R.id.textView_name);
        name.setText(currentResult.getmName());


        return listItem;
    }

}
