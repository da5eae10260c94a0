/*
 * Supplies rows for a spinner of Forex entries, each showing a flag image and the entry's short
 * name. The collapsed view (getView) and the drop-down rows (getDropDownView) both inflate the
 * layout given at construction and fill it from forexList. The entry whose short name is "NRS"
 * gets a bundled drawable, while every other entry's image is fetched through the shared Glide
 * RequestManager.
 */
package com.fenverio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.RequestManager;
import com.fenverio.R;
import com.fenverio.imageloader.GlideImageLoader;
import com.fenverio.model.Forex;

import java.util.List;

public class ForexSpinnerAdapter extends ArrayAdapter<Forex> implements SpinnerAdapter {

    /**
     * Same list handed to the ArrayAdapter constructor; getCount and getItem read this reference,
     * so a null list reports zero rows.
     */
    private List<Forex> forexList;
    private Context context;
    private RequestManager requestManager;
    /**
     * Row layout id, which must contain views with ids imageView and textView because both view
     * methods look them up.
     */
    private int layoutRes;

    public ForexSpinnerAdapter(RequestManager requestManager,Context context, int textViewResourceId, List<Forex> forexList) {
        super(context, textViewResourceId, forexList );
        this.context = context;
        this.forexList = forexList;
        this.layoutRes = textViewResourceId;
        this.requestManager = requestManager;
    }

    @Override
    public int getCount() {
        return forexList == null ? 0 : forexList.size();
    }

    @Override
    public Forex getItem(int i)
    {
        return forexList.get(i);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled row when there is one; otherwise inflates a new row without
        // attaching it, leaving attachment to the spinner.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(layoutRes, parent, false);
        }
        ImageView imageView = convertView.findViewById(R.id.imageView);
        TextView textView = convertView.findViewById(R.id.textView);
        Forex forex = getItem(position);

        if (forex.getShortName().equals("NRS"))
        {
            // Clearing cancels any Glide request still aimed at this recycled ImageView, so an
            // earlier remote load cannot later overwrite the local flag.
            requestManager.clear(imageView);
            imageView.setImageResource(R.drawable.nepal_flag);
        }
        else
        {
            // Drop-down rows use the default request options built with the gray colour resolved
            // from the row's context.
            requestManager
                    .load(forex.getImage())
                    .apply(GlideImageLoader.getDefaultRequestOption(ContextCompat.getColor(convertView.getContext(),R.color.gray)))
                    .into(imageView);


        }



        textView.setText(forex.getShortName());

        return convertView;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            view = inflater.inflate(layoutRes, viewGroup, false);
        }
        ImageView imageView = view.findViewById(R.id.imageView);
        TextView textView = view.findViewById(R.id.textView);
        Forex forex = getItem(i);

        if (forex.getShortName().equals("NRS"))
        {
            requestManager.clear(imageView);
            imageView.setImageResource(R.drawable.nepal_flag);
        }
        else
        {
            // The collapsed view uses the main-news request options instead of the gray default
            // used for drop-down rows.
            requestManager
                    .load(forex.getImage())
                    .apply(GlideImageLoader.getDefaultRequestOptionMainNews())
                    .into(imageView);

        }

        textView.setText(forex.getShortName());
        return view;
    }
}
