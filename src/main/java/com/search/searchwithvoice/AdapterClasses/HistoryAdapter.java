/*
 * Binds Contact records to RecyclerView rows built from the listcontacts layout, showing the first
 * name and a picture decoded from stored bytes. The RecyclerView calls onCreateViewHolder to
 * inflate a row and look up its two views once. It then calls onBindViewHolder to fill that holder
 * for a position, which can happen many times as rows are recycled.
 */
package com.search.searchwithvoice.AdapterClasses;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.search.searchwithvoice.Model.Contact;
import com.search.searchwithvoice.R;

import java.util.ArrayList;
import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.MainViewHolder> {
    LayoutInflater inflater;
    List<Contact> modelList;
    public HistoryAdapter(Context ctx , List<Contact> modelList){
        inflater = LayoutInflater.from(ctx);
        // Copies the caller's list, so later changes to that list reach neither the rows nor
        // getItemCount.
        this.modelList = new ArrayList<>(modelList);
    }

    @Override
    public void onBindViewHolder(MainViewHolder holder, int position) {
        holder.bindData(modelList.get(position));
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.listcontacts, parent,false);
        MainViewHolder holder = new MainViewHolder(view);
        return holder;
    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }

    class MainViewHolder extends RecyclerView.ViewHolder{

        TextView mainText;
        ImageView pic;
        public MainViewHolder(View itemView) {
            super(itemView);
            mainText = itemView.findViewById(R.id.txtViewer);
            pic = itemView.findViewById(R.id.imgView);

        }
        public void bindData(Contact model){
            mainText.setText(model.getFName());
            pic.setImageBitmap(convertToBitmap(model.getImage()));

        }
        /**
         * Image bytes must be non-null, since b.length is read first; bytes that are not a
         * decodable image give a null bitmap and an empty picture.
         */
        private Bitmap convertToBitmap(byte[] b){

            return BitmapFactory.decodeByteArray(b, 0, b.length);

        }

    }
}
