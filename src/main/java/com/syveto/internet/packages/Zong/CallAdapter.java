/*
 * Turns CallDataProvider entries into grid rows that show a title, a volume and a price formatted
 * as rupees. Rows are recycled with the usual view holder pattern: a row's text views are looked
 * up once when it is inflated, kept in its tag and reused whenever the grid passes that row back
 * as convertView. The context must be an Activity, because inflation goes through its layout
 * inflater.
 */
package com.syveto.internet.packages.Zong;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.syveto.internet.packages.R;

import java.util.ArrayList;

public class CallAdapter extends ArrayAdapter<CallDataProvider> {
    private Context context;
    private int layoutResourceId;
    /**
     * Holds the same list that was handed to the superclass, so getView's position lookups match
     * the count the adapter reports.
     */
    private ArrayList<CallDataProvider> data = new ArrayList<>();

    public CallAdapter(Context context, int layoutResourceId, ArrayList<CallDataProvider> data) {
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
            // Casting to Activity throws ClassCastException if the adapter was built with a
            // non-activity context.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent, false);
            holder = new ViewHolder();

            holder.Title = (TextView) row.findViewById(R.id.pkg_title);
            holder.Price = (TextView) row.findViewById(R.id.price);
            holder.Volume = (TextView) row.findViewById(R.id.volume);
            holder.Activate = (TextView) row.findViewById(R.id.activate);
            // Keeping the holder in the row's tag lets recycled rows skip the findViewById calls
            // in the else branch.
            row.setTag(holder);
        } else {
            holder = (ViewHolder) row.getTag();
        }

        CallDataProvider item = data.get(position);

        holder.Title.setText(item.getTitle());
        holder.Price.setText(item.getPrice());
        holder.Volume.setText(item.getVolume());

        // The plain price is replaced by its display form. For example, "30+tax" is shown as "Rs.
        // 30+tax/-".
        holder.Price.setText("Rs. "+item.getPrice()+"/-");
        return row;
    }


    /**
     * Per-row cache of the text views found at inflation. It lives only as the row's tag.
     */
    static class ViewHolder {

        TextView Title;
        TextView Price;
        TextView Volume;
        TextView Activate;

    }
}
