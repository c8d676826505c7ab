/*
 * Binds each GDataProvider in a list to a row showing title, price and volume, reusing inflated
 * rows through a ViewHolder stored in the row's tag so lookups happen once per row view.
 */
package com.syveto.internet.packages.Telenor;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.syveto.internet.packages.R;

import java.util.ArrayList;

/**
 * This Adapter will help into making the custom list view
 * by filling each row with a package's title, price and volume.
 */
public class GAdapter extends ArrayAdapter<GDataProvider> {

	private int layoutResourceId;
	private ArrayList<GDataProvider> data = new ArrayList<GDataProvider>();
	private Context context;

	public GAdapter(final Context context, final int layoutResourceId,
			final ArrayList<GDataProvider> data) {
		super(context, layoutResourceId, data);
		this.layoutResourceId = layoutResourceId;
		this.context = context;
		// data is the same list reference passed to super, so getView reads the entries the
		// adapter counts.
		this.data = data;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;

		// A null convertView means there is no row to recycle: the layout is inflated without
		// attaching it to parent, and its TextViews are cached in the tag. context must be an
		// Activity for the inflater cast to succeed.
		if (convertView == null) {
			LayoutInflater inflater = ((Activity) context).getLayoutInflater();
			convertView = inflater.inflate(layoutResourceId, parent, false);
			holder = new ViewHolder();
			holder.Title = (TextView) convertView.findViewById(R.id.pkg_title);
			holder.Price = (TextView) convertView.findViewById(R.id.price);
			holder.Volume = (TextView) convertView.findViewById(R.id.volume);
			holder.Activate = (TextView) convertView
					.findViewById(R.id.activate);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		GDataProvider item = data.get(position);
		holder.Title.setText(item.getTitle());
		holder.Price.setText(item.getPrice());
		holder.Volume.setText(item.getVolume());
		// This replaces the plain price set above; a price of 150 displays as Rs. 150/-.
		holder.Price.setText("Rs. " + item.getPrice() + "/-");
		return convertView;
	}

	static class ViewHolder {
		TextView Title;
		TextView Price;
		TextView Volume;
		TextView Activate;
	}

}
