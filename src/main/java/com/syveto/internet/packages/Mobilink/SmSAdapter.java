/*
 * Binds each SmSDataProvider to a grid cell, showing its title, volume and price. getView inflates
 * a cell only when no recycled one is given. It keeps the cell's TextViews in a ViewHolder stored
 * as the view tag, so a reused cell skips the lookups.
 */
package com.syveto.internet.packages.Mobilink;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.syveto.internet.packages.R;

import java.util.ArrayList;

public class SmSAdapter extends ArrayAdapter<SmSDataProvider> {

    private Context context;
    private int layoutResourceId;
    private ArrayList<SmSDataProvider> data = new ArrayList<SmSDataProvider>();

    static class ViewHolder {
        TextView Title,Activate, Volume, Price;
    }

    /**
     * The context must be an Activity, because getView casts it to get a layout inflater.
     */
    public SmSAdapter(Context context, int layoutResourceId, ArrayList<SmSDataProvider> data) {
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.data = data;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        ViewHolder holder;

        if (row == null) {
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent, false);
            holder = new ViewHolder();
            holder.Title = (TextView) row.findViewById(R.id.pkg_title);
            holder.Price = (TextView) row.findViewById(R.id.price);
            holder.Volume = (TextView) row.findViewById(R.id.volume);
            holder.Activate = (TextView) row.findViewById(R.id.activate);
            row.setTag(holder);
        } else {
            holder = (ViewHolder) row.getTag();
        }

        // Reads from the list passed to the constructor, which is the same list the superclass
        // counts, so positions line up.
        SmSDataProvider item = data.get(position);

        holder.Title.setText(item.getTitle());
        holder.Price.setText(item.getPrice());
        holder.Volume.setText(item.getVolume());
        // For the first bundle this shows "Rs. 20.32 (Incl. tax)/-".
        holder.Price.setText("Rs. " + item.getPrice() +"/-");
        return row;
    }
}
