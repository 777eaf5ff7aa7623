/*
 * Shows each Contact as a listcontacts row with its first name and a picture decoded from the
 * contact's stored image bytes. getView reuses recycled rows through a Holder kept in the row's
 * tag, so the two findViewById lookups run only when a row is first inflated.
 */
package com.search.searchwithvoice.AdapterClasses;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.search.searchwithvoice.Model.Contact;
import com.search.searchwithvoice.R;

import java.util.ArrayList;

public class DataAdapter extends ArrayAdapter<Contact>
{
    Context context;
    ArrayList<Contact> mcontact;


    public DataAdapter(Context context,ArrayList<Contact> resource) {

        super(context, R.layout.listcontacts,resource);
        this.context    = context;
        this.mcontact    =resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {


        Contact model = getItem(position);

        Holder viewHolder;
        View view   = convertView;

        if(convertView==null){
            viewHolder  =new Holder();

            LayoutInflater inf = LayoutInflater.from(getContext());
            view=inf.inflate(R.layout.listcontacts,parent,false);

            viewHolder.nameFV=view.findViewById(R.id.txtViewer);
            viewHolder.pic=view.findViewById(R.id.imgView);

            // Storing the holder here is what lets the else branch recover it when this row comes
            // back as convertView.
            view.setTag(viewHolder);
        }else {
            viewHolder=(Holder)convertView.getTag();
        }
        viewHolder.nameFV.setText(model.getFName());
        viewHolder.pic.setImageBitmap(convertToBitmap(model.getImage()));

        return view;

    }

    public class Holder{
        TextView nameFV;
        ImageView pic;
    }
    /**
     * Decodes the whole array as an image file. The bytes must not be null because b.length is
     * read first, and bytes that cannot be decoded give a null bitmap, which leaves the ImageView
     * empty.
     */
    private Bitmap convertToBitmap(byte[] b){

        return BitmapFactory.decodeByteArray(b, 0, b.length);

    }
}
